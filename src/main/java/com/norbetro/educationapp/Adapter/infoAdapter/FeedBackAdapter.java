/*
 * Shows feedback images in a small grid. An item whose isHolder is 0 is the "add" placeholder, and
 * any other item is a picked file loaded from its local path with a delete icon. Taps go to one
 * listener: the delete icon calls deleteClick, a real image calls imageClik, and the placeholder
 * calls choosePic, each with the holder's current adapter position. Only positions 0 to 2 are
 * bound; a row at position 3 or later keeps whatever its inflated or recycled views show.
 */
package com.norbetro.educationapp.Adapter.infoAdapter;

import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norbetro.educationapp.Model.data.FeedBackImageData;
import com.norbetro.educationapp.R;
import com.norbetro.educationapp.Utils.SizeUtils;

import java.io.File;
import java.util.LinkedList;

public class FeedBackAdapter extends BaseQuickAdapter<FeedBackImageData, BaseViewHolder> {
    private onImageAndDeleteClickListener listener;

    public onImageAndDeleteClickListener getListener() {
        return listener;
    }

    public void setListener(onImageAndDeleteClickListener listener) {
        this.listener = listener;
    }

    public FeedBackAdapter(LinkedList<FeedBackImageData> data) {
        super(R.layout.feed_back_recycler_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FeedBackImageData item) {

        // Positions 3 and beyond skip all binding, including the click listeners.
        if (helper.getAdapterPosition() < 3) {
            ImageView imgFeed = helper.getView(R.id.iv_feed);
            ImageView imgDelete = helper.getView(R.id.iv_delete);
            if (item.getIsHolder() == 0) {
                //占位图片
                imgDelete.setVisibility(View.GONE);
                imgFeed.setImageResource(R.drawable.iv_feed_add);
                // The 35dp inset on every side shrinks the add icon inside its cell. The
                // real-image branch resets the padding to 0 so that a view recycled from a
                // placeholder does not keep the inset.
                imgFeed.setPadding(SizeUtils.dp2px(35f), SizeUtils.dp2px(35f), SizeUtils.dp2px(35f), SizeUtils.dp2px(35f));
            } else {
                imgDelete.setVisibility(View.VISIBLE);
                imgFeed.setImageURI(Uri.fromFile(new File(item.getUrl())));
                imgFeed.setPadding(SizeUtils.dp2px(0f), SizeUtils.dp2px(0f), SizeUtils.dp2px(0f), SizeUtils.dp2px(0f));
            }

            // Listeners are replaced on every bind and read getAdapterPosition only when tapped,
            // so the index reported matches the row's place at click time rather than at bind
            // time.
            imgDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.deleteClick(helper.getAdapterPosition());
                    }
                }
            });

            imgFeed.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The captured item is the one from this bind, and the listener is replaced on
                    // each bind, so the branch always matches what the view currently shows.
                    if (item.getIsHolder() != 0) {
                        //显示大图
                        if (listener != null) {
                            listener.imageClik(helper.getAdapterPosition());
                        }
                    } else {
                        //选择照片
                        if (listener != null) {
                            listener.choosePic(helper.getAdapterPosition());
                        }
                    }
                }
            });

        }

    }

    /**
     * Each callback receives the holder's adapter position at tap time; the host uses it to index
     * its own list.
     */
    public interface onImageAndDeleteClickListener {
        void deleteClick(int positon);

        void imageClik(int positon);

        void choosePic(int positon);
    }
}
