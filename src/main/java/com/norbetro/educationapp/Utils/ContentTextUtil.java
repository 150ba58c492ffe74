/*
 * Turns question and analysis HTML into styled text. For each img tag, Html.fromHtml asks an image
 * getter, which returns an empty placeholder at once and fills it when Glide has loaded the
 * bitmap. After parsing, each image span gets a clickable span over the same range that reports
 * all image URLs and the tapped index to contextImageClickListener. resolve makes relative image
 * sources absolute for both the loads and the click map.
 */
package com.norbetro.educationapp.Utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.norbetro.educationapp.Http.Configs;

import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Renders the HTML of questions and analyses into a TextView: images load inline and a tap on
 * one hands all the text's image URLs (by position) to the listener. Also highlights numbers.
 */
public class ContentTextUtil {

    /**
     * Read at tap time, so it may be set after changeText.
     */
    private contextImageClickListener mListener;

    public void setmListener(contextImageClickListener listener) {
        this.mListener = listener;
    }

    /**
     * Shows html in textView. Relative image paths are resolved against the server of the
     * content's kind: "course" content comes from Configs.HJ_URL, any other ("test", "") from
     * Configs.SERVER_URL. Pair with a clickable movement method for the image taps.
     */
    public void changeText(final TextView textView, String html, final Activity activity, String kind) {
        final String base = "course".equals(kind) ? Configs.HJ_URL : Configs.SERVER_URL;
        Html.ImageGetter getter = new Html.ImageGetter() {
            @Override
            public Drawable getDrawable(String source) {
                final LevelListDrawable drawable = new LevelListDrawable();
                // A 1 by 1 placeholder with no drawable at level 0, so the text lays out before
                // the image arrives.
                drawable.setBounds(0, 0, 1, 1);
                // Glide cannot start a load for a destroyed activity, so in that case the
                // placeholder just stays empty.
                if (activity == null || activity.isFinishing() || activity.isDestroyed()) return drawable;
                Glide.with(activity).asBitmap().load(resolve(base, source)).into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                        BitmapDrawable image = new BitmapDrawable(activity.getResources(), bitmap);
                        // Width inside the padding; it is 0 or less when the view has not been
                        // laid out yet, and then the bitmap keeps its own size.
                        int maxWidth = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
                        int width = bitmap.getWidth();
                        int height = bitmap.getHeight();
                        if (maxWidth > 0 && width > maxWidth) {
                            // Scales down while keeping the aspect ratio, e.g. a 1200x800 bitmap
                            // in 600 px becomes 600x400; narrower images are never enlarged.
                            height = height * maxWidth / width;
                            width = maxWidth;
                        }
                        drawable.addLevel(1, 1, image);
                        drawable.setBounds(0, 0, width, height);
                        drawable.setLevel(1);
                        // The same drawable object sits in the ImageSpan, so setting the text
                        // again makes the view measure the new bounds.
                        textView.setText(textView.getText());
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }
                });
                return drawable;
            }
        };
        Spanned spanned = Html.fromHtml(html == null ? "" : html, getter, null);
        SpannableStringBuilder text = new SpannableStringBuilder(spanned);
        ImageSpan[] images = text.getSpans(0, text.length(), ImageSpan.class);
        final HashMap<Integer, String> urls = new HashMap<>();
        // Index i follows the order that getSpans returns, and the click handler below uses the
        // same index.
        for (int i = 0; i < images.length; i++) {
            urls.put(i, resolve(base, images[i].getSource()));
        }
        for (int i = 0; i < images.length; i++) {
            final int position = i;
            text.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    if (mListener != null) mListener.ImageClick(urls, position);
                }
            }, text.getSpanStart(images[i]), text.getSpanEnd(images[i]), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(text);
    }

    /**
     * Shows text with every number in it in red.
     */
    public void getChangeReplyRed(TextView textView, String text) {
        SpannableStringBuilder sb = new SpannableStringBuilder(text == null ? "" : text);
        // Matches whole numbers and decimals, e.g. in "85.5 of 100" both "85.5" and "100" turn
        // red; in "3." only "3" is coloured.
        Matcher m = Pattern.compile("\\d+(\\.\\d+)?").matcher(sb);
        while (m.find()) {
            sb.setSpan(new ForegroundColorSpan(Color.RED), m.start(), m.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(sb);
    }

    private static String resolve(String base, String source) {
        // Null sources and absolute http or https sources pass through unchanged; otherwise one
        // leading slash is dropped, e.g. "/img/a.png" becomes base + "img/a.png".
        if (source == null || source.startsWith("http://") || source.startsWith("https://")) return source;
        return base + (source.startsWith("/") ? source.substring(1) : source);
    }

    public interface contextImageClickListener {
        /**
         * @param map      image URLs of the text by position
         * @param position the tapped image's position
         */
        void ImageClick(java.util.Map<Integer, String> map, int position);
    }
}
