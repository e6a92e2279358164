/*
 * Dagger module that builds the HTTP client and the Api around it; provideBookService receives the
 * client made by provideOkHttpClient, so the Api gets a client that runs EncryptInterceptor on its
 * calls.
 */
package com.taltaren.mul;

import com.taltaren.http.Api;
import com.taltaren.http.EncryptInterceptor;

import dagger.Provides;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

@dagger.Module
public class ApiModule {
    @Provides
    public OkHttpClient provideOkHttpClient() {
        // Builder setters overwrite earlier values, so the second connectTimeout call wins and
        // both the connect and read timeouts end up at 20 000 ms.
        OkHttpClient mOkHttpClien = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .connectTimeout(20 * 1000, TimeUnit.MILLISECONDS)
                .readTimeout(20 * 1000, TimeUnit.MILLISECONDS)
                .retryOnConnectionFailure(true)
                .addInterceptor(new EncryptInterceptor())
                .build();
        return mOkHttpClien;
    }

    @Provides
    protected Api provideBookService(OkHttpClient okHttpClient) {
        return Api.getInstance(okHttpClient);
    }
}
