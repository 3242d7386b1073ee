/*
 * Runnable for PlayMvVideoActivity that registers a RewardedAdCallback on adLoader through c and
 * sets rewardAdPending. It then passes a new d.k.b.e.a.f_2.a_2 together with adLoader to
 * d.b.b.a.a_2.L.
 */
package app.listeners;

import com.jalvomex.storymaker.activity.PlayMvVideoActivity;

public final class PlayMvAdLoadTask implements Runnable {
    public final PlayMvVideoActivity activity;
    public final d.k.b.e.a.m adLoader;

    public PlayMvAdLoadTask(PlayMvVideoActivity activity, d.k.b.e.a.m adLoader) {
        this.activity = activity;
        this.adLoader = adLoader;
    }

    @Override
    public final void run() {
        adLoader.c(new RewardedAdCallback(activity, adLoader));
        activity.rewardAdPending = true;

        d.b.b.a.a_2.L(new d.k.b.e.a.f_2.a_2(), adLoader);
    }
}
