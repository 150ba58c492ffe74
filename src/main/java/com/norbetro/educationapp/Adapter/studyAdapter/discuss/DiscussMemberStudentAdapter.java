/*
 * Binds a member-list row showing a student's avatar, name and a role tag. BaseQuickAdapter calls
 * convert for each visible item; the avatar is requested through Fresco with decoding reduced to
 * 50dp square, and the tag is shown only when isleader is 2.
 */
package com.norbetro.educationapp.Adapter.studyAdapter.discuss;

import android.net.Uri;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.norbetro.educationapp.Model.resp.studyResp.discuss.DiscussMemberResp;
import com.norbetro.educationapp.R;
import com.norbetro.educationapp.Utils.SizeUtils;

import java.util.List;

/**
 * 讨论形式的组员列表数据
 */

public class DiscussMemberStudentAdapter extends BaseQuickAdapter<DiscussMemberResp.DataBean.studentListBean, BaseViewHolder> {

    public DiscussMemberStudentAdapter(List<DiscussMemberResp.DataBean.studentListBean> data) {
        super(R.layout.discuss_member_student_recycler_item, data);

    }


    @Override
    protected void convert(final BaseViewHolder helper, final DiscussMemberResp.DataBean.studentListBean item) {
        // Any failure while parsing or requesting the avatar clears the image and is otherwise
        // swallowed, so the name and tag below still bind.
        try {

            SimpleDraweeView student_head = helper.getView(R.id.student_head);

            // Resize options make Fresco decode the avatar at about 50dp by 50dp, keeping memory
            // use small for a small head image.
            ImageRequest request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(item.getAvatar()))
                    .setResizeOptions(new ResizeOptions(SizeUtils.dp2px(50), SizeUtils.dp2px(50)))
                    .build();

            // Passing the old controller lets Fresco reuse it when a recycled row is rebound to
            // another avatar.
            DraweeController controller = Fresco.newDraweeControllerBuilder()
                    .setOldController(student_head.getController())
                    .setControllerListener(new BaseControllerListener())
                    .setImageRequest(request)
                    .build();
            student_head.setController(controller);


        } catch (Exception e) {
            ((SimpleDraweeView) helper.getView(R.id.student_head)).setController(null);
        }
        helper.setText(R.id.name, item.getUsername());

        // The tag text is set in both branches, but it is visible only for leaders (isleader ==
        // 2); every other row hides it.
        if (item.getIsleader() == 2) {
            helper.setVisible(R.id.tv_leader, true);
            helper.setText(R.id.tv_leader, "组长");
        } else {
            helper.setVisible(R.id.tv_leader, false);
            helper.setText(R.id.tv_leader, "组员");
        }


    }


}
