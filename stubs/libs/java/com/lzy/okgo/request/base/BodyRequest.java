// Stand-in for OkGo 3.x (com.lzy.okgo.request.base.BodyRequest): a request with a form or multipart
// body (files make it multipart), reporting upload progress to the callback on the main thread.
package com.lzy.okgo.request.base;

import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Progress;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

@SuppressWarnings("unchecked")
public abstract class BodyRequest<T, R extends BodyRequest> extends Request<T, R> {
    private static final long serialVersionUID = 1L;

    private boolean multipart;
    private final List<Object[]> files = new ArrayList<>();

    protected BodyRequest(String url) {
        super(url);
    }

    protected abstract String method();

    public R isMultipart(boolean isMultipart) {
        multipart = isMultipart;
        return (R) this;
    }

    public R params(String key, File file, String fileName) {
        files.add(new Object[]{key, file, fileName});
        return (R) this;
    }

    @Override
    protected okhttp3.Request buildRequest(Callback<T> callback) {
        RequestBody body;
        if (multipart || !files.isEmpty()) {
            MultipartBody.Builder b = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, String> e : params.entrySet()) b.addFormDataPart(e.getKey(), e.getValue());
            for (Object[] f : files) {
                String name = (String) f[2];
                String type = URLConnection.guessContentTypeFromName(name);
                MediaType mt = MediaType.parse(type == null ? "application/octet-stream" : type);
                b.addFormDataPart((String) f[0], name, RequestBody.create(mt, (File) f[1]));
            }
            // Only multipart bodies are wrapped for progress here, so a form-encoded POST reports
            // no upload progress, unlike OkGo, which wraps every request body in its progress
            // body.
            body = new ProgressBody(b.build(), callback);
        } else {
            FormBody.Builder b = new FormBody.Builder();
            for (Map.Entry<String, String> e : params.entrySet()) b.add(e.getKey(), e.getValue());
            body = b.build();
        }
        return new okhttp3.Request.Builder().url(url).method(method(), body).tag(tag).build();
    }

    /** Counts the bytes written and posts a Progress at each whole percent. */
    private static final class ProgressBody extends RequestBody {
        private final RequestBody delegate;
        private final Callback<?> callback;

        ProgressBody(RequestBody delegate, Callback<?> callback) {
            this.delegate = delegate;
            this.callback = callback;
        }

        @Override
        public MediaType contentType() {
            return delegate.contentType();
        }

        @Override
        public long contentLength() throws IOException {
            return delegate.contentLength();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            final long total = contentLength();
            final long start = System.currentTimeMillis();
            BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
                long written;
                int lastPercent = -1;

                @Override
                public void write(Buffer source, long byteCount) throws IOException {
                    super.write(source, byteCount);
                    written += byteCount;
                    int percent = total > 0 ? (int) (written * 100 / total) : 0;
                    // A Progress goes out on each change of whole percent, so there are at most
                    // 101 posts; OkGo instead throttles by time, about every 300 ms, plus the
                    // final one.
                    if (percent == lastPercent) return;
                    lastPercent = percent;
                    final Progress p = new Progress();
                    p.currentSize = written;
                    p.totalSize = total;
                    p.fraction = total > 0 ? (float) written / total : 0f;
                    p.speed = written * 1000 / Math.max(1, System.currentTimeMillis() - start);
                    post(new Runnable() {
                        @Override
                        public void run() {
                            callback.uploadProgress(p);
                        }
                    });
                }
            });
            delegate.writeTo(counting);
            counting.flush();
        }
    }
}
