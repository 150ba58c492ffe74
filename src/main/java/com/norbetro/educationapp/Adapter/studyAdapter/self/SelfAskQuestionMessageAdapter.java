/*
 * Shows the messages of one asked question as a two-sided chat list in a RecyclerView.
 * getItemViewType compares each message's studentid with the logged-in user's USER_ID from
 * EducationApplication. onCreateViewHolder inflates a layout and holder class for that type, and
 * onBindViewHolder fills the holder's time, name, avatar and text by checking which holder class
 * it received. The list is kept by reference in mData and replaced as a whole through setNewData,
 * which redraws every row.
 */
package com.norbetro.educationapp.Adapter.studyAdapter.self;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.norbetro.educationapp.Application.EducationApplication;
import com.norbetro.educationapp.Model.resp.studyResp.self.SelfAskQuestionDetailsResp;
import com.norbetro.educationapp.R;

import java.util.List;

public class SelfAskQuestionMessageAdapter extends RecyclerView.Adapter {
    /**
     * Read by getItemCount, getItemViewType and onBindViewHolder, so it must be non-null before
     * the RecyclerView asks for items.
     */
    private List<SelfAskQuestionDetailsResp.DataBean> mData;
    private Context mContext;
    /**
     * View type for messages whose studentid matches the current user; ITEM_TYPE_TO_TEXT covers
     * every other sender.
     */
    private final int ITEM_TYPE_FROM_TEXT = 0x0;
    private final int ITEM_TYPE_TO_TEXT = 0x1;

    public SelfAskQuestionMessageAdapter(List<SelfAskQuestionDetailsResp.DataBean> data, Context context) {
        this.mData = data;
        this.mContext = context;
    }

    public void setNewData(List<SelfAskQuestionDetailsResp.DataBean> data) {
        this.mData = data;
        // Redraws all rows, since after a wholesale swap of the list there is no per-item change
        // to report.
        this.notifyDataSetChanged();
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = null;
        RecyclerView.ViewHolder holder = null;
        // Each view type gets its own holder class, and onBindViewHolder later branches on that
        // class rather than on the view type.
        switch (viewType) {
            case ITEM_TYPE_FROM_TEXT:
                view = LayoutInflater.from(mContext).inflate(R.layout.self_ask_quesiton_to_text_recycler_item, parent, false);
                holder = new ChatFromTextHolder(view);
                break;
            case ITEM_TYPE_TO_TEXT:
                view = LayoutInflater.from(mContext).inflate(R.layout.self_ask_quesiton_from_text_recycler_item, parent, false);
                holder = new ChatToTextHolder(view);
                break;
            default:
                break;
        }

        return holder;
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // A null holder, a position past the end of the list, or a null entry leaves the row
        // unbound instead of throwing.
        if (null == holder) {
            return;
        }
        if (position >= mData.size()) {
            return;
        }
        if (null == mData.get(position)) {
            return;
        }
        SelfAskQuestionDetailsResp.DataBean data = mData.get(position);
        if (holder instanceof ChatFromTextHolder) {
            ChatFromTextHolder viewTempHolder = (ChatFromTextHolder) holder;
            viewTempHolder.tvTime.setText(data.getCreatetime());
            // Rows from the current user always show the fixed label "我" ("me") instead of the
            // sender's username.
            viewTempHolder.tvName.setText("我");
            // The havepic string is parsed into the avatar URI that SimpleDraweeView loads.
            viewTempHolder.imgFromHead.setImageURI(Uri.parse(data.getHavepic()));
            viewTempHolder.tvFromContent.setText(data.getChatcontent());
        }else if (holder instanceof ChatToTextHolder){
            ChatToTextHolder viewTempHolder = (ChatToTextHolder) holder;
            viewTempHolder.tvTime.setText(data.getCreatetime());
            viewTempHolder.tvName.setText(data.getUsername());
            viewTempHolder.imgToHead.setImageURI(Uri.parse(data.getHavepic()));
            viewTempHolder.tvToContent.setText(data.getChatcontent());
        }

    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        SelfAskQuestionDetailsResp.DataBean data = mData.get(position);
        // Example: with USER_ID "42", a message whose studentid is "42" gets type 0x0 and any
        // other id gets 0x1; the user info is fetched again for every position.
        String USER_ID = EducationApplication.getUserInfo().getUSER_ID();
        if (data.getStudentid().equals(USER_ID)) {
            return ITEM_TYPE_FROM_TEXT;
        }
        return ITEM_TYPE_TO_TEXT;
    }

    /**
     * Holds the views of a current-user row; both holder classes look up the same view ids, so
     * whichever layout each inflates must define all four.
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
