/*
 * Binds each student entry of a class-info response into a list row showing name, school, a
 * circular header image and a masked student number. The library adapter inflates
 * class_info_student_recycler_item for each row and calls convert per entry. The only state kept
 * is the context used for image loading.
 */
package com.belnedex.edu.Adapter.classAdapter;

import android.content.Context;
import android.net.Uri;

import com.belnedex.edu.GlideApp;
import com.belnedex.edu.Model.resp.classResp.ClassInfoResp;
import com.belnedex.edu.R;
import com.belnedex.edu.View.CircleImg;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ClassInfoStudentAdapter extends BaseQuickAdapter<ClassInfoResp.DataBean.StulistBean, BaseViewHolder> {

    private Context context;

    public ClassInfoStudentAdapter(List<ClassInfoResp.DataBean.StulistBean> data) {
        super(R.layout.class_info_student_recycler_item, data);
    }

    /**
     * Stores the context that convert passes to GlideApp.with; the one-argument constructor leaves
     * it unset.
     */
    public ClassInfoStudentAdapter(List<ClassInfoResp.DataBean.StulistBean> data, Context context) {
        super(R.layout.class_info_student_recycler_item, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassInfoResp.DataBean.StulistBean item) {
        helper.setText(R.id.tv_student_name, item.getUsername());
        helper.setText(R.id.tv_school_name, item.getSchoolname());
        // Any exception while parsing the picture address or starting the load is printed and
        // swallowed, so the number below is still filled in.
        try {
            CircleImg sdv_header = helper.getView(R.id.sdv_header);
            GlideApp.with(context)
                    .load(Uri.parse(item.getHavepic()))
                    .placeholder(R.drawable.iv_holder_user_header)
                    .into(sdv_header);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Masks the number by its length. "2019001" (7 chars) keeps all but the last four, giving
        // "201****". Four or fewer chars become just "****". Eight or more keep two chars at each
        // end, so "20190012" becomes "20****12".
        if (item.getStudentno().length() < 8) {
            if (item.getStudentno().length() > 4) {
                helper.setText(R.id.tv_student_no,
                        item.getStudentno()
                                .substring(0, item.getStudentno().length() - 4) + "****");
            } else {
                helper.setText(R.id.tv_student_no,
                        "****");
            }

        } else {
            helper.setText(R.id.tv_student_no,
                    item.getStudentno().substring(0, 2) +
                            "****" +
                            item.getStudentno()
                                    .substring(item.getStudentno().length() - 2, item.getStudentno().length()));
        }

    }
}
