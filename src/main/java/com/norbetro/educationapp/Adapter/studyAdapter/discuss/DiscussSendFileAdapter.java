/*
 * Shows the attachments queued for sending in a discussion post as a RecyclerView list of local
 * images, animated GIFs, PDF entries and an add placeholder. getItemViewType turns each bean's
 * type code into a view type, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder fills it and wires its taps. Every tap is passed to one itemClickListener along
 * with the row's position at the moment of the click. The caller shares the backing list with the
 * adapter, passing it in through the constructor or setNewData and reading it back through
 * getData.
 */
package com.norbetro.educationapp.Adapter.studyAdapter.discuss;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.norbetro.educationapp.Model.data.DiscussSendDataBean;
import com.norbetro.educationapp.R;

import java.io.File;
import java.util.List;

/**
 * 讨论区发送图片与PDF适配器
 */

public class DiscussSendFileAdapter extends RecyclerView.Adapter {

    /**
     * Held by reference, so changes the caller makes through getData reach the adapter's rows only
     * after a notify call.
     */
    private List<DiscussSendDataBean> mDataList;
    private Context mContext;
    /**
     * These values equal the bean type codes 0 to 3, so getItemViewType maps each code onto the
     * constant of the same number.
     */
    private static final int PIC_TYPE = 0;
    private static final int GIF_TYPE = 1;
    private static final int PDF_TYPE = 2;
    private static final int HOLDER_TYPE = 3;
    /**
     * Optional; each click handler checks it for null before calling it.
     */
    private itemClickListener mListener;

    public DiscussSendFileAdapter(List<DiscussSendDataBean> mDataList, Context mContext) {
        this.mDataList = mDataList;
        this.mContext = mContext;
    }


    /**
     * onItemClick is fired by the image, GIF and PDF areas and by the add placeholder, and
     * deleteClicl is fired by the delete buttons.
     */
    public interface itemClickListener {
        void onItemClick(int position);
        void deleteClicl(int position);

    }


    public void setmListener(itemClickListener listener) {
        this.mListener = listener;
    }

    /**
     * Swaps in a new list and redraws every row, since notifyDataSetChanged gives no finer change
     * detail.
     */
    public void setNewData(List<DiscussSendDataBean> list) {
        this.mDataList = list;
        notifyDataSetChanged();
    }


