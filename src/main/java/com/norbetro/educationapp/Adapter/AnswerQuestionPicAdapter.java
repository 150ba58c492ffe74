/*
 * Shows chosen pictures and an add slot in a RecyclerView, and each item's type value picks either
 * a picture cell or an add cell. Picture URLs starting with "http" are loaded by Fresco and
 * decoded at 110dp square, and any other string is read as a local file path. Clicks on a picture,
 * its delete icon or the add icon go to one itemClickListenner with the position the row holds
 * when clicked. The host then edits the list and hands it back through setNewData. The status
 * field decides at bind time whether delete icons show.
 */
package com.norbetro.educationapp.Adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.norbetro.educationapp.Model.data.DiscussSendDataBean;
import com.norbetro.educationapp.R;
import com.norbetro.educationapp.Utils.SizeUtils;

import java.io.File;
import java.util.List;

public class AnswerQuestionPicAdapter extends RecyclerView.Adapter {

    /**
     * Item type values from DiscussSendDataBean.getType() serve directly as RecyclerView view
     * types: 0 is a picture cell and 3 is the add cell.
     */
    private static final int PIC_TYPE = 0;
    private static final int HOLDER_TYPE = 3;

    private List<DiscussSendDataBean> mDataList;
    private Context              mContext;
    private itemClickListenner mListener;
    /**
     * Read at bind time: 1 shows the delete icon on each picture and any other value hides it.
     * setStatus does not notify, so rows already on screen keep their old visibility until they
     * are bound again.
     */
    private int status;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setmListener(AnswerQuestionPicAdapter.itemClickListenner mListener) {
        this.mListener = mListener;
    }

    public List<DiscussSendDataBean> getData() {
        return mDataList;
    }

    /**
     * Keeps the given list reference rather than a copy and redraws every row.
     */
    public void setNewData(List<DiscussSendDataBean> data) {
        this.mDataList = data;
        notifyDataSetChanged();
    }

    public AnswerQuestionPicAdapter(List<DiscussSendDataBean> testDataList, Context context, int status) {

        mDataList = testDataList;
        mContext = context;
        this.status = status;
    }

    @Override
    public int getItemCount() {

        // Counts every entry, the add-slot item included.
        return mDataList.size();
    }

    /**
     * 在这里实现类型的判断,不同的条目type不同，绑定不同的ViewHolder
     *
     * @param position
     * @return
     */
    @Override
    public int getItemViewType(int position) {
        // Types 0 and 3 map to themselves and every other value maps to -1.
        switch (mDataList.get(position).getType()) {
            case PIC_TYPE:
                return PIC_TYPE;
            case HOLDER_TYPE:
                return HOLDER_TYPE;

            default:
                return -1;
        }
    }


    /**
     * 重写Adapter的onCreateViewHolder方法,绑定布局文件
     *
     * @param parent
     * @param viewType
     * @return
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder( ViewGroup parent, int viewType) {
        // Stays null when viewType matches neither case.
        RecyclerView.ViewHolder holder = null;
        View view;
        switch (viewType) {
            case HOLDER_TYPE:
                view = LayoutInflater.from(mContext).inflate(R.layout.discuss_file_send_holder_item, parent, false);
                holder = new HolderHolder(view);
                break;
            case PIC_TYPE:
                view = LayoutInflater.from(mContext).inflate(R.layout.common_answer_question_choose_pic_item, parent, false);
                holder = new PicHolder(view);
                break;
        }

        return holder;
    }

    /**
     * 重写Adapter的onBindViewHolder,绑定数据
     *
     * @param holder
     * @param position
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Returns early on a null holder, a position past the end of the list, or a null entry,
        // leaving the recycled row as it was.
        if (holder == null)
            return;
        if (position >= mDataList.size())
            return;

        if (mDataList.get(position) == null)
            return;
        DiscussSendDataBean data = mDataList.get(position);
        if (holder instanceof PicHolder) {
            if(status==1){
                ((PicHolder) holder).iv_delete.setVisibility(View.VISIBLE);
            }else{
                ((PicHolder) holder).iv_delete.setVisibility(View.GONE);
            }

            // A prefix test, so "https" URLs also take the Fresco path, and everything else is
            // treated as a file path.
            if(data.getUrl().startsWith("http")){
                try {
                    // Resize options make Fresco decode the image to about 110x110 dp in pixels,
                    // which keeps memory low for thumbnail cells.
                    ImageRequest request =
                            ImageRequestBuilder.newBuilderWithSource(Uri.parse(data.getUrl()))
                                    .setResizeOptions(new ResizeOptions(SizeUtils.dp2px(110), SizeUtils.dp2px(110)))
                                    .build();
                    // Handing over the holder's old controller lets Fresco reuse it when the row
                    // is recycled. If building the request throws, the exception is dropped and
                    // the view keeps what it showed before.
                    AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                            .setOldController(((PicHolder) holder).iv_pic.getController())
                            .setControllerListener(new BaseControllerListener<>())
                            .setImageRequest(request)
                            .build();
                    ((PicHolder) holder).iv_pic.setController(controller);
                }catch(Exception ex){
                }
                ((PicHolder) holder).iv_pic.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // 获取到是第几个
                        if (mListener != null) {
                            // The position is read when the click happens rather than captured
                            // from the bind position, so it stays right after items above it are
                            // removed or added. It is RecyclerView.NO_POSITION (-1) while the row
                            // is being removed.
                            mListener.onItemClick(holder.getAdapterPosition());
                        }
                    }
                });
                ((PicHolder) holder).iv_delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mListener != null) {
                            // Passes the same click-time position, so the host removes the right
                            // entry even when rows shifted after binding.
                            mListener.deleteClicl(holder.getAdapterPosition());
                        }
                    }
                });
            }else {
                // A local path is wrapped in a file Uri and set directly, without the resize
                // options used for remote images.
                Uri uri = Uri.fromFile(new File(data.getUrl()));
                ((PicHolder) holder).iv_pic.setImageURI(uri);
                ((PicHolder) holder).iv_pic.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // 获取到是第几个
                        if (mListener != null) {
                            mListener.onItemClick(holder.getAdapterPosition());
                        }
                    }
                });
                ((PicHolder) holder).iv_delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mListener != null) {
                            mListener.deleteClicl(holder.getAdapterPosition());
                        }
                    }
                });
            }

        } else if (holder instanceof HolderHolder) {
            ((HolderHolder) holder).iv_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mListener != null) {
                        // The add cell reports its own position, so the host can tell where the
                        // placeholder sits in the list.
                        mListener.addClick(holder.getAdapterPosition());
                    }
                }
            });
        }
    }

    /**
     * A picture cell holds the Fresco thumbnail view and the delete icon whose visibility follows
     * status.
     */
    private class PicHolder extends RecyclerView.ViewHolder {
        private SimpleDraweeView iv_pic;
        private ImageView iv_delete;

        public PicHolder(View view) {
            super(view);
            iv_pic =  view.findViewById(R.id.iv_pic);
            iv_delete =  view.findViewById(R.id.iv_delete);

        }
    }
    private class HolderHolder extends RecyclerView.ViewHolder {
        private ImageView iv_add;

        public HolderHolder(View itemView) {
            super(itemView);
            iv_add = itemView.findViewById(R.id.iv_add);
        }
    }

    /**
     * Receives all three click kinds, and each method gets the adapter position read at click
     * time.
     */
    public interface itemClickListenner{
        void onItemClick(int position);
        void deleteClicl(int position);
        void addClick(int position);

    }

}
