/*
 * A dialog, centered at 90% of the screen width, that lists students from an evaluation question
 * response and shows their count in its title. Tapping a row passes that row's position to an
 * optional listener and always dismisses the dialog. The caller maps the position back to its own
 * list.
 */
package com.norbetro.educationapp.Ui.PPT.Evaluation;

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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norbetro.educationapp.Adapter.studyAdapter.evaluation.EvaluationQuestionAnalysisChooseStudentAdapter;
import com.norbetro.educationapp.Model.resp.studyResp.evaluation.EvaluationMyQuestionListResp;
import com.norbetro.educationapp.R;
import com.norbetro.educationapp.View.EducationLinearVerticalRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class EvaluationQuestionAnalysisStudentDialog extends Dialog {

    private TextView tv_title;
    private EducationLinearVerticalRecyclerView rv_item;
    private Activity mActivity;
    private EvaluationQuestionAnalysisChooseStudentAdapter mAdapter;
    /**
     * The empty initial list is replaced in the constructor by the caller's list itself, so the
     * caller's later changes to it before onCreate show up here.
     */
    private List<EvaluationMyQuestionListResp.DataBean.studentBean> mStudentList = new ArrayList<>();

    /**
     * Receives the zero-based position of the tapped row.
     */
    public interface chooseListener {
        void choose(int index);
    }

    private chooseListener listener;


    /**
     * The context builds the dialog with the PremissionDialog style; the activity is used only to
     * read the display width.
     */
    public EvaluationQuestionAnalysisStudentDialog(Context context, Activity activity, List<EvaluationMyQuestionListResp.DataBean.studentBean> studentlist) {
        super(context, R.style.PremissionDialog);
        this.mActivity = activity;
        this.mStudentList = studentlist;
    }

    public chooseListener getListener() {
        return listener;
    }

    public void setListener(chooseListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.evaluation_my_qustion_dialog);
        tv_title = findViewById(R.id.tv_title);
        rv_item = findViewById(R.id.rv_item);
        // The title shows the count, so 4 students give "评价我的(4)".
        tv_title.setText("评价我的(" + mStudentList.size() + ")");
        mAdapter = new EvaluationQuestionAnalysisChooseStudentAdapter(mStudentList);
        rv_item.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
        rv_item.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Without a listener the tap only closes the dialog.
                if (listener != null) {
                    listener.choose(position);
                }
                dismiss();
            }
        });
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        Display d = mActivity.getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        // On a display 1080 px wide, the dialog is 972 px wide.
        p.width = (int) (d.getWidth() * 0.9); // 宽度设置为屏幕的0.9
        dialogWindow.setAttributes(p);
    }
}
