/*
 * Shows one discussion's per-student reply ranking in a pull-to-refresh list, ordered by a key the
 * user picks from a spinner. On view creation it binds the views, wires the refresh listener, list
 * adapter and spinner, then asks ReplyRankPresenter for the list of the discussion id taken from
 * the host activity. The presenter calls back through the IReplyRankView methods: showProgress and
 * hideProgress drive the refresh indicator, and getSingleList stores the rows and re-sorts them by
 * the current condition. Sorting works in place on the shared dataBeanList, writes a tie-aware
 * rank into each row and hands the list back to the adapter.
 */
package com.norbetro.educationapp.Ui.PPT.Reply;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.norbetro.educationapp.Adapter.CommonSpinnerAdapter;
import com.norbetro.educationapp.Adapter.studyAdapter.reply.ReplyRankSingleAdapter;
import com.norbetro.educationapp.Base.RankFragment;
import com.norbetro.educationapp.Model.resp.studyResp.reply.ReplyRankGroupResp;
import com.norbetro.educationapp.Model.resp.studyResp.reply.ReplyRankSingleResp;
import com.norbetro.educationapp.Presenter.Reply.ReplyRankPresenter;
import com.norbetro.educationapp.R;
import com.norbetro.educationapp.Ui.PPT.Reply.View.IReplyRankView;
import com.norbetro.educationapp.View.EducationLinearVerticalRecyclerView;
import com.norbetro.educationapp.View.EducationSwipeLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * @Description: 作业排行榜个人排行榜
 */
