/*
 * Lists choosable PDFs, one row per EvaluationChoosePdfBean, showing only its file name; no tap
 * handling is defined in this adapter.
 */
package com.norbetro.educationapp.Adapter.studyAdapter.evaluation;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norbetro.educationapp.Model.data.EvaluationChoosePdfBean;
import com.norbetro.educationapp.R;

import java.util.List;

public class EvaluationPdfListAdapter extends BaseQuickAdapter<EvaluationChoosePdfBean, BaseViewHolder> {

    public EvaluationPdfListAdapter(List<EvaluationChoosePdfBean> data) {
        super(R.layout.evaluation_choose_pdf_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EvaluationChoosePdfBean item) {
        // The name is shown exactly as stored in the bean.
        helper.setText(R.id.tv_filename, item.getFileName());
    }

}
