/*
 * Plays one saved video file in a loop and places ads around it. onCreate looks up the layout
 * views one by one, attaches the back, share, delete and toggle listeners, builds the player
 * through preparePlayer, and then requests either a native ad or an AdView banner depending on the
 * AdUtils settings. preparePlayer, playPausePlayer, releasePlayer and the player's state listener
 * all share the player and playbackPosition fields. onPause releases the player and saves its
 * position, and onResume rebuilds it, so playback picks up where it stopped. onActivityResult
 * handles two request codes: one shows a loaded interstitial, the other announces a deletion and
 * closes the screen.
 */
package com.jalvomex.storymaker.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.AbstractAdListener;
import com.facebook.ads.Ad;
import com.facebook.ads.InterstitialAd;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.gms.ads.AdView;
import com.jalvomex.storymaker.MyApplication;
import com.jalvomex.storymaker.R;
import com.jalvomex.storymaker.utils.AdLayoutView;
import com.jalvomex.storymaker.utils.AppOpenManager;

import d.k.b.c.c1;
import d.k.b.c.e1;
import d.k.b.c.e2.b0;
import d.k.b.c.e2.g0;
import d.k.b.c.e2.o0;
import d.k.b.c.f1;
import d.k.b.c.g2.k;
import d.k.b.c.k0;
import d.k.b.c.o1;
import d.k.b.c.q1;
import d.k.b.c.t0;
import d.k.b.e.a.c_2;
import d.k.b.e.a.e_2;
import d.k.b.e.a.f_2;
import d.k.b.e.a.g_2;
import d.k.b.e.a.j_2;
import d.k.b.e.a.m;
import d.k.b.e.f.a.dn2;
import d.k.b.e.f.a.eb;
import d.k.b.e.f.a.fm2;
import d.k.b.e.f.a.hn2;
import d.k.b.e.f.a.pp2;
import d.k.b.e.f.a.rn2;
import d.k.b.e.f.a.sm2;
import d.k.b.e.f.a.sn2;
import d.k.b.e.f.a.sp2;
import d.k.b.e.f.a.u5;
import d.k.b.e.f.a.zl2;
import app.listeners.PlayMyVideoBackListener;
import app.listeners.PlayMyVideoAdCallback;
import app.listeners.PlayMyVideoDeleteListener;
import app.listeners.PlayMyVideoNativeAdCallback;
import app.listeners.PlayMyStylesLoadListener;
import app.listeners.PlayMyVideoToggleClickListener;
import app.listeners.PlayMyVideoShareListener;
import app.ui.binding.ActivityPlayMyVideoBinding;
import app.util.AdUtils;

public class PlayMyVideoActivity extends AppCompatActivity {

    public static final int NO_VALUE = 0;
    /**
     * Passed to the player on every play call. It is filled from I0() on pause and on release, and
     * reset to 0 when the listener sees state 4. A release followed by a rebuild therefore resumes
     * at the same point.
     */
    public long playbackPosition = 0;
    /**
     * Null whenever the player has been released. preparePlayer builds a new one only in that
     * case, and playPausePlayer returns early while it is null.
     */
    public o1 player;
    public PlayerView playerView;
    /**
     * Rebuilt from dataSourceFactory and filePath on each preparePlayer call, and cleared together
     * with player in releasePlayer.
     */
    public b0 mediaSource;
    public d.k.b.c.i2.m.a_2 dataSourceFactory;
    /**
     * Read from the "filepath" intent extra and parsed as a Uri twice: for playback, and for the
     * media-scanner broadcast after a delete.
     */
    public String filePath;
    public ActivityPlayMyVideoBinding binding;
    public Activity activity;
    /**
     * Starts true because onCreate already prepares the player. The first onResume only clears it,
     * and every later resume rebuilds the player that onPause released.
     */
    public boolean skipNextResume = true;
    public AdView adView;
    /**
     * Each call to requestNewInterstitial2 creates either this or facebookInterstitial, chosen by
     * AdUtils.isAdNetworkFb. onActivityResult tries the Google ad first when both are set.
     */
    public m googleInterstitial;
    public InterstitialAd facebookInterstitial;
    public boolean isReady = true;