    public List<DiscussSendDataBean> getData() {
        return mDataList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Stays null for a view type that matches none of the four cases.
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case PIC_TYPE:
                View picView = LayoutInflater.from(mContext).inflate(R.layout.discuss_file_send_pic_item, parent, false);
                holder = new PicHolder(picView);
                break;
            case GIF_TYPE:
                View gifView = LayoutInflater.from(mContext).inflate(R.layout.discuss_file_send_gif_item, parent, false);
                holder = new GifHolder(gifView);
                break;
            case PDF_TYPE:
                View pdfView = LayoutInflater.from(mContext).inflate(R.layout.discuss_file_send_pdf_item, parent, false);
                holder = new PdfHolder(pdfView);
                break;
            case HOLDER_TYPE:
                View holderView = LayoutInflater.from(mContext).inflate(R.layout.discuss_file_send_holder_item, parent, false);
                holder = new HolderHolder(holderView);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        if ((null == holder)) {
            return;
        }

        // Skips binding when the position lies past the end of the list, leaving the holder with
        // whatever it showed before.
        if (position >= mDataList.size()) {
            return;
        }

        // A null bean at this position is skipped as well, so the holder keeps its earlier
        // content.
        if ((null == mDataList.get(position))) {
            return;
        }

        final DiscussSendDataBean item = mDataList.get(position);
        if (holder instanceof PicHolder) {
            // The bean's url is treated as a local file path, and Uri.fromFile turns it into a
            // file URI for the ImageView.
            Uri uri = Uri.fromFile(new File(item.getUrl()));
           PicHolder realHolder = ((PicHolder) holder);
            realHolder.iv_pic.setImageURI(uri);
            realHolder.iv_pic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(null != mListener){
                        // Reads the position when the click happens rather than the bound one, so
                        // the listener gets the current index after items are added or removed.
                        // RecyclerView reports NO_POSITION (-1) for a row that is being removed.
                        mListener.onItemClick(holder.getAdapterPosition());
                    }
                }
            });

            realHolder.iv_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(null != mListener){
                        mListener.deleteClicl(holder.getAdapterPosition());
                    }
                }
            });
        } else if (holder instanceof GifHolder) {

            GifHolder realHolder = ((GifHolder) holder);
            realHolder.simpleDraweeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(null != mListener){
                        mListener.onItemClick(holder.getAdapterPosition());
                    }
                }
            });

            realHolder.iv_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(null != mListener){
                        mListener.deleteClicl(holder.getAdapterPosition());
                    }
                }
            });

            // A Fresco controller with autoplay turned on makes the GIF animate. Passing the
            // view's old controller lets Fresco reuse it when a recycled row binds a new file.
            SimpleDraweeView gifView = realHolder.simpleDraweeView;
            Uri uri = Uri.fromFile(new File(item.getUrl()));
            DraweeController controller = Fresco.newDraweeControllerBuilder()
                    .setUri(uri)
                    .setAutoPlayAnimations(true)
                    .setOldController(gifView.getController())
                    .build();

            gifView.setController(controller);
        } else if (holder instanceof PdfHolder) {
            PdfHolder realHolder = ((PdfHolder) holder);
            realHolder.rl_pdf.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(null != mListener){
                        mListener.onItemClick(holder.getAdapterPosition());
                    }
                }
            });


            realHolder.iv_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(null != mListener){
                        mListener.deleteClicl(holder.getAdapterPosition());
                    }
                }
            });

            // PDF rows show only the file name and draw no preview.
            realHolder.tv_pdf_name.setText(item.getName());
        } else if(holder instanceof HolderHolder){

            HolderHolder realHolder = ((HolderHolder) holder);
            // The placeholder uses the same onItemClick as the file taps, so a receiver can tell
            // it apart only by the item at the reported position.
            realHolder.iv_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(null != mListener){
                        mListener.onItemClick(holder.getAdapterPosition());
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // The count includes the placeholder entry when the list holds one.
        return mDataList.size();
    }

    @Override
    public int getItemViewType(int position) {

        // A type code outside 0 to 3 maps to -1.
        switch (mDataList.get(position).getType()) {
            case 0:
                return PIC_TYPE;
            case 1:
                return GIF_TYPE;
            case 2:
                return PDF_TYPE;
            case 3:
                return HOLDER_TYPE;
            default:
                return -1;
        }
    }

    /**
     * Holder for still images, with a delete button next to the image.
     */
    private class PicHolder extends RecyclerView.ViewHolder {

        private ImageView iv_pic;
        private ImageView iv_delete;
        public PicHolder(View view) {
            super(view);
            iv_pic = view.findViewById(R.id.iv_pic);
            iv_delete = view.findViewById(R.id.iv_delete);
        }
    }

    /**
     * Uses a SimpleDraweeView so Fresco can play the animation.
     */
    private class GifHolder extends RecyclerView.ViewHolder {

        private SimpleDraweeView simpleDraweeView;
        private ImageView iv_delete;

        public GifHolder(View view) {
            super(view);
            //删除按钮
            iv_delete = view.findViewById(R.id.iv_delete);
            simpleDraweeView = view.findViewById(R.id.iv_gif);
        }
    }


    private class PdfHolder extends RecyclerView.ViewHolder {

        private RelativeLayout rl_pdf;//PDF区域
        private ImageView iv_delete;
        private TextView tv_pdf_name;

        public PdfHolder(View view) {
            super(view);
            iv_delete = view.findViewById(R.id.iv_delete);
            tv_pdf_name = view.findViewById(R.id.tv_pdf_name);
            rl_pdf = view.findViewById(R.id.rl_pdf);
        }
    }

    /**
     * Holder for the add placeholder, which has no delete button.
     */
    private class HolderHolder extends RecyclerView.ViewHolder {

        private ImageView iv_add;


        public HolderHolder(View view) {
            super(view);

            iv_add = view.findViewById(R.id.iv_add);
        }
    }

}
