/*
 * Shows a discussion's students ranked inside their groups, as one scrolling list in which each
 * group's header entry is followed by that group's members. On creation the fragment binds its
 * views, reads the discussion id from the host activity and asks the presenter for the group list.
 * The presenter answers through getGroupList, and swipe-to-refresh sends the same request again.
 * Each response, and each choice in the sort spinner, rebuilds the flat list from the stored
 * response with sortMembersByCondition, which orders each group's members by the chosen measure,
 * gives them tied ranks and notifies the list adapter. The chosen condition is kept across
 * refreshes, so reloaded data keeps the current order.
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
import com.norbetro.educationapp.Adapter.studyAdapter.reply.ReplyRankGroupAdapter;
import com.norbetro.educationapp.Base.RankFragment;
import com.norbetro.educationapp.Model.data.ReplyGroupDataBean;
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
import java.util.LinkedList;
import java.util.List;

/**
 * Acts as the presenter's view through IReplyRankView and as the swipe layout's refresh listener,
 * so both loading paths end in the same getGroupList callback.
 */
public class ReplyRankGroupFragment extends RankFragment implements IReplyRankView, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView; after unbinding, the
     * bound view fields below are cleared, which is why the progress and result callbacks check
     * them for null.
     */
    Unbinder unbinder;
    @BindView(R.id.spinner)
    Spinner spinner;
    @BindView(R.id.ll_parent)
    EducationSwipeLayout llParent;
    @BindView(R.id.course_ll_spinner)
    RelativeLayout courseLlSpinner;
    /**
     * List that shows the flattened group and member entries; getGroupList treats a null value
     * here as a sign that the view is gone.
     */
    @BindView(R.id.rv_single)
    EducationLinearVerticalRecyclerView rvSingle;

    /**
     * Created in initResource with this fragment as its view, so its results come back through the
     * IReplyRankView methods below.
     */
    private ReplyRankPresenter mPresenter;
    /**
     * Read once from the host activity and sent with every group list request, the first one and
     * each refresh.
     */
    private String discussId;

    private ReplyRankGroupAdapter mAdapter;
    private CommonSpinnerAdapter spinnerAdapter;
    /**
     * Spinner labels in display order: default order, then reading time, reading completeness,
     * question count, in-group activity and final evaluation, each from high to low. The listener
     * turns position p into condition p + 1, so reordering these labels also means changing that
     * mapping and the cases in sortMembersByCondition.
     */
    private String[] single = new String[]{"默认排序", "阅读时长由高到低", "阅读完整度由高到低", "提问数由高到低", "组内活跃度由高到低", "最终评价由高到低"};

    /**
     * Current sort key, 1 to 6, matching the cases in sortMembersByCondition; it starts at 1, the
     * default order, and is reused when a new response arrives.
     */
    private int condition = 1;
    /**
     * Flat display list of group header entries and member entries. It is cleared and refilled in
     * place, never reassigned, and the adapter built with it is notified after each rebuild.
     */
    private LinkedList<ReplyGroupDataBean> mDataList = new LinkedList<>();
    /**
     * Groups from the latest response. Sorting reorders each group's member list in place, so the
     * stored order is whatever the last sort left. It starts empty, so a sort before the first
     * response produces an empty display list.
     */
    private List<ReplyRankGroupResp.DataBean> mResp = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        // The layout supplies the spinner, swipe layout, spinner container and list ids bound
        // above.
        return R.layout.fragment_rank_group;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {

    }

    @Override
    public void onRefresh() {
        // Requests the same discussion again; the result comes back through getGroupList and is
        // sorted with the condition already chosen.
        mPresenter.getGroupList(discussId);
    }

    @Override
    public void showProgress() {
        // The presenter can report progress after onDestroyView has unbound the views, so a null
        // swipe layout is skipped.
        if (llParent!=null){
            llParent.setRefreshing(true);
        }
    }

    @Override
    public void hideProgress() {
        // Same guard as showProgress, for a request that finishes after the view is gone.
        if (llParent!=null) {
            llParent.setRefreshing(false);
        }
    }

    @Override
    public void showMsg(String msg) {
        showToast(msg);
    }

    @Override
    public void getSingleList(ReplyRankSingleResp singleList) {

    }

    @Override
    public void getGroupList(ReplyRankGroupResp respData) {
        // A response that arrives after the view is destroyed is dropped before mResp changes,
        // because a rebuild would notify an adapter and scroll a list that no longer exist.
        if (rvSingle == null) {
            return;
        }
        mResp = respData.getData();
        mDataList.clear();
        // Uses the condition already picked in the spinner, so a refresh keeps the user's order
        // instead of going back to the default.
        sortMembersByCondition(condition);
    }

    @Override
    public void goLogin() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class supplies the root view. Binding has to happen before initResource, which
        // uses the bound spinner, swipe layout and list straight away.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        initResource();
        return view;
    }

    private void initResource() {
        mPresenter = new ReplyRankPresenter(this);
        // The host activity must be a ReplyRankBaseActivity; any other host makes this cast throw.
        discussId = ((ReplyRankBaseActivity) getActivity()).getDiscussId();

        // Pull-to-refresh calls onRefresh on this fragment, which repeats the group list request.
        llParent.setOnRefreshListener(this);

        spinnerAdapter = new CommonSpinnerAdapter(single, getHoldingActivity(), 16, false, "#FFFFFF");
        spinner.setAdapter(spinnerAdapter);
        spinnerAdapter.notifyDataSetChanged();

        // The adapter is built over mDataList itself, which sortMembersByCondition later clears,
        // refills and reports through notifyDataSetChanged.
        mAdapter = new ReplyRankGroupAdapter(mDataList, getHoldingActivity());
        rvSingle.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();

        // Maps spinner position p to condition p + 1, so position 3, question count, becomes
        // condition 4, passes the position to the spinner adapter and rebuilds the list. If the
        // spinner reports its first selection before data arrives, condition 1 runs on an empty
        // mResp and yields an empty list.
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    case 0:
                        condition = 1;
                        spinnerAdapter.setmPosition(0);
                        sortMembersByCondition(condition);
                        break;
                    case 1:
                        condition = 2;
                        spinnerAdapter.setmPosition(1);
                        sortMembersByCondition(condition);
                        break;
                    case 2:
                        condition = 3;
                        spinnerAdapter.setmPosition(2);
                        sortMembersByCondition(condition);
                        break;
                    case 3:
                        condition = 4;
                        spinnerAdapter.setmPosition(3);
                        sortMembersByCondition(condition);
                        break;
                    case 4:
                        condition = 5;
                        spinnerAdapter.setmPosition(4);
                        sortMembersByCondition(condition);
                        break;
                    case 5:
                        condition = 6;
                        spinnerAdapter.setmPosition(5);
                        sortMembersByCondition(condition);
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // The first load starts only after the listener, the spinner adapter and the list adapter
        // are in place, so the response has a list to fill.
        mPresenter.getGroupList(discussId);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound view fields are cleared, which the null checks in showProgress,
        // hideProgress and getGroupList rely on.
        unbinder.unbind();
    }

    /**
     * 根据对应的分类排序，遍历mResp
     */
    private void sortMembersByCondition(int condition) {
        // Rebuilds mDataList from mResp. For each group, in response order, it adds one entry
        // holding only the group name and id, then that group's members sorted from high to low by
        // the chosen key, each with its rank. Each case ends by notifying the adapter and
        // scrolling to the top. A condition outside 1 to 6 reaches default and leaves the list
        // unchanged.
        switch (condition) {
            case 1://默认排序，按照userId
                // Each rebuild appends from scratch; without this clear, entries from the previous
                // order would stay ahead of the new ones.
                mDataList.clear();
                for (int i = 0; i < mResp.size(); i++) {
                    ReplyGroupDataBean itemGroupBean = new ReplyGroupDataBean();
                    // Type 0 marks the group entry, which carries only name and id; member entries
                    // below use type 1 and also carry the group name and id.
                    itemGroupBean.setType(0);
                    itemGroupBean.setGroupName(mResp.get(i).getGroupname());
                    // The group id is turned into a String by concatenation with an empty string.
                    itemGroupBean.setGroupId(mResp.get(i).getGroupid() + "");
                    mDataList.add(itemGroupBean);

                    //根据组内成员的userId拍下序
                    Collections.sort(mResp.get(i).getStulist(), new Comparator<ReplyRankGroupResp.DataBean.StulistBean>() {
                        @Override
                        public int compare(ReplyRankGroupResp.DataBean.StulistBean o1, ReplyRankGroupResp.DataBean.StulistBean o2) {
                            // Comparing o2 with o1 reverses the natural order, so larger userid
                            // values come first; members tie only when their userid values are
                            // equal.
                            return o2.getUserid().compareTo(o1.getUserid());
                        }
                    });
                    // index is the rank given to the latest distinct value and flag counts how
                    // many members share it. A member equal to the one before takes the same index
                    // and raises flag; a new value moves index forward by flag, skipping the
                    // shared places. Keys 90, 90, 80 give ranks 1, 1, 3: j=0 sets index to 0+1,
                    // j=1 ties and makes flag 2, and j=2 sets index to 1+2.
                    int index = 0;
                    int flag = 1;
                    // Walks the member list in the order just produced by the sort, so list
                    // position and rank agree.
                    for (int j = 0; j < mResp.get(i).getStulist().size(); j++) {
                        // Each member is copied into a new entry of type 1, with the group name
                        // and id repeated so that each row still knows its group.
                        ReplyGroupDataBean itemDataBean = new ReplyGroupDataBean();
                        itemDataBean.setType(1);
                        itemDataBean.setGroupName(mResp.get(i).getGroupname());
                        itemDataBean.setGroupId(mResp.get(i).getGroupid() + "");

                        itemDataBean.setChatactivity(mResp.get(i).getStulist().get(j).getChatactivity());
                        itemDataBean.setAvatar(mResp.get(i).getStulist().get(j).getAvatar());
                        itemDataBean.setTeacherscore(mResp.get(i).getStulist().get(j).getTeacherscore());
                        itemDataBean.setIfteacherevalute(mResp.get(i).getStulist().get(j).getIfteacherevalute());
                        itemDataBean.setReadingcompletion(mResp.get(i).getStulist().get(j).getReadingcompletion());
                        itemDataBean.setUserid(mResp.get(i).getStulist().get(j).getUserid());
                        itemDataBean.setUsername(mResp.get(i).getStulist().get(j).getUsername());
                        itemDataBean.setChatcount(mResp.get(i).getStulist().get(j).getChatcount());
                        itemDataBean.setTime(mResp.get(i).getStulist().get(j).getTime());
                        itemDataBean.setUnit(mResp.get(i).getStulist().get(j).getUnit());

                        //与前一位相同则名次并列
                        if (j != 0 && mResp.get(i).getStulist().get(j).getUserid().equals(mResp.get(i).getStulist().get(j - 1).getUserid())) {
                            // The j != 0 check stops the first member from comparing with a
                            // predecessor that does not exist, so each group's first member opens
                            // a new rank, 1.
                            itemDataBean.setIndex(index);
                            flag += 1;
                        } else {
                            index += flag;
                            flag = 1;
                        }
                        // True only when the else branch has just opened a new rank; after a tie
                        // flag is at least 2 and the index was already set in the branch above.
                        if (flag == 1) {
                            itemDataBean.setIndex(index);
                        }
                        mDataList.add(itemDataBean);
                    }
                }
                // Notified once, after every group and member has been added, so the adapter sees
                // the complete new list.
                mAdapter.notifyDataSetChanged();
                // Scrolls back to the first entry so the reordered list is seen from its first
                // group.
                rvSingle.smoothScrollToPosition(0);
                break;
            // Orders by lasttime from high to low. The entries still store getTime and getUnit for
            // display; lasttime is used only for ordering and for spotting ties.
            case 2://阅读时长由高到低
                mDataList.clear();
                for (int i = 0; i < mResp.size(); i++) {

                    ReplyGroupDataBean itemGroupBean = new ReplyGroupDataBean();
                    itemGroupBean.setType(0);
                    itemGroupBean.setGroupName(mResp.get(i).getGroupname());
                    itemGroupBean.setGroupId(mResp.get(i).getGroupid() + "");
                    mDataList.add(itemGroupBean);

                    //根据组内成员的阅读时长进行排序
                    Collections.sort(mResp.get(i).getStulist(), new Comparator<ReplyRankGroupResp.DataBean.StulistBean>() {
                        @Override
                        public int compare(ReplyRankGroupResp.DataBean.StulistBean o1, ReplyRankGroupResp.DataBean.StulistBean o2) {
                            // Returning 1 when o1 is lower moves it later, giving high-to-low
                            // order. Equal values return 0, and Collections.sort is stable, so
                            // tied members keep the order left by the previous sort of this same
                            // list.
                            if (o1.getLasttime() < o2.getLasttime())
                                return 1;
                            if (o1.getLasttime() == o2.getLasttime())
                                return 0;
                            else
                                return -1;
                        }
                    });
                    // Same tied-rank scheme as the default case, reset for each group so that
                    // every group's ranks start at 1.
                    int index = 0;
                    int flag = 1;
                    for (int j = 0; j < mResp.get(i).getStulist().size(); j++) {
                        ReplyGroupDataBean itemDataBean = new ReplyGroupDataBean();
                        itemDataBean.setType(1);
                        itemDataBean.setGroupName(mResp.get(i).getGroupname());
                        itemDataBean.setGroupId(mResp.get(i).getGroupid() + "");

                        itemDataBean.setChatactivity(mResp.get(i).getStulist().get(j).getChatactivity());
                        itemDataBean.setAvatar(mResp.get(i).getStulist().get(j).getAvatar());
                        itemDataBean.setTeacherscore(mResp.get(i).getStulist().get(j).getTeacherscore());
                        itemDataBean.setIfteacherevalute(mResp.get(i).getStulist().get(j).getIfteacherevalute());
                        itemDataBean.setReadingcompletion(mResp.get(i).getStulist().get(j).getReadingcompletion());
                        itemDataBean.setUserid(mResp.get(i).getStulist().get(j).getUserid());
                        itemDataBean.setUsername(mResp.get(i).getStulist().get(j).getUsername());
                        itemDataBean.setChatcount(mResp.get(i).getStulist().get(j).getChatcount());
                        itemDataBean.setTime(mResp.get(i).getStulist().get(j).getTime());
                        itemDataBean.setUnit(mResp.get(i).getStulist().get(j).getUnit());

                        //与前一位相同则名次并列
                        if (j != 0 && mResp.get(i).getStulist().get(j).getLasttime() == (mResp.get(i).getStulist().get(j - 1).getLasttime())) {
                            // A tie here means the same lasttime value as the previous member,
                            // compared with ==.
                            itemDataBean.setIndex(index);
                            flag += 1;
                        } else {
                            index += flag;
                            flag = 1;
                        }
                        if (flag == 1) {
                            itemDataBean.setIndex(index);
                        }
                        mDataList.add(itemDataBean);
                    }
                }
                mAdapter.notifyDataSetChanged();
                rvSingle.smoothScrollToPosition(0);
                break;
            // Orders by readingcompletion from high to low; members with equal completion share a
            // rank, and the next distinct value skips the shared places.
            case 3://阅读完整度由高到低
                mDataList.clear();

                for (int i = 0; i < mResp.size(); i++) {
                    ReplyGroupDataBean itemGroupBean = new ReplyGroupDataBean();
                    itemGroupBean.setType(0);
                    itemGroupBean.setGroupName(mResp.get(i).getGroupname());
                    itemGroupBean.setGroupId(mResp.get(i).getGroupid() + "");
                    mDataList.add(itemGroupBean);

                    //根据组内成员的阅读完整度进行排序
                    Collections.sort(mResp.get(i).getStulist(), new Comparator<ReplyRankGroupResp.DataBean.StulistBean>() {
                        @Override
                        public int compare(ReplyRankGroupResp.DataBean.StulistBean o1, ReplyRankGroupResp.DataBean.StulistBean o2) {
                            // With completion values 0.9 and 0.5, o1 = 0.5 against o2 = 0.9
                            // returns 1, so 0.9 comes first.
                            if (o1.getReadingcompletion() < o2.getReadingcompletion())
                                return 1;
                            if (o1.getReadingcompletion() == o2.getReadingcompletion())
                                return 0;
                            else
                                return -1;
                        }
                    });
                    int index = 0;
                    int flag = 1;
                    for (int j = 0; j < mResp.get(i).getStulist().size(); j++) {

                        ReplyGroupDataBean itemDataBean = new ReplyGroupDataBean();
                        itemDataBean.setType(1);
                        itemDataBean.setGroupName(mResp.get(i).getGroupname());
                        itemDataBean.setGroupId(mResp.get(i).getGroupid() + "");

                        itemDataBean.setChatactivity(mResp.get(i).getStulist().get(j).getChatactivity());
                        itemDataBean.setAvatar(mResp.get(i).getStulist().get(j).getAvatar());
                        itemDataBean.setTeacherscore(mResp.get(i).getStulist().get(j).getTeacherscore());
                        itemDataBean.setIfteacherevalute(mResp.get(i).getStulist().get(j).getIfteacherevalute());
                        itemDataBean.setReadingcompletion(mResp.get(i).getStulist().get(j).getReadingcompletion());
                        itemDataBean.setUserid(mResp.get(i).getStulist().get(j).getUserid());
                        itemDataBean.setUsername(mResp.get(i).getStulist().get(j).getUsername());
                        itemDataBean.setChatcount(mResp.get(i).getStulist().get(j).getChatcount());
                        itemDataBean.setTime(mResp.get(i).getStulist().get(j).getTime());
                        itemDataBean.setUnit(mResp.get(i).getStulist().get(j).getUnit());

                        //与前一位相同则名次并列
                        if (j != 0 && mResp.get(i).getStulist().get(j).getReadingcompletion() == mResp.get(i).getStulist().get(j - 1).getReadingcompletion()) {
                            // Completions 0.9, 0.9, 0.9 and 0.4 rank as 1, 1, 1, 4, because flag
                            // reaches 3 before the fourth member adds it to index 1.
                            itemDataBean.setIndex(index);
                            flag += 1;
                        } else {
                            index += flag;
                            flag = 1;
                        }

                        if (flag == 1) {
                            itemDataBean.setIndex(index);
                        }
                        mDataList.add(itemDataBean);
                    }
                }
                mAdapter.notifyDataSetChanged();
                rvSingle.smoothScrollToPosition(0);
                break;
            // Orders by chatcount from high to low, with the same group entry, member copying and
            // ranking as the other cases.
            case 4://提问数由高到低
                mDataList.clear();
                for (int i = 0; i < mResp.size(); i++) {

                    ReplyGroupDataBean itemGroupBean = new ReplyGroupDataBean();
                    itemGroupBean.setType(0);
                    itemGroupBean.setGroupName(mResp.get(i).getGroupname());
                    itemGroupBean.setGroupId(mResp.get(i).getGroupid() + "");
                    mDataList.add(itemGroupBean);

                    Collections.sort(mResp.get(i).getStulist(), new Comparator<ReplyRankGroupResp.DataBean.StulistBean>() {
                        @Override
                        public int compare(ReplyRankGroupResp.DataBean.StulistBean o1, ReplyRankGroupResp.DataBean.StulistBean o2) {
                            // Counts that compare equal return 0, so their relative order comes
                            // from the previous sort.
                            if (o1.getChatcount() < o2.getChatcount())
                                return 1;
                            if (o1.getChatcount() == o2.getChatcount())
                                return 0;
                            else
                                return -1;
                        }
                    });

                    // Counts 5, 3, 3, 3, 1 rank as 1, 2, 2, 2, 5: j=1 moves index to 2, j=2 and
                    // j=3 tie and raise flag to 3, and j=4 moves index to 2+3.
                    int index = 0;
                    int flag = 1;
                    for (int j = 0; j < mResp.get(i).getStulist().size(); j++) {
                        ReplyGroupDataBean itemDataBean = new ReplyGroupDataBean();
                        itemDataBean.setType(1);
                        itemDataBean.setGroupName(mResp.get(i).getGroupname());
                        itemDataBean.setGroupId(mResp.get(i).getGroupid() + "");

                        itemDataBean.setChatactivity(mResp.get(i).getStulist().get(j).getChatactivity());
                        itemDataBean.setAvatar(mResp.get(i).getStulist().get(j).getAvatar());
                        itemDataBean.setTeacherscore(mResp.get(i).getStulist().get(j).getTeacherscore());
                        itemDataBean.setIfteacherevalute(mResp.get(i).getStulist().get(j).getIfteacherevalute());
                        itemDataBean.setReadingcompletion(mResp.get(i).getStulist().get(j).getReadingcompletion());
                        itemDataBean.setUserid(mResp.get(i).getStulist().get(j).getUserid());
                        itemDataBean.setUsername(mResp.get(i).getStulist().get(j).getUsername());
                        itemDataBean.setChatcount(mResp.get(i).getStulist().get(j).getChatcount());
                        itemDataBean.setTime(mResp.get(i).getStulist().get(j).getTime());
                        itemDataBean.setUnit(mResp.get(i).getStulist().get(j).getUnit());

                        //与前一位相同则名次并列
                        if (j != 0 && mResp.get(i).getStulist().get(j).getChatcount() == (mResp.get(i).getStulist().get(j - 1).getChatcount())) {
                            itemDataBean.setIndex(index);
                            flag += 1;
                        } else {
                            index += flag;
                            flag = 1;

                        }

                        if (flag == 1) {
                            itemDataBean.setIndex(index);
                        }

                        mDataList.add(itemDataBean);
                    }
                }
                // The whole list is rebuilt even when only the order inside groups changed, so the
                // adapter gets a full data-set change.
                mAdapter.notifyDataSetChanged();
                rvSingle.smoothScrollToPosition(0);
                break;
            // Orders by chatactivity from high to low within each group; the order of the groups
            // themselves stays as the response gave it.
            case 5://组内活跃度由高到低
                mDataList.clear();
                for (int i = 0; i < mResp.size(); i++) {

                    ReplyGroupDataBean itemGroupBean = new ReplyGroupDataBean();
                    itemGroupBean.setType(0);
                    itemGroupBean.setGroupName(mResp.get(i).getGroupname());
                    itemGroupBean.setGroupId(mResp.get(i).getGroupid() + "");
                    mDataList.add(itemGroupBean);

                    Collections.sort(mResp.get(i).getStulist(), new Comparator<ReplyRankGroupResp.DataBean.StulistBean>() {
                        @Override
                        public int compare(ReplyRankGroupResp.DataBean.StulistBean o1, ReplyRankGroupResp.DataBean.StulistBean o2) {
                            if (o1.getChatactivity() < o2.getChatactivity())
                                return 1;
                            if (o1.getChatactivity() == o2.getChatactivity())
                                return 0;
                            else
                                return -1;
                        }
                    });

                    // A group with an empty member list still gets its group entry, followed by no
                    // members, because the loop below does not run.
                    int index = 0;
                    int flag = 1;
                    for (int j = 0; j < mResp.get(i).getStulist().size(); j++) {

                        ReplyGroupDataBean itemDataBean = new ReplyGroupDataBean();
                        itemDataBean.setType(1);
                        itemDataBean.setGroupName(mResp.get(i).getGroupname());
                        itemDataBean.setGroupId(mResp.get(i).getGroupid() + "");

                        itemDataBean.setChatactivity(mResp.get(i).getStulist().get(j).getChatactivity());
                        itemDataBean.setAvatar(mResp.get(i).getStulist().get(j).getAvatar());
                        itemDataBean.setTeacherscore(mResp.get(i).getStulist().get(j).getTeacherscore());
                        itemDataBean.setIfteacherevalute(mResp.get(i).getStulist().get(j).getIfteacherevalute());
                        itemDataBean.setReadingcompletion(mResp.get(i).getStulist().get(j).getReadingcompletion());
                        itemDataBean.setUserid(mResp.get(i).getStulist().get(j).getUserid());
                        itemDataBean.setUsername(mResp.get(i).getStulist().get(j).getUsername());
                        itemDataBean.setChatcount(mResp.get(i).getStulist().get(j).getChatcount());
                        itemDataBean.setTime(mResp.get(i).getStulist().get(j).getTime());
                        itemDataBean.setUnit(mResp.get(i).getStulist().get(j).getUnit());

                        //与前一位相同则名次并列
                        if (j != 0 && mResp.get(i).getStulist().get(j).getChatactivity() == (mResp.get(i).getStulist().get(j - 1).getChatactivity())) {
                            // Ties are detected with == on chatactivity, the same value the
                            // comparator sorts on, so tied members sit next to each other.
                            itemDataBean.setIndex(index);
                            flag += 1;
                        } else {
                            index += flag;
                            flag = 1;
                        }
                        if (flag == 1) {
                            itemDataBean.setIndex(index);
                        }
                        mDataList.add(itemDataBean);
                    }
                }
                mAdapter.notifyDataSetChanged();
                rvSingle.smoothScrollToPosition(0);
                break;
            // Orders by teacherscore from high to low; ifteacherevalute is copied into each entry
            // but plays no part in the order or the ranks.
            case 6://最终评价由高到低
                mDataList.clear();
                for (int i = 0; i < mResp.size(); i++) {

                    ReplyGroupDataBean itemGroupBean = new ReplyGroupDataBean();
                    itemGroupBean.setType(0);
                    itemGroupBean.setGroupName(mResp.get(i).getGroupname());
                    itemGroupBean.setGroupId(mResp.get(i).getGroupid() + "");
                    mDataList.add(itemGroupBean);

                    Collections.sort(mResp.get(i).getStulist(), new Comparator<ReplyRankGroupResp.DataBean.StulistBean>() {
                        @Override
                        public int compare(ReplyRankGroupResp.DataBean.StulistBean o1, ReplyRankGroupResp.DataBean.StulistBean o2) {
                            // Higher teacherscore sorts first; equal scores keep their previous
                            // relative order.
                            if (o1.getTeacherscore() < o2.getTeacherscore())
                                return 1;
                            if (o1.getTeacherscore() == o2.getTeacherscore())
                                return 0;
                            else
                                return -1;
                        }
                    });

                    // If every member has the same teacherscore, say three members all at 0, all
                    // three get rank 1: j=0 sets index to 1, and j=1 and j=2 tie, only raising
                    // flag.
                    int index = 0;
                    int flag = 1;
                    for (int j = 0; j < mResp.get(i).getStulist().size(); j++) {

                        ReplyGroupDataBean itemDataBean = new ReplyGroupDataBean();
                        itemDataBean.setType(1);
                        itemDataBean.setGroupName(mResp.get(i).getGroupname());
                        itemDataBean.setGroupId(mResp.get(i).getGroupid() + "");

                        itemDataBean.setChatactivity(mResp.get(i).getStulist().get(j).getChatactivity());
                        itemDataBean.setAvatar(mResp.get(i).getStulist().get(j).getAvatar());
                        itemDataBean.setTeacherscore(mResp.get(i).getStulist().get(j).getTeacherscore());
                        itemDataBean.setIfteacherevalute(mResp.get(i).getStulist().get(j).getIfteacherevalute());
                        itemDataBean.setReadingcompletion(mResp.get(i).getStulist().get(j).getReadingcompletion());
                        itemDataBean.setUserid(mResp.get(i).getStulist().get(j).getUserid());
                        itemDataBean.setUsername(mResp.get(i).getStulist().get(j).getUsername());
                        itemDataBean.setChatcount(mResp.get(i).getStulist().get(j).getChatcount());
                        itemDataBean.setTime(mResp.get(i).getStulist().get(j).getTime());
                        itemDataBean.setUnit(mResp.get(i).getStulist().get(j).getUnit());

                        //与前一位相同则名次并列
                        if (j != 0 && mResp.get(i).getStulist().get(j).getTeacherscore() == (mResp.get(i).getStulist().get(j - 1).getTeacherscore())) {
                            itemDataBean.setIndex(index);
                            flag += 1;
                        } else {
                            index += flag;
                            flag = 1;
                        }
                        if (flag == 1) {
                            itemDataBean.setIndex(index);
                        }
                        mDataList.add(itemDataBean);
                    }
                }
                // Notified only after all groups are rebuilt, then scrolled to the top, as in the
                // other cases.
                mAdapter.notifyDataSetChanged();
                rvSingle.smoothScrollToPosition(0);
                break;
            // A condition outside 1 to 6 changes nothing, leaving mDataList and the adapter as
            // they were.
            default:
                break;
        }
    }
}
