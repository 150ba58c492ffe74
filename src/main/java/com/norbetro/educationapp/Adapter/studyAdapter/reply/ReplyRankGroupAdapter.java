/*
 * Shows a ranking split into groups, using one flat LinkedList that mixes group-title entries and
 * student entries. getItemViewType maps each entry to a title layout or a student layout. A title
 * row shows only the group name. A student row shows the rank, reading and question statistics,
 * the teacher's score status and an avatar loaded with Fresco from the server base URL. Group
 * membership comes only from list order: each student row belongs to the nearest title above it,
 * and the divider logic relies on that order.
 */
package com.norbetro.educationapp.Adapter.studyAdapter.reply;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.norbetro.educationapp.Http.Configs;
import com.norbetro.educationapp.Model.data.ReplyGroupDataBean;
import com.norbetro.educationapp.R;
import com.norbetro.educationapp.Utils.SizeUtils;

import java.util.LinkedList;

public class ReplyRankGroupAdapter extends RecyclerView.Adapter {
    /**
     * View-type codes; TITLE_TYPE is chosen only when an entry's type is exactly 0, and every
     * other type value becomes STUDENT_TYPE.
     */
    private final int STUDENT_TYPE = 1;
    private final int TITLE_TYPE = 0;

    private Context mContext;
    /**
     * Held by reference, so changes the caller makes to this list appear only after the adapter is
     * notified; the adapter itself never calls a notify method.
     */
    private LinkedList<ReplyGroupDataBean> mDataList;

    public ReplyRankGroupAdapter(LinkedList<ReplyGroupDataBean> dataList, Context context) {
        mDataList = dataList;
        mContext = context;
    }

