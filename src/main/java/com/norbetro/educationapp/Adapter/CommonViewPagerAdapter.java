/*
 * Supplies the three main tabs, home, study and user, to a ViewPager. Each fragment is created on
 * demand, and the page on screen is recorded in currentFragment so the host can reach it.
 */
package com.norbetro.educationapp.Adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.norbetro.educationapp.Ui.HomeFragment.HomeFragment;
import com.norbetro.educationapp.Ui.HomeFragment.StudyFragment;
import com.norbetro.educationapp.Ui.HomeFragment.UserFragment;

public class CommonViewPagerAdapter extends FragmentPagerAdapter {
    private static final int HOME_INDEX = 0;
    private static final int STUDY_INDEX = 1;
    private static final int USER_INDEX = 2;

    /**
     * Set by setPrimaryItem, so it is null until the pager first settles on a page.
     */
    public Fragment currentFragment;

    public CommonViewPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int index) {
        // FragmentPagerAdapter calls getItem only when no fragment for that index is attached yet.
        // An index outside 0 to 2 returns null.
        Fragment fragment = null;
        switch (index) {
            case HOME_INDEX:
                fragment = new HomeFragment();
                break;
            case STUDY_INDEX:
                fragment = new StudyFragment();
                break;
            case USER_INDEX:
                fragment = new UserFragment();
                break;
            default:
                break;
        }
        return fragment;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int pos,
                               Object object) {
        // The pager calls this whenever the visible page settles, so currentFragment follows
        // swipes.
        currentFragment = (Fragment) object;
        super.setPrimaryItem(container, pos, object);
    }

    @Override
    public int getCount() {
        // Must equal the number of index cases in getItem.
        return 3;
    }
}
