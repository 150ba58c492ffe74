// Stand-in for Android-PickerView 3.x (com.bigkoo.pickerview.lib.WheelView): a wheel of text
// items, here the platform's NumberPicker showing the items as its displayed values.
package com.bigkoo.pickerview.lib;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnItemSelectedListener;

import java.util.List;

public class WheelView extends NumberPicker {

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        setWrapSelectorWheel(false);
        setItems(null);
    }

    /** Shows the items' texts; an empty list leaves one blank row. */
    public void setItems(List<?> items) {
        int n = items == null ? 0 : items.size();
        String[] texts = new String[Math.max(1, n)];
        texts[0] = "";
        for (int i = 0; i < n; i++) {
            texts[i] = String.valueOf(items.get(i));
        }
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(texts.length - 1);
        setDisplayedValues(texts);
        setWrapSelectorWheel(false);
    }

    public int getCurrentItem() {
        return getValue();
    }

    public void setCurrentItem(int index) {
        setValue(index);
    }

    public void setOnItemSelectedListener(final OnItemSelectedListener listener) {
        setOnValueChangedListener((picker, oldVal, newVal) -> {
            if (listener != null) {
                listener.onItemSelected(newVal);
            }
        });
    }
}
