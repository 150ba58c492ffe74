/*
 * Shows the first page of a discussion topic: the teacher's post with its avatar, name, date, text
 * and attachments, then the highlighted floors, then the first page of replies. On every resume,
 * and on each tap of the host's refresh button, the presenter is asked for both the theme and the
 * chat list. Its answers come back through getThemeAndLight and getChatList, which rebuild the
 * adapters and their click listeners. getChatList also sets the page count that feeds the page
 * picker. Picking any page other than the first, or tapping next, swaps in
 * DiscussOthersMainFragment. A PDF attachment opens from a per-user, per-forum, per-group cache
 * only when both its cache file and a downstatus.edu marker exist. Otherwise it is downloaded,
 * progress reaches the handler, and downOthersSuccess writes the marker.
 */
package com.norbetro.educationapp.Ui.PPT.Discuss;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.lib.WheelView;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnItemSelectedListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.github.ybq.android.spinkit.SpinKitView;
import com.lzy.okgo.model.Progress;
import com.norbetro.educationapp.Adapter.studyAdapter.discuss.DiscussChatAllAdapter;
import com.norbetro.educationapp.Adapter.studyAdapter.discuss.DiscussChatMainTeacherAdapter;
import com.norbetro.educationapp.Adapter.studyAdapter.discuss.DiscussChatMainZanAdapter;
import com.norbetro.educationapp.Application.EducationApplication;
import com.norbetro.educationapp.Base.BaseChatFragment;
import com.norbetro.educationapp.Model.resp.studyResp.discuss.DiscussChatOthersResp;
import com.norbetro.educationapp.Model.resp.studyResp.discuss.DiscussChatThemeResp;
import com.norbetro.educationapp.Presenter.BasePresenter;
import com.norbetro.educationapp.Presenter.discuss.DiscussChatMainPresenter;
import com.norbetro.educationapp.R;
import com.norbetro.educationapp.Ui.PPT.Discuss.View.IDiscussMineView;
import com.norbetro.educationapp.Ui.account.LoginActivity;
import com.norbetro.educationapp.Utils.CleanUtils;
import com.norbetro.educationapp.Utils.SizeUtils;
import com.norbetro.educationapp.Utils.TimeUtils;
import com.norbetro.educationapp.View.Dialog.EducationShowLargePicDialog;
import com.norbetro.educationapp.View.EducationNoScorllLinearVerticalRecyclerView;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.Serializable;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * PPT模块-讨论主题-第一页
 */
public class DiscussFirstMainFragment extends BaseChatFragment implements IDiscussMineView {


