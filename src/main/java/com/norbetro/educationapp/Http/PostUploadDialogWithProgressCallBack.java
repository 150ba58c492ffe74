/*
 * Shows a centered upload dialog around an OkGo upload that touch and the back key cannot cancel.
 * The constructor inflates and configures it, onStart shows it, uploadProgress rewrites its text
 * with the percent sent, and onFinish dismisses it. onSuccess and onError do nothing here.
 */
package com.norbetro.educationapp.Http;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.norbetro.educationapp.R;
import com.norbetro.educationapp.Utils.PrintUtils;

import java.text.NumberFormat;

public class PostUploadDialogWithProgressCallBack extends MyStringCallBack{

    private NumberFormat numberFormat;
    private Activity mActivity;//上下文
    private Dialog dialog;//弹窗
    private View view;
    //上传进度文字控件
    private TextView tv_progress;

    public PostUploadDialogWithProgressCallBack(Activity activity) {
        mActivity = activity;
        // A percent format with two decimals turns a fraction of 0.5 into 50.00%, with the exact
        // symbols depending on the default locale.
        numberFormat = NumberFormat.getPercentInstance();
        numberFormat.setMinimumFractionDigits(2);
        dialog = new Dialog(mActivity, R.style.ActionSheetDialogStyle);
        view = View.inflate(mActivity, R.layout.dialog_upload_progress, null);
        tv_progress = view.findViewById(R.id.tv_progress);
        //将布局设置给Dialog
        dialog.setContentView(view);
        //获取Dialog所在的窗体
        Window window = dialog.getWindow();
        //设置dialog点击空白不可取消
        dialog.setCanceledOnTouchOutside(false);
        //设置返回键不可点击
        dialog.setCancelable(false);
        //设置Dialog在窗体中间弹出
        window.setGravity(Gravity.CENTER);
    }

    @Override
    public void onSuccess(Response<String> response) {

    }

    @Override
    public void onError(Response<String> response) {

    }

    @Override
    public void onStart(Request<String, ? extends Request> request) {
        // The dialog is shown only while the activity is not finishing, since showing a dialog on
        // a finishing activity can fail; the isShowing check avoids a second show.
        if (!mActivity.isFinishing()) {
            if (dialog != null && !dialog.isShowing()) {
                dialog.show();
            }
        }
    }

    @Override
    public void onFinish() {
        // Dismissing only while the activity is not destroyed avoids touching a window that is
        // gone.
        if (dialog != null && dialog.isShowing() && !mActivity.isDestroyed()) {
            dialog.dismiss();
        }
    }

    @Override
    public void uploadProgress(Progress progress) {//上传进度回调．
        PrintUtils.E(numberFormat.format(progress.fraction));
        tv_progress.setText("提交中..." + numberFormat.format(progress.fraction)+"\n请勿退出");
    }
}
