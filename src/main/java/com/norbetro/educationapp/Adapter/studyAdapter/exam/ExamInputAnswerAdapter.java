/*
 * Binds a list of strings to numbered blank-answer rows, each holding an EditText, and reports
 * every edit back through inputTextListener.saveText with the row's current adapter position. The
 * canbefocus flag enables or disables every row's input, and changing it rebinds all rows. Each
 * row keeps its own TextWatcher in the EditText's tag, so a recycled row drops the previous
 * watcher before new text is set. setListener must be called before any edit reaches
 * afterTextChanged.
 */
package com.norbetro.educationapp.Adapter.studyAdapter.exam;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norbetro.educationapp.R;
import com.norbetro.educationapp.Utils.PrintUtils;

import java.util.LinkedList;

public class ExamInputAnswerAdapter extends BaseQuickAdapter<String,BaseViewHolder> {
    private inputTextListener listener;
    /**
     * Applied to every row on each bind; defaults to editable.
     */
    private boolean canbefocus=true;

    public boolean isCanbefocus() {
        return canbefocus;
    }

    public void setCanbefocus(boolean canbefocus) {
        this.canbefocus = canbefocus;
        // Rebinds all rows so the new enabled state reaches rows already on screen.
        notifyDataSetChanged();
    }

    public inputTextListener getListener() {
        return listener;
    }

    public void setListener(inputTextListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the blank's position and its full current text after each change.
     */
    public interface inputTextListener{
        void saveText(int position,String inputStr);
    }

    public ExamInputAnswerAdapter(LinkedList<String> data){
        super(R.layout.common_input_answer_recycler_item,data);
    }


    @Override
    protected void convert(final BaseViewHolder helper, final String item) {
        // The label number is position plus one, so position 0 shows blank 1.
        helper.setText(R.id.tv_input_blank_title,"第"+(helper.getAdapterPosition()+1)+"空：");
        final EditText view=helper.getView(R.id.input_et);
        if(canbefocus){
            view.setEnabled(true);
        } else{
            view.setEnabled(false);
        }
        // The tag under the EditText id holds the watcher from an earlier bind. Removing it before
        // setText stops that old watcher from saving this item's text into the previous position,
        // and stops watchers from piling up on one view.
        Object oldWatcher = view.getTag(R.id.input_et);
        if (oldWatcher instanceof TextWatcher) view.removeTextChangedListener((TextWatcher) oldWatcher);
        view.setText(item);
        PrintUtils.E(view.isFocused());
        if(view.isFocused() && !TextUtils.isEmpty(item))
            view.setSelection(item.length());  //将光标定位到文字最后
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) { }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) { }

            @Override
            public void afterTextChanged(Editable editable) {
                // The position is read when the edit happens, not when the row was bound, so rows
                // that moved since binding still report their current index.
                if(editable!=null) listener.saveText(helper.getAdapterPosition(),editable.toString());
            }
        };
        view.addTextChangedListener(watcher);
        // Stored so the next bind of this recycled view can find and remove it.
        view.setTag(R.id.input_et, watcher);
    }
}
