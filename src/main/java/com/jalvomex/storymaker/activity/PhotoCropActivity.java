/*
 * Turns one photo into the image for a template slot, either by cropping it or by fitting it onto
 * a blurred copy of itself. onCreate reads the path and slot size from the intent, gives both to
 * the crop view and to the fit view (previewLayout), then asks Glide for the photo at slot size;
 * the load listener fills the fit view. The title and subtitle act as the two tabs: showTab
 * switches which layout is visible and records the choice in tabIndex, which the save click reads.
 * SaveCropTask writes the chosen bitmap off the main thread and ends the activity with its path. A
 * banner or native ad is loaded only when the stored ad flags allow it.
 */
package com.jalvomex.storymaker.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.facebook.ads.AdSize;
import com.facebook.ads.NativeAd;
import com.google.android.gms.ads.AdView;
import com.jalvomex.storymaker.R;

import java.io.File;
import java.io.FileOutputStream;

import app.listeners.AdViewListener;
import app.listeners.GlideImageLoadListener;
import app.listeners.PhotoCropFacebookNativeAdListener;
import app.listeners.PhotoCropAdCallback;
import app.listeners.PhotoCropAdListener;
import app.listeners.PhotoCropClickListener;
import app.listeners.PhotoCropPreviewTabClickListener;
import app.listeners.PhotoCropNativeAdListener;
import app.listeners.PhotoCropSaveClickListener;
import app.ui.binding.ImageCropBinding;
import app.util.AdUtils;
import d.k.b.e.a.e_2;
import d.k.b.e.a.g_2;
import d.k.b.e.a.z.a_2;
import d.k.b.e.f.a.dn2;
import d.k.b.e.f.a.fm2;
import d.k.b.e.f.a.hn2;
import d.k.b.e.f.a.pp2;
import d.k.b.e.f.a.sm2;
import d.k.b.e.f.a.sn2;
import d.k.b.e.f.a.sp2;
import d.k.b.e.f.a.u5;
import d.k.b.e.f.a.zl2;

/**
 * Makes a template slot's image from a photo (ImagePath): tab 1 crops it to the slot's
 * ImageWidth:ImageHeight, tab 2 fits the whole photo on a blurred copy of itself at the slot's
 * size. Done saves the result to a file and returns its path as FilePath (RESULT_OK).
 */
