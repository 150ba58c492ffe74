/*
 * Renders each activity entry as a row with its name, a status badge, a deadline line and, in one
 * state, a score-level tag. convert first restores the badge's original text color. It then takes
 * one of two paths: entries flagged new show a new marker and the not-answered state, and the rest
 * are styled by their activity status code. The original color is cached on the view itself, so no
 * adapter-level state is shared between rows.
 */
package com.norbetro.educationapp.Adapter.studyAdapter.evaluation;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norbetro.educationapp.Model.resp.studyResp.evaluation.EvaluationItemResp;
import com.norbetro.educationapp.R;

import java.util.List;

public class EvaluationItemAdapter extends BaseQuickAdapter<EvaluationItemResp.DataBean, BaseViewHolder> {
    private Context mContext;

    public EvaluationItemAdapter(List<EvaluationItemResp.DataBean> datas, Context context) {
        super(R.layout.evaluation_item_recycler_view_item, datas);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, EvaluationItemResp.DataBean item) {
        // Prefixing an empty string turns a null name into the text "null" instead of passing null
        // to setText.
        helper.setText(R.id.tv_evaluation_name, "" + item.getSubactivityname());
        final TextView textView = helper.getView(R.id.tv_tips);
        ImageView textView_new = helper.getView(R.id.tv_new_tips);
        TextView statusView = helper.getView(R.id.tv_status_tips);
        // The badge's original ColorStateList is cached on the view, keyed by its own id, the
        // first time that view is bound. Later binds find the tag and keep that first value.
        if (statusView.getTag(R.id.tv_status_tips) == null) {
            statusView.setTag(R.id.tv_status_tips, statusView.getTextColors());
        }
        // Restoring the cached colors on every bind undoes the gray text that status 6 applies.
        // Without it, a recycled row that last showed status 6 would pass the gray on to a row
        // with another status.
        statusView.setTextColor((ColorStateList) statusView.getTag(R.id.tv_status_tips));
        // An isnew value of 1 takes priority over activitystatus. The new marker is shown, the tag
        // view is hidden, and the badge reads not answered with the answer deadline taken from
        // evalutionstartdate.
        if (item.getIsnew() == 1) {
            textView_new.setVisibility(View.VISIBLE);
            textView.setText("未参与");
            textView.setVisibility(View.GONE);
            textView.setBackgroundResource(R.mipmap.ic_evalution_tips_orange);

            helper.setBackgroundRes(R.id.tv_status_tips, R.drawable.bg_study_item_red);
            helper.setText(R.id.tv_status_tips, "未答题");
            helper.setText(R.id.tv_desc, "答题截止时间：" + item.getEvalutionstartdate());
        } else {
            textView_new.setVisibility(View.GONE);
            // Statuses 1 to 3 describe the answer phase and show the deadline from
            // evalutionstartdate. Statuses 4 to 6 describe the peer-review phase and show overdate
            // instead. Only status 6 makes the tag view visible and changes the badge text color.
            switch (item.getActivitystatus()) {
                case 1:
                    helper.setVisible(R.id.tv_tips, false);
                    helper.setText(R.id.tv_status_tips, "未答题");
                    helper.setText(R.id.tv_desc, "答题截止时间：" + item.getEvalutionstartdate());
                    helper.setBackgroundRes(R.id.tv_status_tips, R.drawable.bg_study_item_red);

                    break;
                case 2:
                    helper.setVisible(R.id.tv_tips, false);
                    helper.setText(R.id.tv_status_tips, "已答题");
                    helper.setText(R.id.tv_desc, "答题截止时间：" + item.getEvalutionstartdate());
                    helper.setBackgroundRes(R.id.tv_status_tips, R.drawable.bg_study_item_green);

                    break;
                case 3:
                    helper.setVisible(R.id.tv_tips, false);
                    helper.setText(R.id.tv_status_tips, "未参与答题");
                    helper.setText(R.id.tv_desc, "答题截止时间：" + item.getEvalutionstartdate());
                    helper.setBackgroundRes(R.id.tv_status_tips, R.drawable.bg_study_item_red);

                    break;
                case 4:
                    helper.setVisible(R.id.tv_tips, false);
                    helper.setText(R.id.tv_status_tips, "互评已完成");
                    helper.setText(R.id.tv_desc, "互评截止时间：" + item.getOverdate());
                    helper.setBackgroundRes(R.id.tv_status_tips, R.drawable.bg_study_item_green);

                    break;
                case 5:
                    helper.setVisible(R.id.tv_tips, false);
                    helper.setText(R.id.tv_status_tips, "互评未完成");
                    helper.setText(R.id.tv_desc, "互评截止时间：" + item.getOverdate());
                    helper.setBackgroundRes(R.id.tv_status_tips, R.drawable.bg_study_item_orange);


                    break;
                case 6:
                    helper.setVisible(R.id.tv_tips, true);
                    helper.setText(R.id.tv_status_tips, "互评已结束");
                    helper.setText(R.id.tv_desc, "互评结束时间：" + item.getOverdate());
                    helper.setBackgroundRes(R.id.tv_status_tips, R.drawable.bg_study_item_gray);
                    helper.setTextColor(R.id.tv_status_tips,
                            helper.itemView.getContext().getResources().getColor(R.color.color_text_btn_gray));
                    // TextUtils.isEmpty treats null and "" alike, so both show the orange
                    // not-participated tag. Any other value is shown as the level itself on the
                    // regular tag image.
                    if (TextUtils.isEmpty(item.getScorelevel())) {
                        helper.setText(R.id.tv_tips, "未参与");
                        textView.setBackgroundResource(R.mipmap.ic_evalution_tips_orange);
                    } else {
                        helper.setText(R.id.tv_tips, item.getScorelevel());
                        textView.setBackgroundResource(R.mipmap.ic_evalution_tips);

                    }
                    break;
            }
        }

    }
}
