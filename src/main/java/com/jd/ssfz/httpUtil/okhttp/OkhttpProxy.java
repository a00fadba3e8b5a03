/*
 * Builds OkHttp requests for form posts and multipart uploads and sends all of them through send.
 * One client and one main-thread Handler are shared by every call. send enqueues the request, so
 * each method returns at once and the outcome is posted back to the main looper.
 */
package com.jd.ssfz.httpUtil.okhttp;

import android.os.Handler;
import android.os.Looper;

import com.jd.ssfz.httpUtil.HttpProxy;
import com.jd.ssfz.httpUtil.ICallback;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * HttpProxy over OkHttp. Every result reaches the ICallback on the main thread: the body of a 2xx
 * answer through onSuccess, a transport failure or any other status through onFail.
 */
public class OkhttpProxy extends HttpProxy {
    /**
     * One client serves every request, so its connections and threads are shared.
     */
    private final OkHttpClient client = new OkHttpClient();
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void formPost(String url, Map<String, String> params, ICallback callback) {
        // Each map entry becomes one form field; HashMap iteration order decides the order of the
        // fields.
        FormBody.Builder body = new FormBody.Builder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            body.add(entry.getKey(), entry.getValue());
        }
        send(new Request.Builder().url(url).post(body.build()).build(), callback);
    }

    @Override
    public void uploadFile(String url, File file, String key, Map<String, String> params, ICallback callback) {
        // A single file is sent as a one-element multipart upload.
        uploadMultFile(url, Collections.singletonList(file), key, params, callback);
    }

    /**
     * Every file goes in its own part under the same key, after the params as plain form fields.
     */
    @Override
    public void uploadMultFile(String url, List<File> files, String key, Map<String, String> params, ICallback callback) {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, String> entry : params.entrySet()) {
            body.addFormDataPart(entry.getKey(), entry.getValue());
        }
        for (File file : files) {
            // Guessed from the file extension: "a.png" gives "image/png"; an unknown extension
            // gives null, which falls back to octet-stream.
            String type = URLConnection.guessContentTypeFromName(file.getName());
            MediaType mediaType = MediaType.parse(type == null ? "application/octet-stream" : type);
            body.addFormDataPart(key, file.getName(), RequestBody.create(mediaType, file));
        }
        send(new Request.Builder().url(url).post(body.build()).build(), callback);
    }

    private void send(Request request, ICallback callback) {
        // enqueue runs the call on OkHttp's own threads, so both Callback methods run off the main
        // thread, and the handler posts back to it.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Some exceptions carry no message; toString then gives at least the class name.
                String message = e.getMessage() == null ? e.toString() : e.getMessage();
                handler.post(() -> callback.onFail(message));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is fully read into text before try-with-resources closes it, so the
                // posted lambdas use only text.
                try (ResponseBody body = response.body()) {
                    String text = body.string();
                    if (response.isSuccessful()) {
                        handler.post(() -> callback.onSuccess(text));
                    } else {
                        // A non-2xx body is read but dropped; onFail receives, for example, "HTTP
                        // 404".
                        handler.post(() -> callback.onFail("HTTP " + response.code()));
                    }
                }
            }
        });
    }
}
