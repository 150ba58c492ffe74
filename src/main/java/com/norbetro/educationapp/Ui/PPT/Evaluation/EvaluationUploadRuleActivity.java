/*
 * Shows a screen with only a title bar. onCreate sets the layout, binds the title views and sets a
 * fixed title text, and the back button finishes the activity.
 */
package com.norbetro.educationapp.Ui.PPT.Evaluation;

import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norbetro.educationapp.Base.BaseActivity;
import com.norbetro.educationapp.R;

public class EvaluationUploadRuleActivity extends BaseActivity {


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
        setContentView(R.layout.activity_evaluation_upload_rule);
        ButterKnife.bind(this);
        tvTitleMain.setText("从电脑上传");
    }

    @OnClick(R.id.btn_back)
    public void onViewClicked() {
        finish();
    }
}
