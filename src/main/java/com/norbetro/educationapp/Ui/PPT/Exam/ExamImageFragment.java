/*
 * Shows a question's images in a swipeable pager, opened at the tapped image, and closes itself on
 * back or on a tap on a photo. onCreateView binds the views, restores or reads the start position,
 * then builds one photo page per entry of the serialized map in the arguments. While resumed it
 * hides the holding ExamBaseActivity's title button and previous/next controls and sets its photo
 * flag. onPause restores the title button and clears the flag but leaves previous/next hidden.
 */
package com.norbetro.educationapp.Ui.PPT.Exam;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.squareup.picasso.Picasso;
import com.norbetro.educationapp.Adapter.PPTViewPagerAdapter;
import com.norbetro.educationapp.Base.BaseQuestionFragment;
import com.norbetro.educationapp.R;
import com.norbetro.educationapp.UMService;
import com.norbetro.educationapp.View.EducationPhotoView;
import com.norbetro.educationapp.View.MyViewPager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import uk.co.senab.photoview.PhotoViewAttacher;

public class ExamImageFragment extends BaseQuestionFragment{

    /**
     * Key of the image to show first, matched against the map's keys. It comes from saved state or
     * the "position" argument and defaults to 0.
     */
    private int position;
    /**
     * Maps an image key to the location Picasso loads, taken from the "map" argument.
     */
    private HashMap<Integer, String> imagePath;

    Unbinder unbinder;
    @BindView(R.id.vp) MyViewPager vp;

    private ExamBaseActivity parentActivity;


    @Override
    protected int getLayoutId() {
        return  R.layout.education_show_gallery_dialog;
    }

    @Override
    public boolean onBackPressed() {
        removeFragment();
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // parentActivity is assigned in initResource during onCreateView, which runs before
        // onResume, so it is set here.
        parentActivity.getBtnTitleAnyEvent().setVisibility(View.GONE);
        parentActivity.getTvNext().setVisibility(View.GONE);
        parentActivity.getTvPrevious().setVisibility(View.GONE);
        parentActivity.setPhoto(true);

        UMService.statsStartInFragment("ExamImageFragment");
    }

    @Override
    public void onPause() {
        super.onPause();
        parentActivity.setPhoto(false);
        parentActivity.getBtnTitleAnyEvent().setVisibility(View.VISIBLE);

        UMService.statsEndInFragment("ExamImageFragment");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        // Saved state takes priority over the arguments so the position survives recreation. Both
        // fall back to 0 when the key is absent.
        if (savedInstanceState != null){
            position = savedInstanceState.getInt("position", 0);
        }else {
            // The fragment must be created with arguments, because getArguments returns null
            // otherwise and this call throws.
            position = getArguments().getInt("position", 0);
        }
        // Runs after bind because it fills the bound pager vp.
        initResource();
        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("position", position);
    }

    private void initResource() {
        List<View> imageViews = new ArrayList<>();
        parentActivity = (ExamBaseActivity) getHoldingActivity();
        imagePath = (HashMap) getArguments().getSerializable("map");
        // Counted 1-based: it stores imageViews.size() right after the matching page is added, so
        // the pager index is listPosition - 1. Example: iterating keys 2, 5, 7 with position 5
        // gives listPosition 2 and current item 1. Pages follow the HashMap's iteration order.
        int listPosition = 0;
        //取出image在小题中的位置
            for (HashMap.Entry<Integer, String> stringIteObj :imagePath.entrySet()) {
                View view = LayoutInflater.from(mActivity).inflate(R.layout.image_pager_adapter, null);
                EducationPhotoView iv_photoview_pager = view.findViewById(R.id.iv_photoview_pager);
                // Picasso loads asynchronously, and the placeholder drawable shows until the image
                // arrives.
                Picasso.with(mActivity).load(stringIteObj.getValue()).placeholder(R.drawable.iv_ppt_holder).into(iv_photoview_pager);
                imageViews.add(view);
                // A tap on the photo closes the viewer, the same as the back key.
                iv_photoview_pager.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
                    @Override
                    public void onPhotoTap(View view, float x, float y) {
                        removeFragment();
                    }
                });
                if (stringIteObj.getKey() == position){
                    listPosition = imageViews.size();
                }
            }

        PPTViewPagerAdapter pagerAdapter = new PPTViewPagerAdapter(imageViews, mActivity, 1);
        vp.setAdapter(pagerAdapter);
        // When no key matched, listPosition is 0 and the requested item is -1, which ViewPager
        // clamps to the first page.
        vp.setCurrentItem(listPosition-1);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views. bind runs again in the next onCreateView.
        unbinder.unbind();
    }
}
