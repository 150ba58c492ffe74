/*
 * Renders a mixed list of MessageResp.DataBean notices using four row layouts: system message,
 * class appeal result, join-class result and change-class result. getItemViewType maps each item's
 * noticetype 1 to 4 onto the view-type constants, onCreateViewHolder inflates the matching layout
 * and holder, and onBindViewHolder fills it by checking the holder's class. Every row shows a
 * creation time and an "isnew" marker, and the appeal and change rows also show a pass or reject
 * badge. A tap on each row's container goes to the matching method of one onItemClickListener,
 * with the position read at tap time. setNewData swaps the backing list and redraws every row.
 */
package com.norbetro.educationapp.Adapter.infoAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norbetro.educationapp.Model.resp.infoResp.MessageResp;
import com.norbetro.educationapp.R;

import java.util.List;

public class MessageListAdapter extends RecyclerView.Adapter {

    /**
     * The four values equal the noticetype codes 1 to 4 they come from, but getItemViewType maps
     * them explicitly, so the two sets stay separate.
     */
    private final int ITEM_TYPE_SYSTEM_MESSAGE = 1;
    private final int ITEM_TYPE_APPEAL_EXIT_CLASS = 2;
    private final int ITEM_TYPE_APPEAL_JOIN_CLASS = 3;
    private final int ITEM_TYPE_CHANGE_INFO = 4;

    /**
     * Holds the caller's list by reference. getItemCount, getItemViewType and onBindViewHolder all
     * read it, so it must be non-null. Changes made to it from outside need a notify call before
     * rows reflect them.
     */
    private List<MessageResp.DataBean> mMessageList;
    private Context mContext;

    /**
     * Null means row taps do nothing; every click handler checks it before calling.
     */
    onItemClickListener listener;

    public MessageListAdapter(List<MessageResp.DataBean> mMessageList, Context mContext) {
        this.mContext = mContext;
        this.mMessageList = mMessageList;
    }

    public onItemClickListener getListener() {
        return listener;
    }

