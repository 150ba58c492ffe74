/*
 * Shows an evaluation chat thread as a RecyclerView with four row kinds: text or picture, each
 * either sent by the current user (the "to" layouts) or received from others (the "from" layouts).
 * getItemViewType picks the kind by comparing each message's chatuserid with the logged-in user's
 * id and by its chattype. onBindViewHolder then fills time, sender label and content, with
 * pictures loaded by Picasso. getItemCount also rebuilds imagePath, a position-to-URL map of all
 * picture messages, and a tap on a picture passes that map and the tapped position to
 * clickImageListener.
 */
package com.norbetro.educationapp.Adapter.studyAdapter.evaluation;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.squareup.picasso.Picasso;
import com.norbetro.educationapp.Application.EducationApplication;
import com.norbetro.educationapp.Model.resp.studyResp.evaluation.EvaluationChatMsgResp;
import com.norbetro.educationapp.R;
import com.norbetro.educationapp.Utils.SizeUtils;
import com.norbetro.educationapp.Utils.TimeUtils;

import java.util.LinkedHashMap;
import java.util.List;

public class EvaluationChatAdapter extends RecyclerView.Adapter {
    /**
     * chattype values from the message data. Only these two map to a row kind; others give view
     * type -1 and a blank row.
     */
    private final int MSG_TYPE_TEXT = 1;
    private final int MSG_TYPE_PIC = 2;

    /**
     * View-type codes returned by getItemViewType and switched on in onCreateViewHolder.
     */
    private final int ITEM_TYPE_FROM_TEXT = 0;
    private final int ITEM_TYPE_TO_TEXT = 1;
    private final int ITEM_TYPE_FROM_PIC = 2;
    private final int ITEM_TYPE_TO_PIC = 3;


    private List<EvaluationChatMsgResp.DataBean> mDataList;
    private Context mContext;
    /**
     * Keys are list indices of picture messages and values their image URLs, kept in list order by
     * LinkedHashMap. It is rebuilt on every getItemCount call, so it follows the current list.
     */
    private LinkedHashMap<Integer, String> imagePath = new LinkedHashMap<>();

