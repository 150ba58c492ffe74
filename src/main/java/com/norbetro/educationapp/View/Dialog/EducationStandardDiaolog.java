/*
 * Shows the grading rules for defense courseware: how many evaluations each level allows, how many
 * the user has already given, and the score range of each level. Three strings are built from the
 * same list of level entries, in list order, and all are written into text views in onCreate. The
 * width is 85 percent of the screen and OK closes the dialog.
 */
package com.norbetro.educationapp.View.Dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.norbetro.educationapp.Model.resp.studyResp.reply.ReplyJudgeStandards;
import com.norbetro.educationapp.R;
import com.norbetro.educationapp.Utils.ContentTextUtil;

import java.util.List;

/**
 * 评分标准的dialog
 */
public class EducationStandardDiaolog extends Dialog {
    private TextView tv_maxcount;
    private TextView tv_judge_part;
    private TextView tv_judge_detail;
    private TextView tv_level_standards;
    private TextView tv_ok;
    private List<ReplyJudgeStandards.DataBean> mDataList;
    private Activity mActivity;
    private int maxcount;
    private String part, detail, stadards;


    /**
     * count is only shown in the opening sentence; dataList must not be null, because onCreate
     * reads its size.
     */
    public EducationStandardDiaolog(Context context, List<ReplyJudgeStandards.DataBean> dataList, Activity activity, int count) {
        super(context, R.style.PremissionDialog);
        this.mDataList = dataList;
        this.mActivity = activity;
        this.maxcount = count;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.reply_standard_dialog);
        tv_maxcount = findViewById(R.id.tv_maxcount);
        tv_judge_part = findViewById(R.id.tv_judge_part);
        tv_judge_detail = findViewById(R.id.tv_judge_detail);
        tv_level_standards = findViewById(R.id.tv_level_standards);
        tv_ok = findViewById(R.id.tv_ok);
        tv_maxcount.setText("在您当前被分配的" + maxcount + "个必评答辩课件中，");
        StringBuilder sb = new StringBuilder();
        StringBuilder sb2 = new StringBuilder();
        StringBuilder sb3 = new StringBuilder();
        // Writes one line per level with its minimum and maximum count; only the last line has no
        // trailing newline. Example: two levels A (1 to 3) and B (0 to 2) give "评价A的数量：最少1个，最多3个；"
        // then a newline and the line for B.
        for (int i = 0; i < mDataList.size(); i++) {
            if (i + 1 == mDataList.size()) {
                sb.append("评价" + mDataList.get(i).getLevelname() + "的数量：最少" + mDataList.get(i).getLimitlower() + "个，最多" + mDataList.get(i).getLimitupper() + "个；");
            } else {
                sb.append("评价" + mDataList.get(i).getLevelname() + "的数量：最少" + mDataList.get(i).getLimitlower() + "个，最多" + mDataList.get(i).getLimitupper() + "个；\n");
            }
        }
        // The lead-in is written before the first entry, and the rest are joined with commas, such
        // as "您目前已经评价：2个A，1个B". With an empty list this string stays empty, with no lead-in.
        for (int i = 0; i < mDataList.size(); i++) {
            if (i == 0) {
                sb2.append("您目前已经评价：");
                sb2.append(mDataList.get(i).getEvaluatedcount() + "个" + mDataList.get(i).getLevelname());
            } else {
                sb2.append("，");
                sb2.append(mDataList.get(i).getEvaluatedcount() + "个" + mDataList.get(i).getLevelname());
            }
        }
        // The first level's range is closed at both ends and every later level's upper bound is
        // strict, with two spaces after each entry. Example: "90≤A≤100  80≤B<90  ".
        for (int i = 0; i < mDataList.size(); i++) {
            if (i == 0) {
                sb3.append(mDataList.get(i).getScorelower());
                sb3.append("≤");
                sb3.append("" + mDataList.get(i).getLevelname());
                sb3.append("≤");
                sb3.append(mDataList.get(i).getScoreupper() + "  ");
            } else {
                sb3.append(mDataList.get(i).getScorelower());
                sb3.append("≤");
                sb3.append("" + mDataList.get(i).getLevelname());
                sb3.append("<");
                sb3.append(mDataList.get(i).getScoreupper() + "  ");
            }
        }
        part = sb.toString();
        detail = sb2.toString();
        stadards = sb3.toString();

        // The count text and the evaluated text go through ContentTextUtil.getChangeReplyRed
        // together with their target views; the score ranges are set directly with a prefix.
        ContentTextUtil contentTextUtil=new ContentTextUtil();
        contentTextUtil.getChangeReplyRed(tv_judge_part,part);
        contentTextUtil.getChangeReplyRed(tv_judge_detail,detail);
        tv_level_standards.setText("评价标准：" + stadards);
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // The window is centered, and its width is 85 percent of the default display's width,
        // truncated to int.
        Window dialogWindow = this.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager m = mActivity.getWindowManager();
        Display d = m.getDefaultDisplay();  //为获取屏幕宽、高
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();  //获取对话框当前的参数值
        lp.width = (int) (d.getWidth() * 0.85); //宽度为屏幕宽度的0.85
        dialogWindow.setAttributes(lp);
    }
}
