/*
 * Turns each discussion floor into one row of the discuss_mine_chat_recycler_item layout: avatar,
 * name with an optional student number, role badge, highlight marker, floor number, time, an
 * optional quote of an earlier floor and a nested list of attached files. Each bind of a row with
 * files builds a fresh DiscussChatReplayFileAdapter, stores it in mChildAdapter and records it in
 * childAdapterMap. After binding, mChildAdapter therefore holds the adapter of the last row with
 * files that was bound. Reply, quote and file clicks go to the itemListener given through
 * setmListener, and they are dropped while no listener is set.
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
import com.norbetro.educationapp.Model.resp.studyResp.discuss.DiscussChatThemeResp;
import com.norbetro.educationapp.Model.resp.studyResp.discuss.DiscussMineChatAllResp;
import com.norbetro.educationapp.R;
import com.norbetro.educationapp.Utils.SizeUtils;
import com.norbetro.educationapp.View.EducationLinearVerticalRecyclerView;
import com.norbetro.educationapp.View.MyRecyclerAutoManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DiscussChatMainZanAdapter extends BaseQuickAdapter<DiscussChatThemeResp.DataBean.FloorsBean, BaseViewHolder> {


    /**
     * Used to fetch badge drawables and to build each row's layout manager and file adapter.
     */
    private Context mContext;

    /**
     * Optional. Each callback checks it for null when the click happens, not at bind time, so a
     * listener set after rows are bound still receives their clicks.
     */
    private itemListener mListener;

    /**
     * Only the value 2 shows the reply button; any other value hides it on every row.
     */
    private int mStatus;

    /**
     * Starts as an empty adapter from the constructor and is replaced on each bind of a row that
     * has files.
     */
    private DiscussChatReplayFileAdapter mChildAdapter;

    /**
     * Maps a row's adapter position at bind time to that row's file adapter.
     */
    private Map<Integer, DiscussChatReplayFileAdapter> childAdapterMap = new HashMap<>();

    /**
     * Returns the listener last given to setmListener, or null if none was set.
     */
    public itemListener getmListener() {
        return mListener;
    }

    public void setmListener(itemListener mListener) {
        this.mListener = mListener;
    }

    /**
     * status is stored once and decides the reply button for all rows; data becomes the row list
     * held by BaseQuickAdapter.
     */
    public DiscussChatMainZanAdapter(List<DiscussChatThemeResp.DataBean.FloorsBean> data, Context context, int status) {
        super(R.layout.discuss_mine_chat_recycler_item, data);
        this.mContext = context;
        this.mStatus = status;
        mChildAdapter = new DiscussChatReplayFileAdapter(mContext, new ArrayList<>());
    }

    /**
     * BaseQuickAdapter calls this for each row as it is shown or recycled. Any view state set here
     * on one branch must also be set on the other, or it carries over from the row the view held
     * before.
     */
    @Override
    protected void convert(BaseViewHolder helper, DiscussChatThemeResp.DataBean.FloorsBean item) {

        // Any failure here, such as Uri.parse on a null avatar, is swallowed so the rest of the
        // row still binds. The view's previous image is cleared.
        try {
            SimpleDraweeView userHeader = helper.getView(R.id.user_head);

            // Fresco's ResizeOptions decodes the avatar at 50dp on each side, so a large source
            // image is downsampled for the small view.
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
            ((SimpleDraweeView) helper.getView(R.id.user_head)).setImageURI((Uri) null);
        }


        TextView tvUserType = helper.getView(R.id.tv_user_type);

        String userName = "";
        // The student number is shown in parentheses only when it is present and non-empty. For
        // example, username u1 with student number 1007 shows as u1(1007), and an empty number
        // shows just u1.
        if (item.getStudentno() != null && !TextUtils.isEmpty(item.getStudentno())) {
            userName = item.getUsername() + "(" + item.getStudentno() + ")";
            helper.setText(R.id.tv_user_name, userName);
        } else {
            userName = item.getUsername();
            helper.setText(R.id.tv_user_name, userName);
        }

        // Type 1 sets the label text but hides the badge, and types 2, 3 and 4 show it with their
        // own background. Any other type leaves the visibility, text and background as the
        // recycled view last had them.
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

        // Only islight 2 shows the marker. Every other value hides it, so a recycled view never
        // keeps a marker from its previous row.
        if (item.getIslight() == 2) {
            helper.setVisible(R.id.tv_zan_status, true);
        } else {
            helper.setVisible(R.id.tv_zan_status, false);
        }


        // The floor is shown with a hash prefix, so floor 5 reads #5.
        helper.setText(R.id.tv_floor_index, "#" + item.getFloor());

        helper.setText(R.id.tv_start_date, item.getCreatetime());

        TextView tvReplay = helper.getView(R.id.tv_reply);
        // The click listener is set on every bind and reads the position only when clicked, so a
        // row that has moved since binding reports its current index.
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



        // With no referenced floor the whole quote block is hidden; otherwise it is shown and
        // filled below.
        if(item.getReferdetail() == null) {
            helper.setVisible(R.id.ll_quote,false);
        }else{

            helper.setVisible(R.id.ll_quote,true);

            LinearLayout llQuote = helper.getView(R.id.ll_quote);

            // The header is built from the quoted floor and its author; for example, floor 3 by
            // user u2 gives 引用3楼 u2 发表的.
            String quote_user_name = "引用" + item.getReferdetail().getFloor() + "楼 " + item.getReferdetail().getUsername() + " 发表的";
            helper.setText(R.id.tv_quote_user_name, quote_user_name);

            String quote_content = "";
            // A null or empty file list on the quote leaves the tag suffix empty.
            if (item.getReferdetail().getFiles() != null && !item.getReferdetail().getFiles().isEmpty()) {
                StringBuilder stringBuilder = new StringBuilder();
                for (int i = 0; i < item.getReferdetail().getFiles().size(); i++) {
                    // Each quoted file adds one tag by type: 1 and 2 both add the image tag, 3
                    // adds the GIF tag, 4 adds the PDF tag and any other type adds nothing. For
                    // example, types 1, 3 and 4 in that order give [ 图片 ][ GIF ][ PDF ].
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
            // The tags follow the quoted text directly with no separator, or stand alone when the
            // text is empty.
            if(TextUtils.isEmpty(item.getReferdetail().getContent())) {
                helper.setText(R.id.tv_quote_content, quote_content);
            } else {
                helper.setText(R.id.tv_quote_content, item.getReferdetail().getContent() + quote_content);
            }

            // The quote click reports the row's current position, not the quoted floor number.
            llQuote.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(mListener != null) {
                        mListener.showQuoteMessage(helper.getAdapterPosition());
                    }
                }
            });
        }


        // Concatenating with an empty string shows null content as the text null instead of
        // throwing.
        helper.setText(R.id.tv_user_content, "" + item.getContent());

        // getFiles must return a non-null list here, because it is not checked for null before
        // isEmpty, unlike the quote's files.
        if (item.getFiles().isEmpty()) {
            helper.setVisible(R.id.rv_file, false);
        } else {
            helper.setVisible(R.id.rv_file, true);
            EducationLinearVerticalRecyclerView rvFileList = helper.getView(R.id.rv_file);
            // A new layout manager and file adapter are attached on every bind, so the nested list
            // shows the files of the item now bound to this view.
            rvFileList.setLayoutManager(new MyRecyclerAutoManager(mContext));
            mChildAdapter = new DiscussChatReplayFileAdapter(mContext, item.getFiles());
            rvFileList.setAdapter(mChildAdapter);
            mChildAdapter.notifyDataSetChanged();

            // Keyed by the position at bind time.
            childAdapterMap.put(helper.getAdapterPosition(), mChildAdapter);


            // The handler captures this row's item and rvFileList, so a file index is resolved
            // against the files of the row it was bound with.
            mChildAdapter.setmItemClick(new DiscussChatReplayFileAdapter.itemClickListener() {
                @Override
                public void onItemClick(int post) {
                    // The numeric file type is turned into a string and matched against "1" to
                    // "4"; any other type ignores the click.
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
                                mListener.showGif(item.getFiles().get(post).getFileurl());
                                // The GIF-clicked flag is written both to the captured item and to
                                // the list entry at the row's current position. Then only that
                                // file cell is redrawn, through the adapter now attached to
                                // rvFileList.
                                item.getFiles().get(post).setIsgifclick(1);
                                getData().get(helper.getAdapterPosition()).getFiles().get(post).setIsgifclick(1);
                                rvFileList.getAdapter().notifyItemChanged(post);
                            }
                            break;
                        case "4":
                            if (mListener != null) {
                                // The first argument is the row's current position and the second
                                // is the file index within that row.
                                mListener.showPdf(helper.getAdapterPosition(),post);
                            }
                            break;
                    }
                }
            });
        }


    }

    /**
     * Callbacks for clicks inside a row. Each position passed is the adapter position read at
     * click time.
     */
    public interface itemListener {
        void showPic(String urls);

        void showGif(String url);

        /**
         * Called with the row position first and the file index second.
         */
        void showPdf(int post,int adapter_post);

        void replay(int post);

        void showQuoteMessage(int post);
    }
}
