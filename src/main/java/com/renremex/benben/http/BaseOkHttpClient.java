/*
 * Builds one form POST through chained calls and runs it on an OkHttpClient shared by every
 * instance; the reply body is read on OkHttp's worker thread and then handed to the StringCallBack
 * on the context's main thread. Call url and addParam first, then post, which fixes the form, then
 * enqueue. form and build return this with no other effect.
 */
package com.renremex.benben.http;

import android.content.Context;
import android.os.Handler;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * One request, built from newBuilder(); its answer reaches the StringCallBack on the main thread.
 */
public class BaseOkHttpClient {

    /**
     * Static, so all requests share one client with its connection pool and threads.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();

    private final Request.Builder mRequest = new Request.Builder();
    private final FormBody.Builder mForm = new FormBody.Builder();

    public static BaseOkHttpClient newBuilder() {
        return new BaseOkHttpClient();
    }

    public BaseOkHttpClient url(String url) {
        mRequest.url(url);
        return this;
    }

    public BaseOkHttpClient addParam(String key, String value) {
        mForm.add(key, value);
        return this;
    }

    /** Params always go as a form body. */
    public BaseOkHttpClient form() {
        return this;
    }

    public BaseOkHttpClient post() {
        // The form body is built at this moment, so a param added after post is not sent.
        mRequest.post(mForm.build());
        return this;
    }

    public BaseOkHttpClient build() {
        return this;
    }

    /**
     * Without post the request goes out as a GET with no params, since Request.Builder defaults to
     * GET.
     */
    public void enqueue(Context context, StringCallBack callBack) {
        Handler handler = new Handler(context.getMainLooper());
        CLIENT.newCall(mRequest.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.post(() -> callBack.onFailure(call, e));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Read here because string() may block and can be read once; only the text crosses
                // to the main thread.
                String body = response.body().string();
                handler.post(() -> callBack.onResponse(response.code(), response.message(), body));
            }
        });
    }
}
