/*
 * Displays a list of file attachments in three row layouts chosen from each item's filetype:
 * filetypes 1 and 2 become static pictures, 3 becomes a GIF, and 4 or any other value becomes a
 * text row showing the file name. getItemViewType maps the filetype to a view-type constant,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder fills it. Picture and GIF
 * rows load through Fresco, then resize the view to the decoded image's aspect ratio once the
 * final image arrives. All three row kinds report taps through the one listener set with
 * setmItemClick, passing the holder's position at click time.
 */
package com.norbetro.educationapp.Adapter.studyAdapter.discuss;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.norbetro.educationapp.Application.EducationApplication;
import com.norbetro.educationapp.Model.resp.studyResp.discuss.DiscussMineChatAllResp;
import com.norbetro.educationapp.R;
import com.norbetro.educationapp.Utils.SizeUtils;

import java.util.List;

public class DiscussFileChildAdapter extends RecyclerView.Adapter {
    /**
     * Held as given and read directly by getItemCount, getItemViewType and every bind, so it must
     * be non-null and unchanged between notifications.
     */
    private List<DiscussMineChatAllResp.DataBean.FileBean> mDataList;
    private Context mContext;

    /**
     * View-type codes returned by getItemViewType; they are not filetype values (filetype 1 or 2
     * maps to 0, 3 to 1, 4 to 2).
     */
    private final static int PIC_TYPE = 0;

    private final static int GIF_TYPE = 1;

    private final static int PDF_TYPE = 2;


    /**
     * Single callback shared by every row; it may be null, so each click handler checks it first.
     */
    private itemClickListener mItemClick;

    public itemClickListener getmItemClick() {
        return mItemClick;
    }

    public void setmItemClick(itemClickListener mItemClick) {
        this.mItemClick = mItemClick;
    }

    public DiscussFileChildAdapter(List<DiscussMineChatAllResp.DataBean.FileBean> dataList, Context context) {
        this.mContext = context;
        this.mDataList = dataList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each case assigns this, because default catches any code the three constants do not
        // match.
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case PIC_TYPE:
                View view1 = LayoutInflater.from(mContext).inflate(R.layout.discuss_file_child_recycler_item, parent, false);
                holder = new picHolder(view1);
                break;
            case GIF_TYPE:
                View view2 = LayoutInflater.from(mContext).inflate(R.layout.discuss_file_child_gif_item, parent, false);
                holder = new gifHolder(view2);
                break;
            case PDF_TYPE:
            // Shares the PDF case so the -1 that getItemViewType returns for unknown filetypes
            // still gets a file-name row rather than a null holder.
            default:
                View view3 = LayoutInflater.from(mContext).inflate(R.layout.discuss_file_child_pdf_item, parent, false);
                holder = new pdfHolder(view3);
                break;

        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder == null) {
            return;
        }

