/*
 * Gives a ListView its full content height so it can sit inside a scrolling parent. Each row is
 * built through the adapter, measured, and summed together with the dividers.
 */
package com.norbetro.educationapp.Utils;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

public final class Utility {

    private Utility() {
    }

    /**
     * Sets a ListView's height to the sum of its rows and dividers, so it shows every row inside
     * a scrolling parent.
     */
    public static void setListViewHeightBasedOnChildren1(ListView listView) {
        ListAdapter adapter = listView.getAdapter();
        if (adapter == null) return;
        // Once the list is laid out, rows are measured within its width so wrapped text gets its
        // true height; before that the width is unconstrained.
        int width = listView.getWidth() > 0
                ? View.MeasureSpec.makeMeasureSpec(listView.getWidth(), View.MeasureSpec.AT_MOST)
                : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int total = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            View item = adapter.getView(i, null, listView);
            item.measure(width, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            total += item.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // n rows have n-1 dividers: three 100 px rows with 2 px dividers give 304 px, and an empty
        // adapter gives 0.
        params.height = total + listView.getDividerHeight() * Math.max(0, adapter.getCount() - 1);
        listView.setLayoutParams(params);
    }
}
