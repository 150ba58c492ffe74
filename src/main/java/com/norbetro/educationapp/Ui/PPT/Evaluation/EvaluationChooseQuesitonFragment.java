/*
 * Shows one case from a list owned by the host activity, at an index taken from saved state or,
 * failing that, from the fragment arguments, and lets the user refresh its remaining count,
 * enlarge its image, open its GIF list or choose it. Moving to another case never redraws this
 * fragment in place: the previous and next buttons and the page picker change currentindex, and
 * goNext swaps in a fresh instance built for that index. The host activity supplies the list, the
 * selection flag, the navigation and page-label views, the folder name and the sub-activity id.
 * The presenter answers through the view-interface callbacks further down.
 */
package com.norbetro.educationapp.Ui.PPT.Evaluation;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.lib.WheelView;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnItemSelectedListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.norbetro.educationapp.Application.EducationApplication;
import com.norbetro.educationapp.Base.BaseQuestionFragment;
import com.norbetro.educationapp.Model.resp.studyResp.evaluation.EvaluationChooseQuestionResp;
import com.norbetro.educationapp.Model.resp.studyResp.evaluation.EvaluationChooseRefreshCountResp;
import com.norbetro.educationapp.Presenter.evaluation.EvaluationChoosePresenter;
import com.norbetro.educationapp.R;
import com.norbetro.educationapp.UMService;
import com.norbetro.educationapp.Ui.account.LoginActivity;
import com.norbetro.educationapp.View.Dialog.EducationActionSheetDialog;
import com.norbetro.educationapp.View.Dialog.EducationShowLargePicDialog;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class EvaluationChooseQuesitonFragment extends BaseQuestionFragment implements IEvaluationChooseQuestionView {

    @BindView(R.id.tv_index)
    TextView tvIndex;
    @BindView(R.id.tv_refresh_count)
    TextView tvRefreshCount;
    @BindView(R.id.sdv_image)
    SimpleDraweeView sdvImage;
    @BindView(R.id.tv_choose_count)
    TextView tvChooseCount;
    @BindView(R.id.tv_show_gif)
    TextView tvShowGif;
    @BindView(R.id.tv_choose)
    TextView tvChoose;
    @BindView(R.id.tv_all_count)
    TextView tvAllCount;
    Unbinder unbinder;

    @BindView(R.id.rl_gif)
    RelativeLayout rlGif;

    /**
     * Zero-based position into mQuesitonList, saved under "index" so that recreating the fragment
     * returns to the same case.
     */
    private int currentindex;//当前的页面
    private EvaluationChooseBaseActivity parentActivity;

    private EvaluationChoosePresenter mPresenter;

    /**
     * Replaced in initResource by the activity's list; the empty list only holds until then.
     */
    private List<EvaluationChooseQuestionResp.DataBean> mQuesitonList = new ArrayList<>();


    private EvaluationChooseQuestionResp.DataBean CurrentBean;
    /**
     * Copied from the activity; when it is 2, the choose button stays disabled whatever the
     * remaining count is.
     */
    private int isselected;

    private OptionsPickerView pvCustomOptions;
    private TextView tv_page_choose;
    /**
     * One label per case, in list order, so position i here labels mQuesitonList position i; it
     * also feeds the picker wheel.
     */
    private ArrayList<String> PageList = new ArrayList<>();

    /**
     * Scratch set of folder names already seen while initPage runs.
     */
    private Set<String> folderset = new HashSet<>();


    @Override
    protected int getLayoutId() {
        return R.layout.evaluation_quesiton_fragment;
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class inflates getLayoutId; binding must happen before initResource, which
        // writes to the bound views.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        // Saved state is checked first; without it, the arguments bundle must exist, as goNext
        // always supplies one.
        if (savedInstanceState != null) {
            currentindex = savedInstanceState.getInt("index", 0);
        } else {
            Bundle mBundle = getArguments();
            currentindex = mBundle.getInt("index", 0);
        }
        initResource();
        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        savedInstanceState.putInt("index", currentindex);
    }

    private void initResource() {
        mPresenter = new EvaluationChoosePresenter(this);
        // The host must be an EvaluationChooseBaseActivity, and currentindex must be inside its
        // list, or the cast or get below throws.
        parentActivity = (EvaluationChooseBaseActivity) getHoldingActivity();
        mQuesitonList = parentActivity.getmQuesitonList();
        isselected = parentActivity.getIsselected();
        CurrentBean = mQuesitonList.get(currentindex);
        // 页码
        tvIndex.setText("案例" + (currentindex + 1) + "/" + mQuesitonList.size());
        //可选次数
        tvChooseCount.setText("本案例还可被选择：" + CurrentBean.getChoosequantitylast() + "次/");
        // The remaining count and the maximum are shown as two separate text pieces.
        tvAllCount.setText(CurrentBean.getMaxchoosequantity() + "次");
        //图像
        sdvImage.setImageURI(Uri.parse(CurrentBean.getHavepic()));
        //2：已选择
        if (isselected == 2) {
            if (CurrentBean.getIsselected() == 2) {
                tvChoose.setText("已选择");
            } else {
                tvChoose.setText("未选择");
            }
            tvChoose.setEnabled(false);
            tvChoose.setAlpha(0.3f);
        } else {
            //选择按钮
            if ("0".equals(CurrentBean.getChoosequantitylast())) {
                tvChoose.setEnabled(false);
                tvChoose.setAlpha(0.3f);
                tvChoose.setText("已被选完");
            } else {
                tvChoose.setEnabled(true);
                tvChoose.setAlpha(1.0f);
            }

        }

        // The GIF row is hidden for both a null and an empty GIF list.
        if (CurrentBean.getGifs() == null) {
            rlGif.setVisibility(View.GONE);
        } else if (CurrentBean.getGifs().size() == 0) {
            rlGif.setVisibility(View.GONE);
        } else {
            rlGif.setVisibility(View.VISIBLE);
        }
        //判断前一页和下一页
        parentActivity.getTvPrevious().setText("上一案例");
        parentActivity.getTvNext().setText("下一案例");
        // For a list of 3, index 0 hides "previous", index 2 hides "next" and index 1 shows both,
        // so these buttons can't move the index out of range.
        if (currentindex == 0) {
            //第一个
            parentActivity.getTvPrevious().setVisibility(View.GONE);
        } else {
            parentActivity.getTvPrevious().setVisibility(View.VISIBLE);
        }
        if (currentindex == mQuesitonList.size() - 1) {
            //最后一个
            parentActivity.getTvNext().setVisibility(View.GONE);
        } else {
            parentActivity.getTvNext().setVisibility(View.VISIBLE);
        }

        // The activity's buttons are shared, so each new fragment replaces their listeners and
        // they always act on the latest index.
        parentActivity.getTvPrevious().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                currentindex--;
                goNext();
            }
        });


        parentActivity.getTvNext().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                currentindex++;
                goNext();
            }
        });

        // initPage must fill PageList before PageList.get(currentindex) below.
        initPage();
        if (CurrentBean.getFoldername() == null || TextUtils.isEmpty(CurrentBean.getFoldername())) {
            parentActivity.getTvCountDown().setText(PageList.get(currentindex));

        } else {
            parentActivity.getTvCountDown().setText(PageList.get(currentindex));
        }
        // The picker is rebuilt on every tap, so it opens on the current index with fresh labels.
        parentActivity.getTvCountDown().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initCustomOptionPicker();//初始化选项数据
                pvCustomOptions.show();
            }
        });
    }


    /**
     * Builds "folder--n" labels using one shared counter that resets only when a folder name
     * appears for the first time. For the folders A, A, (empty), B, A the labels are A--1, A--2,
     * then the activity folder name with --3 (the empty entry uses its 1-based position and leaves
     * the counter alone), then B--1 and A--2.
     */
    private void initPage() {
        int pagenum = 1;
        for (int i = 0; i < mQuesitonList.size(); i++) {
            if (mQuesitonList.get(i).getFoldername() == null || TextUtils.isEmpty(mQuesitonList.get(i).getFoldername())) {
                PageList.add(parentActivity.getFoldername() + "--" + (i + 1));
                continue;
            } else {
                if (!folderset.contains(mQuesitonList.get(i).getFoldername())) {
                    folderset.add(mQuesitonList.get(i).getFoldername());
                    pagenum = 1;
                } else {
                    pagenum += 1;
                }
                PageList.add(mQuesitonList.get(i).getFoldername() + "--" + pagenum);
            }
        }
        // Cleared so that the names seen here don't carry over into a later call.
        folderset.clear();
    }

    /**
     * The new instance reads "index" from its arguments in onCreateView and then redoes all of
     * initResource for that case.
     */
    private void goNext() {
        EvaluationChooseQuesitonFragment fragment = new EvaluationChooseQuesitonFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("index", currentindex);
        fragment.setArguments(bundle);
        removeAndAddFragment(fragment);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound view fields, so no callback may touch them after this point.
        unbinder.unbind();
    }

    @OnClick({R.id.tv_refresh_count, R.id.sdv_image, R.id.tv_show_gif, R.id.tv_choose})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_refresh_count:
                UMService.functionStats(getHoldingActivity(), "evaluation_refresh_quesiton_count");
                //刷新选题次数
                mPresenter.getRefresh(CurrentBean.getQuestionid() + "", parentActivity.getSubactivityid());
                break;
            case R.id.sdv_image:
                //放大图片
                new EducationShowLargePicDialog(getHoldingActivity(), getHoldingActivity(), CurrentBean.getHavepic(), null).show();
                break;
            case R.id.tv_show_gif:
                //显示动图
                UMService.functionStats(getHoldingActivity(), "evaluation_show_gif");
                EvaluationGifFragment fragment = new EvaluationGifFragment();
                Bundle bundle = new Bundle();
                // The GIF screen receives the image URL, the case position, the list size and the
                // GIF list, which the cast requires to be an ArrayList.
                bundle.putString("url", CurrentBean.getHavepic());
                bundle.putInt("index", currentindex);
                bundle.putInt("size", mQuesitonList.size());
                bundle.putString("type", "type");
                bundle.putStringArrayList("gif", (ArrayList<String>) CurrentBean.getGifs());
                fragment.setArguments(bundle);
                addFragment(fragment);
                break;
            case R.id.tv_choose:
                // Nothing is saved unless the user confirms; cancel does nothing.
                EducationActionSheetDialog dialog = new EducationActionSheetDialog(getHoldingActivity(), "选择后不允许修改，确认选择吗本案例吗？", "确定", "取消", true, getHoldingActivity());
                dialog.setListener(new EducationActionSheetDialog.OnButtonClickListener() {
                    @Override
                    public void ok() {
                        UMService.functionStats(getHoldingActivity(), "evaluation_sub_item_click");
                        // When the save succeeds, chooseQuestionSuccess finishes the host
                        // activity.
                        mPresenter.saveChooseQuesiton(CurrentBean.getQuestionid(), parentActivity.getSubactivityid());
                    }

                    @Override
                    public void cancel() {
                    }
                });
                dialog.show();
                break;

            default:
                break;
        }
    }

    @Override
    public void chooseQuestionSuccess() {
        showToast("选择成功");
        getHoldingActivity().finish();
    }

    @Override
    public void refreshCount(EvaluationChooseRefreshCountResp evaluationChooseRefreshCountResp) {
        try {
            CurrentBean.setMaxchoosequantity(evaluationChooseRefreshCountResp.getData().getMaxchoosequantity() + "");
            CurrentBean.setChoosequantitylast(evaluationChooseRefreshCountResp.getData().getChoosequantitylast() + "");
            tvChooseCount.setText("本案例还可被选择：" + evaluationChooseRefreshCountResp.getData().getChoosequantitylast() + "次/");
            tvAllCount.setText(evaluationChooseRefreshCountResp.getData().getMaxchoosequantity() + "次");
            if ("0".equals(CurrentBean.getChoosequantitylast())) {
                tvChoose.setEnabled(false);
                tvChoose.setAlpha(0.3f);
                tvChoose.setText("已被选完");
            } else {
                // A non-zero count still leaves the button disabled when isselected is 2, matching
                // initResource.
                if (isselected == 2) {
                    tvChoose.setEnabled(false);
                    tvChoose.setAlpha(0.3f);
                } else {
                    tvChoose.setEnabled(true);
                    tvChoose.setAlpha(1.0f);
                }
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void showProgress() {
        // Skipped while the host is finishing, for example right after chooseQuestionSuccess calls
        // finish.
        if (!getHoldingActivity().isFinishing()) {
            showProgressDialog();
        }
    }

    @Override
    public void hideProgress() {
        if (!getHoldingActivity().isFinishing()) {
            hideProgressDialog();
        }
    }

    @Override
    public void showMsg(String mgs) {
        showToast(mgs);
    }

    @Override
    public void goLogin() {
        // The stored user data is cleared before LoginActivity starts. CLEAR_TASK with NEW_TASK
        // empties the back stack, so login becomes the only screen.
        EducationApplication.clearUser();
        EducationApplication.getUserInfo().clearUserInfo();
        showToast("登录信息过期，请重新登录。");
        Intent intent = new Intent(getHoldingActivity(), LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clears any folder names left in the set before the page is tracked again.
        folderset.clear();
        String SimpleName = getClass().getSimpleName();
        UMService.statsStartInFragment("EvaluationChooseQuesitonFragment");
    }

    @Override
    public void onPause() {
        super.onPause();
        String SimpleName = getClass().getSimpleName();
        UMService.statsEndInFragment("EvaluationChooseQuesitonFragment");
    }


    /**
     * Builds a single-column wheel over PageList. Confirming calls onOptionsSelect, whose first
     * position is a list index, and that in turn calls goNext.
     */
    private void initCustomOptionPicker() {
        pvCustomOptions = new OptionsPickerView.Builder(getHoldingActivity(), new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                currentindex = options1;
                //设置页码
                tv_page_choose.setText((currentindex + 1) + "/" + mQuesitonList.size());
                goNext();
            }
        })
                .setLayoutRes(R.layout.layout_pick_view, new CustomListener() {

                    @Override
                    public void customLayout(View v) {
                        // This field is assigned when the custom layout is inflated, before any
                        // selection can reach onOptionsSelect, which writes to it.
                        tv_page_choose = v.findViewById(R.id.tv_page_choose);
                        //设置页码
                        tv_page_choose.setText((currentindex + 1) + "/" + mQuesitonList.size());
                        final Button btn_cancel = v.findViewById(R.id.btn_cancel);
                        Button btn_ok = v.findViewById(R.id.btn_ok);
                        final WheelView wheelViews1 = v.findViewById(R.id.options1);
                        btn_ok.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData makes the picker call onOptionsSelect with the
                                // wheel's current position; dismiss then closes it.
                                pvCustomOptions.returnData();
                                pvCustomOptions.dismiss();
                            }
                        });

                        btn_cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomOptions.dismiss();
                            }
                        });
                        wheelViews1.setOnItemSelectedListener(new OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(int index) {
                                // Shows a 1-based position while the wheel scrolls; index 4 in a
                                // list of 10 shows "5/10".
                                tv_page_choose.setText((index + 1) + "/" + mQuesitonList.size());
                            }
                        });
                    }
                })
                .setTextColorOut(Color.parseColor("#bababa"))
                .setTextColorCenter(getResources().getColor(R.color.text_color_common))
                .setDividerColor(getResources().getColor(R.color.color_white))
                .setLineSpacingMultiplier(1.2f)
                .setOutSideCancelable(true)
                .setSelectOptions(currentindex)
                .isDialog(false)
                .build();

        // Because PageList holds one entry per case, a wheel position equals a list index.
        pvCustomOptions.setPicker(PageList);//添加数据源
    }
}
