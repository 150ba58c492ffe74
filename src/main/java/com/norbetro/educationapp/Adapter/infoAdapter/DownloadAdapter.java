/*
 * Binds each DownloadData to a download_recycler_item row showing file name, class name, display
 * size and download date. It also shows a check icon whose visibility follows the adapter-wide
 * editor flag and whose drawable follows the item's own check value.
 */
package com.norbetro.educationapp.Adapter.infoAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norbetro.educationapp.Model.data.DownloadData;
import com.norbetro.educationapp.R;

import java.util.List;

public class DownloadAdapter extends BaseQuickAdapter<DownloadData, BaseViewHolder> {

    private boolean isEditor = false;

    public boolean isEditor() {
        return isEditor;
    }

    /**
     * Only stores the flag; rows already on screen change only after the caller notifies the
     * adapter so that convert runs again.
     */
    public void setEditor(boolean editor) {
        isEditor = editor;
    }

    public DownloadAdapter(List<DownloadData> data, boolean editor) {
        super(R.layout.download_recycler_item, data);
        isEditor = editor;
    }

    @Override
    protected void convert(BaseViewHolder holder, DownloadData item) {


        if (isEditor) { //编辑模式
            holder.setVisible(R.id.iv_check, true);
        } else {
            holder.setVisible(R.id.iv_check, false);
        }
        // Any nonzero isCheck counts as selected, e.g. 1 or 2. The drawable is set even while the
        // icon is hidden, so rows already show their state when editor mode turns on.
        if (item.getIsCheck() == 0) {
            //未选择
            holder.setBackgroundRes(R.id.iv_check, R.drawable.iv_check_unselected);
        } else {
            holder.setBackgroundRes(R.id.iv_check, R.drawable.iv_check_selected);
        }

        holder.setText(R.id.tv_file_name, item.getFileName());
        holder.setText(R.id.tv_class_name, item.getClassName());
        holder.setText(R.id.tv_size, item.getFileSizeShow());
        // Appending "" makes the argument a String whatever type the date getter returns, so the
        // text overload of setText is used.
        holder.setText(R.id.tv_download_date, item.getDownloadDate() + "");

    }
}
