/*
 * Sends GET and POST requests with OkHttp and reports results through HttpCallback. The
 * constructor builds one client, and both public entry points first call onStart and check
 * connectivity. Both then go through enqueue, which runs the call asynchronously. POST parameters
 * become a multipart form that can carry image files, while GET parameters become query
 * parameters. Responses are parsed with fastjson into the callback's generic type. Outcomes are
 * handed to HttpUtil.executor, and onFinish is posted after the success or error runnable.
 */
package com.zalvafen.airport.inspect.http.okhttp;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.zalvafen.airport.inspect.bean.ResponseInfo;
import com.zalvafen.airport.inspect.http.HttpCallback;
import com.zalvafen.airport.inspect.http.HttpUtil;
import com.zalvafen.airport.inspect.http.IHttpEngine;
import com.zalvafen.airport.inspect.util.NetworkUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * 网络请求网络引擎主要管理类
 */
public class OkHttpEngine implements IHttpEngine{
    /**
     * Built once in the constructor and shared by every request from this engine.
     */
    private OkHttpClient client = null;
    private Context context;

    public OkHttpEngine(Context context){
        this.context = context;
        initClient();
    }

    private void initClient(){

        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // BODY level logs request and response lines, headers and full bodies of every call.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient.Builder builder = new OkHttpClient().newBuilder();
        // Failed connections are retried, and each of the connect, read and write phases times out
        // after 20 seconds.
        builder.retryOnConnectionFailure(true);
        builder.connectTimeout(20, TimeUnit.SECONDS);
        builder.readTimeout(20, TimeUnit.SECONDS);
        builder.writeTimeout(20, TimeUnit.SECONDS);
        builder.addInterceptor(loggingInterceptor);

        client = builder.build();
    }

    @Override
    public void post(String url, Map<String, Object> paramsMap, final HttpCallback callback) {
        // onStart runs before the connectivity check. When offline, the caller gets onStart,
        // onError and onFinish on its own thread, and no request is built.
        if(callback != null){
            callback.onStart();
        }
        // 判断网络，如果没网络，通知callback，请求失败
        if(!NetworkUtils.isNetworkAvailable(context)) {
            if(callback != null) {
                callback.onError("网络异常，请检查网络后重试");
                callback.onFinish();
            }
            return;
        }
        // With no parameters the request is still a POST, just with an empty body.
        RequestBody requestBody = okhttp3.internal.Util.EMPTY_REQUEST;

        //设置文件上传
        if(paramsMap!=null&&!paramsMap.isEmpty())
        {
            MultipartBody.Builder builder = new MultipartBody.Builder();
            builder.setType(MultipartBody.FORM);
            for (String key1 : paramsMap.keySet()) {

                Object value = paramsMap.get(key1);
                if(value == null)
                {
                    // A null value is sent as an empty text field rather than being dropped.
                    builder.addFormDataPart(key1, "");
                }else if (value instanceof File) {
                    File file = (File) value;
                    // The content type depends only on a case-sensitive ".png" suffix, so "a.jpg"
                    // and "b.PNG" are both labelled image/jpeg.
                    if(file.getAbsolutePath().endsWith(".png")){
                        builder.addFormDataPart(key1, file.getName(), RequestBody.create(MediaType.parse("image/png"), file));
                    }else{
                        builder.addFormDataPart(key1, file.getName(), RequestBody.create(MediaType.parse("image/jpeg"), file));
                    }


                }else if (value instanceof ArrayList){
                    // Each File in the list becomes its own part under the same key; e.g. two
                    // files under "imgs" send two "imgs" parts, and non-File elements are skipped.
                    for(Object obj : (ArrayList)value){
                        if(obj instanceof File){
                            File file = (File) obj;
                            if(file.getAbsolutePath().endsWith(".png")){
                                builder.addFormDataPart(key1, file.getName(), RequestBody.create(MediaType.parse("image/png"), file));
                            }else{
                                builder.addFormDataPart(key1, file.getName(), RequestBody.create(MediaType.parse("image/jpeg"), file));
                            }
                        }
                    }
                }
                else {
                    // Other values are sent as their toString, e.g. Integer 5 becomes "5".
                    builder.addFormDataPart(key1, value.toString());
                }
            }
            requestBody = builder.build();
        }

        enqueue(new Request.Builder().url(url).post(requestBody).build(), callback);
    }