    final String[][] MIME_MapTable = {{".doc", "application/msword"},
            {".docx", "application/vnd.openxmlformats-officedocument.wordprocessingml.document"},
            {".xls", "application/vnd.ms-excel"},
            {".xlsx", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"},
            {".pdf", "application/pdf"}, {".pps", "application/vnd.ms-powerpoint"},
            {".ppt", "application/vnd.ms-powerpoint"},
            {".pptx", "application/vnd.openxmlformats-officedocument.presentationml.presentation"},
            {".wps", "application/vnd.ms-works"}};

    private clickImageListener listener;

    public clickImageListener getListener() {
        return listener;
    }

    public void setListener(clickImageListener listener) {
        this.listener = listener;
    }

    /**
     * Replaces the list reference and redraws every row. The list must be non-null, since
     * getItemCount iterates it.
     */
    public void setNewData(List<EvaluationChatMsgResp.DataBean> dataList) {
        this.mDataList = dataList;
        notifyDataSetChanged();
    }

    public EvaluationChatAdapter(List<EvaluationChatMsgResp.DataBean> dataList, Context context) {
        this.mDataList = dataList;
        this.mContext = context;

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        RecyclerView.ViewHolder holder = null;
        View root = null;
        switch (i) {
            case ITEM_TYPE_FROM_TEXT:
                root = LayoutInflater.from(EducationApplication.getInstance().getApplicationContext()).inflate(R.layout.self_ask_quesiton_from_text_recycler_item, viewGroup, false);
                holder = new ChatFromTextHolder(root);
                break;
            case ITEM_TYPE_TO_TEXT:
                root = LayoutInflater.from(EducationApplication.getInstance().getApplicationContext()).inflate(R.layout.self_ask_quesiton_to_text_recycler_item, viewGroup, false);
                holder = new ChatToTextHolder(root);
                break;
            case ITEM_TYPE_FROM_PIC:
                root = LayoutInflater.from(EducationApplication.getInstance().getApplicationContext()).inflate(R.layout.item_msg_from_img, viewGroup, false);
                holder = new ChatFromImageHolder(root);
                break;
            case ITEM_TYPE_TO_PIC:
                root = LayoutInflater.from(EducationApplication.getInstance().getApplicationContext()).inflate(R.layout.item_msg_to_img, viewGroup, false);
                holder = new ChatToImageHolder(root);
                break;
            default:
                root = new View(viewGroup.getContext());
                // View type -1 gets an empty View, which matches none of the holder branches in
                // onBindViewHolder.
                holder = new RecyclerView.ViewHolder(root) {
                };
                break;

        }

        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder viewHolder, int i) {
        // Binding is skipped for an index past the end of the list or a null item.
        if (viewHolder == null) {
            return;
        }
        if (i >= mDataList.size()) {
            return;
        }
        if (mDataList.get(i) == null) {
            return;
        }

        EvaluationChatMsgResp.DataBean msgChatBean = mDataList.get(i);

        if (viewHolder instanceof ChatFromTextHolder) {
            ((ChatFromTextHolder) viewHolder).tvTime.setText(TimeUtils.millis2String(msgChatBean.getSenddate()));
            ((ChatFromTextHolder) viewHolder).tvFromContent.setText(msgChatBean.getChatcontent());
            // Received messages whose chatuser is 3 are labelled 教师 (teacher); any other sender is
            // shown only as 某同学 (a classmate), without the real name.
            if (msgChatBean.getChatuser() == 3) {
                ((ChatFromTextHolder) viewHolder).tvName.setText("教师");
            } else {
                ((ChatFromTextHolder) viewHolder).tvName.setText("某同学");
            }


        } else if (viewHolder instanceof ChatToTextHolder) {
            ((ChatToTextHolder) viewHolder).tvTime.setText(TimeUtils.millis2String(msgChatBean.getSenddate()));
            ((ChatToTextHolder) viewHolder).tvToContent.setText(msgChatBean.getChatcontent());
            ((ChatToTextHolder) viewHolder).tvName.setText("我");


        } else if (viewHolder instanceof ChatFromImageHolder) {
            ((ChatFromImageHolder) viewHolder).tvTime.setText(TimeUtils.millis2String(msgChatBean.getSenddate()));
            if (msgChatBean.getChatuser() == 3) {
                ((ChatFromImageHolder) viewHolder).tvName.setText("教师");
            } else {
                ((ChatFromImageHolder) viewHolder).tvName.setText("某同学");
            }

            // Picasso shows a square placeholder until the image arrives and resizes it to
            // 54×96dp, so every picture bubble has the same size whatever its source shape.
            Picasso.with(mContext).load(msgChatBean.getHavepic())
                    .placeholder(R.drawable.iv_square_holder)
                    .resize(SizeUtils.dp2px(54), SizeUtils.dp2px(96))
                    .into(((ChatFromImageHolder) viewHolder).ivPic);
            ((ChatFromImageHolder) viewHolder).ivPic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        // The listener gets the whole map plus the tapped adapter position. Since
                        // the map's keys are list indices, that position is the key of the tapped
                        // image.
                        listener.imageClick(imagePath, viewHolder.getAdapterPosition());
                    }
                }
            });


        } else if (viewHolder instanceof ChatToImageHolder) {
            ((ChatToImageHolder) viewHolder).tvTime.setText(TimeUtils.millis2String(msgChatBean.getSenddate()));
            ((ChatToImageHolder) viewHolder).tvName.setText("我");
            // Sent pictures load the same way as received ones; only the layout and the label 我
            // (me) differ.
            Picasso.with(mContext).load(msgChatBean.getHavepic())
                    .placeholder(R.drawable.iv_square_holder)
                    .resize(SizeUtils.dp2px(54), SizeUtils.dp2px(96))
                    .into(((ChatToImageHolder) viewHolder).ivPic);
            ((ChatToImageHolder) viewHolder).ivPic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.imageClick(imagePath, viewHolder.getAdapterPosition());
                    }
                }
            });

        }

    }

    @Override
    public int getItemCount() {
        // RecyclerView calls getItemCount often, and each call clears and refills the map. For
        // messages [text, pic, text, pic] the map becomes {1 → first URL, 3 → second URL}.
        imagePath.clear();
        for (int i = 0; i < mDataList.size(); i++) {
            if (mDataList.get(i).getChattype() == MSG_TYPE_PIC) {
                imagePath.put(i, mDataList.get(i).getHavepic());
            }
        }
        return mDataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        EvaluationChatMsgResp.DataBean msgChatBean = mDataList.get(position);
        // The logged-in user must exist and have a non-null id, since equals is called on it. A
        // null chatuserid just compares unequal and counts as received.
        String studentId = EducationApplication.getUserInfo().getUSER_ID();
        int msgType = msgChatBean.getChattype();


        if (studentId.equals(msgChatBean.getChatuserid())) {
            // The current user's own messages use the "to" layouts. A text gives ITEM_TYPE_TO_TEXT
            // and a picture gives ITEM_TYPE_TO_PIC.
            switch (msgType) {
                case MSG_TYPE_TEXT:
                    return ITEM_TYPE_TO_TEXT;
                case MSG_TYPE_PIC:
                    return ITEM_TYPE_TO_PIC;
                default:
                    return -1;
            }
        } else {
            // Everyone else's messages use the "from" layouts, with the same text/picture split.
            switch (msgType) {
                case MSG_TYPE_TEXT:
                    return ITEM_TYPE_FROM_TEXT;
                case MSG_TYPE_PIC:
                    return ITEM_TYPE_FROM_PIC;
                default:
                    return -1;
            }
        }


    }

    /**
     * Holder for received text rows. The time, name and content views are filled in
     * onBindViewHolder.
     */
    private class ChatFromTextHolder extends RecyclerView.ViewHolder {
        TextView tvTime;
        SimpleDraweeView imgFromHead;
        TextView tvFromContent;
        TextView tvName;

        ChatFromTextHolder(@NonNull View itemView) {
            super(itemView);
            tvTime = itemView.findViewById(R.id.chat_item_title_date);
            imgFromHead = itemView.findViewById(R.id.img_head);
            tvName = itemView.findViewById(R.id.tv_name);
            tvFromContent = itemView.findViewById(R.id.tv_content);
        }
    }

    /**
     * Holder for the user's own text rows. It uses the same view ids as the received layout.
     */
    private class ChatToTextHolder extends RecyclerView.ViewHolder {
        TextView tvTime;
        SimpleDraweeView imgToHead;
        TextView tvToContent;
        TextView tvName;


        ChatToTextHolder(@NonNull View itemView) {
            super(itemView);

            tvTime = itemView.findViewById(R.id.chat_item_title_date);
            imgToHead = itemView.findViewById(R.id.img_head);
            tvName = itemView.findViewById(R.id.tv_name);
            tvToContent = itemView.findViewById(R.id.tv_content);


        }
    }

    /**
     * Holder for received picture rows; ivPic is the Picasso target and the tap target.
     */
    private class ChatFromImageHolder extends RecyclerView.ViewHolder {
        TextView tvTime;
        SimpleDraweeView imgFromHead;
        ImageView ivPic;
        TextView tvName;

        ChatFromImageHolder(@NonNull View itemView) {
            super(itemView);
            tvTime = itemView.findViewById(R.id.chat_item_title_date);
            imgFromHead = itemView.findViewById(R.id.img_head);
            tvName = itemView.findViewById(R.id.tv_name);
            ivPic = itemView.findViewById(R.id.iv_pic);

        }
    }

    /**
     * Holder for the user's own picture rows, with the same fields as the received one.
     */
    private class ChatToImageHolder extends RecyclerView.ViewHolder {
        TextView tvTime;
        SimpleDraweeView imgToHead;
        ImageView ivPic;
        TextView tvName;

        ChatToImageHolder(@NonNull View itemView) {
            super(itemView);
            tvTime = itemView.findViewById(R.id.chat_item_title_date);
            imgToHead = itemView.findViewById(R.id.img_head);
            tvName = itemView.findViewById(R.id.tv_name);
            ivPic = itemView.findViewById(R.id.iv_pic);
        }
    }

    /**
     * Called with the full picture map and the tapped position, so the receiver can page through
     * every image in the thread.
     */
    public interface clickImageListener {
        void imageClick(LinkedHashMap<Integer, String> imagePaths, int position);
    }

}
