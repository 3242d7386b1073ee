/*
 * Binds a FeedBackActivity to the ImageTouchListener.TouchCallback interface; it stores the
 * activity and declares no methods beyond its constructor.
 */
package app.listeners;

import com.jalvomex.storymaker.activity.FeedBackActivity;
import app.util.ImageTouchListener;

public final class FeedBackCallbackHandler implements ImageTouchListener.TouchCallback {
    public final FeedBackActivity activity;

    public FeedBackCallbackHandler(FeedBackActivity activity) {
        this.activity = activity;
    }
}
