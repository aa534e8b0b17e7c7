/*
 * Sends one GET per RestClient. The Builder collects the url, query params, tag and callbacks,
 * build wraps it, and get() queues the call on OkHttp's threads, then posts each callback to the
 * main thread through HANDLER. The builder is kept by reference, so its callbacks are read only
 * when the answer arrives.
 */
package com.solroza.mytjb.net;

import android.os.Handler;
import android.os.Looper;

import com.solroza.mytjb.R;
import com.solroza.mytjb.application.MyApplication;
import com.solroza.mytjb.net.callback.IError;
import com.solroza.mytjb.net.callback.IFailure;
import com.solroza.mytjb.net.callback.IRequest;
import com.solroza.mytjb.net.callback.ISuccess;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * One GET to the backend (base_url + url, params as the query). It runs off the main thread and
 * answers on it: onRequestStart, then success on HTTP 200, error on any other status or failure
 * on an I/O error, then onRequestEnd.
 */
public class RestClient {
    /**
     * One client serves every call, so connections and threads are pooled across requests.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();
    /**
     * Bound to the main looper, so the callbacks it runs may touch views.
     */
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());
    private final Builder builder;

    private RestClient(Builder builder) {
        this.builder = builder;
    }

    public static Builder builder() {
        return new Builder();
    }

    public void get() {
        if (builder.request != null) {
            // Runs on the calling thread before the request is queued, so a progress view can
            // appear at once.
            builder.request.onRequestStart();
        }
        // base_url from resources and url are joined with no separator added, so one of them must
        // carry the slash. HttpUrl.get throws IllegalArgumentException on the calling thread if
        // the result is not an http or https URL.
        HttpUrl.Builder url = HttpUrl.get(MyApplication.getContext().getString(R.string.base_url) + builder.url).newBuilder();
        if (builder.params != null) {
            for (Map.Entry<String, Object> param : builder.params.entrySet()) {
                // Each value goes through String.valueOf and is percent-encoded, e.g. {page=2}
                // adds ?page=2; a null value becomes the text "null".
                url.addQueryParameter(param.getKey(), String.valueOf(param.getValue()));
            }
        }
        // The tag travels on the request and can be read back with call.request().tag().
        Request request = new Request.Builder().url(url.build()).tag(builder.tag).build();
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                HANDLER.post(() -> {
                    if (builder.failure != null) {
                        builder.failure.onFailure();
                    }
                    end();
                });
            }

            @Override
            public void onResponse(Call call, Response response) {
                int code = response.code();
                String message = response.message();
                String body;
                try {
                    // string() reads the whole body on this background thread and closes it, so
                    // only plain values reach the main thread.
                    body = response.body().string();
                } catch (IOException e) {
                    // A read error takes the failure path, so the failure callback and end still
                    // run once.
                    onFailure(call, e);
                    return;
                }
                HANDLER.post(() -> {
                    // Only exactly 200 counts as success; 201 or 204 goes to error with its code
                    // and message.
                    if (code == 200) {
                        if (builder.success != null) {
                            builder.success.onSuccess(body);
                        }
                    } else if (builder.error != null) {
                        builder.error.onError(code, message);
                    }
                    // end runs after whichever outcome callback fired: success, error or failure.
                    end();
                });
            }
        });
    }

    private void end() {
        if (builder.request != null) {
            builder.request.onRequestEnd();
        }
    }

    /**
     * Each setter returns this for chaining; any callback left unset stays null and is skipped.
     */
    public static class Builder {
        private String url;
        private Map<String, Object> params;
        private Object tag;
        private ISuccess success;
        private IError error;
        private IFailure failure;
        private IRequest request;

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Builder params(Map<String, Object> params) {
            this.params = params;
            return this;
        }

        public Builder tag(Object tag) {
            this.tag = tag;
            return this;
        }

        public Builder success(ISuccess success) {
            this.success = success;
            return this;
        }

        public Builder error(IError error) {
            this.error = error;
            return this;
        }

        public Builder failure(IFailure failure) {
            this.failure = failure;
            return this;
        }

        public Builder onRequest(IRequest request) {
            this.request = request;
            return this;
        }

        public RestClient build() {
            return new RestClient(this);
        }
    }
}
