/*
 * Logs each request's method and URL before it is sent, then its response code, URL and elapsed
 * time.
 */
package seldara.bases.network.api;

import com.solsato.BaseFramework.libraries.common.util.log.LogUtil;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 请求日志：请求方法、地址，应答码与耗时（不读应答内容，下载流不受影响）
 */
public class LoggingInterceptor implements Interceptor {
    private static final String TAG = LoggingInterceptor.class.getSimpleName();

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        long start = System.nanoTime();
        LogUtil.d(TAG, request.method() + " " + request.url());
        Response response = chain.proceed(request);
        // Nanoseconds divided by 1000000 give whole milliseconds; the response body is left
        // unread.
        LogUtil.d(TAG, response.code() + " " + request.url() + " (" + (System.nanoTime() - start) / 1000000 + "ms)");
        return response;
    }
}
