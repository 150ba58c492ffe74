/*
 * Wraps OkGo HTTP calls (a GET, a form POST, three multipart upload variants and a file download)
 * behind one callback interface, EducationResp, so callers get either a response string or a
 * Throwable. Each request method builds an OkGo request and attaches the caller's tag. It then
 * executes the request with an anonymous callback that dumps the raw call's method, URL and
 * headers into the shared static fields call and sb, logs them when Configs.DEBUG is set, and
 * forwards the result to EducationResp. Failures on the GET and upload paths are also sent to
 * UMService.reportError. Downloads additionally post progress messages to a caller-supplied
 * Handler.
 */
package com.norbetro.educationapp.Presenter;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.base.Request;
import com.norbetro.educationapp.Application.EducationApplication;
import com.norbetro.educationapp.Http.Configs;
import com.norbetro.educationapp.Http.MyStringCallBack;
import com.norbetro.educationapp.Http.PostUploadDialogWithProgressCallBack;
import com.norbetro.educationapp.Model.data.ExamFileBean;
import com.norbetro.educationapp.UMService;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.Call;
import okhttp3.Headers;

/**
 * Presenter base that has no instance state; every method works on its arguments plus the two
 * static fields below.
 */
public class BasePresenter {
    /**
     * Message.what used for every download message sent to the Handler in requestDownLoadSingle,
     * so a Handler shared with other senders can filter on it; arg1 then tells the stage.
     */
    public static final int DOWN_WHAT = 345;
    /**
     * Static, so one slot is shared by every presenter instance and every in-flight callback; each
     * callback reassigns it from response.getRawCall() before reading it.
     */
    private static Call call;
    /**
     * Static scratch buffer for the header dump; each callback replaces it with a new
     * StringBuilder before appending, so text never carries over from an earlier response.
     */
    private static StringBuilder sb;

    /**
     * Result contract for the string-returning requests: onResp gets the body (or, for downloads,
     * the saved file path), onError gets the exception taken from the failed response, which may
     * be null.
     */
    public interface EducationResp {
        void onResp(String resp);

        void onError(Throwable ex);
    }

