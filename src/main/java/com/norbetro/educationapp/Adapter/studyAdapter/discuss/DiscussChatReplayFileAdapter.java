/*
 * Shows the files attached to one discussion reply as a nested list, with one of three layouts per
 * file: pictures (filetype 1 or 2), GIFs (3) and PDFs (4). getItemViewType maps the filetype,
 * onCreateViewHolder inflates the matching holder, and onBindViewHolder fills it. Pictures and
 * GIFs are resized to the screen width once Fresco reports their real size. A GIF stays blank
 * until its bean's isgifclick is non-zero, which the owning adapter sets on tap before refreshing
 * that position. Every tap goes to the single itemClickListener with the file's position at tap
 * time.
 */
package com.norbetro.educationapp.Adapter.studyAdapter.discuss;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.norbetro.educationapp.Application.EducationApplication;
import com.norbetro.educationapp.Model.resp.studyResp.discuss.DiscussMineChatAllResp;
import com.norbetro.educationapp.R;
import com.norbetro.educationapp.Utils.SizeUtils;

import java.util.List;

public class DiscussChatReplayFileAdapter extends RecyclerView.Adapter {
    private Context mContext;
    /**
     * Kept as given, not copied. The owner and this adapter read and change the same beans, such
     * as isgifclick.
     */
    private List<DiscussMineChatAllResp.DataBean.FileBean> mDataList;

    /**
     * View type codes returned by getItemViewType. They select layouts and are not the beans'
     * filetype values.
     */
    private final static int PIC_TYPE = 0;
    private final static int GIF_TYPE = 1;
    private final static int PDF_TYPE = 2;

    /**
     * Read when a tap happens, so the owner may set it after setAdapter, as
     * DiscussChatReplayAdapter does. While it is null, taps are ignored.
     */
    private itemClickListener mItemClick;

    public itemClickListener getmItemClick() {
        return mItemClick;
    }

    public void setmItemClick(itemClickListener mItemClick) {
        this.mItemClick = mItemClick;
    }

    public DiscussChatReplayFileAdapter(Context mContext, List<DiscussMineChatAllResp.DataBean.FileBean> dataList) {
        this.mContext = mContext;
        this.mDataList = dataList;
    }

