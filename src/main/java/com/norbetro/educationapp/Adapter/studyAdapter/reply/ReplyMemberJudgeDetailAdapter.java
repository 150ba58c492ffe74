/*
 * Binds one slide per row in a reviewer's detail list: a Fresco thumbnail, the page number, how
 * many questions a user asked on that slide, the reading time and a status tag. BaseQuickAdapter
 * inflates the row layout given in the constructor and calls convert for each item. convert only
 * writes values from the item into that row's views.
 */
package com.norbetro.educationapp.Adapter.studyAdapter.reply;

import android.net.Uri;
import android.view.View;
import android.widget.TextView;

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
import com.norbetro.educationapp.Model.resp.studyResp.reply.ReplyMemberJudgeDetailResp;
import com.norbetro.educationapp.R;
import com.norbetro.educationapp.Utils.SizeUtils;

import java.util.List;

public class ReplyMemberJudgeDetailAdapter extends BaseQuickAdapter<ReplyMemberJudgeDetailResp.DataBean.SlidelistBean, BaseViewHolder> {


    public ReplyMemberJudgeDetailAdapter(List<ReplyMemberJudgeDetailResp.DataBean.SlidelistBean> data){
        // Each item uses this row layout, and BaseQuickAdapter holds the list passed in.
        super(R.layout.reply_member_judge_detail_rv_item,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReplyMemberJudgeDetailResp.DataBean.SlidelistBean item) {
        try{
            // The thumbnail setup is inside try, so any exception while building the request skips
            // only the image and the text fields below are still set.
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
            // ResizeOptions decodes the image at about 80×60 dp in pixels instead of full size.
            // setOldController passes the recycled row's previous controller to the new one.
            img.setController(controller);
        }catch (Exception e){
            e.getStackTrace();
        }

        // Builds the page label from slideindex; for example, slideindex 3 gives "第3页".
        helper.setText(R.id.tv_file_name,"第"+item.getSlideindex()+"页");
        // Shows the user's name, then the question-count label, then chatcount.
        helper.setText(R.id.tv_question_count,item.getUsername()+"提出的问题数量："+item.getChatcount());
        helper.setText(R.id.tv_longtime,"本页阅读时长："+item.getLasttime()+"秒");

        TextView tvTips=helper.getView(R.id.tv_tips);
        // With no questions, the tag is hidden but still takes its space, because INVISIBLE is
        // used rather than GONE, so the row layout does not shift.
        if(item.getChatcount()==0){
            tvTips.setVisibility(View.INVISIBLE);
        }else  {
            tvTips.setVisibility(View.VISIBLE);
            // A checkstatus of 1 gives the red "not handled" tag, and any other value gives the
            // green "handled" tag. Text and background are set together, so a recycled row never
            // mixes the two states.
            if(item.getCheckstatus()==1){//未被处理
                tvTips.setText("未被处理");
                tvTips.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.shape_red_16));
            }else{//已被处理
                tvTips.setText("已被处理");
                tvTips.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.shape_green_radius_15));
            }
        }


    }
}