    /**
     * Sends a GET to url and delivers the body string to callback.onResp; on failure it reports
     * through UMService and then calls callback.onError, unless the failed response itself is
     * null.
     */
    public void requestGet(String url, final EducationResp callback, Object tag) {
        if (Configs.DEBUG)
            Log.i("TAG", "                \n" +
                    "↓↓↓↓↓↓↓↓↓↓↓ 进入请求 ↓↓↓↓↓↓↓↓↓↓↓");
        OkGo.<String>get(url)
                .tag(tag)
                .execute(new MyStringCallBack() {
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        // The header text is built even when DEBUG is off, but it is only logged
                        // inside the DEBUG block; the callback below runs whether or not a raw
                        // call is present.
                        if ((call = response.getRawCall()) != null) {
                            Headers headers = call.request().headers();
                            Set<String> names = headers.names();
                            // Each header becomes one line "name ： value"; for example headers
                            // Accept and Host give two lines in that order of headers.names().
                            sb = new StringBuilder();
                            for (String str : names) {
                                sb.append(str).append(" ： ")
                                        .append(headers.get(str)).append("\n");
                            }

                            if (Configs.DEBUG) {
                                int length = response.body().length();
                                Log.i("TAG", "请求方式：" + call.request().method() + "\n请求Url: " + call.request().url() + "\n请求头信息: " + sb.toString());
                                Log.i("TAG", "\n请求返回值大小: " + length + "请求成功返回值：" + response.body());
                                Log.i("TAG", "↑↑↑↑↑↑↑↑↑↑ 成功结束 ↑↑↑↑↑↑↑↑↑↑\n               ");
                            }
                        }
                        // Invoked even when getRawCall() returned null, so callers always receive
                        // the body on success.
                        callback.onResp(response.body());

                    }

                    @Override
                    public void onError(Response<String> response) {
                        // A null response returns early without calling callback.onError, so the
                        // caller gets no notification in that case.
                        if (response == null)
                            return;

                        if (response.getException() != null)
                            response.getException().printStackTrace();
                        // Reporting to UMService happens only when a raw call exists, because the
                        // message is built from its method, URL and headers.
                        if ((call = response.getRawCall()) != null) {
                            Headers headers = call.request().headers();
                            Set<String> names = headers.names();
                            sb = new StringBuilder();
                            for (String str : names) {
                                sb.append(str).append(" ： ")
                                        .append(headers.get(str)).append("\n");
                            }
                            if (Configs.DEBUG) {
                                Log.i("TAG", "请求方式：" + call.request().method() + "\n请求Url: " + call.request().url() + "\n请求头信息: " + sb.toString());
                                Log.i("TAG", "请求失败返回值: " + response.getException().toString());
                                Log.i("TAG", "↑↑↑↑↑↑↑↑↑↑ 失败结束 ↑↑↑↑↑↑↑↑↑↑\n               ");
                            }

                            //上报UMeng后台
                            String errMsg = "请求方式：" + call.request().method() + "\n请求Url: " + call.request().url() + "\n请求头信息: " + sb.toString()
                                    + "\n请求失败返回值: " + response.getException().toString();
                            // Sends the same method/URL/headers text plus the exception string,
                            // using the application context, not an Activity.
                            UMService.reportError(EducationApplication.getInstance().getApplicationContext(), errMsg);
                        }

                        // Reached with or without a raw call; the Throwable passed on may be null
                        // if the response carried no exception.
                        callback.onError(response.getException());
                    }
                });
    }

    /**
     * Multipart upload whose part naming depends on fileType and on how many files are given;
     * fileType is compared with equals, so it must be non-null, and values other than ".png" or
     * ".pdf" add no file parts at all.
     */
    public void requestPostWithFile(String url, final EducationResp callback, Object tag, Map<String, String> params,
                                    List<ExamFileBean> listParams, String listName, Activity activity, String fileType) {
        if (Configs.DEBUG)
            Log.i("TAG", "                \n" +
                    "↓↓↓↓↓↓↓↓↓↓↓ 进入请求 ↓↓↓↓↓requestPostWithFile↓↓↓↓↓↓");

        // Copies each input bean into a new ExamFileBean whose File is built from getPath(); a
        // null or empty listParams leaves this empty, so only the plain params are posted.
        ArrayList<ExamFileBean> listFile = new ArrayList<ExamFileBean>();
        if (listParams != null) {
            if (listParams.size() > 0) {
                for (int a = 0; a < listParams.size(); a++) {
                    ExamFileBean temp = new ExamFileBean();
                    temp.setFile(new File(listParams.get(a).getPath()));
                    temp.setQuestionId(listParams.get(a).getQuestionId());
                    temp.setFilename(listParams.get(a).getFilename());
                    listFile.add(temp);
                }
            }
        }
        // Form params go in first; file parts are appended to the same multipart request below.
        PostRequest request = OkGo.<String>post(url).tag(tag).isMultipart(true).params(params);
        // With exactly one file, a png part is named listName alone; with several, the else branch
        // appends the index. For example, listName "img" and three pngs give parts img0, img1 and
        // img2.
        if (listFile.size() == 1) {
            for (int a = 0; a < listFile.size(); a++) {
                // Png uploads are always named "<questionId>.png" on the wire, whatever the
                // original file name was.
                if (fileType.equals(".png")) {
                    request.params(listName, listFile.get(a).getFile(), listFile.get(a).getQuestionId() + ".png");
                } else if (fileType.equals(".pdf")) {
                    // Pdf parts use the question id as the field name and keep the bean's filename
                    // if it is non-empty; otherwise they fall back to "<questionId>.pdf".
                    if (listFile.get(a).getFilename() != null && !TextUtils.isEmpty(listFile.get(a).getFilename())) {
                        request.params(listFile.get(a).getQuestionId(), listFile.get(a).getFile(), listFile.get(a).getFilename());
                    } else {
                        request.params(listFile.get(a).getQuestionId(), listFile.get(a).getFile(), listFile.get(a).getQuestionId() +".pdf");
                    }

                }
            }
        } else {
            // Also runs for zero files, in which case no file part is added and the loop body
            // never executes.
            for (int a = 0; a < listFile.size(); a++) {
                if (fileType.equals(".png")) {
                    request.params(listName + a, listFile.get(a).getFile(), listFile.get(a).getQuestionId() + ".png");
                } else if (fileType.equals(".pdf")) {
                    if (listFile.get(a).getFilename() != null && !TextUtils.isEmpty(listFile.get(a).getFilename())) {
                        request.params(listFile.get(a).getQuestionId(), listFile.get(a).getFile(), listFile.get(a).getFilename());
                    } else {
                        request.params(listFile.get(a).getQuestionId(), listFile.get(a).getFile(), listFile.get(a).getQuestionId() +".pdf");
                    }

                }
            }
        }
        // The activity is handed to PostUploadDialogWithProgressCallBack; the success and error
        // handling below mirror requestGet's, except the success-side header dump happens only in
        // DEBUG.
        request.execute(new PostUploadDialogWithProgressCallBack(activity) {
            @Override
            public void onSuccess(Response<String> response) {
                // Header collection sits inside the DEBUG check here, so call is still reassigned
                // but sb is left untouched when DEBUG is off.
                if ((call = response.getRawCall()) != null) {
                    if (Configs.DEBUG) {
                        Headers headers = call.request().headers();
                        Set<String> names = headers.names();
                        sb = new StringBuilder();
                        for (String str : names) {
                            sb.append(str).append(" ： ")
                                    .append(headers.get(str)).append("\n");
                        }
                        if (Configs.DEBUG) {
                            Log.i("TAG", "请求方式：" + call.request().method() + "\n请求Url: " + call.request().url() + "\n请求头信息: " + sb.toString());
                            Log.i("TAG", "请求成功返回值：" + response.body());
                        }
                    }
                }
                // Called whether or not a raw call exists.
                callback.onResp(response.body());
            }

            @Override
            public void onError(Response<String> response) {
                // As in requestGet, a null response skips callback.onError entirely.
                if (response == null)
                    return;

                if (response.getException() != null)
                    response.getException().printStackTrace();
                // The error report is built only when a raw call is available; otherwise only
                // callback.onError runs.
                if ((call = response.getRawCall()) != null) {
                    Headers headers = call.request().headers();
                    Set<String> names = headers.names();
                    sb = new StringBuilder();
                    for (String str : names) {
                        sb.append(str).append(" ： ")
                                .append(headers.get(str)).append("\n");
                    }
                    if (Configs.DEBUG) {
                        Log.i("TAG", "请求方式：" + call.request().method() + "\n请求Url: " + call.request().url() + "\n请求头信息: " + sb.toString());
                        Log.i("TAG", "请求失败返回值: " + response.getException().toString());
                    }
                    //上报UMeng后台
                    String errMsg = "请求方式：" + call.request().method() + "\n请求Url: " + call.request().url() + "\n请求头信息: " + sb.toString()
                            + "\n请求失败返回值: " + response.getException().toString();
                    UMService.reportError(EducationApplication.getInstance().getApplicationContext(), errMsg);
                }

                // Forwards the response's exception, possibly null, after any logging and
                // reporting.
                callback.onError(response.getException());
            }
        });
    }

    /**
     * Same flow as the fileType overload of requestPostWithFile, but every part, png or pdf, uses
     * the question id as its field name. Both branches of the size check therefore produce
     * identical parts, and listName is not used.
     */
    public void requestPostWithFileForExam(String url, final EducationResp callback, Object tag, Map<String, String> params,
                                           List<ExamFileBean> listParams, String listName, Activity activity, String fileType) {
        if (Configs.DEBUG)
            Log.i("TAG", "                \n" +
                    "↓↓↓↓↓↓↓↓↓↓↓ 进入请求 ↓↓↓↓↓requestPostWithFileForExam↓↓↓↓↓↓");

        ArrayList<ExamFileBean> listFile = new ArrayList<ExamFileBean>();
        if (listParams != null) {
            if (listParams.size() > 0) {
                for (int a = 0; a < listParams.size(); a++) {
                    ExamFileBean temp = new ExamFileBean();
                    temp.setFile(new File(listParams.get(a).getPath()));
                    temp.setQuestionId(listParams.get(a).getQuestionId());
                    temp.setFilename(listParams.get(a).getFilename());
                    listFile.add(temp);
                }
            }
        }
        PostRequest request = OkGo.<String>post(url).tag(tag).isMultipart(true).params(params);
        // For example, one png with question id "q7" yields field "q7" carrying file name
        // "q7.png".
        if (listFile.size() == 1) {
            for (int a = 0; a < listFile.size(); a++) {
                if (fileType.equals(".png")) {
                    request.params(listFile.get(a).getQuestionId(), listFile.get(a).getFile(), listFile.get(a).getQuestionId() + ".png");
                } else if (fileType.equals(".pdf")) {
                    if (listFile.get(a).getFilename() != null && !TextUtils.isEmpty(listFile.get(a).getFilename())) {
                        request.params(listFile.get(a).getQuestionId(), listFile.get(a).getFile(), listFile.get(a).getFilename());
                    } else {
                        request.params(listFile.get(a).getQuestionId(), listFile.get(a).getFile(), listFile.get(a).getQuestionId() +".pdf");
                    }

                }
            }
        } else {
            for (int a = 0; a < listFile.size(); a++) {
                if (fileType.equals(".png")) {
                    request.params(listFile.get(a).getQuestionId(), listFile.get(a).getFile(), listFile.get(a).getQuestionId() + ".png");
                } else if (fileType.equals(".pdf")) {
                    if (listFile.get(a).getFilename() != null && !TextUtils.isEmpty(listFile.get(a).getFilename())) {
                        request.params(listFile.get(a).getQuestionId(), listFile.get(a).getFile(), listFile.get(a).getFilename());
                    } else {
                        request.params(listFile.get(a).getQuestionId(), listFile.get(a).getFile(), listFile.get(a).getQuestionId() +".pdf");
                    }

                }
            }
        }
        request.execute(new PostUploadDialogWithProgressCallBack(activity) {
            @Override
            public void onSuccess(Response<String> response) {
                if ((call = response.getRawCall()) != null) {
                    if (Configs.DEBUG) {
                        Headers headers = call.request().headers();
                        Set<String> names = headers.names();
                        sb = new StringBuilder();
                        for (String str : names) {
                            sb.append(str).append(" ： ")
                                    .append(headers.get(str)).append("\n");
                        }
                        if (Configs.DEBUG) {
                            Log.i("TAG", "请求方式：" + call.request().method() + "\n请求Url: " + call.request().url() + "\n请求头信息: " + sb.toString());
                            Log.i("TAG", "请求成功返回值：" + response.body());
                        }
                    }
                }

                callback.onResp(response.body());
            }

            @Override
            public void onError(Response<String> response) {
                if (response == null)
                    return;

                if (response.getException() != null)
                    response.getException().printStackTrace();
                if ((call = response.getRawCall()) != null) {
                    Headers headers = call.request().headers();
                    Set<String> names = headers.names();
                    sb = new StringBuilder();
                    for (String str : names) {
                        sb.append(str).append(" ： ")
                                .append(headers.get(str)).append("\n");
                    }
                    if (Configs.DEBUG) {
                        Log.i("TAG", "请求方式：" + call.request().method() + "\n请求Url: " + call.request().url() + "\n请求头信息: " + sb.toString());
                        Log.i("TAG", "请求失败返回值: " + response.getException().toString());
                    }
                    //上报UMeng后台
                    String errMsg = "请求方式：" + call.request().method() + "\n请求Url: " + call.request().url() + "\n请求头信息: " + sb.toString()
                            + "\n请求失败返回值: " + response.getException().toString();
                    UMService.reportError(EducationApplication.getInstance().getApplicationContext(), errMsg);
                }

                callback.onError(response.getException());
            }
        });
    }

    /**
     * Upload variant where the question id selects both the part name and the generated file name;
     * only ids "0", "1" and "2" produce parts, and any other id is skipped silently.
     */
    public void requestPostWithFile(String url, final EducationResp callback, Object tag, Map<String, String> params,
                                    List<ExamFileBean> listParams, String listName, final Activity activity) {
        if (Configs.DEBUG)
            Log.i("TAG", "                \n" +
                    "↓↓↓↓↓↓↓↓↓↓↓ 进入请求 ↓↓↓↓↓requestPostWithFile↓↓↓↓↓↓");

        ArrayList<ExamFileBean> listFile = new ArrayList<ExamFileBean>();
        if (listParams != null) {
            if (listParams.size() > 0) {
                for (int a = 0; a < listParams.size(); a++) {
                    ExamFileBean temp = new ExamFileBean();
                    temp.setFile(new File(listParams.get(a).getPath()));
                    temp.setQuestionId(listParams.get(a).getQuestionId());
                    temp.setFilename(listParams.get(a).getFilename());
                    listFile.add(temp);
                }
            }
        }
        PostRequest request = OkGo.<String>post(url).tag(tag).isMultipart(true).params(params);
        // File names embed System.currentTimeMillis() plus an index-based offset, so parts made in
        // the same millisecond still get different names.
        for (int a = 0; a < listFile.size(); a++) {
            // Id "0": field "0", name "<millis + a>_0.png". Every "0" part shares the field name
            // "0", unlike the other two cases.
            if ("0".equals(listFile.get(a).getQuestionId())) {
                request.params(listFile.get(a).getQuestionId(),
                        listFile.get(a).getFile(), (long) (System.currentTimeMillis() + (a * 1)) + "_" + listFile.get(a).getQuestionId() + ".png");
            } else if ("1".equals(listFile.get(a).getQuestionId())) {
                // Id "1": field "1_<a>", name "<millis + 2a>_1.gif". For example, at a = 1 this
                // gives field "1_1" and name "<millis + 2>_1.gif".
                request.params(listFile.get(a).getQuestionId() + "_" + a,
                        listFile.get(a).getFile(), (long) (System.currentTimeMillis() + (a * 2)) + "_" + listFile.get(a).getQuestionId() + ".gif");
            } else if ("2".equals(listFile.get(a).getQuestionId())) {
                // Id "2": field "2_<a>", name "<filename>#_#<millis + 2(a+1)>.pdf". The original
                // filename comes first, and a null filename would become the text "null".
                request.params(listFile.get(a).getQuestionId() + "_" + a, listFile.get(a).getFile(),
                        listFile.get(a).getFilename() + "#_#" + ((long) (System.currentTimeMillis() + ((a + 1) * 2))) + ".pdf");
            }
        }
        request.execute(new PostUploadDialogWithProgressCallBack(activity) {
            @Override
            public void onSuccess(Response<String> response) {
                if ((call = response.getRawCall()) != null) {
                    if (Configs.DEBUG) {
                        Headers headers = call.request().headers();
                        Set<String> names = headers.names();
                        sb = new StringBuilder();
                        for (String str : names) {
                            sb.append(str).append(" ： ")
                                    .append(headers.get(str)).append("\n");
                        }
                        if (Configs.DEBUG) {
                            Log.i("TAG", "请求方式：" + call.request().method() + "\n请求Url: " + call.request().url() + "\n请求头信息: " + sb.toString());
                            Log.i("TAG", "请求成功返回值：" + response.body());
                        }
                    }
                }

                callback.onResp(response.body());
            }

            @Override
            public void onError(Response<String> response) {
                if (response == null)
                    return;

                if (response.getException() != null)
                    response.getException().printStackTrace();
                if ((call = response.getRawCall()) != null) {
                    Headers headers = call.request().headers();
                    Set<String> names = headers.names();
                    sb = new StringBuilder();
                    for (String str : names) {
                        sb.append(str).append(" ： ")
                                .append(headers.get(str)).append("\n");
                    }
                    if (Configs.DEBUG) {
                        Log.i("TAG", "请求方式：" + call.request().method() + "\n请求Url: " + call.request().url() + "\n请求头信息: " + sb.toString());
                        Log.i("TAG", "请求失败返回值: " + response.getException().toString());
                    }
                    //上报UMeng后台
                    String errMsg = "请求方式：" + call.request().method() + "\n请求Url: " + call.request().url() + "\n请求头信息: " + sb.toString()
                            + "\n请求失败返回值: " + response.getException().toString();
                    UMService.reportError(EducationApplication.getInstance().getApplicationContext(), errMsg);
                }

                callback.onError(response.getException());
            }
        });
    }

    /**
     * Plain form POST (not multipart) of map. Unlike the other methods it never logs the entry
     * marker and never calls UMService on failure.
     */
    public void requestPost(String url, final EducationResp callback, Object tag, Map<String, String> map) {
        // No isMultipart call here, so OkGo chooses the body encoding from the params alone.
        PostRequest request = OkGo.<String>post(url).tag(tag).params(map);
        request.execute(new MyStringCallBack() {
            @Override
            public void onSuccess(Response<String> response) {
                if ((call = response.getRawCall()) != null) {
                    if (Configs.DEBUG) {
                        Headers headers = call.request().headers();
                        Set<String> names = headers.names();
                        sb = new StringBuilder();
                        for (String str : names) {
                            sb.append(str).append(" ： ")
                                    .append(headers.get(str)).append("\n");
                        }
                        Log.i("TAG", "请求方式：" + call.request().method() + "\n请求Url: " + call.request().url() + "\n请求头信息: " + sb.toString());
                        Log.i("TAG", "请求成功返回值：" + response.body());
                    }
                }

                callback.onResp(response.body());
            }

            @Override
            public void onError(Response<String> response) {

                if (response == null)
                    return;

                if (response.getException() != null)
                    response.getException().printStackTrace();
                // Failure logging happens only in DEBUG; outside DEBUG, call is reassigned but
                // nothing else is done before callback.onError.
                if ((call = response.getRawCall()) != null) {
                    if (Configs.DEBUG) {
                        Headers headers = call.request().headers();
                        Set<String> names = headers.names();
                        sb = new StringBuilder();
                        for (String str : names) {
                            sb.append(str).append(" ： ")
                                    .append(headers.get(str)).append("\n");
                        }
                        Log.i("TAG", "请求方式：" + call.request().method() + "\n请求Url: " + call.request().url() + "\n请求头信息: " + sb.toString());
                        Log.i("TAG", "请求失败返回值: " + response.getException().toString());
                    }
                }

                callback.onError(response.getException());
            }
        });
    }

    /**
     * Downloads url to a file and reports progress through handler; handler must be non-null,
     * since every stage message is sent to it.
     */
    @SuppressWarnings("unchecked")
    public void requestDownLoadSingle(String url, final EducationResp callback, Object tag, final Handler handler, String dirPath, String fileName) {
        GetRequest request = OkGo.<File>get(url).tag(tag);
        // The file is saved under dirPath/fileName. Progress is reported through the handler, and
        // every message uses what = DOWN_WHAT.
        request.execute(new FileCallback(dirPath, fileName) {
            @Override
            public void onStart(Request<File, ? extends Request> request) {
                // Stage message arg1 = 0 marks the start, carrying no data.
                Message msg = new Message();
                msg.what = DOWN_WHAT;
                msg.arg1 = 0;
                handler.sendMessage(msg);
            }

            @Override
            public void downloadProgress(Progress progress) {
                // arg1 = 1 carries the OkGo Progress object serialized in the Bundle under the key
                // "progress"; the receiving Handler must read it with that key.
                Message msg = new Message();
                Bundle bundle = new Bundle();
                bundle.putSerializable("progress", progress);
                msg.what = DOWN_WHAT;
                msg.arg1 = 1;
                msg.setData(bundle);
                handler.sendMessage(msg);
            }

            @Override
            public void onSuccess(Response<File> response) {
                if ((call = response.getRawCall()) != null) {
                    if (Configs.DEBUG) {
                        Headers headers = call.request().headers();
                        Set<String> names = headers.names();
                        sb = new StringBuilder();
                        for (String str : names) {
                            sb.append(str).append(" ： ")
                                    .append(headers.get(str)).append("\n");
                        }
                        if (Configs.DEBUG) {
                            Log.i("TAG", "请求方式：" + call.request().method() + "\n请求Url: " + call.request().url() + "\n请求头信息: " + sb.toString());
                            Log.i("TAG", "请求成功返回值：" + String.valueOf(response.body()));
                        }
                    }
                }

                // The callback receives the saved file's path, not its contents. Failures reach the
                // callback through onError.
                callback.onResp(response.body().getPath());

            }

            @Override
            public void onError(Response<File> response) {
                // Unlike the string requests, this skips logging and reporting and does not check
                // for a null response before reading its exception.
                callback.onError(response.getException());
            }

            @Override
            public void onFinish() {
                // arg1 = 2 marks the end and is sent from onFinish, which follows whether the
                // download succeeded or failed.
                Message msg = new Message();
                msg.what = DOWN_WHAT;
                msg.arg1 = 2;
                handler.sendMessage(msg);
            }
        });
    }
}
