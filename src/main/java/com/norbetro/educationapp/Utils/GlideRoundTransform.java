/*
 * Redraws the source image through a shader onto a same-sized pooled bitmap, clipped to a rounded
 * rectangle whose corner radius is fixed in pixels at construction. equals, hashCode and
 * updateDiskCacheKey all depend only on the class ID and that radius. Glide therefore treats two
 * instances with equal radii as the same transformation for memory and disk caching.
 */
package com.norbetro.educationapp.Utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide transformation that rounds the image's corners by a radius given in dp.
 */
public class GlideRoundTransform extends BitmapTransformation {

    private static final String ID = "com.norbetro.educationapp.Utils.GlideRoundTransform";
    private final float radius;

    public GlideRoundTransform(Context context, int dp) {
        // Uses the system display density, so a density of 3 and dp 8 give a 24 px radius.
        radius = Resources.getSystem().getDisplayMetrics().density * dp;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // The result keeps the source's own size, so a 300x200 input yields a 300x200 rounded
        // bitmap.
        Bitmap result = pool.get(toTransform.getWidth(), toTransform.getHeight(), Bitmap.Config.ARGB_8888);
        // The corners outside the rounded rect must stay transparent, so the pooled bitmap must
        // carry alpha.
        result.setHasAlpha(true);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        // The rect covers the source exactly, so the shader maps it pixel for pixel.
        new Canvas(result).drawRoundRect(new RectF(0f, 0f, toTransform.getWidth(), toTransform.getHeight()),
                radius, radius, paint);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlideRoundTransform && ((GlideRoundTransform) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() * 31 + Float.floatToIntBits(radius);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID.getBytes(Charset.forName("UTF-8")));
        // The radius is written as 4 big-endian float bytes, so different radii give different
        // disk-cache keys.
        messageDigest.update(ByteBuffer.allocate(4).putFloat(radius).array());
    }
}
