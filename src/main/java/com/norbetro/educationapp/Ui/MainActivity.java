/*
 * Hosts three main tabs in a view pager driven by a bottom radio group, keeping the pager page and
 * the checked radio button in step in both directions. Checking a button switches the page without
 * animation, recolors the status bar and records a usage event; selecting a page checks the
 * matching button. A launch or new intent with a non-empty pushState extra jumps to the study tab
 * and records the requested sub-tab in whichTab. The activity also checks the user's auth status
 * on create, briefly shows the title bar when the network is not wifi, needs a double back press
 * to exit, and forwards activity results to the pager's current fragment.
 */
package com.norbetro.educationapp.Ui;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norbetro.educationapp.Adapter.CommonViewPagerAdapter;
import com.norbetro.educationapp.Application.EducationApplication;
import com.norbetro.educationapp.Base.BaseFragment;
import com.norbetro.educationapp.Base.BaseFragmentActivity;
import com.norbetro.educationapp.Dialog.DialogFactory;
import com.norbetro.educationapp.Model.resp.classResp.ClassListResp;
import com.norbetro.educationapp.Presenter.CommonPresenter;
import com.norbetro.educationapp.R;
import com.norbetro.educationapp.UMService;
import com.norbetro.educationapp.Utils.PrintUtils;
import com.norbetro.educationapp.Utils.ScreenUtils;
import com.norbetro.educationapp.Utils.SizeUtils;
import com.norbetro.educationapp.View.EducationNoScorllViewPager;

import java.util.LinkedList;

public class MainActivity extends BaseFragmentActivity {
    @BindView(R.id.vp_tab)
    EducationNoScorllViewPager vpTab;
    @BindView(R.id.rb_home)
    RadioButton rbHome;
    @BindView(R.id.rb_study)
    RadioButton rbStudy;
    @BindView(R.id.rb_user)
    RadioButton rbUser;
    @BindView(R.id.rg_tab)
    RadioGroup rgTab;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    private CommonViewPagerAdapter adapter;
    /**
     * Time of the last back press that showed the exit hint; starting at 0 makes the first press
     * always just show the hint.
     */
    private long firstTime = 0;
    /**
     * Sub-tab requested for the study page, 1 by default; set by jumpToStudy or setWhichTab and
     * read back through getWhichTab.
     */
    private int whichTab = 1;
    private String classid = "";

    public int getWhichTab() {
        return whichTab;
    }

    public void setWhichTab(int whichTab) {
        this.whichTab = whichTab;
    }

    public LinkedList<ClassListResp.DataBean> getClassList() {
        return classList;
    }

    public void setClassList(LinkedList<ClassListResp.DataBean> classList) {
        this.classList = classList;
    }

    public String getClassid() {
        return classid;
    }

    public void setClassid(String classid) {
        this.classid = classid;
    }

    /**
     * Shared class list, empty at first; setClassList replaces the reference rather than copying
     * the list.
     */
    private LinkedList<ClassListResp.DataBean> classList = new LinkedList<>();

    /**
     * Returns no start fragment; the tab content comes from the pager adapter set up in onCreate.
     */
    @Override
    protected BaseFragment getFirstFragment() {
        return null;
    }

    private CommonPresenter mPresenter;
    private String pushState = "";
    private String pushTab = "";

