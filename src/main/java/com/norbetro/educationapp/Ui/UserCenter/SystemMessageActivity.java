/*
 * Displays one system message entirely from the launching intent's extras. A missing extra reaches
 * setText as null, which a TextView shows as empty text. The only action is the back button.
 */
package com.norbetro.educationapp.Ui.UserCenter;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.norbetro.educationapp.Base.BaseActivity;
import com.norbetro.educationapp.R;
import com.norbetro.educationapp.UMService;

/**
 * Shows one system message whose title, time and body arrive as the extras "title", "time" and
 * "message" (UserMessageActivity). Nothing is loaded from the network.
 */
public class SystemMessageActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_system_message);
        ((TextView) findViewById(R.id.tv_title_main)).setText("消息详情");
        ((TextView) findViewById(R.id.system_message_tv_title)).setText(getIntent().getStringExtra("title"));
        ((TextView) findViewById(R.id.system_message_start_date)).setText(getIntent().getStringExtra("time"));
        ((TextView) findViewById(R.id.system_message_details_content)).setText(getIntent().getStringExtra("message"));
        // Back only closes the screen; no result is set.
        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with statsEnd in onPause under the same class-name key.
        UMService.statsStart(this, getClass().getName());
    }

    @Override
    protected void onPause() {
        super.onPause();
        UMService.statsEnd(this, getClass().getName());
    }
}
