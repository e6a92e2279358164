/*
 * Retrofit endpoints for the update check and the file download, both returning RxJava2
 * Observables.
 */
package seldara.bases.network.api;

import io.reactivex.Observable;

import seldara.bases.update.UpdateInfo;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface UserService {
    /**
     * orgId fills the file name; for example, "12" posts to android_app_last_version12.json
     * relative to the base URL.
     */
    @Headers("Domain-Name: user")
    @POST("android_app_last_version{orgId}.json")
    Observable<UpdateInfo> requestUpdateInfo(@Path("orgId") String orgId);

    @Streaming
    @GET
    Observable<ResponseBody> download(@Url String url);
}
