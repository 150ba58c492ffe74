package com.norbetro.educationapp.Base;

import android.os.Bundle;
import android.view.KeyEvent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.norbetro.educationapp.R;

import java.util.List;

/**
 * Base screen made of a stack of BaseFragments in one container. Subclasses
 * supply the first fragment; a subclass may also set a layout of its own after super.onCreate
 * (then it handles its views itself, and no fragment stack is used).
 */
public abstract class BaseFragmentActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_fragment);
        // After a recreation the fragment manager restores the fragments itself.
        List<Fragment> list = getSupportFragmentManager().getFragments();
        if (list.size() == 0) {
            BaseFragment fragment = getFirstFragment();
            if (fragment != null) {
                addFragment(fragment);
            }
        }
    }

    /**
     * The fragment shown first, or null for none.
     */
    protected abstract BaseFragment getFirstFragment();

    /**
     * The base layout has no tool bar of its own (each fragment draws its title bar), so there
     * is nothing to show or hide.
     */
    public void setToolBarVisible(boolean visible) {
    }

    /**
     * Back pops the fragment stack, and leaves the screen from its first fragment.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            removeFragment();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Replaces what the container shows, on the back stack (tag and entry name: the class's
     * simple name).
     */
    public void addFragment(BaseFragment fragment) {
        if (fragment != null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(getFragmentContentId(), fragment, fragment.getClass().getSimpleName())
                    .addToBackStack(fragment.getClass().getSimpleName())
                    .commitAllowingStateLoss();
        }
    }

    /**
     * Hides the current fragment (keeping its state) and adds fragment on top, on the back stack.
     */
    public void hideAndAddFragment(BaseFragment fragment) {
        hideAndAddFragmentWithAnimation(fragment, 0, 0, 0, 0);
    }

    /**
     * Pops the top fragment and adds fragment in its place.
     */
    public void removeAndAddFragment(BaseFragment fragment) {
        if (getSupportFragmentManager().getBackStackEntryCount() >= 1) {
            getSupportFragmentManager().popBackStack();
        }
        addFragment(fragment);
    }

    /**
     * As hideAndAddFragment, with enter, exit, pop-enter and pop-exit animations.
     */
    public void hideAndAddFragmentWithAnimation(BaseFragment fragment,
                                                int inResId, int outResId, int inPopResId, int outPopResId) {
        if (fragment != null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.setCustomAnimations(inResId, outResId, inPopResId, outPopResId);
            Fragment hideFragment = fragmentManager.findFragmentById(getFragmentContentId());
            if (hideFragment != null) {
                transaction.hide(hideFragment);
            }
            transaction.add(getFragmentContentId(), fragment, fragment.getClass().getSimpleName());
            transaction.addToBackStack(fragment.getClass().getSimpleName());
            transaction.commitAllowingStateLoss();
        }
    }

    /**
     * The first added fragment that is shown, or null.
     */
    public Fragment getVisibleFragment() {
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment != null && fragment.isVisible()) {
                return fragment;
            }
        }
        return null;
    }

    /**
     * Pops the top fragment; with at most one left, finishes the screen.
     */
    public void removeFragment() {
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            getSupportFragmentManager().popBackStack();
        } else {
            finish();
        }
    }

    private int getFragmentContentId() {
        return R.id.base_fragment_container;
    }
}
