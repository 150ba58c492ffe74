/*
 * Shows a weekly class timetable with a regular grid and an interim grid, plus a row of seven day
 * columns. On creation it asks a SchedulePresenter for the schedule with an empty week token. The
 * presenter answers through the IScheduleView callbacks: progress, messages, a login redirect, and
 * getScheduleSuccess. getScheduleSuccess copies the first course of each slot onto the slot, gives
 * each course+class pair a color that is kept across reloads, highlights today's column and hands
 * both lists to the grid adapters. Tapping a slot opens ClassInfoActivity directly, or through a
 * dialog when the slot holds several courses; the previous/next labels request neighbouring weeks
 * using tokens from the last response.
 */
package com.norbetro.educationapp.Ui.JoinClass;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norbetro.educationapp.Adapter.scheduleAdapter.ScheduleAdapter;
import com.norbetro.educationapp.Adapter.scheduleAdapter.ScheduleInterimAdapter;
import com.norbetro.educationapp.Adapter.scheduleAdapter.ScheduleInterimMultAdapter;
import com.norbetro.educationapp.Adapter.scheduleAdapter.ScheduleMultAdapter;
import com.norbetro.educationapp.Application.EducationApplication;
import com.norbetro.educationapp.Base.BaseActivity;
import com.norbetro.educationapp.Model.resp.classResp.ScheduleResp;
import com.norbetro.educationapp.Presenter.classPresenter.SchedulePresenter;
import com.norbetro.educationapp.R;
import com.norbetro.educationapp.UMService;
import com.norbetro.educationapp.Ui.account.LoginActivity;
import com.norbetro.educationapp.Utils.PrintUtils;
import com.norbetro.educationapp.View.EducationNoScorllGridRecyclerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Acts as the IScheduleView for SchedulePresenter, so every schedule response and error comes back
 * through the overridden callbacks below.
 */
public class ScheduleActivity extends BaseActivity implements IScheduleView {

