/*
 * Creates one shared HomeUrlInterface proxy for the main web host on first access, using an OkHttp
 * client with a 20-second connect timeout.
 */
package library.cdpdata.com.cdplibrary.net;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public class HomeUrlService {
    public HomeUrlInterface api;


    /**
     * Private, so instances come only from the holder.
     */
    private HomeUrlService() {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(20, TimeUnit.SECONDS)
                .build();

        api = new Retrofit.Builder()
                .client(client)
                .baseUrl("https://www.vendor.example")
                .build()
                .create(HomeUrlInterface.class);
    }

    /**
     * The JVM initializes this holder lazily and once, which gives a single instance without
     * explicit locking.
     */
    public static class SingletonHolder {
        public static final HomeUrlService instance = new HomeUrlService();

        public static HomeUrlService getInstance() {
            return instance;
        }
    }

    public static HomeUrlService getInstance() {
        return HomeUrlService.SingletonHolder.getInstance();
    }
}
