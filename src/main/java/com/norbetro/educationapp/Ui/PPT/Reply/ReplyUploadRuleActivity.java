/*
 * Shows a title-bar screen with a fixed title, where the back button closes the activity.
 */
package com.norbetro.educationapp.Ui.PPT.Reply;

import android.os.Bundle;
import android.util.Log;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norbetro.educationapp.Base.BaseActivity;
import com.norbetro.educationapp.R;

public class ReplyUploadRuleActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.btn_back)
    Button btnBack;
    @BindView(R.id.tv_title_main)
    TextView tvTitleMain;
    @BindView(R.id.iv_right_scan)
    ImageView ivRightScan;
    @BindView(R.id.btn_title_any_event)
    Button btnTitleAnyEvent;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reply_upload_rule);
        // Binding runs after setContentView because lookups search the window's views; before this
        // call the annotated fields are null.
        ButterKnife.bind(this);
        // The title is set in code, so whatever title the layout holds is overwritten on each
        // creation.
        tvTitleMain.setText("从电脑上传");
        Log.e("tracer.example activity", "ReplyUploadRuleActivity");
    }

    /**
     * The handler takes no View because only btn_back is routed to it.
     */
    @OnClick(R.id.btn_back)
    public void onViewClicked() {
        finish();
    }
}
