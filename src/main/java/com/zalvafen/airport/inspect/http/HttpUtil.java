/*
 * Keeps one process-wide HTTP facade that forwards get and post to an IHttpEngine installed
 * through init. getInstance fails until init has stored an engine. It then lazily creates and
 * reuses a single HttpUtil. The class also holds the shared queue that engines post callbacks to.
 */
package com.zalvafen.airport.inspect.http;

import com.zalvafen.airport.inspect.util.PostQueue;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Map;

public class HttpUtil implements IHttpEngine  {
    private static HttpUtil instance;
    private static IHttpEngine engine;
	
	/* 执行队列 */
    public static PostQueue executor = new PostQueue();
    
    public static void init(IHttpEngine httpEngine){
        engine = httpEngine;
    }

    public static HttpUtil getInstance(){
	
        // Throws if init was never called, even when an instance already exists.
        if(engine == null){
            throw new NullPointerException("Call HttpUtil.init(IHttpEngine httpEngine) within your Application onCreate() method.");
        }

        if (instance == null) {
            instance = new HttpUtil();
        }
        return instance;
    }


    @Override
    public void get(String url, Map<String, Object> paramsMap, HttpCallback callback) {
        engine.get(url,paramsMap,callback);
    }

    /**
     * http post请求
     * @param url 请求路径
     * @param paramsMap   请求参数
     */
    @Override
    public void post(String url, Map<String, Object> paramsMap, HttpCallback callback) {
        engine.post(url,paramsMap,callback);
    }

    /**
     * 获得callback中的解析类型
     */
    public static Type getGenericType(Object o) {
        // Reads the type argument of the object's direct generic superclass, e.g. an anonymous new
        // HttpCallback<Foo>(){} yields Foo, while a class with no parameterized superclass yields
        // null.
        Type genType = o.getClass().getGenericSuperclass();
        if (genType instanceof ParameterizedType) {
            ParameterizedType params = (ParameterizedType) genType;
            Type[] types = params.getActualTypeArguments();
            if (types != null && types.length > 0) {
                return types[0];
            }
        }
        return null;
    }
}
