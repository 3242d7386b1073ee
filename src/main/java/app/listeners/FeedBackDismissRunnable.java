/*
 * Runnable that calls dismiss on the feedback screen's tooltip through its e member when a tooltip
 * is set. Any exception thrown along the way is caught and ignored.
 */
package app.listeners;

import com.jalvomex.storymaker.activity.FeedBackActivity;

public class FeedBackDismissRunnable implements Runnable
{
    public final FeedBackActivity activity;

    public void run()
    {
        try {
            d.o.e_2 tooltip = activity.tooltip;
            if (tooltip != null)
                tooltip.e.dismiss();
        } catch (Exception e) { }
    }

    public FeedBackDismissRunnable(FeedBackActivity feedbackactivity)
    {
        this.activity = feedbackactivity;
    }
}
