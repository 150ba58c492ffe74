/*
 * Shows one evaluation case as a large image above a vertical list of GIF thumbnails, and reshapes
 * the holding exam activity's title bar while it is on screen. The url, type, index and size
 * values come from the arguments bundle on first creation and from saved state afterwards, but the
 * "gif" list is always read from the arguments. initResource hides the activity's previous/next
 * and any-event controls, plus scan and countdown when type is "judge", and points both the back
 * button and the back key at removeFragment. onDestroyView reverses this: back finishes the
 * activity again, and the controls are re-shown from index, size and type.
 */
package com.norbetro.educationapp.Ui.PPT.Evaluation;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.norbetro.educationapp.Adapter.studyAdapter.evaluation.GifAdapter;
import com.norbetro.educationapp.Base.BaseFragmentForExamActivity;
import com.norbetro.educationapp.Base.BaseQuestionFragment;
import com.norbetro.educationapp.Model.data.EvaluationGifBean;
import com.norbetro.educationapp.R;
import com.norbetro.educationapp.UMService;
import com.norbetro.educationapp.View.Dialog.EducationShowLargePicDialog;
import com.norbetro.educationapp.View.EducationLinearVerticalRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：互评案例Gif图以及Gif缩略图
 */

public class EvaluationGifFragment extends BaseQuestionFragment {

    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView; after that the three
     * bound view fields are null.
     */
    Unbinder unbinder;
    @BindView(R.id.sdv_image)
    SimpleDraweeView sdvImage;
    @BindView(R.id.rv_gif)
    EducationLinearVerticalRecyclerView rvGif;
    @BindView(R.id.tv_index)
    TextView tvIndex;

    private BaseFragmentForExamActivity parentActivity;                                 //父Activity
    private GifAdapter mAdapter;
    private List<String> gifBeans = new ArrayList<>();
    /**
     * Backing list of the adapter; each entry wraps one URL from the "gif" argument with a click
     * flag that starts false.
     */
    private List<EvaluationGifBean> evaluationgifBeans = new ArrayList<>();
    private String url;                             //图片的URL
    /**
     * The bundle read can replace this with null, so both later uses are null-tolerant:
     * "judge".equals(type) and TextUtils.isEmpty(type).
     */
    private String type = "";
    /**
     * Zero-based position of this case among size cases; displayed one-based and used in
     * onDestroyView to choose which navigation buttons return.
     */
    private int index;
    private int size;

