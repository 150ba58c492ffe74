/*
 * Supplies the two pages of the ranking screen: position 0 is the per-student ranking fragment and
 * position 1 the per-group one. getCount fixes the count at 2, so getItem is asked only for those
 * two positions and builds a new fragment whenever it is called.
 */
package com.norbetro.educationapp.Adapter.studyAdapter.reply;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.norbetro.educationapp.Ui.PPT.Reply.ReplyRankGroupFragment;
import com.norbetro.educationapp.Ui.PPT.Reply.ReplyRankSingleFragment;

public class ReplyRankPagerAdapter extends FragmentPagerAdapter {
    public ReplyRankPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;

        switch (position) {
            case 0:
                fragment = new ReplyRankSingleFragment();
                break;
            case 1:
                fragment = new ReplyRankGroupFragment();
                break;
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return 2;
    }
}
