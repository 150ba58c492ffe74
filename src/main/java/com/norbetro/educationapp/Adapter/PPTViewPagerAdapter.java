/*
 * Pages a fixed list of prebuilt views, adding and removing each one in either a VerticalViewPager
 * or a standard ViewPager depending on mtype. Each page's view is also its key, which
 * isViewFromObject checks by identity.
 */
package com.norbetro.educationapp.Adapter;

import android.content.Context;
import android.view.View;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import fr.castorflex.android.verticalviewpager.VerticalViewPager;

import java.util.List;

public class PPTViewPagerAdapter extends PagerAdapter {
    private List<View> viewList;
    private Context mContext;
    /**
     * 0 means the container is a VerticalViewPager and any other value means a ViewPager. If this
     * does not match the real container, the casts below throw ClassCastException.
     */
    private int mtype;

    public int getMtype() {
        return mtype;
    }

    public void setMtype(int mtype) {
        this.mtype = mtype;
    }

    public PPTViewPagerAdapter(List<View> viewList, Context context,int mtype) {
        this.viewList = viewList;
        this.mContext = context;
        this.mtype = mtype;
    }

    @Override
    public int getCount() {
        return viewList.size();
    }

    @Override
    public void destroyItem(View container, int position,
                            Object object) {
        if(mtype==0){
            ((VerticalViewPager) container).removeView(viewList.get(position));

        }else{
            ((ViewPager) container).removeView(viewList.get(position));

        }
    }

    @Override
    public Object instantiateItem(View container, int position) {
        if(mtype==0){
            ((VerticalViewPager) container).addView(viewList.get(position), 0);

        }else{
            ((ViewPager) container).addView(viewList.get(position), 0);

        }
        // Returning the view itself as the key is what lets isViewFromObject compare by identity.
        return viewList.get(position);

    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Works only because instantiateItem returns the page view as the key object.
        return view == object;
    }
}
