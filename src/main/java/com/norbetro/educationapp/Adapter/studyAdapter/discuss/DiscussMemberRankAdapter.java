/*
 * Binds one row of the member ranking list for BaseQuickAdapter, which calls convert for each
 * visible item. A row shows the member's avatar loaded with Glide, a trophy image for ranks 1 to 3
 * or the numeric rank otherwise, the name with a （组长） suffix when isleader is 2, and four
 * formatted statistics. Avatar loading uses the context given to the two-argument constructor. Any
 * exception from that load is logged and the rest of the row still binds.
 */
package com.norbetro.educationapp.Adapter.studyAdapter.discuss;

import android.content.Context;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norbetro.educationapp.GlideApp;
import com.norbetro.educationapp.Model.resp.studyResp.discuss.DiscussMemberResp;
import com.norbetro.educationapp.R;
import com.norbetro.educationapp.View.CircleImg;

import java.util.List;

/**
 * 讨论界面的组员排序的列表的Adapter
 */

public class DiscussMemberRankAdapter extends BaseQuickAdapter<DiscussMemberResp.DataBean.memberListBean, BaseViewHolder> {

    /**
     * Used only for the Glide request; the one-argument constructor leaves it null.
     */
    private Context context;

    public DiscussMemberRankAdapter(List<DiscussMemberResp.DataBean.memberListBean> data) {
        super(R.layout.discuss_rank_single_recycler_item, data);
    }

    public DiscussMemberRankAdapter(List<DiscussMemberResp.DataBean.memberListBean> data, Context context) {
        super(R.layout.discuss_rank_single_recycler_item, data);
        this.context = context;
    }


    @Override
    protected void convert(final BaseViewHolder helper, final DiscussMemberResp.DataBean.memberListBean item) {
        // Failures from URI parsing or the Glide request are caught here, so the text fields below
        // are always set.
        try {
            CircleImg circleImg = helper.getView(R.id.user_head);
            GlideApp.with(context).load(Uri.parse(item.getAvatar())).placeholder(R.drawable.iv_holder_user_header).into(circleImg);
        } catch (Exception e) {
            Log.e("DiscussMemberRankAdapter", "Avatar load failed", e);
        }
        TextView textView = helper.getView(R.id.tv_rank);
        ImageView imageView = helper.getView(R.id.iv_ranking_top_3);
        // Each branch sets both views' visibility because rows are recycled; a top-3 row reused
        // for rank 5 must hide the trophy and show the number again.
        if (item.getRank() == 1) {
            //设置背景为奖杯第一位置
            imageView.setImageResource(R.mipmap.ic_ranking_1);
            imageView.setVisibility(View.VISIBLE);
            textView.setVisibility(View.GONE);
        } else if (item.getRank() == 2) {
            //设置背景为奖杯第二位置
            imageView.setImageResource(R.mipmap.ic_ranking_2);
            imageView.setVisibility(View.VISIBLE);
            textView.setVisibility(View.GONE);
        } else if (item.getRank() == 3) {
            //设置背景为奖杯第三位置
            imageView.setImageResource(R.mipmap.ic_ranking_3);
            imageView.setVisibility(View.VISIBLE);
            textView.setVisibility(View.GONE);
        } else {
            //否则将其设置为名次
            helper.setText(R.id.tv_rank, item.getRank() + "");
            imageView.setVisibility(View.GONE);
            textView.setVisibility(View.VISIBLE);
        }
        // Only the value 2 adds the suffix; any other value shows the plain name.
        if (item.getIsleader() == 2) {
            helper.setText(R.id.tv_student_name, item.getUsername() + "（组长）");
        } else {
            helper.setText(R.id.tv_student_name, item.getUsername());
        }
        // Each statistic is concatenated between a fixed label and a unit, e.g. detailcount 12
        // gives 互动总数：12次.
        helper.setText(R.id.tv_discuss_rank_chat_count, "互动总数：" + item.getDetailcount() + "次");
        helper.setText(R.id.tv_discuss_precent, "活跃度：" + item.getActiverate() + "%");
        helper.setText(R.id.tv_discuss_zan_count, "被点亮数：" + item.getLightdetailcount() + "个");
        helper.setText(R.id.tv_discuss_long_time, "参与时长：" + item.getLasttime() + "分钟");


    }
}
