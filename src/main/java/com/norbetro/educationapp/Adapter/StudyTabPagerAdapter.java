/*
 * Provides the six study tabs to a ViewPager, in index order course, exam, self, evaluation, reply
 * and discuss. getItem creates each fragment the first time its index is needed, and
 * currentFragment follows the visible page so the host can call into it.
 */
package com.norbetro.educationapp.Adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.norbetro.educationapp.Ui.StudyFragment.StudyCourseFragment;
import com.norbetro.educationapp.Ui.StudyFragment.StudyDiscussFragment;
import com.norbetro.educationapp.Ui.StudyFragment.StudyEvaluationFragment;
import com.norbetro.educationapp.Ui.StudyFragment.StudyExamFragment;
import com.norbetro.educationapp.Ui.StudyFragment.StudyReplyFragment;
import com.norbetro.educationapp.Ui.StudyFragment.StudySelfFragment;

public class StudyTabPagerAdapter extends FragmentPagerAdapter {
    private static final int STUDY_COURSE = 0;
    private static final int STUDY_EXAM = 1;
    private static final int STUDY_SELF = 2;
    private static final int STUDY_EVALUATION = 3;
    private static final int STUDY_REPLY = 4;

    /**
     * Discuss is the last tab, index 5, even though its case comes before reply in getItem. Only
     * the constant values decide tab order.
     */
    private static final int STUDY_DISCUSS = 5;
    public Fragment currentFragment;

    public StudyTabPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int index) {
        // An index outside 0 to 5 leaves this null.
        Fragment fragment=null;
        switch (index){
            case STUDY_COURSE:
                fragment = new StudyCourseFragment();
                break;
            case STUDY_EXAM:
                fragment = new StudyExamFragment();
                break;

            case STUDY_SELF:
                fragment = new StudySelfFragment();
                break;

            case STUDY_EVALUATION:
                fragment = new StudyEvaluationFragment();
                break;

            case STUDY_DISCUSS:
                fragment = new StudyDiscussFragment();
                break;

            case STUDY_REPLY:
                fragment = new StudyReplyFragment();
                break;
            default:break;
        }
        return fragment;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int pos,
                               Object object) {
        // Updated each time the pager settles on a page, and null before the first time.
        currentFragment = (Fragment) object;
        super.setPrimaryItem(container, pos, object);
    }

    @Override
    public int getCount() {
        // Six tabs matching the constants 0 to 5. Adding a tab needs a new constant, a getItem
        // case and a higher count here, all together.
        return 6;
    }
}
