// Stand-in for Android-PickerView 3.x (com.bigkoo.pickerview.OptionsPickerView): a one-wheel
// options picker shown on a dialog (at the bottom of the screen unless isDialog(true)); the
// caller's layout supplies the wheel and buttons, returnData() reports the chosen index.
package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import com.bigkoo.pickerview.lib.WheelView;
import com.bigkoo.pickerview.listener.CustomListener;

import java.util.List;

public class OptionsPickerView<T> {

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    private final Builder mBuilder;
    private final Dialog mDialog;
    private final WheelView mWheel;

    private OptionsPickerView(Builder builder) {
        mBuilder = builder;
        Context context = builder.context;
        FrameLayout root = new FrameLayout(context);
        View content;
        if (builder.layoutRes != 0) {
            content = LayoutInflater.from(context).inflate(builder.layoutRes, root, false);
        } else {
            content = new WheelView(context);
        }
        root.addView(content);
        // The first WheelView in the layout is taken whatever its id, and one is added beside the
        // layout if there is none; the library instead looks its wheels up by their ids in the
        // layout.
        WheelView wheel = findWheel(content);
        if (wheel == null) {
            wheel = new WheelView(context);
            root.addView(wheel);
        }
        mWheel = wheel;
        // NumberPicker.setTextColor exists only from API 29, so below that the centre colour is
        // dropped, unlike the library, which applies it on any version.
        if (builder.textColorCenter != 0 && Build.VERSION.SDK_INT >= 29) {
            mWheel.setTextColor(builder.textColorCenter);
        }
        if (builder.customListener != null) {
            builder.customListener.customLayout(content);
        }
        // This is a Dialog even without isDialog(true), whereas the library then adds the picker
        // to the activity's content view rather than to a dialog.
        mDialog = new Dialog(context);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(root);
        mDialog.setCanceledOnTouchOutside(builder.outSideCancelable);
        Window window = mDialog.getWindow();
        if (window != null && !builder.isDialog) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
        mWheel.setCurrentItem(Math.max(0, Math.min(builder.option1, mWheel.getMaxValue())));
    }

    private static WheelView findWheel(View view) {
        if (view instanceof WheelView) {
            return (WheelView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                WheelView found = findWheel(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public void setPicker(List<T> options1Items) {
        mWheel.setItems(options1Items);
        mWheel.setCurrentItem(Math.max(0, Math.min(mBuilder.option1, mWheel.getMaxValue())));
    }

    /** Hands the wheel's current index to the select listener. */
    public void returnData() {
        if (mBuilder.listener != null) {
            mBuilder.listener.onOptionsSelect(mWheel.getCurrentItem(), 0, 0, null);
        }
    }

    public void show() {
        mDialog.show();
    }

    public void dismiss() {
        mDialog.dismiss();
    }

    public static class Builder {
        final Context context;
        final OnOptionsSelectListener listener;
        int layoutRes;
        CustomListener customListener;
        int option1;
        boolean outSideCancelable = true;
        boolean isDialog;
        int textColorCenter;

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setLayoutRes(int res, CustomListener listener) {
            layoutRes = res;
            customListener = listener;
            return this;
        }

        public Builder setSelectOptions(int option1) {
            this.option1 = option1;
            return this;
        }

        public Builder setOutSideCancelable(boolean cancelable) {
            outSideCancelable = cancelable;
            return this;
        }

        /** The wheel has the platform's divider; its colour is kept as it is. */
        public Builder setDividerColor(int color) {
            return this;
        }

        public Builder setTextColorCenter(int color) {
            textColorCenter = color;
            return this;
        }

        /** The platform wheel draws the other rows faded itself. */
        public Builder setTextColorOut(int color) {
            return this;
        }

        /**
         * The multiplier is ignored here; the library uses it for the spacing between rows.
         */
        public Builder setLineSpacingMultiplier(float multiplier) {
            return this;
        }

        public Builder isDialog(boolean isDialog) {
            this.isDialog = isDialog;
            return this;
        }

        public OptionsPickerView build() {
            return new OptionsPickerView(this);
        }
    }
}
