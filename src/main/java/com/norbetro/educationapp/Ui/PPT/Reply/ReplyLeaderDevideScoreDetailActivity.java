/*
 * Lets the user give one group member a score and an optional remark, drawing the score from a
 * shared pool of remaining points, then returns the result to the calling screen. onCreate reads
 * position, remaining balance, current score, remark and member name from saved state or from the
 * launching Intent. initResource then fills the views and attaches two text watchers that keep
 * score, balancescore and text in step with what is typed. Save returns those values through
 * setResult, back just finishes, and the warning icon opens a popup with a fixed explanatory text.
 */
package com.norbetro.educationapp.Ui.PPT.Reply;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norbetro.educationapp.Base.BaseActivity;
import com.norbetro.educationapp.R;
import com.norbetro.educationapp.Utils.SizeUtils;
import com.norbetro.educationapp.Utils.SoftKeyBoardListener;

public class ReplyLeaderDevideScoreDetailActivity extends BaseActivity {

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
    @BindView(R.id.tv_balance_score)
    TextView tvBalanceScore;
    @BindView(R.id.iv_tips_gantanhao)
    ImageView ivTipsGantanhao;
    @BindView(R.id.ll_totalscore)
    LinearLayout llTotalscore;
    @BindView(R.id.et_score)
    EditText etScore;
    @BindView(R.id.et_text)
    EditText etText;
    @BindView(R.id.tv_text_count)
    TextView tvTextCount;
    @BindView(R.id.tv_save)
    TextView tvSave;
    /**
     * Index of the member in the caller's list. It is passed through unchanged so the caller knows
     * which entry the result belongs to.
     */
    private int position;
    /**
     * Points still unassigned after this member's current score. The score watcher keeps it equal
     * to balancescoretotal minus score while the score field is non-empty.
     */
    private int balancescore;
    //选中得分
    private int score;
    /**
     * Pool available to this member: what is left plus what they already hold. For example,
     * balancescore 40 and score 20 give 60, so the member can be raised to 60 or lowered to 0.
     */
    private int balancescoretotal;
    private String text = "";
    private String name = "";
    private SoftKeyBoardListener softKeyBoardListener;
    private PopupWindow window;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reply_leader_devide_score_detail);
        ButterKnife.bind(this);
        // Saved state takes priority over the Intent, so values edited before an activity
        // recreation survive it. Missing int keys fall back to 0.
        if (savedInstanceState != null) {
            position = savedInstanceState.getInt("position", 0);
            balancescore = savedInstanceState.getInt("balancescore", 0);
            score = savedInstanceState.getInt("score", 0);
            text = savedInstanceState.getString("text");
            name = savedInstanceState.getString("name");
        } else {
            position = getIntent().getIntExtra("position", 0);
            balancescore = getIntent().getIntExtra("balancescore", 0);
            score = getIntent().getIntExtra("score", 0);
            text = getIntent().getStringExtra("text");
            name = getIntent().getStringExtra("name");
        }
        initResource();
        Log.e("devuser activity","ReplyLeaderDevideScoreDetailActivity");
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // balancescoretotal is not saved. initResource recomputes it from the saved balancescore
        // and score, which gives the same pool as long as the two stay consistent.
        outState.putInt("position", position);
        outState.putInt("balancescore", balancescore);
        outState.putInt("score", score);
        outState.putString("text", text);
        outState.putString("name", name);
    }

    private void initResource() {
        tvBalanceScore.setText(balancescore + "分");
        tvTitleMain.setText("对" + name + "的评价");
        etScore.setHint("对" + name + "的评价(0-100的正整数)");
        etText.setHint("对" + name + "的评语(选填，不超过100字)");
        balancescoretotal = balancescore + score;
        tvSave.setEnabled(true);
        tvSave.setText("确认评价");
        tvSave.setTextColor(getResources().getColor(R.color.color_white));
        tvSave.setBackgroundColor(getResources().getColor(R.color.color_green_deep));

        // A zero score leaves the field empty so its hint shows. Otherwise the number is filled in
        // and the cursor placed at its end. The watchers are added after these setText calls, so
        // filling the fields here does not trigger a recalculation.
        if (score == 0) {
            etScore.setText("");
        } else {
            etScore.setText("" + score);
            etScore.requestFocus();
            etScore.setSelection(etScore.getText().toString().trim().length());
        }
        if (TextUtils.isEmpty(text)) {
            etText.setText("");
        } else {
            etText.setText(text);
            tvTextCount.setText(text.trim().length() + "/100");
        }

        etText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The remark is stored trimmed, and the counter shows the trimmed length against
                // 100. Spaces the user typed at either end are therefore neither counted nor
                // returned.
                if (TextUtils.isEmpty(etText.getText().toString().trim())) {
                    text = "";
                    tvTextCount.setText("0/100");
                } else {
                    text = etText.getText().toString().trim();
                    tvTextCount.setText(etText.getText().toString().trim().length() + "/100");
                }
            }
        });

        etScore.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the field returns this member's whole share to the pool: score becomes
                // 0 and balancescore becomes balancescoretotal.
                if (TextUtils.isEmpty(etScore.getText().toString().trim())) {
                    tvBalanceScore.setText(balancescoretotal + "分");
                    score = 0;
                    balancescore = balancescoretotal;
                } else {
                    if (Integer.valueOf(etScore.getText().toString().trim()) < 0) {
                        showToast("不能输入负数，请确认");
                        etScore.setText("");
                        tvBalanceScore.setText(balancescoretotal + "分");
                        score = 0;
                    } else {
                        // Exceeding the pool is checked before exceeding 100. The field is clamped
                        // to the smaller of the pool and 100. That setText fires this watcher
                        // again with the clamped number, which then falls into the last branch.
                        // For example, with a pool of 60, typing 75 becomes 60 and the balance
                        // becomes 0. With a pool of 150, typing 200 becomes 100 and the balance
                        // becomes 50.
                        if (Integer.valueOf(etScore.getText().toString().trim()) > balancescoretotal) {
                            showToast("评价分数不能超过剩余分数，请确认");
                            if (balancescoretotal < 100) {
                                etScore.setText(balancescoretotal + "");
                                etScore.setSelection(etScore.getText().toString().trim().length());
                                score = Integer.valueOf(etScore.getText().toString().trim());
                                balancescore = balancescoretotal - Integer.valueOf(etScore.getText().toString().trim());
                                tvBalanceScore.setText(balancescoretotal - Integer.valueOf(etScore.getText().toString().trim()) + "分");
                            } else {
                                etScore.setText("100");
                                etScore.setSelection(etScore.getText().toString().trim().length());
                                score = Integer.valueOf(etScore.getText().toString().trim());
                                balancescore = balancescoretotal - Integer.valueOf(etScore.getText().toString().trim());
                                tvBalanceScore.setText(balancescoretotal - Integer.valueOf(etScore.getText().toString().trim()) + "分");
                            }

                        } else {
                            // Reached only when the input is within the pool. With a pool of 150,
                            // typing 120 is clamped to 100, leaving 50.
                            if (Integer.valueOf(etScore.getText().toString().trim()) > 100) {
                                showToast("评价分数不能大于100分，请确认");
                                etScore.setText("100");
                                etScore.setSelection(etScore.getText().toString().trim().length());
                                score = Integer.valueOf(etScore.getText().toString().trim());
                                balancescore = balancescoretotal - Integer.valueOf(etScore.getText().toString().trim());
                                tvBalanceScore.setText(balancescoretotal - Integer.valueOf(etScore.getText().toString().trim()) + "分");
                            } else {
                                // Normal case: the typed value becomes the score and the rest of
                                // the pool becomes the balance. For example, a pool of 60 and
                                // input 25 give a balance of 35.
                                score = Integer.valueOf(etScore.getText().toString().trim());
                                balancescore = balancescoretotal - Integer.valueOf(etScore.getText().toString().trim());
                                tvBalanceScore.setText(balancescoretotal - Integer.valueOf(etScore.getText().toString().trim()) + "分");
                            }
                        }
                    }
                }
            }
        });
    }

    @OnClick({R.id.btn_back, R.id.tv_save, R.id.iv_tips_gantanhao})
    public void onViewClicked(View view) {
        // Back finishes without setResult, so the caller receives the default canceled result and
        // keeps its previous values.
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.iv_tips_gantanhao:
                showChaptersDialog();
                break;
            case R.id.tv_save:
                // The name is not included in the result; the caller is expected to match the
                // result by position. The text is the trimmed remark last seen by the watcher, or
                // whatever was passed in if the remark field was never edited.
                Intent intent = new Intent(ReplyLeaderDevideScoreDetailActivity.this, ReplyLeaderDevideScoreActivity.class);
                intent.putExtra("position", position);
                intent.putExtra("balancescore", balancescore);
                intent.putExtra("score", score);
                intent.putExtra("text", text);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    private void showChaptersDialog() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        View view = getLayoutInflater().inflate(R.layout.dialog_text, null, false);
        TextView tvContent = view.findViewById(R.id.tv_content);
        tvContent.setText("您需要把当前剩余的分数，按照实际情况全部分配给您所在小组的所有成员，每个成员所得分数不能超过100分。完成分配后，剩余分数应当为0。");
        // The popup is 350dp wide with wrap-content height, on a transparent background. It is
        // focusable and outside-touchable, so a tap outside dismisses it.
        window = new PopupWindow(view, SizeUtils.dp2px(350), ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
        window.setFocusable(true);
        window.setOutsideTouchable(true);
        window.update();
        // The content is measured with the exact popup width and an unspecified height before it
        // is shown, because getMeasuredHeight is needed for the offset below.
        int withMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(View.MeasureSpec.makeMeasureSpec(SizeUtils.dp2px(350), View.MeasureSpec.EXACTLY), withMeasureSpec);
        // The popup is placed 5dp right of the icon. The vertical offset raises it by half of its
        // measured height plus 38dp; for a 200px content with 38dp equal to 114px, it moves up by
        // 157px.
        window.showAsDropDown(ivTipsGantanhao, SizeUtils.dp2px(5), -(view.getMeasuredHeight() + SizeUtils.dp2px(38))/2);
    }

}
