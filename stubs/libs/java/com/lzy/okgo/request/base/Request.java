// Stand-in for OkGo 3.x (com.lzy.okgo.request.base.Request): url, tag and params of one request,
// sent asynchronously through OkGo's OkHttpClient with the callbacks delivered on the main thread.
package com.lzy.okgo.request.base;

import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;

@SuppressWarnings("unchecked")
public abstract class Request<T, R extends Request> implements Serializable {
    private static final long serialVersionUID = 1L;

    protected final String url;
    protected transient Object tag;
    protected final LinkedHashMap<String, String> params = new LinkedHashMap<>();

    protected Request(String url) {
        this.url = url;
    }

    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    /**
     * isReplace is ignored here, so a repeated key always overwrites its earlier value, whereas
     * OkGo with isReplace false keeps both values.
     */
    public R params(Map<String, String> params, boolean... isReplace) {
        if (params != null) this.params.putAll(params);
        return (R) this;
    }

    /** Builds the okhttp request (url, method, body); the callback receives upload progress. */
    protected abstract okhttp3.Request buildRequest(Callback<T> callback);

    public void execute(final Callback<T> callback) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            callback.onStart(this);
        } else {
            post(new Runnable() {
                @Override
                public void run() {
                    callback.onStart(Request.this);
                }
            });
        }
        final Call call;
        try {
            call = OkGo.getInstance().getOkHttpClient().newCall(buildRequest(callback));
        } catch (final RuntimeException e) {
            finish(callback, new Response<T>(null, e, null), false);
            return;
        }
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                // a call cancelled through cancelTag reports nothing
                if (!c.isCanceled()) finish(callback, new Response<T>(null, e, call), false);
            }

            @Override
            public void onResponse(Call c, okhttp3.Response response) {
                int code = response.code();
                if (code == 404 || code >= 500) {
                    response.close();
                    finish(callback, new Response<T>(null, new IOException("HTTP " + code + " " + response.message()), call), false);
                    return;
                }
                try {
                    T body = callback.convertResponse(response);
                    finish(callback, new Response<T>(body, null, call), true);
                } catch (Throwable t) {
                    response.close();
                    finish(callback, new Response<T>(null, t, call), false);
                }
            }
        });
    }

    private void finish(final Callback<T> callback, final Response<T> response, final boolean success) {
        post(new Runnable() {
            @Override
            public void run() {
                if (success) callback.onSuccess(response);
                else callback.onError(response);
                callback.onFinish();
            }
        });
    }

    protected static void post(Runnable r) {
        OkGo.getInstance().getDelivery().post(r);
    }
}
