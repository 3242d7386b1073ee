/*
 * Lets the user pick gallery or camera images to replace entries of a list that arrives as JSON in
 * the launching intent, and shows a banner or native ad below the grid. onCreate parses the list,
 * sets up three RecyclerViews (album grid, photo grid and a horizontal strip of the list's
 * entries) and starts a MediaLoader, whose onScanCallback fills the albums and opens the first
 * one. Picks come back through onActivityResult under request codes 2404 or 999 and are forwarded
 * to PhotoCropActivity. Its result, under code 101, is stored in the entry at the strip adapter's
 * selectedPosition and sets flagChange. When flagChange is set, the Done button or a confirmed
 * back press broadcasts the edited list as JSON before the activity closes.
 */
package com.jalvomex.storymaker.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.AdSize;
import com.facebook.ads.NativeAd;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalvomex.storymaker.R;
import com.jalvomex.storymaker.model.AlbumFile;
import com.jalvomex.storymaker.model.AlbumFolder;
import com.jalvomex.storymaker.model.FeedBackImages;
import com.jalvomex.storymaker.utils.MyGridLayoutManager;
import com.jalvomex.storymaker.utils.MyUtil;

import d.k.b.e.a.e_2;
import d.k.b.e.a.g_2;
import d.k.b.e.a.x.k;
import d.k.b.e.a.z.a_2;
import d.k.b.e.f.a.dn2;
import d.k.b.e.f.a.eb;
import d.k.b.e.f.a.fm2;
import d.k.b.e.f.a.hn2;
import d.k.b.e.f.a.pp2;
import d.k.b.e.f.a.sm2;
import d.k.b.e.f.a.sn2;
import d.k.b.e.f.a.sp2;
import d.k.b.e.f.a.u5;
import d.k.b.e.f.a.zl2;
import app.listeners.GalleryAdListener;
import app.story.core.listener.GalleryBackClickListener;
import app.listeners.GalleryBannerAdListener;
import app.adapter.DismissDialogListener;
import app.listeners.GalleryFacebookNativeAdListener;
import app.story.core.listener.GalleryNativeAdListener;
import app.adapter.AlbumAdapter;
import app.adapter.MediaAdapter;
import app.adapter.SelectedImageAdapter;
import app.story.core.databinding.ActivityGalleryBinding;
import app.story.core.databinding.DialogSaveChangesBinding;
import app.util.AdUtils;
import app.util.AppUtils;
import app.story.core.util.media.MediaFilter;
import app.story.core.util.media.MediaLoader;
import app.story.core.util.media.ScanConfig;

import java.util.ArrayList;

/**
 * Implements MediaLoader.Callback so the background scan reports back through onScanCallback. Its
 * fields are public, so any code holding this activity can read or change them directly.
 */
public class GalleryActivity extends AppCompatActivity implements MediaLoader.Callback {

    /**
     * These static filters are read once in onCreate, when the ScanConfig is built. They are never
     * assigned here, so they hold whatever was set before onCreate runs, which is null by default,
     * and every instance shares them.
     */
    public static MediaFilter<Long> sSizeFilter;
    public static MediaFilter<String> sMimeFilter;
    public static MediaFilter<Long> sDurationFilter;

    /**
     * Set in onCreate before any other view access; every view lookup in this class goes through
     * it.
     */
    public ActivityGalleryBinding binding;

    public Activity activity;
    public AdView adView;

    /**
     * Holds the entries being edited. onCreate replaces it with the parsed intent list, and that
     * same list object is handed to SelectedImageAdapter, so changes made by index appear in the
     * strip after a notify.
     */
    public ArrayList<FeedBackImages> images = new ArrayList<>();
    /**
     * Backs rvAlbums. It starts with the two fixed folders added in onCreate, and onScanCallback
     * appends the scanned folders after them.
     */
    public ArrayList<AlbumFolder> albums = new ArrayList<>();
    /**
     * Backing list of photoAdapter. Besides album files it can hold ad objects, and
     * populateGoogleNativeAdView can put an inflated view at a given slot; setAlbumImages releases
     * the ad entries before refilling.
     */
    public ArrayList<Object> gridItems = new ArrayList<>();
    /**
     * Files of the album currently shown; setAlbumImages copies them into gridItems.
     */
    public ArrayList<Object> albumImages = new ArrayList<>();


