/*
 * Shows a group question's reply thread as chat bubbles. getItemViewType matches each message's
 * sender id against the logged-in user's id, so the user's own messages use the "to" layout with
 * the fixed name "我" and all others use the "from" layout; onCreateViewHolder inflates the
 * matching layout and onBindViewHolder fills time, name, avatar and text. The list is held by
 * reference and swapped through setNewData, and there is no click callback or mention colouring
 * here.
 */
package com.norbetro.educationapp.Adapter.studyAdapter.reply;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.norbetro.educationapp.Application.EducationApplication;
import com.norbetro.educationapp.Http.Configs;
import com.norbetro.educationapp.Model.resp.studyResp.reply.ReplyGroupQuestionDetailResp;
import com.norbetro.educationapp.R;

import java.util.List;

public class ReplyGroupQuestionDetailAdapter extends RecyclerView.Adapter {

    private List<ReplyGroupQuestionDetailResp.DataBean> mData;
    private Context mContext;

    //item样式标识
    private final int ITEM_TYPE_FROM_TEXT = 0;
    private final int ITEM_TYPE_TO_TEXT = 1;

    /**
     * Replaces the list reference and rebinds every row through notifyDataSetChanged.
     */
    public void setNewData(List<ReplyGroupQuestionDetailResp.DataBean> mData) {
        this.mData = mData;
        notifyDataSetChanged();
    }

    public ReplyGroupQuestionDetailAdapter(List<ReplyGroupQuestionDetailResp.DataBean> mData, Context context) {
        this.mData = mData;
        mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        View view;
        switch (viewType) {
            case ITEM_TYPE_FROM_TEXT:
                view = LayoutInflater.from(mContext).inflate(R.layout.self_ask_quesiton_from_text_recycler_item, parent, false);
                holder = new ChatFromTextHolder(view);
                break;
            case ITEM_TYPE_TO_TEXT:
                view = LayoutInflater.from(mContext).inflate(R.layout.self_ask_quesiton_to_text_recycler_item, parent, false);
                holder = new ChatToTextHolder(view);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // A null holder, an index past the end of the list or a null element skips binding.
        if (holder == null) return;
        if (position >= mData.size()) return;
        if (mData.get(position) == null) return;
        ReplyGroupQuestionDetailResp.DataBean bean = mData.get(position);

        if (holder instanceof ChatFromTextHolder) {
            ChatFromTextHolder fromHolder = (ChatFromTextHolder) holder;
            fromHolder.tvTime.setText(bean.getCreatetime());
            // The avatar is cleared first because a recycled holder may still show the previous
            // sender's picture, and only usertype 2 loads a new one below.
            fromHolder.imgFromHead.setImageURI((Uri) null);
            // usertype 1 shows the label for the asker, 3 for a teacher and 4 for a teaching
            // assistant, each without an avatar; only 2 shows the sender's own username and
            // avatar.
            switch (bean.getUsertype()) {
                case 1://提问人
                    fromHolder.tvName.setText("提问人");
                    break;
                case 2:
                    fromHolder.tvName.setText(bean.getUsername() + "");
                    fromHolder.imgFromHead.setImageURI(Uri.parse(Configs.SERVER_URL + bean.getAvatar()));
                    break;
                case 3:
                    fromHolder.tvName.setText("教师");
                    break;
                case 4:
                    fromHolder.tvName.setText("助教");
                    break;
            }
            fromHolder.tvFromContent.setText(bean.getChatcontent());
        } else if (holder instanceof ChatToTextHolder) {
            ChatToTextHolder toHolder = (ChatToTextHolder) holder;
            toHolder.tvTime.setText(bean.getCreatetime());
            toHolder.tvName.setText("我");
            // This is the String overload of setImageURI, so the joined server address and avatar
            // path need no Uri.parse.
            toHolder.imgToHead.setImageURI(Configs.SERVER_URL + bean.getAvatar());
            toHolder.tvToContent.setText(bean.getChatcontent());
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        ReplyGroupQuestionDetailResp.DataBean bean = mData.get(position);
        // The int sender id is turned into a string with + "" to compare it with the stored user
        // id; a match marks the message as the user's own.
        if (EducationApplication.getUserInfo().getUSER_ID().equals(bean.getUserid() + "")) {
            return ITEM_TYPE_TO_TEXT;
        } else {
            return ITEM_TYPE_FROM_TEXT;
        }
    }

    /**
     * Both holder types read the same view ids, each from its own layout, so the bind code fills
     * them the same way.
     */
    private class ChatFromTextHolder extends RecyclerView.ViewHolder {
        TextView tvTime;
        SimpleDraweeView imgFromHead;
        TextView tvName;
        TextView tvFromContent;


        ChatFromTextHolder(View itemView) {
            super(itemView);
            tvTime = itemView.findViewById(R.id.chat_item_title_date);
            imgFromHead = itemView.findViewById(R.id.img_head);
            tvName = itemView.findViewById(R.id.tv_name);
            tvFromContent = itemView.findViewById(R.id.tv_content);
        }
    }

    private class ChatToTextHolder extends RecyclerView.ViewHolder {
        TextView tvTime;
        SimpleDraweeView imgToHead;
        TextView tvName;
        TextView tvToContent;

        ChatToTextHolder(View itemView) {
            super(itemView);
            tvTime = itemView.findViewById(R.id.chat_item_title_date);
            imgToHead = itemView.findViewById(R.id.img_head);
            tvName = itemView.findViewById(R.id.tv_name);
            tvToContent = itemView.findViewById(R.id.tv_content);
        }
    }
}
