/*
 * Binds an EducationShowMsgDialog's message text view and OK text view from a source view, and
 * sends debounced clicks on the OK view to the dialog's onViewClicked. unbind clears the dialog's
 * two fields and removes the click listener. It works only once: a second call throws
 * IllegalStateException because target is already null.
 */
package com.norbetro.educationapp.View.Dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norbetro.educationapp.R;

public class EducationShowMsgDialog_ViewBinding implements Unbinder {
    private EducationShowMsgDialog target;

    private View view7f090464;

    public EducationShowMsgDialog_ViewBinding(final EducationShowMsgDialog target, View source) {
        this.target = target;

        View view;
        target.tvDialogMessage = Utils.findRequiredViewAsType(source, R.id.tv_dialog_message, "field 'tvDialogMessage'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_dialog_ok, "field 'tvDialogOk' and method 'onViewClicked'");
        target.tvDialogOk = Utils.castView(view, R.id.tv_dialog_ok, "field 'tvDialogOk'", TextView.class);
        // Kept so that unbind can remove the click listener from this exact view after the
        // dialog's fields are cleared.
        view7f090464 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        EducationShowMsgDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvDialogMessage = null;
        target.tvDialogOk = null;

        view7f090464.setOnClickListener(null);
        view7f090464 = null;
    }
}
