/*
 * Renders each post of a discussion thread: the author's avatar, the name with an optional student
 * number, a role badge, a like mark, the floor number, the time, the text, an optional quoted post
 * and a nested list of attached files. Taps are not handled here but forwarded through the
 * itemListener given to setmListener, as adapter positions or file URLs. The thread status passed
 * to the constructor decides whether each row shows a reply button. Each row with files gets its
 * own DiscussChatReplayFileAdapter, whose click callback routes back to the listener and, for
 * GIFs, flags the file as clicked and redraws that cell.
 */
package com.norbetro.educationapp.Adapter.studyAdapter.discuss;

import android.widget.TextView;

import com.norbetro.educationapp.Model.resp.studyResp.discuss.DiscussChatOthersResp;
import com.norbetro.educationapp.R;

public class DiscussChatAllAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<DiscussChatOthersResp.DataBean, com.chad.library.adapter.base.BaseViewHolder> {

    /**
     * 这个是Adapter中后台内部的子adapter的集合
     */
    private java.util.Map<java.lang.Integer, com.norbetro.educationapp.Adapter.studyAdapter.discuss.DiscussChatReplayFileAdapter> childAdapterMap = new java.util.HashMap<>();

    /**
     * Thread status from the constructor, fixed for the adapter's life. Only 2 shows the reply
     * button on every row.
     */
    private int mStatus;
    private android.content.Context mContext;
    /**
     * 用来给item子的点击事件
     */
    private itemListener mListener;

    /**
     * Reassigned on every bind of a row with files, so it holds the child adapter of the most
     * recently bound row. A GIF click redraws through the adapter captured for its own row.
     */
    private DiscussChatReplayFileAdapter mChildAdapter;

    public itemListener getmListener() {
        return mListener;
    }

    public void setmListener(itemListener listener) {
        mListener = listener;
    }

    public DiscussChatAllAdapter(java.util.List<DiscussChatOthersResp.DataBean> data, android.content.Context context, int status) {
        super(R.layout.discuss_mine_chat_recycler_item, data);
        mStatus = status;
        mContext = context;
        // Starts with an empty child adapter, so the field is not null before the first row with
        // files is bound.
        mChildAdapter = new DiscussChatReplayFileAdapter(mContext, new java.util.ArrayList<>());
    }

