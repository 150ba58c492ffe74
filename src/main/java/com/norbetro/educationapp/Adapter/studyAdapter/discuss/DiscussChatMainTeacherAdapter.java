/*
 * Shows the files attached to a discussion topic as three kinds of cell. Pictures are sized to the
 * screen width, GIFs stay blank until flagged as clicked and then autoplay, and PDFs are shown by
 * file name. getItemViewType maps each file's filetype to a cell kind, onCreateViewHolder inflates
 * the matching layout, and onBindViewHolder loads the content and wires the taps. A tap only
 * reports the cell's current adapter position through the itemClickListener given to
 * setmItemClick, which decides what to open. The constructor's list is kept by reference, so later
 * changes to it appear after a notify call.
 */
package com.norbetro.educationapp.Adapter.studyAdapter.discuss;

import com.norbetro.educationapp.Model.resp.studyResp.discuss.DiscussChatThemeResp;
import com.norbetro.educationapp.R;

public class DiscussChatMainTeacherAdapter extends androidx.recyclerview.widget.RecyclerView.Adapter {

    /**
     * The caller's own list, not a copy. getItemCount and every bind read it directly.
     */
    private java.util.List<DiscussChatThemeResp.DataBean.ForumInfoBean.fileBean> mDataList;
    private android.content.Context mContext;


    public itemClickListener getmItemClick() {
        return mItemClick;
    }

    public void setmItemClick(itemClickListener itemClick) {
        mItemClick = itemClick;
    }

    /**
     * Optional tap callback. Each cell checks it for null at tap time, so it can be set or
     * replaced after binding.
     */
    private itemClickListener mItemClick;


    public interface itemClickListener {
        void onItemClick(int position);
    }


    /**
     * Internal view type codes returned by getItemViewType. They differ from the server filetype
     * values 1 to 4.
     */
    private static final int PIC_TYPE = 0;
    private static final int GIF_TYPE = 1;
    private static final int PDF_TYPE = 2;

    public DiscussChatMainTeacherAdapter(java.util.List<DiscussChatThemeResp.DataBean.ForumInfoBean.fileBean> data, android.content.Context context) {
        mContext = context;
        mDataList = data;
    }


