/*
 * Shows a list of discussion attachments in a RecyclerView, with one of three row layouts per item
 * chosen from its filetype. Pictures and gifs load through Fresco into a SimpleDraweeView, and
 * each row's height is set from the image's aspect ratio once the final image arrives. PDFs show
 * their file name. getItemViewType maps filetype to a view type, onCreateViewHolder inflates the
 * matching layout, and onBindViewHolder picks its branch by holder class. A tap on any row reports
 * the holder's current adapter position to the one itemClickListener set through setmItemClick.
 */
package com.norbetro.educationapp.Adapter.studyAdapter.discuss;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.norbetro.educationapp.Application.EducationApplication;
import com.norbetro.educationapp.Model.resp.studyResp.discuss.DiscussMineChatAllResp;
import com.norbetro.educationapp.R;
import com.norbetro.educationapp.Utils.PrintUtils;
import com.norbetro.educationapp.Utils.SizeUtils;

import java.util.List;

public class DiscussZanChildAdapter extends RecyclerView.Adapter {
    /**
     * These three view-type codes are produced only by getItemViewType and consumed only by
     * onCreateViewHolder, so the values just need to differ from each other and from the -1 used
     * for unknown file types.
     */
    private static final int PIC_TYPE = 0;//图片
    private static final int GIF_TYPE = 1;//gif
    private static final int PDF_TYPE = 2;//pdf

    /**
     * The one list read by getItemCount, getItemViewType and onBindViewHolder. It must be
     * non-null, because size() is called on it without a check.
     */
    private List<DiscussMineChatAllResp.DataBean.FileBean> mDataList;
    private Context mContext;
    /**
     * May stay null; every click handler checks it before calling, so taps do nothing until a
     * listener is set.
     */
    private itemClickListener mItemClick;


    public itemClickListener getmItemClick() {
        return mItemClick;
    }

    public void setmItemClick(itemClickListener mItemClick) {
        this.mItemClick = mItemClick;
    }

    /**
     * Replaces the list reference itself and redraws every row. Each item's toString is passed to
     * PrintUtils.E first, so a null list fails here on size().
     */
    public void setNewData(List<DiscussMineChatAllResp.DataBean.FileBean> mDataList) {
        this.mDataList = mDataList;
        for (int i = 0; i < mDataList.size(); i++) {
            PrintUtils.E(mDataList.get(i).toString());
        }
        notifyDataSetChanged();
    }

