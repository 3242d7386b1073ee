/*
 * Retrofit Callback for a request returning ResponseIncrement, bound to PlayFourKVideoActivity.
 * Retrofit calls exactly one of onResponse or onFailure per call. Each of them posts a Runnable
 * with an empty body through runOnUiThread and reads neither the response nor the Throwable.
 */
package app.listeners;

import com.jalvomex.storymaker.activity.PlayFourKVideoActivity;
import com.jalvomex.storymaker.model.ResponseIncrement;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PlayFourKIncrementCallback implements Callback<ResponseIncrement> {
    public final PlayFourKVideoActivity activity;

    public PlayFourKIncrementCallback(PlayFourKVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ResponseIncrement> call, Response<ResponseIncrement> response) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    @Override
    public void onFailure(Call<ResponseIncrement> call, Throwable t) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
            }
        });
    }
}