    @Override
    public int getItemViewType(int position) {
        // Reads the entry without a bounds check; RecyclerView asks only for positions below
        // getItemCount.
        if (mDataList.get(position).getType() == 0) {
            return TITLE_TYPE;
        } else {
            return STUDENT_TYPE;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            case TITLE_TYPE:
                viewHolder = new TitleGroupNameHolder(LayoutInflater.from(mContext).inflate(R.layout.item_answer_rank_group_title, parent, false));
                break;
            case STUDENT_TYPE:
                viewHolder = new StudentDataHolder(LayoutInflater.from(mContext).inflate(R.layout.reply_rank_single_rv_item, parent, false));
                break;
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Skips binding for a null holder, an out-of-range position or a null entry.
        if (holder == null) {
            return;
        }
        if (position >= mDataList.size()) {
            return;
        }
        if (mDataList.get(position) == null) {
            return;
        }
        if (holder instanceof TitleGroupNameHolder) {
            ((TitleGroupNameHolder) holder).tvTitle.setText(mDataList.get(position).getGroupName());
        } else if (holder instanceof StudentDataHolder) {
            // The position tag is set again on every bind because a recycled row would otherwise
            // still carry the position it was last bound to.
            holder.itemView.setTag(position);

            // Shows the divider under a student row only when the next entry is a student with
            // type 1. For [title, s, s, title, s], position 1 shows it, while positions 2 and 4
            // hide it, so no line appears before a new title or after the last row. The bounds
            // test runs first, so the last position never reads past the end.
            if (position < (mDataList.size() - 1) && mDataList.get(position + 1).getType() == 1) {
                ((StudentDataHolder) holder).tvLine.setVisibility(View.VISIBLE);
            } else {
                ((StudentDataHolder) holder).tvLine.setVisibility(View.GONE);
            }

            ((StudentDataHolder) holder).tvName.setText(mDataList.get(position).getUsername() + "");
            ((StudentDataHolder) holder).tvReadTime.setText("总阅读时长: " + mDataList.get(position).getTime() + "" + mDataList.get(position).getUnit());
            ((StudentDataHolder) holder).tvReadPercent.setText("阅读完整度: " + mDataList.get(position).getReadingcompletion() + "%");
            ((StudentDataHolder) holder).tvQuestion.setText("总提问量: " + mDataList.get(position).getChatcount() + "次");
            ((StudentDataHolder) holder).tvaAnswerPercent.setText("回答问题活跃度: " + mDataList.get(position).getChatactivity() + "%");



            // A teacher score of 0 is ambiguous, so the evaluation flag decides. With flag 1, the
            // green badge shows a final score of 0; with any other flag, the red "not yet scored"
            // badge is shown. Any non-zero score goes to the green badge without checking the
            // flag.
            if (mDataList.get(position).getTeacherscore() == 0) {
                if (mDataList.get(position).getIfteacherevalute() == 1) {
                    ((StudentDataHolder) holder).btn_tips.setText("最终得分：" + mDataList.get(position).getTeacherscore() + "分");
                    ((StudentDataHolder) holder).btn_tips.setBackgroundResource(R.drawable.shape_green_radius_15);
                } else {
                    ((StudentDataHolder) holder).btn_tips.setText("教师暂未评分");
                    ((StudentDataHolder) holder).btn_tips.setBackgroundResource(R.drawable.shape_red_16);
                }
            } else {
                ((StudentDataHolder) holder).btn_tips.setText("最终得分：" + mDataList.get(position).getTeacherscore() + "分");
                ((StudentDataHolder) holder).btn_tips.setBackgroundResource(R.drawable.shape_green_radius_15);
            }

            // Index 1 to 3 gets a medal image and hides the number; any other index, including 0,
            // is shown as text. Both views are set in every branch so a recycled row never shows
            // the medal and the number together.
            if (mDataList.get(position).getIndex() == 1) {
                ((StudentDataHolder) holder).ivTop3.setImageResource(R.mipmap.ic_ranking_1);
                ((StudentDataHolder) holder).ivTop3.setVisibility(View.VISIBLE);
                ((StudentDataHolder) holder).tvRank.setVisibility(View.GONE);
            } else if (mDataList.get(position).getIndex() == 2) {
                ((StudentDataHolder) holder).ivTop3.setImageResource(R.mipmap.ic_ranking_2);
                ((StudentDataHolder) holder).ivTop3.setVisibility(View.VISIBLE);
                ((StudentDataHolder) holder).tvRank.setVisibility(View.GONE);
            } else if (mDataList.get(position).getIndex() == 3) {
                ((StudentDataHolder) holder).ivTop3.setImageResource(R.mipmap.ic_ranking_3);
                ((StudentDataHolder) holder).ivTop3.setVisibility(View.VISIBLE);
                ((StudentDataHolder) holder).tvRank.setVisibility(View.GONE);
            } else {
                ((StudentDataHolder) holder).tvRank.setText(mDataList.get(position).getIndex() + "");
                ((StudentDataHolder) holder).ivTop3.setVisibility(View.GONE);
                ((StudentDataHolder) holder).tvRank.setVisibility(View.VISIBLE);
            }
            // The avatar URL is Configs.SERVER_URL with the stored avatar path appended; no
            // separator is added, so the path must supply its own leading slash if one is needed.
            try {
                Uri uri = Uri.parse(Configs.SERVER_URL  + mDataList.get(position).getAvatar());
                SimpleDraweeView itemViewHeader = ((StudentDataHolder) holder).userHead;
                // ResizeOptions makes the pipeline decode the image at no more than 50dp square in
                // pixels, instead of at its full size.
                ImageRequest request = ImageRequestBuilder
                        .newBuilderWithSource(uri)
                        .setResizeOptions(new ResizeOptions(SizeUtils.dp2px(50), SizeUtils.dp2px(50)))
                        .build();

                // Handing over the view's current controller lets Fresco reuse it when the row is
                // recycled, instead of building a fresh one on every bind.
                PipelineDraweeControllerBuilder controller = Fresco.newDraweeControllerBuilder()
                        .setOldController(itemViewHeader.getController());
                // A plain BaseControllerListener overrides no callbacks, so load events are not
                // acted on.
                BaseControllerListener<ImageInfo> listener = new BaseControllerListener<>();
                controller.setControllerListener(listener).setImageRequest(request);
                itemViewHeader.setController(controller.build());
            } catch (Exception e) {
                e.getStackTrace();
            }
        }
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    /**
     * 答辩小组title
     */
    private class TitleGroupNameHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;

        TitleGroupNameHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
        }
    }

    /**
     * 答辩小组学员item
     */
    private class StudentDataHolder extends RecyclerView.ViewHolder {
        TextView tvRank;
        ImageView ivTop3;
        TextView tvLine;
        TextView btn_tips;
        SimpleDraweeView userHead;
        TextView tvName;
        TextView tvReadTime;
        TextView tvReadPercent;
        TextView tvQuestion;
        TextView tvaAnswerPercent;

        /**
         * Each view is looked up once when the holder is created and then reused for every later
         * bind of that row.
         */
        StudentDataHolder(View itemView) {
            super(itemView);
            tvRank = itemView.findViewById(R.id.tv_rank);
            ivTop3 = itemView.findViewById(R.id.iv_ranking_top_3);
            tvLine = itemView.findViewById(R.id.tv_line);
            btn_tips = itemView.findViewById(R.id.btn_tips);
            userHead = itemView.findViewById(R.id.user_head);
            tvName = itemView.findViewById(R.id.tv_name);
            tvReadTime = itemView.findViewById(R.id.tv_read_time);
            tvReadPercent = itemView.findViewById(R.id.tv_read_percent);
            tvQuestion = itemView.findViewById(R.id.tv_question);
            tvaAnswerPercent = itemView.findViewById(R.id.tv_answer_percent);
        }
    }
}
