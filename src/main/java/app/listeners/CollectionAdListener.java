/*
 * Keeps the collection screen's native ad template and its divider in step: u hides both views and
 * z shows both, so the two are always switched as a pair here.
 */
package app.listeners;

import android.view.View;
import com.jalvomex.storymaker.activity.CollectionActivity;

public class CollectionAdListener extends d.k.b.e.a.c_2 {
    public final CollectionActivity activity;

    @Override
    public void u(d.k.b.e.a.n adError) {
        // GONE rather than INVISIBLE, so the hidden views take up no layout space.
        this.activity.binding.nativeTemplate.setVisibility(View.GONE);
        this.activity.binding.adDivider.setVisibility(View.GONE);
    }

    @Override
    public void z() {
        this.activity.binding.nativeTemplate.setVisibility(View.VISIBLE);
        this.activity.binding.adDivider.setVisibility(View.VISIBLE);
    }

    public CollectionAdListener(CollectionActivity collectionActivity) {
        this.activity = collectionActivity;
    }
}
