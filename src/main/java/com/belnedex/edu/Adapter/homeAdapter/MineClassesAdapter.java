/*
 * Binds class-list entries into home rows with teacher, class and course names, and shows the
 * student-type tag only for entries whose istemp is 2.
 */
package com.belnedex.edu.Adapter.homeAdapter;

import com.belnedex.edu.Model.resp.classResp.ClassListResp;
import com.belnedex.edu.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MineClassesAdapter extends BaseQuickAdapter<ClassListResp.DataBean, BaseViewHolder> {

    public MineClassesAdapter(List<ClassListResp.DataBean> data) {
        super(R.layout.home_classes_recycler_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassListResp.DataBean item) {
        helper.setText(R.id.tv_teacher_name, item.getTeachername());
        helper.setText(R.id.tv_class_name, item.getClassname());
        helper.setText(R.id.tv_specility_name, item.getCoursename());

        // Visibility is set on every path, with 1 and any unlisted value hiding the tag, so a
        // recycled row that showed it for an earlier entry does not keep it.
        switch (item.getIstemp()) {

            case 1:
                helper.setVisible(R.id.tv_student_type, false);
                break;
            case 2:
                helper.setVisible(R.id.tv_student_type, true);

                break;
            default:
                helper.setVisible(R.id.tv_student_type, false);

        }

    }
}
