/*
 * Retrofit service with one form-encoded POST: both path segments are given per call, and the
 * package name is sent as the pkg_name field.
 */
package app.network;

import com.android.adshelper.model.RestResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface AdApi {
    @FormUrlEncoded
    @POST("{addMe1}/{addMe2}")
    Call<RestResponse> fetchAdConfig(
            @Path("addMe1") String addMe1,
            @Path("addMe2") String addMe2,
            @Field("pkg_name") String packageName);
}
