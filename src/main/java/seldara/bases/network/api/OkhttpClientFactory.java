/*
 * Builds OkHttpClient instances with logging, redirects, connection-failure retry and one timeout
 * rule: a positive timeOut applies to connect, read and write alike; otherwise each uses its
 * RetrofitConfig default. Both create overloads then try to install a TLS socket factory built on
 * the platform's default X509 trust manager. If that setup fails, getSslSocketFactory returns null
 * and the builder keeps OkHttp's own TLS settings.
 */
package seldara.bases.network.api;

import android.os.Environment;

import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

/**
 * OkhttpClient 工厂
 */
public class OkhttpClientFactory {

    public OkhttpClientFactory() {

    }

    /**
     * Example: a timeOut of 5000 gives 5000 ms for all three timeouts, while 0 or -1 gives 10000
     * ms each from RetrofitConfig.
     */
    public static OkHttpClient create(long timeOut) {
        OkHttpClient.Builder builder = null;
        builder = new OkHttpClient.Builder().addInterceptor(new LoggingInterceptor())
                .followRedirects(true)
                .connectTimeout(timeOut > 0 ? timeOut : RetrofitConfig.CONNECT_TIME_OUT, TimeUnit.MILLISECONDS)
                .readTimeout(timeOut > 0 ? timeOut : RetrofitConfig.READ_TIME_OUT, TimeUnit.MILLISECONDS)
                .writeTimeout(timeOut > 0 ? timeOut : RetrofitConfig.WRITE_TIME_OUT, TimeUnit.MILLISECONDS)
                .retryOnConnectionFailure(true);

        // Applied only when non-null. getX509TrustManager is called again for the second argument,
        // which builds a fresh factory over the same default trust store.
        SSLSocketFactory sslSocketFactory = getSslSocketFactory();
        if (sslSocketFactory != null)
            builder.sslSocketFactory(sslSocketFactory, getX509TrustManager());
        return builder.build();
    }

    public static OkHttpClient create(Interceptor interceptor, long timeOut) {
        OkHttpClient.Builder builder = null;
        // Interceptors run in the order added, so LoggingInterceptor sits outside the caller's
        // interceptor. It sees each request before that interceptor acts on it, and each response
        // after.
        builder = new OkHttpClient.Builder().addInterceptor(new LoggingInterceptor()).addInterceptor(interceptor)
                .followRedirects(true)
                .connectTimeout(timeOut > 0 ? timeOut : RetrofitConfig.CONNECT_TIME_OUT, TimeUnit.MILLISECONDS)
                .readTimeout(timeOut > 0 ? timeOut : RetrofitConfig.READ_TIME_OUT, TimeUnit.MILLISECONDS)
                .writeTimeout(timeOut > 0 ? timeOut : RetrofitConfig.WRITE_TIME_OUT, TimeUnit.MILLISECONDS)
                .retryOnConnectionFailure(true);

        SSLSocketFactory sslSocketFactory = getSslSocketFactory();
        if (sslSocketFactory != null)
            builder.sslSocketFactory(sslSocketFactory, getX509TrustManager());
        return builder.build();
    }

    /** Checks if external storage is available for read and write */
    private static boolean ExistSDCard() {
        // True only when the external storage state is exactly MEDIA_MOUNTED; a read-only mount
        // reports a different state and gives false.
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    private static SSLSocketFactory getSslSocketFactory() {
        SSLContext sslContext = null;
        try {
            X509TrustManager trustManager = getX509TrustManager();
            // Without a trust manager no custom factory is built, and the null return tells create
            // to leave OkHttp's default in place.
            if (trustManager == null) {
                return null;
            }
            sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, new TrustManager[]{trustManager}, new SecureRandom());
            return sslContext.getSocketFactory();
        } catch (NoSuchAlgorithmException | KeyManagementException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 系统默认的证书校验
     */
    private static X509TrustManager getX509TrustManager() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // Initializing with a null KeyStore loads the platform's default trusted certificates.
            factory.init((KeyStore) null);
            // Returns the first X509TrustManager found; if none is found, or an exception occurs,
            // the method falls through to null.
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    return (X509TrustManager) manager;
                }
            }
        } catch (NoSuchAlgorithmException | KeyStoreException e) {
            e.printStackTrace();
        }
        return null;
    }

}
