/*
 * OkHttp interceptor that can redirect a request to the host named in a "url" header, then
 * attaches the saved user's token as a JSON "data" parameter. For POST it is appended to a form
 * body or replaces a non-form body; for other methods it becomes a query parameter. Nothing is
 * added when no user is stored or the token is empty. The response then passes through decrypt,
 * which reads a successful body fully into a string and rebuilds the response with that same text,
 * without transforming it.
 */
package com.taltaren.http;

import android.text.TextUtils;
import android.util.Log;

import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import seldara.bases.MainApplication;
import seldara.bases.UserInfo;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

public class EncryptInterceptor implements Interceptor {
    private static final String TAG = EncryptInterceptor.class.getSimpleName();

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Request.Builder requestBuilder = request.newBuilder();
        // Only the first "url" value is used, and the header is removed so it never reaches the
        // server.
        List<String> encodeds = request.headers("url");
        if (encodeds != null && encodeds.size() > 0) {
            requestBuilder.removeHeader("url");
            String url = encodeds.get(0);
            okhttp3.HttpUrl newUrl = request.url();
            okhttp3.HttpUrl base = okhttp3.HttpUrl.parse(url);
            newUrl = newUrl.newBuilder().scheme(base.scheme()).host(base.host()).port(base.port()).build();
            request = requestBuilder
                    .addHeader("version", "v3.0")
                    .url(newUrl)
                    .build();

        }
        UserInfo userInfo = MainApplication.loadUserInfo();
        if ("POST".equals(request.method())) {//拦截请求，根据不同的请求种类把token放入参数data
            FormBody.Builder bodyBuilder;//构造参数Builder
            if (request.body() instanceof FormBody) {
                bodyBuilder = new FormBody.Builder();
                FormBody body = (FormBody) request.body();
                for (int i = 0; i < body.size(); i++) {
                    // addEncoded copies names and values still encoded, so they are not encoded
                    // twice.
                    bodyBuilder.addEncoded(body.encodedName(i), body.encodedValue(i));
                }//将原先请求的参数重新组装进修改的Builder
                Map<String, Object> map;
                if (userInfo != null) {
                    String tokenStr = userInfo.getTokenStr();//传入token
                    map = new HashMap<>();
                    map.put("tokenStr", tokenStr);
                    if(!TextUtils.isEmpty(tokenStr)) {//将token以json形式放入data
                        // addEncoded expects encoded text, hence the manual encode:
                        // {"tokenStr":"abc"} is sent as %7B%22tokenStr%22%3A%22abc%22%7D.
                        body = bodyBuilder.addEncoded("data", URLEncoder.encode(GsonUtil.toJsonString(map))).build();
                    }
                }
                // When no token was added, body still points to the original FormBody, so the
                // request is rebuilt with the same fields.
                request = request.newBuilder()
                        .post(body)
                        .build();
            } else {
                // Any non-form POST body is replaced by a form body holding only "data", and only
                // when a token exists; otherwise the request keeps its original body.
                bodyBuilder = new FormBody.Builder();
                if (userInfo != null) {
                    String tokenStr = userInfo.getTokenStr();
                    Map<String, Object> map;
                    map = new HashMap<>();
                    map.put("tokenStr", tokenStr);
                    if(!TextUtils.isEmpty(tokenStr)) {
                        FormBody requestBody = bodyBuilder.addEncoded("data", URLEncoder.encode(GsonUtil.toJsonString(map))).build();
                        request = request.newBuilder()
                                .post(requestBody)
                                .build();
                    }
                }

            }

        } else {
            okhttp3.HttpUrl httpUrl;
            okhttp3.HttpUrl.Builder httpBuilder = request.url().newBuilder();
            if (userInfo != null) {
                if (!TextUtils.isEmpty(userInfo.getTokenStr())) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("tokenStr", userInfo.getTokenStr());
                    String gString;
                    gString = GsonUtil.toJsonString(map);
                    // addQueryParameter does its own encoding, so the raw JSON is passed here,
                    // unlike the form branches.
                    httpUrl = httpBuilder.addQueryParameter("data", gString).build();
                } else {
                    httpUrl = httpBuilder.build();
                }
            } else {
                httpUrl = httpBuilder.build();
            }
            request = request.newBuilder()
                    .url(httpUrl)
                    .build();

        }
        /*
        获取Response并交给decrypt处理
         */
        Response response = chain.proceed(request);
        return decrypt(response);
    }

    private Response decrypt(Response response) throws IOException {
        if (response.isSuccessful()) {
            ResponseBody body = response.body();
            BufferedSource source = body.source();
            // Forces the whole body into memory so it can be read as one string.
            source.request(Long.MAX_VALUE); // Buffer the entire body.
            Buffer buffer = source.buffer();

            // Despite its name, this holds the platform default charset, used only when
            // Content-Type names no charset.
            Charset UTF8 = Charset.defaultCharset();
            MediaType contentType = body.contentType();
            if (contentType != null) {
                UTF8 = contentType.charset(UTF8);
            }
            // Reading a clone leaves the source buffer unconsumed.
            String data = buffer.clone().readString(UTF8);
            // 用读出的内容重新构造响应体
            body = ResponseBody.create(contentType, data);
            // The original body is replaced because its source was read; error responses skip all
            // this and pass through unread.
            response = response.newBuilder().body(body).build();
        }
        return response;
    }
}
