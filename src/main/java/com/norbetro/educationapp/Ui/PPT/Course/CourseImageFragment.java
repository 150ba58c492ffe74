/*
 * Shows a swipeable gallery of slide images over CourseBaseActivity, which the user leaves by
 * tapping a photo, the back button or the back key. onCreateView binds the views and takes the
 * starting position from saved state or the arguments. initResource then builds one pager page per
 * entry of the "map" argument and opens the page whose key equals position. While the gallery is
 * up, the parent's back button and key handler only remove this fragment. onDestroyView replaces
 * them with handlers that check the parent's question list and ask before finishing when any
 * question lacks an answer id.
 */
package com.norbetro.educationapp.Ui.PPT.Course;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.squareup.picasso.Picasso;
import com.norbetro.educationapp.Adapter.PPTViewPagerAdapter;
import com.norbetro.educationapp.Base.BaseFragmentForExamActivity;
import com.norbetro.educationapp.Base.BaseQuestionFragment;
import com.norbetro.educationapp.Model.resp.courseResp.OnCourseResp;
import com.norbetro.educationapp.R;
import com.norbetro.educationapp.UMService;
import com.norbetro.educationapp.View.Dialog.EducationCheckWithoutTitleDiaolg;
import com.norbetro.educationapp.View.EducationPhotoView;
import com.norbetro.educationapp.View.MyViewPager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import uk.co.senab.photoview.PhotoViewAttacher;

public class CourseImageFragment extends BaseQuestionFragment {
    Unbinder unbinder;
    @BindView(R.id.vp)
    MyViewPager vp;
    private CourseBaseActivity parentActivity;
    /**
     * Argument map: keys are compared with position to pick the starting page, values are passed
     * to Picasso.load for each page.
     */
    private HashMap<Integer, String> imagePath;
    // viewpager起始位置
    private int position;

    /**
     * Never consumes the back press, so the caller's own back handling always runs.
     */
    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);

        // Saved state takes priority over arguments, so a recreated fragment reopens at the saved
        // position. Both sources default to 0.
        if (savedInstanceState != null) {
            position = savedInstanceState.getInt("position", 0);
        } else {
            position = getArguments().getInt("position", 0);
        }

        initResource();
        return view;
    }


    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        bundle.putInt("position", position);
    }


    private void initResource() {
        parentActivity = (CourseBaseActivity) getHoldingActivity();

        imagePath = (HashMap<Integer, String>) getArguments().getSerializable("map");

        List<View> imageList = new ArrayList<>();
        int index = 0;
        // HashMap iteration order is not key order, so pages follow the map's internal ordering.
        // That is why the starting page is found by matching keys rather than by using position as
        // an index.
        for (Map.Entry<Integer, String> entry : imagePath.entrySet()) {
            View child = LayoutInflater.from(mActivity).inflate(R.layout.image_pager_adapter, null);
            EducationPhotoView imageView = child.findViewById(R.id.iv_photoview_pager);
            // The placeholder drawable shows until the image finishes loading.
            Picasso.with(mActivity)
                    .load(entry.getValue())
                    .placeholder(R.drawable.iv_ppt_holder)   // 占位图
                    .into(imageView);
            imageList.add(child);

            // Tapping any photo closes the gallery.
            imageView.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
                @Override
                public void onPhotoTap(View view, float x, float y) {
                    removeFragment();
                }
            });

            // 找到pager的position
            if (entry.getKey() == position) {
                // index becomes the 1-based count of pages added so far, hence the index - 1
                // below. Example: a match on the third page gives index 3 and the pager opens at
                // item 2. With no match index stays 0 and -1 is passed, which ViewPager clamps to
                // the first page.
                index = imageList.size();
            }
        }


        PPTViewPagerAdapter adapter = new PPTViewPagerAdapter(imageList, mActivity, 1);
        vp.setAdapter(adapter);
        vp.setCurrentItem(index - 1);

        // While the gallery is shown, the parent's back button and back key are taken over so both
        // only remove this fragment.
        parentActivity.getBtnBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                removeFragment();
            }
        });

        parentActivity.setOnKeyDownListener(new BaseFragmentForExamActivity.OnKeyDownListener() {
            @Override
            public void onActivityKeyBack() {
                removeFragment();
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // Hides the parent's next and previous controls each time the gallery becomes visible.
        parentActivity.getTvNext().setVisibility(View.GONE);
        parentActivity.getTvPrevious().setVisibility(View.GONE);

        // Paired with the end call in onPause so the stats start and end events stay balanced.
        UMService.statsStartInFragment("CourseImageFragment");
    }

    @Override
    public void onPause() {
        super.onPause();
        UMService.statsEndInFragment("CourseImageFragment");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The views are unbound first; the handlers installed below use only parentActivity and
        // the holding activity, not bound views.
        unbinder.unbind();

        // Restores the quit handling for the question screen, since the gallery's handlers would
        // otherwise stay on the parent after this fragment is gone.
        parentActivity.getBtnBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // 执行退出事件
                boolean isFinish = false;
                // isFinish becomes true at the first question whose answer id is null, and the
                // loop stops there. An empty list leaves it false.
                for (int i = 0; i < parentActivity.getmQuestionList().size(); i++) {
                    OnCourseResp.DataBean data = parentActivity.getmQuestionList().get(i);
                    if (data.getAnswerid() == null) {
                        isFinish = true;
                        break;
                    }
                }

                if (isFinish) {
                    // The dialog's cancelClick finishes the holding activity. okClick is empty, so
                    // that choice leaves the user on the current screen.
                    final EducationCheckWithoutTitleDiaolg quitDialog = new EducationCheckWithoutTitleDiaolg(
                            getHoldingActivity(), getHoldingActivity(),
                            "有题目未完成是否确认退出答题？", "继续答题", "无情退出"
                    );
                    quitDialog.setListener(new EducationCheckWithoutTitleDiaolg.onButtonClickListener() {
                        @Override
                        public void cancelClick() {
                            getHoldingActivity().finish();
                        }

                        @Override
                        public void okClick() {

                        }
                    });
                    quitDialog.show();
                } else {
                    // With every question carrying an answer id, the activity finishes without
                    // asking.
                    getHoldingActivity().finish();
                }

            }
        });

        // Same scan and dialog for the hardware back key, so both exit paths behave alike.
        parentActivity.setOnKeyDownListener(new BaseFragmentForExamActivity.OnKeyDownListener() {
            @Override
            public void onActivityKeyBack() {

                // 执行退出事件
                boolean isFinish = false;
                for (int i = 0; i < parentActivity.getmQuestionList().size(); i++) {
                    OnCourseResp.DataBean data = parentActivity.getmQuestionList().get(i);
                    if (data.getAnswerid() == null) {
                        isFinish = true;
                        break;
                    }
                }

                if (isFinish) {
                    final EducationCheckWithoutTitleDiaolg quitDialog = new EducationCheckWithoutTitleDiaolg(
                            getHoldingActivity(), getHoldingActivity(),
                            "有题目未完成是否确认退出答题？", "继续答题", "无情退出"
                    );
                    quitDialog.setListener(new EducationCheckWithoutTitleDiaolg.onButtonClickListener() {
                        @Override
                        public void cancelClick() {
                            getHoldingActivity().finish();
                        }

                        @Override
                        public void okClick() {

                        }
                    });
                    quitDialog.show();
                } else {
                    getHoldingActivity().finish();
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.education_show_gallery_dialog;
    }

}
