/*
 * Copies SelfShortAnswerFragment's answer views into its fields and sends taps on the commit
 * TextView to the fragment's onViewClicked. Only a constructor with an explicit root exists, so
 * the caller passes the fragment's inflated view. unbind nulls the fields and detaches the commit
 * listener, and it may be called only once.
 */
package com.norbetro.educationapp.Ui.PPT.Self;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norbetro.educationapp.R;

public class SelfShortAnswerFragment_ViewBinding implements Unbinder {
    private SelfShortAnswerFragment target;

    private View tvCommitView;

    /**
     * source must contain every id below with the stated class, or the lookup throws while
     * binding.
     */
    public SelfShortAnswerFragment_ViewBinding(final SelfShortAnswerFragment target, View source) {
        this.target = target;

        target.selfAnswerTvTypeDesc = Utils.findRequiredViewAsType(source, R.id.self_answer_tv_type_desc, "field 'selfAnswerTvTypeDesc'", TextView.class);
        target.selfAnswerTvScore = Utils.findRequiredViewAsType(source, R.id.self_answer_tv_score, "field 'selfAnswerTvScore'", TextView.class);
        target.selfAnswerTvContent = Utils.findRequiredViewAsType(source, R.id.self_answer_tv_content, "field 'selfAnswerTvContent'", TextView.class);
        target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
        target.answerEt = Utils.findRequiredViewAsType(source, R.id.answer_et, "field 'answerEt'", EditText.class);
        target.fileGrid = Utils.findRequiredViewAsType(source, R.id.file_grid, "field 'fileGrid'", RecyclerView.class);
        target.rlGrid = Utils.findRequiredViewAsType(source, R.id.rl_grid, "field 'rlGrid'", RelativeLayout.class);
        // The commit view is the only clickable one. It is cast into tvCommit and also kept in
        // tvCommitView for use by unbind.
        View view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
        target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
        tvCommitView = view;
        // Taps are debounced, so a rapid double tap on commit reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // The target is cleared before its fields are, so a second unbind throws
        // IllegalStateException.
        SelfShortAnswerFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.selfAnswerTvTypeDesc = null;
        target.selfAnswerTvScore = null;
        target.selfAnswerTvContent = null;
        target.tvTips = null;
        target.answerEt = null;
        target.fileGrid = null;
        target.rlGrid = null;
        target.tvCommit = null;

        // The saved tvCommitView is still set here even though target.tvCommit was nulled above,
        // so the listener can still be removed.
        tvCommitView.setOnClickListener(null);
        tvCommitView = null;
    }
}
