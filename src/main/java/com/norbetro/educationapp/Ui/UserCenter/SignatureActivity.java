/*
 * Lets the user edit the personal signature and hands the result back to the caller. It pre-fills
 * the field from the cached user info, puts the cursor at the end, and on the title button returns
 * the text and closes. Nothing is sent to the server from here.
 */
package com.norbetro.educationapp.Ui.UserCenter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.norbetro.educationapp.Application.EducationApplication;
import com.norbetro.educationapp.Base.BaseActivity;
import com.norbetro.educationapp.R;
import com.norbetro.educationapp.UMService;

/**
 * Edits the personal signature. "保存" returns RESULT_OK with the trimmed text under
 * "signature_text"; UserInfoActivity (request 5001) stores it and sends it to the server.
 */
public class SignatureActivity extends BaseActivity {

    /**
     * Extra key shared with the caller, which reads the result under this same name.
     */
    public static final String SIGNATURE_TEXT = "signature_text";

    private EditText signatureEt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signature);
        ((TextView) findViewById(R.id.tv_title_main)).setText("个性签名");
        Button btnTitleAnyEvent = findViewById(R.id.btn_title_any_event);
        btnTitleAnyEvent.setText("保存");
        btnTitleAnyEvent.setTextColor(getResources().getColor(R.color.color_green_deep));
        signatureEt = findViewById(R.id.signature_et);
        // The cached signature may be null. In that case the field stays empty so its hint shows.
        // Otherwise the cursor is placed after the last character.
        String signature = EducationApplication.getUserInfo().getUSER_SIGNATURE();
        if (signature != null) {
            signatureEt.setText(signature);
            signatureEt.setSelection(signatureEt.getText().length());
        }
        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        btnTitleAnyEvent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // Trimming means "  hi " comes back as "hi", and input of only spaces comes back
                // as an empty string. Empty text is still returned with RESULT_OK.
                intent.putExtra(SIGNATURE_TEXT, signatureEt.getText().toString().trim());
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Analytics start and end are paired in onResume and onPause and keyed by the class name,
        // so each visible period is counted once.
        UMService.statsStart(this, getClass().getName());
    }

    @Override
    protected void onPause() {
        super.onPause();
        UMService.statsEnd(this, getClass().getName());
    }
}
