/*
 * Feeds a platform Spinner from a String array. The closed title always shows the entry at
 * mPosition, not the position the Spinner passes in, and the dropdown lists every entry with a
 * check beside mPosition. The caller keeps mPosition in step with the user's choice through
 * setmPosition, which redraws. Text size, centring and background colour are set at construction
 * and applied on each getView.
 */
package com.norbetro.educationapp.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import com.norbetro.educationapp.R;
import com.norbetro.educationapp.Utils.SizeUtils;

public class CommonSpinnerAdapter extends BaseAdapter implements SpinnerAdapter {

    private String[] mData;

    public String[] getmData() {
        return mData;
    }

    public void setmData(String[] mData) {
        this.mData = mData;
    }

    private Context mContext;
    /**
     * Passed to TextView.setTextSize, so the value is in sp.
     */
    private int mTextsize=16;
    private int mPosition=0;
    private boolean isCenter=true;
    /**
     * Parsed with Color.parseColor on every getView. The four-argument constructor leaves it
     * white.
     */
    private String mColor="#ffffff";

    public CommonSpinnerAdapter(String[] mData, Context mContext,int mTextsize,boolean isCenter) {
        this.mData = mData;
        this.mContext = mContext;
        this.mTextsize=mTextsize;
        this.mPosition=0;
        this.isCenter=isCenter;
    }
    public CommonSpinnerAdapter(String[] mData, Context mContext, int mTextsize, boolean isCenter,String mColor) {
        this.mData = mData;
        this.mContext = mContext;
        this.mTextsize=mTextsize;
        this.mPosition=0;
        this.isCenter=isCenter;
        this.mColor=mColor;
    }

    public int getmPosition() {
        return mPosition;
    }

    public void setmPosition(int mPosition) {
        this.mPosition = mPosition;
        notifyDataSetChanged();
    }

    public void setNewData(String[] mData) {
        this.mData = mData;
        notifyDataSetChanged();
    }
    /**
     * Unlike the one-argument overload, this sets data and selection without notifying, so views
     * change only when something else causes a redraw.
     */
    public void setNewData(String[] mData,int i) {
        this.mData = mData;
        this.mPosition=i;
    }

    @Override
    public int getCount() {
        return mData.length;
    }

    @Override
    public Object getItem(int position) {
        return mData[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycles convertView: on first inflate the looked-up views go into a holder stored as
        // the tag, and later calls read them back from it.
        viewHolder holder = null;
        if(convertView == null){
            holder = new viewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.common_spinner_title_item, null);
            holder.tv_content = convertView.findViewById(R.id.tv_condition);
            holder.iv_tips = convertView.findViewById(R.id.ic_sanjiao_down);
            holder.ll_content = convertView.findViewById(R.id.ll_content);
            holder.rl_title_bg =convertView.findViewById(R.id.rl_title_bg);
            convertView.setTag(holder);
        }else{
            holder = (viewHolder) convertView.getTag();
        }
        // Uses mPosition instead of position, so mPosition must stay inside mData. For example, if
        // setNewData passes a two-entry array while mPosition is 3, this index is out of bounds.
        holder.tv_content.setText(mData[mPosition]);
        holder.tv_content.setTextSize(mTextsize);
        // Centred mode places the content in the middle of its RelativeLayout parent. Otherwise it
        // is centred vertically and set 15dp from the left. New params are built on each call
        // because a recycled view may carry either kind.
        if (isCenter) {
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            // In RelativeLayout, -1 is RelativeLayout.TRUE, which switches the rule on.
            layoutParams.addRule( RelativeLayout.CENTER_IN_PARENT,-1);

            holder.ll_content.setLayoutParams(layoutParams);
        }else{
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.addRule( RelativeLayout.CENTER_VERTICAL,-1);
            layoutParams.setMargins(SizeUtils.dp2px(15),0,0,0);
            holder.ll_content.setLayoutParams(layoutParams);

        }
        holder.rl_title_bg.setBackgroundColor(Color.parseColor(mColor));

        return convertView;
    }
    class viewHolder{
        TextView tv_content;
        ImageView iv_tips;
        LinearLayout ll_content;
        RelativeLayout rl_title_bg;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // Inflates a new row on every call and never reuses convertView.
        View v= LayoutInflater.from(mContext).inflate(R.layout.common_spinner_item,null);
        TextView tv_condition=v.findViewById(R.id.tv_condition);
        ImageView iv_check=v.findViewById(R.id.iv_check);
        // Only the entry equal to mPosition shows the check, so the dropdown agrees with the
        // title.
        if(position==mPosition)
            iv_check.setVisibility(View.VISIBLE);
        else
            iv_check.setVisibility(View.GONE);
        tv_condition.setText(getItem(position).toString());
        return v;
    }
}