    /**
     * The default label shares the PDF branch. So the -1 that getItemViewType returns for an
     * unknown filetype still gets the PDF layout and a pdfHolder, and the returned holder is never
     * null.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case PIC_TYPE:
                View picView = LayoutInflater.from(mContext).inflate(R.layout.discuss_file_child_recycler_item, parent, false);
                holder = new picHolder(picView);
                break;
            case GIF_TYPE:
                View gifView = LayoutInflater.from(mContext).inflate(R.layout.discuss_file_child_gif_item, parent, false);
                holder = new gifHolder(gifView);
                break;
            default:
            case PDF_TYPE:
                View pdfView = LayoutInflater.from(mContext).inflate(R.layout.discuss_file_child_pdf_item, parent, false);
                holder = new pdfHolder(pdfView);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Binding is skipped when the position lies past the end of the list or its bean is null.
        // This leaves the holder showing whatever it showed before.
        if (holder == null) return;
        if (position >= mDataList.size()) return;
        if (mDataList.get(position) == null) return;

        DiscussMineChatAllResp.DataBean.FileBean item = mDataList.get(position);

        // The holder's class, not the filetype, picks the branch. A file of unknown type is
        // therefore bound as a PDF row that shows only its file name and reports taps on that
        // label.
        if (holder instanceof picHolder) {
            try {
                SimpleDraweeView imgPPT = ((picHolder) holder).pic;
                ViewGroup.LayoutParams layoutParams = imgPPT.getLayoutParams();
                Uri uri = Uri.parse(item.getFileurl());
                PipelineDraweeControllerBuilder controller = Fresco.newDraweeControllerBuilder().setUri(uri).setOldController(imgPPT.getController())
                        .setControllerListener(new ControllerListener<ImageInfo>() {

                            @Override
                            public void onSubmit(String id, Object callerContext) {

                            }

                            @Override
                            public void onFinalImageSet(String id, @Nullable ImageInfo imageInfo, @Nullable Animatable animatable) {
                                // A null ImageInfo leaves the view at its current size.
                                if (imageInfo == null) {
                                    return;
                                }
                                // Width is the screen width less dp2px(120), or dp2px(240) when
                                // the application reports a screen width of 0. Height keeps the
                                // image's aspect ratio. For a 1080 px screen where dp2px(120) is
                                // 360, a 400x300 image becomes 720x540. The float division keeps
                                // the fraction until the final cast truncates it.
                                int height = imageInfo.getHeight();
                                int width = imageInfo.getWidth();

                                //依据图片原始宽高比例 设置展示的宽高
                                int picWidth;
                                if (EducationApplication.getScreenWidth() == 0) {
                                    picWidth = SizeUtils.dp2px(240);
                                } else {
                                    picWidth = EducationApplication.getScreenWidth() - SizeUtils.dp2px(120);
                                }
                                int picHeight = (int) (picWidth * height / (float) width);
                                layoutParams.width = picWidth;
                                layoutParams.height = picHeight;
                                imgPPT.setLayoutParams(layoutParams);

                            }

                            @Override
                            public void onIntermediateImageSet(String id, @Nullable ImageInfo imageInfo) {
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
                imgPPT.setController(controller.build());
                ((picHolder) holder).pic.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mItemClick != null) {
                            mItemClick.onItemClick(holder.getAdapterPosition());
                        }
                    }
                });
            } catch (Exception e) {
                ((picHolder) holder).pic.setController(null);
            }
        } else if (holder instanceof gifHolder) {
            // The tap listener is attached before any step that can throw, so a GIF whose URL
            // fails to parse still reports taps. Exceptions in this branch are swallowed.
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
                ViewGroup.LayoutParams layoutParams = imgPPT.getLayoutParams();
                Uri uri = Uri.parse(item.getFileurl());
                // Only a GIF with a non-zero isgifclick gets a controller, with auto-play on and
                // the same resize rule as pictures. Otherwise the controller is set to null, so
                // the view stays empty until the owner marks the file clicked and refreshes this
                // position.
                if (item.getIsgifclick() != 0) {
                    imgPPT.setController(Fresco.newDraweeControllerBuilder().setUri(uri)
                            .setControllerListener(new ControllerListener<ImageInfo>() {
                                @Override
                                public void onSubmit(String id, Object callerContext) {

                                }

                                @Override
                                public void onFinalImageSet(String id, @Nullable ImageInfo imageInfo, @Nullable Animatable animatable) {
                                    if (imageInfo == null) {
                                        return;
                                    }
                                    int height = imageInfo.getHeight();
                                    int width = imageInfo.getWidth();

                                    //依据图片原始宽高比例 设置展示的宽高
                                    int picWidth;
                                    if (EducationApplication.getScreenWidth() == 0) {
                                        picWidth = SizeUtils.dp2px(240);
                                    } else {
                                        picWidth = EducationApplication.getScreenWidth() - SizeUtils.dp2px(120);
                                    }
                                    int picHeight = (int) (picWidth * height / (float) width);
                                    layoutParams.width = picWidth;
                                    layoutParams.height = picHeight;
                                    imgPPT.setLayoutParams(layoutParams);
                                }

                                @Override
                                public void onIntermediateImageSet(String id, @Nullable ImageInfo imageInfo) {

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
                            }).setAutoPlayAnimations(true).setOldController(imgPPT.getController()).build());
                } else {
                    imgPPT.setController(null);
                }
            } catch (Exception e) {

            }

        } else if (holder instanceof pdfHolder) {
            ((pdfHolder) holder).fileName.setText(item.getFilename());
            ((pdfHolder) holder).fileName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mItemClick != null) {
                        mItemClick.onItemClick(holder.getAdapterPosition());
                    }
                }
            });

        }


    }

    /**
     * Counts every bean, including null ones, which onBindViewHolder then skips.
     */
    @Override
    public int getItemCount() {
        return mDataList.size();
    }


    /**
     * Each holder caches the one view its layout provides, looked up once when the view is
     * inflated.
     */
    private class picHolder extends RecyclerView.ViewHolder {
        private SimpleDraweeView pic;

        public picHolder(View itemView) {
            super(itemView);
            pic = itemView.findViewById(R.id.pic);
        }
    }

    private class gifHolder extends RecyclerView.ViewHolder {
        private SimpleDraweeView gifPic;

        public gifHolder(View itemView) {
            super(itemView);
            gifPic = itemView.findViewById(R.id.discuss_gif);

        }
    }

    private class pdfHolder extends RecyclerView.ViewHolder {
        private TextView fileName;

        public pdfHolder(View itemView) {
            super(itemView);
            fileName = itemView.findViewById(R.id.tv_filename);
        }
    }


    /**
     * Types 1 and 2 share the picture layout. Any other value yields -1, which onCreateViewHolder
     * treats as PDF. The bean at the position must not be null here.
     */
    @Override
    public int getItemViewType(int position) {
        int type = mDataList.get(position).getFiletype();
        switch (type) {
            case 1:
            case 2:
                return PIC_TYPE;
            case 3:
                return GIF_TYPE;
            case 4:
                return PDF_TYPE;
        }
        return -1;
    }


    /**
     * Receives the index of the tapped file within the list this adapter was built with.
     */
    public interface itemClickListener {
        void onItemClick(int pos);
    }
}
