/*
 * Shows the discussion content list screen; the code here only sets its layout and adds no state
 * or behavior.
 */
package com.norbetro.educationapp.Ui.PPT.Discuss;

import android.os.Bundle;

import com.norbetro.educationapp.Base.BaseActivity;
import com.norbetro.educationapp.R;

/**
 * 讨论内容列表
 */
public class DiscussContentListActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_discuss_content_list);
    }
}