    /**
     * Target size sent to PhotoCropActivity as ImageWidth and ImageHeight. It comes from the first
     * entry at start and can be changed through setSelectedImageSize.
     */
    public int selectedWidth, selectedHeight;

    public MediaAdapter photoAdapter;
    public SelectedImageAdapter selectedAdapter;
    public AlbumAdapter albumAdapter;


    /**
     * Set only after a crop result has been stored. It decides whether Done broadcasts the list
     * and whether back asks to save.
     */
    public boolean flagChange = false;
    /**
     * Passed to ScanConfig; nothing in this class changes it from true.
     */
    public boolean showFilteredItems = true;


    @Override
    @SuppressLint("SetTextI18n")
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        binding = ActivityGalleryBinding.inflate(getLayoutInflater());
        final View view = binding.getRoot();
        setContentView(view);
        activity = this;
        TypeToken<ArrayList<FeedBackImages>> token = new TypeToken<ArrayList<FeedBackImages>>() {
        };
        String str = getIntent().getStringExtra("ImageList");
        int imagepos = getIntent().getIntExtra("ImagePos", 0);
        images = new Gson().fromJson(str, token.getType());
        // A leading entry named "text" is dropped and imagepos is shifted down by one. For
        // example, position 3 in the sent list becomes 2 here and still points at the same image.
        if (images != null && images.size() > 0 && images.get(0).getImgName().equals("text")) {
            images.remove(0);
            imagepos--;
        }
        // More than one remaining entry switches the heading to the plural prompt.
        if (images != null && images.size() > 1) {
            binding.tvSelection.setText("Select images");
        } else {
            binding.tvSelection.setText("Select an image");
        }

        binding.ivBack.setOnClickListener(new GalleryBackClickListener(this));

        // The crop size defaults to the first entry's dimensions, even when imagepos points at a
        // different entry.
        if (images.size() > 0) {
            selectedWidth = images.get(0).getImgWidth();
            selectedHeight = images.get(0).getImgHeight();
        }

