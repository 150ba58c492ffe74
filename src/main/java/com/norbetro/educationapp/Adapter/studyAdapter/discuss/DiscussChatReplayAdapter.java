/*
 * Binds each discussion reply row: the avatar, the name with an optional student number, a role
 * badge, a like mark, the floor and time, an optional reply button, an optional quote summary, the
 * text, and a nested list of attached files. Clicks go to an itemListener with the row's adapter
 * position at tap time. For file taps, the nested DiscussChatReplayFileAdapter reports the file's
 * index, and this adapter picks the picture, GIF or PDF action from its filetype. Read state lives
 * in the data beans and is changed in place. Tapping a row changes isnew from 1 to 2 and rebinds
 * it. Tapping a GIF sets isgifclick, so the child adapter rebinds that file animated.
 */
package com.norbetro.educationapp.Adapter.studyAdapter.discuss;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.norbetro.educationapp.Model.resp.studyResp.discuss.DiscussChatReplayResp;
import com.norbetro.educationapp.R;
import com.norbetro.educationapp.Utils.SizeUtils;
import com.norbetro.educationapp.View.EducationLinearVerticalRecyclerView;
import com.norbetro.educationapp.View.MyRecyclerAutoManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DiscussChatReplayAdapter extends BaseQuickAdapter<DiscussChatReplayResp.DataBean, BaseViewHolder> {

    private Context mContext;
    private itemListener mListener;
    /**
     * Fixed at construction. Only the value 2 makes the reply button visible and clickable in each
     * row.
     */
    private int mStatus;
    /**
     * Holds the file adapter built in the constructor until a row with files is bound. Each such
     * bind replaces it with that row's own adapter, so it always refers to the one bound last.
     */
    private DiscussChatReplayFileAdapter mChildAdapter;


    public itemListener getmListener() {
        return mListener;
    }

    /**
     * The listener is read at tap time by every row and file handler, so it may be set after rows
     * are bound. While it is null, reply, quote and file taps do nothing. The unread reset on a
     * row tap does not depend on it.
     */
    public void setmListener(itemListener mListener) {
        this.mListener = mListener;
    }

    /**
     * Maps a row's adapter position to the file adapter last bound for it. Every bind of a row
     * with files overwrites the entry at that position.
     */
    private Map<Integer, DiscussChatReplayFileAdapter> childAdapterMap = new HashMap<>();

    public DiscussChatReplayAdapter(List<DiscussChatReplayResp.DataBean> data, Context context, int status) {
        super(R.layout.discuss_mine_chat_recycler_item, data);
        mContext = context;
        mStatus = status;
        mChildAdapter = new DiscussChatReplayFileAdapter(mContext, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, DiscussChatReplayResp.DataBean item) {

        /**
         * 设置头像
         */
        try {
            SimpleDraweeView draweeView = helper.getView(R.id.user_head);
            // Requests the avatar downsampled to 50dp square. setOldController lets Fresco reuse
            // the view's previous controller when the row is recycled. Any exception here, such as
            // one from parsing the avatar string, goes to the catch, which sets a null URI.
            ImageRequest request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(item.getAvatar()))
                    .setResizeOptions(new ResizeOptions(SizeUtils.dp2px(50), SizeUtils.dp2px(50)))
                    .build();
            DraweeController controller = Fresco.newDraweeControllerBuilder()
                    .setOldController(draweeView.getController())
                    .setControllerListener(new BaseControllerListener<ImageInfo>())
                    .setImageRequest(request)
                    .build();
            draweeView.setController(controller);
        } catch (Exception e) {
            ((SimpleDraweeView) helper.getView(R.id.user_head)).setImageURI((Uri) null);
        }
        LinearLayout itemContainer = helper.getView(R.id.ll_item);
        // Attached on every bind, replacing the listener left by the view's previous item. A tap
        // on an unread item (isnew 1) marks it read (2) and rebinds the row, which redraws the
        // unread dot from the new value. Taps on read items do nothing.
        itemContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item.getIsnew() == 1) { //当前item未读过
                    item.setIsnew(2);
                    notifyItemChanged(helper.getAdapterPosition());
                }

            }
        });

        /**
         * 设置用户类型
         */
        TextView tips = helper.getView(R.id.tv_user_type);

        // Shows the student number in brackets directly after the name when it is non-empty, as
        // name(number); otherwise the name alone is shown.
        if (item.getStudentno() != null && !TextUtils.isEmpty(item.getStudentno())) {
            helper.setText(R.id.tv_user_name, item.getUsername() + "(" + item.getStudentno() + ")");
        } else {
            helper.setText(R.id.tv_user_name, item.getUsername());
        }

        // Role badge: 1 hides the badge but still sets its text. 2, 3 and 4 each show it with
        // their own label and background. Any other value leaves the badge's visibility, text and
        // background as the view's previous bind left them.
        switch (item.getUsertype()) {
            case 1: //组员
                tips.setVisibility(View.GONE);
                helper.setText(R.id.tv_user_type, "组员");
                break;
            case 2: //老师
                tips.setVisibility(View.VISIBLE);
                tips.setBackground(mContext.getResources().getDrawable(R.drawable.shape_black_radius_15));
                helper.setText(R.id.tv_user_type, "教师");
                break;
            case 3: //助教
                tips.setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_user_type, "助教");
                tips.setBackground(mContext.getResources().getDrawable(R.drawable.shape_common_blue_radius_16));
                break;
            case 4: //组长
                tips.setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_user_type, "组长");
                tips.setBackground(mContext.getResources().getDrawable(R.drawable.shape_common_orange_radius_11));
                break;

        }

        /**
         * 设置赞的状态
         */
        if (item.getIslight() == 2) {
            // The like mark shows only when islight is 2; any other value hides it.
            helper.setVisible(R.id.tv_zan_status, true);
        } else {
            helper.setVisible(R.id.tv_zan_status, false);
        }

        /**
         * 楼层索引、时间
         */
        helper.setText(R.id.tv_floor_index, "#" + item.getFloor());
        helper.setText(R.id.tv_start_date, item.getCreatetime());


        /**
         * 回复
         */
        TextView replay = helper.getView(R.id.tv_reply);
        // The button is hidden unless mStatus is 2. The click passes the row's position at tap
        // time, not bind time, so the position stays current after rows above it are inserted or
        // removed.
        if (mStatus == 2) {
            replay.setVisibility(View.VISIBLE);
            replay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.replay(helper.getAdapterPosition());
                    }
                }
            });

        } else {
            replay.setVisibility(View.GONE);
        }

        /**
         * 设置引用文字
         */
        if (item.getReferdetail() == null) {
            // With no referdetail, the quote block is hidden. Otherwise it shows the quoted floor
            // and author, plus a line made of the quoted text followed by file tags, and a tap on
            // it asks the listener to show the quote.
            helper.setVisible(R.id.ll_quote, false);
        } else {
            helper.setVisible(R.id.ll_quote, true);
            LinearLayout container = helper.getView(R.id.ll_quote);
            helper.setText(R.id.tv_quote_user_name, "引用" + item.getReferdetail().getFloor() + "楼 " + item.getReferdetail().getUsername() + " 发表的");
            /**
             * 依据引用的文件类型生成文字描述
             */
            String fileTags = "";
            // Builds one tag per quoted file: types 1 and 2 give "[ 图片 ]", 3 gives "[ GIF ]", 4
            // gives "[ PDF ]", and other types add nothing. For quoted files of types 1, 3 and 4,
            // the result is "[ 图片 ][ GIF ][ PDF ]". The quoted files list must not be null.
            if (!item.getReferdetail().getFiles().isEmpty()) {
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < item.getReferdetail().getFiles().size(); i++) {
                    int type = item.getReferdetail().getFiles().get(i).getFiletype();
                    switch (type) {
                        case 1: //图片
                            sb.append("[ 图片 ]");
                            break;
                        case 2: //图片
                            sb.append("[ 图片 ]");
                            break;
                        case 3: //GIF
                            sb.append("[ GIF ]");
                            break;
                        case 4: //PDF
                            sb.append("[ PDF ]");
                            break;
                    }
                }
                fileTags = sb.toString();
            }

            // The red unread dot follows isnew: 1 shows it and any other value hides it.
            if (item.getIsnew() == 1) { //未读过
                helper.setVisible(R.id.iv_red_tips, true);
            } else {
                helper.setVisible(R.id.iv_red_tips, false);
            }

            // When the quoted post had no text, only the tags are shown, such as "[ PDF ]".
            // Otherwise the tags follow the text directly with no separator.
            if (TextUtils.isEmpty(item.getReferdetail().getContent())) { //只传过文件
                helper.setText(R.id.tv_quote_content, fileTags);
            } else {
                helper.setText(R.id.tv_quote_content, item.getReferdetail().getContent() + fileTags);
            }

            container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.showQuoteMessage(helper.getAdapterPosition());
                    }
                }
            });
        }

        /**
         * 设置用户发言内容
         */
        helper.setText(R.id.tv_user_content, "" + item.getContent());

        // A row without files hides the file list. The files list must not be null.
        if (item.getFiles().isEmpty()) {
            helper.setVisible(R.id.rv_file, false);
        } else {
            helper.setVisible(R.id.rv_file, true);

            /**
             * 设置图片列表
             */
            EducationLinearVerticalRecyclerView mPicsRecyclerView = helper.getView(R.id.rv_file);
            // Each bind with files gives the nested list a new layout manager and a new adapter
            // over this item's own files list, so it cannot show a recycled row's files. The
            // adapter is also stored in childAdapterMap under the current position, overwriting
            // any earlier entry there.
            mPicsRecyclerView.setLayoutManager(new MyRecyclerAutoManager(mContext));
            mChildAdapter = new DiscussChatReplayFileAdapter(mContext, item.getFiles());
            mPicsRecyclerView.setAdapter(mChildAdapter);
            mChildAdapter.notifyDataSetChanged();
            childAdapterMap.put(helper.getAdapterPosition(), mChildAdapter);

            // The file adapter passes the tapped file's index within this row, and its filetype
            // picks the action. Types 1 and 2 open the image URL. Type 4 reports both the row
            // position and the file index. Other types do nothing.
            mChildAdapter.setmItemClick(new DiscussChatReplayFileAdapter.itemClickListener() {
                @Override
                public void onItemClick(int position) {
                    int type = item.getFiles().get(position).getFiletype(); //文件类型 1、2=图片 3=GIF 4=pdf
                    switch (type) {
                        case 1: //图片
                            if (mListener != null) {
                                mListener.showPic(item.getFiles().get(position).getFileurl());
                            }
                            break;
                        case 2: //图片
                            if (mListener != null) {
                                mListener.showPic(item.getFiles().get(position).getFileurl());
                            }
                            break;
                        case 3: //GIF
                            // A GIF tap reports the URL first. It then sets isgifclick to 1 on the
                            // bound item and on the bean at the row's current data position.
                            // Finally it refreshes that one file, so the child adapter rebinds it
                            // with an auto-playing controller instead of an empty one.
                            if (mListener != null) {
                                mListener.showGif(item.getFiles().get(position).getFileurl());
                                item.getFiles().get(position).setIsgifclick(1);
                                ((DiscussChatReplayResp.DataBean) getData().get(helper.getAdapterPosition())).getFiles().get(position).setIsgifclick(1);
                                ((EducationLinearVerticalRecyclerView) helper.getView(R.id.rv_file)).getAdapter().notifyItemChanged(position);
                            }
                            break;
                        case 4: //PDF
                            if (mListener != null) {
                                mListener.showPdf(helper.getAdapterPosition(), position);
                            }
                            break;
                    }
                }
            });


        }

    }

    /**
     * Callbacks for user actions. pos is an adapter position in this list, and filePos indexes
     * that row's files list.
     */
    public interface itemListener {
        void showPic(String url);

        void showPdf(int pos, int filePos);

        void showGif(String url);

        void showQuoteMessage(int pos);

        void replay(int pos);
    }


}