    @Override
    protected void convert(com.chad.library.adapter.base.BaseViewHolder helper, DiscussChatOthersResp.DataBean bean) {
        // Builds a Fresco request resized to 50dp square and reuses the view's old controller, so
        // a recycled row swaps its image in place. Any exception while building clears the
        // controller, so the row does not keep the previous author's picture.
        try {
            com.facebook.drawee.view.SimpleDraweeView userHead = helper.getView(R.id.user_head);
            com.facebook.imagepipeline.request.ImageRequest imageRequest = com.facebook.imagepipeline.request.ImageRequestBuilder.newBuilderWithSource(android.net.Uri.parse(bean.getAvatar()))
                    .setResizeOptions(new com.facebook.imagepipeline.common.ResizeOptions(com.norbetro.educationapp.Utils.SizeUtils.dp2px(50), com.norbetro.educationapp.Utils.SizeUtils.dp2px(50)))
                    .build();
            com.facebook.drawee.backends.pipeline.PipelineDraweeController controller = (com.facebook.drawee.backends.pipeline.PipelineDraweeController) com.facebook.drawee.backends.pipeline.Fresco.newDraweeControllerBuilder()
                    .setOldController(userHead.getController())
                    .setControllerListener(new com.facebook.drawee.controller.BaseControllerListener<com.facebook.imagepipeline.image.ImageInfo>())
                    .setImageRequest(imageRequest)
                    .build();
            userHead.setController(controller);
        } catch (Exception e) {
            ((com.facebook.drawee.view.SimpleDraweeView) helper.getView(R.id.user_head)).setController(null);
        }

        TextView userType = helper.getView(R.id.tv_user_type);
        // A non-empty student number is appended in brackets, as in "Name(12)". Otherwise only the
        // user name is shown.
        if (bean.getStudentno() != null && !android.text.TextUtils.isEmpty(bean.getStudentno())) {
            helper.setText(R.id.tv_user_name, bean.getUsername() + "(" + bean.getStudentno() + ")");
        } else {
            helper.setText(R.id.tv_user_name, bean.getUsername());
        }
        // Types 4, 2 and 3 show the badge with their own text and background. Type 1 sets the text
        // but hides the badge. Any other type leaves the badge as it was on the row's previous
        // bind.
        switch (bean.getUsertype()) {

            /**
             * 组长
             */
            case 4:
                userType.setVisibility(android.view.View.VISIBLE);
                helper.setText(R.id.tv_user_type, "组长");
                userType.setBackground(mContext.getResources().getDrawable(R.drawable.shape_common_orange_radius_11));
                break;

            /**
             * 教师
             */
            case 2:
                userType.setVisibility(android.view.View.VISIBLE);
                userType.setBackground(mContext.getResources().getDrawable(R.drawable.shape_black_radius_15));
                helper.setText(R.id.tv_user_type, "教师");
                break;

            /**
             * 助教
             */
            case 3:
                userType.setVisibility(android.view.View.VISIBLE);
                helper.setText(R.id.tv_user_type, "助教");
                userType.setBackground(mContext.getResources().getDrawable(R.drawable.shape_common_blue_radius_16));

                break;

            /**
             * 组员
             */
            case 1:
                userType.setVisibility(android.view.View.GONE);
                helper.setText(R.id.tv_user_type, "组员");
                break;
            default:
                break;
        }

        //是否点赞
        if (bean.getIslight() == 2) {
            helper.setVisible(R.id.tv_zan_status, true);
        } else {
            helper.setVisible(R.id.tv_zan_status, false);
        }

        //显示楼层
        helper.setText(R.id.tv_floor_index, "#" + bean.getFloor());

        //起始时间
        helper.setText(R.id.tv_start_date, bean.getCreatetime());

        //对发言进行回复
        TextView replay = helper.getView(R.id.tv_reply);
        //是否显示回复按钮-只有进行中才显示
        if (mStatus == 2) {
            replay.setVisibility(android.view.View.VISIBLE);
            // The position is read when the button is tapped, so the listener gets the row's
            // current index even if rows shifted after binding.
            replay.setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(android.view.View v) {
                    if (mListener != null) {
                        mListener.replay(helper.getAdapterPosition());
                    }
                }
            });
        } else {
            replay.setVisibility(android.view.View.GONE);
        }

        //引用信息的展示
        if (bean.getReferdetail() == null) {
            helper.setVisible(R.id.ll_quote, false);
        } else {
            //设置父方的数据
            helper.setVisible(R.id.ll_quote, true);
            android.widget.LinearLayout quoteLayout = helper.getView(R.id.ll_quote);
            // The header names the quoted floor and author. For example, floor 5 gives "引用5楼 "
            // followed by the user name and " 发表的".
            helper.setText(R.id.tv_quote_user_name, "引用" + bean.getReferdetail().getFloor() + "楼 "
                    + bean.getReferdetail().getUsername() + " 发表的");


            java.lang.String tipString = "";
            // Each quoted file adds a tag in list order: types 1 and 2 give the picture tag, 3
            // gives GIF, 4 gives PDF, and other types add nothing. Two pictures and a PDF give "[
            // 图片 ][ 图片 ][ PDF ]". That string follows the quoted text, or stands alone when the
            // text is empty.
            if (!bean.getReferdetail().getFiles().isEmpty()) {
                java.lang.StringBuilder fileInfoString = new java.lang.StringBuilder();
                for (int i = 0; i < bean.getReferdetail().getFiles().size(); i++) {
                    switch (bean.getReferdetail().getFiles().get(i).getFiletype()) {
                        case 1:
                            fileInfoString.append("[ 图片 ]");
                            break;
                        case 2:
                            fileInfoString.append("[ 图片 ]");
                            break;
                        case 3:
                            fileInfoString.append("[ GIF ]");
                            break;
                        case 4:
                            fileInfoString.append("[ PDF ]");
                            break;
                        default:
                            break;
                    }
                }
                tipString = fileInfoString.toString();
            }


            if (android.text.TextUtils.isEmpty(bean.getReferdetail().getContent())) {
                helper.setText(R.id.tv_quote_content, tipString);
            } else {
                helper.setText(R.id.tv_quote_content, bean.getReferdetail().getContent() + tipString);
            }

            // Tapping the quote box passes the row's current position to showQuoteMessage.
            quoteLayout.setOnClickListener(v -> {
                if (mListener != null) {
                    mListener.showQuoteMessage(helper.getAdapterPosition());
                }
            });

        }


        helper.setText(R.id.tv_user_content, "" + bean.getContent());

        // With no files the nested list is only hidden. Otherwise every bind gives it a new layout
        // manager and a new child adapter over this post's files, so a recycled row never shows
        // another post's files.
        if (bean.getFiles().isEmpty()) {
            helper.setVisible(R.id.rv_file, false);
        } else {
            helper.setVisible(R.id.rv_file, true);
            com.norbetro.educationapp.View.EducationLinearVerticalRecyclerView childRecycler = helper.getView(R.id.rv_file);
            childRecycler.setLayoutManager(new com.norbetro.educationapp.View.MyRecyclerAutoManager(mContext));
            mChildAdapter = new DiscussChatReplayFileAdapter(mContext, bean.getFiles());
            childRecycler.setAdapter(mChildAdapter);
            mChildAdapter.notifyDataSetChanged();

            // The key is the adapter position at bind time. GIF clicks redraw the tapped cell
            // through rowChildAdapter, not through this map.
            childAdapterMap.put(helper.getAdapterPosition(), mChildAdapter);
            final DiscussChatReplayFileAdapter rowChildAdapter = mChildAdapter;

            // Taps on a file cell are routed by filetype. Pictures (1 and 2) and GIFs (3) pass
            // their URL, and PDFs (4) pass the parent row's current position and the file index.
            // Other types do nothing, and every branch does nothing when no listener is set.
            mChildAdapter.setmItemClick(new DiscussChatReplayFileAdapter.itemClickListener() {
                @Override
                public void onItemClick(int position) {
                    switch (bean.getFiles().get(position).getFiletype()) {
                        case 1:
                            if (mListener != null) {
                                mListener.showPic(bean.getFiles().get(position).getFileurl());
                            }
                            break;
                        case 2:
                            if (mListener != null) {
                                mListener.showPic(bean.getFiles().get(position).getFileurl());
                            }
                            break;
                        case 3:
                            if (mListener != null) {
                                mListener.showGif(bean.getFiles().get(position).getFileurl());
                                // The GIF is flagged as clicked on the captured bean and on the
                                // item at the row's current position. Only that one cell is then
                                // redrawn with the new flag.
                                bean.getFiles().get(position).setIsgifclick(1);
                                getData().get(helper.getAdapterPosition()).getFiles().get(position).setIsgifclick(1);
                                rowChildAdapter.notifyItemChanged(position);
                            }
                            break;
                        case 4:
                            if (mListener != null) {
                                mListener.showPdf(helper.getAdapterPosition(), position);
                            }
                            break;
                        default:
                            break;
                    }
                }
            });
        }

    }

    /**
     * Callbacks a host screen implements. Positions are adapter positions read at tap time, and
     * childPosition in showPdf is the index in that row's file list.
     */
    public interface itemListener {

        void showPic(java.lang.String path);

        void showPdf(int parentPosition, int childPosition);

        void showGif(java.lang.String path);

        void replay(int position);

        void showQuoteMessage(int position);
    }

}
