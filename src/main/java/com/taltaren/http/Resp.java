package com.taltaren.http;

/**
 * Reply of the Retrofit calls: statusCode 200 is success; otherwise content (or message) says why,
 * and content "222" means the session has expired.
 */
public class Resp<T> {
    private int statusCode;
    private T content;
    private String message;

    public int getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public T getContent() {
        return content;
    }

    public void setContent(T content) {
        this.content = content;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