    @BindView(R.id.btn_back)
    Button btnBack;
    @BindView(R.id.tv_title_main)
    TextView tvTitleMain;
    @BindView(R.id.iv_right_scan)
    ImageView ivRightScan;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.grid_view)
    EducationNoScorllGridRecyclerView gridView;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.btn_title_any_event)
    Button btnTitleAnyEvent;
    @BindView(R.id.tv_month)
    TextView tvMonth;
    @BindView(R.id.tv_day_one)
    TextView tvDayOne;
    @BindView(R.id.tv_day_two)
    TextView tvDayTwo;
    @BindView(R.id.tv_day_three)
    TextView tvDayThree;
    @BindView(R.id.tv_day_four)
    TextView tvDayFour;
    @BindView(R.id.tv_day_five)
    TextView tvDayFive;
    @BindView(R.id.tv_day_six)
    TextView tvDaySix;
    @BindView(R.id.tv_day_seven)
    TextView tvDaySeven;
    @BindView(R.id.rl_week_one)
    RelativeLayout rlWeekOne;
    @BindView(R.id.rl_week_two)
    RelativeLayout rlWeekTwo;
    @BindView(R.id.rl_week_three)
    RelativeLayout rlWeekThree;
    @BindView(R.id.rl_week_four)
    RelativeLayout rlWeekFour;
    @BindView(R.id.rl_week_five)
    RelativeLayout rlWeekFive;
    @BindView(R.id.rl_week_six)
    RelativeLayout rlWeekSix;
    @BindView(R.id.rl_week_seven)
    RelativeLayout rlWeekSeven;
    @BindView(R.id.interim_grid_view)
    EducationNoScorllGridRecyclerView interimGridView;
    @BindView(R.id.tv_interim)
    TextView tvInterim;
    @BindView(R.id.ll_interim)
    LinearLayout llInterim;
    @BindView(R.id.tv_last)
    TextView tvLast;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.ll_week)
    LinearLayout llWeek;
    @BindView(R.id.ll_change_week)
    LinearLayout llChangeWeek;

    /**
     * Created in initData with this activity as its view; every schedule request, including week
     * paging, goes through it.
     */
    private SchedulePresenter mPresenter;
    /**
     * Last response received; getScheduleSuccess reads term text, week tokens and day strings from
     * it.
     */
    private ScheduleResp mResp;
    /**
     * Regular slots shown in gridView. The field is reassigned to the response list on each
     * success, and the click listeners read whatever list it currently holds.
     */
    private List<ScheduleResp.DataBean.ScheduleBean> mdataList = new ArrayList<>();
    /**
     * Interim slots shown in interimGridView; replaced on each success in the same way as
     * mdataList.
     */
    private List<ScheduleResp.DataBean.InterimScheduleBean> mInterimList = new ArrayList<>();

    /**
     * Main-grid adapter; its click position indexes straight into mdataList, so both must hold the
     * same list.
     */
    private ScheduleAdapter mScheduleAdapter;
    private ScheduleMultAdapter mScheduleMultAdapter;

    /**
     * Interim-grid adapter; its positions index into mInterimList in the same way.
     */
    private ScheduleInterimAdapter mScheduleInterimAdapter;
    private ScheduleInterimMultAdapter mScheduleInterimMultAdapter;

    /**
     * Month and comma-separated day labels of the shown week, taken from the response and used for
     * the header and the today match.
     */
    private ScheduleResp.DataBean.TimeBean timebean;

    //颜色填充的数据集合
    private Map<String, Integer> interimColor = new HashMap<>();
    /**
     * Same role as interimColor but for regular slots. Keys are course name + class name, and the
     * map is never cleared, so a pair keeps one color across week changes.
     */
    private Map<String, Integer> scheduleColor = new HashMap<>();
    /**
     * Today's key in the form built from the response month plus a day label, for example "315日"
     * on March 15; getScheduleSuccess compares it against each day entry.
     */
    private String daytime;

    /**
     * Paging tokens from the last response, passed unchanged to getScheduleData; an empty value
     * hides the matching label.
     */
    private String previous;
    private String next;
    /**
     * Content view of the most recent multi-course dialog; it is replaced on every showMutiDialog
     * call.
     */
    private View view;
    /**
     * Dialog opened by the last showMutiDialog call; its close area and item taps dismiss it
     * through this field.
     */
    private Dialog dialog;


    /**
     * Binds the views with ButterKnife before initData and initResource, because initResource sets
     * adapters on the bound grids.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_schedule);
        ButterKnife.bind(this);
        initData();
        initResource();
        Log.e("devuser activity", "ScheduleActivity");
    }

    /**
     * 初始化数据
     */
    private void initData() {

        // The empty string asks for the default week; later requests pass the previous or next
        // token instead.
        mPresenter = new SchedulePresenter(this);
        mPresenter.getScheduleData("");

        // Builds daytime from the device calendar. Calendar.MONTH is zero-based, hence the +1, and
        // the int addition runs before the concatenation with "".
        Calendar mCalendar = Calendar.getInstance();
        // On the 1st the key is the month number twice followed by 月; for example March 1 gives 3
        // + "" + 3 + "月" = "33月".
        if (mCalendar.get(Calendar.DAY_OF_MONTH) == 1) {
            daytime = mCalendar.get(Calendar.MONTH) + 1 + "" + (mCalendar.get(Calendar.MONTH) + 1) + "月";
        } else {
            // Otherwise it is month then day then 日; for example March 15 gives "3" + 15 + "日" =
            // "315日".
            daytime = mCalendar.get(Calendar.MONTH) + 1 + "" + mCalendar.get(Calendar.DAY_OF_MONTH) + "日";
        }
    }

    /**
     * 初始化资源
     */
    private void initResource() {
        // Adapters start on the empty field lists, so nothing shows until getScheduleSuccess
        // supplies data.
        mScheduleAdapter = new ScheduleAdapter(mdataList);
        gridView.setAdapter(mScheduleAdapter);
        mScheduleAdapter.notifyDataSetChanged();

        mScheduleInterimAdapter = new ScheduleInterimAdapter(mInterimList);
        interimGridView.setAdapter(mScheduleInterimAdapter);
        mScheduleInterimAdapter.notifyDataSetChanged();

        // Slot taps branch on the count set in getScheduleSuccess: a count of 0 does nothing, 1
        // opens the class directly, and more than one opens the chooser dialog.
        gridView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int i) {
                if (mdataList.get(i).getCount() == 0) {

                } else if (mdataList.get(i).getCount() == 1) {
                    UMService.functionStats(ScheduleActivity.this, "schedule_item_click");
                    Intent intent = new Intent(ScheduleActivity.this, ClassInfoActivity.class);
                    // The class id is turned into a string with + "" because ClassInfoActivity
                    // receives it as a string extra named "classid".
                    intent.putExtra("classid", mdataList.get(i).getClassid() + "");
                    startActivity(intent);
                } else {
                    // Type 0 tells showMutiDialog to read the scheduleitems of mdataList at this
                    // position.
                    showMutiDialog(i, 0);
                }
            }
        });

        // Same three-way branch as the main grid, but over mInterimList and its
        // interimscheduleitems.
        interimGridView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int i) {
                if (mInterimList.get(i).getCount() == 0) {

                } else if (mInterimList.get(i).getCount() == 1) {
                    UMService.functionStats(ScheduleActivity.this, "schedule_item_click");
                    Intent intent = new Intent(ScheduleActivity.this, ClassInfoActivity.class);
                    intent.putExtra("classid", mInterimList.get(i).getClassid() + "");
                    startActivity(intent);
                } else {
                    // Type 1 selects the interim list inside showMutiDialog.
                    showMutiDialog(i, 1);
                }
            }
        });

    }


    /**
     * Back closes the screen. The two paging labels fetch another week with the token kept from
     * the last response; they are hidden whenever that token is empty.
     */
    @OnClick({R.id.btn_back, R.id.tv_last, R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;

            case R.id.tv_last:
                UMService.functionStats(ScheduleActivity.this, "schedule_previous");
                // The reply arrives in getScheduleSuccess, which rebuilds both grids and the
                // header for the new week.
                mPresenter.getScheduleData(previous);
                break;

            case R.id.tv_next:
                UMService.functionStats(ScheduleActivity.this, "schedule_next");
                mPresenter.getScheduleData(next);
                break;
        }
    }

    /**
     * 点击某个日期课程过多的时候显示此dialog
     *
     * @param pos  点击的位置
     * @param type 类型，0：课程；1：临时课程
     */
    private void showMutiDialog(int pos, int type) {

        //  创建Dialog
        dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        //  设置布局
        view = LayoutInflater.from(this).inflate(R.layout.dialog_item_mutil_course, null);

        //设置2列网格布局
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        // The dialog layout has its own grid_view id, looked up on the inflated view rather than
        // the activity's gridView.
        RecyclerView rvGrid = view.findViewById(R.id.grid_view);
        rvGrid.setLayoutManager(layoutManager);

        // Tapping the rl_mutil area closes the dialog without opening a class.
        RelativeLayout rlMutil = view.findViewById(R.id.rl_mutil);
        rlMutil.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // The dialog adapter gets the slot's full item list plus the color picked for that slot,
        // so every entry shares the slot's color.
        if (type == 0) {
            mScheduleMultAdapter = new ScheduleMultAdapter(mdataList.get(pos).getScheduleitems(), mdataList.get(pos).getColor());
            rvGrid.setAdapter(mScheduleMultAdapter);
            mScheduleMultAdapter.notifyDataSetChanged();
        } else {
            mScheduleInterimMultAdapter = new ScheduleInterimMultAdapter(mInterimList.get(pos).getInterimscheduleitems(), mInterimList.get(pos).getColor());
            rvGrid.setAdapter(mScheduleInterimMultAdapter);
            mScheduleInterimMultAdapter.notifyDataSetChanged();
        }

        // pos and type are captured from the call, so an item tap resolves the class id from the
        // same slot that opened the dialog.
        rvGrid.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int i) {
                UMService.functionStats(ScheduleActivity.this, "schedule_item_click");
                dialog.dismiss();
                // The dialog is dismissed before the class screen opens; the id comes from the
                // i-th item of the slot, not from the slot's own copied classid.
                if (type == 0) {
                    Intent intent = new Intent(ScheduleActivity.this, ClassInfoActivity.class);
                    intent.putExtra("classid", mdataList.get(pos).getScheduleitems().get(i).getClassid() + "");
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(ScheduleActivity.this, ClassInfoActivity.class);
                    intent.putExtra("classid", mInterimList.get(pos).getInterimscheduleitems().get(i).getClassid() + "");
                    startActivity(intent);

                }
            }
        });

        //  将布局设置给Dialog
        dialog.setContentView(view);
        //  获取Dialog所在的窗体
        Window dialogWindow = dialog.getWindow();
        //  设置Dialog居中显示
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager windowManager = getWindowManager();
        Display display = windowManager.getDefaultDisplay();

        //  获得窗体的属性
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        //  设置窗口宽度为充满父布局
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        //  设置窗口高度为充满父布局
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        //  将属性设置给窗体
        dialogWindow.setAttributes(lp);
        //  显示对话框
        dialog.show();
    }


    /**
     * Rebuilds all screen state from a response. Everything runs inside one try, so any missing
     * field or short day list skips the remaining steps and goes to the catch.
     */
    @Override
    public void getScheduleSuccess(ScheduleResp mResp) {
        try {
            // These clears empty the lists the adapters currently hold before the fields are
            // pointed at the response lists.
            mdataList.clear();
            mInterimList.clear();

            this.mResp = mResp;
            timebean = this.mResp.getData().getTime();
            // From here on the fields refer to the response's own lists, and setNewData at the end
            // passes those same lists to the adapters.
            mdataList = this.mResp.getData().getSchedules();
            mInterimList = this.mResp.getData().getInterimschedules();
            previous = this.mResp.getData().getPrevious();
            next = this.mResp.getData().getNext();


            // With both tokens empty the whole paging row is hidden; otherwise each label is shown
            // only when its own token is non-empty.
            if (TextUtils.isEmpty(previous) && TextUtils.isEmpty(next)) {
                llChangeWeek.setVisibility(View.GONE);
            } else {
                llChangeWeek.setVisibility(View.VISIBLE);
                if (TextUtils.isEmpty(previous)) {
                    tvLast.setVisibility(View.GONE);
                } else {
                    tvLast.setVisibility(View.VISIBLE);
                }

                if (TextUtils.isEmpty(next)) {
                    tvNext.setVisibility(View.GONE);
                } else {
                    tvNext.setVisibility(View.VISIBLE);
                }
            }


            // Each slot is flattened for the grid: slot fields are copied from its first item and
            // count holds the number of items, which drives the click branching.
            for (int i = 0; i < mdataList.size(); i++) {
                // An empty slot gets a blank course name and a count of 0, and it gets no color.
                if (mdataList.get(i).getScheduleitems().size() == 0) {
                    mdataList.get(i).setCoursename("");
                    mdataList.get(i).setCount(0);
                } else {
                    mdataList.get(i).setCoursename(mdataList.get(i).getScheduleitems().get(0).getCoursename());
                    mdataList.get(i).setClassname(mdataList.get(i).getScheduleitems().get(0).getClassname());
                    mdataList.get(i).setClassroom(mdataList.get(i).getScheduleitems().get(0).getClassroom());
                    mdataList.get(i).setCount(mdataList.get(i).getScheduleitems().size());
                    mdataList.get(i).setStartsection(mdataList.get(i).getScheduleitems().get(0).getStartsection());
                    mdataList.get(i).setEndsection(mdataList.get(i).getScheduleitems().get(0).getEndsection());
                    mdataList.get(i).setClassid(mdataList.get(i).getScheduleitems().get(0).getClassid());
                    //以课程名+班级名为key，颜色为value 保存生成的颜色
                    if (scheduleColor.get((mdataList.get(i).getCoursename() + mdataList.get(i).getClassname())) == null) {
                        // Only a course+class key not yet seen draws a color. nextInt(7) returns
                        // 0..6, % 7 leaves it unchanged, and +1 gives a color index of 1..7.
                        Random mRandom = new Random();
                        int chooseColor = mRandom.nextInt(7) % 7 + 1;
                        scheduleColor.put((mdataList.get(i).getCoursename() + mdataList.get(i).getClassname()), chooseColor);
                        mdataList.get(i).setColor(chooseColor);
                    } else {
                        mdataList.get(i).setColor(scheduleColor.get(mdataList.get(i).getCoursename() + mdataList.get(i).getClassname()));
                    }
                }
            }

            // count tallies empty interim slots so the interim section can be hidden when it has
            // nothing to show.
            int count = 0;
            for (int i = 0; i < mInterimList.size(); i++) {
                if (mInterimList.get(i).getInterimscheduleitems().size() == 0) {
                    mInterimList.get(i).setCoursename("");
                    mInterimList.get(i).setCount(0);
                    count = count + 1;
                } else {
                    mInterimList.get(i).setCoursename(mInterimList.get(i).getInterimscheduleitems().get(0).getCoursename());
                    mInterimList.get(i).setClassname(mInterimList.get(i).getInterimscheduleitems().get(0).getClassname());
                    mInterimList.get(i).setClassroom(mInterimList.get(i).getInterimscheduleitems().get(0).getClassroom());
                    mInterimList.get(i).setCount(mInterimList.get(i).getInterimscheduleitems().size());
                    mInterimList.get(i).setStarttime(mInterimList.get(i).getInterimscheduleitems().get(0).getStarttime());
                    mInterimList.get(i).setEndtime(mInterimList.get(i).getInterimscheduleitems().get(0).getEndtime());
                    mInterimList.get(i).setClassid(mInterimList.get(i).getInterimscheduleitems().get(0).getClassid());

                    //以课程名+班级名为key，颜色为value 保存生成的颜色
                    if (interimColor.get((mInterimList.get(i).getCoursename() + mInterimList.get(i).getClassname())) == null) {
                        Random mRandom = new Random();
                        int chooseColor = mRandom.nextInt(7) % 7 + 1;
                        interimColor.put((mInterimList.get(i).getCoursename() + mInterimList.get(i).getClassname()), chooseColor);
                        mInterimList.get(i).setColor(chooseColor);
                    } else {
                        mInterimList.get(i).setColor(interimColor.get(mInterimList.get(i).getCoursename() + mInterimList.get(i).getClassname()));
                    }
                }
            }

            // If every interim slot is empty, count equals size and the section is hidden; an
            // empty list also gives 0 == 0 and hides it.
            if (count == mInterimList.size()) {
                llInterim.setVisibility(View.GONE);
            } else {
                llInterim.setVisibility(View.VISIBLE);
            }

            tvTitleMain.setText(this.mResp.getData().getTermdesc());

            // daystring holds comma-separated day labels. Each label is prefixed with the response
            // month and compared with daytime to find today's column.
            String[] array = timebean.getDaystring().split(",");
            // i ends as the index of the matching entry. For example, a match on the third label
            // stops with i = 2 and highlights rlWeekThree.
            int i = 0;
            for (String time : array) {
                String stime = timebean.getMonth() + time;
                PrintUtils.Out("dayString==" + stime);
                PrintUtils.Out("daytime==" + daytime);
                // With no match, i ends equal to the number of entries, which is 7 for a full
                // week, so the switch falls to default.
                if (stime.equals(daytime)) {
                    break;
                } else {
                    i = i + 1;
                }
            }
            switch (i) {
                case 0:
                    rlWeekOne.setBackgroundColor(getResources().getColor(R.color.color_height_light));
                    break;
                case 1:
                    rlWeekTwo.setBackgroundColor(getResources().getColor(R.color.color_height_light));
                    break;
                case 2:
                    rlWeekThree.setBackgroundColor(getResources().getColor(R.color.color_height_light));
                    break;
                case 3:
                    rlWeekFour.setBackgroundColor(getResources().getColor(R.color.color_height_light));
                    break;
                case 4:
                    rlWeekFive.setBackgroundColor(getResources().getColor(R.color.color_height_light));
                    break;
                case 5:
                    rlWeekSix.setBackgroundColor(getResources().getColor(R.color.color_height_light));
                    break;
                case 6:
                    rlWeekSeven.setBackgroundColor(getResources().getColor(R.color.color_height_light));
                    break;
                // No column is today, so all seven columns are painted the gary_fa color.
                default:
                    rlWeekOne.setBackgroundColor(getResources().getColor(R.color.gary_fa));
                    rlWeekTwo.setBackgroundColor(getResources().getColor(R.color.gary_fa));
                    rlWeekThree.setBackgroundColor(getResources().getColor(R.color.gary_fa));
                    rlWeekFour.setBackgroundColor(getResources().getColor(R.color.gary_fa));
                    rlWeekFive.setBackgroundColor(getResources().getColor(R.color.gary_fa));
                    rlWeekSix.setBackgroundColor(getResources().getColor(R.color.gary_fa));
                    rlWeekSeven.setBackgroundColor(getResources().getColor(R.color.gary_fa));

                    break;
            }

            // The month is shown as the number, a line break, then 月 in the header cell.
            tvMonth.setText(timebean.getMonth() + "" + "\n" + "月");

            // daystring must hold at least seven comma-separated entries. Fewer entries throw
            // here, and the catch below hands the current lists to the adapters.
            tvDayOne.setText(array[0]);
            tvDayTwo.setText(array[1]);
            tvDayThree.setText(array[2]);
            tvDayFour.setText(array[3]);
            tvDayFive.setText(array[4]);
            tvDaySix.setText(array[5]);
            tvDaySeven.setText(array[6]);


            // Adapters are given the response lists only after the slot fields and colors are
            // filled in, so the grids render the flattened values.
            mScheduleAdapter.setNewData(mdataList);
            mScheduleInterimAdapter.setNewData(mInterimList);
        } catch (Exception ex) {
            Log.e("ScheduleActivity", "getScheduleSuccess", ex);
            // A response can leave either field null, since the lists are assigned before the
            // loops. Falling back to an empty list gives the adapters and click handlers a
            // non-null list.
            if (mdataList == null) {
                mdataList = new ArrayList<>();
            }
            if (mInterimList == null) {
                mInterimList = new ArrayList<>();
            }
            // Keep the adapters on the same lists that the click handlers read.
            mScheduleAdapter.setNewData(mdataList);
            mScheduleInterimAdapter.setNewData(mInterimList);
        }
    }

    @Override
    public void showProgress() {
        // The progress dialog is neither shown nor hidden while the activity is finishing.
        if (!isFinishing())
            showProgressDialog("");
    }

    @Override
    public void hideProgress() {
        if (!isFinishing())
            hideProgressDialog();
    }

    @Override
    public void showMsg(String msg) {
        showToast(msg);
    }

    @Override
    public void goLogin() {
        // Called when the session is no longer valid. It clears the stored user and user info,
        // shows a toast, then opens LoginActivity.
        try {
            EducationApplication.clearUser();
            EducationApplication.getUserInfo().clearUserInfo();
            showToast("登录信息过期，请重新登录。");
            Intent in = new Intent(this, LoginActivity.class);
            // CLEAR_TASK together with NEW_TASK starts login in a fresh task, removing this screen
            // and the rest of the back stack.
            in.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(in);
        } catch (Exception ex) {

        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Each stats session starts here and is closed in onPause, keyed by this class's name.
        UMService.statsStart(this, getClass().getName());
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Ends the page session that onResume started, using the same class-name key.
        UMService.statsEnd(this, getClass().getName());
    }
}
