/*
 * Declares one Retrofit call: a form-encoded POST of appKey to the relative path checkUser.
 */
package library.cdpdata.com.cdplibrary.net;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The vendor's key check: posts the app key and gets back the api key, secret and products.
 */
public interface ApiUrlInterface {
    /**
     * The reply body comes back raw, for the caller to parse.
     */
    @FormUrlEncoded
    @POST("checkUser")
    Call<ResponseBody> request(@Field("appKey") String appKey);
}
