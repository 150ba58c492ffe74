/*
 * Shows an animated image full screen through Fresco and dismisses on tap. The source string picks
 * the Uri: anything starting with "http" is parsed as a URL, and anything else is treated as a
 * local file path. Once Fresco reports the decoded size, the view is resized to keep the image's
 * aspect ratio within the screen bounds read from EducationApplication.
 */
package com.norbetro.educationapp.View.Dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.norbetro.educationapp.Application.EducationApplication;
import com.norbetro.educationapp.R;
import com.norbetro.educationapp.Utils.SizeUtils;

import java.io.File;

import javax.annotation.Nullable;

public class EducationGifDialog extends Dialog {

    private String gifPath;
    private Activity mActivity;


    public EducationGifDialog(Context context, Activity mActivity, String gifPath) {
        super(context, R.style.PremissionDialog);
        this.gifPath = gifPath;
        this.mActivity = mActivity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gif_layout);
        SimpleDraweeView sdv = findViewById(R.id.sdv_gif);

        Uri uri;

        // The prefix check also matches https; a string without it is wrapped in a File and goes
        // through Uri.fromFile.
        if (gifPath.startsWith("http")) {
            uri = Uri.parse(gifPath);
        } else {
            uri = Uri.fromFile(new File(gifPath));
        }

        // This LayoutParams object is captured here and changed in onFinalImageSet, then reapplied
        // so the view lays out again at the new size.
        final ViewGroup.LayoutParams layoutParams = sdv.getLayoutParams();
        // Passing the view's old controller lets Fresco reuse it, and auto-play starts the
        // animation as soon as the image is decoded.
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setUri(uri)
                .setOldController(sdv.getController())
                .setAutoPlayAnimations(true)
                .setControllerListener(new ControllerListener<ImageInfo>() {
                    @Override
                    public void onSubmit(String s, Object o) {

                    }

                    @Override
                    public void onFinalImageSet(String s, @Nullable ImageInfo imageInfo, @Nullable Animatable animatable) {
                        // A null ImageInfo leaves the size defined by the layout in place.
                        if (imageInfo == null) {
                            return;
                        }
                        int mImageHeight = imageInfo.getHeight();
                        int mImageWidth = imageInfo.getWidth();
                        // Tall image case: when the image is taller than a known screen height,
                        // its height is capped at screen height minus dp2px(100) and its width is
                        // scaled by the same ratio. For example, a 1920 screen, dp2px(100) = 300
                        // and an 800x2400 image give a height of 1620 and a width of 1620*800/2400
                        // = 540.
                        if (EducationApplication.getScreenHeight() > 0 && EducationApplication.getScreenHeight() < mImageHeight) {
                            layoutParams.height = EducationApplication.getScreenHeight() - SizeUtils.dp2px(100);
                            layoutParams.width = (int) ((float) (EducationApplication.getScreenHeight() - SizeUtils.dp2px(100)) * mImageWidth / mImageHeight);
                        } else {
                            // Otherwise the width is fixed first: dp2px(240) when the screen width
                            // is unknown (0), else the screen width minus dp2px(30). The height
                            // then follows from the aspect ratio; for example, 990 wide on an
                            // 800x600 image gives 742 high.
                            if (EducationApplication.getScreenWidth() == 0) {
                                layoutParams.width = SizeUtils.dp2px(240);
                            } else {
                                layoutParams.width = EducationApplication.getScreenWidth() - SizeUtils.dp2px(30);
                            }
                            layoutParams.height = (int) ((float) (layoutParams.width * mImageHeight) / mImageWidth);
                        }

                        sdv.setLayoutParams(layoutParams);
                    }

                    @Override
                    public void onIntermediateImageSet(String s, @Nullable ImageInfo imageInfo) {

                    }

                    @Override
                    public void onIntermediateImageFailed(String s, Throwable throwable) {

                    }

                    @Override
                    public void onFailure(String s, Throwable throwable) {

                    }

                    @Override
                    public void onRelease(String s) {

                    }
                })
                .build();
        sdv.setController(controller);
        sdv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        Window window = this.getWindow();
        window.setGravity(Gravity.CENTER);
        Display display = mActivity.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = window.getAttributes();
        // The window is stretched to the whole display, so the dialog covers it with the image
        // centered.
        lp.width = display.getWidth();
        lp.height = display.getHeight();
        window.setAttributes(lp);
    }
}