    @Override
    protected void onStart() {
        super.onStart();
        PrintUtils.E("主页onStart" + this.getClass().toString());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // bind must run after setContentView so the @BindView fields are filled before
        // changeImageSize and the listeners below use them.
        ButterKnife.bind(this);
        changeImageSize();
        PrintUtils.E("主页oncreate" + this.getClass().toString());
        mPresenter = new CommonPresenter();
        adapter = new CommonViewPagerAdapter(getSupportFragmentManager());
        vpTab.setAdapter(adapter);
        // Keeps pages up to three positions from the current one alive, so switching among
        // positions 0 to 2 does not destroy any of them as pages.
        vpTab.setOffscreenPageLimit(3);
        vpTab.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Swipes and setCurrentItem calls land here; checking the matching button keeps
                // the bottom bar in step, and positions past 2 are ignored.
                switch (position) {
                    case 0:
                        rgTab.check(R.id.rb_home);
                        break;
                    case 1:
                        rgTab.check(R.id.rb_study);
                        break;
                    case 2:
                        rgTab.check(R.id.rb_user);
                        break;
                    default:
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        rgTab.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Checking a button moves the pager with smooth scrolling off. When this follows
                // onPageSelected the page is already current, so setCurrentItem changes nothing
                // and the two listeners do not loop.
                switch (checkedId) {
                    case R.id.rb_home:
                        vpTab.setCurrentItem(0, false);
                        ScreenUtils.setWindowStatusBarColor(MainActivity.this, R.color.color_white);
                        UMService.functionStats(MainActivity.this, "home_home_page");
                        break;
                    case R.id.rb_study:
                        vpTab.setCurrentItem(1, false);
                        ScreenUtils.setWindowStatusBarColor(MainActivity.this, R.color.color_white);
                        UMService.functionStats(MainActivity.this, "home_study_page");
                        break;
                    case R.id.rb_user:
                        vpTab.setCurrentItem(2, false);
                        ScreenUtils.setWindowStatusBarColor(MainActivity.this, R.color.color_status_bar_mine);
                        UMService.functionStats(MainActivity.this, "home_user_page");
                        break;
                }
            }
        });

        // Fade-in and fade-out for llTitle, each 1000 ms, created once here and reused on every
        // onNetChange.
        mShowBottomAction = new AlphaAnimation(0.0f, 1.0f);
        mShowBottomAction.setDuration(1000);

        mHiddenBottomAction = new AlphaAnimation(1.0f, 0);
        mHiddenBottomAction.setDuration(1000);

        mPresenter.updateEquipment();

        // Only a non-empty pushState triggers a jump, and whichtab then picks the study sub-tab:
        // "2" gives jumpToStudy(2), a value Integer.valueOf cannot parse lands in the catch and
        // falls back to 1, and an empty whichtab leaves the current tab alone.
        pushState = getIntent().getStringExtra("pushState");
        pushTab = getIntent().getStringExtra("whichtab");
        if (!TextUtils.isEmpty(pushState)) {
            try {
                if (!TextUtils.isEmpty(pushTab)) {
                    jumpToStudy(Integer.valueOf(pushTab));
                }
            } catch (Exception e) {
                jumpToStudy(1);
            }
        }

        //认证
        checkAuth();
    }

    private void checkAuth() {
        // Any USER_AUTH value other than 2 shows the auth dialog, checked on each create of this
        // activity.
        if (EducationApplication.getUserInfo().getUSER_AUTH() != 2) {
            //没有认证
            DialogFactory.showUserAuthDialog(this);
        }
    }

    /**
     * Records the sub-tab, then checks the study button, whose listener moves the pager to
     * position 1. If study is already checked, RadioGroup.check does nothing, so only whichTab
     * changes.
     */
    public void jumpToStudy(int tab) {
        whichTab = tab;
        rgTab.check(R.id.rb_study);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return this intent instead of the one that first started the
        // activity; its extras are then handled as in onCreate.
        setIntent(intent);
        pushState = getIntent().getStringExtra("pushState");
        pushTab = getIntent().getStringExtra("whichtab");

        if (!TextUtils.isEmpty(pushState)) {
            try {
                if (!TextUtils.isEmpty(pushTab)) {
                    jumpToStudy(Integer.valueOf(pushTab));
                }
            } catch (Exception e) {
                jumpToStudy(1);
            }
        }
    }

    private AlphaAnimation mShowBottomAction;
    private AlphaAnimation mHiddenBottomAction;

    @Override
    public void onNetChange(boolean wifi) {
        super.onNetChange(wifi);
        // Runs only when the network is not wifi: the title fades in over 1000 ms and, 5000 ms
        // later, fades out and is hidden. A change to wifi leaves the title as it is.
        if (!wifi) {
            llTitle.startAnimation(mShowBottomAction);
            llTitle.setVisibility(View.VISIBLE);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    llTitle.startAnimation(mHiddenBottomAction);
                    llTitle.setVisibility(View.GONE);
                }
            }, 5000);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Two back presses within 2000 ms exit. For example, a press at 10000 ms with
            // firstTime 0 only shows the hint and sets firstTime to 10000; a second press at 11500
            // ms gives 1500, not over 2000, so the activity finishes and the process exits.
            if (System.currentTimeMillis() - firstTime > 2000) {
                //如果两次按键时间间隔大于2000毫秒，则不退出
                Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                firstTime = System.currentTimeMillis();//更新firstTime
            } else {//否则退出程序
                finish();
                System.exit(0);
            }
            // The back key-down is consumed in both branches, so the default back handling never
            // runs for it.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void changeImageSize() {
        Drawable drawable1 = getResources().getDrawable(
                R.drawable.seletor_home_bottom_tab_home_new);
        // setCompoundDrawables uses the bounds already set on a drawable, so each icon is sized to
        // 30 by 30 dp before it is placed above its button text.
        drawable1.setBounds(0, 0, SizeUtils.dp2px(30), SizeUtils.dp2px(30));
        rbHome.setCompoundDrawables(null, drawable1, null, null);
        Drawable drawable2 = getResources().getDrawable(
                R.drawable.seletor_home_bottom_tab_study_new);
        drawable2.setBounds(0, 0, SizeUtils.dp2px(30), SizeUtils.dp2px(30));
        rbStudy.setCompoundDrawables(null, drawable2, null, null);
        Drawable drawable3 = getResources().getDrawable(
                R.drawable.seletor_home_bottom_tab_user_new);
        drawable3.setBounds(0, 0, SizeUtils.dp2px(30), SizeUtils.dp2px(30));
        rbUser.setCompoundDrawables(null, drawable3, null, null);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Stats start here and end in onPause, so each resume is paired with one pause.
        UMService.statsStartInFragmentActivity(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        UMService.statsEndInFragmentActivity(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            PrintUtils.E("resultCode=" + resultCode);
            PrintUtils.E("requestCode=" + requestCode);
            // The result goes to whichever fragment the adapter marks as current; any exception on
            // the way, such as no current fragment yet, is logged and the result is dropped.
            adapter.currentFragment.onActivityResult(requestCode, resultCode, data);
        } catch (Exception e) {
            Log.e("MainActivity", "onActivityResult could not reach the current fragment", e);
        }
    }
}
