// Stand-in for material-dialogs 0.9.x (com.afollestad.materialdialogs.MaterialDialog): a plain
// android.app.Dialog built by the Builder calls the app makes (title/content/positive button, or a
// custom view), with the views made in code.
package com.afollestad.materialdialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

public class MaterialDialog extends Dialog {
    public interface SingleButtonCallback {
        void onClick(MaterialDialog dialog, DialogAction which);
    }

    private View customView;

    protected MaterialDialog(Builder builder) {
        super(builder.context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Context c = builder.context;
        int pad = (int) (16 * c.getResources().getDisplayMetrics().density);
        View content;
        // A custom layout replaces everything here, so a title, content or positive button set on
        // the Builder is not added, whereas the library still shows a set title and its action
        // buttons around a custom view.
        if (builder.customLayout != 0) {
            customView = LayoutInflater.from(c).inflate(builder.customLayout, new FrameLayout(c), false);
            if (builder.wrapInScrollView) {
                ScrollView sv = new ScrollView(c);
                sv.addView(customView);
                content = sv;
            } else {
                content = customView;
            }
        } else {
            LinearLayout box = new LinearLayout(c);
            box.setOrientation(LinearLayout.VERTICAL);
            box.setPadding(pad, pad, pad, pad);
            if (builder.title != null) {
                TextView t = new TextView(c);
                t.setText(builder.title);
                t.setTextSize(18);
                t.setTypeface(Typeface.DEFAULT_BOLD);
                t.setPadding(0, 0, 0, pad / 2);
                box.addView(t);
            }
            if (builder.content != null) {
                TextView t = new TextView(c);
                t.setText(builder.content);
                box.addView(t);
            }
            if (builder.positiveText != null) {
                Button b = new Button(c);
                b.setText(builder.positiveText);
                final SingleButtonCallback cb = builder.onPositive;
                b.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (cb != null) cb.onClick(MaterialDialog.this, DialogAction.POSITIVE);
                        dismiss();
                    }
                });
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                lp.gravity = Gravity.END;
                box.addView(b, lp);
            }
            content = box;
        }
        setContentView(content);
        if (builder.backgroundColor != null && getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(builder.backgroundColor));
        }
        setCanceledOnTouchOutside(builder.canceledOnTouchOutside);
    }

    public View getCustomView() {
        return customView;
    }

    public static class Builder {
        final Context context;
        CharSequence title;
        CharSequence content;
        CharSequence positiveText;
        SingleButtonCallback onPositive;
        int customLayout;
        boolean wrapInScrollView;
        Integer backgroundColor;
        boolean canceledOnTouchOutside = true;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder title(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder content(CharSequence content) {
            this.content = content;
            return this;
        }

        public Builder positiveText(CharSequence positiveText) {
            this.positiveText = positiveText;
            return this;
        }

        public Builder onPositive(SingleButtonCallback callback) {
            this.onPositive = callback;
            return this;
        }

        public Builder customView(int layoutRes, boolean wrapInScrollView) {
            this.customLayout = layoutRes;
            this.wrapInScrollView = wrapInScrollView;
            return this;
        }

        public Builder backgroundColor(int color) {
            this.backgroundColor = color;
            return this;
        }

        public Builder canceledOnTouchOutside(boolean canceledOnTouchOutside) {
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        public MaterialDialog show() {
            MaterialDialog dialog = new MaterialDialog(this);
            dialog.show();
            return dialog;
        }
    }
}
