package app.network;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ServiceHolder {

    /**
     * Static and initially null, so one instance is shared process-wide until assigned.
     */
    public static Retrofit client = null;

    /**
     * A client of the ad config server at baseUrl: answers are parsed with Gson and handed back
     * on the main thread.
     */
    public static Retrofit create(String baseUrl) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build();
    }
}
