package com.norbetro.educationapp.View.Dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.norbetro.educationapp.R;

/**
 * Bottom sheet with a message, a confirm button and a cancel button. Each button closes the sheet
 * and then calls ok() or cancel() on the listener. With isCenter the message is centred (short
 * confirmations), otherwise it is aligned to the start (longer texts on several lines).
 */
public class EducationActionSheetDialog extends Dialog {

    private final String mMsg;
    private final String mOk;
    private final String mCancel;
    private final boolean isCenter;
    private final Activity mActivity;
    private OnButtonClickListener listener;

    public EducationActionSheetDialog(Context context, String msg, String ok, String cancel, boolean isCenter, Activity activity) {
        super(context, R.style.ActionSheetDialogStyleNew);
        this.mMsg = msg;
        this.mOk = ok;
        this.mCancel = cancel;
        this.isCenter = isCenter;
        this.mActivity = activity;
    }

    public EducationActionSheetDialog(Context context, int msgRes, String ok, String cancel, boolean isCenter, Activity activity) {
        this(context, context.getString(msgRes), ok, cancel, isCenter, activity);
    }

    public void setListener(OnButtonClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_action_sheet);
        TextView tvMsg = findViewById(R.id.tv_action_sheet_msg);
        TextView tvOk = findViewById(R.id.tv_action_sheet_ok);
        TextView tvCancel = findViewById(R.id.tv_action_sheet_cancel);
        tvMsg.setText(mMsg);
        tvMsg.setGravity(isCenter ? Gravity.CENTER : Gravity.START | Gravity.CENTER_VERTICAL);
        tvOk.setText(mOk);
        tvCancel.setText(mCancel);
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.ok();
                }
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.cancel();
                }
            }
        });
        placeAtBottom(this, mActivity);
    }

    /**
     * Puts the dialog's window at the bottom of the screen, as wide as the activity's display.
     */
    static void placeAtBottom(Dialog dialog, Activity activity) {
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = activity.getWindowManager().getDefaultDisplay().getWidth();
        window.setAttributes(lp);
    }

    public interface OnButtonClickListener {
        void ok();

        void cancel();
    }
}
