/*
 * Fills one student row in a class-info list from a StulistBean: name, school, round avatar and a
 * masked student number. Glide loads the avatar with the Context given to the two-argument
 * constructor. The student number is never shown in full.
 */
package com.norbetro.educationapp.Adapter.classAdapter;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norbetro.educationapp.GlideApp;
import com.norbetro.educationapp.Model.resp.classResp.ClassInfoResp;
import com.norbetro.educationapp.R;
import com.norbetro.educationapp.View.CircleImg;

import java.util.List;

public class ClassInfoStudentAdapter extends BaseQuickAdapter<ClassInfoResp.DataBean.StulistBean, BaseViewHolder> {
    /**
     * Context that the Glide avatar load in convert is bound to.
     */
    private Context context;

    public ClassInfoStudentAdapter(List<ClassInfoResp.DataBean.StulistBean> data) {
        super(R.layout.class_info_student_recycler_item, data);
    }

    /**
     * Supplies the Context that the Glide avatar load in convert uses.
     */
    public ClassInfoStudentAdapter(List<ClassInfoResp.DataBean.StulistBean> data, Context context) {
        super(R.layout.class_info_student_recycler_item, data);
        this.context = context;
    }


    @Override
    protected void convert(BaseViewHolder helper, ClassInfoResp.DataBean.StulistBean item) {
        helper.setText(R.id.tv_student_name, item.getUsername());
        helper.setText(R.id.tv_school_name, item.getSchoolname());
        // Any exception thrown while parsing the picture URL or starting the Glide load is logged,
        // so name, school and student number are still bound.
        try {
            CircleImg imageView = helper.getView(R.id.sdv_header);
            GlideApp.with(context)
                    .load(Uri.parse(item.getHavepic()))
                    // 用于显示加载过程中的占位图
                    .placeholder(R.drawable.iv_holder_user_header)
                    .into(imageView);
        } catch (Exception e) {
            Log.e("ClassInfoStudentAdapter", "Avatar load failed", e);
        }

        // Numbers shorter than 8 characters keep everything but their last four, so "123456"
        // becomes "12****". Numbers of 4 or fewer characters show only "****".
        if (item.getStudentno().length() < 8){
            if (item.getStudentno().length() > 4){
                helper.setText(R.id.tv_student_no, item.getStudentno().substring(0, item.getStudentno().length() - 4) + "****");
            }else {
                helper.setText(R.id.tv_student_no, "****");
            }
        }else {
            // Numbers of 8 or more characters keep the first two and last two characters, so
            // "20190123" becomes "20****23".
            helper.setText(R.id.tv_student_no, item.getStudentno().substring(0, 2) + "****" + item.getStudentno().substring(item.getStudentno().length() - 2, item.getStudentno().length()));
        }
    }
}
