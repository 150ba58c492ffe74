/*
 * Binds one class entry on the home page into a row showing teacher, class and course names. A tag
 * marks the user as a temporary student in that class.
 */
package com.norbetro.educationapp.Adapter.homeAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norbetro.educationapp.Model.resp.classResp.ClassListResp;
import com.norbetro.educationapp.R;

import java.util.List;

public class MineClassesAdapter extends BaseQuickAdapter<ClassListResp.DataBean, BaseViewHolder> {
    public MineClassesAdapter(List<ClassListResp.DataBean> data){
        super(R.layout.home_classes_recycler_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassListResp.DataBean item) {
        helper.setText(R.id.tv_teacher_name, item.getTeachername());
        helper.setText(R.id.tv_class_name, item.getClassname());
        helper.setText(R.id.tv_specility_name, item.getCoursename());
        // Only istemp 2 shows the temporary-student tag. Value 1 and any other value hide it. Each
        // branch sets visibility so a reused row never keeps the previous tag.
        switch (item.getIstemp()){
            case 1://正式学生
                helper.setVisible(R.id.tv_student_type, false);
                break;
            case 2://临时学生
                helper.setVisible(R.id.tv_student_type, true);
                break;
            default:
                helper.setVisible(R.id.tv_student_type, false);
                break;
        }
    }
}
