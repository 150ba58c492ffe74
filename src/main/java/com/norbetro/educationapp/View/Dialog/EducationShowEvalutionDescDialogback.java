/*
 * A full-screen Dialog that shows a title and, when a file id is present, the image found at
 * Configs.EVALUTION_DESC_IMAGE plus that id. The image is loaded with Glide from a URL or from a
 * local file, and tapping the photo dismisses the dialog.
 */
package com.norbetro.educationapp.View.Dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.norbetro.educationapp.Http.Configs;
import com.norbetro.educationapp.R;
import com.norbetro.educationapp.Utils.FileUtils;
import com.norbetro.educationapp.View.EducationPhotoView;

import java.io.File;

import uk.co.senab.photoview.PhotoViewAttacher;

public class EducationShowEvalutionDescDialogback extends Dialog {

    private Activity mActivity;
    private String fileId;
    private Bitmap mBitmap;
    private String title;
    private Context context;


    public EducationShowEvalutionDescDialogback(Context context, Activity mActivity, String title, String fileId, Bitmap mBitmap) {
        super(context, R.style.PremissionDialog);
        this.fileId = fileId;
        this.mActivity = mActivity;
        this.mBitmap = mBitmap;
        this.title = title;
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.show_evalution_desc_dialog);
        EducationPhotoView pv = findViewById(R.id.pv);
        TextView tvDesc = findViewById(R.id.tv_desc);
        tvDesc.setText(title);

        // An empty or null fileId hides the photo view, leaving only the title.
        if (TextUtils.isEmpty(fileId)) {
            pv.setVisibility(View.GONE);
        } else {
            // The path is the configured prefix followed by fileId.
            String path = Configs.EVALUTION_DESC_IMAGE + fileId;
            // The "http" prefix, which also covers https, selects a network load with a
            // placeholder; any other path is checked on disk first.
            if (path.startsWith("http")) {
                RequestOptions options = new RequestOptions().placeholder(R.drawable.iv_ppt_holder);
                Glide.with(context).load(path).apply(options).into(pv);
            } else {
                File file = new File(path);
                if (FileUtils.isFile(file)) {
                    Glide.with(context).load(new File(path)).into(pv);
                } else {
                    Toast.makeText(mActivity, "当前图片文件不存在，请确认", Toast.LENGTH_SHORT).show();
                    dismiss();
                }
            }
        }

        // A tap that lands on the displayed photo closes the dialog; PhotoViewAttacher reports it
        // through this callback.
        pv.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
            @Override
            public void onPhotoTap(View view, float x, float y) {
                dismiss();
            }
        });

        Window window = this.getWindow();
        window.setGravity(Gravity.CENTER);
        Display display = mActivity.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = window.getAttributes();
        // The window is sized to the full display, so the centered content fills the screen.
        lp.width = 1 * display.getWidth();
        lp.height = 1 * display.getHeight();
        window.setAttributes(lp);
    }
}
