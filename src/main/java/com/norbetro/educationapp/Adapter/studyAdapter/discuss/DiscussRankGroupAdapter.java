/*
 * Binds one row of the group ranking list for BaseQuickAdapter. A row shows a trophy image for
 * ranks 1 to 3 or the numeric rank otherwise, the group name, three formatted statistics, and a
 * grid of member avatars. The grid gets a fresh image adapter on every bind and loads each avatar
 * URL with Picasso.
 */
package com.norbetro.educationapp.Adapter.studyAdapter.discuss;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.squareup.picasso.Picasso;
import com.norbetro.educationapp.Model.resp.studyResp.discuss.DiscussRankGroupResp;
import com.norbetro.educationapp.R;
import com.norbetro.educationapp.View.EducationNineGridImageView;
import com.norbetro.educationapp.View.EducationNineGridImageViewAdapter;

import java.util.List;

/**
 * 讨论界面的组排序的列表的Adapter
 */

public class DiscussRankGroupAdapter extends BaseQuickAdapter<DiscussRankGroupResp.DataBean, BaseViewHolder> {

    public DiscussRankGroupAdapter(List<DiscussRankGroupResp.DataBean> data) {
        super(R.layout.discuss_rank_group_recycler_item, data);
    }


    @Override
    protected void convert(final BaseViewHolder helper, final DiscussRankGroupResp.DataBean item) {
        TextView textView = helper.getView(R.id.tv_rank);
        ImageView imageView = helper.getView(R.id.iv_ranking_top_3);
        // Both visibilities are set in every branch because rows are recycled; a reused top-3 row
        // must switch back to showing the number.
        if (item.getRank() == 1) {
            imageView.setImageResource(R.mipmap.ic_ranking_1);
            imageView.setVisibility(View.VISIBLE);
            textView.setVisibility(View.GONE);
        } else if (item.getRank() == 2) {
            imageView.setImageResource(R.mipmap.ic_ranking_2);
            imageView.setVisibility(View.VISIBLE);
            textView.setVisibility(View.GONE);
        } else if (item.getRank() == 3) {
            imageView.setImageResource(R.mipmap.ic_ranking_3);
            imageView.setVisibility(View.VISIBLE);
            textView.setVisibility(View.GONE);
        } else {
            helper.setText(R.id.tv_rank, item.getRank() + "");
            imageView.setVisibility(View.GONE);
            textView.setVisibility(View.VISIBLE);
        }


        helper.setText(R.id.tv_group_name, item.getGroupname());
        helper.setText(R.id.tv_discuss_rank_chat_count, "互动总数：" + item.getDetailcount() + "次");

        helper.setText(R.id.tv_discuss_zan_count, "被点亮数：" + item.getLightdetailcount() + "个");
        // This row shows the group's average participation time rather than one member's total.
        helper.setText(R.id.tv_discuss_long_time, "平均参与时长：" + item.getAvglasttime() + "分钟");
        final EducationNineGridImageView nineGridView = helper.getView(R.id.nineGridimv);
        // A new grid adapter is created on every bind; its onDisplayImage decides how each avatar
        // URL is loaded.
        nineGridView.setAdapter(new EducationNineGridImageViewAdapter<String>() {
            @Override
            protected void onDisplayImage(Context context, ImageView imageView, String url) {
                // The same default head image is used while loading and when loading fails.
                Picasso.with(context).load(url).placeholder(R.drawable.iv_holder_user_header).error(R.drawable.iv_holder_user_header).into(imageView);

            }

            @Override
            protected ImageView generateImageView(Context context) {
                // Keeps the grid view's default image-view creation.
                return super.generateImageView(context);

            }
        });
        // The avatar URL list drives how many cells the grid shows.
        nineGridView.setImagesData(item.getAvatarlist());


    }
}
