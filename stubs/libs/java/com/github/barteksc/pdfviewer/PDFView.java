// Stand-in for AndroidPdfViewer (com.github.barteksc.pdfviewer.PDFView): opens a PDF file, counts
// its pages from the file's page objects, keeps the current page (jumpTo, or a fling to the
// next/previous page) and reports the load, page changes and errors to the listeners. It draws no
// page.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PDFView extends RelativeLayout {
    /** A page object: "/Type /Page", not "/Type /Pages". */
    private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page(?![A-Za-z])");
    private static final Pattern COUNT = Pattern.compile("/Count\\s+(\\d+)");

    private int mPageCount;
    private int mCurrentPage;
    private boolean mSwipeHorizontal;
    private OnPageChangeListener mOnPageChange;
    private final GestureDetector mGestures;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mGestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float vx, float vy) {
                float v = mSwipeHorizontal ? vx : vy;
                if (Math.abs(v) < Math.abs(mSwipeHorizontal ? vy : vx)) {
                    return false;
                }
                jumpTo(v < 0 ? mCurrentPage + 1 : mCurrentPage - 1);
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return mPageCount > 0 && mGestures.onTouchEvent(event);
    }

    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    public int getPageCount() {
        return mPageCount;
    }

    public int getCurrentPage() {
        return mCurrentPage;
    }

    /** Moves to the page (kept within the document) and reports it. Ignored before a load. */
    public void jumpTo(int page) {
        if (mPageCount <= 0) {
            return;
        }
        mCurrentPage = Math.max(0, Math.min(page, mPageCount - 1));
        if (mOnPageChange != null) {
            mOnPageChange.onPageChanged(mCurrentPage, mPageCount);
        }
    }

    static int countPages(File file) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (InputStream in = new FileInputStream(file)) {
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                bytes.write(buf, 0, n);
            }
        }
        String text = new String(bytes.toByteArray(), StandardCharsets.ISO_8859_1);
        if (!text.startsWith("%PDF-")) {
            throw new IOException("Not a PDF file: " + file.getName());
        }
        int pages = 0;
        Matcher m = PAGE.matcher(text);
        while (m.find()) {
            pages++;
        }
        if (pages == 0) {
            // Page objects kept in compressed streams: take the page tree's largest /Count.
            Matcher c = COUNT.matcher(text);
            while (c.find()) {
                pages = Math.max(pages, Integer.parseInt(c.group(1)));
            }
        }
        if (pages == 0) {
            throw new IOException("No pages found in " + file.getName());
        }
        return pages;
    }

    public class Configurator {
        private final File mFile;
        private int mDefaultPage;
        private boolean mHorizontal;
        private OnPageChangeListener mPageChange;
        private OnErrorListener mError;
        private OnLoadCompleteListener mLoad;

        Configurator(File file) {
            mFile = file;
        }

        public Configurator defaultPage(int page) {
            mDefaultPage = page;
            return this;
        }

        public Configurator swipeHorizontal(boolean horizontal) {
            mHorizontal = horizontal;
            return this;
        }

        public Configurator onPageChange(OnPageChangeListener listener) {
            mPageChange = listener;
            return this;
        }

        public Configurator onLoad(OnLoadCompleteListener listener) {
            mLoad = listener;
            return this;
        }

        public Configurator onError(OnErrorListener listener) {
            mError = listener;
            return this;
        }

        /**
         * Opens the file, reports its page count and shows the default page; a file that cannot be
         * read goes to onError.
         */
        public void load() {
            mPageCount = 0;
            mCurrentPage = 0;
            mSwipeHorizontal = mHorizontal;
            mOnPageChange = mPageChange;
            int count;
            try {
                count = countPages(mFile);
            } catch (IOException | RuntimeException e) {
                if (mError != null) {
                    mError.onError(e);
                }
                return;
            }
            mPageCount = count;
            if (mLoad != null) {
                mLoad.loadComplete(count);
            }
            jumpTo(mDefaultPage);
        }
    }
}
