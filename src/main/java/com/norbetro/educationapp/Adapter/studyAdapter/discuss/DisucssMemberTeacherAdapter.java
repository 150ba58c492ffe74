/*
 * Fills each teacher row of a discussion member list through BaseQuickAdapter, which calls convert
 * once per item with a view-holder helper. convert loads the avatar through Fresco at a reduced
 * decode size, sets the user name and shows a role tag. Because the avatar load is inside its own
 * try block, an avatar failure does not stop the name and tag from being set.
 */
package com.norbetro.educationapp.Adapter.studyAdapter.discuss;

import android.net.Uri;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.norbetro.educationapp.Model.resp.studyResp.discuss.DiscussMemberResp;
import com.norbetro.educationapp.R;
import com.norbetro.educationapp.Utils.SizeUtils;

import java.util.List;

public class DisucssMemberTeacherAdapter extends BaseQuickAdapter<DiscussMemberResp.DataBean.teacherListBean, BaseViewHolder> {

    public DisucssMemberTeacherAdapter(List<DiscussMemberResp.DataBean.teacherListBean> beans) {
        super(R.layout.discuss_member_teacher_recycler_item, beans);
    }

    @Override
    protected void convert(BaseViewHolder helper, DiscussMemberResp.DataBean.teacherListBean item) {

        /**设置头像*/
        try {
            // A failure while building the avatar request clears the avatar, and the name and tag
            // below are still set.
            SimpleDraweeView view = helper.getView(R.id.student_head);
            // The avatar is decoded at 50dp square, its display size, instead of at the source
            // image's full resolution.
            ImageRequest imageRequest = ImageRequestBuilder
                    .newBuilderWithSource(Uri.parse(item.getAvatar()))
                    .setResizeOptions(new ResizeOptions(SizeUtils.dp2px(50), SizeUtils.dp2px(50)))
                    .build();
            // The old controller is reused across recycled rows. BaseControllerListener has empty
            // callbacks, so nothing reacts to load events.
            PipelineDraweeControllerBuilder controllerBuilder = Fresco.newDraweeControllerBuilder()
                    .setOldController(view.getController())
                    .setControllerListener(new BaseControllerListener<ImageInfo>())
                    .setImageRequest(imageRequest);
            DraweeController controller = controllerBuilder.build();
            view.setController(controller);
        } catch (Exception e) {
            // Passing a null Uri clears the avatar, so a recycled row does not keep the previous
            // person's picture.
            SimpleDraweeView view = helper.getView(R.id.student_head);
            view.setImageURI((Uri) null);
        }

        /**设置名字*/
        helper.setText(R.id.name, item.getUsername());

        //设置教师或助教标签
        if (item.getIsleader() == 4) {
            // isleader 4 shows the tag 教师 (teacher); any other value shows 助教 (assistant). The tag
            // is made visible in both branches, so every teacher row shows one.
            helper.setVisible(R.id.tv_leader, true);
            helper.setText(R.id.tv_leader, "教师");
        } else {
            helper.setVisible(R.id.tv_leader, true);
            helper.setText(R.id.tv_leader, "助教");
        }
    }
}
