/*
 * Host activity for BaseChatFragment screens. It sets a fixed layout, binds its title, container
 * and bottom-bar views with ButterKnife, and adds the subclass's first fragment only when the
 * fragment manager holds none. Fragments navigate through it with replace, hide-and-add and pop
 * operations on one container, and the back key is routed to an optional listener instead of the
 * default handling. When the network drops, onNetChange fades the title bar in for five seconds.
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

public abstract class BaseFragmentForDiscussActivity extends BaseActivity {

    /**
     * These view fields are filled by ButterKnife.bind in onCreate and are null before it runs.
     */
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.btn_back)
    Button btnBack;
    @BindView(R.id.tv_title_main)
    TextView tvTitleMain;
    @BindView(R.id.iv_member)
    ImageView ivMember;
    @BindView(R.id.iv_refresh)
    ImageView ivRefresh;
    @BindView(R.id.exam_fragment_container)
    RelativeLayout examFragmentContainer;
    @BindView(R.id.tv_previous)
    TextView tvPrevious;
    @BindView(R.id.tv_change_page)
    TextView tvChangePage;
    @BindView(R.id.rl_change_page)
    RelativeLayout rlChangePage;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    /**
     * One-second fades that show and hide llTitle in onNetChange, created in initAnimation.
     */
    private AlphaAnimation mShowBottomAction;
    private AlphaAnimation mHiddenBottomAction;

    /**
     * Receives back-key presses. If it is unset, back does nothing.
     */
    private OnKeyDownListener onKeyDownListener;

    /**
     * 获取第一个要添加的Fragment
     */
    protected abstract BaseChatFragment getFirstFragment();


    /**
     * The setters below only replace the stored reference and do not change the layout on screen.
     */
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

    public ImageView getIvMember() {
        return ivMember;
    }

    public void setIvMember(ImageView ivMember) {
        this.ivMember = ivMember;
    }

    public ImageView getIvRefresh() {
        return ivRefresh;
    }

    public void setIvRefresh(ImageView ivRefresh) {
        this.ivRefresh = ivRefresh;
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

    public TextView getTvChangePage() {
        return tvChangePage;
    }

    public void setTvChangePage(TextView tvChangePage) {
        this.tvChangePage = tvChangePage;
    }

    public RelativeLayout getRlChangePage() {
        return rlChangePage;
    }

    public void setRlChangePage(RelativeLayout rlChangePage) {
        this.rlChangePage = rlChangePage;
    }

    public TextView getTvNext() {
        return tvNext;
    }

    public void setTvNext(TextView tvNext) {
        this.tvNext = tvNext;
    }

    public LinearLayout getLlBottom() {
        return llBottom;
    }

    public void setLlBottom(LinearLayout llBottom) {
        this.llBottom = llBottom;
    }

    public LinearLayout getLlTitle() {
        return llTitle;
    }

    public void setLlTitle(LinearLayout llTitle) {
        this.llTitle = llTitle;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate must run first so BaseActivity requests no-title before setContentView.
        // Binding must follow setContentView, or the views would not exist yet.
        super.onCreate(savedInstanceState);
        setContentView(getContentViewId());
        //使用 BindView必须调用ButterKnife.bind(this)方法
        ButterKnife.bind(this);
        // On recreation the fragment manager restores earlier fragments, so the list is non-empty
        // and the first fragment is not added a second time.
        List<Fragment> frs = getSupportFragmentManager().getFragments();
        if (frs == null || frs.size() == 0) {
            //如果没有Fragment被添加
            BaseChatFragment baseFragment = getFirstFragment();
            if (baseFragment != null) {
                addFragment(baseFragment);
            }
        }
        initAnimation();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always consumed by returning true, so the activity never closes from the key by
        // default; the listener decides what happens.
        if ((KeyEvent.KEYCODE_BACK == keyCode)) {
            if (onKeyDownListener != null) {
                onKeyDownListener.onActivityKeyBack();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void setOnKeyDownListener(OnKeyDownListener onKeyDownListener) {
        this.onKeyDownListener = onKeyDownListener;
    }

    public interface OnKeyDownListener {
        void onActivityKeyBack();
    }

    private int getContentViewId() {
        return R.layout.actitvity_base_fragment_for_discuss;
    }

    private int getFragmentContentId() {
        return R.id.exam_fragment_container;
    }

    /**
     * Replaces the container's content and records a back-stack entry named after the fragment's
     * simple class name, which is also its tag. commitAllowingStateLoss does not throw when called
     * after the state is saved.
     */
    public void addFragment(BaseChatFragment baseFragment) {
        if (baseFragment != null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(getFragmentContentId(), baseFragment, baseFragment.getClass().getSimpleName())
                    .addToBackStack(baseFragment.getClass().getSimpleName())
                    .commitAllowingStateLoss();
        }
    }

    /**
     * Hides the current fragment instead of removing it, so its view and state survive under the
     * new one and reappear when the unnamed back-stack entry is popped. commit throws if it is
     * called after the state has been saved.
     */
    public void hideAndAddFragment(BaseChatFragment baseFragment) {
        if (baseFragment != null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            Fragment fragment = fragmentManager.findFragmentById(getFragmentContentId());
            if (fragment != null) {
                fragmentTransaction.hide(fragment);
            }
            fragmentTransaction.add(getFragmentContentId(), baseFragment);
            fragmentTransaction.addToBackStack(null);
            fragmentTransaction.commit();
        }
    }

    public void removeAndAddFragment(BaseChatFragment baseFragment) {
        // popBackStack is queued and runs before the following replace. For a stack A, B and new
        // fragment C, B is popped and C replaces A's view, leaving A then C. With an empty stack
        // it only adds.
        if (getSupportFragmentManager().getBackStackEntryCount() >= 1) {
            getSupportFragmentManager().popBackStack();
        }
        addFragment(baseFragment);
    }

    public void hideAndAddFragmentWithAnimation(BaseFragment baseFragment, int enter
            , int exit, int popEnter, int popExit) {
        if (baseFragment != null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            // Set before hide and add so that these operations, and their reversal on pop, use the
            // given animations.
            fragmentTransaction.setCustomAnimations(enter, exit, popEnter, popExit);
            Fragment fragment = fragmentManager.findFragmentById(getFragmentContentId());
            if (fragment != null) {
                fragmentTransaction.hide(fragment);
            }
            fragmentTransaction.add(getFragmentContentId(), baseFragment);
            fragmentTransaction.addToBackStack(null);
            fragmentTransaction.commit();
        }
    }

    /**
     * Returns the first visible fragment in the manager's list order, or null when none is
     * visible. Null entries are skipped.
     */
    public Fragment getVisibleFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        List<Fragment> allFragments = fragmentManager.getFragments();
        for (Fragment fragment : allFragments) {
            if (fragment != null && fragment.isVisible())
                return fragment;
        }
        return null;
    }

    /**
     * With one entry left, back-stack count 1, the activity finishes instead of popping, so the
     * container is never left empty by this call.
     */
    public void removeFragment() {
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            getSupportFragmentManager().popBackStack();
        } else {
            finish();
        }
    }

    /**
     * Alpha goes 0 to 1 to show and 1 to 0 to hide, each over 1000 ms.
     */
    private void initAnimation() {
        mShowBottomAction = new AlphaAnimation(0, 1);
        mShowBottomAction.setDuration(1000);
        mHiddenBottomAction = new AlphaAnimation(1, 0);
        mHiddenBottomAction.setDuration(1000);
    }

    /**
     * Only a loss of connectivity is handled. The title bar fades in, then after 5000 ms fades out
     * and becomes GONE. Regaining the network changes nothing on screen.
     */
    @Override
    public void onNetChange(boolean netMobile) {
        super.onNetChange(netMobile);
        if (!netMobile) {
            llTitle.startAnimation(mShowBottomAction);
            llTitle.setVisibility(View.VISIBLE);
            // The Handler uses the calling thread's looper, so this has to run on a thread that
            // has one, such as the main thread.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    llTitle.startAnimation(mHiddenBottomAction);
                    llTitle.setVisibility(View.GONE);
                }
            }, 5000);
        }
    }
}
