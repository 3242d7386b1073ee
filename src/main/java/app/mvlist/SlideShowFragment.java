/*
 * Shows one entry of the host SlideShowActivity's list, either in the JZVideoPlayerStandard or as
 * a Glide-loaded image, and wires the action panels to the download, share and delete listeners in
 * this package. onCreateView binds the layout, takes activity, videos and player, and shows the
 * activity's currentPosition. showItem and showImage then set currentIndex and isVideo, which the
 * listeners read at click time to find their file. updateActionButtons depends on currentIndex
 * having been set first, and the host must be a SlideShowActivity, since it is cast without a
 * check.
 */
package app.mvlist;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import cn.jzvd.JZVideoPlayerStandard;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.jalvomex.storymaker.R;
import com.jalvomex.storymaker.activity.SlideShowActivity;
import com.jalvomex.storymaker.model.LocalVideo;

import app.ui.binding.VideoPlayerItemBinding;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Objects;

public class SlideShowFragment extends Fragment {
    /**
     * Host activity set in onCreateView; the listeners use it for sounds, toasts, broadcasts and
     * back presses.
     */
    public Activity activity;
    public VideoPlayerItemBinding binding;
    /**
     * Index into videos of the shown entry; -1 or a value past the end makes showItem, showImage
     * and updateActionButtons skip loading and button setup.
     */
    public int currentIndex = 0;
    public boolean isVideo = false;
    /**
     * Taken from binding.videoPlayer in onCreateView; showItem and onResume do nothing with it
     * while it is null.
     */
    public JZVideoPlayerStandard player;
    /**
     * The activity's arrayList, assigned by reference, so the fragment and its listeners index the
     * same list the activity holds.
     */
    public ArrayList<LocalVideo> videos;

