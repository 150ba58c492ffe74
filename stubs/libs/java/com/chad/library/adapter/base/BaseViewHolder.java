// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library.adapter.base.BaseViewHolder):
// a ViewHolder with cached view lookup and the setters the app's adapters call.
package com.chad.library.adapter.base;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder extends RecyclerView.ViewHolder {
    private final SparseArray<View> views = new SparseArray<>();

    public BaseViewHolder(View view) {
        super(view);
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int viewId) {
        View v = views.get(viewId);
        if (v == null) {
            v = itemView.findViewById(viewId);
            views.put(viewId, v);
        }
        return (V) v;
    }

    public BaseViewHolder setText(int viewId, CharSequence value) {
        TextView tv = getView(viewId);
        tv.setText(value);
        return this;
    }

    /** VISIBLE or INVISIBLE (keeps its space), as in 2.x. */
    public BaseViewHolder setVisible(int viewId, boolean visible) {
        getView(viewId).setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        return this;
    }

    public BaseViewHolder setBackgroundRes(int viewId, int backgroundRes) {
        getView(viewId).setBackgroundResource(backgroundRes);
        return this;
    }

    public BaseViewHolder setTextColor(int viewId, int color) {
        TextView tv = getView(viewId);
        tv.setTextColor(color);
        return this;
    }
}
