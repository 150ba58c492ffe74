/*
 * Shows one of three string lists (enrolment year, degree, constellation), chosen by the int
 * "type" extra, and returns the tapped entry to the caller. onCreate binds the views first, and
 * then initResource loads the matching resource array and the user's saved value for that field.
 * initResource builds one row per string, marking the row equal to the saved value, and installs
 * the adapter. A row tap puts the type and the row's name into a result intent with RESULT_OK and
 * closes the screen. Analytics page timing starts in onResume and stops in onPause.
 */
package com.norbetro.educationapp.Ui.Select;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norbetro.educationapp.Adapter.CommonSelectAdapter;
import com.norbetro.educationapp.Application.EducationApplication;
import com.norbetro.educationapp.Base.BaseActivity;
import com.norbetro.educationapp.Model.data.CommonSpinnerData;
import com.norbetro.educationapp.R;
import com.norbetro.educationapp.UMService;
import com.norbetro.educationapp.View.EducationLinearVerticalRecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 选择(1入学年份，2学历，3星座)
 */
public class SelectYearDegreeCoActivity extends BaseActivity {

    /**
     * Result extra key; it echoes the type back so one caller handler can tell which field was
     * picked.
     */
    public static final String SELECT_TYPE = "select_type";
    /**
     * Result extra key carrying the chosen row's text.
     */
    public static final String SELECT_MESSAGE = "select_message";
    public static final int SELECT_REQUEST_CODE = 4001;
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
    @BindView(R.id.select_common_rv)
    EducationLinearVerticalRecyclerView selectCommonRv;
    /**
     * Rows shown by the adapter, in the same order as mDataString, so a click position indexes
     * straight into this list.
     */
    private List<CommonSpinnerData> spinnerData = new ArrayList<>();
    private List<String> mDataString = new ArrayList<>();
    /**
     * The user's currently saved value for the selected field; rows whose text equals it exactly
     * are marked.
     */
    private String check;
    private CommonSelectAdapter adapter;
    /**
     * 1, 2 or 3 selects the list, the title and the saved value to compare against.
     */
    public int type;//  入学年份,  学历, 星座

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_year);
        // Binding must come before initResource, which writes the title into tvTitleMain.
        ButterKnife.bind(this);
        initResource();
    }

    private void initResource() {
        // With no extra the screen defaults to enrolment year. A type outside 1–3 leaves
        // mDataString empty, so the loop adds no rows and the list shows nothing.
        type = getIntent().getIntExtra("type", 1);
        switch (type) {
            case 1:
                mDataString = Arrays.asList(getResources().getStringArray(R.array.year));
                check = EducationApplication.getUserInfo().getUSER_GO_TO_SCHOOL_YEAR();
                tvTitleMain.setText("入学年份");
                break;
            case 2:
                mDataString = Arrays.asList(getResources().getStringArray(R.array.degree));
                check = EducationApplication.getUserInfo().getUSER_DEGREE();
                tvTitleMain.setText("学历");
                break;
            case 3:
                mDataString = Arrays.asList(getResources().getStringArray(R.array.constellation));
                check = EducationApplication.getUserInfo().getUSER_CONSTELLATION();
                tvTitleMain.setText("星座");
                break;
        }
        for (int i = 0; i < mDataString.size(); i++) {
            CommonSpinnerData data = new CommonSpinnerData();
            // The flag is 0 for the match and 1 otherwise. If the saved value equals the third
            // string, only row 2 gets 0.
            if (check.equals(mDataString.get(i))) {
                data.setIsChecked(0);
            } else {
                data.setIsChecked(1);
            }
            data.setName(mDataString.get(i));
            spinnerData.add(data);
        }
        adapter = new CommonSelectAdapter(spinnerData);
        selectCommonRv.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // The position reported by the quick-adapter click listener is used as-is as an index into
        // spinnerData.
        selectCommonRv.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                intent.putExtra(SELECT_TYPE, type);
                intent.putExtra(SELECT_MESSAGE, spinnerData.get(position).getName());
                // The result is set before finish() so the caller receives RESULT_OK together with
                // both extras.
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    /**
     * Leaving here sets no result, so the caller gets Android's default RESULT_CANCELED and no
     * extras.
     */
    @OnClick(R.id.btn_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with statsEnd in onPause; the class name serves as the page key for both calls.
        UMService.statsStart(this, this.getClass().getName());
    }

    @Override
    protected void onPause() {
        super.onPause();
        UMService.statsEnd(this, this.getClass().getName());

    }
}
