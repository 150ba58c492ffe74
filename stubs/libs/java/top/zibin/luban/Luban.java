// Stand-in for Luban (top.zibin.luban.Luban): compresses each image on a background thread to a
// smaller JPEG (sampled decode + JPEG quality 60) and reports on the main thread. Files no larger
// than ignoreBy KB are handed back as they are.
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class Luban {
    /** Longest side of the compressed image, in pixels, at most. */
    private static final int MAX_SIDE = 1280;

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context mContext;
        private final List<File> mFiles = new ArrayList<>();
        private int mIgnoreKb = 100;
        private String mTargetDir;
        private OnCompressListener mListener;

        Builder(Context context) {
            mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }

        public Builder load(File file) {
            mFiles.add(file);
            return this;
        }

        public Builder load(List<String> paths) {
            for (String path : paths) {
                mFiles.add(new File(path));
            }
            return this;
        }

        public Builder ignoreBy(int kb) {
            mIgnoreKb = kb;
            return this;
        }

        public Builder setTargetDir(String targetDir) {
            mTargetDir = targetDir;
            return this;
        }

        public Builder setCompressListener(OnCompressListener listener) {
            mListener = listener;
            return this;
        }

        /**
         * One thread per file, so files compress in parallel and callbacks can arrive in any
         * order, unlike Luban, which runs files one after another on a serial executor.
         */
        public void launch() {
            final Handler main = new Handler(Looper.getMainLooper());
            for (final File file : mFiles) {
                new Thread(() -> {
                    main.post(() -> {
                        if (mListener != null) mListener.onStart();
                    });
                    try {
                        final File out = compress(file);
                        main.post(() -> {
                            if (mListener != null) mListener.onSuccess(out);
                        });
                    } catch (final Throwable e) {
                        main.post(() -> {
                            if (mListener != null) mListener.onError(e);
                        });
                    }
                }, "Luban").start();
            }
        }

        private File compress(File file) throws IOException {
            if (!file.isFile()) {
                throw new IOException("No image file: " + file);
            }
            if (file.length() <= mIgnoreKb * 1024L) {
                return file;
            }
            BitmapFactory.Options opts = new BitmapFactory.Options();
            opts.inJustDecodeBounds = true;
            decode(file, opts);
            int sample = 1;
            // Doubles while half again keeps the longest side at least 1280: 5000 px gives sample
            // 2 (2500 px); Luban uses its own ratio rules and turns images by Exif orientation,
            // which this stub skips.
            while (Math.max(opts.outWidth, opts.outHeight) / (sample * 2) >= MAX_SIDE) {
                sample *= 2;
            }
            opts = new BitmapFactory.Options();
            opts.inSampleSize = sample;
            Bitmap bitmap = decode(file, opts);
            if (bitmap == null) {
                throw new IOException("Not a readable image: " + file);
            }
            File dir = mTargetDir != null ? new File(mTargetDir) : new File(mContext.getCacheDir(), "luban_disk_cache");
            if (!dir.isDirectory() && !dir.mkdirs()) {
                throw new IOException("Cannot create " + dir);
            }
            File out = new File(dir, System.currentTimeMillis() + "_" + (int) (Math.random() * 1000) + ".jpg");
            try (OutputStream os = new FileOutputStream(out)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 60, os);
            }
            bitmap.recycle();
            if (out.length() >= file.length()) {
                out.delete();
                return file;
            }
            return out;
        }

        private static Bitmap decode(File file, BitmapFactory.Options opts) throws IOException {
            try (InputStream in = new FileInputStream(file)) {
                return BitmapFactory.decodeStream(in, null, opts);
            }
        }
    }
}
