/*
 * Shows MusicListActivity's adContainer when z fires and hides it when u fires with a load error.
 */
package app.listeners;

import android.view.View;
import com.jalvomex.storymaker.activity.MusicListActivity;

import d.k.b.e.a.c_2;
import d.k.b.e.a.n;

public class NativeAdAdapterListener extends c_2 {
    public final MusicListActivity musicListActivity;

    @Override
    public void u(n adLoadError) {
        // GONE rather than INVISIBLE, so the hidden container takes no layout space.
        musicListActivity.activityBinding.adContainer.setVisibility(View.GONE);
    }

    @Override
    public void z() {
        musicListActivity.activityBinding.adContainer.setVisibility(View.VISIBLE);
    }

    public NativeAdAdapterListener(MusicListActivity musicListActivity) {
        this.musicListActivity = musicListActivity;
    }
}
