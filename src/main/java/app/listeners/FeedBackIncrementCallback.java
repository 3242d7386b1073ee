/*
 * Retrofit Callback for a ResponseIncrement request made from FeedBackActivity. Both outcomes hop
 * to the UI thread through runOnUiThread, but the posted Runnables have empty bodies, so neither
 * the response nor the Throwable is read and nothing on screen changes.
 */
package app.listeners;

import com.jalvomex.storymaker.activity.FeedBackActivity;
import com.jalvomex.storymaker.model.ResponseIncrement;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FeedBackIncrementCallback implements Callback<ResponseIncrement> {
    public final FeedBackActivity feedBackActivity;

    public FeedBackIncrementCallback(FeedBackActivity feedBackActivity) {
        this.feedBackActivity = feedBackActivity;
    }

    // response received
    @Override
    public void onResponse(Call<ResponseIncrement> call, Response<ResponseIncrement> response) {
        // Under Retrofit's Callback contract a non-2xx HTTP status still arrives here, not in
        // onFailure.
        feedBackActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    // request failed
    @Override
    public void onFailure(Call<ResponseIncrement> call, Throwable throwable) {
        feedBackActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
            }
        });
    }
}