public class ReplyRankSingleFragment extends RankFragment implements IReplyRankView, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.spinner)
    Spinner spinner;
    @BindView(R.id.course_ll_spinner)
    RelativeLayout courseLlSpinner;
    @BindView(R.id.rv_single)
    EducationLinearVerticalRecyclerView rvSingle;
    @BindView(R.id.ll_parent)
    EducationSwipeLayout llParent;
    Unbinder unbinder;
    /**
     * Spinner labels; the label at position p selects sort condition p + 1 in sortByCondition.
     */
    private String[] single = {"默认排序", "阅读时长由高到低", "阅读完整度由高到低", "提问数由高到低", "组内活跃度由高到低", "最终评价由高到低"};
    private CommonSpinnerAdapter spinnerAdapter;
    /**
     * Current sort key, 1 to 6, starting at the default order; it survives refreshes so newly
     * loaded rows are re-sorted the same way.
     */
    private int condition = 1;//排序
    private String discussId;
    private ReplyRankPresenter mPresenter;
    private ReplyRankSingleAdapter mAdapter;
    /**
     * Rows shown by mAdapter; replaced as a whole by each getSingleList response and then sorted
     * in place by sortByCondition.
     */
    private List<ReplyRankSingleResp.DataBean> dataBeanList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_rank_single;
    }

    /**
     * Left empty: all setup happens in initResource, after ButterKnife binding in onCreateView.
     */
    @Override
    protected void initView(View v, Bundle savedInstanceState) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding must come before initResource, which uses the bound views; the returned Unbinder
        // is released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        // 初始化资源
        initResource();
        return view;
    }

    /**
     * 初始化资源
     */
    private void initResource() {
        mPresenter = new ReplyRankPresenter(this);
        // Requires the host activity to be a ReplyRankBaseActivity; any other host makes this cast
        // throw ClassCastException.
        discussId = ((ReplyRankBaseActivity) getActivity()).getDiscussId();

        //下拉刷新
        llParent.setOnRefreshListener(this);

        //设置RecyclerView适配器
        mAdapter = new ReplyRankSingleAdapter(dataBeanList);
        rvSingle.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();

        //设置spinner的适配器
        spinnerAdapter = new CommonSpinnerAdapter(single, getHoldingActivity(), 14, false, "#FFFFFF");
        spinner.setAdapter(spinnerAdapter);
        spinnerAdapter.notifyDataSetChanged();
        // Each choice stores the matching condition, tells the spinner adapter the selected
        // position and re-sorts the rows already loaded; positions outside 0 to 5 do nothing.
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                //设置排序方式
                switch (position) {
                    case 0: {
                        condition = 1;
                        spinnerAdapter.setmPosition(0);
                        sortByCondition(condition);
                    }
                    break;
                    case 1: {
                        condition = 2;
                        spinnerAdapter.setmPosition(1);
                        sortByCondition(condition);
                    }
                    break;
                    case 2: {
                        condition = 3;
                        spinnerAdapter.setmPosition(2);
                        sortByCondition(condition);
                    }
                    break;
                    case 3: {
                        condition = 4;
                        spinnerAdapter.setmPosition(3);
                        sortByCondition(condition);
                    }
                    break;
                    case 4: {
                        condition = 5;
                        spinnerAdapter.setmPosition(4);
                        sortByCondition(condition);
                    }
                    break;
                    case 5: {
                        condition = 6;
                        spinnerAdapter.setmPosition(5);
                        sortByCondition(condition);
                    }
                    break;
                    default:
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        //获取列表数据
        mPresenter.getSingleList(discussId);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets the view fields back to null, which is why the presenter callbacks below
        // check them before use.
        unbinder.unbind();
    }

    /**
     * 下拉加载，重新加载列表数据
     */
    @Override
    public void onRefresh() {
        mPresenter.getSingleList(discussId);
    }

    @Override
    public void showProgress() {
        // The presenter may report progress after the view is unbound, when llParent is already
        // null.
        if (llParent != null) {
            llParent.setRefreshing(true);
        }
    }

    @Override
    public void hideProgress() {
        if (llParent != null) {
            llParent.setRefreshing(false);
        }
    }

    @Override
    public void showMsg(String msg) {
        showToast(msg);
    }

    @Override
    public void goLogin() {

    }

    @Override
    public void getSingleList(ReplyRankSingleResp resp) {
        // A response that arrives after onDestroyView finds the views unbound, so it is dropped.
        if (rvSingle == null) {
            return;
        }
        //设置列表数据
        dataBeanList = resp.getData();
        mAdapter.setNewData(dataBeanList);
        // Re-applies the user's chosen order and ranks to the fresh data.
        sortByCondition(condition);
        if (rvSingle != null) {
            // Layout the adapter shows when the list has no rows.
            mAdapter.setEmptyView(R.layout.layout_no_data, (ViewGroup) rvSingle.getParent());
        }
    }

    @Override
    public void getGroupList(ReplyRankGroupResp resp) {

    }

    /**
     * 根据条件进行排序，并计算名次（并列者名次相同）
     *
     * @param codition
     */
    private void sortByCondition(int codition) {
        // Every case follows one pattern: sort dataBeanList in place by a single key, walk it
        // assigning ranks where equal keys share a rank, push it to the adapter and scroll to the
        // top. Codes outside 1 to 6 leave the list untouched.
        switch (codition) {
            case 1: {
                //默认排序
                Collections.sort(dataBeanList, new Comparator<ReplyRankSingleResp.DataBean>() {
                    @Override
                    public int compare(ReplyRankSingleResp.DataBean o1, ReplyRankSingleResp.DataBean o2) {
                        // Compares o2 to o1, so the default order is descending by user id, not by
                        // any score.
                        return o2.getUserid().compareTo(o1.getUserid());
                    }
                });
                // postion holds the rank of the current tie group and count its size so far; a new
                // key jumps the rank by the group size. Example: keys A, A, B give i=0 rank 1, i=1
                // a tie so rank 1 and count 2, i=2 new so postion 1 + 2 = 3.
                int postion = 0;
                int count = 1;
                for (int i = 0; i < dataBeanList.size(); i++) {
                    if (i != 0 && dataBeanList.get(i).getUserid().equals(dataBeanList.get(i - 1).getUserid())) {
                        dataBeanList.get(i).setIndex(postion);
                        count++;
                    } else {
                        postion = postion + count;
                        count = 1;
                    }
                    // True only for the first row of a group, which got its new rank in the else
                    // branch; tied rows were already given the rank above.
                    if (count == 1) {
                        dataBeanList.get(i).setIndex(postion);
                    }
                }
                mAdapter.setNewData(dataBeanList);
                // Returns to the top so rank 1 is visible after re-ordering.
                rvSingle.smoothScrollToPosition(0);
            }
            break;
            case 2: {
                //阅读时长由高到低
                Collections.sort(dataBeanList, new Comparator<ReplyRankSingleResp.DataBean>() {
                    @Override
                    public int compare(ReplyRankSingleResp.DataBean o1, ReplyRankSingleResp.DataBean o2) {
                        // Returns 1 when o1 is smaller, so larger reading times come first; rows
                        // with equal times keep their relative order because Collections.sort is
                        // stable.
                        if (o1.getLasttime() < o2.getLasttime()) {
                            return 1;
                        }
                        if (o1.getLasttime() == o2.getLasttime()) {
                            return 0;
                        }
                        return -1;
                    }
                });
                int postion = 0;
                int count = 1;
                for (int i = 0; i < dataBeanList.size(); i++) {
                    // The tie test uses the same key as the sort, so equal reading times share a
                    // rank; times 50, 50, 30 rank 1, 1, 3.
                    if (i != 0 && dataBeanList.get(i).getLasttime() == dataBeanList.get(i - 1).getLasttime()) {
                        dataBeanList.get(i).setIndex(postion);
                        count++;
                    } else {
                        postion = postion + count;
                        count = 1;
                    }
                    if (count == 1) {
                        dataBeanList.get(i).setIndex(postion);
                    }
                }
                mAdapter.setNewData(dataBeanList);
                rvSingle.smoothScrollToPosition(0);
            }
            break;
            case 3: {
                //阅读完整度由高到低
                Collections.sort(dataBeanList, new Comparator<ReplyRankSingleResp.DataBean>() {
                    @Override
                    public int compare(ReplyRankSingleResp.DataBean o1, ReplyRankSingleResp.DataBean o2) {
                        // Same descending pattern on reading completion: the higher value sorts
                        // first.
                        if (o1.getReadingcompletion() < o2.getReadingcompletion()) {
                            return 1;
                        }
                        if (o1.getReadingcompletion() == o2.getReadingcompletion()) {
                            return 0;
                        }
                        return -1;
                    }
                });
                int postion = 0;
                int count = 1;
                for (int i = 0; i < dataBeanList.size(); i++) {
                    // Rows with equal completion share the rank of the first of them.
                    if (i != 0 && dataBeanList.get(i).getReadingcompletion() == dataBeanList.get(i - 1).getReadingcompletion()) {
                        dataBeanList.get(i).setIndex(postion);
                        count++;
                    } else {
                        postion = postion + count;
                        count = 1;
                    }
                    if (count == 1) {
                        dataBeanList.get(i).setIndex(postion);
                    }
                }
                mAdapter.setNewData(dataBeanList);
                rvSingle.smoothScrollToPosition(0);
            }
            break;
            case 4: {
                //提问数由高到低
                Collections.sort(dataBeanList, new Comparator<ReplyRankSingleResp.DataBean>() {
                    @Override
                    public int compare(ReplyRankSingleResp.DataBean o1, ReplyRankSingleResp.DataBean o2) {
                        // Descending by chat count, so the most questions rank first.
                        if (o1.getChatcount() < o2.getChatcount()) {
                            return 1;
                        }
                        if (o1.getChatcount() == o2.getChatcount()) {
                            return 0;
                        }
                        return -1;

                    }
                });
                int postion = 0;
                int count = 1;
                for (int i = 0; i < dataBeanList.size(); i++) {
                    // Equal chat counts share a rank; counts 4, 2, 2, 1 rank 1, 2, 2, 4.
                    if (i != 0 && dataBeanList.get(i).getChatcount() == dataBeanList.get(i - 1).getChatcount()) {
                        dataBeanList.get(i).setIndex(postion);
                        count++;
                    } else {
                        postion = postion + count;
                        count = 1;
                    }
                    if (count == 1) {
                        dataBeanList.get(i).setIndex(postion);
                    }
                }
                mAdapter.setNewData(dataBeanList);
                rvSingle.smoothScrollToPosition(0);
            }
            break;
            case 5: {
                //组内活跃度由高到低
                Collections.sort(dataBeanList, new Comparator<ReplyRankSingleResp.DataBean>() {
                    @Override
                    public int compare(ReplyRankSingleResp.DataBean o1, ReplyRankSingleResp.DataBean o2) {
                        // Descending by chat activity within the group.
                        if (o1.getChatactivity() < o2.getChatactivity()) {
                            return 1;
                        }
                        if (o1.getChatactivity() == o2.getChatactivity()) {
                            return 0;
                        }
                        return -1;
                    }
                });
                int postion = 0;
                int count = 1;
                for (int i = 0; i < dataBeanList.size(); i++) {
                    // Equal activity values share a rank, and the next distinct value skips past
                    // the whole tie group.
                    if (i != 0 && dataBeanList.get(i).getChatactivity() == dataBeanList.get(i - 1).getChatactivity()) {
                        dataBeanList.get(i).setIndex(postion);
                        count++;
                    } else {
                        postion = postion + count;
                        count = 1;
                    }
                    if (count == 1) {
                        dataBeanList.get(i).setIndex(postion);
                    }
                }
                mAdapter.setNewData(dataBeanList);
                rvSingle.smoothScrollToPosition(0);
            }
            break;
            case 6: {
                //最终评价由高到低
                Collections.sort(dataBeanList, new Comparator<ReplyRankSingleResp.DataBean>() {
                    @Override
                    public int compare(ReplyRankSingleResp.DataBean o1, ReplyRankSingleResp.DataBean o2) {
                        // Descending by teacher score, the final evaluation.
                        if (o1.getTeacherscore() < o2.getTeacherscore()) {
                            return 1;
                        }
                        if (o1.getTeacherscore() == o2.getTeacherscore()) {
                            return 0;
                        }
                        return -1;
                    }
                });
                int postion = 0;
                int count = 1;
                for (int i = 0; i < dataBeanList.size(); i++) {
                    // Equal teacher scores share a rank; scores 90, 90, 90, 80 rank 1, 1, 1, 4.
                    if (i != 0 && dataBeanList.get(i).getTeacherscore() == dataBeanList.get(i - 1).getTeacherscore()) {
                        dataBeanList.get(i).setIndex(postion);
                        count++;
                    } else {
                        postion = postion + count;
                        count = 1;
                    }
                    if (count == 1) {
                        dataBeanList.get(i).setIndex(postion);
                    }
                }
                mAdapter.setNewData(dataBeanList);
                rvSingle.smoothScrollToPosition(0);
            }
            break;
            default:
                break;
        }
    }
}
