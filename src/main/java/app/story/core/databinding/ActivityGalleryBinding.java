/*
 * Inflates activity_gallery and keeps direct references to its views, so GalleryActivity and its
 * listeners reach them through one object; GalleryNativeAdListener, for one, toggles
 * nativeTemplate. The views form a header (back, title, done), two panes with lists for photos and
 * albums, a loading bar, and a strip of selected photos with its label. An ad zone holds the
 * banner and native places.
 */
package app.story.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalvomex.storymaker.R;
import com.jalvomex.storymaker.utils.AdLayoutView;

/**
 * The views of activity_gallery.
 */
public final class ActivityGalleryBinding {
    private final View rootView;
    public final ImageView ivBack;
    public final TextView tvTitle;
    public final View cvDone;
    public final View layoutImages;
    public final RecyclerView rvPhotos;
    public final View layoutAlbums;
    public final RecyclerView rvAlbums;
    public final ProgressBar pbLoading;
    public final TextView tvSelection;
    public final RecyclerView rvSelectedPhotos;
    public final View layoutAd;
    public final View adZone;
    public final ViewGroup bannerContainer;
    public final AdLayoutView nativeTemplate;
    public final ViewGroup nativeAdContainer;

    /**
     * Private, so inflate is the only way to build it. Every lookup yields null if the layout
     * lacks that id, which surfaces later as a NullPointerException where the field is first used.
     */
    private ActivityGalleryBinding(View rootView) {
        this.rootView = rootView;
        ivBack = rootView.findViewById(R.id.ivBack);
        tvTitle = rootView.findViewById(R.id.tvTitle);
        cvDone = rootView.findViewById(R.id.cvDone);
        layoutImages = rootView.findViewById(R.id.layoutImages);
        rvPhotos = rootView.findViewById(R.id.rvPhotos);
        layoutAlbums = rootView.findViewById(R.id.layoutAlbums);
        rvAlbums = rootView.findViewById(R.id.rvAlbums);
        pbLoading = rootView.findViewById(R.id.pbLoading);
        tvSelection = rootView.findViewById(R.id.tvSelection);
        rvSelectedPhotos = rootView.findViewById(R.id.rvSelectedPhotos);
        layoutAd = rootView.findViewById(R.id.layoutAd);
        adZone = rootView.findViewById(R.id.adZone);
        bannerContainer = rootView.findViewById(R.id.bannerContainer);
        nativeTemplate = rootView.findViewById(R.id.nativeTemplate);
        nativeAdContainer = rootView.findViewById(R.id.nativeAdContainer);
    }

    public static ActivityGalleryBinding inflate(LayoutInflater inflater) {
        // The null parent means the root is not attached here; the caller must hand getRoot() to
        // setContentView or to another parent itself.
        return new ActivityGalleryBinding(inflater.inflate(R.layout.activity_gallery, null, false));
    }

    public View getRoot() {
        return rootView;
    }
}
