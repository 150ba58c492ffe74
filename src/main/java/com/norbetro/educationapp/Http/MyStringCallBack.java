/*
 * Adapts OkGo's Callback to string bodies. convertResponse reads the body through one
 * StringConvert per callback and closes the okhttp response before returning the text. The other
 * lifecycle hooks do nothing, so subclasses supply only the remaining Callback methods.
 */
package com.norbetro.educationapp.Http;

import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.convert.StringConvert;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.base.Request;

import okhttp3.Response;

public abstract class MyStringCallBack implements Callback<String>{
    private StringConvert convert;

    public MyStringCallBack(){
        convert = new StringConvert();
    }
    @Override
    public void onStart(Request<String, ? extends Request> request) {

    }

    @Override
    public String convertResponse(Response response) throws Throwable {
        String s = convert.convertResponse(response);
        response.close();
        return s;
    }

    @Override
    public void onCacheSuccess(com.lzy.okgo.model.Response<String> response) {

    }

    @Override
    public void onFinish() {

    }

    @Override
    public void uploadProgress(Progress progress) {

    }

    @Override
    public void downloadProgress(Progress progress) {

    }
}
