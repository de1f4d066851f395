package com.zalvafen.airport.inspect.http;

/**
 * Subclasses must fix Result, because its type is read reflectively to parse the JSON.
 */
public abstract class HttpCallback<Result> {

    /**
     * call before request start
     */
    public void onStart(){};


    /**
     * call after request success
     */
    public abstract void onSuccess(Result result);

    /**
     * call after request fail
     */
    public abstract void onError(String message);

    /**
     * call after request completely
     */
    public void onFinish(){};
}
