/*
 * Holds references to the views of a downloaded-media item: a card, a constraint container and
 * three images, under a LinearLayout root.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class OfflineMediaItemBinding {
    public final CardView cvDownloadedImages;
    public final ImageView ivDownloadedThumb;
    public final ConstraintLayout clDownloaded;
    public final ImageView ivDownloadedSelected;
    public final ImageView ivPlayDownloadedThumb;
    public final LinearLayout root;

    /**
     * Parameters map to fields by position, not by name: leftIcon becomes ivDownloadedSelected,
     * centerIcon becomes ivDownloadedThumb and rightIcon becomes ivPlayDownloadedThumb, so callers
     * must pass the views in that order.
     */
    public OfflineMediaItemBinding(LinearLayout rootView, ConstraintLayout container,
            CardView card, ImageView leftIcon, ImageView centerIcon,
            ImageView rightIcon) {
        this.root = rootView;
        this.clDownloaded = container;
        this.cvDownloadedImages = card;
        this.ivDownloadedSelected = leftIcon;
        this.ivDownloadedThumb = centerIcon;
        this.ivPlayDownloadedThumb = rightIcon;
    }
}
