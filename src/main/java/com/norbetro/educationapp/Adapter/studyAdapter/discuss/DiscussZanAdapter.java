/*
 * Binds discussion posts into rows that show the avatar, the name with an optional student number,
 * a role badge, the floor number, the time, an optional summary of a quoted post, an unread dot,
 * the text and a nested list of attached files. Each row that has files gets a new
 * DiscussZanChildAdapter, and that adapter is also stored in childAdapterMap under the row's
 * position. Taps on the reply button, the quote and the file cells go through itemListener, and
 * file taps are routed by file type. mStatus decides whether the reply button is shown.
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
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.norbetro.educationapp.Model.resp.studyResp.discuss.DiscussMineChatAllResp;
import com.norbetro.educationapp.R;
import com.norbetro.educationapp.Utils.SizeUtils;
import com.norbetro.educationapp.View.EducationLinearVerticalRecyclerView;
import com.norbetro.educationapp.View.MyRecyclerAutoManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DiscussZanAdapter extends BaseQuickAdapter<DiscussMineChatAllResp.DataBean, BaseViewHolder> {
    /**
     * The reply button is shown only when this equals 2.
     */
    private int mStatus;
    private Context mContext;
    private itemListener mListener;
    /**
     * Gets overwritten by every bind that has files, so afterwards it holds the child adapter
     * created most recently.
     */
    private DiscussZanChildAdapter childAdapter;
    /**
     * Child adapters keyed by the row's adapter position at bind time. A rebound row replaces its
     * entry, but entries stay when rows move.
     */
    private Map<Integer, DiscussZanChildAdapter> childAdapterMap = new HashMap<>();

    public itemListener getmListener() {
        return mListener;
    }

    public void setmListener(itemListener mListener) {
        this.mListener = mListener;
    }

    public DiscussZanAdapter(List<DiscussMineChatAllResp.DataBean> data, Context context, int status) {
        super(R.layout.discuss_mine_chat_recycler_item, data);
        this.mContext = context;
        this.mStatus = status;
        // Starts as an empty adapter so the field is non-null before any row with files binds.
        childAdapter = new DiscussZanChildAdapter(mContext,new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, DiscussMineChatAllResp.DataBean item) {

        // If building the avatar request throws, for example because the avatar string is missing,
        // the catch clears the controller so a recycled view doesn't keep showing the previous
        // picture.
        try {
            SimpleDraweeView userAvator = helper.getView(R.id.user_head);
            ImageRequest request2 = ImageRequestBuilder.newBuilderWithSource(Uri.parse(item.getAvatar()))
                    .setResizeOptions(new ResizeOptions(SizeUtils.dp2px(50), SizeUtils.dp2px(50)))
                    .build();
            PipelineDraweeControllerBuilder builder2 = Fresco.newDraweeControllerBuilder()
                    .setOldController(userAvator.getController())
                    .setControllerListener(new BaseControllerListener<ImageInfo>())
                    .setImageRequest(request2);
            userAvator.setController(builder2.build());
        }catch (Exception e){
            ((SimpleDraweeView) helper.getView(R.id.user_head)).setController(null);
        }
        TextView typeView = helper.getView(R.id.tv_user_type);
        // A null or empty student number shows the name alone. Otherwise the number follows in
        // brackets, so user "Ann" with number 1024 shows as "Ann(1024)".
        if(item.getStudentno() == null || TextUtils.isEmpty(item.getStudentno())){
            helper.setText(R.id.tv_user_name,item.getUsername());
        }else {
            helper.setText(R.id.tv_user_name,item.getUsername() + "(" + item.getStudentno() + ")");
        }
        // Type 1 hides the badge but still sets its text, while 2, 3 and 4 show it with their own
        // backgrounds. Any other value changes neither visibility nor text.
        switch (item.getUsertype()) {
            case 1://组员
                typeView.setVisibility(View.GONE);
                helper.setText(R.id.tv_user_type, "组员");
                break;
            case 2://老师
                typeView.setVisibility(View.VISIBLE);
                typeView.setBackground(mContext.getResources().getDrawable(R.drawable.shape_black_radius_15));
                helper.setText(R.id.tv_user_type, "教师");
                break;
            case 3://助教
                typeView.setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_user_type, "助教");
                typeView.setBackground(mContext.getResources().getDrawable(R.drawable.shape_common_blue_radius_16));
                break;
            case 4://组长
                typeView.setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_user_type, "组长");
                typeView.setBackground(mContext.getResources().getDrawable(R.drawable.shape_common_orange_radius_11));
                break;
        }

            // The like-status view is hidden on every bind.
            helper.setVisible(R.id.tv_zan_status,false);



        // The floor is shown as "#" plus its number, so floor 3 reads "#3".
        helper.setText(R.id.tv_floor_index, "#" + item.getFloor());

        helper.setText(R.id.tv_start_date, item.getCreatetime());

        TextView tv_reply = helper.getView(R.id.tv_reply);

        if(mStatus == 2){
            tv_reply.setVisibility(View.VISIBLE);
            tv_reply.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(mListener != null) {
                        mListener.replay(helper.getAdapterPosition());
                    }

                }
            });
        } else {
            tv_reply.setVisibility(View.GONE);
        }

        if(item.getReferdetail() == null) {
            helper.setVisible(R.id.ll_quote, false);
        }else {
            LinearLayout quote = helper.getView(R.id.ll_quote);
            helper.setVisible(R.id.ll_quote,true);
            // The header combines the quoted post's floor and author name into a single line.
            helper.setText(R.id.tv_quote_user_name,"引用"+item.getReferdetail().getFloor()+"楼 " +item.getReferdetail().getUsername()+ " 发表的");

            String content = "";
            // Adds one tag for each file of the quoted post: "[ 图片 ]" for types 1 and 2, "[ GIF ]"
            // for 3 and "[ PDF ]" for 4, and nothing for other types. For example, files of types
            // 1 and 4 give "[ 图片 ][ PDF ]".
            if(!item.getReferdetail().getFiles().isEmpty()){
                StringBuilder sb = new StringBuilder();
                for(int index = 0; index < item.getReferdetail().getFiles().size() ; index ++){
                    switch (item.getReferdetail().getFiles().get(index).getFiletype()) {
                        case 1://图片
                                sb.append("[ 图片 ]");
                            break;
                        case 2://图片
                            sb.append("[ 图片 ]");
                            break;
                        case 3://GIF
                            sb.append("[ GIF ]");
                            break;
                        case 4://PDF
                            sb.append("[ PDF ]");
                            break;

                    }

                }
                content = sb.toString();
            }

            // When the quoted text is empty, only the tags are shown. Otherwise the tags are
            // appended directly after the text.
            if(TextUtils.isEmpty(item.getReferdetail().getContent())){
                helper.setText(R.id.tv_quote_content,content);
            } else {
                helper.setText(R.id.tv_quote_content,item.getReferdetail().getContent() + content);
            }

            quote.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(mListener != null) {
                        mListener.showQuoteMessage(helper.getAdapterPosition());
                    }

                }
            });

        }

        // The red dot is shown only when isnew equals 1.
        if(item.getIsnew() == 1){
            helper.setVisible(R.id.iv_red_tips,true);
        }else {
            helper.setVisible(R.id.iv_red_tips,false);
        }

        helper.setText(R.id.tv_user_content,"" + item.getContent());

        // An empty file list hides the nested list entirely.
        if(item.getFiles().isEmpty()){
            helper.setVisible(R.id.rv_file,false);
        } else {
            helper.setVisible(R.id.rv_file,true);
            EducationLinearVerticalRecyclerView rv_file = helper.getView(R.id.rv_file);
            // Each bind creates a new layout manager and child adapter, so a recycled row shows
            // this item's files and not the files of whatever row used it before.
            rv_file.setLayoutManager(new MyRecyclerAutoManager(mContext));
            rv_file.setAdapter(childAdapter = new DiscussZanChildAdapter(mContext,item.getFiles()));
            childAdapter.notifyDataSetChanged();
            // The key is the adapter position at bind time, so a later bind at the same position
            // replaces the entry.
            childAdapterMap.put(helper.getAdapterPosition(),childAdapter);
            // This final copy keeps the adapter for this row, because the childAdapter field is
            // overwritten by later binds before any click happens.
            final DiscussZanChildAdapter rowChildAdapter = childAdapter;
            childAdapter.setmItemClick(new DiscussZanChildAdapter.itemClickListener() {
                @Override
                public void onItemClick(int position) {

                    // Routes by the clicked file's type. Types 1 and 2 open it as a picture, 3 as
                    // a GIF, and 4 as a PDF using both indexes, while any other type does nothing.
                    int filetype = item.getFiles().get(position).getFiletype();
                    switch (filetype) {
                        case 2:
                            if(null != mListener) {
                                mListener.showPic(item.getFiles().get(position).getFileurl());
                            }
                            break;
                        case 1://图片
                            if(null != mListener) {
                                mListener.showPic(item.getFiles().get(position).getFileurl());
                            }
                            break;
                        case 3://GIF
                            if(null != mListener) {
                                mListener.showGif(item.getFiles().get(position).getFileurl());
                                // Marks the GIF as opened on both the captured bean and the bean
                                // now at this row's position. It then redraws only that file cell
                                // through this row's own child adapter.
                                item.getFiles().get(position).setIsgifclick(1);
                                getData().get(helper.getAdapterPosition()).getFiles().get(position).setIsgifclick(1);
                                rowChildAdapter.notifyItemChanged(position);
                            }
                            break;
                        case 4://PDF
                            if(null != mListener){
                                // Passes both the row index and the file index so the listener can
                                // find the file inside the row's data.
                                mListener.showPdf(helper.getAdapterPosition(),position);
                            }
                            break;

                    }

                }
            });
        }
    }

    /**
     * The reply button and the quote report the row position, picture and GIF taps pass the file
     * URL, and PDF taps pass the row and file indexes.
     */
    public interface itemListener {
        void replay(int position);
        void showPic(String fileurl);
        void showGif(String fileurl);
        void showPdf(int position,int childPosition);
        void showQuoteMessage(int position);

    }

}
