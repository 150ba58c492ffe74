/*
 * A full-screen Dialog that pages through images given as a map from integer key to image URL,
 * opening at the page whose key equals the given position. Each entry gets its own inflated page
 * with a photo loaded by Picasso, and the pages go to PPTViewPagerAdapter in the pager. Tapping a
 * photo or the pager dismisses the dialog.
 */
package com.norbetro.educationapp.View.Dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.squareup.picasso.Picasso;
import com.norbetro.educationapp.Adapter.PPTViewPagerAdapter;
import com.norbetro.educationapp.R;
import com.norbetro.educationapp.View.EducationPhotoView;
import com.norbetro.educationapp.View.MyViewPager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import uk.co.senab.photoview.PhotoViewAttacher;

public class EducationShowGalleryDialog extends Dialog {

    private Activity mActivity;
    private HashMap<Integer, String> mMap;
    private int mPosition;
    private MyViewPager vp;

    public EducationShowGalleryDialog(Context context, Activity mActivity, HashMap<Integer, String> map, int position) {
        super(context, R.style.PremissionDialog);
        this.mPosition = position;
        this.mActivity = mActivity;
        this.mMap = map;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.education_show_gallery_dialog);
        vp = findViewById(R.id.vp);

        List<View> list = new ArrayList<>();
        int index = 0;
        // Pages follow HashMap iteration order, which is not guaranteed to follow key order.
        for (Map.Entry<Integer, String> entry : mMap.entrySet()) {
            View view = LayoutInflater.from(mActivity).inflate(R.layout.image_pager_adapter, null);
            EducationPhotoView pv = view.findViewById(R.id.iv_photoview_pager);

            Picasso.with(mActivity).load(entry.getValue()).placeholder(R.drawable.iv_ppt_holder).into(pv);
            list.add(view);
            pv.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
                @Override
                public void onPhotoTap(View view, float x, float y) {
                    dismiss();
                }
            });

            // The Integer key unboxes against the int position, so this compares values. index is
            // recorded after the add, so it is one past the matching page: if the third page
            // matches, index is 3 and setCurrentItem later receives 2. With no match it stays 0
            // and -1 is passed.
            if (entry.getKey() == mPosition) {
                index = list.size();
            }
        }

        vp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        PPTViewPagerAdapter adapter = new PPTViewPagerAdapter(list, mActivity, 1);
        vp.setAdapter(adapter);
        vp.setCurrentItem(index - 1);

        Window window = this.getWindow();
        window.setGravity(Gravity.CENTER);
        Display display = mActivity.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = window.getAttributes();
        // The window spans the full display width and height.
        lp.width = 1 * display.getWidth();
        lp.height = 1 * display.getHeight();
        window.setAttributes(lp);
    }
}
