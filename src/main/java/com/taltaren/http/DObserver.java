/*
 * Observer that routes each Resp into one of three callbacks: onSuccess for status 200, onToLogin
 * when the content reads "222", and onFailure for everything else. Subclasses implement only those
 * three; completion is ignored.
 */
package com.taltaren.http;

import rx.Observer;

public abstract class DObserver<T extends Resp> implements Observer<T> {
    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        // Transport and parse errors carry no server code, so they are reported as -1 with the
        // throwable's message, which may be null.
        onFailure(-1, e.getMessage());
    }

    @Override
    public void onNext(T data) {
        if (200 == data.getStatusCode()) {//code为请求成功：200
            onSuccess(data);//调用onSuccess数据请求成功执行
        } else {
            Object content = data.getContent();
            if (content != null) {
                // Content is compared as text, so a number 222 and the string "222" both trigger
                // onToLogin.
                String con = content.toString();
                if ("222".equals(con.toString())) {//当content为222表示token失效
                    onToLogin();//调用onToLogin跳转到登录界面
                } else {
                    onFailure(data.getStatusCode(), content.toString());//否则调用onFailure，执行失败的操作
                }
            } else {
                // With no content, the server's message becomes the failure text.
                onFailure(data.getStatusCode(), data.getMessage());
            }
        }
    }

    /**
     * 数据请求成功！
     */
    public abstract void onSuccess(T data);

    /**
     * 数据请求失败时的提示或操作！
     */
    public abstract void onFailure(int code, String msg);

    /**
     * Token过期跳转登录页操作；
     */
    public abstract void onToLogin();
}
