/*
 * Shows a chat thread in a RecyclerView, placing each message on one side or the other depending
 * on who sent it. getItemViewType compares the message's user id with the logged-in user's id and
 * returns one of two type codes. onCreateViewHolder inflates the matching layout and holder for
 * that code, and onBindViewHolder fills in time, name, avatar and text. The list is kept by
 * reference in mData and is replaced whole by setNewData, which redraws every row.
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
import com.norbetro.educationapp.Model.resp.studyResp.reply.ReplyMemberInnerDetailPageChatResp;
import com.norbetro.educationapp.R;

import java.util.List;

public class ReplyMemberInnerDetailPageChatAdapter extends RecyclerView.Adapter {
    /**
     * The two view type codes; getItemViewType returns only these, and onCreateViewHolder switches
     * on them, so they must stay distinct.
     */
    private final int ITEM_TYPE_FROM_TEXT=0;//别人发的消息
    private final int ITEM_TYPE_TO_TEXT=1;//自己发的消息

    /**
     * Stored by reference; changes the caller makes to this list appear only after a notify call
     * such as the one in setNewData.
     */
    private List<ReplyMemberInnerDetailPageChatResp.DataBean.ListBean> mData;
    /**
     * Used only to get a LayoutInflater when rows are created.
     */
    private Context mContext;
    public ReplyMemberInnerDetailPageChatAdapter(List<ReplyMemberInnerDetailPageChatResp.DataBean.ListBean> data, Context context){
        mData=data;
        mContext=context;
    }

    /**
     * Swaps the whole list and rebinds every row. The list must be non-null, because getItemCount
     * calls size() on it right away.
     */
    public void setNewData(List<ReplyMemberInnerDetailPageChatResp.DataBean.ListBean> data){
        mData=data;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null for an unknown viewType; because getItemViewType returns only the two codes,
        // one of the cases below always runs.
        RecyclerView.ViewHolder holder=null;

        switch (viewType){
            case ITEM_TYPE_FROM_TEXT:{
                // attachToRoot is false so RecyclerView can add the row itself while the row still
                // takes its layout params from parent.
                View view = LayoutInflater.from(mContext).inflate(R.layout.self_ask_quesiton_from_text_recycler_item,parent,false);
                holder = new ReplyMemberInnerDetailPageChatAdapter.ChatFromTextHolder(view);
                break;
            }
            case ITEM_TYPE_TO_TEXT:{
                View view = LayoutInflater.from(mContext).inflate(R.layout.self_ask_quesiton_to_text_recycler_item,parent,false);
                holder = new ReplyMemberInnerDetailPageChatAdapter.ChatToTextHolder(view);
                break;
            }
        }


        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Binding stops on a null holder, a position past the list end or a null entry, and the
        // row keeps whatever a recycled holder showed before.
        if(holder == null){
            return;
        }
        if(position>=mData.size()){
            return;
        }

        if(mData.get(position)==null){
            return;
        }
        ReplyMemberInnerDetailPageChatResp.DataBean.ListBean chatItem= mData.get(position);

        // The holder class was fixed by the view type, so it tells whether the message came from
        // another user or from the logged-in user.
        if(holder instanceof ReplyMemberInnerDetailPageChatAdapter.ChatFromTextHolder){//别人发的消息
            ReplyMemberInnerDetailPageChatAdapter.ChatFromTextHolder vh= (ReplyMemberInnerDetailPageChatAdapter.ChatFromTextHolder) holder;
            vh.tvTime.setText(chatItem.getCreatetime());
            // Sender role codes are 1 asker, 2 defender, 3 teacher and 4 assistant. Only a
            // defender gets a real name and avatar here. The avatar is cleared first, so other
            // codes show no image.
            vh.imgFromHead.setImageURI((Uri) null);
            // A usertype outside 1 to 4 sets no name, so a recycled row keeps the previous item's
            // name text.
            switch (chatItem.getUsertype()){
                case 1:{//提问人的话
                    vh.tvName.setText("提问人");
                    break;
                }
                case 2:{//答辩人的话

                    // Adding an empty string turns the value into text, so a null username is
                    // shown as "null".
                    vh.tvName.setText(""+chatItem.getUsername());
                    // The avatar field is a path appended to Configs.SERVER_URL; for example,
                    // "/a.png" becomes SERVER_URL followed by "/a.png".
                    String loadingImgUrls= Configs.SERVER_URL+chatItem.getAvatar();
                    vh.imgFromHead.setImageURI(Uri.parse(loadingImgUrls));
                    break;
                }
                case 3:{//老师的话
                    vh.tvName.setText("教师");
                    break;
                }
                case 4:{//助教的话
                    vh.tvName.setText("助教");
                    break;
                }
            }

            vh.tvFromContent.setText(chatItem.getChatcontent());
        }else if(holder instanceof ReplyMemberInnerDetailPageChatAdapter.ChatToTextHolder){//自己发的消息
            ReplyMemberInnerDetailPageChatAdapter.ChatToTextHolder vh= (ReplyMemberInnerDetailPageChatAdapter.ChatToTextHolder) holder;
            // For the user's own messages, usertype is not checked; the label is always the fixed
            // "me" text and the avatar always comes from the item.
            vh.tvTime.setText(chatItem.getCreatetime());
            vh.tvName.setText("我");
            String loadingImgUrls= Configs.SERVER_URL+chatItem.getAvatar();
            vh.imgToHead.setImageURI(Uri.parse(loadingImgUrls));

            vh.tvToContent.setText(chatItem.getChatcontent());

        }
    }

    @Override
    public int getItemCount() {
        // Null entries still count as rows; they are skipped only at bind time.
        return mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        // This runs before the null checks in onBindViewHolder, so every entry must be non-null
        // here and the logged-in user info must be available. The id is turned into text with ""
        // so it can be compared with getUSER_ID(); for example, userid 42 matches only the USER_ID
        // "42".
        ReplyMemberInnerDetailPageChatResp.DataBean.ListBean chatItem= mData.get(position);
        if(EducationApplication.getUserInfo().getUSER_ID().equals(""+chatItem.getUserid())){//自己的消息
            return ITEM_TYPE_TO_TEXT;
        }else {//别人的消息
            return ITEM_TYPE_FROM_TEXT;
        }
    }




    /**
     * Looks up the row's four views once when the row is inflated, so binding does not repeat
     * findViewById.
     */
    private class ChatFromTextHolder extends RecyclerView.ViewHolder{
        TextView tvTime;
        SimpleDraweeView imgFromHead;
        TextView tvName;
        TextView tvFromContent;

        ChatFromTextHolder(View view){
            super(view);
            tvTime=view.findViewById(R.id.chat_item_title_date);
            imgFromHead=view.findViewById(R.id.img_head);
            tvName=view.findViewById(R.id.tv_name);
            tvFromContent=view.findViewById(R.id.tv_content);
        }
    }

    /**
     * 我的提问
     */
    private class ChatToTextHolder extends RecyclerView.ViewHolder{
        TextView tvTime;
        SimpleDraweeView imgToHead;
        TextView tvName;
        TextView tvToContent;

        /**
         * Uses the same view ids as ChatFromTextHolder, and only the layout file differs, so both
         * layouts need all four ids or binding will hit a null view.
         */
        ChatToTextHolder(View view){
            super(view);
            tvTime=view.findViewById(R.id.chat_item_title_date);
            imgToHead=view.findViewById(R.id.img_head);
            tvName=view.findViewById(R.id.tv_name);
            tvToContent=view.findViewById(R.id.tv_content);
        }
    }
}
