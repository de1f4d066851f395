/*
 * Generic wrapper for a reply: a typed payload in data, alongside a code, an exception message, an
 * HTTP status, a path and a timestamp. It uses Java Serializable rather than Parcelable.
 */
package com.zalvafen.airport.inspect.bean;

import java.io.Serializable;

/**
 * 返回信息
 */
public class ResponseInfo<T> implements Serializable {
    private String code;
    /**
     * Java serialization of an instance succeeds only if the object held here is itself
     * serializable; otherwise writing throws NotSerializableException.
     */
    private T data;
    private String exception;
    private int httpStatus;
    private String path;
    private long timestamp;

    public ResponseInfo() {
    }

    public String getCode() {
        return code;
    }

    public T getData() {
        return data;
    }

    public String getException() {
        return exception;
    }

    public int getHttpStatus() {
        return httpStatus;
    }

    public String getPath() {
        return path;
    }

    public long getTimestamp() {
        return timestamp;
    }


    public void setCode(String code) {
        this.code = code;
    }

    public void setData(T data) {
        this.data = data;
    }

    public void setException(String exception) {
        this.exception = exception;
    }

    public void setHttpStatus(int httpStatus) {
        this.httpStatus = httpStatus;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public String toString() {
        // data is printed through its own toString, so the output is only as readable as the
        // payload type makes it.
        return "ResponseInfo{" +
                "code='" + code + '\'' +
                ", data=" + data +
                ", exception='" + exception + '\'' +
                ", httpStatus=" + httpStatus +
                ", path='" + path + '\'' +
                ", timestamp=" + timestamp +
                '}';
    }
}
