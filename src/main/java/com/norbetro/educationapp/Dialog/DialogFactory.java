/*
 * Builds MaterialDialog popups: a plain message box whose confirm button runs a caller's callback,
 * and a consent dialog for user authorisation. The consent dialog stores the user's choice in the
 * shared user info held by EducationApplication and can open the agreement or privacy pages. It
 * runs the application's library setup only when the agree button is pressed with the checkbox
 * ticked.
 */
package com.norbetro.educationapp.Dialog;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.ActivityUtils;
import com.tencent.bugly.crashreport.CrashReport;
import com.uuzuche.lib_zxing.activity.ZXingLibrary;
import com.norbetro.educationapp.Application.EducationApplication;
import com.norbetro.educationapp.R;
import com.norbetro.educationapp.Ui.account.SecretWebActivity;
import com.norbetro.educationapp.Ui.account.WebActivity;

public class DialogFactory {
    /**
     * Scans the string-array resource in order and returns the index of the first element equal to
     * s. TextUtils.equals lets a null s match a null element. With no match the result stays 0,
     * the same as a hit on the first element: for {"a","b","c"}, "b" gives 1, while "a" and "z"
     * both give 0.
     */
    private static int getIdInArray(String s, int id) {  // 获取字符串在数组资源中的位置
        String[] strArray = EducationApplication.getInstance().getResources().getStringArray(id);

        int position = 0;

        for (int i = 0; i < strArray.length; ++i) {
            if (TextUtils.equals(strArray[i], s)) {
                position = i;
                break;
            }
        }

        return position;
    }





    /**
     * The notice ignores taps outside it, so the user has to press the confirm button, which hands
     * the dialog to callback.
     */
    public static void showMsgDialog(Context context, String msg, MaterialDialog.SingleButtonCallback callback) {
        new MaterialDialog
                .Builder(context)
                .canceledOnTouchOutside(false)
                .title("提示")
                .content(msg)
                .positiveText("确定")
                .onPositive(callback)
                .show();
    }






    public static void showUserAuthDialog(Context contexts) {
        Context context = contexts;
        MaterialDialog mMaterialDialog = new MaterialDialog.Builder(context)
                .customView(R.layout.dialog_home_user_auth, false)
                .backgroundColor(Color.parseColor("#00000001"))
                .show();
        mMaterialDialog.setCanceledOnTouchOutside(false);
        View customView = mMaterialDialog.getCustomView();
        CheckBox ck_video_select_all = customView.findViewById(R.id.ck_video_select_all);
        if (customView == null) {
            return;
        }





        customView.findViewById(R.id.btn_gotocancel).setOnClickListener(view -> {
            // Declining stores 1; the agree branch below stores 2.
            EducationApplication.getUserInfo().setUSER_AUTH(1);
            mMaterialDialog.dismiss();

        });

        customView.findViewById(R.id.tv_to_web_agreement).setOnClickListener(view -> {
            Intent intent=new Intent();
            intent.setClass(context, WebActivity.class);
            ActivityUtils.startActivity(intent);

        });






        customView.findViewById(R.id.tv_to_web_pricy).setOnClickListener(view -> {
            Intent intent=new Intent();
            intent.setClass(context, SecretWebActivity.class);
            ActivityUtils.startActivity(intent);

        });




        customView.findViewById(R.id.btn_gotoagree).setOnClickListener(view -> {
            if (ck_video_select_all.isChecked()){
                // The setup calls below run only on this branch, after USER_AUTH becomes 2.
                // Dismiss comes last, so the dialog stays open if any setup call throws.
                EducationApplication.getUserInfo().setUSER_AUTH(2);
                EducationApplication.getInstance().initRealm();
                ZXingLibrary.initDisplayOpinion(EducationApplication.getInstance());
                CrashReport.initCrashReport(context, "YOUR_BUGLY_APP_ID", false);
                EducationApplication.getInstance().initUmeng();
                EducationApplication.getInstance().initOkGo();
                EducationApplication.getInstance().getAndroiodScreenProperty();
                mMaterialDialog.dismiss();
            }else {
                Toast.makeText(EducationApplication.getInstance().getApplicationContext(), "请勾选并仔细阅读隐私政策！", Toast.LENGTH_SHORT).show();

            }


        });


    }

}
