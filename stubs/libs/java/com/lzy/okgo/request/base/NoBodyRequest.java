// Stand-in for OkGo 3.x (com.lzy.okgo.request.base.NoBodyRequest): a request whose params go in the query string.
package com.lzy.okgo.request.base;

import com.lzy.okgo.callback.Callback;

import java.util.Map;

import okhttp3.HttpUrl;

public abstract class NoBodyRequest<T, R extends NoBodyRequest> extends Request<T, R> {
    private static final long serialVersionUID = 1L;

    protected NoBodyRequest(String url) {
        super(url);
    }

    protected abstract String method();

    @Override
    protected okhttp3.Request buildRequest(Callback<T> callback) {
        HttpUrl parsed = HttpUrl.parse(url);
        if (parsed == null) throw new IllegalArgumentException("bad url: " + url);
        HttpUrl.Builder b = parsed.newBuilder();
        for (Map.Entry<String, String> e : params.entrySet()) b.addQueryParameter(e.getKey(), e.getValue());
        return new okhttp3.Request.Builder().url(b.build()).method(method(), null).tag(tag).build();
    }
}
