/*
 * Renders the message thread of one question as a chat list, with each row drawn either as an
 * incoming message or as an outgoing one. getItemViewType picks the side by comparing each
 * message's userid with the logged-in user's ID from EducationApplication. onCreateViewHolder
 * inflates the layout for that side. onBindViewHolder then fills in the time, sender label and
 * text, choosing its path by checking which holder class it was given. The list is held by
 * reference and replaced as a whole through setNewData, which rebinds every row.
 */
package com.norbetro.educationapp.Adapter.studyAdapter.reply;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.norbetro.educationapp.Application.EducationApplication;
import com.norbetro.educationapp.Model.resp.studyResp.reply.ReplyMineQuestionDetailResp;
import com.norbetro.educationapp.R;

import java.util.List;

public class ReplyMineQuestionDetailAdapter extends RecyclerView.Adapter{

    private Context mContext;
    /**
     * Rows in display order; getItemCount and getItemViewType call into it directly, so it must be
     * non-null before the adapter is attached.
     */
    private List<ReplyMineQuestionDetailResp.DataBean> mData;
    /**
     * View-type codes returned by getItemViewType and switched on in onCreateViewHolder; the two
     * values must stay distinct or both sides would inflate the same layout.
     */
    private final int ITEM_TYPE_FROM_TEXT = 0;
    private final int ITEM_TYPE_TO_TEXT = 1;

    public ReplyMineQuestionDetailAdapter(List<ReplyMineQuestionDetailResp.DataBean> data, Context context) {
        mData = data;
        mContext = context;
    }

    /**
     * Replaces the list reference instead of merging into the old one, then calls
     * notifyDataSetChanged so every visible row is rebound against the new data.
     */
    public void setNewData(List<ReplyMineQuestionDetailResp.DataBean> data) {
        mData = data;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Stays null only for a viewType other than the two codes, which getItemViewType never
        // returns.
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            case ITEM_TYPE_FROM_TEXT:
                View fromView = LayoutInflater.from(mContext).inflate(R.layout.self_ask_quesiton_from_text_recycler_item, parent, false);
                viewHolder = new ChatFromTextHolder(fromView);
                break;
            case ITEM_TYPE_TO_TEXT:
                View toView = LayoutInflater.from(mContext).inflate(R.layout.self_ask_quesiton_to_text_recycler_item, parent, false);
                viewHolder = new ChatToTextHolder(toView);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // These guards skip binding for a missing holder, a position past the end of the list or a
        // null entry, leaving the row as it was last bound.
        if (holder == null) {
            return;
        }
        if (position >= mData.size()) {
            return;
        }
        if (mData.get(position) == null) {
            return;
        }

        ReplyMineQuestionDetailResp.DataBean dataBean = mData.get(position);

        if (holder instanceof ChatFromTextHolder) {
            ChatFromTextHolder chatFromTextHolder = (ChatFromTextHolder) holder;
            chatFromTextHolder.tvTime.setText(dataBean.getCreatetime());
            // Maps the sender's usertype to a role label: 1 questioner, 2 respondent, 3 teacher, 4
            // teaching assistant; any other value sets nothing here.
            switch (dataBean.getUsertype()) {
                case 1:
                    chatFromTextHolder.tvName.setText("提问人");
                    break;
                case 2:
                    chatFromTextHolder.tvName.setText("答辩人");
                    break;
                case 3:
                    chatFromTextHolder.tvName.setText("教师");
                    break;
                case 4:
                    chatFromTextHolder.tvName.setText("助教");
                    break;
            }

            chatFromTextHolder.tvFromContent.setText(dataBean.getChatcontent());
        } else if (holder instanceof ChatToTextHolder) {
            ChatToTextHolder chatToTextHolder = (ChatToTextHolder) holder;
            chatToTextHolder.tvTime.setText(dataBean.getCreatetime());
            // Outgoing rows always show the fixed label for the current user instead of a role
            // name.
            chatToTextHolder.tvName.setText("我");
            chatToTextHolder.tvToContent.setText(dataBean.getChatcontent());
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        //通过mData中的数据判断是显示我的消息还是对方的消息
        ReplyMineQuestionDetailResp.DataBean dataBean = mData.get(position);

        // userid is concatenated with an empty string so both sides are compared as strings; for
        // example, userid 42 matches only a stored USER_ID of "42". A match means the current user
        // sent the message, so it goes on the outgoing side.
        if (EducationApplication.getUserInfo().getUSER_ID().equals(dataBean.getUserid() + "")) {
            return ITEM_TYPE_TO_TEXT;

        }
        return ITEM_TYPE_FROM_TEXT;

    }

    /**
     * 提问的显示item
     */
    private class ChatToTextHolder extends RecyclerView.ViewHolder {
        TextView tvTime;
        TextView tvName;
        TextView tvToContent;
        SimpleDraweeView imgToHead;

        ChatToTextHolder(View view) {
            super(view);
            tvTime = view.findViewById(R.id.chat_item_title_date);
            imgToHead = view.findViewById(R.id.img_head);
            tvName = view.findViewById(R.id.tv_name);
            tvToContent = view.findViewById(R.id.tv_content);
        }
    }

    /**
     * 回复别人的显示item
     */
    private class ChatFromTextHolder extends RecyclerView.ViewHolder {
        TextView tvTime;
        TextView tvName;
        TextView tvFromContent;
        SimpleDraweeView imgFromHead;

        ChatFromTextHolder(View view) {
            super(view);
            tvTime = view.findViewById(R.id.chat_item_title_date);
            imgFromHead = view.findViewById(R.id.img_head);
            tvName = view.findViewById(R.id.tv_name);
            tvFromContent = view.findViewById(R.id.tv_content);
        }
    }

}
