/*
 * Lists the thesis files a reply member must review, one row per file. Each row shows a slide
 * thumbnail, the file name, pages viewed out of the total, total reading time and number of
 * questions asked. BaseQuickAdapter calls convert for each item, and convert only copies item
 * values into the row's views.
 */
package com.norbetro.educationapp.Adapter.studyAdapter.reply;

import android.net.Uri;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.norbetro.educationapp.Http.Configs;
import com.norbetro.educationapp.Model.resp.studyResp.reply.ReplyMemberMustJudgeListResp;
import com.norbetro.educationapp.R;
import com.norbetro.educationapp.Utils.SizeUtils;

import java.util.List;

/**
 * 答辩成员必须要评的材料列表
 */
public class ReplyMemberMustJudgeListAdapter extends BaseQuickAdapter<ReplyMemberMustJudgeListResp.DataBean, BaseViewHolder> {

    public ReplyMemberMustJudgeListAdapter(List<ReplyMemberMustJudgeListResp.DataBean> data){
        // Each item uses this row layout; the data list goes to BaseQuickAdapter.
        super(R.layout.reply_member_must_judge_rv_item,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReplyMemberMustJudgeListResp.DataBean item) {
        // Any exception while building the thumbnail request skips only the image; the text fields
        // after the catch are still filled.
        try{
            SimpleDraweeView img= helper.getView(R.id.img_ppt_narrow);

            //设置缩放图
            ImageRequest requestSmall =
                    ImageRequestBuilder.newBuilderWithSource(Uri.parse(Configs.SERVER_URL+item.getSlideImage()))
                            .setResizeOptions(new ResizeOptions(
                                    SizeUtils.dp2px(80),SizeUtils.dp2px(60)
                            ))
                            .build();
            //此处只设置为显示小图
            DraweeController controller = Fresco.newDraweeControllerBuilder()
                    .setOldController(img.getController())
                    .setControllerListener(new BaseControllerListener<ImageInfo>())
                    .setImageRequest(requestSmall)
                    .build();
            // The decode size is limited to about 80×60 dp in pixels, and the row's old controller
            // is handed on through setOldController.
            img.setController(controller);
        }catch (Exception e){
            e.getStackTrace();
        }

        helper.setText(R.id.tv_file_name,item.getThsisfilename());
        // Shows pages viewed over the total; for example, slidecount 3 and titlecount 10 give
        // "查看页数：3/10".
        helper.setText(R.id.tv_page_count,"查看页数："+item.getSlidecount()+"/"+item.getTitlecount());
        // Reading time is shown as a raw count of seconds with no conversion.
        helper.setText(R.id.tv_longtime,"累计阅读时长："+item.getLasttime()+"秒");
        // chatcount is placed between the label and its unit suffix.
        helper.setText(R.id.tv_question_count,"提出问题数量："+item.getChatcount()+"个");

    }
}
