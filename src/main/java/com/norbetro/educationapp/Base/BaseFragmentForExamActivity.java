/*
 * Hosts exam question fragments in one container, framed by a title bar and a bottom bar, and
 * records each change on the fragment back stack. onCreate sets the layout and binds the views.
 * Only when the fragment manager holds no fragments does it add the subclass's first fragment, so
 * a recreated activity keeps its restored fragments. Navigation either replaces the container's
 * fragment or hides it and adds a new one on top. removeFragment pops entries until one is left,
 * then finishes the activity. The back key goes to a registered listener, and a lost network
 * connection shows a banner for five seconds.
 */
package com.norbetro.educationapp.Base;

import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norbetro.educationapp.R;

import java.util.List;

public abstract class BaseFragmentForExamActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack; // 返回键
    @BindView(R.id.btn_back)
    Button btnBack; // 返回键
    @BindView(R.id.tv_title_main)
    TextView tvTitleMain; // 标题
    @BindView(R.id.iv_right_scan)
    ImageView ivRightScan; // 右边扫描键
    @BindView(R.id.btn_title_any_event)
    Button btnTitleAnyEvent;

    @BindView(R.id.rl_title)
    RelativeLayout rlTitle; // 布局的标题

    /**
     * Holds the question fragments; its id is the one getFragmentContentId returns for every
     * transaction below.
     */
    @BindView(R.id.exam_fragment_container)
    RelativeLayout examFragmentContainer;

    @BindView(R.id.tv_previous)
    TextView tvPrevious;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.tv_count_down)
    TextView tvCountDown;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    /**
     * Used as the network-loss banner: onNetChange shows it and hides it again five seconds later.
     */
    @BindView(R.id.ll_title)
    LinearLayout llTitle;

    public ImageView getIvBack() {
        return ivBack;
    }

    public void setIvBack(ImageView ivBack) {
        this.ivBack = ivBack;
    }

    public Button getBtnBack() {
        return btnBack;
    }

    public void setBtnBack(Button btnBack) {
        this.btnBack = btnBack;
    }

    public TextView getTvTitleMain() {
        return tvTitleMain;
    }

    public void setTvTitleMain(TextView tvTitleMain) {
        this.tvTitleMain = tvTitleMain;
    }

    public ImageView getIvRightScan() {
        return ivRightScan;
    }

    public void setIvRightScan(ImageView ivRightScan) {
        this.ivRightScan = ivRightScan;
    }

    public Button getBtnTitleAnyEvent() {
        return btnTitleAnyEvent;
    }

    public void setBtnTitleAnyEvent(Button btnTitleAnyEvent) {
        this.btnTitleAnyEvent = btnTitleAnyEvent;
    }

    public RelativeLayout getRlTitle() {
        return rlTitle;
    }

    public void setRlTitle(RelativeLayout rlTitle) {
        this.rlTitle = rlTitle;
    }

    public RelativeLayout getExamFragmentContainer() {
        return examFragmentContainer;
    }

    public void setExamFragmentContainer(RelativeLayout examFragmentContainer) {
        this.examFragmentContainer = examFragmentContainer;
    }

    public TextView getTvPrevious() {
        return tvPrevious;
    }

    public void setTvPrevious(TextView tvPrevious) {
        this.tvPrevious = tvPrevious;
    }

    public TextView getTvNext() {
        return tvNext;
    }

    public void setTvNext(TextView tvNext) {
        this.tvNext = tvNext;
    }

    public TextView getTvCountDown() {
        return tvCountDown;
    }

    public void setTvCountDown(TextView tvCountDown) {
        this.tvCountDown = tvCountDown;
    }

    public RelativeLayout getRlBottom() {
        return rlBottom;
    }

    public void setRlBottom(RelativeLayout rlBottom) {
        this.rlBottom = rlBottom;
    }

    public OnKeyDownListener getOnKeyDownListener() {
        return onKeyDownListener;
    }

    /**
     * Fade-in and fade-out for the banner, created by initAnimation at the end of onCreate;
     * onNetChange relies on onCreate having run first.
     */
    private AlphaAnimation mShowBottomAction;
    private AlphaAnimation mHiddenBottomAction;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because binding looks up every @BindView
        // id inside it.
        setContentView(getContentViewId());
        ButterKnife.bind(this);
        // After a configuration change the fragment manager restores its fragments, so the list is
        // non-empty and the first fragment is not added a second time.
        List<Fragment> list = getSupportFragmentManager().getFragments();
        // 第一次运行添加一个Fragment
        if (list == null || list.size() == 0) {
            // If the subclass returns null, the container stays empty.
            BaseQuestionFragment fragment = getFirstFragment();
            if (fragment != null) {
                addFragment(fragment);
            }
        }
        initAnimation();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always consumed, so with no listener it does nothing; the listener decides
        // whether to step back a question or leave.
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            if (onKeyDownListener != null) {
                onKeyDownListener.onActivityKeyBack();
            }
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    public void setToolBarVisible(boolean bool) {
    }

    /**
     * Replaces whatever the container shows and records a back stack entry named by the fragment's
     * simple class name, which is also its tag, so two fragments of one class share a tag.
     * commitAllowingStateLoss lets this run even after the activity's state has been saved, but
     * the change is then absent from that saved state.
     */
    public void addFragment(BaseQuestionFragment fragment) {
        if (fragment != null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(getFragmentContentId(),
                            fragment,
                            fragment.getClass().getSimpleName())
                    .addToBackStack(fragment.getClass().getSimpleName())
                    .commitAllowingStateLoss();
        }
    }

    /**
     * Keeps the current fragment alive but hidden and adds the new one over it in the same
     * container. Popping this unnamed entry removes the new fragment and shows the hidden one
     * again. It uses plain commit, which the fragment library rejects once state has been saved.
     */
    public void hideAndAddFragment(BaseQuestionFragment fragment) {
        if (fragment != null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            Fragment hideFragment = fragmentManager.findFragmentById(getFragmentContentId());
            if (hideFragment != null) {
                fragmentTransaction.hide(hideFragment);
            }
            fragmentTransaction.add(getFragmentContentId(), fragment);
            fragmentTransaction.addToBackStack(null);
            fragmentTransaction.commit();
        }
    }

    public void removeAndAddFragment(BaseQuestionFragment fragment) {
        // popBackStack only queues the pop, and addFragment queues its replace after it, so the
        // top entry is popped before the new fragment goes in. With an empty stack only the add
        // happens.
        if (getSupportFragmentManager().getBackStackEntryCount() >= 1) {
            getSupportFragmentManager().popBackStack();
        }
        addFragment(fragment);

    }

    /**
     * Works like hideAndAddFragment but accepts any BaseFragment and plays four animation
     * resources: enter, exit, and the two used when the entry is popped.
     */
    public void hideAndAddFragmentWithAnimation(BaseFragment fragment,
                                                int inResId, int outResId, int inPopResId, int outPopResId) {
        if (fragment != null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.setCustomAnimations(inResId, outResId, inPopResId, outPopResId);
            Fragment hideFragment = fragmentManager.findFragmentById(getFragmentContentId());
            if (hideFragment != null) {
                fragmentTransaction.hide(hideFragment);
            }
            fragmentTransaction.add(getFragmentContentId(), fragment);
            fragmentTransaction.addToBackStack(null);
            fragmentTransaction.commit();
        }
    }

    /**
     * Returns the first fragment in the manager's list that is added and shown. Fragments hidden
     * by the hide-and-add methods are skipped, and null is returned when none is visible.
     */
    public Fragment getVisibleFragment() {
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        for (Fragment fragment : fragments) {
            if (fragment != null && fragment.isVisible()) {
                return fragment;
            }
        }
        return null;
    }

    public void removeFragment() {
        // With one entry left (for example, only the first fragment added in onCreate), the
        // activity finishes rather than popping to an empty container.
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            getSupportFragmentManager().popBackStack();
        } else {
            this.finish();
        }
    }

    protected abstract BaseQuestionFragment getFirstFragment();

    private OnKeyDownListener onKeyDownListener;

    public void setOnKeyDownListener(OnKeyDownListener onKeyDownListener) {
        this.onKeyDownListener = onKeyDownListener;

    }

    private void initAnimation() {
        mShowBottomAction = new AlphaAnimation(0f, 1f);
        // 1 * 1000 ms, so each fade lasts one second.
        mShowBottomAction.setDuration(1 * 1000);
        mHiddenBottomAction = new AlphaAnimation(1f, 0f);
        mHiddenBottomAction.setDuration(1 * 1000);
    }

    @Override
    public void onNetChange(boolean netWorkState) {
        super.onNetChange(netWorkState);
        //网络断开时展示提示条
        if (!netWorkState) {
            llTitle.startAnimation(mShowBottomAction);
            llTitle.setVisibility(View.VISIBLE);
            //设置5秒后隐藏
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    llTitle.startAnimation(mHiddenBottomAction);
                    llTitle.setVisibility(View.GONE);
                }
            }, 5 * 1000);
        }
    }

    /**
     * Lets another object take over the back key; register it through setOnKeyDownListener.
     */
    public interface OnKeyDownListener {
        void onActivityKeyBack();
    }

    private int getContentViewId() {
        return R.layout.activity_base_fragment_for_exam;
    }

    private int getFragmentContentId() {
        return R.id.exam_fragment_container;
    }


}
