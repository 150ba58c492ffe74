/*
 * Hosts the speciality selection fragments, starting with a `SelectSpecility1Fragment` that gets
 * an empty arguments bundle. The public constants give callers the request code and the extra keys
 * that `SelectSpecility3Fragment` and `SelectSpecilityInputFragment` use when they return a
 * choice.
 */
package com.norbetro.educationapp.Ui.Select;

import android.os.Bundle;

import com.norbetro.educationapp.Base.BaseFragment;
import com.norbetro.educationapp.Base.BaseFragmentActivity;
import com.norbetro.educationapp.UMService;

public class SelectSpecilityActivity extends BaseFragmentActivity {
    /**
     * Request code exposed as a constant for callers that start this activity for a result.
     */
    public static final int SELECT_SPECILITY_REQUEST_CODE = 3001;
    /**
     * Extra key for the chosen speciality's name; both the list and the free-text screens set it.
     */
    public static final String SPECILITY_NAME = "specility_name";
    /**
     * Extra key for the chosen id, which only the list screen sets.
     */
    public static final String SPECILITY_ID = "specility_id";

    @Override
    protected BaseFragment getFirstFragment() {
        // The toolbar is hidden; the fragments bind their own title bar (`rl_title`,
        // `tv_title_main`, `btn_back`).
        setToolBarVisible(false);
        SelectSpecility1Fragment fragment = new SelectSpecility1Fragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Analytics for the activity start here and end in `onPause`.
        UMService.statsStartInFragmentActivity(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        UMService.statsEndInFragmentActivity(this);
    }
}
