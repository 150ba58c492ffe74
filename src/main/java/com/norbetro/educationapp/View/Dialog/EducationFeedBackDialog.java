/*
 * Shows a full-width text input along the bottom of the screen for writing feedback or a chat
 * message, with a send button. The box starts with the given text and reports each edit to the
 * listener. On send, a blank box calls showNull; otherwise the listener is told to send, the
 * keyboard is hidden and the dialog closes.
 */
package com.norbetro.educationapp.View.Dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.norbetro.educationapp.R;

/**
 * 通用反馈 聊天文本输入框
 */
public class EducationFeedBackDialog extends Dialog {

    private Activity mActivity;
    private String mText;

    public EducationFeedBackDialog(Context context, Activity mActivity, String mText) {
        super(context, R.style.ActionSheetDialogStyleNew);
        this.mText=mText;
        this.mActivity=mActivity;
    }

    /**
     * Package-private and optional; with no listener, send does nothing and edits are not
     * reported.
     */
    onSendListener listener;
    public onSendListener getListener() {
        return listener;
    }
    public void setListener(onSendListener listener) {
        this.listener = listener;
    }
    public interface onSendListener {
        void onSend();
        void showNull();
        void textChange(String text);
    }

    private EditText et;
    private TextView tvSend;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_feed_back_dialog);
        et = findViewById(R.id.et_notes);
        tvSend = findViewById(R.id.tv_send);

        // The text is prefilled before the watcher is attached, so the initial text is not
        // reported through textChange.
        et.setText(mText);

        if (!TextUtils.isEmpty(mText)){
            // Moves the cursor to the end of the prefilled text, for example index 5 for a
            // five-character string.
            et.setSelection(mText.length());
        }

        tvSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Whitespace-only input counts as empty and calls showNull while the dialog stays
                // open.
                if (TextUtils.isEmpty(et.getText().toString().trim())){
                    if (listener!=null) listener.showNull();
                }else if (listener!=null) {
                    listener.onSend();
                    // The keyboard is hidden with the box's window token before dismiss, while the
                    // view is still attached.
                    InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(et.getWindowToken(), 0);
                    EducationFeedBackDialog.this.dismiss();
                }
            }
        });

        et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (listener!=null) listener.textChange(et.getText().toString().trim());
            }
        });

        Window window = this.getWindow();

        // Bottom gravity with full display width makes the dialog sit as a bar along the lower
        // edge.
        window.setGravity(Gravity.BOTTOM);

        Display display = mActivity.getWindowManager().getDefaultDisplay();

        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = display.getWidth() * 1;
        window.setAttributes(wl);

    }

}
