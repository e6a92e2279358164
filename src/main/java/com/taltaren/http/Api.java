/*
 * Builds a Retrofit implementation of ApiService rooted at BASE_URL, using the RxJava call adapter
 * and a Gson converter over the supplied OkHttpClient. Each public method forwards its map to the
 * matching service call and returns the Observable unchanged. getInstance keeps one shared
 * instance in a static field.
 */
package com.taltaren.http;

import com.google.gson.Gson;
import com.taltaren.ac.livedetail.bean.LiveDetailBean;

import java.util.Map;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observable;

public class Api {
    private ApiService service;
    public static Api instance;

    public Api(OkHttpClient okHttpClient) {
        //指定为我们的ApiService接口
        service = new Retrofit.Builder()
                .baseUrl(HttpUrl.BASE_URL)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(new Gson()))
                .client(okHttpClient)
                .build().create(ApiService.class);
    }

    public static Api getInstance(OkHttpClient okHttpClient) {
        // The client argument only matters on the first call; later calls return the existing
        // instance and ignore the client they pass.
        if (instance == null) {
            instance = new Api(okHttpClient);
        }
        return instance;
    }



    public Observable<Resp> LiveList(Map<String, Object> map) {
        return service.LiveList(map);
    }

    public Observable<Resp> register(Map<String, Object> map) {
        return service.register(map);
    }
    public Observable<LiveDetailBean> LiveDetail(Map<String, Object> map) {
        return service.LiveDetail(map);
    }
    public Observable<Resp> getcode(Map<String, Object> map) {
        return service.getcode(map);
    }


    /**
     * Takes no parameters, so whatever the request carries comes from interceptors on the client,
     * such as the token added by EncryptInterceptor.
     */
    public Observable<Resp<String>> CreditsCount() {
        return service.CreditsCount();
    }
}
