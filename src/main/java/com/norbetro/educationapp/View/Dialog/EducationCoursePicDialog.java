/*
 * Shows course images full screen as a swipeable pager, with one page per entry in the path map,
 * and opens on the page whose key equals the given position. Each page loads its image URL with
 * Picasso into a photo view and shows a placeholder until the image arrives. Tapping a photo, the
 * title bar or the bottom bar closes the dialog.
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
import android.widget.LinearLayout;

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

/**
 *  CoursePicView 课程图片详情
 */
public class EducationCoursePicDialog extends Dialog {

    private Activity mActivity;

    public EducationCoursePicDialog(Context context, Activity mActivity, HashMap<Integer, String> imagePath, int position) {
        super(context, R.style.PremissionDialogTwo);
        this.context=context;
        this.mActivity=mActivity;
        this.imagePath=imagePath;
        this.position=position;
    }

    private Context context;
    private HashMap<Integer,String> imagePath;
    private int position;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.course_large_pic_dialog);

        MyViewPager myViewPager=findViewById(R.id.vp);

        LinearLayout ll_title=findViewById(R.id.ll_title);
        LinearLayout ll_bottom=findViewById(R.id.ll_bottom);


        List<View> views=new ArrayList<>();

        int i_adapter=0;
        // Pages are built in the map's iteration order, which a HashMap does not tie to key order.
        // The start page is therefore found by matching keys during this same loop rather than by
        // using position as an index.
        for(Map.Entry<Integer, String> entry : imagePath.entrySet()){
            View view= LayoutInflater.from(mActivity).inflate(R.layout.image_pager_adapter,null);
            EducationPhotoView iv_pager=view.findViewById(R.id.iv_photoview_pager);
            Picasso.with(mActivity).load(entry.getValue()).placeholder(R.drawable.iv_ppt_holder).into(iv_pager);

            views.add(view);

            iv_pager.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
                @Override
                public void onPhotoTap(View view, float v, float v1) {
                    EducationCoursePicDialog.this.dismiss();
                }
            });
            // views.size() is read after the add, so it is one-based. For example, a match on the
            // third entry gives 3 and the pager opens at index 2. If no key matches, it stays 0
            // and setCurrentItem receives -1.
            if (entry.getKey()==position){
                i_adapter=views.size();
            }
        }
        PPTViewPagerAdapter pptViewPagerAdapter=new PPTViewPagerAdapter(views,mActivity,1);
        myViewPager.setAdapter(pptViewPagerAdapter);
        myViewPager.setCurrentItem(i_adapter-1);

        ll_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EducationCoursePicDialog.this.dismiss();
            }
        });

        ll_bottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EducationCoursePicDialog.this.dismiss();
            }
        });




        Window window = this.getWindow();
        window.setGravity(Gravity.CENTER);

        Display display = mActivity.getWindowManager().getDefaultDisplay();

        WindowManager.LayoutParams wl = window.getAttributes();
        // Width and height are set to the display's full size, for example 1080 by 1920 pixels on
        // such a screen, so the dialog covers it.
        wl.width = display.getWidth() * 1;
        wl.height = display.getHeight() * 1;
        window.setAttributes(wl);

    }

}