    @Override
    public void get(String url, Map<String, Object> paramsMap, final HttpCallback  callback) {
        // Params go into the query string; request sends it with no body, as a GET.
        HttpUrl.Builder urlBuilder = HttpUrl.parse(url).newBuilder();
        if(paramsMap != null){
            for (String key:paramsMap.keySet()){
                // String.valueOf turns a null value into the literal text "null" in the query.
                urlBuilder.addQueryParameter(key, String.valueOf(paramsMap.get(key)));
            }
        }
        request(urlBuilder.build().toString(), null, callback);

    }

    /**
     * 构建请求并发送
     */
    public void request(String url, RequestBody requestBody, final HttpCallback callback) {
        // This repeats the onStart call and connectivity check that post does, because get reaches
        // enqueue only through this method.
        if(callback != null){
            callback.onStart();
        }
        // 判断网络，如果没网络，通知callback，请求失败
        if(!NetworkUtils.isNetworkAvailable(context)) {
            if(callback != null) {
                callback.onError("网络异常，请检查网络后重试");
                callback.onFinish();
            }
            return;
        }

        Request.Builder requestBuilder = new Request.Builder();

        requestBuilder.url(url);

        // A null body leaves the builder's default GET.
        if (requestBody != null) {
            requestBuilder.post(requestBody);
        }
        Request request = requestBuilder.build();
        enqueue(request, callback);
    }

    /**
     * 发送http请求，并在callback中对数据进行解析
     */
    private void enqueue(Request request, final HttpCallback callback) {
        // OkHttp runs these methods on its own threads, so each callback call is wrapped in a
        // runnable and posted to HttpUtil.executor.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Covers connection errors and timeouts, with onError and onFinish posted together
                // in one runnable.
                if(callback != null){
                    HttpUtil.executor.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onError("系统错误, 请稍后重试");
                            callback.onFinish();
                        }
                    });
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {

                // isSuccessful means an HTTP status from 200 to 299.
                if (response.isSuccessful()) {
                    try {
                        // string() reads the whole body and closes it. Parsing happens here on the
                        // network thread, and only the result is posted.
                        final String body = response.body().string();
                        // The target type comes from the callback's generic superclass through
                        // HttpUtil.getGenericType.
                        final Object result = JSON.parseObject(body,HttpUtil.getGenericType(callback));

                        HttpUtil.executor.post(new Runnable() {
                            @Override
                            public void run() {
                                if(callback != null){
                                    if(result instanceof ResponseInfo) {
                                        int code = 0;
                                        try {
                                            // Codes "0" or "201" count as success, while "500"
                                            // goes to onError with getException(). A non-numeric
                                            // code falls back to 200 and is treated as success.
                                            code = Integer.parseInt(((ResponseInfo)result).getCode());
                                        } catch (NumberFormatException e) {
                                            code = 200;
                                            e.printStackTrace();
                                        }
                                        if(code == 0 || (code>=200 && code<300)) {
                                            callback.onSuccess(result);
                                        }else{
                                            callback.onError(((ResponseInfo)result).getException());
                                        }
                                    }
                                    else{
                                        callback.onSuccess(result);
                                    }
                                }
                            }
                        });

                    } catch (Exception e) {
                        // Catches read and parse failures. Only onError is posted here, because
                        // the shared finish runnable below still runs.
                        e.printStackTrace();
                        HttpUtil.executor.post(new Runnable() {
                            @Override
                            public void run() {
                                if(callback != null){
                                    callback.onError("系统错误, 请稍后重试");
                                }
                            }
                        });
                    }
                } else {
                    // The body is never read on this path, so the response is closed explicitly.
                    response.close();
                    HttpUtil.executor.post(new Runnable() {
                        @Override
                        public void run() {
                            if(callback != null){
                                callback.onError("系统错误, 请稍后重试");
                            }
                        }
                    });
                }

                // Posted last on every response path, so onFinish is queued after the onSuccess or
                // onError runnable.
                HttpUtil.executor.post(new Runnable() {
                    @Override
                    public void run() {
                        if(callback != null){
                            callback.onFinish();
                        }
                    }
                });
            }
        });
    }
}