    public void setListener(onItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Replaces the list reference and then rebinds every row at once with notifyDataSetChanged, so
     * no per-item change animations run.
     */
    public void setNewData(List<MessageResp.DataBean> mMessageList) {
        this.mMessageList = mMessageList;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        View view;
        // The viewType comes from getItemViewType, so each case here pairs with one noticetype
        // value there.
        switch (viewType) {
            case ITEM_TYPE_SYSTEM_MESSAGE:
                // The parent is passed with attachToRoot false, so the row gets RecyclerView
                // layout params while the RecyclerView itself attaches the view.
                view = LayoutInflater.from(mContext).inflate(R.layout.message_system_holder_new, parent, false);
                holder = new SystemMessageHolder(view);
                break;
            case ITEM_TYPE_APPEAL_EXIT_CLASS:
                view = LayoutInflater.from(mContext).inflate(R.layout.message_appeal_exit_class_holder_new, parent, false);
                holder = new AppealExitClassHolder(view);

                break;
            case ITEM_TYPE_APPEAL_JOIN_CLASS:
                view = LayoutInflater.from(mContext).inflate(R.layout.message_appeal_join_class_holder_new, parent, false);
                holder = new AppealJoinClassHolder(view);
                break;
            case ITEM_TYPE_CHANGE_INFO:
                view = LayoutInflater.from(mContext).inflate(R.layout.message_change_info_holder_new, parent, false);
                holder = new ChangeInfoHolder(view);
                break;
            // Any other view type, such as the -1 that getItemViewType returns for an unrecognised
            // noticetype, reaches this branch and yields no holder.
            default:
                holder = null;
                break;
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // These guards cover a null holder, a position past the end of the list and a null item;
        // each one returns early and leaves the row's views as they were.
        if (holder == null) {
            return;
        }
        if (position >= mMessageList.size()) {
            return;
        }
        if (mMessageList.get(position) == null) {
            return;
        }
        MessageResp.DataBean itemBean = mMessageList.get(position);

        // Dispatch is on the holder's class rather than on viewType, so each branch can use the
        // fields of its own holder type.
        if (holder instanceof SystemMessageHolder) {
            SystemMessageHolder systemMessageHolder = (SystemMessageHolder) holder;
            systemMessageHolder.tvMessageStartDate.setText(itemBean.getCreatetime());
            systemMessageHolder.tvMessageTitle.setText(itemBean.getContent());
            // An isnew of 1 shows the marker, and any other value removes it with GONE so that it
            // takes no space.
            if (itemBean.getIsnew() == 1) {
                systemMessageHolder.ivMessageIsNew.setVisibility(View.VISIBLE);
            } else {
                systemMessageHolder.ivMessageIsNew.setVisibility(View.GONE);
            }
            systemMessageHolder.llSystemMessage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // The holder's position is read when tapped rather than taken from the
                        // position parameter, which can go stale once items are inserted or
                        // removed without a rebind.
                        listener.systemMessage(holder.getAdapterPosition());
                    }
                }
            });
        } else if (holder instanceof AppealExitClassHolder) {
            AppealExitClassHolder appealExitClassHolder = (AppealExitClassHolder) holder;
            appealExitClassHolder.tvAppealExitClassClassName.setText(itemBean.getTitle());
            appealExitClassHolder.tvAppealExitClassStartDate.setText(itemBean.getCreatetime());
            if (itemBean.getIsnew() == 1) {
                appealExitClassHolder.ivAppealExitClassIsNew.setVisibility(View.VISIBLE);
            } else {
                appealExitClassHolder.ivAppealExitClassIsNew.setVisibility(View.GONE);
            }

            // Only an applyresult of 1 gives the green "已通过" badge. Every other value, e.g. 0 or
            // 2, shows the red "已驳回" one.
            if (itemBean.getApplyresult() == 1) {
                appealExitClassHolder.tvAppealExitClassPassTips.setText("已通过");
                appealExitClassHolder.tvAppealExitClassPassTips.setBackgroundResource(R.drawable.shape_common_green_radius_11);
            } else {
                appealExitClassHolder.tvAppealExitClassPassTips.setText("已驳回");
                appealExitClassHolder.tvAppealExitClassPassTips.setBackgroundResource(R.drawable.shape_common_red_radius_11);
            }

            appealExitClassHolder.llAppealExitClassMessage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.appealExitClassMessage(holder.getAdapterPosition());
                    }
                }
            });

        } else if (holder instanceof AppealJoinClassHolder) {
            AppealJoinClassHolder appealJoinClassHolder = (AppealJoinClassHolder) holder;
            appealJoinClassHolder.tvAppealJoinClassStartDate.setText(itemBean.getCreatetime());
            // Join-class rows put the item's content in the title view, whereas the exit and
            // change rows put the item's title there.
            appealJoinClassHolder.tvAppealJoinClassTitle.setText(itemBean.getContent());
            if (itemBean.getIsnew() == 1) {
                appealJoinClassHolder.ivAppealJoinClassIsNew.setVisibility(View.VISIBLE);
            } else {
                appealJoinClassHolder.ivAppealJoinClassIsNew.setVisibility(View.GONE);
            }
            appealJoinClassHolder.llAppealJoinClassMessage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.appealJoinClassessage(holder.getAdapterPosition());
                    }
                }
            });

        } else if (holder instanceof ChangeInfoHolder) {
            ChangeInfoHolder changeInfoHolder = (ChangeInfoHolder) holder;
            changeInfoHolder.tvChangeInfoName.setText(itemBean.getTitle());
            changeInfoHolder.tvChangeInfoStartDate.setText(itemBean.getCreatetime());
            if (itemBean.getIsnew() == 1) {
                changeInfoHolder.ivChangeInfoIsNew.setVisibility(View.VISIBLE);
            } else {
                changeInfoHolder.ivChangeInfoIsNew.setVisibility(View.GONE);
            }

            // The badge follows the same rule as the appeal row: 1 is green and passed, and
            // anything else is red and rejected.
            if (itemBean.getApplyresult() == 1) {
                changeInfoHolder.tvChangeInfoPassTips.setText("已通过");
                changeInfoHolder.tvChangeInfoPassTips.setBackgroundResource(R.drawable.shape_common_green_radius_11);
            } else {
                changeInfoHolder.tvChangeInfoPassTips.setText("已驳回");
                changeInfoHolder.tvChangeInfoPassTips.setBackgroundResource(R.drawable.shape_common_red_radius_11);
            }

            // A lambda with the same null check and tap-time position as the anonymous listeners
            // above.
            changeInfoHolder.llChangeInfoMessage.setOnClickListener(view -> {
                if (listener != null) {
                    listener.changeInfoMessage(holder.getAdapterPosition());
                }
            });
        }


    }

    @Override
    public int getItemCount() {
        // The count is simply the list size; an empty list shows no rows and needs no special
        // case.
        return mMessageList.size();
    }

    @Override
    public int getItemViewType(int position) {
        //noticetype（消息方类型，1.系统消息，2.班级申诉结果，3.加入班级申请结果，4.改班申请结果）
        int noticetype = mMessageList.get(position).getNoticetype();
        // Starting at -1 means any noticetype outside 1 to 4, e.g. 0 or 5, returns -1 unchanged.
        int type = -1;
        if (noticetype == 1) {
            type = ITEM_TYPE_SYSTEM_MESSAGE;
        } else if (noticetype == 2) {
            type = ITEM_TYPE_APPEAL_EXIT_CLASS;
        } else if (noticetype == 3) {
            type = ITEM_TYPE_APPEAL_JOIN_CLASS;
        } else if (noticetype == 4) {
            type = ITEM_TYPE_CHANGE_INFO;
        }
        return type;
    }

    //系统消息
    private class SystemMessageHolder extends RecyclerView.ViewHolder {

        TextView tvMessageTitle;
        TextView tvMessageContent;
        TextView tvMessageStartDate;

        ImageView ivMessageIsNew;
        LinearLayout llSystemMessage;

        /**
         * Each child view is looked up once per inflated row, so binding does no view-tree search.
         * The ids tv_message_title, tv_start_date and iv_new_tips are shared by the four layouts.
         */
        public SystemMessageHolder(View itemView) {
            super(itemView);
            tvMessageTitle = itemView.findViewById(R.id.tv_message_title);
            tvMessageContent = itemView.findViewById(R.id.tv_message_content);
            tvMessageStartDate = itemView.findViewById(R.id.tv_start_date);
            ivMessageIsNew = itemView.findViewById(R.id.iv_new_tips);
            llSystemMessage = itemView.findViewById(R.id.ll_system_message);
        }
    }

    //班级申诉结果
    private class AppealExitClassHolder extends RecyclerView.ViewHolder {
        /**
         * The container is the tap target, the image is the new marker and the badge text goes in
         * tvAppealExitClassPassTips.
         */
        LinearLayout llAppealExitClassMessage;
        ImageView ivAppealExitClassIsNew;
        TextView tvAppealExitClassClassName;
        TextView tvAppealExitClassPassTips;
        TextView tvAppealExitClassStartDate;

        public AppealExitClassHolder(View itemView) {
            super(itemView);
            // In this layout tv_message_title holds the item's title, which onBindViewHolder
            // writes into tvAppealExitClassClassName.
            tvAppealExitClassClassName = itemView.findViewById(R.id.tv_message_title);
            tvAppealExitClassPassTips = itemView.findViewById(R.id.tv_pass_tips);
            tvAppealExitClassStartDate = itemView.findViewById(R.id.tv_start_date);
            ivAppealExitClassIsNew = itemView.findViewById(R.id.iv_new_tips);
            llAppealExitClassMessage = itemView.findViewById(R.id.ll_appeal_exit_class_message);
        }
    }

    //加入班级消息
    private class AppealJoinClassHolder extends RecyclerView.ViewHolder {
        /**
         * Holds the views of the join-class result row; unlike the other result rows, it has no
         * pass or reject badge.
         */
        TextView tvAppealJoinClassTitle;
        TextView tvAppealJoinClassContent;
        TextView tvAppealJoinClassStartDate;
        ImageView ivAppealJoinClassIsNew;
        LinearLayout llAppealJoinClassMessage;

        public AppealJoinClassHolder(View itemView) {
            super(itemView);
            tvAppealJoinClassTitle = itemView.findViewById(R.id.tv_message_title);
            tvAppealJoinClassContent = itemView.findViewById(R.id.tv_message_content);
            tvAppealJoinClassStartDate = itemView.findViewById(R.id.tv_start_date);
            ivAppealJoinClassIsNew = itemView.findViewById(R.id.iv_new_tips);
            llAppealJoinClassMessage = itemView.findViewById(R.id.ll_appeal_join_class_message);
        }
    }

    /**
     * Holds the views of the change-class result row, with the same title, date, marker and badge
     * ids as the appeal-exit holder and its own container id.
     */
    private class ChangeInfoHolder extends RecyclerView.ViewHolder {

        TextView tvChangeInfoPassTips;
        TextView tvChangeInfoName;
        TextView tvChangeInfoStartDate;
        ImageView ivChangeInfoIsNew;
        LinearLayout llChangeInfoMessage;

        public ChangeInfoHolder(View itemView) {
            super(itemView);
            tvChangeInfoPassTips = itemView.findViewById(R.id.tv_pass_tips);
            tvChangeInfoName = itemView.findViewById(R.id.tv_message_title);

            tvChangeInfoStartDate = itemView.findViewById(R.id.tv_start_date);
            ivChangeInfoIsNew = itemView.findViewById(R.id.iv_new_tips);
            llChangeInfoMessage = itemView.findViewById(R.id.ll_change_info_message);

        }
    }

    /**
     * Has one method per row kind. Each receives the holder's adapter position at tap time, and
     * the host uses it to index the list it passed in.
     */
    public interface onItemClickListener {

        void systemMessage(int position);

        void appealExitClassMessage(int position);

        void appealJoinClassessage(int position);

        void changeInfoMessage(int position);
    }

}
