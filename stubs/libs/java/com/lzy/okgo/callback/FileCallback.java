// Stand-in for OkGo 3.x (com.lzy.okgo.callback.FileCallback): streams the response body to
// destFileDir/destFileName, reporting download progress on the main thread.
package com.lzy.okgo.callback;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Progress;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;

public abstract class FileCallback extends AbsCallback<File> {
    private final String destFileDir;
    private final String destFileName;

    public FileCallback(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    @Override
    public File convertResponse(okhttp3.Response response) throws Throwable {
        ResponseBody body = response.body();
        if (body == null) throw new IOException("empty body");
        File dir = new File(destFileDir);
        if (!dir.exists() && !dir.mkdirs()) throw new IOException("cannot create " + dir);
        File file = new File(dir, destFileName);
        final Progress progress = new Progress();
        progress.totalSize = body.contentLength();
        long start = System.currentTimeMillis();
        byte[] buf = new byte[8192];
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
            int n;
            int lastPercent = -1;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
                progress.currentSize += n;
                int percent = progress.totalSize > 0 ? (int) (progress.currentSize * 100 / progress.totalSize) : -1;
                if (percent < 0 || percent != lastPercent) post(progress, start);
                lastPercent = percent;
            }
        } finally {
            response.close();
        }
        if (progress.totalSize <= 0) {
            progress.totalSize = progress.currentSize;
            post(progress, start);
        }
        return file;
    }

    private void post(Progress progress, long start) {
        final Progress p = new Progress();
        p.currentSize = progress.currentSize;
        p.totalSize = progress.totalSize;
        p.fraction = p.totalSize > 0 ? (float) p.currentSize / p.totalSize : 0f;
        long ms = Math.max(1, System.currentTimeMillis() - start);
        p.speed = p.currentSize * 1000 / ms;
        OkGo.getInstance().getDelivery().post(new Runnable() {
            @Override
            public void run() {
                downloadProgress(p);
            }
        });
    }
}
