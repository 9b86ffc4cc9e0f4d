/*
 * Runs one asynchronous request for the ad config and turns its answer into one of three outcomes:
 * the AdCallback hears success or failure, or the Listener hears adLoadFailed. Storing finishes
 * before the success call, so everything after it can read the new values.
 */
package app.core.ads;

import android.app.Activity;
import android.content.SharedPreferences;

import com.android.adshelper.model.RestResponse;
import com.android.adshelper.utils.AppOpenManager;
import com.android.doubleexposure.R;
import com.android.doubleexposure.SplashActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import app.ads.AdUnitIds;
import app.network.AdApi;
import app.network.ServiceHolder;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The splash's ad step: fetches this app's ad config, stores it where AdUnitIds reads it and
 * hands the answer to the splash's AdCallback, which goes on to the splash ad or to Main. When
 * the server has no ads for this app, the listener is told the ad failed to load.
 */
public class InterstitialAd {

    public static void showAd(Activity activity, Listener listener) {
        // The client is built once from the base URL resource and then reused by later calls.
        if (ServiceHolder.client == null) {
            ServiceHolder.client = ServiceHolder.create(activity.getString(R.string.ad_config_base_url));
        }
        // Only a SplashActivity may call this; its adCallback is read now, before the request
        // starts.
        AdCallback callback = ((SplashActivity) activity).adCallback;
        // enqueue runs the request off the main thread, and Retrofit on Android delivers
        // onResponse and onFailure back on it.
        ServiceHolder.client.create(AdApi.class).fetchAdConfig(activity.getString(R.string.ad_config_path1),
                activity.getString(R.string.ad_config_path2), activity.getPackageName()).enqueue(new Callback<RestResponse>() {
            @Override
            public void onResponse(Call<RestResponse> call, Response<RestResponse> response) {
                // The fetch has answered; AppOpenManager sets the flag again while a splash ad shows.
                AppOpenManager.isAdInProgress = false;
                RestResponse body = response.body();
                // Retrofit gives a null body for a non-2xx response, which is reported as a fetch
                // failure carrying the response's text.
                if (body == null) {
                    callback.onFetchFailed(new Exception(response.toString()));
                } else if (body.status != 1 || body.data == null) {
                    listener.adLoadFailed(body.message);
                } else {
                    // Each Data field is stored as text under its own name, next to ads_status and
                    // ads_second.
                    SharedPreferences.Editor editor = new AdUnitIds(activity).preferences.edit();
                    // Gson leaves null fields out of the tree by default, so a null field writes
                    // nothing and any earlier value under that key stays.
                    JsonObject data = new Gson().toJsonTree(body.data).getAsJsonObject();
                    for (String key : data.keySet()) {
                        editor.putString(key, data.get(key).getAsString());
                    }
                    // commit writes synchronously, so the new values are on disk before
                    // onFetchSuccess moves the splash on.
                    editor.putString("ads_status", body.ads_status).putString("ads_second", String.valueOf(body.ads_second)).commit();
                    // adExists uses the same "1" test as AdHelper.isAdsEnabled.
                    callback.onFetchSuccess("1".equals(body.ads_status));
                }
            }

            @Override
            public void onFailure(Call<RestResponse> call, Throwable t) {
                AppOpenManager.isAdInProgress = false;
                callback.onFetchFailed(new Exception(t));
            }
        });
    }

    /**
     * Told how the splash's ad step ended; the splash overrides each method and calls super.
     */
    public static class Listener {

        public void adLoadFailed(String msg) {
        }

        public void adDisplayed() {
        }

        public void adClosed() {
        }
    }
}
