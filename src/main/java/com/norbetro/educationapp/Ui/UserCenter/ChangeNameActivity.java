/*
 * Lets the user type a new real name and hands it back to the calling screen as an activity
 * result. Tapping the title bar's action button checks the trimmed text, first for emptiness and
 * then with RegexUtils.isContainsNumber, and only text that passes both opens a confirmation
 * sheet. Confirming puts the trimmed name under NEW_NAME, sets RESULT_OK and closes the screen.
 * The back button closes it without setting a result. The sheet is built on the first valid tap
 * and reused afterwards, so its listener is attached once.
 */
package com.norbetro.educationapp.Ui.UserCenter;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norbetro.educationapp.Base.BaseActivity;
import com.norbetro.educationapp.R;
import com.norbetro.educationapp.UMService;
import com.norbetro.educationapp.Utils.RegexUtils;
import com.norbetro.educationapp.View.Dialog.EducationActionSheetDialog;

public class ChangeNameActivity extends BaseActivity {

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
    @BindView(R.id.input_et)
    EditText inputEt;

    private EducationActionSheetDialog mActionSheetDialog;

    public static final int REQUEST_CODE = 6001;
    /**
     * Extra key under which the confirmed name is returned, and the key the caller must read it
     * back with.
     */
    public static final String NEW_NAME = "new_name";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_name);
        ButterKnife.bind(this);

        initResource();
    }

    /**
     * Relabels the shared title bar: the generic action button becomes a deep green "Save" button,
     * and the title reads "Real name".
     */
    private void initResource() {
        btnTitleAnyEvent.setText("保存");
        btnTitleAnyEvent.setTextColor(getResources().getColor(R.color.color_green_deep));
        tvTitleMain.setText("真实姓名");
    }

    @OnClick({R.id.btn_back, R.id.btn_title_any_event})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_title_any_event:
                // Trimming first makes whitespace-only input count as empty. For example, "   "
                // shows name_null and never reaches the digit check.
                if (TextUtils.isEmpty(inputEt.getText().toString().trim())) {
                    showToast(R.string.name_null);
                } else {
                    // When this check reports true for the trimmed text, the name_illegal toast is
                    // shown and no sheet opens.
                    if (RegexUtils.isContainsNumber(inputEt.getText().toString().trim())) {
                        showToast(R.string.student_name_illegal);
                    } else {
                        // After the first build, later valid taps only re-show the same sheet,
                        // which keeps the listener from that first build.
                        if (mActionSheetDialog != null) {
                            mActionSheetDialog.show();
                        } else {
                            // The button labels read "Confirm change" and "Discard change".
                            mActionSheetDialog = new EducationActionSheetDialog(ChangeNameActivity.this, R.string.action_sheet_change_name, "确认修改", "放弃修改", false, this);
                            mActionSheetDialog.setListener(new EducationActionSheetDialog.OnButtonClickListener() {
                                @Override
                                public void ok() {
                                    // The field is read and trimmed again at confirm time, so the
                                    // returned value is whatever the box holds at that moment,
                                    // without edge spaces.
                                    Intent intent = new Intent();
                                    intent.putExtra(NEW_NAME, inputEt.getText().toString().trim());
                                    setResult(RESULT_OK, intent);
                                    finish();
                                }

                                @Override
                                public void cancel() {

                                }
                            });
                            mActionSheetDialog.show();
                        }
                    }
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Opens a UMService page record keyed by this class's name. onPause closes it with the
        // same key, so the two calls must stay paired.
        UMService.statsStart(this, getClass().getName());
    }

    @Override
    protected void onPause() {
        super.onPause();
        UMService.statsEnd(this, getClass().getName());
    }

}
