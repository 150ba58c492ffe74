/*
 * Asks the user to open the system settings page and grant permissions. The yes button opens this
 * app's details page in settings, closes the dialog and then calls setting on the optional
 * listener. The no button closes the dialog and then calls cancel when a listener is set. Text
 * from setContent is applied in onCreate, so it has to be set before the dialog is first shown.
 */
package com.norbetro.educationapp.View.Dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.norbetro.educationapp.R;

public class RequestPermissionDialog extends Dialog {
    private TextView tvNo;

    private String contentOne;
    private TextView tvContentOne;
    /**
     * Returns null until onCreate has found the view.
     */
    public TextView getTvNo() {
        return tvNo;
    }

    private TextView tvYes;

    private Activity mActivity;

    public RequestPermissionDialog(Context context, Activity activity) {
        super(context, R.style.PremissionDialog);
        this.mActivity = activity;
    }

    public void setContent(String contentOne) {
        this.contentOne = contentOne;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.requset_permission);

        tvYes = findViewById(R.id.tv_request_permission_yes);
        tvNo = findViewById(R.id.tv_request_permission_no);
        tvContentOne = findViewById(R.id.tv_request_permission_one);

        // With no content set, the text defined in the layout stays.
        if (null != contentOne) {
            tvContentOne.setText(contentOne);
        }

        tvYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getAppDetailSettingIntent(mActivity);
                dismiss();

                if(null != listener){
                    listener.setting();
                }
            }
        });

        tvNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if(null == listener){
                    dismiss();
                }else {
                    dismiss();
                    listener.cancel();
                }
            }
        });

    }

    /**
     * Builds the system app-details settings intent with a "package" URI for this app's package
     * name, and starts it from the activity given to the constructor.
     */
    public void getAppDetailSettingIntent(Context context)
    {

        Intent intent = new Intent();
        // This flag starts the settings page in a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        intent.setData(Uri.fromParts("package", mActivity.getPackageName(), null));
        mActivity.startActivity(intent);
    }

    /**
     * Optional; both buttons check for null before calling it.
     */
    OnButtonClickListener listener;

    public void setListener(OnButtonClickListener listener) {
        this.listener = listener;
    }

    public interface OnButtonClickListener{
        void setting();
        void cancel();
    }
}
