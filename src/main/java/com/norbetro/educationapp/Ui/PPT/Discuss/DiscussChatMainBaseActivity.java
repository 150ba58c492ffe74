/*
 * Runs a discussion chat screen on top of a fragment host activity. getFirstFragment reads the
 * group id, forum id, theme and status from the launching Intent, sets the title, wires the back
 * key, the back button and the member icon, then returns the first fragment with index 0. The
 * presenter created there clears the forum's unread marker when the user leaves. In onPause it
 * also reports the whole seconds spent between onResume and onPause.
 */
package com.norbetro.educationapp.Ui.PPT.Discuss;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.norbetro.educationapp.Base.BackHandledInterface;
import com.norbetro.educationapp.Base.BaseChatFragment;
import com.norbetro.educationapp.Base.BaseFragmentForDiscussActivity;
import com.norbetro.educationapp.Base.BaseQuestionFragment;
import com.norbetro.educationapp.Presenter.discuss.DiscussBasePresenter;
import com.norbetro.educationapp.Utils.PrintUtils;
import com.norbetro.educationapp.Utils.TimeUtils;

public class DiscussChatMainBaseActivity extends BaseFragmentForDiscussActivity implements BackHandledInterface {

    private String discussTheme = "";
    private int pageAll = 10;
    private DiscussBasePresenter mPresenter;
    private String groupid;
    private String forumid;
    /**
     * Taken from the Intent's "status" extra, which falls back to 2 when the extra is absent.
     */
    private int status;

    public int getPageAll() {
        return pageAll;
    }

    public void setPageAll(int pageAll) {
        this.pageAll = pageAll;
    }

    public String getGroupid() {
        return groupid;
    }

    public void setGroupid(String groupid) {
        this.groupid = groupid;
    }

    public String getForumid() {
        return forumid;
    }

    public void setForumid(String forumid) {
        this.forumid = forumid;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    protected BaseChatFragment getFirstFragment() {
        // mPresenter is assigned only here; the null checks in the listeners and in onPause cover
        // the time before this runs.
        mPresenter = new DiscussBasePresenter();
        groupid = getIntent().getStringExtra("groupid");
        forumid = getIntent().getStringExtra("forumid");
        discussTheme = getIntent().getStringExtra("discussTheme");
        status = getIntent().getIntExtra("status", 2);
        getTvTitleMain().setText(discussTheme);

        // The hardware back key and the title back button do the same thing: clear the forum's
        // marker with "1", then finish.
        setOnKeyDownListener(new OnKeyDownListener() {
            @Override
            public void onActivityKeyBack() {
                if (mPresenter != null) {
                    mPresenter.clearRed(forumid, "1");
                }
                finish();
            }
        });

        // The member screen gets the same group and forum ids this activity received.
        getIvMember().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(DiscussChatMainBaseActivity.this, DiscussMemberActivity.class);
                intent.putExtra("groupid", groupid);
                intent.putExtra("forumid", forumid);
                startActivity(intent);
            }
        });

        getBtnBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPresenter != null) {
                    mPresenter.clearRed(forumid, "1");
                }
                finish();
            }
        });

        DiscussFirstMainFragment discussFirstMainFragment = new DiscussFirstMainFragment();
        Bundle bundle = new Bundle();
        // The first fragment is told it sits at index 0.
        bundle.putInt("index", 0);
        discussFirstMainFragment.setArguments(bundle);
        return discussFirstMainFragment;
    }

    @Override
    public void setSelectedFragment(BaseQuestionFragment selectedFragment) {
    }

    /**
     * Reset on every onResume, so each onPause measures only the latest visible stretch.
     */
    private long starttime;

    @Override
    protected void onResume() {
        super.onResume();

        starttime = TimeUtils.getNowTimeMills();
        PrintUtils.E(starttime);
    }

    @Override
    protected void onPause() {
        super.onPause();
        long endtime = TimeUtils.getNowTimeMills();
        if (mPresenter != null) {
            long duration = endtime - starttime;
            PrintUtils.E(duration);
            // Integer division truncates, so 2,999 ms gives 2 and is saved, while 1,999 ms gives 1
            // and is skipped.
            int value = (int)(duration / 1000);
            if (value >= 2) {
                // The seconds are sent as a decimal string, for example "2".
                mPresenter.saveTime(forumid, value + "");
            }
        }
    }
}