    @BindView(R.id.user_head)
    SimpleDraweeView userHead;
    @BindView(R.id.tv_teacher_name)
    TextView tvTeacherName;
    @BindView(R.id.tv_start_date)
    TextView tvStartDate;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.tv_user_content)
    TextView tvUserContent;
    /**
     * Holds the teacher post's attachments; it is hidden when the theme response has no files.
     */
    @BindView(R.id.rv_teacher_file)
    EducationNoScorllLinearVerticalRecyclerView rvTeacherFile;
    /**
     * llZan and rlZan wrap the highlighted floors: both are shown when the floors list is
     * non-empty, and only llZan is hidden when it is empty.
     */
    @BindView(R.id.ll_zan)
    LinearLayout llZan;
    @BindView(R.id.rl_zan)
    RelativeLayout rlZan;
    @BindView(R.id.rv_zan)
    EducationNoScorllLinearVerticalRecyclerView rvZan;
    /**
     * rvAll lists the replies of the current page; rlAll and llChat are shown when the list is
     * non-empty, and llChat is hidden when it is empty.
     */
    @BindView(R.id.rv_all)
    EducationNoScorllLinearVerticalRecyclerView rvAll;
    @BindView(R.id.rl_all)
    RelativeLayout rlAll;
    /**
     * Shows "暂无回复" on white when there are no replies, and is blanked on a light gray background
     * when there are some.
     */
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.ll_chat)
    LinearLayout llChat;
    /**
     * llProgress is shown when a PDF download starts and hidden in downOthersSuccess; tvProgress
     * shows the text written by the handler.
     */
    @BindView(R.id.progress)
    SpinKitView progress;
    @BindView(R.id.tv_progress)
    TextView tvProgress;
    @BindView(R.id.ll_progress)
    RelativeLayout llProgress;
    /**
     * A floating send button, visible only when the host's status is 2. There it can be dragged,
     * and a short tap opens the reply screen.
     */
    @BindView(R.id.rl_send)
    RelativeLayout rlSend;

    /**
     * Zero-based page index. It is restored from saved state or the arguments, 0 means the page
     * this fragment shows, and it is saved again in onSaveInstanceState.
     */
    private int index;
    /**
     * Total page count taken from the last chat list response. It is 0 until getChatList runs, and
     * 0 is displayed as a single page.
     */
    private int pageAll;
    //分页dialog
    private ArrayList<String> PageList = new ArrayList<>();
    Unbinder unbinder;
    private DiscussChatMainPresenter mPresenter;
    /**
     * The holding activity cast in initResource. The fragment must be hosted by a
     * DiscussChatMainBaseActivity, or the cast throws a ClassCastException.
     */
    private DiscussChatMainBaseActivity parentActivity;
    /**
     * Floors from the last theme response; the same list object is handed to the highlighted-floor
     * adapter.
     */
    private List<DiscussChatThemeResp.DataBean.FloorsBean> mLightList = new ArrayList<>();
    private DiscussChatMainZanAdapter mZanAdapter;
    private List<DiscussChatOthersResp.DataBean> mChatList = new ArrayList<>();
    private DiscussChatAllAdapter mChatAdapter;

    private DiscussChatMainTeacherAdapter mTeacherChildAdapter;

    /**
     * Id of the PDF tapped last, written by each of the three PDF tap paths before the cache paths
     * are built from it.
     */
    private String fileid;
    private Progress progressPrecent;

    /**
     * Percent format with at least two decimals, so a progress fraction of 0.4567 prints as
     * 45.67%. It is created in initResource, and the handler depends on it being set.
     */
    private NumberFormat numberFormat = null;

    /**
     * 刷新进度条
     */
    private Handler handler = new Handler() {
        // Runs on the Looper of the thread that builds the fragment. It reacts only to
        // BasePresenter.DOWN_WHAT messages: arg1 0 means the download started, and arg1 1 carries
        // a Serializable Progress under the key "progress". Other arg1 values change nothing, and
        // any exception inside the switch leaves the text unchanged.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == BasePresenter.DOWN_WHAT) {
                try {
                    switch (msg.arg1) {
                        case 0:
                            tvProgress.setText("开始下载...");
                            break;
                        case 1:
                            progressPrecent = (Progress) msg.getData().getSerializable("progress");
                            String downloadLength = Formatter.formatFileSize(getHoldingActivity(), progressPrecent.currentSize);//已下载字节长度
                            String totalLength = Formatter.formatFileSize(getHoldingActivity(), progressPrecent.totalSize);//原始字节长度
                            // Keeps the raw total size and its formatted form in the length and
                            // filelength fields on each progress update.
                            length = progressPrecent.totalSize;
                            filelength = totalLength;
                            String speed = Formatter.formatFileSize(getHoldingActivity(), progressPrecent.speed);//下载速度
                            // With a fraction of 0.5, the first line reads "下载中,请勿退出...50.00%",
                            // followed by the speed as a formatted size per second and the
                            // downloaded size over the total.
                            tvProgress.setText("下载中,请勿退出..." + numberFormat.format(progressPrecent.fraction) + "\n下载速度" + String.format("%s/s", speed) + "\n下载大小" + downloadLength + "/" + totalLength);
                            break;
                    }
                } catch (Exception e) {
                }
            }
        }
    };

    /**
     * StartX and StartY hold the raw point where the touch began and are used to tell a drag from
     * a tap on release; lastX and lastY hold the previous move point for step-by-step dragging.
     */
    private int StartX;
    private int StartY;
    private boolean isclick;
    private int lastX;
    private int lastY;

    /**
     * Page label inside the picker's custom layout. It is assigned in customLayout and rewritten
     * when the wheel moves or an option is confirmed.
     */
    private TextView tv_page_choose;

    /**
     * A new picker is built on every tap of the change-page control.
     */
    private OptionsPickerView pvCustomOptions;

    public DiscussFirstMainFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding must come before initResource, because initResource reads bound views such as
        // rvAll and rlSend.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        if (savedInstanceState != null) {
            index = savedInstanceState.getInt("index", 0);
        } else {
            // On first creation the fragment needs non-null arguments, or getArguments().getInt
            // throws; a missing "index" key defaults to 0.
            index = getArguments().getInt("index", 0);
        }
        initResource();
        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saving the index lets a recreated fragment keep the page it was on instead of falling
        // back to the arguments.
        outState.putInt("index", index);
    }

    /**
     * 分页标记
     */
    private void initpage() {
        // Rebuilds the page labels from pageAll. A count of 3 gives 第1页, 第2页, 第3页, and a count of
        // 0 still gives one label, 第1页, so the picker always has an entry once getChatList has
        // run.
        PageList.clear();
        if (pageAll == 0) {
            for (int i = 0; i < 1; i++) {
                PageList.add("第" + (i + 1) + "页");
            }
        } else {
            for (int i = 0; i < pageAll; i++) {
                PageList.add("第" + (i + 1) + "页");
            }
        }

    }


    /**
     * 初始化资源
     */
    private void initResource() {
        // The presenter receives this fragment as its view, and its responses arrive through the
        // IDiscussMineView methods below.
        mPresenter = new DiscussChatMainPresenter(this);
        parentActivity = (DiscussChatMainBaseActivity) getHoldingActivity();
        numberFormat = NumberFormat.getPercentInstance();
        numberFormat.setMinimumFractionDigits(2);
        // Turns off nested scrolling on both lists, so the fling is left to whatever scrolls
        // around them.
        rvAll.setNestedScrollingEnabled(false);
        rvZan.setNestedScrollingEnabled(false);

        // Only status 2 shows the send button and installs the drag handler; any other status
        // hides it.
        if (parentActivity.getStatus() == 2) {
            rlSend.setVisibility(View.VISIBLE);
            rlSend.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Drags the view by the raw-coordinate difference since the last event and
                    // keeps it inside the screen width and above a band 120dp from the bottom.
                    // Returning true on release consumes the event, so the rl_send click does not
                    // fire after a drag.
                    int action = event.getAction();
                    switch (action) {
                        case MotionEvent.ACTION_DOWN:
                            isclick = false;
                            //记录触摸点坐标
                            lastX = (int) event.getRawX();
                            lastY = (int) event.getRawY();
                            StartX = (int) event.getRawX();
                            StartY = (int) event.getRawY();
                            break;
                        case MotionEvent.ACTION_MOVE:
                            //获取x坐标
                            int dx = (int) event.getRawX() - lastX;
                            int dy = (int) event.getRawY() - lastY;
                            //获取移动后的位置
                            int l = v.getLeft() + dx;
                            int b = v.getBottom() + dy;
                            int r = v.getRight() + dx;
                            int t = v.getTop() + dy;
                            //下面判断移动是否超出屏幕
                            if (l < 0) {
                                l = 0;
                                r = l + v.getWidth();
                            }
                            if (t < 0) {
                                t = 0;
                                b = t + v.getHeight();
                            }
                            if (r > EducationApplication.getScreenWidth()) {
                                r = EducationApplication.getScreenWidth();
                                l = r - v.getWidth();
                            }
                            // The bottom edge may come no closer than 120dp to the screen bottom.
                            if (b > EducationApplication.getScreenHeight() - SizeUtils.dp2px(120)) {
                                b = EducationApplication.getScreenHeight() - SizeUtils.dp2px(120);
                                t = b - v.getHeight();
                            }

                            //设置到新位置
                            v.layout(l, t, r, b);
                            //记录移动后的位置
                            lastX = (int) event.getRawX();
                            lastY = (int) event.getRawY();
                            //更新界面
                            v.invalidate();
                            break;
                        case MotionEvent.ACTION_UP:
                            // a and z are the total displacement since the finger went down. A
                            // release after 30px across and 80px down stays under 100px on both
                            // axes, returns false and lets the click through; 100px or more on
                            // either axis counts as a drag.
                            int a = (int) event.getRawX() - StartX;
                            int z = (int) event.getRawY() - StartY;
                            if (100 > Math.abs(a) && 100 > Math.abs(z)) {
                                isclick = false;
                            } else {
                                //不返回事件
                                isclick = true;
                            }
                            break;

                    }

                    // Down and move always return false here, so the view's own touch handling
                    // still sees the gesture and can report the click.
                    return isclick;
                }
            });
        } else {
            rlSend.setVisibility(View.GONE);
        }
        parentActivity.getIvRefresh().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //刷新
                if (mPresenter != null) {
                    // Refresh repeats the two requests made in onResume, with the same arguments,
                    // so both sections reload together.
                    mPresenter.getThemeAndLight(parentActivity.getForumid(), parentActivity.getGroupid());
                    mPresenter.getChatList(parentActivity.getForumid(), parentActivity.getGroupid(), "1", "20", "1");
                }
            }
        });

        // pageAll is assigned only in getChatList, so on a fresh fragment it is 0 here and the
        // else branch runs.
        if (pageAll == 1) {
            parentActivity.getTvPrevious().setVisibility(View.INVISIBLE);
            parentActivity.getTvNext().setVisibility(View.INVISIBLE);
        } else {
            parentActivity.getTvPrevious().setVisibility(View.INVISIBLE);
            parentActivity.getTvNext().setVisibility(View.VISIBLE);
        }

        // The next button and page control stay hidden until getChatList knows the page count and
        // sets their visibility again.
        parentActivity.getTvNext().setVisibility(View.INVISIBLE);
        parentActivity.getRlChangePage().setVisibility(View.INVISIBLE);

        parentActivity.getTvNext().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // From index 0 a tap makes it 1, so goNext replaces this fragment with the second
                // page.
                index += 1;
                goNext(index);
            }
        });

        parentActivity.getRlChangePage().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker is rebuilt before each show, so it reflects the current PageList and
                // index.
                initCustomOptionPicker();
                //选择页数
                pvCustomOptions.show();
            }
        });

    }


    /**
     * 自定义页数View
     */
    private void initCustomOptionPicker() {//条件选择器初始化，自定义布局
        // Builds a picker with a custom layout whose wheel starts at the current index. Confirming
        // a choice sets index to the zero-based option, rewrites the label and calls goNext;
        // choosing the first page leaves this fragment in place.
        pvCustomOptions = new OptionsPickerView.Builder(getHoldingActivity(), new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                index = options1;
                String tx = PageList.get(options1);
                // Strips the label to its number: 第12页 becomes 12页, then 12, and is shown as 12/N,
                // or 12/1 when pageAll is 0.
                String replace = tx.substring(1, tx.length());
                String s = replace.substring(0, replace.length() - 1);
                if (pageAll == 0) {
                    tv_page_choose.setText(s + "/1");
                } else {
                    tv_page_choose.setText(s + "/" + pageAll);
                }
                goNext(index);
            }
        }).setLayoutRes(R.layout.layout_pick_view, new CustomListener() {

            @Override
            public void customLayout(View v) {
                // The label starts as the one-based current page over the total; with index 0 and
                // 5 pages it shows 1/5.
                tv_page_choose = v.findViewById(R.id.tv_page_choose);
                if (pageAll == 0) {
                    tv_page_choose.setText(index + 1 + "/" + 1);
                } else {
                    tv_page_choose.setText(index + 1 + "/" + pageAll);
                }
                final Button btn_cancel = v.findViewById(R.id.btn_cancel);
                final Button btn_ok = v.findViewById(R.id.btn_ok);
                final WheelView wheelView = v.findViewById(R.id.options1);
                btn_ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // returnData passes the wheel's current item to onOptionsSelect, and the
                        // picker is then dismissed.
                        pvCustomOptions.returnData();
                        pvCustomOptions.dismiss();
                    }
                });

                btn_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pvCustomOptions.dismiss();
                    }
                });
                // The callback's index parameter shadows the field, so the label follows the wheel
                // while the page field changes only on confirm.
                wheelView.setOnItemSelectedListener(new OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(int index) {
                        if (pageAll == 0) {
                            tv_page_choose.setText(index + 1 + "/" + 1);
                        } else {
                            tv_page_choose.setText(index + 1 + "/" + pageAll);
                        }
                    }
                });
            }
        })
                .setTextColorOut(Color.parseColor("#bababa"))
                .setTextColorCenter(getResources().getColor(R.color.text_color_common))
                .setDividerColor(getResources().getColor(R.color.color_white))
                .setLineSpacingMultiplier(1.2f)
                .setOutSideCancelable(true)
                .setSelectOptions(index)
                .isDialog(false)
                .build();

        // The items come from PageList, which is filled only by getChatList; before any chat
        // response the wheel has no entries.
        pvCustomOptions.setPicker(PageList);//添加数据
    }


    /**
     * 页数改变
     *
     * @param position
     */
    private void goNext(int position) {
        // Position 0 is the page this fragment shows, so nothing changes. Any other position
        // creates DiscussOthersMainFragment with that index in its arguments and hands it to
        // removeAndAddFragment.
        if (position == 0) {
            return;
        } else {
            DiscussOthersMainFragment mFragment = new DiscussOthersMainFragment();
            Bundle args = new Bundle();
            args.putInt("index", position);
            mFragment.setArguments(args);
            removeAndAddFragment(mFragment);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Reloads the theme and the first page on every resume, so returning from the reply or
        // feed screens shows current data.
        if (mPresenter != null) {
            mPresenter.getThemeAndLight(parentActivity.getForumid(), parentActivity.getGroupid());
            mPresenter.getChatList(parentActivity.getForumid(), parentActivity.getGroupid(), "1", "20", "1");
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_discuss_first_main;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after super releases the ButterKnife views tied to this view hierarchy.
        unbinder.unbind();
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @OnClick(R.id.rl_send)
    public void onViewClicked() {
        // Opens the reply composer for the host's forum and group.
        Intent intent = new Intent(getHoldingActivity(), DiscussSendReplayActivity.class);
        intent.putExtra("groupid", parentActivity.getGroupid());
        intent.putExtra("forumid", parentActivity.getForumid());
        startActivity(intent);

    }

    @Override
    public void showProgress() {
        // Dialogs are skipped once the holding activity is finishing.
        if (!getHoldingActivity().isFinishing()) {
            showProgressDialog();
        }
    }

    @Override
    public void hideProgress() {
        if (!getHoldingActivity().isFinishing()) {
            hideProgressDialog();
        }
    }

    @Override
    public void showMsg(String msg) {
        showToast(msg);
    }

    @Override
    public void goLogin() {
        // Clears the stored user and its info, shows a toast and starts LoginActivity with
        // CLEAR_TASK and NEW_TASK, so login replaces the whole task. Any exception along the way
        // is ignored.
        try {
            EducationApplication.clearUser();
            EducationApplication.getUserInfo().clearUserInfo();
            showToast("登录信息过期，请重新登录。");
            Intent intent = new Intent(getHoldingActivity(), LoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (Exception e) {

        }
    }

    @Override
    public void getThemeAndLight(DiscussChatThemeResp resp) {
        // Clears the previous floors list before replacing the reference. The old list may still
        // belong to the previous adapter, which is empty from then on until it is replaced below.
        if (mLightList != null) {
            mLightList.clear();
        }
        mLightList = resp.getData().getFloors();
        //设置头像
        userHead.setImageURI(resp.getData().getForuminfo().getAvatar());
        //老师名字
        tvTeacherName.setText(resp.getData().getForuminfo().getTeachername());
        //开启讨论时间
        tvStartDate.setText(resp.getData().getForuminfo().getCreatetime());
        // The tips line is made visible on every theme response.
        tvTips.setVisibility(View.VISIBLE);
        //讨论内容
        if (resp.getData().getForuminfo().getForumcontent() != null && !TextUtils.isEmpty(resp.getData().getForuminfo().getForumcontent())) {
            tvUserContent.setText(resp.getData().getForuminfo().getForumcontent());
        } else {
            tvUserContent.setVisibility(View.GONE);
        }

        // The teacher file list is filled only when files is non-null and non-empty; otherwise the
        // list is hidden.
        if (resp.getData().getForuminfo().getFiles() != null && !resp.getData().getForuminfo().getFiles().isEmpty()) {
            // The teacher file adapter and its click listener are rebuilt on every response that
            // has files, so positions always index the latest files.
            {
                mTeacherChildAdapter = new DiscussChatMainTeacherAdapter(resp.getData().getForuminfo().getFiles(), getHoldingActivity());
                rvTeacherFile.setAdapter(mTeacherChildAdapter);
                mTeacherChildAdapter.notifyDataSetChanged();

                // Handles taps by file type: 1 and 2 open the large picture dialog, 3 sets the gif
                // click flag and redraws, and 4 opens or downloads the PDF. Any other type does
                // nothing.
                mTeacherChildAdapter.setmItemClick(new DiscussChatMainTeacherAdapter.itemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        switch (resp.getData().getForuminfo().getFiles().get(position).getFiletype()) {
                            case 1://图片
                                new EducationShowLargePicDialog(getHoldingActivity(), getHoldingActivity(), resp.getData().getForuminfo().getFiles().get(position).getFileurl(), null).show();
                                break;
                            case 2:
                                new EducationShowLargePicDialog(getHoldingActivity(), getHoldingActivity(), resp.getData().getForuminfo().getFiles().get(position).getFileurl(), null).show();
                                break;
                            case 3://gif动态
                                // The flag is stored on the response's file object, which the
                                // adapter was built from, so the redraw picks it up.
                                resp.getData().getForuminfo().getFiles().get(position).setIsgifclick(1);
                                mTeacherChildAdapter.notifyDataSetChanged();
                                break;
                            case 4://pdf
                                fileid = resp.getData().getForuminfo().getFiles().get(position).getFileid();
                                // The cache folder is external storage/EDU/Discuss/<user
                                // id>/<forumid>/<groupid>/<fileid>, giving each user, forum, group
                                // and file its own folder.
                                File cacheFile = new File(Environment.getExternalStorageDirectory().getPath() + "/EDU/Discuss/" + EducationApplication.getUserInfo().getUSER_ID() + "/" + parentActivity.getForumid() + "/" + parentActivity.getGroupid() + "/" + fileid);
                                // Nothing happens when the folder is missing and mkdirs fails.
                                if (cacheFile.exists() || cacheFile.mkdirs()) {
                                    //文件夹创建成功  判断文件及文件夹个数
                                    File file1 = new File(Environment.getExternalStorageDirectory().getPath() + "/EDU/Discuss/" + EducationApplication.getUserInfo().getUSER_ID() + "/" + parentActivity.getForumid() + "/" + parentActivity.getGroupid() + "/" + fileid + "/" + fileid + "_" + EducationApplication.getUserInfo().getUSER_ID() + ".cache");
                                    // The cached PDF is <fileid>_<user id>.cache in that folder;
                                    // downstatus.edu beside it is the marker written by wiriteFile
                                    // after a finished download.
                                    File file2 = new File(Environment.getExternalStorageDirectory().getPath() + "/EDU/Discuss/" + EducationApplication.getUserInfo().getUSER_ID() + "/" + parentActivity.getForumid() + "/" + parentActivity.getGroupid() + "/" + fileid + "/", "downstatus.edu");
                                    // Only a cache file that has its marker next to it opens
                                    // directly in DiscussPdfActivity.
                                    if (file1.exists() && file1.isFile() && file2.exists() && file2.isFile()) {
                                        Intent intent = new Intent(getHoldingActivity(), DiscussPdfActivity.class);
                                        intent.putExtra("path", file1.getPath());
                                        startActivity(intent);
                                    } else {
                                        // A cache file without a marker is handed to
                                        // CleanUtils.cleanCustomCache before downloading again.
                                        if (file1.exists() && file1.isFile()) {
                                            CleanUtils.cleanCustomCache(file1.getPath());
                                        }
                                        llProgress.setVisibility(View.VISIBLE);
                                        // The download gets the file URL, the cache folder, the
                                        // cache file name and the handler for progress. Its finish
                                        // is expected through downOthersSuccess, which writes the
                                        // marker and opens the viewer.
                                        mPresenter.downLoad(resp.getData().getForuminfo().getFiles().get(position).getFileurl(), cacheFile.getPath(), resp.getData().getForuminfo().getFiles().get(position).getFileid() + "_" + EducationApplication.getUserInfo().getUSER_ID() + ".cache", handler);
                                    }
                                }
                                break;
                        }
                    }
                });
            }
        } else {
            rvTeacherFile.setVisibility(View.GONE);
        }
        //点赞回复
        if (mLightList != null && !mLightList.isEmpty()) {
            rlZan.setVisibility(View.VISIBLE);
            llZan.setVisibility(View.VISIBLE);
            // The adapter gets the response floors, the same list as mLightList, plus the host
            // status.
            mZanAdapter = new DiscussChatMainZanAdapter(resp.getData().getFloors(), getHoldingActivity(), parentActivity.getStatus());
            rvZan.setAdapter(mZanAdapter);
            mZanAdapter.notifyDataSetChanged();
            mZanAdapter.setmListener(new DiscussChatMainZanAdapter.itemListener() {
                @Override
                public void replay(int position) {//跳转回复
                    Intent intent = new Intent(getHoldingActivity(), DiscussFeedActivity.class);
                    // Floor and name are prefixed with an empty string to turn them into String
                    // extras.
                    intent.putExtra("floor", "" + mZanAdapter.getData().get(position).getFloor());
                    intent.putExtra("name", "" + mZanAdapter.getData().get(position).getUsername());
                    intent.putExtra("content", mZanAdapter.getData().get(position).getContent());
                    // The file list is put as a Serializable, so its runtime list class must
                    // implement Serializable.
                    intent.putExtra("file", (Serializable) mZanAdapter.getData().get(position).getFiles());
                    intent.putExtra("userhead", mZanAdapter.getData().get(position).getAvatar());
                    intent.putExtra("createtime", mZanAdapter.getData().get(position).getCreatetime());
                    intent.putExtra("forumid", parentActivity.getForumid());
                    intent.putExtra("groupid", parentActivity.getGroupid());
                    intent.putExtra("referdetailid", mZanAdapter.getData().get(position).getDetailid());
                    startActivity(intent);
                }

                @Override
                public void showGif(String picUrl) {

                }

                @Override
                public void showPic(String picUrl) {
                    new EducationShowLargePicDialog(getHoldingActivity(), getHoldingActivity(), picUrl, null).show();
                }

                @Override
                public void showPdf(int position, int posicion) {
                    // position selects the floor and posicion the file within it; the cache check
                    // and download follow the teacher-file PDF path.
                    fileid = mZanAdapter.getData().get(position).getFiles().get(posicion).getFileid();
                    File cacheFile = new File(Environment.getExternalStorageDirectory().getPath() + "/EDU/Discuss/" + EducationApplication.getUserInfo().getUSER_ID() + "/" + parentActivity.getForumid() + "/" + parentActivity.getGroupid() + "/" + fileid);
                    if (cacheFile.exists() || cacheFile.mkdirs()) {
                        //文件夹创建成功  判断文件及文件夹个数
                        File file1 = new File(Environment.getExternalStorageDirectory().getPath() + "/EDU/Discuss/" + EducationApplication.getUserInfo().getUSER_ID() + "/" + parentActivity.getForumid() + "/" + parentActivity.getGroupid() + "/" + fileid + "/" + fileid + "_" + EducationApplication.getUserInfo().getUSER_ID() + ".cache");
                        File file2 = new File(Environment.getExternalStorageDirectory().getPath() + "/EDU/Discuss/" + EducationApplication.getUserInfo().getUSER_ID() + "/" + parentActivity.getForumid() + "/" + parentActivity.getGroupid() + "/" + fileid + "/", "downstatus.edu");
                        if (file1.exists() && file1.isFile() && file2.exists() && file2.isFile()) {
                            Intent intent = new Intent(getHoldingActivity(), DiscussPdfActivity.class);
                            intent.putExtra("path", file1.getPath());
                            startActivity(intent);
                        } else {
                            if (file1.exists() && file1.isFile()) {
                                CleanUtils.cleanCustomCache(file1.getPath());
                            }
                            llProgress.setVisibility(View.VISIBLE);
                            // The URL and file id are read from the response floors, the list the
                            // adapter was built from.
                            mPresenter.downLoad(resp.getData().getFloors().get(position).getFiles().get(posicion).getFileurl(), cacheFile.getPath(), resp.getData().getFloors().get(position).getFiles().get(posicion).getFileid() + "_" + EducationApplication.getUserInfo().getUSER_ID() + ".cache", handler);
                        }
                    }
                }

                @Override
                public void showQuoteMessage(int position) {
                    // Opens the floor's quoted post, its referdetail, with the forum and group
                    // ids.
                    Intent intent = new Intent(getHoldingActivity(), DiscussQuoteAllActivity.class);
                    intent.putExtra("userhead", mZanAdapter.getData().get(position).getReferdetail().getAvatar());
                    intent.putExtra("username", mZanAdapter.getData().get(position).getReferdetail().getUsername());
                    intent.putExtra("createtime", mZanAdapter.getData().get(position).getReferdetail().getCreatetime());
                    intent.putExtra("content", mZanAdapter.getData().get(position).getReferdetail().getContent());
                    intent.putExtra("file", (Serializable) mZanAdapter.getData().get(position).getReferdetail().getFiles());
                    intent.putExtra("forumid", parentActivity.getForumid());
                    intent.putExtra("groupid", parentActivity.getGroupid());
                    startActivity(intent);
                }
            });
        } else {
            // Only llZan is hidden when there are no floors.
            llZan.setVisibility(View.GONE);

        }
    }

    @Override
    public void getChatList(DiscussChatOthersResp resp) {
        //回复列表
        parentActivity.setPageAll(resp.getTotalpage());
        pageAll = parentActivity.getPageAll();
        // initpage must follow the pageAll update, or the picker would list the old page count.
        initpage();

        // The label always starts at 1 because this fragment is the first page. With 3 pages and
        // index 0, next stays visible; with 1 page, index 0 equals pageAll minus 1 and next is
        // hidden.
        if (pageAll == 0) {
            parentActivity.getTvChangePage().setText("1" + "/" + "1");
            parentActivity.getTvNext().setVisibility(View.INVISIBLE);
        } else {
            parentActivity.getTvChangePage().setText("1" + "/" + pageAll);
            if (index == pageAll - 1) {
                parentActivity.getTvNext().setVisibility(View.INVISIBLE);
            } else {
                parentActivity.getTvNext().setVisibility(View.VISIBLE);
            }
        }

        // The page control appears once a page count is known.
        parentActivity.getRlChangePage().setVisibility(View.VISIBLE);

        // Clearing before reassignment empties the list the previous reply adapter holds.
        if (mChatList != null) {
            mChatList.clear();
        }
        mChatList = resp.getData();
        if (mChatList != null && !mChatList.isEmpty()) {
            rlAll.setVisibility(View.VISIBLE);
            tvNoData.setText("");
            tvNoData.setBackgroundColor(getResources().getColor(R.color.color_gray_light));
            llChat.setVisibility(View.VISIBLE);
            // A new reply adapter and listener are built on each non-empty response, so positions
            // always index the latest replies.
            mChatAdapter = new DiscussChatAllAdapter(mChatList, getHoldingActivity(), parentActivity.getStatus());
            rvAll.setAdapter(mChatAdapter);
            mChatAdapter.notifyDataSetChanged();

            // Mirrors the highlighted-floor listener but reads every item from the reply adapter's
            // data.
            mChatAdapter.setmListener(new DiscussChatAllAdapter.itemListener() {
                @Override
                public void replay(int position) {//跳转回复
                    Intent intent = new Intent(getHoldingActivity(), DiscussFeedActivity.class);
                    intent.putExtra("floor", "" + mChatAdapter.getData().get(position).getFloor());
                    intent.putExtra("name", "" + mChatAdapter.getData().get(position).getUsername());
                    intent.putExtra("content", mChatAdapter.getData().get(position).getContent());
                    intent.putExtra("file", (Serializable) mChatAdapter.getData().get(position).getFiles());
                    intent.putExtra("userhead", mChatAdapter.getData().get(position).getAvatar());
                    intent.putExtra("createtime", mChatAdapter.getData().get(position).getCreatetime());
                    intent.putExtra("forumid", parentActivity.getForumid());
                    intent.putExtra("groupid", parentActivity.getGroupid());
                    intent.putExtra("referdetailid", mChatAdapter.getData().get(position).getDetailid());
                    startActivity(intent);
                }

                @Override
                public void showGif(String picUrl) {
                }

                @Override
                public void showPic(String picUrl) {
                    new EducationShowLargePicDialog(getHoldingActivity(), getHoldingActivity(), picUrl, null).show();
                }

                @Override
                public void showPdf(int position, int posicion) {
                    // Same cache-then-download flow as the other PDF taps, with the file picked by
                    // reply and file index.
                    fileid = mChatAdapter.getData().get(position).getFiles().get(posicion).getFileid();
                    File cacheFile = new File(Environment.getExternalStorageDirectory().getPath() + "/EDU/Discuss/" + EducationApplication.getUserInfo().getUSER_ID() + "/" + parentActivity.getForumid() + "/" + parentActivity.getGroupid() + "/" + fileid);
                    if (cacheFile.exists() || cacheFile.mkdirs()) {
                        //文件夹创建成功  判断文件及文件夹个数
                        File file1 = new File(Environment.getExternalStorageDirectory().getPath() + "/EDU/Discuss/" + EducationApplication.getUserInfo().getUSER_ID() + "/" + parentActivity.getForumid() + "/" + parentActivity.getGroupid() + "/" + fileid + "/" + fileid + "_" + EducationApplication.getUserInfo().getUSER_ID() + ".cache");
                        File file2 = new File(Environment.getExternalStorageDirectory().getPath() + "/EDU/Discuss/" + EducationApplication.getUserInfo().getUSER_ID() + "/" + parentActivity.getForumid() + "/" + parentActivity.getGroupid() + "/" + fileid + "/", "downstatus.edu");
                        if (file1.exists() && file1.isFile() && file2.exists() && file2.isFile()) {
                            Intent intent = new Intent(getHoldingActivity(), DiscussPdfActivity.class);
                            intent.putExtra("path", file1.getPath());
                            startActivity(intent);
                        } else {
                            if (file1.exists() && file1.isFile()) {
                                CleanUtils.cleanCustomCache(file1.getPath());
                            }
                            llProgress.setVisibility(View.VISIBLE);
                            mPresenter.downLoad(mChatAdapter.getData().get(position).getFiles().get(posicion).getFileurl(), cacheFile.getPath(), mChatAdapter.getData().get(position).getFiles().get(posicion).getFileid() + "_" + EducationApplication.getUserInfo().getUSER_ID() + ".cache", handler);
                        }
                    }
                }

                @Override
                public void showQuoteMessage(int position) {
                    Intent intent = new Intent(getHoldingActivity(), DiscussQuoteAllActivity.class);
                    intent.putExtra("userhead", mChatAdapter.getData().get(position).getReferdetail().getAvatar());
                    intent.putExtra("username", mChatAdapter.getData().get(position).getReferdetail().getUsername());
                    intent.putExtra("createtime", mChatAdapter.getData().get(position).getReferdetail().getCreatetime());
                    intent.putExtra("content", mChatAdapter.getData().get(position).getReferdetail().getContent());
                    intent.putExtra("file", (Serializable) mChatAdapter.getData().get(position).getReferdetail().getFiles());
                    intent.putExtra("forumid", parentActivity.getForumid());
                    intent.putExtra("groupid", parentActivity.getGroupid());
                    startActivity(intent);
                }
            });

        } else {
            // An empty or null reply list hides the list and shows the no-replies text on white.
            llChat.setVisibility(View.GONE);
            tvNoData.setText("暂无回复");
            tvNoData.setBackgroundColor(getResources().getColor(R.color.color_white));
        }
    }

    /**
     * Total size from the latest progress message, raw and formatted, set by the handler.
     */
    private long length;
    private String filelength;

    @Override
    public void downOthersSuccess(String filePath) {
        // Hides the progress overlay before writing the marker and opening the viewer.
        llProgress.setVisibility(View.GONE);
        // The marker goes into the folder of the downloaded file. It is written before the viewer
        // opens, so the next tap reads the file from cache.
        wiriteFile(new File(filePath).getParent());
        Intent intent = new Intent(getHoldingActivity(), DiscussPdfActivity.class);
        intent.putExtra("path", filePath);
        startActivity(intent);
    }

    /**
     * 写入文件中
     *
     * @param path
     */
    private void wiriteFile(String path) {
        // Writes downstatus.edu in the given folder in append mode, adding one writeUTF timestamp
        // (a two-byte length plus modified UTF-8 text) per finished download. The PDF checks test
        // only whether the file exists, not what it contains. IOExceptions print a stack trace and
        // other exceptions are ignored.
        File files = new File(path, "downstatus.edu");
        DataOutputStream outputStream = null;
        try {
            outputStream = new DataOutputStream(new FileOutputStream(files, true));
            outputStream.writeUTF(TimeUtils.date2String(new Date()));
            outputStream.flush();
            outputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {

        } finally {
            // Runs even when the try block already closed the stream, so flush and close may run a
            // second time.
            if (outputStream != null) {
                try {
                    outputStream.flush();
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