        // Orientation 0 is horizontal, so the selected strip scrolls sideways; both grids use
        // three columns.
        LinearLayoutManager linearPhotoManager = new LinearLayoutManager(activity, 0, false);
        GridLayoutManager glm = new MyGridLayoutManager(activity, 3);
        MyGridLayoutManager gridAlbumManager = new MyGridLayoutManager(activity, 3);
        // view type 5 takes one column, every other item spans the full row
        glm.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int i2) {
                // The lookup reads photoAdapter, which is only assigned below. This works because
                // spans are requested during layout, after the adapter is set. With three spans,
                // three type-5 items fit on one row, while any other type fills the row alone.
                if (photoAdapter.getItemViewType(i2) == 5) {
                    return 1;
                }
                return 3;
            }
        });
        photoAdapter = new MediaAdapter(gridItems, activity);

        // The strip adapter shares the images list and receives the adjusted imagepos.
        selectedAdapter = new SelectedImageAdapter(images, activity, imagepos);
        albumAdapter = new AlbumAdapter(albums, activity);


        binding.rvPhotos.setLayoutManager(glm);
        binding.rvPhotos.setAdapter(photoAdapter);
        binding.rvSelectedPhotos.setLayoutManager(linearPhotoManager);
        binding.rvPhotos.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView rv, int state) {

            }

            @Override
            public void onScrolled(RecyclerView rv, int x, int y) {

            }


        });
        binding.rvSelectedPhotos.setAdapter(selectedAdapter);
        binding.rvAlbums.setLayoutManager(gridAlbumManager);
        binding.rvAlbums.setAdapter(albumAdapter);

        // A null listener still marks the view clickable, so taps on the album panel are consumed
        // instead of passing through to views beneath it.
        binding.layoutAlbums.setOnClickListener(null);
        // Done broadcasts the list only if a crop result was stored. It then calls the superclass
        // back handling directly, skipping this class's album and save-prompt steps.
        binding.cvDone.setOnClickListener(new ImageView.OnClickListener() {
            public void onClick(View v) {
                AppUtils.playSound(activity, R.raw.tap_sound);
                if (flagChange) {
                    Intent intent = new Intent("com.example.videomaster.BR_NEW_IMAGE_CHANGE");
                    intent.putExtra("ImageList", new Gson().toJson(images));
                    sendBroadcast(intent);
                }
                GalleryActivity.super.onBackPressed();
            }
        });

        // The two fixed folders are added before the scan starts, and the scan results are
        // appended after them, so index 0 is always the Camera folder.
        albums.clear();
        albums.add(new AlbumFolder("Camera"));
        albums.add(new AlbumFolder("Gallery"));
        albumAdapter.notifyDataSetChanged();

        final ArrayList<AlbumFile> checkedMedias = getIntent().getParcelableArrayListExtra("KEY_INPUT_CHECKED_LIST");
        // The preselected files from the intent and the static filters feed the loader. loadTask
        // keeps a reference to it until its callback arrives.
        ScanConfig scanConfig = new ScanConfig(this, sSizeFilter, sMimeFilter, sDurationFilter, showFilteredItems);
        loadTask = new MediaLoader(0, checkedMedias, scanConfig, this);
        loadTask.execute();


        // Ads load only when both settings allow them; otherwise the whole ad area is hidden.
        // Native-as-banner chooses a native ad over a standard banner. In either case the Facebook
        // SDK is used only when the network setting picks it and a Facebook app is installed;
        // otherwise Google ads are used if they are enabled.
        if (AdUtils.isAdShow(activity) && AdUtils.isShowBannerAd(activity)) {
            binding.layoutAd.setVisibility(View.VISIBLE);
            if (AdUtils.isNativeAsBanner(activity)) {
                if (AdUtils.isAdNetworkFb(activity) && getInstalled()) {
                    // Unit ids are read from the PREF_STORY preferences, and a missing or empty
                    // value falls back to the default id given here.
                    String fb_id = activity.getSharedPreferences("PREF_STORY", Context.MODE_PRIVATE)
                            .getString("fbnativebanner_gallery", "YOUR_FB_GALLERY_NATIVE_BANNER_ID");
                    if (fb_id == null || fb_id.isEmpty()) {
                        fb_id = "YOUR_FB_GALLERY_NATIVE_BANNER_ID";
                    }
                    // The listener receives both this activity and the ad object it belongs to.
                    NativeAd nativeAd = new NativeAd(activity, fb_id);
                    nativeAd.loadAd(
                            nativeAd.buildLoadAdConfig()
                                    .withAdListener(new GalleryFacebookNativeAdListener(this, nativeAd))
                                    .build());
                } else if (AdUtils.isShowGoogleAd(activity)) {
                    binding.nativeTemplate.setTemplateType(R.layout.native_ad_layout_50);
                    // Uses the same preference lookup and empty-value fallback as the Facebook
                    // branch, with the Google native banner key.
                    String googleNativeBannerId = activity.getSharedPreferences("PREF_STORY", Context.MODE_PRIVATE)
                            .getString("gl_gallery_nativebanner", "YOUR_ADMOB_GALLERY_NATIVE_BANNER_ID");
                    if (googleNativeBannerId == null || googleNativeBannerId.isEmpty()) {
                        googleNativeBannerId = "YOUR_ADMOB_GALLERY_NATIVE_BANNER_ID";
                    }
                    Context context = activity;
                    a_2.o(context, "context cannot be null");
                    sm2 adClient = hn2.a.c;
                    eb eb = d.b.b.a.a_2.V(adClient);
                    sn2 adLoaderBuilder = (sn2) new dn2(adClient, context, googleNativeBannerId, eb).b(context, false);
                    // Every remote step below catches its RemoteException and logs it with a
                    // message. A failed step therefore does not end onCreate, and the following
                    // steps still run.
                    try {
                        adLoaderBuilder.O6(new u5(new app.listeners.GalleryNativeAdListener(this)));
                    } catch (RemoteException e) {
                        a_2.Y2("Failed to add google native ad listener", e);
                    }
                    try {
                        adLoaderBuilder.u6(new zl2(new GalleryNativeAdListener(this)));
                    } catch (RemoteException e2) {
                        a_2.Y2("Failed to set AdListener.", e2);
                    }
                    // If building the loader fails, build stays null and the load call further
                    // down is skipped.
                    e_2 build = null;
                    try {
                        build = new e_2(context, adLoaderBuilder.K1());
                    } catch (RemoteException e) {
                        a_2.R2("Failed to build AdLoader.", e);
                    }
                    sp2 requestBuilder = new sp2();
                    pp2 adRequest = d.b.b.a.a_2.W(requestBuilder.d, "YOUR_TEST_DEVICE_ID", requestBuilder);
                    if (build != null) try {
                        build.b.z1(fm2.a(build.a, adRequest));
                    } catch (RemoteException e) {
                        a_2.R2("Failed to load ad.", e);
                    }
                }
            } else {
                // adZone is shown only on the standard banner path.
                binding.adZone.setVisibility(View.VISIBLE);
                if (AdUtils.isAdNetworkFb(activity) && getInstalled()) {
                    String fb_id = activity.getSharedPreferences("PREF_STORY", Context.MODE_PRIVATE)
                            .getString("fb_gallery_banner", "YOUR_FB_GALLERY_BANNER_ID");
                    if (fb_id == null || fb_id.isEmpty()) {
                        fb_id = "YOUR_FB_GALLERY_BANNER_ID";
                    }
                    // The Facebook banner is 50dp high and stays a local variable; its listener
                    // receives the banner view itself.
                    com.facebook.ads.AdView v = new com.facebook.ads.AdView(activity, fb_id, AdSize.BANNER_HEIGHT_50);
                    v.loadAd(
                            v.buildLoadAdConfig()
                                    .withAdListener(new GalleryAdListener(this, v))
                                    .build());
                } else if (AdUtils.isShowGoogleAd(activity)) {
                    d.k.b.e.a.f_2 bannerRequest = new d.k.b.e.a.f_2(new d.k.b.e.a.f_2.a_2());
                    // The Google banner is stored in the field that onDestroy checks, unlike the
                    // Facebook banner above.
                    adView = new AdView(activity);
                    String googleBannerId = activity.getSharedPreferences("PREF_STORY", Context.MODE_PRIVATE)
                            .getString("gl_gallery_banner", "YOUR_ADMOB_GALLERY_BANNER_ID");
                    adView.setAdUnitId(googleBannerId == null || googleBannerId.isEmpty()
                            ? "YOUR_ADMOB_GALLERY_BANNER_ID" : googleBannerId);
                    adView.setAdSize(g_2.a);
                    adView.b(bannerRequest);
                    // The listener is attached after the request has been passed to adView.
                    adView.setAdListener(new GalleryBannerAdListener(this));
                }
            }

        } else {
            binding.layoutAd.setVisibility(View.GONE);
        }

    }

    /**
     * The UI work is wrapped in runOnUiThread, so the loader may report from any thread. The
     * callback hides the spinner, clears loadTask, appends the scanned folders after the two fixed
     * ones and opens albums.get(0), the Camera entry added in onCreate.
     */
    @Override
    public void onScanCallback(final ArrayList<AlbumFolder> albumFolders, final ArrayList<AlbumFile> imageFiles) {
        runOnUiThread(new Runnable() {
            public void run() {
                binding.pbLoading.setVisibility(View.GONE);
                loadTask = null;
                albums.addAll(albumFolders);
                albumAdapter.notifyDataSetChanged();
                setAlbumImages(albums.get(0).getAlbumFiles(), albums.get(0).getName());
            }
        });
    }

    public void removeItem(final int pos) {
        try {
            binding.rvPhotos.post(new Runnable() {
                public void run() {
                    if (pos != -1 && pos != 2 && pos < gridItems.size() && gridItems.get(pos) == null) {
                        activity.runOnUiThread(new Runnable() {
                            public void run() {
                            }
                        });
                    }
                }
            });
        } catch (Exception e) {

        }
    }

    /**
     * Switches from the album panel to the photo grid; the first stage of onBackPressed does the
     * reverse.
     */
    public void hideAlbums() {
        binding.layoutAlbums.setVisibility(View.GONE);
        binding.layoutImages.setVisibility(View.VISIBLE);
    }

    /**
     * Returns true if either of two Facebook app packages is installed, checking the first package
     * before the second. The second lookup catches any exception, so any failure there counts as
     * not installed.
     */
    public Boolean getInstalled() {
        try {
            activity.getPackageManager().getApplicationInfo("com.facebook.katana", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            try {
                activity.getPackageManager().getApplicationInfo("com.facebook.lite", 0);
                return true;
            } catch (Exception e2) {
                return false;
            }
        }
    }

    /**
     * Inflates a new native ad view, registers its asset subviews, fills them from the given
     * object and stores the view in gridItems at pos, replacing what was there. pos must be a
     * valid index, or set throws IndexOutOfBoundsException. A null object still stores the view,
     * but with its content panel INVISIBLE, so the slot keeps its space without showing anything.
     */
    public void populateGoogleNativeAdView(final k nativeAppInstallAd, final int pos) {
        final UnifiedNativeAdView adView = (UnifiedNativeAdView) activity.getLayoutInflater().
                inflate(R.layout.layout_gallery_native_google, null);
        // This hidden headline view is used here only to measure a width for the visible headline.
        final TextView headlineView = (TextView) adView.findViewById(R.id.ad_headlinehidden);
        adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));
        LinearLayout lladview = (LinearLayout) adView.findViewById(R.id.lladview);
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

        if (nativeAppInstallAd != null) {
            if (nativeAppInstallAd.e() != null) {
                ((TextView) adView.getHeadlineView()).setText(nativeAppInstallAd.e());
            }

            if (nativeAppInstallAd.h() != null) {
                adView.getMediaView().setMediaContent(nativeAppInstallAd.h());
            }

            if (headlineView != null) {
                // The width is read in a posted runnable because a view has no width until it is
                // laid out. A measured 240px caps the headline at 240px; a width that is still 0
                // falls back to 100dp.
                headlineView.post(new Runnable() {
                    @Override
                    public void run() {
                        int headlineWidth = headlineView.getWidth();
                        if (headlineWidth <= 0) {
                            headlineWidth = headlineView.getWidth();
                        }
                        if (headlineWidth > 0) {
                            ((TextView) adView.getHeadlineView()).setMaxWidth(headlineWidth);
                        } else {
                            ((TextView) adView.getHeadlineView()).setMaxWidth(AppUtils.dpToPx(100.0));
                        }
                    }
                });
            }

            // A missing body or call-to-action text hides that view instead of leaving it empty.
            if (nativeAppInstallAd.c() == null) {
                adView.getBodyView().setVisibility(View.GONE);
            } else {
                adView.getBodyView().setVisibility(View.VISIBLE);
                ((TextView) adView.getBodyView()).setText(nativeAppInstallAd.c());
            }

            if (nativeAppInstallAd.d() == null) {
                adView.getCallToActionView().setVisibility(View.GONE);
            } else {
                adView.getCallToActionView().setVisibility(View.VISIBLE);
                ((TextView) adView.getCallToActionView()).setText(nativeAppInstallAd.d());
            }

            if (nativeAppInstallAd.f() != null) {
                ((ImageView) adView.getIconView()).setImageDrawable(nativeAppInstallAd.f().a());
            }

            adView.getIconView().setVisibility(View.GONE);

            if (nativeAppInstallAd.i() != null) {
                adView.getPriceView().setVisibility(View.GONE);
            } else {
                adView.getPriceView().setVisibility(View.GONE);
            }

            if (nativeAppInstallAd.j() != null) {
                adView.getStoreView().setVisibility(View.GONE);
            } else {
                adView.getStoreView().setVisibility(View.GONE);
            }

            if (nativeAppInstallAd.j() != null) {
                ((RatingBar) adView.getStarRatingView()).setRating(Float.parseFloat("" + nativeAppInstallAd.j()));
            }
            adView.getStarRatingView().setVisibility(View.GONE);

            if (nativeAppInstallAd.b() != null) {
                ((TextView) adView.getAdvertiserView()).setText(nativeAppInstallAd.b());
            }
            adView.getAdvertiserView().setVisibility(View.GONE);

            lladview.setVisibility(View.VISIBLE);
            // setNativeAd runs last, after all asset views have been registered and filled.
            adView.setNativeAd(nativeAppInstallAd);
        } else {
            lladview.setVisibility(View.INVISIBLE);
        }

        // notifyItemRangeChanged with a count of 1 redraws only the slot at pos.
        gridItems.set(pos, adView);
        photoAdapter.notifyItemRangeChanged(pos, 1);
    }

    /**
     * Replaces the photo grid contents with the given files and shows the folder name as the
     * title. Before clearing, it releases the ad entries (NativeAd and k). Any exception during
     * that release is ignored, so a failed release cannot block the refill.
     */
    public void setAlbumImages(final ArrayList<AlbumFile> arrayList, String folderName) {
        binding.tvTitle.setText(folderName);
        try {
            for (Object obj : gridItems) {
                if (obj instanceof k) {
                    ((k) obj).a();
                } else {
                    if (obj instanceof NativeAd) {
                        ((NativeAd) obj).destroy();
                    }
                }
            }
        } catch (Exception ignored) {
        }

        gridItems.clear();
        albumImages.clear();
        photoAdapter.notifyDataSetChanged();
        albumImages.addAll(arrayList);
        photoAdapter.notifyDataSetChanged();
        // Scrolling to position 0 makes a newly opened album start at its first item.
        binding.rvPhotos.scrollToPosition(0);

        gridItems.addAll(albumImages);
        photoAdapter.notifyDataSetChanged();
    }

    /**
     * Takes height first and then width, the reverse of the field order above. The values are used
     * by the next crop request.
     */
    public void setSelectedImageSize(int selectedheight, int selectedwidth) {
        selectedHeight = selectedheight;
        selectedWidth = selectedwidth;
    }

    /**
     * Set in onCreate when the scan starts and set to null once its callback has run.
     */
    public MediaLoader loadTask;


    /**
     * Back works in three stages. From the photo grid it returns to the album panel. From the
     * album panel with stored crops, it asks whether to save. Otherwise it simply leaves.
     */
    @Override
    @SuppressLint("SetTextI18n")
    public void onBackPressed() {
        if (binding.layoutImages.getVisibility() == View.VISIBLE) {
            binding.layoutAlbums.setVisibility(View.VISIBLE);
            binding.layoutImages.setVisibility(View.GONE);
            binding.tvTitle.setText("Gallery");

        } else if (flagChange == true) {

            // Yes broadcasts the list the same way Done does, No leaves without broadcasting, and
            // the close button only dismisses the dialog.
            DialogSaveChangesBinding dialogSaveChangesBinding = DialogSaveChangesBinding.inflate(LayoutInflater.from(this));
            Dialog dialog = new Dialog(this, R.style.MyAlertDialog);
            dialog.setCancelable(true);
            dialog.setContentView(dialogSaveChangesBinding.getRoot());
            dialog.show();

            dialogSaveChangesBinding.tvTitle.setText("Save changes?");
            dialogSaveChangesBinding.tvMessage.setText("Click YES to save your changes.");
            dialogSaveChangesBinding.btnClose.setOnClickListener(new DismissDialogListener(dialog));
            // The null listener makes the card consume taps, so they do not fall through to the
            // dialog behind it.
            dialogSaveChangesBinding.cardContent.setOnClickListener(null);
            dialogSaveChangesBinding.btnNo.setOnClickListener((view) -> {
                AppUtils.playSound(activity, R.raw.tap_sound);
                dialog.dismiss();
                // Calling the superclass directly avoids re-entering this override, which would
                // show the prompt again.
                GalleryActivity.super.onBackPressed();
            });
            dialogSaveChangesBinding.btnYes.setOnClickListener((view) -> {
                AppUtils.playSound(activity, R.raw.tap_sound);
                dialog.dismiss();
                Intent intent = new Intent("com.example.videomaster.BR_NEW_IMAGE_CHANGE");
                intent.putExtra("ImageList", new Gson().toJson(images));
                sendBroadcast(intent);
                GalleryActivity.super.onBackPressed();
            });
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (adView != null) {
            adView.a();
        }
    }

    /**
     * Handles three request codes. 2404 and 999 carry a picked image, which is forwarded to
     * PhotoCropActivity. 101 carries the crop result, whose FilePath is stored into the selected
     * entry.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A crop result with a non-OK code leaves the entry and flagChange unchanged.
        if (requestCode == 101 && data != null) {
            if (resultCode == RESULT_OK) {
                images.get(selectedAdapter.selectedPosition).setImgPathExtra(data.getStringExtra("FilePath"));
                images.get(selectedAdapter.selectedPosition).setChangesOccurs(true);

                // The selection moves on to the next entry unless it is already on the last one.
                // With 4 entries, position 1 becomes 2, but 3 stays 3.
                if (selectedAdapter.selectedPosition < images.size() - 1) {
                    selectedAdapter.selectedPosition++;
                }
                // The strip is refreshed after a 100 ms delay, on the looper of the thread that
                // runs this callback.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        selectedAdapter.notifyDataSetChanged();
                        int h = MyUtil.a;
                    }
                }, 100);
                flagChange = true;
            }
        } else if (requestCode == 2404 && resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
            String path;
            try {
                Intent intent;
                path = data.getStringExtra("extra.file_path");
                // Both pick branches start the crop with FLAG_ACTIVITY_CLEAR_TOP and the current
                // target size, under request code 101, so the crop result lands in the first
                // branch.
                intent = new Intent(activity, PhotoCropActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("ImagePath", path);
                intent.putExtra("ImageHeight", selectedHeight);
                intent.putExtra("ImageWidth", selectedWidth);
                activity.startActivityForResult(intent, 101);
            } catch (Exception e) {
                // Any exception while starting the crop is reported to the user as an unsupported
                // file format.
                e.printStackTrace();
                Toast.makeText(activity, "Selected file format not supported.", Toast.LENGTH_LONG).show();
            }
        } else if (requestCode == 999 && resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
            // This branch builds the crop path from the returned Uri through MyUtil.f instead of
            // reading an extra.
            try {
                Intent intent = new Intent(activity, PhotoCropActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("ImagePath", MyUtil.f(activity, data.getData()));
                intent.putExtra("ImageHeight", ((GalleryActivity) activity).selectedHeight);
                intent.putExtra("ImageWidth", ((GalleryActivity) activity).selectedWidth);
                activity.startActivityForResult(intent, 101);
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(activity, "Selected file format not supported.", Toast.LENGTH_LONG).show();
            }
        }
    }
}
