/*
 * Connects the question-detail activity's annotated fields to views looked up by id in a root
 * view, and sends clicks on the back button, the slide image and the send view to onViewClicked.
 * Each lookup is required and throws an exception that names the field when the id is absent or
 * the view has another type. The three clickable views are kept in fields so that unbind can
 * detach their listeners. unbind clears every field and may run once; a second call throws
 * IllegalStateException.
 */
package com.norbetro.educationapp.Ui.PPT.Reply;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.norbetro.educationapp.R;
import com.norbetro.educationapp.View.EducationVerticalSmoothScrollRecycleView;

public class ReplyMineQuestionDetailActivity_ViewBinding implements Unbinder {
    private ReplyMineQuestionDetailActivity target;

    /**
     * Back button, slide image and send view, held only so unbind can remove their click
     * listeners.
     */
    private View view2131296400;
    private View view2131296712;
    private View view2131297539;

    public ReplyMineQuestionDetailActivity_ViewBinding(ReplyMineQuestionDetailActivity target) {
        // Searches from the window's decor view, so the activity's content view must be set first;
        // onCreate calls setContentView before binding.
        this(target, target.getWindow().getDecorView());
    }

    public ReplyMineQuestionDetailActivity_ViewBinding(final ReplyMineQuestionDetailActivity target, View source) {
        this.target = target;

        View view;
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
        target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
        view2131296400 = view;
        // DebouncingOnClickListener drops a click that comes right after another handled click.
        // The clicked view is passed on so that onViewClicked can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvTitleMain = Utils.findRequiredViewAsType(source, R.id.tv_title_main, "field 'tvTitleMain'", TextView.class);
        target.ivRightScan = Utils.findRequiredViewAsType(source, R.id.iv_right_scan, "field 'ivRightScan'", ImageView.class);
        target.btnTitleAnyEvent = Utils.findRequiredViewAsType(source, R.id.btn_title_any_event, "field 'btnTitleAnyEvent'", Button.class);
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
        target.tvFileName = Utils.findRequiredViewAsType(source, R.id.tv_file_name, "field 'tvFileName'", TextView.class);
        target.tvIndex = Utils.findRequiredViewAsType(source, R.id.tv_index, "field 'tvIndex'", TextView.class);
        view = Utils.findRequiredView(source, R.id.img_ppt, "field 'imgPpt' and method 'onViewClicked'");
        target.imgPpt = Utils.castView(view, R.id.img_ppt, "field 'imgPpt'", SimpleDraweeView.class);
        view2131296712 = view;
        // Tapping the slide image also goes to onViewClicked, which opens the large-picture
        // dialog.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.courseAskDetailsRv = Utils.findRequiredViewAsType(source, R.id.course_ask_details_rv, "field 'courseAskDetailsRv'", EducationVerticalSmoothScrollRecycleView.class);
        target.etNotes = Utils.findRequiredViewAsType(source, R.id.et_notes, "field 'etNotes'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'onViewClicked'");
        target.tvSend = Utils.castView(view, R.id.tv_send, "field 'tvSend'", TextView.class);
        view2131297539 = view;
        // Send taps go through the same debounce, which adds to the isSend guard in the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        ReplyMineQuestionDetailActivity target = this.target;
        // target serves as the bound flag: null means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.btnBack = null;
        target.tvTitleMain = null;
        target.ivRightScan = null;
        target.btnTitleAnyEvent = null;
        target.rlTitle = null;
        target.tvFileName = null;
        target.tvIndex = null;
        target.imgPpt = null;
        target.courseAskDetailsRv = null;
        target.etNotes = null;
        target.tvSend = null;

        // Listeners are removed before the references are dropped, so the views can no longer call
        // back into the activity.
        view2131296400.setOnClickListener(null);
        view2131296400 = null;
        view2131296712.setOnClickListener(null);
        view2131296712 = null;
        view2131297539.setOnClickListener(null);
        view2131297539 = null;
    }
}
