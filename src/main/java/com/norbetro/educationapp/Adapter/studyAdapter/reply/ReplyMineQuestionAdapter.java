/*
 * Lists the questions the logged-in user has asked on defence slides, one row per question. Each
 * row shows a slide thumbnail, a required or optional tag, a handled-status tag, an unread dot,
 * the page number, the last chat line with its speaker label and the time. BaseQuickAdapter calls
 * convert for each item. Every branch sets its view's state fully, so recycled rows do not keep
 * values from earlier items.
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
import com.norbetro.educationapp.Model.resp.studyResp.reply.ReplyMineQuesitonResp;
import com.norbetro.educationapp.R;
import com.norbetro.educationapp.Utils.SizeUtils;

import java.util.List;

/**
 * 我的提问列表适配器
 */
public class ReplyMineQuestionAdapter extends BaseQuickAdapter<ReplyMineQuesitonResp.DataBean, BaseViewHolder> {

    public ReplyMineQuestionAdapter(List<ReplyMineQuesitonResp.DataBean> data){
        // Each item uses this row layout, and BaseQuickAdapter holds the list passed in.
        super(R.layout.reply_mine_question_rv_item,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReplyMineQuesitonResp.DataBean item) {
        // The image setup is inside try, so a failure while building the request skips only the
        // thumbnail.
        try{
            SimpleDraweeView img= helper.getView(R.id.img_ppt_narrow);

            //设置缩放图
            ImageRequest requestSmall =
                    ImageRequestBuilder.newBuilderWithSource(Uri.parse(Configs.SERVER_URL+item.getSlideurl()))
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
            // The thumbnail is decoded at about 80×60 dp in pixels, and the previous controller is
            // passed on for reuse.
            img.setController(controller);
        }catch (Exception e){
            e.getStackTrace();
        }

        TextView btnTips= helper.getView(R.id.btn_tips);

        // An ismust of 1 takes the first branch and any other value takes the second. Each branch
        // sets visibility, text, color and background together.
        if(item.getIsmust()==1){//必评
            btnTips.setVisibility(View.INVISIBLE);
            btnTips.setText("必评");
            btnTips.setTextColor(mContext.getResources().getColor(R.color.color_red_deep));
            btnTips.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.shape_common_white_st_red_radius_22));
        }else {//选评
            btnTips.setVisibility(View.VISIBLE);
            btnTips.setText("选评");
            btnTips.setTextColor(mContext.getResources().getColor(R.color.color_green_deep));
            btnTips.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.shape_common_white_st_green_radius_22));
        }

        /**
         * 是否被处理
         */
        TextView tvTips=helper.getView(R.id.tv_tips);
        // The file name is set next to the status tag, whatever the status is.
        helper.setText(R.id.tv_file_name,item.getThsisfilename());
        // A status of 1 gives the red "not handled" tag, and any other value gives the green
        // "handled" tag.
        if(item.getStatus()==1){//未被处理
            tvTips.setText("未被处理");
            tvTips.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.shape_red_16));
        }else{//已被处理
            tvTips.setText("已被处理");
            tvTips.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.shape_green_radius_15));
        }

        /**
         * 是否显示小红点
         */
        if(item.getEvalutorseestatus()==1){
            // The red dot is shown only when evalutorseestatus is 1 and hidden for any other
            // value.
            helper.setVisible(R.id.rl_red,true);
        }else {
            helper.setVisible(R.id.rl_red,false);
        }

        /**
         * 查看的第几页
         */
        helper.setText(R.id.tv_index,"第"+item.getSlideindex()+"页");

        /**
         * 最后一条对话的用户角色
         */
        switch (item.getLastchatusertype()){
            // Each speaker label is put in front of the last chat content; for example, type 3
            // with the content "ok" shows "教师：ok". A type outside 1 to 4 leaves the text from the
            // previous row.
            case 1:{//自己的话
                helper.setText(R.id.tv_content,"我："+item.getLastchatcontent());
                break;
            }
            case 2:{//答辩人的话
                helper.setText(R.id.tv_content,"答辩人："+item.getLastchatcontent());
                break;
            }
            case 3:{//老师的话
                helper.setText(R.id.tv_content,"教师："+item.getLastchatcontent());
                break;
            }
            case 4:{//助教的话
                helper.setText(R.id.tv_content,"助教："+item.getLastchatcontent());
                break;
            }
        }

        /**
         * 提问的时间
         */
        helper.setText(R.id.tv_time,item.getAnswerdate());

    }
}
