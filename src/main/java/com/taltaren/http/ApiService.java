/*
 * Declares the POST endpoints used by Api. Form-encoded methods send every map entry as a form
 * field. Paths with a leading slash resolve from the host root and the others from the base URL,
 * which give the same result while BASE_URL has no path.
 */
package com.taltaren.http;

import com.taltaren.ac.livedetail.bean.LiveDetailBean;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface ApiService {
    @FormUrlEncoded
    @POST("/newMobile/loginstu")
    Observable<String> login(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("m/mylive/list.do")
    Observable<Resp> LiveList(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("web/userController/register.do")
    Observable<Resp> register(@FieldMap Map<String, Object> map);
    @FormUrlEncoded
    @POST("m/mylive/view.do")
    Observable<LiveDetailBean> LiveDetail(@FieldMap Map<String, Object> map);
    @FormUrlEncoded
    @POST("m/mylive/getcode.do")
    Observable<Resp> getcode(@FieldMap Map<String, Object> map);

    /**
     * 获取教育币：
     */
    @POST("/web/userController/showCreditsCount.do")
    Observable<Resp<String>> CreditsCount();

}
