/*
 * Builds Retrofit service proxies that parse JSON with Gson and return RxJava2 types, each over a
 * fresh OkHttpClient from OkhttpClientFactory. The two create overloads differ only in the client:
 * one uses default timeouts, the other adds an extra interceptor and a caller timeout. getInstance
 * returns a lazily made singleton, though both create methods are static and use no instance
 * state.
 */
package seldara.bases.network.api;

import okhttp3.Interceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class NetWorkManager {

    /**
     * The holder class is loaded, and INSTANCE built, only on the first call; JVM class
     * initialization makes this thread-safe without locks.
     */
    public static final NetWorkManager getInstance() {
        return NetWorkManagerHolder.INSTANCE;
    }

    private static class NetWorkManagerHolder{
        private static final NetWorkManager INSTANCE = new  NetWorkManager();
    }

    /**
     * 创建Retrofit
     */
    public static <T> T create(final String baseUrl, final Class<T> serviceClass) {
        // Passes 0L, which OkhttpClientFactory turns into the 10000 ms RetrofitConfig defaults.
        // Nothing is cached, so each call builds a new Retrofit and client. Retrofit rejects a
        // baseUrl that does not end in "/".
        final Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(OkhttpClientFactory.create(0L))
                .build();
        return retrofit.create(serviceClass);
    }

    /**
     * 创建Retrofit
     */
    public static <T> T create(final String baseUrl, final Class<T> serviceClass, Interceptor interceptor, long timeOut) {
        final Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(OkhttpClientFactory.create(interceptor, timeOut))
                .build();
        return retrofit.create(serviceClass);
    }
}