    /**
     * Shows entry i in the video player; i is stored even when player is null, and
     * updateActionButtons runs at the end in every case.
     */
    public void showItem(int i) {
        this.isVideo = true;
        if (this.player != null) {
            this.binding.videoPlayer.setVisibility(View.VISIBLE);
            this.binding.fullscreenIcon.setVisibility(View.GONE);
            this.currentIndex = i;
            // Bounds guard: with 3 entries, i = 3 or i = -1 skips loading but still shows the
            // player view and hides fullscreenIcon.
            if (i != -1 && i < this.videos.size()) {
                // Both branches pass the file path to player.B as a one-entry map under
                // "URL_KEY_DEFAULT", followed by the arguments 0 and 1.
                if(this.videos.get(i).isVideo) {
                    LinkedHashMap map = new LinkedHashMap();
                    map.put("URL_KEY_DEFAULT", this.videos.get(i).getFilePath());
                    JZVideoPlayerStandard player = this.player;
                    Objects.requireNonNull(player);
                    Object[] varargs = new Object[0];

                    player.B(new Object[]{map}, 0, 1, varargs);
                }else{
                    String filePath = videos.get(i).getFilePath();
                    Object[] varargs = new Object[0];
                    Objects.requireNonNull(player);
                    LinkedHashMap map = new LinkedHashMap();
                    map.put("URL_KEY_DEFAULT", filePath);
                    player.B(new Object[]{map}, 0, 1, varargs);
                }
                // Glide also loads the file into player.h0 for video and image entries alike,
                // skipping its memory cache and caching on disk with DiskCacheStrategy.ALL.
                Glide.with(this.activity).load(this.videos.get(i).getFilePath()).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.ALL).into(this.player.h0);
            }
        }
        // Stores i again, so currentIndex follows i even when player is null and the block above
        // was skipped.
        this.currentIndex = i;
        updateActionButtons();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Inflated with no parent and attachToRoot false; the fragment returns this root itself.
        View inflate = layoutInflater.inflate(R.layout.item_slide_show, null, false);
        // i always holds the ID about to be looked up, so when a lookup returns null the exception
        // at the end names that ID; for example, a layout lacking ib_share_item reports that
        // resource name.
        int i = R.id.exo_player_view;
        JZVideoPlayerStandard playerView = (JZVideoPlayerStandard) inflate.findViewById(R.id.exo_player_view);
        if (playerView != null) {
            i = R.id.ib_back_button;
            ImageView backButton = (ImageView) inflate.findViewById(R.id.ib_back_button);
            if (backButton != null) {
                i = R.id.ib_delete_item;
                LinearLayout deleteItem = (LinearLayout) inflate.findViewById(R.id.ib_delete_item);
                if (deleteItem != null) {
                    i = R.id.ib_repost_item;
                    LinearLayout repostItem = (LinearLayout) inflate.findViewById(R.id.ib_repost_item);
                    if (repostItem != null) {
                        i = R.id.ib_save_item;
                        LinearLayout saveItem = (LinearLayout) inflate.findViewById(R.id.ib_save_item);
                        if (saveItem != null) {
                            i = R.id.ibSaveItemimg;
                            ImageView saveItemImage = (ImageView) inflate.findViewById(R.id.ibSaveItemimg);
                            if (saveItemImage != null) {
                                i = R.id.ib_share_item;
                                LinearLayout shareItem = (LinearLayout) inflate.findViewById(R.id.ib_share_item);
                                if (shareItem != null) {
                                    i = R.id.iv_slider_image;
                                    ImageView sliderImage = (ImageView) inflate.findViewById(R.id.iv_slider_image);
                                    if (sliderImage != null) {
                                        i = R.id.rl_new_item_layout;
                                        LinearLayout newItemLayout = (LinearLayout) inflate.findViewById(R.id.rl_new_item_layout);
                                        if (newItemLayout != null) {
                                            // The root is cast to RelativeLayout, and the ten
                                            // views are handed to the binding in this fixed order.
                                            this.binding = new VideoPlayerItemBinding((RelativeLayout) inflate, playerView, backButton, deleteItem, repostItem, saveItem, saveItemImage, shareItem, sliderImage, newItemLayout);
                                            FragmentActivity hostActivity = getActivity();
                                            this.activity = hostActivity;
                                            if (hostActivity != null) {
                                                this.videos = ((SlideShowActivity) hostActivity).arrayList;
                                            }
                                            this.player = this.binding.videoPlayer;
                                            // An item is shown at creation only when the activity
                                            // reports a position other than -1 and isOnce()
                                            // returns true; otherwise nothing appears until
                                            // showItem or showImage is called.
                                            if (hostActivity != null && ((SlideShowActivity) hostActivity).currentPosition != -1 && ((SlideShowActivity) hostActivity).isOnce()) {
                                                if (((SlideShowActivity) this.activity).currentPosition < this.videos.size()) {
                                                    // Video or image is chosen by the .3gp or .mp4
                                                    // extension or by the entry's isVideo flag: "a.mp4"
                                                    // goes to showItem, and "a.jpg" with isVideo false
                                                    // goes to showImage.
                                                    if (this.videos.get(((SlideShowActivity) this.activity).currentPosition).getFilePath().endsWith(".3gp") || this.videos.get(((SlideShowActivity) this.activity).currentPosition).getFilePath().endsWith(".mp4") || this.videos.get(((SlideShowActivity) this.activity).currentPosition).isVideo) {
                                                        showItem(((SlideShowActivity) this.activity).currentPosition);
                                                    } else {
                                                        showImage(((SlideShowActivity) this.activity).currentPosition);
                                                    }
                                                    updateActionButtons();
                                                }
                                            }
                                            // Tapping coverImage plays the tap sound and backs out
                                            // of the activity through BackClickListener.
                                            this.binding.coverImage.setOnClickListener(new BackClickListener(this));
                                            return this.binding.getRoot();
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required lookup returned null; getResourceName turns i into the full
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    /**
     * Returns <external storage>/<app name>/Status Downloader - <app name>/ and creates the
     * folders when they are absent; DownloadClickListener and updateActionButtons append a file
     * name straight onto the result.
     */
    public final String getSaveDirectory() {
        File file = new File(Environment.getExternalStorageDirectory() + File.separator + this.activity.getResources().getString(R.string.app_name_main) + File.separator + "Status Downloader - " + this.activity.getResources().getString(R.string.app_name_main) + File.separator);
        if (!file.exists()) {
            file.mkdirs();
        }
        // File.getPath drops the trailing separator, so it is added back for the callers that
        // concatenate names onto it.
        return file.getPath() + File.separator;
    }

    /**
     * Refreshes the save icon and panel listeners for currentIndex; does nothing for -1 or for an
     * index past the end of the list.
     */
    @SuppressLint({"SetTextI18n"})
    public final void updateActionButtons() {
        ImageView imageView;
        int i;
        int index = this.currentIndex;
        if (index != -1 && index < this.videos.size()) {
            // An entry counts as saved when a file with its getName exists in the save directory,
            // the same test DownloadClickListener makes before copying.
            File file = new File(getSaveDirectory() + this.videos.get(this.currentIndex).getName());
            // Outside the downloaded screen, the save icon shows ic_ok or ic_download_save; on the
            // downloaded screen, rightPanel is hidden and leftPanel, which opens the delete
            // dialog, is shown instead.
            if (!((SlideShowActivity) this.activity).isFromDownloaded) {
                if (file.exists()) {
                    imageView = this.binding.playIcon;
                    i = R.drawable.ic_ok;
                } else {
                    imageView = this.binding.playIcon;
                    i = R.drawable.ic_download_save;
                }
                imageView.setImageResource(i);
            } else {
                this.binding.rightPanel.setVisibility(View.GONE);
                this.binding.leftPanel.setVisibility(View.VISIBLE);
            }
            boolean isVideoDownloadedScreen = ((SlideShowActivity) this.activity).isVideoDownloadedScreen;
            // centerPanel is hidden on every call, so the WhatsAppShareClickListener set on it
            // below cannot be tapped while it stays hidden.
            this.binding.centerPanel.setVisibility(View.GONE);
            // New listener objects are made on each call; they read currentIndex when clicked, not
            // when created.
            this.binding.rightPanel.setOnClickListener(new DownloadClickListener(this));
            this.binding.bottomBar.setOnClickListener(new ShareClickListener(this));
            this.binding.centerPanel.setOnClickListener(new WhatsAppShareClickListener(this));
            this.binding.leftPanel.setOnClickListener(new MoreOptionsClickListener(this));
        }
    }

    public void showImage(int i) {
        this.isVideo = false;
        this.currentIndex = i;
        this.binding.fullscreenIcon.setVisibility(View.VISIBLE);
        this.binding.videoPlayer.setVisibility(View.GONE);
        if (i != -1 && i < this.videos.size()) {
            Glide.with(this.activity).load(this.videos.get(i).getFilePath()).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.ALL).into(this.binding.fullscreenIcon);
        }
        updateActionButtons();
    }

    /**
     * Makes the same static c.a.f_2.h() call that MoreOptionsClickListener makes when its dialog
     * opens.
     */
    @Override
    public void onPause() {
        super.onPause();
        c.a.f_2.h();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only when there is a player: clears the static c.a.f_2.l flag, then invokes any click
        // listener on player.w through performClick.
        if (this.player != null) {
            c.a.f_2.l = false;
            this.player.w.performClick();
        }
    }
}
