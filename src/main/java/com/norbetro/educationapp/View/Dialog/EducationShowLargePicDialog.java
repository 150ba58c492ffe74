/*
 * A full-screen Dialog that shows one image and dismisses when the photo is tapped. The image
 * comes from the path when one is given, as a URL or a local file, and from the passed Bitmap
 * otherwise; every source is loaded through Glide.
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
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.norbetro.educationapp.R;
import com.norbetro.educationapp.Utils.FileUtils;
import com.norbetro.educationapp.View.EducationPhotoView;

import java.io.File;

public class EducationShowLargePicDialog extends Dialog {

    private Activity mActivity;
    private String imagePath;
    private Bitmap mBitmap;
    private Context context;

    public EducationShowLargePicDialog(Context context, Activity mActivity, String path, Bitmap bitmap) {
        super(context, R.style.PremissionDialog);
        this.imagePath = path;
        this.mActivity = mActivity;
        this.mBitmap = bitmap;
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.show_large_pic_dialog);
        EducationPhotoView pv = findViewById(R.id.pv);

        // Source order: an empty or null path falls back to the Bitmap, a path starting with
        // "http" loads from the network with a placeholder, and any other path must name an
        // existing file.
        if (TextUtils.isEmpty(imagePath)) {
            Glide.with(context).load(mBitmap).into(pv);
        } else if (imagePath.startsWith("http")) {
            RequestOptions options = new RequestOptions().placeholder(R.drawable.iv_ppt_holder);
            Glide.with(context).load(imagePath).apply(options).into(pv);
        } else {
            File file = new File(imagePath);
            if (FileUtils.isFile(file)) {
                Glide.with(context).load(new File(imagePath)).into(pv);
            } else {
                Toast.makeText(mActivity, "当前图片文件不存在，请确认", Toast.LENGTH_SHORT).show();
                dismiss();
            }
        }

        pv.setOnPhotoTapListener((view, f, f1) -> dismiss());

        Window window = this.getWindow();
        window.setGravity(Gravity.CENTER);
        Display display = mActivity.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Width and height are set to the full display size, as in the other image dialogs.
        lp.width = 1 * display.getWidth();
        lp.height = 1 * display.getHeight();
        window.setAttributes(lp);
    }
}
