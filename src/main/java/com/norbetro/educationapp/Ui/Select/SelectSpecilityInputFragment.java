/*
 * Lets the user type a speciality by hand instead of picking one from the lists. A text watcher
 * shows the trimmed length as "n/20" under the field. The title action button, labelled as save,
 * shows a toast when the trimmed text is empty. Otherwise it returns the text under
 * `SPECILITY_NAME` with `RESULT_OK` and finishes the holding activity, sending no id.
 */
package com.norbetro.educationapp.Ui.Select;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.norbetro.educationapp.Base.BaseFragment;
import com.norbetro.educationapp.R;

public class SelectSpecilityInputFragment extends BaseFragment {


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
    @BindView(R.id.input_school_tv_length)
    TextView inputSchoolTvLength;
    Unbinder unbinder;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Views must be bound before `initResource` uses them.
        unbinder = ButterKnife.bind(this, view);
        initResource();
        return view;
    }

    private void initResource() {
        tvTitleMain.setText("自定义专业");
        btnTitleAnyEvent.setText("保存");
        btnTitleAnyEvent.setTextColor(getResources().getColor(R.color.color_green_deep));
        inputEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Counts trimmed characters, so "  abc " shows "3/20"; the 20 is only display text
                // and is not enforced here.
                inputSchoolTvLength.setText(inputEt.getText().toString().trim().length() + "/20");
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the Butter Knife binding created in `onCreateView`.
        unbinder.unbind();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.select_specility_input_fragment;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {

    }


    @OnClick({R.id.btn_back, R.id.btn_title_any_event})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                removeFragment();
                break;
            case R.id.btn_title_any_event:
                // Trimming makes whitespace-only input count as empty and triggers the toast.
                if (TextUtils.isEmpty(inputEt.getText().toString().trim())) {
                    showToast(R.string.specility_null);
                } else {
                    Intent intent = new Intent();
                    // The untrimmed text is returned, so leading or trailing spaces reach the
                    // caller even though the check ignored them.
                    intent.putExtra(SelectSpecilityActivity.SPECILITY_NAME, inputEt.getText().toString());
                    getHoldingActivity().setResult(Activity.RESULT_OK, intent);
                    // Finishing the activity ends the whole selection flow and delivers the result
                    // to the activity's caller.
                    getHoldingActivity().finish();
                }
                break;
        }
    }
}