public class PhotoCropActivity extends AppCompatActivity {
    public Activity activity;
    /**
     * Filled in onCreate after setContentView; every listener and SaveCropTask reaches the views
     * through this object, so it must be set before any of them runs.
     */
    public ImageCropBinding binding;
    /**
     * Set only on the Google banner path, and null on every other path, which is why onDestroy
     * checks it.
     */
    public AdView adView;
    /**
     * The size of the fit view: the slot's size, shown scaled down to the screen.
     */
    public int displayWidth, displayHeight;
    /**
     * Starts at 1 to match the showTab(1) call at the end of onCreate's view setup.
     */
    public int tabIndex = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_crop);
        activity = this;
        // Must follow setContentView, because findViewById returns null until the layout is set.
        binding = new ImageCropBinding(findViewById(R.id.topBar), findViewById(R.id.bottomBar), findViewById(R.id.cropView),
                findViewById(R.id.rotateButton), findViewById(R.id.flipButton), findViewById(R.id.resetButton),
                findViewById(R.id.doneButton), findViewById(R.id.toolLayout), findViewById(R.id.dividerView),
                findViewById(R.id.cropLayout), findViewById(R.id.adFrame), findViewById(R.id.adView),
                findViewById(R.id.loadingProgress), findViewById(R.id.savingProgress), findViewById(R.id.overlayView),
                findViewById(R.id.stickerView), findViewById(R.id.toolbar), findViewById(R.id.titleView),
                findViewById(R.id.subtitleView), findViewById(R.id.previewLayout), findViewById(R.id.blurImage));

        String imagePath = getIntent().getStringExtra("ImagePath");
        // Both default to 0 when the caller sends no size, but the layout, aspect ratio and scale
        // below all need positive values.
        displayWidth = getIntent().getIntExtra("ImageWidth", 0);
        displayHeight = getIntent().getIntExtra("ImageHeight", 0);

        binding.cropView.setImageFilePath(imagePath);
        binding.cropView.setAspectRatio(displayWidth, displayHeight);

        // The fit view is laid out at the full slot size in pixels (for example 1080x1920),
        // centred in its parent, even if that is larger than the screen.
        binding.previewLayout.setLayoutParams(new FrameLayout.LayoutParams(displayWidth, displayHeight, android.view.Gravity.CENTER));
        // The fit view keeps the slot's size, so its snapshot is the slot's image; on the screen it
        // is scaled to fit the space around it.
        ((View) binding.previewLayout.getParent()).addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            // Example: a 720x1000 parent and a 1080x1920 slot give min(0.667, 0.521) = 0.521, so
            // the height decides and the whole view fits. This runs on every layout change of the
            // parent, so a resize recomputes it.
            float scale = Math.min((float) v.getWidth() / displayWidth, (float) v.getHeight() / displayHeight);
            binding.previewLayout.setScaleX(scale);
            binding.previewLayout.setScaleY(scale);
        });

        // The listener adds the photo to the sticker view and the blurred copy under it.
        Glide.with(this).load(imagePath).listener(new GlideImageLoadListener(this)).submit(displayWidth, displayHeight);

        // The title and subtitle act as the tab labels; showTab colours the active one with
        // colorPrimary and the other white.
        binding.titleView.setOnClickListener(new PhotoCropClickListener(this));
        binding.subtitleView.setOnClickListener(new PhotoCropPreviewTabClickListener(this));
        binding.doneButton.setOnClickListener(new PhotoCropSaveClickListener(this));
        // Sets the first visible layout and colours; without this call both layouts keep their XML
        // visibility.
        showTab(1);

        // Both flags must hold for any ad. Inside, native-as-banner chooses between a Facebook or
        // Google native ad; otherwise a Facebook or Google banner is used. The network checks run
        // in order, so Facebook wins when both would pass.
        if (AdUtils.isAdShow(activity) && AdUtils.isShowBannerAd(activity)) {
            SharedPreferences prefs = getSharedPreferences("PREF_STORY", Context.MODE_PRIVATE);
            if (AdUtils.isNativeAsBanner(activity)) {
                if (AdUtils.isAdNetworkFb(activity)) {
                    // The ad unit id is read from PREF_STORY, with a built-in default when the key
                    // was never stored.
                    NativeAd nativeAd = new NativeAd(activity, prefs.getString("fbnativebanner_gallery", "YOUR_FB_GALLERY_NATIVE_BANNER_ID"));
                    nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(new PhotoCropFacebookNativeAdListener(this, nativeAd)).build());
                } else if (AdUtils.isShowGoogleAd(activity)) {
                    binding.adView.setTemplateType(R.layout.native_ad_layout_50);
                    String nativeId = prefs.getString("gl_gallery_nativebanner", "YOUR_ADMOB_GALLERY_NATIVE_BANNER_ID");
                    sm2 adClient = hn2.a.c;
                    sn2 adLoaderBuilder = (sn2) new dn2(adClient, activity, nativeId, d.b.b.a.a_2.V(adClient)).b(activity, false);
                    // A RemoteException from the loader calls is only logged, so the screen stays
                    // open without an ad.
                    try {
                        adLoaderBuilder.O6(new u5(new PhotoCropNativeAdListener(this)));
                        adLoaderBuilder.u6(new zl2(new PhotoCropAdCallback(this)));
                        e_2 loader = new e_2(activity, adLoaderBuilder.K1());
                        sp2 requestBuilder = new sp2();
                        pp2 adRequest = d.b.b.a.a_2.W(requestBuilder.d, "YOUR_TEST_DEVICE_ID", requestBuilder);
                        loader.b.z1(fm2.a(loader.a, adRequest));
                    } catch (RemoteException e) {
                        a_2.R2("Failed to load ad.", e);
                    }
                }
            } else if (AdUtils.isAdNetworkFb(activity)) {
                com.facebook.ads.AdView fbAdView = new com.facebook.ads.AdView(activity, prefs.getString("fb_gallery_banner", "YOUR_FB_GALLERY_BANNER_ID"), AdSize.BANNER_HEIGHT_50);
                fbAdView.loadAd(fbAdView.buildLoadAdConfig().withAdListener(new AdViewListener(this, fbAdView)).build());
            } else if (AdUtils.isShowGoogleAd(activity)) {
                // Kept in the field, unlike the other ad objects, so onDestroy can reach it.
                adView = new AdView(activity);
                adView.setAdUnitId(prefs.getString("gl_gallery_banner", "YOUR_ADMOB_GALLERY_BANNER_ID"));
                adView.setAdSize(g_2.a);
                adView.setAdListener(new PhotoCropAdListener(this));
                adView.b(new d.k.b.e.a.f_2(new d.k.b.e.a.f_2.a_2()));
            }
        }
    }

    /**
     * Tab 1 shows the crop view, tab 2 the fit view; the save button reads tabIndex.
     */
    public void showTab(int tab) {
        // Stored before the views change, because the save button decides what to capture from
        // this value alone.
        tabIndex = tab;
        // Any value other than 2 shows the crop layout, so showTab(0) behaves like tab 1.
        binding.cropLayout.setVisibility(tab == 2 ? View.GONE : View.VISIBLE);
        binding.previewLayout.setVisibility(tab == 2 ? View.VISIBLE : View.GONE);
        binding.titleView.setTextColor(getResources().getColor(tab == 2 ? R.color.white : R.color.colorPrimary));
        binding.subtitleView.setTextColor(getResources().getColor(tab == 2 ? R.color.colorPrimary : R.color.white));
    }

    /**
     * A BitmapDrawable hands back its own bitmap, not a copy. Any other drawable is drawn into a
     * new ARGB_8888 bitmap at its intrinsic size. A drawable with no intrinsic size reports -1,
     * and createBitmap throws for a width or height of 0 or less.
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Bounds must be set before draw, since a drawable paints only inside its bounds; here
        // they cover the whole new bitmap.
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only the Google banner is kept in a field, so it is the only ad handled here.
        if (adView != null) {
            adView.a();
        }
    }

    /**
     * Writes the image to a new JPEG in the app's files and returns its path to the gallery.
     */
    public static class SaveCropTask extends AsyncTask<Void, Void, String> {
        /**
         * Held for the task's whole run; the UI steps before and after the write all go through
         * the activity's binding.
         */
        public final PhotoCropActivity activity;
        public final Bitmap bitmap;

        public SaveCropTask(PhotoCropActivity activity, Bitmap bitmap) {
            this.activity = activity;
            this.bitmap = bitmap;
        }

        @Override
        protected void onPreExecute() {
            // The overlay and spinner stay up while the file is written; onPostExecute hides both
            // on success and on failure alike.
            activity.binding.overlayView.setVisibility(View.VISIBLE);
            activity.binding.savingProgress.setVisibility(View.VISIBLE);
        }

        @Override
        protected String doInBackground(Void... voids) {
            // The files live under the app's internal files directory in crop/. mkdirs returns
            // false when the folder already exists, and that result is not needed.
            File dir = new File(activity.getFilesDir(), "crop");
            dir.mkdirs();
            // The current time in milliseconds makes each save a new file, for example
            // crop_1700000000000.jpg. Nothing shown here deletes older ones.
            File file = new File(dir, "crop_" + System.currentTimeMillis() + ".jpg");
            try (FileOutputStream out = new FileOutputStream(file)) {
                // Quality 100 is the maximum JPEG quality, and JPEG keeps no alpha channel. Any
                // exception from opening or writing the stream returns null instead of a path.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                return file.getAbsolutePath();
            } catch (Exception e) {
                return null;
            }
        }

        @Override
        protected void onPostExecute(String path) {
            activity.binding.overlayView.setVisibility(View.GONE);
            activity.binding.savingProgress.setVisibility(View.GONE);
            // On failure the activity stays open, so the user can press Done again.
            if (path == null) {
                Toast.makeText(activity, "Something went wrong!", Toast.LENGTH_SHORT).show();
                return;
            }
            // The caller reads the saved file's path from the FilePath extra.
            activity.setResult(RESULT_OK, new Intent().putExtra("FilePath", path));
            activity.finish();
        }
    }
}