    /**
     * Context is kept only for inflating row layouts and for the empty fallback view.
     */
    public DiscussZanChildAdapter(Context context, List<DiscussMineChatAllResp.DataBean.FileBean> dataList) {
        this.mContext = context;
        this.mDataList = dataList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        RecyclerView.ViewHolder holder = null;
        View root = null;
        // i is the value returned by getItemViewType, so unknown file types arrive here as -1 and
        // reach the default branch.
        switch (i) {
            case PIC_TYPE:
                root = LayoutInflater.from(mContext).inflate(R.layout.discuss_file_child_recycler_item, viewGroup, false);
                holder = new picHolder(root);
                break;
            case GIF_TYPE:
                root = LayoutInflater.from(mContext).inflate(R.layout.discuss_file_child_gif_item, viewGroup, false);
                holder = new gifHolder(root);
                break;
            case PDF_TYPE:
                root = LayoutInflater.from(mContext).inflate(R.layout.discuss_file_child_pdf_item, viewGroup, false);
                holder = new pdfHolder(root);
                break;
            default:
                // For view type -1 the holder wraps a bare View with no content. onBindViewHolder
                // matches none of its instanceof branches for it, so such rows stay blank.
                holder = new RecyclerView.ViewHolder(new View(mContext)) {
                };
                break;

        }

        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        // These guards skip binding for a position past the end of the list or a null item,
        // leaving the holder as it was.
        if (viewHolder == null) {
            return;
        }
        if (i >= mDataList.size()) {
            return;
        }
        if (mDataList.get(i) == null) {
            return;
        }

        final DiscussMineChatAllResp.DataBean.FileBean fileBean = mDataList.get(i);


        if (viewHolder instanceof picHolder) {
            // Any exception while building the load is caught, and the picture is cleared.
            try {
                // The layout params are captured here and changed later in the async callback.
                // Setting them back on the view is what triggers the resize.
                final SimpleDraweeView imgPPT = ((picHolder) viewHolder).pic;
                final ViewGroup.LayoutParams layoutParams = imgPPT.getLayoutParams();
                Uri uri = Uri.parse(fileBean.getFileurl());
                PipelineDraweeControllerBuilder controller = Fresco.newDraweeControllerBuilder();
                controller.setUri(uri);
                // Passing the view's current controller lets Fresco reuse it when a recycled row
                // is rebound, instead of allocating a new one.
                controller.setOldController(imgPPT.getController());
                controller.setControllerListener(new ControllerListener<ImageInfo>() {
                    @Override
                    public void onSubmit(String id, Object callerContext) {

                    }

                    @Override
                    public void onFinalImageSet(
                            String id,
                            @Nullable ImageInfo imageInfo,
                            @Nullable Animatable anim) {
                        if (imageInfo == null) {
                            return;
                        }
                        // w holds the image height and h its width, which is why the formula below
                        // yields width times height over width.
                        int w = imageInfo.getHeight();
                        int h = imageInfo.getWidth();

                        // A screen width of 0 means it is not known yet, so a fixed 240dp row
                        // width is used.
                        if (EducationApplication.getScreenWidth() == 0) {
                            layoutParams.width = SizeUtils.dp2px(240);
                        } else {
                            layoutParams.width = (EducationApplication.getScreenWidth() - SizeUtils.dp2px(120));
                        }
                        // Height = row width (screen width − 120dp, or the 240dp fallback) × image
                        // height / image width. At density
                        // 3 a 1080px screen gives 1080 − 360 = 720px, and an 800×600 image then
                        // gets 720 × 600 / 800 = 540px.
                        layoutParams.height = (int) ((float) (layoutParams.width * w) / h);
                        imgPPT.setLayoutParams(layoutParams);
                    }

                    @Override
                    public void onIntermediateImageSet(String id, @Nullable ImageInfo info) {

                    }

                    @Override
                    public void onIntermediateImageFailed(String id, Throwable throwable) {

                    }

                    @Override
                    public void onFailure(String id, Throwable throwable) {

                    }


                    @Override
                    public void onRelease(String id) {

                    }
                });
                DraweeController build = controller.build();
                imgPPT.setController(build);
                // getAdapterPosition is read at tap time, not the bind-time index, so the listener
                // gets the row's current place. RecyclerView gives NO_POSITION (-1) if the row has
                // been removed.
                imgPPT.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mItemClick != null) {
                            mItemClick.onItemClick(viewHolder.getAdapterPosition());
                        }
                    }
                });
            } catch (Exception e) {
                ((picHolder) viewHolder).pic.setController(null);
            }

        } else if (viewHolder instanceof gifHolder) {
            // Errors in the gif branch are caught and ignored, so the row keeps whatever it showed
            // before.
            try {
                ((gifHolder) viewHolder).gifPic.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mItemClick != null) {
                            mItemClick.onItemClick(viewHolder.getAdapterPosition());
                        }
                    }
                });
                final SimpleDraweeView imgPPT = ((gifHolder) viewHolder).gifPic;
                final ViewGroup.LayoutParams layoutParams = imgPPT.getLayoutParams();
                Uri uri = Uri.parse(fileBean.getFileurl());
                // The gif is loaded only once isgifclick is non-zero. With 0 the view's current
                // controller is cleared.
                if (fileBean.getIsgifclick() != 0) {
                    PipelineDraweeControllerBuilder controller = Fresco.newDraweeControllerBuilder();
                    controller.setUri(uri);
                    controller.setControllerListener(new ControllerListener<ImageInfo>() {
                        @Override
                        public void onSubmit(String id, Object callerContext) {

                        }

                        @Override
                        public void onFinalImageSet(
                                String id,
                                @Nullable ImageInfo imageInfo,
                                @Nullable Animatable anim) {
                            if (imageInfo == null) {
                                return;
                            }
                            int w = imageInfo.getHeight();
                            int h = imageInfo.getWidth();

                            if (EducationApplication.getScreenWidth() == 0) {
                                layoutParams.width = SizeUtils.dp2px(240);
                            } else {
                                // Gifs use a wider row than pictures, screen width minus 30dp. At
                                // density 3 a 1080px screen gives 1080 − 90 = 990px, and a 400×300
                                // gif then gets 990 × 300 / 400 = 742px high.
                                layoutParams.width = (EducationApplication.getScreenWidth() - SizeUtils.dp2px(30));
                            }
                            layoutParams.height = (int) ((float) (layoutParams.width * w) / h);
                            imgPPT.setLayoutParams(layoutParams);

                        }

                        @Override
                        public void onIntermediateImageSet(String id, @Nullable ImageInfo info) {

                        }

                        @Override
                        public void onIntermediateImageFailed(String id, Throwable throwable) {

                        }

                        @Override
                        public void onFailure(String id, Throwable throwable) {

                        }


                        @Override
                        public void onRelease(String id) {

                        }
                    });
                    // Animated images start playing as soon as they are set, instead of waiting
                    // for an explicit start on the Animatable.
                    controller.setAutoPlayAnimations(true);
                    controller.setOldController(imgPPT.getController());
                    DraweeController build = controller.build();
                    imgPPT.setController(build);
                } else {
                    // Clearing the controller keeps a recycled holder from still showing an
                    // earlier row's gif.
                    imgPPT.setController(null);
                }

            } catch (Exception e) {

            }

        } else if (viewHolder instanceof pdfHolder) {
            //设置文件名
            ((pdfHolder) viewHolder).fileName.setText(fileBean.getFilename());
            ((pdfHolder) viewHolder).fileName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The file name text itself is the tap target for PDF rows.
                    if (mItemClick != null) {
                        mItemClick.onItemClick(viewHolder.getAdapterPosition());
                    }
                }
            });
        }


    }

    @Override
    public int getItemCount() {
        // Reads the live list, so a null list throws here as well.
        return mDataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // filetype 1 and 2 both use the picture layout, 3 the gif layout and 4 the PDF layout. Any
        // other value gives -1 and a blank row.
        int type = mDataList.get(position).getFiletype();
        switch (type) {
            case 1:
            case 2:
                return PIC_TYPE;
            case 3:
                return GIF_TYPE;
            case 4:
                return PDF_TYPE;
            default:
                return -1;
        }
    }

    /**
     * Holder for picture rows; pic is the view with id pic in the picture row layout.
     */
    private class picHolder extends RecyclerView.ViewHolder {
        private SimpleDraweeView pic;

        public picHolder(@NonNull View itemView) {
            super(itemView);
            pic = itemView.findViewById(R.id.pic);
        }
    }

    /**
     * Holder for PDF rows, showing only the file name.
     */
    private class pdfHolder extends RecyclerView.ViewHolder {
        private TextView fileName;

        public pdfHolder(@NonNull View itemView) {
            super(itemView);
            fileName = itemView.findViewById(R.id.tv_filename);
        }
    }

    /**
     * Holder for gif rows; gifPic is the view with id discuss_gif.
     */
    private class gifHolder extends RecyclerView.ViewHolder {
        private SimpleDraweeView gifPic;

        public gifHolder(@NonNull View itemView) {
            super(itemView);
            gifPic = itemView.findViewById(R.id.discuss_gif);
        }
    }

    /**
     * Receives the adapter position of a tapped picture, gif or PDF row.
     */
    public interface itemClickListener {
        void onItemClick(int position);
    }
}