    @Override
    protected int getLayoutId() {
        return R.layout.evaluation_gif_fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        // Saved state takes precedence, so a recreated fragment keeps the values it wrote in
        // onSaveInstanceState rather than re-reading arguments.
        if (savedInstanceState != null) {
            url = savedInstanceState.getString("url");
            type = savedInstanceState.getString("type");
            index = savedInstanceState.getInt("index", 0);
            size = savedInstanceState.getInt("size", 0);
        } else {
            // Requires arguments on first creation; missing int keys fall back to 0.
            url = getArguments().getString("url");
            type = getArguments().getString("type");
            index = getArguments().getInt("index", 0);
            size = getArguments().getInt("size", 0);
        }
        // Must follow ButterKnife.bind because initResource uses sdvImage, rvGif and tvIndex.
        initResource();
        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        int index1 = index;
        int size1 = size;
        String url1 = url;
        String type1 = type;
        // Keys match those read in onCreateView, so the four values survive recreation.
        outState.putInt("index",index1);
        outState.putInt("size",size1);
        outState.putString("url",url1);
        outState.putString("type",type1);
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    private void initResource() {
        // Cached so onDestroyView can still reinstall the finishing key listener on the same
        // activity.
        parentActivity = getHoldingActivity();
        sdvImage.setImageURI(Uri.parse(url));
        // Read from the arguments even after a restore, so recreation needs the original
        // arguments.
        gifBeans = (List<String>) getArguments().getSerializable("gif");
        for (int i = 0; i < gifBeans.size(); i++) {
            EvaluationGifBean beandata = new EvaluationGifBean();
            beandata.setGifurl(gifBeans.get(i));
            beandata.setIsclick(false);
            evaluationgifBeans.add(beandata);
        }
        // For example index 0 and size 5 display as 1/5 after the label.
        tvIndex.setText("案例：" + (index + 1) + "/" + size);
        mAdapter = new GifAdapter(evaluationgifBeans);
        rvGif.setAdapter(mAdapter);
        // Replaces the activity's key-back handling so back removes only this fragment;
        // onDestroyView puts back a listener that finishes the activity.
        parentActivity.setOnKeyDownListener(new BaseFragmentForExamActivity.OnKeyDownListener() {
            @Override
            public void onActivityKeyBack() {
                removeFragment();
            }
        });
        mAdapter.notifyDataSetChanged();
        // Only "judge" hides scan and countdown; onDestroyView re-shows them under the same
        // condition.
        if ("judge".equals(type)) {
            getHoldingActivity().getIvRightScan().setVisibility(View.GONE);
            getHoldingActivity().getTvCountDown().setVisibility(View.GONE);
        }
        getHoldingActivity().getBtnTitleAnyEvent().setVisibility(View.GONE);
        rvGif.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Marking is one-way: the first tap sets the flag and redraws that row, later taps
                // change nothing, and no path clears it.
                if (!mAdapter.getData().get(position).isIsclick()) {
                    mAdapter.getData().get(position).setIsclick(true);
                    mAdapter.notifyItemChanged(position);
                }
            }
        });
        getHoldingActivity().getBtnBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removeFragment();
            }
        });
        getHoldingActivity().getTvPrevious().setVisibility(View.GONE);
        getHoldingActivity().getTvNext().setVisibility(View.GONE);

        // Tapping the main image opens the enlarged-picture dialog for the same url.
        sdvImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EducationShowLargePicDialog largePicDialog = new EducationShowLargePicDialog(getHoldingActivity(),
                        getHoldingActivity(), url, null);
                largePicDialog.show();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();

        // Back button returns to finishing the activity once this fragment's view is gone.
        getHoldingActivity().getBtnBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getHoldingActivity().finish();
            }
        });
        // Navigation returns by position: first case shows only next, last only previous, others
        // both. With index 0 and size 1 the first branch wins, so next is shown.
        if (index == 0) {
            getHoldingActivity().getTvPrevious().setVisibility(View.GONE);
            getHoldingActivity().getTvNext().setVisibility(View.VISIBLE);
        } else if (index == size - 1) {
            getHoldingActivity().getTvPrevious().setVisibility(View.VISIBLE);
            getHoldingActivity().getTvNext().setVisibility(View.GONE);
        } else {
            getHoldingActivity().getTvPrevious().setVisibility(View.VISIBLE);
            getHoldingActivity().getTvNext().setVisibility(View.VISIBLE);
        }
        // initResource hid the any-event button unconditionally, but it comes back only when type
        // is non-empty; "judge" also restores scan and countdown.
        if (!TextUtils.isEmpty(type)) {
            if (type.equals("judge")) {
                getHoldingActivity().getIvRightScan().setVisibility(View.VISIBLE);
                getHoldingActivity().getTvCountDown().setVisibility(View.VISIBLE);
            }
            getHoldingActivity().getBtnTitleAnyEvent().setVisibility(View.VISIBLE);
        }
        parentActivity.setOnKeyDownListener(new BaseFragmentForExamActivity.OnKeyDownListener() {
            @Override
            public void onActivityKeyBack() {
                parentActivity.finish();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Start and end stats are paired in onResume and onPause under the same simple class name.
        UMService.statsStartInFragment(EvaluationGifFragment.class.getSimpleName());
    }

    @Override
    public void onPause() {
        super.onPause();
        UMService.statsEndInFragment(EvaluationGifFragment.class.getSimpleName());
    }
}
