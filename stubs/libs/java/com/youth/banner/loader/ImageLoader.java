// Stand-in for Banner 1.4.x (com.youth.banner.loader.ImageLoader): makes the ImageView of one banner
// page; the app fills it in displayImage.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {
    public abstract void displayImage(Context context, Object path, ImageView imageView);

    public ImageView createImageView(Context context) {
        ImageView view = new ImageView(context);
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return view;
    }
}
