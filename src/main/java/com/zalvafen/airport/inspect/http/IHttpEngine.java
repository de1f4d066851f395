/*
 * Defines the request methods that HttpUtil delegates to, each reporting through an HttpCallback.
 */
package com.zalvafen.airport.inspect.http;

import java.util.Map;

public interface IHttpEngine {
    void post(String url, Map<String,Object> params, HttpCallback callback);
    void get(String url, Map<String,Object> params, HttpCallback callback);
}
