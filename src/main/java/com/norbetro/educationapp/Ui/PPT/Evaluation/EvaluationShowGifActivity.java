/*
 * Shows one still image and a list of GIF entries, both passed in through the launching intent.
 * onCreate sets the layout and binds the views, then initResource reads the image path and the
 * list of GIF addresses. It wraps each address in an EvaluationGifBean marked as not yet clicked
 * and hands the list to a GifAdapter. Tapping a list row sets that row's flag to clicked once, and
 * tapping the image opens it in a large-picture dialog. Analytics start and end calls are paired
 * across onResume and onPause.
 */
package com.norbetro.educationapp.Ui.PPT.Evaluation;

import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.norbetro.educationapp.Adapter.studyAdapter.evaluation.GifAdapter;
import com.norbetro.educationapp.Base.BaseActivity;
import com.norbetro.educationapp.Model.data.EvaluationGifBean;
import com.norbetro.educationapp.R;
import com.norbetro.educationapp.UMService;
import com.norbetro.educationapp.View.Dialog.EducationShowLargePicDialog;
import com.norbetro.educationapp.View.EducationLinearVerticalRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class EvaluationShowGifActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.btn_back)
    Button btnBack;
    @BindView(R.id.tv_title_main)
    TextView tvTitleMain;
    @BindView(R.id.iv_right_scan)
    ImageView ivRightScan;
    @BindView(R.id.btn_title_any_event)
    Button btnTitleAnyEvent;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.sdv_image)
    SimpleDraweeView sdvImage;
    @BindView(R.id.rv_gif)
    EducationLinearVerticalRecyclerView rvGif;
    /**
     * Path of the still image, taken from the "path" extra and reused by the large-picture dialog.
     */
    private String image;
    private GifAdapter mAdapter;
    private List<String> gifBean;
    /**
     * Backing list for the adapter. It is created when the field is initialised, so the adapter
     * always receives a non-null list even when no GIF address is added.
     */
    private List<EvaluationGifBean> evaluationgifBeans = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evaluation_show_gif);
        // Binding must follow setContentView so the views exist. It must also come before
        // initResource, which uses tvTitleMain, sdvImage and rvGif.
        ButterKnife.bind(this);
        initResource();

        Log.e("tester activity","EvaluationShowGifActivity");
    }

    private void initResource() {
        tvTitleMain.setText("本题动图");
        image = getIntent().getStringExtra("path");
        // Both extras are read without null checks, so a missing "gif" list makes the size call
        // below throw.
        gifBean = getIntent().getStringArrayListExtra("gif");

        sdvImage.setImageURI(Uri.parse(image));

        // For example, an extra with three addresses yields three beans in the same order, each
        // with isclick set to false.
        for(int i = 0; i < gifBean.size(); i++){
            EvaluationGifBean data = new EvaluationGifBean();
            data.setGifurl(gifBean.get(i));
            data.setIsclick(false);
            evaluationgifBeans.add(data);
        }

        mAdapter = new GifAdapter(evaluationgifBeans);
        rvGif.setAdapter(mAdapter);

        mAdapter.notifyDataSetChanged();
        rvGif.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int i) {

                // Only the first tap on a row changes it: the flag is set and just that row is
                // redrawn. Later taps find the flag already set and do nothing, so the flag never
                // returns to false here.
                if(!mAdapter.getData().get(i).isIsclick()){
                    mAdapter.getData().get(i).setIsclick(true);
                    mAdapter.notifyItemChanged(i);
                }
            }
        });
    }

    @OnClick({R.id.btn_back, R.id.sdv_image})
    public void onViewClicked(View view) {
        // Both bound ids go through this one handler. The back button finishes the activity, and
        // the image opens a dialog showing the same path.
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.sdv_image:
                new EducationShowLargePicDialog(EvaluationShowGifActivity.this, this, image, null).show();
                break;

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The class name is the key, matched by statsEnd in onPause so that each visible period is
        // paired.
        UMService.statsStart(this, this.getClass().getName());
    }

    @Override
    protected void onPause() {
        super.onPause();
        UMService.statsEnd(this, this.getClass().getName());
    }
}
