// Stand-in for OkGo 3.x (com.lzy.okgo.request.GetRequest): an HTTP GET.
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.NoBodyRequest;

public class GetRequest<T> extends NoBodyRequest<T, GetRequest<T>> {
    private static final long serialVersionUID = 1L;

    public GetRequest(String url) {
        super(url);
    }

    @Override
    protected String method() {
        return "GET";
    }
}
