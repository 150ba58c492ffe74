package com.norbetro.educationapp.Ui.account;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.norbetro.educationapp.Base.BaseActivity;
import com.norbetro.educationapp.Http.Configs;
import com.norbetro.educationapp.R;

/**
 * Shows the user agreement page. Opened with no extras from login, register, the consent dialog
 * and the profile tab.
 */
public class WebActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        ((TextView) findViewById(R.id.tv_title_main)).setText(getPageTitle());
        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        WebView webView = findViewById(R.id.web_view);
        // Links stay inside this screen instead of opening a browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getPageUrl());
    }

    protected String getPageTitle() {
        return "用户协议";
    }

    protected String getPageUrl() {
        return Configs.USER_PROTOCOL;
    }
}