        // An out-of-range or null item returns without binding, so a recycled row keeps the
        // content it showed before.
        if (position >= mDataList.size()) {
            return;
        }
        if (mDataList.get(position) == null) {
            return;
        }
        DiscussMineChatAllResp.DataBean.FileBean fileBean = mDataList.get(position);
        if (holder instanceof picHolder) {
            try {

                SimpleDraweeView imgPPT = ((picHolder) holder).pic;
                // Captured once and changed later inside the asynchronous callback, which then
                // reapplies it to the view.
                final ViewGroup.LayoutParams layoutParams = imgPPT.getLayoutParams();
                Uri uri = Uri.parse(fileBean.getFileurl());
                // Passing the old controller lets Fresco reuse it when a recycled view is rebound
                // to a new URL.
                DraweeController draweeController = Fresco.newDraweeControllerBuilder().setUri(uri)
                        .setOldController(imgPPT.getController())
                        .setControllerListener(new ControllerListener<ImageInfo>() {
                            @Override
                            public void onSubmit(String id, Object callerContext) {

                            }

                            @Override
                            public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
                                // Without image info the view keeps its current size.
                                if (imageInfo == null) {
                                    return;
                                }
                                int height = imageInfo.getHeight();
                                int width = imageInfo.getWidth();
                                // When the screen width is 0 the view is 240dp wide; otherwise it
                                // is the screen width minus 120dp.
                                if (EducationApplication.getScreenWidth() == 0) {
                                    layoutParams.width = SizeUtils.dp2px(240);
                                } else {
                                    layoutParams.width = (EducationApplication.getScreenWidth() - SizeUtils.dp2px(120));

                                }
                                // Height keeps the source ratio; e.g. width 720px and a 800x600
                                // image give 720*600/800 = 540px.
                                layoutParams.height = (int) ((float) (layoutParams.width * height) / width);//根据原图比例
                                imgPPT.setLayoutParams(layoutParams);
                            }

                            @Override
                            public void onIntermediateImageSet(String id, ImageInfo imageInfo) {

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
                        })
                        .build();
                imgPPT.setController(draweeController);

                ((picHolder) holder).pic.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mItemClick != null) {
                            // The position is read when the tap happens, so it follows later
                            // inserts or removals; it can be RecyclerView.NO_POSITION if the row
                            // has just been removed.
                            mItemClick.onItemClick(holder.getAdapterPosition());
                        }
                    }
                });

            } catch (Exception e) {
                ((picHolder) holder).pic.setController(null);
            }
        } else if (holder instanceof gifHolder) {

            // The click listener is attached before the image is requested, so taps still work if
            // loading throws afterwards.
            try {
                ((gifHolder) holder).gifPic.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mItemClick != null) {
                            mItemClick.onItemClick(holder.getAdapterPosition());
                        }
                    }
                });


                SimpleDraweeView imgPPT = ((gifHolder) holder).gifPic;
                final ViewGroup.LayoutParams layoutParams = imgPPT.getLayoutParams();
                Uri uri = Uri.parse(fileBean.getFileurl());
                // The GIF is loaded and auto-played only when isgifclick is nonzero. With 0, the
                // view's controller is cleared.
                int clickposition=fileBean.getIsgifclick();
                if(clickposition!=0) {
                    // Animation starts as soon as the final image is set; sizing follows the same
                    // width rule and aspect ratio as the picture branch.
                    DraweeController draweeController = Fresco.newDraweeControllerBuilder().setUri(uri)
                            .setControllerListener(new ControllerListener<ImageInfo>() {
                                @Override
                                public void onSubmit(String id, Object callerContext) {

                                }

                                @Override
                                public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {

                                    if (imageInfo == null) {
                                        return;
                                    }
                                    int height = imageInfo.getHeight();
                                    int width = imageInfo.getWidth();

                                    if (EducationApplication.getScreenWidth() == 0) {
                                        layoutParams.width = SizeUtils.dp2px(240);
                                    } else {
                                        layoutParams.width = (EducationApplication.getScreenWidth() - SizeUtils.dp2px(120));
                                    }

                                    layoutParams.height = (int) ((float) (layoutParams.width * height) / width);//根据原图比例
                                    imgPPT.setLayoutParams(layoutParams);
                                }

                                @Override
                                public void onIntermediateImageSet(String id, ImageInfo imageInfo) {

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
                            })
                            .setAutoPlayAnimations(true)
                            .setOldController(imgPPT.getController())
                            .build();
                    imgPPT.setController(draweeController);
                } else {
                    imgPPT.setController(null);
                }
            } catch (Exception e) {
            }
        } else if (holder instanceof pdfHolder) {
            ((pdfHolder) holder).fileName.setText(fileBean.getFilename());
            ((pdfHolder) holder).fileName.setOnClickListener(new View.OnClickListener(){

                @Override
                public void onClick(View v) {
                    // File-name rows show text only and report taps the same way as the image
                    // rows.
                    if(mItemClick!=null){
                        mItemClick.onItemClick(holder.getAdapterPosition());
                    }
                }
            });

        }

    }


    /**
     * Holds the picture view for filetypes 1 and 2.
     */
    private class picHolder extends RecyclerView.ViewHolder {
        private SimpleDraweeView pic;

        public picHolder(View itemView) {
            super(itemView);
            pic = itemView.findViewById(R.id.pic);
        }
    }

    /**
     * Holds the GIF view for filetype 3.
     */
    private class gifHolder extends RecyclerView.ViewHolder {
        private SimpleDraweeView gifPic;

        public gifHolder(View itemView) {
            super(itemView);
            gifPic = itemView.findViewById(R.id.discuss_gif);
        }
    }

    /**
     * Holds the file-name text for filetype 4 and for unknown filetypes.
     */
    private class pdfHolder extends RecyclerView.ViewHolder {
        private TextView fileName;

        public pdfHolder(View itemView) {
            super(itemView);
            fileName = itemView.findViewById(R.id.tv_filename);
        }
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }


    @Override
    public int getItemViewType(int position) {
        // Example: filetype 3 returns GIF_TYPE (1); filetype 7 returns -1, which
        // onCreateViewHolder sends to the file-name layout.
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
                return -1;//防御性编程

        }
    }

    /**
     * Receives the adapter position of the tapped row.
     */
    public interface itemClickListener {
        void onItemClick(int position);
    }



}
