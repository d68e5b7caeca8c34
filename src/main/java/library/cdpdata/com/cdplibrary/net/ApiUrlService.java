/*
 * Lazily builds one Retrofit client with a 20-second connect timeout and exposes its
 * ApiUrlInterface. requestUrl saves each url in a public field shared by every caller, so the
 * field holds whichever url was requested last.
 */
package library.cdpdata.com.cdplibrary.net;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Retrofit;

public class ApiUrlService {
    public ApiUrlInterface api;
    public String url;

    /**
     * Saves the url before creating the call; the returned Call does nothing until it is executed
     * or enqueued.
     */
    public Call<ResponseBody> requestUrl(String url){
        this.url=url;
        return api.request(url);
    }

    private ApiUrlService() {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(20, TimeUnit.SECONDS)
                .build();

        api = new Retrofit.Builder()
                .client(client)
                .baseUrl("https://api.vendor.example")
                .build()
                .create(ApiUrlInterface.class);
    }

    /**
     * The JVM initializes this holder class once, on first use, so the service is built lazily and
     * only once, even across threads.
     */
    public static class SingletonHolder {
        public static final ApiUrlService instance = new ApiUrlService();

        public static ApiUrlService getInstance() {
            return instance;
        }
    }

    public static ApiUrlService getInstance() {
        return ApiUrlService.SingletonHolder.getInstance();
    }
}
