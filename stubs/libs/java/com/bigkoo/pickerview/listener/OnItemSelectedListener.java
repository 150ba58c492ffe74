// Stand-in for Android-PickerView 3.x (com.bigkoo.pickerview.listener.OnItemSelectedListener):
// told the wheel's index each time the wheel settles on another item.
package com.bigkoo.pickerview.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
