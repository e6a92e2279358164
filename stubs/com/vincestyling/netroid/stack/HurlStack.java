/*
 * Stand-in for Netroid's HurlStack: a GET through HttpURLConnection with the request's headers,
 * answered as an org.apache.http response whose entity streams the body.
 */
package com.vincestyling.netroid.stack;

import com.vincestyling.netroid.Request;

import org.apache.http.HttpResponse;
import org.apache.http.ProtocolVersion;
import org.apache.http.entity.BasicHttpEntity;
import org.apache.http.message.BasicHttpResponse;
import org.apache.http.message.BasicStatusLine;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

public class HurlStack implements HttpStack {
    private final String mUserAgent;
    private final SSLSocketFactory mSslSocketFactory;

    public HurlStack(String userAgent, SSLSocketFactory sslSocketFactory) {
        mUserAgent = userAgent;
        mSslSocketFactory = sslSocketFactory;
    }

    @Override
    public HttpResponse performRequest(Request<?> request) throws IOException {
        // Every request goes out as a GET, which is HttpURLConnection's default. The request's
        // method and body are never read here, whereas the library's HurlStack sets the method the
        // request names and writes its body.
        HttpURLConnection connection = (HttpURLConnection) new URL(request.getUrl()).openConnection();
        if (mSslSocketFactory != null && connection instanceof HttpsURLConnection) {
            ((HttpsURLConnection) connection).setSSLSocketFactory(mSslSocketFactory);
        }
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(30000);
        connection.setRequestProperty("User-Agent", mUserAgent);
        for (Map.Entry<String, String> header : request.getHeaders().entrySet()) {
            connection.setRequestProperty(header.getKey(), header.getValue());
        }
        int status = connection.getResponseCode();
        if (status == -1) {
            throw new IOException("No valid response from " + request.getUrl());
        }
        BasicHttpResponse response = new BasicHttpResponse(
                new BasicStatusLine(new ProtocolVersion("HTTP", 1, 1), status, connection.getResponseMessage()));
        BasicHttpEntity entity = new BasicHttpEntity();
        entity.setContent(status >= 400 ? connection.getErrorStream() : connection.getInputStream());
        entity.setContentLength(connection.getContentLengthLong());
        response.setEntity(entity);
        for (Map.Entry<String, List<String>> header : connection.getHeaderFields().entrySet()) {
            if (header.getKey() != null) {
                for (String value : header.getValue()) {
                    response.addHeader(header.getKey(), value);
                }
            }
        }
        return response;
    }
}
