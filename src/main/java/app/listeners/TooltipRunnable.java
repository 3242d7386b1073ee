package app.listeners;

import com.jalvomex.storymaker.activity.FeedBackActivity;

/**
 * Shows the feedback screen tooltip once.
 */
public class TooltipRunnable implements Runnable {
    public final FeedBackActivity activity;

    @Override
    public void run() {
        // Show the tooltip if it is not visible yet, then remember that it was shown.
        d.o.e_2 tooltip = this.activity.tooltip;
        // The check keeps the listeners from being registered a second time while the tooltip is
        // already up.
        if (!tooltip.e.isShowing()) {
            tooltip.f.getViewTreeObserver().addOnGlobalLayoutListener(tooltip.j);
            tooltip.d_5.addOnAttachStateChangeListener(tooltip.m_2);
            tooltip.d_5.post(new d.o.d_2(tooltip));
        }

        // Written on every run, even when the tooltip was already showing.
        d.b.b.a.a_2.K(this.activity.activity, "PREF_STORY", 0, "is_show_tooltip", false);
    }

    public TooltipRunnable(FeedBackActivity feedBackActivity) {
        this.activity = feedBackActivity;
    }
}
