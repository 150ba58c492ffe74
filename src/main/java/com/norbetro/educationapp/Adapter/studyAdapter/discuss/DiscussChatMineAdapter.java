/*
 * Binds each DiscussMineChatAllResp.DataBean into one discuss_mine_chat_recycler_item row: avatar,
 * name with an optional student number, role badge, highlight marker, floor, time, an optional
 * quote of an earlier floor and attached files. For a row with files, convert builds a new
 * DiscussFileChildAdapter, keeps it in childAdapter and childAdapterMap, and also captures it in a
 * final local. That local lets file clicks redraw the row's own list even after later binds
 * replace the field. Reply, quote and file clicks go to the itemListener from setmListener and do
 * nothing while it is null.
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
import com.norbetro.educationapp.Model.resp.studyResp.discuss.DiscussMineChatAllResp;
import com.norbetro.educationapp.R;
import com.norbetro.educationapp.Utils.SizeUtils;
import com.norbetro.educationapp.View.EducationLinearVerticalRecyclerView;
import com.norbetro.educationapp.View.MyRecyclerAutoManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DiscussChatMineAdapter extends BaseQuickAdapter<DiscussMineChatAllResp.DataBean, BaseViewHolder> {


    /**
     * Used for badge drawables and for each row's layout manager and file adapter.
     */
    private Context mContext;

    /**
     * Optional. It is read only when a click happens, so it may be set after rows are bound.
     */
    private itemListener mListener;

    /**
     * Only the value 2 shows the reply button on every row; other values hide it.
     */
    private int mStatus;

    /**
     * Replaced on each bind of a row with files. GIF clicks redraw through the row's captured
     * adapter, not through this field.
     */
    private DiscussFileChildAdapter childAdapter;

    /**
     * Maps a row's adapter position at bind time to its file adapter.
     */
    private Map<Integer, DiscussFileChildAdapter> childAdapterMap = new HashMap<>();

    /**
     * Stores the context and status, and starts childAdapter as an empty file adapter until a row
     * with files binds.
     */
    public DiscussChatMineAdapter(List<DiscussMineChatAllResp.DataBean> data, Context context, int status) {
        super(R.layout.discuss_mine_chat_recycler_item, data);
        this.mContext = context;
        this.mStatus = status;
        childAdapter = new DiscussFileChildAdapter(new ArrayList<>(), mContext);
    }


    public void setmListener(itemListener mListener) {
        this.mListener = mListener;
    }

    /**
     * Runs for each row as it is shown or recycled. Every view state is therefore reset here, or
     * it keeps the value from the view's previous row.
     */
    @Override
    protected void convert(BaseViewHolder helper, DiscussMineChatAllResp.DataBean item) {
        // If building the avatar request throws, for example because Uri.parse gets a null avatar,
        // the controller is cleared so the view stops showing the previous row's image.
        try {
            SimpleDraweeView userHeader = helper.getView(R.id.user_head);

            // Fresco decodes the avatar at 50dp on each side, and the old controller is handed
            // over so the recycled view can reuse it.
            ImageRequest request = ImageRequestBuilder
                    .newBuilderWithSource(Uri.parse(item.getAvatar()))
                    .setResizeOptions(new ResizeOptions(SizeUtils.dp2px(50), SizeUtils.dp2px(50)))
                    .build();
            DraweeController controller = Fresco.newDraweeControllerBuilder()
                    .setOldController(userHeader.getController())
                    .setControllerListener(new BaseControllerListener<ImageInfo>())
                    .setImageRequest(request)
                    .build();
            userHeader.setController(controller);
        } catch (Exception e) {
            ((SimpleDraweeView) helper.getView(R.id.user_head)).setController(null);
        }

        TextView tvUserType = helper.getView(R.id.tv_user_type);
        String userName = "";
        // For example, username u1 with student number 1007 reads u1(1007); a null or empty number
        // shows just u1.
        if (item.getStudentno() != null && !TextUtils.isEmpty(item.getStudentno())) {
            userName = item.getUsername() + "(" + item.getStudentno() + ")";
            helper.setText(R.id.tv_user_name, userName);
        } else {
            userName = item.getUsername();
            helper.setText(R.id.tv_user_name, userName);
        }

        // Type 1 keeps the badge hidden, and types 2 to 4 show it with a role-specific background.
        // Other types leave the badge as the recycled view had it.
        switch (item.getUsertype()) {
            case 1: //组员
                tvUserType.setVisibility(View.GONE);
                helper.setText(R.id.tv_user_type, "组员");
                break;
            case 2: //老师
                tvUserType.setVisibility(View.VISIBLE);
                tvUserType.setBackground(mContext.getResources().getDrawable(R.drawable.shape_black_radius_15));
                helper.setText(R.id.tv_user_type, "教师");
                break;
            case 3: //助教
                tvUserType.setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_user_type, "助教");
                tvUserType.setBackground(mContext.getResources().getDrawable(R.drawable.shape_common_blue_radius_16));
                break;
            case 4:  //组长
                tvUserType.setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_user_type, "组长");
                tvUserType.setBackground(mContext.getResources().getDrawable(R.drawable.shape_common_orange_radius_11));
                break;
        }

        // Only islight 2 shows the marker; every other value hides it.
        if (item.getIslight() == 2) {
            helper.setVisible(R.id.tv_zan_status, true);
        } else {
            helper.setVisible(R.id.tv_zan_status, false);
        }


        // The floor is shown with a hash prefix, so floor 12 reads #12.
        helper.setText(R.id.tv_floor_index, "#" + item.getFloor());

        helper.setText(R.id.tv_start_date, item.getCreatetime());

        TextView tvReplay = helper.getView(R.id.tv_reply);
        // The reply listener reads the row position at click time, so it stays correct if rows
        // move after binding.
        if (mStatus == 2) {
            tvReplay.setVisibility(View.VISIBLE);
            tvReplay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.replay(helper.getAdapterPosition());
                    }
                }
            });
        } else {
            tvReplay.setVisibility(View.GONE);
        }

        // A null referenced floor hides the quote block; otherwise the block is shown and filled
        // below.
        if(item.getReferdetail() == null) {
            helper.setVisible(R.id.ll_quote,false);
        }else{

            helper.setVisible(R.id.ll_quote,true);

            LinearLayout llQuote = helper.getView(R.id.ll_quote);

            // For example, floor 3 by user u2 yields 引用3楼 u2 发表的.
            String quote_user_name = "引用" + item.getReferdetail().getFloor() + "楼 " + item.getReferdetail().getUsername() + " 发表的";
            helper.setText(R.id.tv_quote_user_name, quote_user_name);

            // The quote click is registered before the quote text is built and reports only the
            // row's current position.
            llQuote.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(mListener != null) {
                        mListener.showQuoteMessage(helper.getAdapterPosition());
                    }
                }
            });

            String quote_content = "";
            // The quote's file list must be non-null here; an empty list leaves the tag suffix
            // empty.
            if (item.getReferdetail().getFiles().isEmpty()) {

            } else {
                StringBuilder stringBuilder = new StringBuilder();
                for (int i = 0; i < item.getReferdetail().getFiles().size(); i++) {
                    // Types 1 and 2 both add the image tag, 3 adds GIF and 4 adds PDF, while
                    // others add nothing. For example, types 2 and 4 give [ 图片 ][ PDF ].
                    switch (item.getReferdetail().getFiles().get(i).getFiletype()) {
                        case 1:
                            stringBuilder.append("[ 图片 ]");
                            break;
                        case 2:
                            stringBuilder.append("[ 图片 ]");
                            break;
                        case 3:
                            stringBuilder.append("[ GIF ]");
                            break;
                        case 4:
                            stringBuilder.append("[ PDF ]");
                            break;

                    }
                }
                quote_content = stringBuilder.toString();

            }
            // The tags are appended straight after the quoted text, or shown alone when the text
            // is empty.
            if(TextUtils.isEmpty(item.getReferdetail().getContent())) {
                helper.setText(R.id.tv_quote_content, quote_content);
            } else {
                helper.setText(R.id.tv_quote_content, item.getReferdetail().getContent() + quote_content);
            }
        }


        // A null content shows as the text null rather than throwing.
        helper.setText(R.id.tv_user_content, "" + item.getContent());

        // getFiles must not return null here, because isEmpty is called on it directly.
        if (item.getFiles().isEmpty()) {
            helper.setVisible(R.id.rv_file, false);
        } else {
            helper.setVisible(R.id.rv_file, true);
            EducationLinearVerticalRecyclerView rvFileList = helper.getView(R.id.rv_file);
            // A new layout manager and adapter are attached on every bind, so the nested list
            // always matches the bound item.
            rvFileList.setLayoutManager(new MyRecyclerAutoManager(mContext));
            childAdapter = new DiscussFileChildAdapter(item.getFiles(), mContext);
            rvFileList.setAdapter(childAdapter);
            childAdapter.notifyDataSetChanged();

            // Keyed by the position at bind time.
            childAdapterMap.put(helper.getAdapterPosition(), childAdapter);
            // This final local pins the row's adapter for the handler below, since later binds
            // overwrite the childAdapter field.
            final DiscussFileChildAdapter rowAdapter = childAdapter;


            // The handler captures the row's item, so a file index is looked up in the files this
            // row was bound with.
            childAdapter.setmItemClick(new DiscussFileChildAdapter.itemClickListener() {
                @Override
                public void onItemClick(int post) {
                    // The numeric type is turned into a string and matched against "1" to "4"; any
                    // other value ignores the click.
                    String file_type = item.getFiles().get(post).getFiletype() + "";
                    switch (file_type.trim()) {
                        case "1": //图片
                            if (mListener != null) {
                                mListener.showPic(item.getFiles().get(post).getFileurl());
                            }
                            break;
                        case "2": // 图片
                            if (mListener != null) {
                                mListener.showPic(item.getFiles().get(post).getFileurl());
                            }
                            break;
                        case "3":
                            if (mListener != null) {
                                // The GIF opens first; the flag update and redraw that follow also
                                // happen only while a listener is set.
                                mListener.showGif(item.getFiles().get(post).getFileurl());
                                item.getFiles().get(post).setIsgifclick(1);
                                // The flag is written to the bound item, then only that cell of
                                // this row's file adapter is redrawn.
                                rowAdapter.notifyItemChanged(post);
                            }
                            break;
                        case "4":
                            if (mListener != null) {
                                // The row's current position is passed first and the file index
                                // second.
                                mListener.showPdf(helper.getAdapterPosition(),post);
                            }
                            break;
                    }


                }
            });
        }


    }


    /**
     * Callbacks for clicks inside a row. Each position is the adapter position read when the click
     * happens.
     */
    public interface itemListener {
        void showPic(String urls);

        void showGif(String url);

        /**
         * Receives the row position first and the file index second.
         */
        void showPdf(int post,int adapter_post);

        void replay(int post);

        void showQuoteMessage(int post);
    }
}
