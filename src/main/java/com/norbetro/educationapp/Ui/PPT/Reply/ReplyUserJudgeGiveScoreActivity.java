package com.norbetro.educationapp.Ui.PPT.Reply;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.norbetro.educationapp.Base.BaseActivity;
import com.norbetro.educationapp.R;

/**
 * Scores one chapter of a defence file, 0 to 100. Started by ReplyUserJudgeActivity for result
 * 1232 with the chapter's name, its current score (int) and its position; on save it returns the
 * position and the score as a String.
 */
public class ReplyUserJudgeGiveScoreActivity extends BaseActivity implements View.OnClickListener {

    private EditText etScore;
    private int position;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reply_user_judge_give_score);
        position = getIntent().getIntExtra("position", 0);
        int score = getIntent().getIntExtra("score", 0);
        ((TextView) findViewById(R.id.tv_title_main)).setText(getIntent().getStringExtra("name"));
        etScore = findViewById(R.id.et_score);
        // A score of 0 means not scored yet, so the hint shows.
        if (score > 0) {
            etScore.setText("" + score);
            etScore.setSelection(etScore.getText().length());
        }
        findViewById(R.id.btn_back).setOnClickListener(this);
        findViewById(R.id.tv_save).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.tv_save:
                String text = etScore.getText().toString().trim();
                if (TextUtils.isEmpty(text)) {
                    showToast("请输入评价分数");
                    return;
                }
                // The field takes at most three digits, so only the upper bound needs a check.
                if (Integer.valueOf(text) > 100) {
                    showToast("评价分数不能大于100分，请确认");
                    etScore.setText("100");
                    etScore.setSelection(etScore.getText().length());
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("position", position);
                intent.putExtra("score", "" + Integer.valueOf(text));
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }
}
