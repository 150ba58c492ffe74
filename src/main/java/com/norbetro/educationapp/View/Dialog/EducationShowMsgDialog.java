/*
 * A dialog fragment that shows a scrollable message and a single OK button. The message is set
 * with title before show, which attaches the fragment under the tag "YDConfirmDialog". A click on
 * OK calls whichever listeners are registered and then dismisses, and onStart gives the window a
 * size taken only from the screen width.
 */
package com.norbetro.educationapp.View.Dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norbetro.educationapp.R;

public class EducationShowMsgDialog extends DialogFragment {

    @BindView(R.id.tv_dialog_message)
    TextView tvDialogMessage;
    @BindView(R.id.tv_dialog_ok)
    TextView tvDialogOk;

    DialogClickListener listener;
    DialogButtonClickListener dialogButtonClickListener;
    /**
     * Defaults to empty so the dialog can be shown without calling title.
     */
    private String msg = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = inflater.inflate(R.layout.dialog_show_msg, container);
        ButterKnife.bind(this, view);
        tvDialogMessage.setText(msg);
        tvDialogMessage.setMovementMethod(ScrollingMovementMethod.getInstance());
        return view;
    }

    /**
     * ButterKnife wires this to tv_dialog_ok during the bind in onCreateView. Both listener types
     * are optional, and if both are set the single-callback listener runs first; this class never
     * calls cancel on DialogButtonClickListener.
     */
    @OnClick(R.id.tv_dialog_ok)
    public void onViewClicked() {
        if (listener != null) {
            listener.ok();
        }
        if (dialogButtonClickListener != null) {
            dialogButtonClickListener.ok();
        }
        dismiss();
    }


    public void setOnDialogClickListener(DialogClickListener listener) {
        this.listener = listener;
    }

    public void setDialogButtonClickListener(DialogButtonClickListener listener) {
        this.dialogButtonClickListener = listener;
    }

    public EducationShowMsgDialog() {

    }

    /**
     * Returns this for chaining, e.g. new EducationShowMsgDialog().title(text).show(manager).
     */
    public EducationShowMsgDialog title(String msg) {
        this.msg = msg;
        return this;
    }

    public EducationShowMsgDialog show(FragmentManager manager) {
        show(manager, "YDConfirmDialog");
        return this;
    }


    public interface DialogClickListener {
        void ok();
    }

    public interface DialogButtonClickListener {
        void ok();

        void cancel();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            // Both dimensions come from widthPixels: 65% of the width wide and 38% of the width
            // tall, e.g. 702x410 on a 1080-wide screen. The box therefore keeps the same shape in
            // any orientation.
            dialog.getWindow().setLayout((int) (dm.widthPixels * 0.65), (int) (dm.widthPixels * 0.38));
        }
    }

}