    /**
     * Builds and wires a new player only when none exists, but always loads a fresh media source
     * from filePath. Calling it while a player is alive therefore replaces the source without
     * recreating the player. It is called from onCreate and from every onResume after the first.
     */
    public final void preparePlayer() {

        if (player == null) {
            player = new o1.b_2(activity).a();

            playerView.setPlayer(player);
            playerView.setBackgroundColor(Color.BLACK);
            // The built-in controls are turned off, so playback state changes go through
            // playPausePlayer.
            playerView.setUseController(false);
            // Every callback except g hands its arguments straight to e1. Only g changes what is
            // shown on screen.
            player.v0(new f1.a_2() {
                @Override
                public void q(boolean flag) {
                    e1.a(this, flag);
                }

                @Override
                public void c() {
                    e1.l(this);
                }

                @Override
                public void y(q1 timeline, int value) {
                    e1.n(this, timeline, value);
                }

                @Override
                public void G(o0 groups, k selections) {
                    e1.o(this, groups, selections);
                }

                @Override
                public void m(int value) {
                    e1.k(this, value);
                }

                @Override
                public void n(k0 error) {
                    e1.h(this, error);
                }

                @Override
                public void f(int value) {
                    e1.g(this, value);
                }

                @Override
                public void s(t0 item, int value) {
                    e1.c(this, item, value);
                }

                @Override
                public void C(int value) {
                    e1.f(this, value);
                }

                @Override
                public void h(int value) {
                    e1.j(this, value);
                }

                // Maps each state number to spinner and play-icon visibility. Example: when state
                // 4 arrives, playbackPosition becomes 0 and playPausePlayer(true) passes 0 to the
                // player and starts again, so the video repeats without any user action.
                @Override
                public void g(boolean playWhenReady, int playbackState) {
                    if (playbackState == 4) {
                        // start over from the beginning
                        binding.progressBarExoplayer.setVisibility(View.GONE);
                        playbackPosition = 0;
                        playPausePlayer(true);
                    } else if (playbackState == 2) {
                        if (playWhenReady) {
                            binding.progressBarExoplayer.setVisibility(View.GONE);
                        } else {
                            binding.progressBarExoplayer.setVisibility(View.VISIBLE);
                        }
                    } else if (playbackState == 3) {
                        // State 3 also hides the play icon and sets isReady.
                        binding.progressBarExoplayer.setVisibility(View.GONE);
                        binding.ivPlayVideo.setVisibility(View.GONE);
                        isReady = true;
                    } else if (playbackState == 1) {
                        binding.progressBarExoplayer.setVisibility(View.GONE);
                    }
                }

                @Override
                public void D(boolean flag, int value) {
                    e1.d(this, flag, value);
                }

                @Override
                public void L(c1 parameters) {
                    e1.e(this, parameters);
                }

                @Override
                public void T(boolean flag) {
                    e1.b(this, flag);
                }

                @Override
                public void J(boolean flag) {
                    e1.m(this, flag);
                }
            });
            // Starts playback on a newly built player right away, using the value held in
            // playbackPosition. Example: releasePlayer stores 12000, onResume rebuilds the player,
            // and this call passes 12000 to a(), so playback continues from there rather than from
            // 0.
            playPausePlayer(true);
        }
        Uri uri = Uri.parse(filePath);
        mediaSource = new g0.b_2(dataSourceFactory).a(uri);
        // The second argument keeps the player position, so the seek already queued by
        // playPausePlayer keeps the saved position.
        player.j(mediaSource, false);


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 100) {
            if (googleInterstitial != null && googleInterstitial.a()) {
                // isLoadingAd is raised before either interstitial is shown. The callbacks
                // registered in requestNewInterstitial2 lower it again.
                AppOpenManager.isLoadingAd = true;
                googleInterstitial.f();
            } else if (facebookInterstitial != null && facebookInterstitial.isAdLoaded()) {
                AppOpenManager.isLoadingAd = true;
                facebookInterstitial.show();
            }
        } else if (requestCode == 89) {

            // let the list and the media scanner know that the video is gone
            Intent intent = new Intent("BR_DELETE_VIDEO");
            // Code 89 runs these post-delete steps whatever resultCode is.
            activity.sendBroadcast(intent);

            Uri videoUri = Uri.parse(filePath);
            Intent intent2 = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
            intent2.setData(videoUri);
            activity.sendBroadcast(intent2);

            Toast.makeText(activity, "Deleted successfully!", Toast.LENGTH_SHORT).show();

            // onBackPressed is not overridden here, so after the toast it leaves this screen.
            onBackPressed();
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The root is inflated without a parent and then checked view by view. missingId is set to
        // each id just before its lookup, so the exception at the end names the first view that
        // came back null. Example: if ib_share_item is absent, missingId holds R.id.ib_share_item
        // when the chain stops, and the message names that resource.
        View rootView = getLayoutInflater().inflate(R.layout.activity_play_my_video, null, false);
        int missingId = R.id.adZone;
        LinearLayout adZone = (LinearLayout) rootView.findViewById(R.id.adZone);
        if (adZone != null) {
            missingId = R.id.exo_my_video;
            PlayerView exoMyVideo = (PlayerView) rootView.findViewById(R.id.exo_my_video);
            if (exoMyVideo != null) {
                missingId = R.id.ib_back;
                ImageView ibBack = (ImageView) rootView.findViewById(R.id.ib_back);
                if (ibBack != null) {
                    missingId = R.id.ib_delete_item;
                    ImageView ibDeleteItem = (ImageView) rootView.findViewById(R.id.ib_delete_item);
                    if (ibDeleteItem != null) {
                        missingId = R.id.ib_share_item;
                        ImageView ibShareItem = (ImageView) rootView.findViewById(R.id.ib_share_item);
                        if (ibShareItem != null) {
                            missingId = R.id.iv_play_video;
                            ImageView ivPlayVideo = (ImageView) rootView.findViewById(R.id.iv_play_video);
                            if (ivPlayVideo != null) {
                                missingId = R.id.nativeTemplate;
                                AdLayoutView nativeTemplate = (AdLayoutView) rootView.findViewById(R.id.nativeTemplate);
                                if (nativeTemplate != null) {
                                    missingId = R.id.progressBar_exoplayer;
                                    ProgressBar progressBarExoplayer = (ProgressBar) rootView.findViewById(R.id.progressBar_exoplayer);
                                    if (progressBarExoplayer != null) {
                                        missingId = R.id.rl_new_item_layout;
                                        LinearLayout rlNewItemLayout = (LinearLayout) rootView.findViewById(R.id.rl_new_item_layout);
                                        if (rlNewItemLayout != null) {
                                            missingId = R.id.separator;
                                            View separator = rootView.findViewById(R.id.separator);
                                            if (separator != null) {
                                                missingId = R.id.view_main;
                                                View viewMain = rootView.findViewById(R.id.view_main);
                                                if (viewMain != null) {
                                                    // The binding, the content view and the activity
                                                    // field are set only after all eleven lookups
                                                    // succeed.
                                                    this.binding = new ActivityPlayMyVideoBinding((LinearLayout) rootView, adZone, exoMyVideo, ibBack, ibDeleteItem, ibShareItem, ivPlayVideo, nativeTemplate, progressBarExoplayer, rlNewItemLayout, separator, viewMain);
                                                    setContentView(rootView);
                                                    activity = this;
                                                    // Must be set before preparePlayer, which hands it
                                                    // to g0.b_2 when building the media source.
                                                    this.dataSourceFactory = MyApplication.getInstance().buildDataSourceFactory(null);

                                                    this.playerView = binding.exoMyVideo;
                                                    binding.ibBack.setOnClickListener(new PlayMyVideoBackListener(this));
                                                    this.filePath = getIntent().getStringExtra("filepath");
                                                    getIntent().getStringExtra("filename");
                                                    binding.ibDeleteItem.setVisibility(View.VISIBLE);

                                                    binding.separator.setOnClickListener(new PlayMyVideoToggleClickListener(this));
                                                    binding.ibShareItem.setOnClickListener(new PlayMyVideoShareListener(this));

                                                    binding.ibDeleteItem.setOnClickListener(new PlayMyVideoDeleteListener(this));

                                                    preparePlayer();

                                                    // Ads are requested only when both AdUtils checks
                                                    // pass. isNativeAsBanner then picks between a native
                                                    // ad shown in nativeTemplate and an AdView banner.
                                                    if (AdUtils.isAdShow(activity) && AdUtils.isShowBannerAd(activity)) {
                                                        if (AdUtils.isNativeAsBanner(activity)) {

                                                            // Taller displays get the larger template. A display
                                                            // 1920 pixels high uses native_ad_layout_image_100,
                                                            // while one of 1280 pixels or less uses
                                                            // native_ad_layout_image_70.
                                                            if (d.b.b.a.a_2.S(getWindowManager().getDefaultDisplay()).heightPixels > 1280) {
                                                                binding.nativeTemplate.setTemplateType(R.layout.native_ad_layout_image_100);
                                                            } else {
                                                                binding.nativeTemplate.setTemplateType(R.layout.native_ad_layout_image_70);
                                                            }

                                                            // build the native ad loader, attach the listeners and request an ad
                                                            e_2 adLoader = null;
                                                            String nativeAdUnitId = AdUtils.getNativeAdUnitId(activity);
                                                            d.k.b.e.a.z.a_2.o(activity, "context cannot be null");
                                                            sm2 loaderFactory = hn2.a.c;
                                                            eb adapterFactory = d.b.b.a.a_2.V(loaderFactory);
                                                            sn2 loaderBuilder = (sn2) new dn2(loaderFactory, activity, nativeAdUnitId, adapterFactory).b(activity, false);
                                                            PlayMyStylesLoadListener loadedListener = new PlayMyStylesLoadListener(this);
                                                            // Each listener is attached in its own try. If
                                                            // adding one fails, the error is logged and the
                                                            // loader is still built and used.
                                                            try {
                                                                loaderBuilder.O6(new u5(loadedListener));
                                                            } catch (RemoteException e) {
                                                                d.k.b.e.a.z.a_2.Y2("Failed to add google native ad listener", e);
                                                            }
                                                            PlayMyVideoNativeAdCallback eventListener = new PlayMyVideoNativeAdCallback(this);
                                                            try {
                                                                loaderBuilder.u6(new zl2(eventListener));
                                                            } catch (RemoteException e) {
                                                                d.k.b.e.a.z.a_2.Y2("Failed to set AdListener.", e);
                                                            }
                                                            try {
                                                                // If building the loader throws, adLoader stays null
                                                                // and the load call below is skipped.
                                                                rn2 loader = loaderBuilder.K1();
                                                                adLoader = new e_2(activity, loader);
                                                            } catch (RemoteException e) {
                                                                d.k.b.e.a.z.a_2.R2("Failed to build AdLoader.", e);
                                                            }
                                                            sp2 requestBuilder = new sp2();
                                                            // The request is built from requestBuilder with a
                                                            // fixed string argument. It is sent only if adLoader
                                                            // was built.
                                                            pp2 request = d.b.b.a.a_2.W(requestBuilder.d, "B3EEABB8EE11C2BE770B684D95219ECB", requestBuilder);
                                                            try {
                                                                if (adLoader != null) adLoader.b.z1(fm2.a(adLoader.a, request));
                                                            } catch (RemoteException e) {
                                                                d.k.b.e.a.z.a_2.R2("Failed to load ad.", e);
                                                            }
                                                        } else {
                                                            f_2.a_2 bannerRequestBuilder = new f_2.a_2();

                                                            // Banner path: the AdView gets its unit id and size
                                                            // before the load request is issued, and its
                                                            // listener is attached afterwards.
                                                            this.adView = new AdView(this.activity);
                                                            this.adView.setAdUnitId(AdUtils.getBannerAdUnitId(activity));
                                                            this.adView.setAdSize(g_2.g);
                                                            this.adView.b(new f_2(bannerRequestBuilder));
                                                            this.adView.setAdListener(new PlayMyVideoAdCallback(this));
                                                        }
                                                    }

                                                    return;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
    }

    /**
     * Creates one interstitial for the network chosen by AdUtils.isAdNetworkFb and starts loading
     * it into the field that onActivityResult checks for code 100. Nothing happens when
     * AdUtils.isAdShow is false.
     */
    public void requestNewInterstitial2() {
        if (AdUtils.isAdShow(activity)) {

            if (AdUtils.isAdNetworkFb(activity)) {
                // Any exception while creating or loading the Facebook ad is ignored.
                // onActivityResult still checks isAdLoaded before showing it, so an ad that never
                // loaded is skipped.
                try {
                    facebookInterstitial = new InterstitialAd(activity, AdUtils.getFacebookInterstitialId(activity));

                    InterstitialAd.InterstitialAdLoadConfigBuilder loadAdConfig = facebookInterstitial.buildLoadAdConfig();
                    loadAdConfig.withAdListener(new AbstractAdListener() {
                        @Override
                        public void onInterstitialDismissed(Ad ad) {
                            super.onInterstitialDismissed(ad);
                            // Lowers the flag that onActivityResult raised before show().
                            AppOpenManager.isLoadingAd = false;
                        }

                    });
                    facebookInterstitial.loadAd(loadAdConfig.build());


                } catch (Exception ignored) {
                }

            } else {
                googleInterstitial = new m(this);
                googleInterstitial.d(AdUtils.getInterstitialAdUnitId(activity));
                googleInterstitial.c(new c_2() {
                    @Override
                    public void k() {
                        // Clears isLoadingAd for the Google ad when this c_2 callback fires.
                        AppOpenManager.isLoadingAd = false;
                    }
                });
                googleInterstitial.b(new f_2(new f_2.a_2()));
            }
        }

    }


    @Override
    public void onDestroy() {
        // The ad and player cleanup sits in one try, so any exception there is ignored and
        // releasePlayer still runs afterwards.
        super.onDestroy();
        try {
            j_2 bannerView = this.adView;
            if (bannerView != null) {
                bannerView.a();
            }


            if (this.facebookInterstitial != null) {
                this.facebookInterstitial.destroy();
                this.facebookInterstitial = null;
            }

            googleInterstitial = null;
            if (this.player != null) {
                this.player.k();
            }
        } catch (Exception ignored) {
        }
        releasePlayer();
    }

    @Override
    public void onPause() {
        super.onPause();

        // Releasing here stores the current position in playbackPosition and nulls player. The
        // next onResume then builds a fresh player that resumes from that point.
        releasePlayer();

        j_2 bannerView = this.adView;
        // The banner exists only on the AdView path, so lifecycle calls are passed to it only when
        // it was created.
        if (bannerView != null) {
            bannerView.c();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if (!this.skipNextResume) {
            preparePlayer();
        } else {
            this.skipNextResume = false;
        }

        j_2 bannerView = this.adView;
        if (bannerView != null) {
            bannerView.d();
        }

        // The play icon is hidden on every resume, including the first.
        binding.ivPlayVideo.setVisibility(View.GONE);
    }

    /**
     * Play passes the saved playbackPosition to a() before g0(true), so a call right after
     * preparePlayer begins at the stored point. Pause reads I0() into playbackPosition first, so
     * the next play continues where it paused. Both branches end with the spinner hidden.
     */
    public final void playPausePlayer(boolean play) {
        // Does nothing between a release and the next preparePlayer, for example between onPause
        // and onResume.
        if (player == null) return;
        if (play) {
            player.a(playbackPosition);
            player.g0(true);
            player.e0();
            binding.ivPlayVideo.setVisibility(View.GONE);
        } else {
            playbackPosition = player.I0();
            player.g0(false);
            player.e0();

            binding.ivPlayVideo.setVisibility(View.VISIBLE);
        }

        binding.progressBarExoplayer.setVisibility(View.GONE);
    }

    /**
     * Does nothing when player is already null, so the calls from onPause and onDestroy can both
     * run. The position is read before k() is called.
     */
    public final void releasePlayer() {
        if (player != null) {
            playbackPosition = player.I0();
            player.k();
            player = null;
            // Clearing mediaSource along with player makes the next preparePlayer rebuild both.
            mediaSource = null;

            Log.i("Player>>>", "Player released");

        }
    }
}
