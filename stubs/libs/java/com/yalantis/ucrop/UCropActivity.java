// Stand-in for uCrop (com.yalantis.ucrop.UCropActivity): a small crop screen. It shows the source
// image; "Crop" cuts the largest centred area of the asked aspect ratio, scales it to fit the
// maximum size, writes it as JPEG to the output Uri and returns RESULT_OK with that Uri.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Unlike the library's crop screen, the crop area cannot be moved, zoomed or rotated: it is always
 * the largest centred area of the asked ratio. The hide-bottom-controls option is never read,
 * since this screen has no such controls.
 */
public class UCropActivity extends Activity {
    /** Result code when the image could not be read or written. */
    private static final int RESULT_ERROR = 96;

    private Bitmap mSource;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent in = getIntent();
        int barColor = in.getIntExtra(UCrop.EXTRA_TOOLBAR_COLOR, Color.DKGRAY);
        if (Build.VERSION.SDK_INT >= 21) {
            getWindow().setStatusBarColor(in.getIntExtra(UCrop.EXTRA_STATUS_BAR_COLOR, barColor));
        }
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText("Crop");
        title.setTextColor(Color.WHITE);
        title.setBackgroundColor(barColor);
        title.setGravity(Gravity.CENTER);
        title.setPadding(0, 24, 0, 24);
        root.addView(title, new LinearLayout.LayoutParams(-1, -2));
        ImageView image = new ImageView(this);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        root.addView(image, new LinearLayout.LayoutParams(-1, 0, 1f));
        LinearLayout buttons = new LinearLayout(this);
        Button cancel = new Button(this);
        cancel.setText("Cancel");
        cancel.setOnClickListener(v -> {
            setResult(RESULT_CANCELED);
            finish();
        });
        Button crop = new Button(this);
        crop.setText("Crop");
        crop.setOnClickListener(v -> crop());
        buttons.addView(cancel, new LinearLayout.LayoutParams(0, -2, 1f));
        buttons.addView(crop, new LinearLayout.LayoutParams(0, -2, 1f));
        root.addView(buttons, new LinearLayout.LayoutParams(-1, -2));
        setContentView(root);

        mSource = decode((Uri) in.getParcelableExtra(UCrop.EXTRA_INPUT_URI), 2048);
        if (mSource == null) {
            setResult(RESULT_ERROR);
            finish();
            return;
        }
        image.setImageBitmap(mSource);
    }

    private Bitmap decode(Uri uri, int maxSide) {
        if (uri == null) {
            return null;
        }
        try {
            BitmapFactory.Options opts = new BitmapFactory.Options();
            opts.inJustDecodeBounds = true;
            try (InputStream is = getContentResolver().openInputStream(uri)) {
                BitmapFactory.decodeStream(is, null, opts);
            }
            int sample = 1;
            while (Math.max(opts.outWidth, opts.outHeight) / sample > maxSide) {
                sample *= 2;
            }
            opts = new BitmapFactory.Options();
            opts.inSampleSize = sample;
            try (InputStream is = getContentResolver().openInputStream(uri)) {
                return BitmapFactory.decodeStream(is, null, opts);
            }
        } catch (Exception e) {
            return null;
        }
    }

    private void crop() {
        Intent in = getIntent();
        int w = mSource.getWidth();
        int h = mSource.getHeight();
        float ratioX = in.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_X, 0);
        float ratioY = in.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_Y, 0);
        int cropW = w;
        int cropH = h;
        if (ratioX > 0 && ratioY > 0) {
            if (w * ratioY > h * ratioX) {
                cropW = Math.max(1, Math.round(h * ratioX / ratioY));
            } else {
                cropH = Math.max(1, Math.round(w * ratioY / ratioX));
            }
        }
        int maxW = in.getIntExtra(UCrop.EXTRA_MAX_SIZE_X, 0);
        int maxH = in.getIntExtra(UCrop.EXTRA_MAX_SIZE_Y, 0);
        float scale = 1f;
        if (maxW > 0 && maxH > 0) {
            scale = Math.min(1f, Math.min((float) maxW / cropW, (float) maxH / cropH));
        }
        Uri output = in.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        try {
            Bitmap cropped = Bitmap.createBitmap(mSource, (w - cropW) / 2, (h - cropH) / 2, cropW, cropH);
            Bitmap result = Bitmap.createScaledBitmap(cropped, Math.max(1, Math.round(cropW * scale)),
                    Math.max(1, Math.round(cropH * scale)), true);
            try (OutputStream os = "file".equals(output.getScheme())
                    ? new FileOutputStream(output.getPath()) : getContentResolver().openOutputStream(output)) {
                result.compress(Bitmap.CompressFormat.JPEG, 90, os);
            }
            // Only the output Uri is returned here, while the library also puts the crop's aspect
            // ratio, image size and offsets in the result.
            setResult(RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, output));
        } catch (Exception e) {
            setResult(RESULT_ERROR, new Intent().putExtra("com.yalantis.ucrop.Error", e));
        }
        finish();
    }
}