    @java.lang.Override
    public androidx.recyclerview.widget.RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup parent, int viewType) {
        // Any other code, including the -1 from getItemViewType, falls through the default label
        // into the PDF case, so every view type gets a holder.
        androidx.recyclerview.widget.RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case PIC_TYPE:
                android.view.View picView = android.view.LayoutInflater.from(mContext).inflate(R.layout.discuss_file_child_recycler_item, parent, false);
                holder = new picHolder(picView);
                break;
            case GIF_TYPE:
                android.view.View gifView = android.view.LayoutInflater.from(mContext).inflate(R.layout.discuss_file_child_gif_item, parent, false);
                holder = new gifHolder(gifView);
                break;
            default:
            case PDF_TYPE:
                android.view.View pdfView = android.view.LayoutInflater.from(mContext).inflate(R.layout.discuss_file_child_pdf_item, parent, false);
                holder = new pdfHolder(pdfView);
                break;
        }
        return holder;
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Filetypes 1 and 2 share the picture cell, 3 is a GIF and 4 is a PDF. Any other value
        // returns -1, which onCreateViewHolder turns into a PDF cell.
        switch (mDataList.get(position).getFiletype()) {
            case 2:
            case 1:
                return PIC_TYPE;
            case 3:
                return GIF_TYPE;
            case 4:
                return PDF_TYPE;
            default:
                return -1;
        }
    }

    @Override
    public void onBindViewHolder(final androidx.recyclerview.widget.RecyclerView.ViewHolder holder, int position) {
        // A null holder, a position past the end of the list or a null file entry returns early,
        // leaving the cell as recycled and unbound.
        if (holder == null) {
            return;
        }

        if (position >= mDataList.size()) {
            return;
        }

        if (mDataList.get(position) == null) {
            return;
        }

        final com.norbetro.educationapp.Model.resp.studyResp.discuss.DiscussMineChatAllResp.DataBean.FileBean fileBean = mDataList.get(position);
        // The holder's class chooses the branch, not the filetype, so the branch always matches
        // the layout inflated for that view type.
        if (holder instanceof picHolder) {
            try {
                final com.facebook.drawee.view.SimpleDraweeView imgPPT = ((picHolder) holder).pic;
                final android.view.ViewGroup.LayoutParams layoutParams = imgPPT.getLayoutParams();
                final android.net.Uri uri = android.net.Uri.parse(fileBean.getFileurl());
                // Passing the view's old controller lets Fresco reuse it on recycled cells. The
                // listener resizes the cell once the final image's size is known.
                com.facebook.drawee.controller.AbstractDraweeController controller = com.facebook.drawee.backends.pipeline.Fresco.newDraweeControllerBuilder()
                        .setUri(uri)
                        .setOldController(imgPPT.getController())
                        .setControllerListener(new com.facebook.drawee.controller.ControllerListener<com.facebook.imagepipeline.image.ImageInfo>() {
                            @Override
                            public void onSubmit(String id, Object callerContext) {

                            }

                            @Override
                            public void onFinalImageSet(String id, com.facebook.imagepipeline.image.ImageInfo imageInfo, android.graphics.drawable.Animatable animatable) {
                                if (imageInfo == null) {
                                    return;
                                }
                                // The cell is sized to the screen width minus dp2px(120), keeping
                                // the image's aspect ratio. For example, with a screen width of
                                // 1080 and dp2px(120) of 360, the width is 720, and a 400 by 300
                                // image gets a height of 720 * 300 / 400 = 540. A screen width of
                                // 0 falls back to a width of dp2px(240).
                                int preHeight = imageInfo.getHeight();
                                int preWidth = imageInfo.getWidth();
                                if (com.norbetro.educationapp.Application.EducationApplication.getScreenWidth() == 0) {
                                    layoutParams.width = com.norbetro.educationapp.Utils.SizeUtils.dp2px(240);
                                    layoutParams.height = (int) ((float) (com.norbetro.educationapp.Utils.SizeUtils.dp2px(240) * preHeight) / preWidth);
                                } else {

                                    layoutParams.width = com.norbetro.educationapp.Application.EducationApplication.getScreenWidth() - com.norbetro.educationapp.Utils.SizeUtils.dp2px(120);

                                    layoutParams.height = (int) ((float) ((com.norbetro.educationapp.Application.EducationApplication.getScreenWidth() - com.norbetro.educationapp.Utils.SizeUtils.dp2px(120)) * preHeight) / preWidth);

                                }
                                // These layout params were read at bind time, so the callback
                                // writes the size back onto the same view even though it runs
                                // later.
                                imgPPT.setLayoutParams(layoutParams);
                            }

                            @Override
                            public void onIntermediateImageSet(String id, com.facebook.imagepipeline.image.ImageInfo imageInfo) {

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
                imgPPT.setController(controller);
                imgPPT.setOnClickListener(new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(android.view.View v) {
                        if (mItemClick != null) {
                            // Reads the position at tap time, so the listener gets the current
                            // index of the file list.
                            mItemClick.onItemClick(holder.getAdapterPosition());
                        }
                    }
                });
            } catch (Exception e) {
                android.util.Log.e("DiscussChatMainTeacher", "Failed to bind picture item", e);
            }
        } else if (holder instanceof gifHolder) {
            try {
                ((gifHolder) holder).gifPic.setOnClickListener(new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(android.view.View v) {
                        if (mItemClick != null) {
                            mItemClick.onItemClick(holder.getAdapterPosition());
                        }
                    }
                });
                final com.facebook.drawee.view.SimpleDraweeView imgPPT = ((gifHolder) holder).gifPic;
                final android.view.ViewGroup.LayoutParams layoutParams = imgPPT.getLayoutParams();
                final android.net.Uri uri = android.net.Uri.parse(fileBean.getFileurl());

                // A GIF is loaded only when isgifclick is nonzero, and then it autoplays once
                // loaded. With 0 the controller is cleared, so an unclicked GIF shows nothing and
                // a recycled cell drops any earlier animation. After the flag is set, rebinding
                // the cell, for example through notifyItemChanged, starts the load.
                if (fileBean.getIsgifclick() != 0) {
                    com.facebook.drawee.controller.AbstractDraweeController controller = com.facebook.drawee.backends.pipeline.Fresco.newDraweeControllerBuilder()
                            .setUri(uri)
                            .setControllerListener(new com.facebook.drawee.controller.ControllerListener<com.facebook.imagepipeline.image.ImageInfo>() {
                                @Override
                                public void onSubmit(String id, Object callerContext) {

                                }

                                @Override
                                public void onFinalImageSet(String id, com.facebook.imagepipeline.image.ImageInfo imageInfo, android.graphics.drawable.Animatable animatable) {
                                    if (imageInfo == null) {
                                        return;
                                    }

                                    // Uses the same aspect-preserving sizing as picture cells,
                                    // with the same 240dp fallback.
                                    int preHeight = imageInfo.getHeight();
                                    int preWidth = imageInfo.getWidth();
                                    if (com.norbetro.educationapp.Application.EducationApplication.getScreenWidth() == 0) {
                                        layoutParams.width = com.norbetro.educationapp.Utils.SizeUtils.dp2px(240);
                                        layoutParams.height = (int) ((float) (com.norbetro.educationapp.Utils.SizeUtils.dp2px(240) * preHeight) / preWidth);
                                    } else {
                                        layoutParams.width = com.norbetro.educationapp.Application.EducationApplication.getScreenWidth() - com.norbetro.educationapp.Utils.SizeUtils.dp2px(120);
                                        layoutParams.height = (int) ((float) ((com.norbetro.educationapp.Application.EducationApplication.getScreenWidth() - com.norbetro.educationapp.Utils.SizeUtils.dp2px(120)) * preHeight) / preWidth);
                                    }
                                    imgPPT.setLayoutParams(layoutParams);

                                }

                                @Override
                                public void onIntermediateImageSet(String id, com.facebook.imagepipeline.image.ImageInfo imageInfo) {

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
                            .setAutoPlayAnimations(true) //设置加载图片完成后是否直接进行播放
                            .setOldController(imgPPT.getController())
                            .build();
                    imgPPT.setController(controller);
                } else {
                    imgPPT.setController(null);
                }
            } catch (Exception e) {
                // Errors are logged and the cell is left as far as it got, so one bad file does
                // not stop the rest of the list from binding.
                android.util.Log.e("DiscussChatMainTeacher", "Failed to bind GIF item", e);
            }
        } else if (holder instanceof pdfHolder) {
            // PDF cells show only the file name, and only taps on that name report the position.
            pdfHolder pdf = (pdfHolder) holder;
            pdf.fileName.setText(fileBean.getFilename());
            pdf.fileName.setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(android.view.View v) {
                    if (mItemClick != null) {
                        mItemClick.onItemClick(holder.getAdapterPosition());
                    }
                }
            });
        }
    }

    /**
     * Each holder caches the one child view its layout needs. findViewById returns null if the
     * inflated layout lacks that id.
     */
    private class pdfHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
        private android.widget.TextView fileName;

        public pdfHolder(android.view.View itemView) {
            super(itemView);
            fileName = itemView.findViewById(R.id.tv_filename);
        }
    }

    private class gifHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
        private com.facebook.drawee.view.SimpleDraweeView gifPic;

        public gifHolder(android.view.View itemView) {
            super(itemView);
            gifPic = itemView.findViewById(R.id.discuss_gif);
        }
    }

    private class picHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
        private com.facebook.drawee.view.SimpleDraweeView pic;

        public picHolder(android.view.View itemView) {
            super(itemView);

            pic = itemView.findViewById(R.id.pic);
        }
    }
}
