/*
 * Shows a question discussion thread as chat bubbles. getItemViewType compares each message's
 * sender id with the logged-in user's id, so the user's own messages get the "to" layout and all
 * others the "from" layout; onCreateViewHolder inflates that layout and attaches a long-press
 * handler, and onBindViewHolder fills time, name, avatar and content, colouring any mentioned
 * user's name. The message list is held by reference and swapped through setNewData, and the
 * optional LongClickLisenter receives the pressed row's position.
 */
package com.norbetro.educationapp.Adapter.studyAdapter.reply;

import android.content.Context;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.norbetro.educationapp.Application.EducationApplication;
import com.norbetro.educationapp.Http.Configs;
import com.norbetro.educationapp.Model.resp.studyResp.reply.DiscussAskDetailResp;
import com.norbetro.educationapp.R;

import java.util.List;

public class DiscussAskDetailAdapter extends RecyclerView.Adapter {

    /**
     * Held by reference, not copied; getItemCount and every bind read this list, so it must not be
     * null.
     */
    private List<DiscussAskDetailResp.DataBean> mData;
    private Context mContext;
    /**
     * These two values are the only ones getItemViewType returns and the only cases
     * onCreateViewHolder handles.
     */
    private final int ITEM_TYPE_FROM_TEXT = 0;
    private final int ITEM_TYPE_TO_TEXT = 1;
    /**
     * May stay null; both long-press handlers check it before calling.
     */
    private LongClickLisenter longClickLisenter;

    /**
     * Replaces the list reference and rebinds every row through notifyDataSetChanged.
     */
    public void setNewData(List<DiscussAskDetailResp.DataBean> mData) {
        this.mData = mData;
        notifyDataSetChanged();
    }

    public DiscussAskDetailAdapter(List<DiscussAskDetailResp.DataBean> mData, Context context) {
        this.mData = mData;
        mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        View view;
        switch (viewType) {
            case ITEM_TYPE_FROM_TEXT: {
                view = LayoutInflater.from(mContext).inflate(R.layout.self_ask_quesiton_from_text_recycler_item, parent, false);
                final RecyclerView.ViewHolder fromHolder = new ChatFromTextHolder(view);
                holder = fromHolder;
                // The position is read from the holder when the press happens rather than captured
                // here, because the same holder is later rebound to other rows. Returning false
                // leaves the long press unconsumed.
                view.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        int position = fromHolder.getLayoutPosition();
                        if (longClickLisenter != null) {
                            longClickLisenter.LongClickLisenter(position);
                        }
                        return false;
                    }
                });
                break;
            }
            case ITEM_TYPE_TO_TEXT: {
                view = LayoutInflater.from(mContext).inflate(R.layout.self_ask_quesiton_to_text_recycler_item, parent, false);
                final RecyclerView.ViewHolder toHolder = new ChatToTextHolder(view);
                holder = toHolder;
                view.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        int position = toHolder.getLayoutPosition();
                        if (longClickLisenter != null) {
                            longClickLisenter.LongClickLisenter(position);
                        }
                        return false;
                    }
                });
                break;
            }
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // A null holder, a position past the end of the list or a null element skips binding and
        // leaves the view as it was.
        if (holder == null) return;
        if (position >= mData.size()) return;
        if (mData.get(position) == null) return;
        DiscussAskDetailResp.DataBean bean = mData.get(position);

        //三元 判空 拼接被艾特人
        String content = ("".equals(bean.getAiteusername()) ? "" : "@" + bean.getAiteusername() + " ") + bean.getChatcontent();
        // With aiteusername "ab" and chatcontent "hi" the text is "@ab hi"; the span runs from 0
        // to length + 1 = 3, colouring "@ab" but not the trailing space. An empty aiteusername
        // gives the content alone with no span.
        SpannableStringBuilder builder = new SpannableStringBuilder(content);
        //ForegroundColorSpan 为文字前景色，BackgroundColorSpan为文字背景色
        if (!"".equals(bean.getAiteusername()))
            builder.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_deep_blue)),
                    0, bean.getAiteusername().length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (holder instanceof ChatFromTextHolder) {
            ChatFromTextHolder fromHolder = (ChatFromTextHolder) holder;
            fromHolder.tvTime.setText(bean.getCreatetime());
            fromHolder.tvName.setText(bean.getUsername());
            // The avatar field is a path joined onto Configs.SERVER_URL to form the full image
            // address.
            fromHolder.imgFromHead.setImageURI(Uri.parse(Configs.SERVER_URL + bean.getAvatar()));
            fromHolder.tvFromContent.setText(builder);
        } else if (holder instanceof ChatToTextHolder) {
            ChatToTextHolder toHolder = (ChatToTextHolder) holder;
            toHolder.tvTime.setText(bean.getCreatetime());
            toHolder.tvName.setText(bean.getUsername());
            toHolder.imgToHead.setImageURI(Uri.parse(Configs.SERVER_URL + bean.getAvatar()));
            toHolder.tvToContent.setText(builder);
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The int sender id is turned into a string with + "" so it can be compared with the
        // stored user id; a match means the logged-in user wrote the message.
        DiscussAskDetailResp.DataBean bean = mData.get(position);
        if (EducationApplication.getUserInfo().getUSER_ID().equals(bean.getUserid() + "")) {
            return ITEM_TYPE_TO_TEXT;
        } else {
            return ITEM_TYPE_FROM_TEXT;
        }
    }

    /**
     * Both holder types look up the same view ids, each in its own layout, so binding fills them
     * the same way.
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

    public void setLongClickLisenter(LongClickLisenter longClickLisenter) {
        this.longClickLisenter = longClickLisenter;
    }

    /**
     * Called on a long press of any message row with the holder's layout position at the time of
     * the press.
     */
    public interface LongClickLisenter {
        void LongClickLisenter(int position);
    }
}
