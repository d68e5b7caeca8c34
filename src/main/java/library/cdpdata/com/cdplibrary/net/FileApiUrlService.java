/*
 * Gives the whole app one Retrofit-backed FileApiUrlInterface for the file host, with a 20-second
 * connect timeout. It is built the first time getInstance is called.
 */
package library.cdpdata.com.cdplibrary.net;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public class FileApiUrlService {
    public FileApiUrlInterface api;

    /**
     * Private, so the nested holder below creates the only instance.
     */
    private FileApiUrlService() {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(20, TimeUnit.SECONDS)
                .build();

        api = new Retrofit.Builder()
                .client(client)
                .baseUrl("https://file.vendor.example")
                .build()
                .create(FileApiUrlInterface.class);
    }

    /**
     * Class initialization runs once, so the instance is created on first access and shared by all
     * callers and threads.
     */
    public static class SingletonHolder {
        public static final FileApiUrlService instance = new FileApiUrlService();

        public static FileApiUrlService getInstance() {
            return instance;
        }
    }

    public static FileApiUrlService getInstance() {
        return FileApiUrlService.SingletonHolder.getInstance();
    }
}
