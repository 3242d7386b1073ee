/*
 * Lists the image and video files in one folder on external storage on a background AsyncTask and
 * shows them in a two-column staggered grid through LocalVideoAdapter. The adapter is given the
 * videos list itself, and each finished scan replaces that list's contents on the main thread. Two
 * broadcast receivers, registered on the activity in onCreateView and unregistered in
 * onDestroyView, call reload when a "BR_SAVE_STATUS" or "BR_DELETE_STATUS" broadcast arrives, so
 * saving or deleting elsewhere triggers a re-scan.
 */
package app.mvlist;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.jalvomex.storymaker.R;
import com.jalvomex.storymaker.model.LocalVideo;

import app.adapter.LocalVideoAdapter;
import app.ui.binding.RecyclerItemBinding;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;

public class StatusSavedFragment extends Fragment {
    public RecyclerItemBinding binding;
    public Activity activity;
    public RecyclerView.LayoutManager layoutManager;
    public LocalVideoAdapter adapter;
    /**
     * Given to LocalVideoAdapter and filled by LoadSavedTask on the main thread when a scan ends.
     */
    public ArrayList<LocalVideo> videos = new ArrayList<>();
    /**
     * Both receivers only call reload; addReceiver listens for "BR_SAVE_STATUS" and deleteReceiver
     * for "BR_DELETE_STATUS".
     */
    public BroadcastReceiver addReceiver;
    public BroadcastReceiver deleteReceiver;

    public static class LoadSavedTask extends AsyncTask<Void, Void, Void> {

        public static final int INITIAL_STATE = 0;
        /**
         * Weak, so a scan still running after the fragment is gone does not keep it reachable;
         * each callback checks for null first.
         */
        public WeakReference<StatusSavedFragment> owner;
        /**
         * Filled only in doInBackground and read in onPostExecute, which AsyncTask runs after the
         * background work finishes.
         */
        private final ArrayList<LocalVideo> found = new ArrayList<>();

        public LoadSavedTask(final StatusSavedFragment owner) {
            this.owner = new WeakReference<>(owner);
        }

        @Override
        public Void doInBackground(Void... voids) {
            StatusSavedFragment owner = this.owner.get();
            if (owner == null) {
                return null;
            }

            // The path is the storage root, then the app_name_main resource, then a subfolder
            // named "Status Downloader - " followed by the same resource.
            File folder = new File(Environment.getExternalStorageDirectory() + File.separator + owner.activity.getResources().getString(R.string.app_name_main) + File.separator +
                    "Status Downloader" + " - " + owner.activity.getResources().getString(R.string.app_name_main));

            if (folder.exists()) {

                File[] fileListTemp = folder.listFiles();
                // listFiles gives null when the folder cannot be listed; then nothing is found and
                // onPostExecute shows the empty state.
                if (fileListTemp != null) {
                    Arrays.sort(fileListTemp, NewestFirstFileComparator.NEWEST_FIRST);
                    // A file that throws is skipped, for example one that cannot be read, and
                    // the scan continues with the next file.
                    if (fileListTemp.length > 0) {
                        for (File file : fileListTemp) {
                            try {
                                // Suffixes are matched case-sensitively, and files with other
                                // suffixes are skipped.
                                if (file.getName().endsWith(".jpg") || file.getName().endsWith(".png") || file.getName().endsWith(".gif")) {
                                    final BitmapFactory.Options options = new BitmapFactory.Options();
                                    // Only the bounds are decoded, giving the image's height and
                                    // width without loading its pixels.
                                    options.inJustDecodeBounds = true;
                                    BitmapFactory.decodeFile(file.getAbsolutePath(), options);
                                    final int imageHeight = options.outHeight;
                                    final int imageWidth = options.outWidth;

                                    LocalVideo whatsAppStatusBean = new LocalVideo(file.getName(), file.getAbsolutePath(), imageHeight, imageWidth);
                                    found.add(whatsAppStatusBean);

                                } else if (file.getName().endsWith(".mp4") || file.getName().endsWith(".3gp")) {
                                    final MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                                    retriever.setDataSource(file.getAbsolutePath());
                                    // extractMetadata returns null for an absent key, and parseInt
                                    // then throws, so that video is skipped; a missing rotation
                                    // counts as 0.
                                    int videoHeight = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
                                    int videoWidth = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
                                    String rotation = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
                                    int videoRotation = rotation != null ? Integer.parseInt(rotation) : 0;

                                    // For rotation 90 or 270, height and width are swapped; a
                                    // 1280-wide, 720-high stream becomes height 1280 and width
                                    // 720.
                                    if (videoRotation == 90 || videoRotation == 270) {
                                        int temp = videoHeight;
                                        videoHeight = videoWidth;
                                        videoWidth = temp;
                                    }

                                    LocalVideo whatsAppStatusBean = new LocalVideo(file.getName(), file.getAbsolutePath(), videoHeight, videoWidth);
                                    found.add(whatsAppStatusBean);

                                    retriever.release();
                                }
                            } catch (Exception e) {

                            }
                        }
                    }
                }

            }

            return null;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            StatusSavedFragment owner = this.owner.get();
            if (owner == null) {
                return;
            }
            owner.binding.progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPostExecute(Void result) {
            super.onPostExecute(result);

            StatusSavedFragment owner = this.owner.get();
            if (owner == null) {
                return;
            }
            // The adapter holds this same list, so replacing its contents and calling
            // notifyDataSetChanged redraws the whole grid.
            owner.videos.clear();
            owner.videos.addAll(found);
            owner.adapter.notifyDataSetChanged();
            owner.binding.progressBar.setVisibility(View.GONE);
            // With results, the grid shows and the empty-state layout hides; with none, the
            // reverse.
            if (owner.videos.size() > 0) {
                owner.binding.contentLayout.setVisibility(View.GONE);
                owner.binding.listView.setVisibility(View.VISIBLE);
            } else {
                owner.binding.contentLayout.setVisibility(View.VISIBLE);
                owner.binding.listView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Unlike the other list, this does not cancel a running scan. Two quick broadcasts start two
     * tasks, and each replaces videos when it ends, so the one that finishes last decides what is
     * shown.
     */
    public void reload() {
        videos.clear();
        adapter.notifyDataSetChanged();
        new LoadSavedTask(this).execute();
    }

    /**
     * Shows the empty-state layout exactly when the adapter reports zero items.
     */
    public void updateEmptyState() {
        adapter.notifyDataSetChanged();
        layoutManager.requestLayout();
        binding.contentLayout.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_status_saved, null, false);
        // Tracks the ID being looked up, so a null lookup leads to an exception that names that
        // view.
        int missingId = R.id.fab;
        FloatingActionButton fab = view.findViewById(R.id.fab);
        if (fab != null) {
            missingId = R.id.llNoStatus;
            LinearLayout noStatusLayout = view.findViewById(R.id.llNoStatus);
            if (noStatusLayout != null) {
                missingId = R.id.pb_loading;
                ProgressBar progressBar = view.findViewById(R.id.pb_loading);
                if (progressBar != null) {
                    missingId = R.id.rv_downloaded_images_videos;
                    RecyclerView listView = view.findViewById(R.id.rv_downloaded_images_videos);
                    if (listView != null) {
                        missingId = R.id.tv_connection_prob;
                        TextView connectionText = view.findViewById(R.id.tv_connection_prob);
                        if (connectionText != null) {
                            // The layout root is cast to RelativeLayout, so it must be one.
                            binding = new RecyclerItemBinding((RelativeLayout) view, fab, noStatusLayout, progressBar, listView, connectionText);
                            // Set before the receivers and the scan, since both use activity.
                            activity = getActivity();
                            StaggeredGridLayoutManager gridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
                            layoutManager = gridLayoutManager;
                            binding.listView.setLayoutManager(gridLayoutManager);
                            // The adapter keeps the videos list, which the scan later fills.
                            adapter = new LocalVideoAdapter(videos, activity);
                            binding.listView.setAdapter(adapter);

                            // toggle the scroll-to-top button depending on the scroll position
                            binding.listView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                                @Override
                                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                                    // The button appears once the first column's top visible
                                    // position passes 5, and hides otherwise.
                                    if (gridLayoutManager.findFirstVisibleItemPositions(null)[0] > 5) {
                                        binding.fab.show();
                                    } else {
                                        binding.fab.hide();
                                    }
                                }
                            });

                            binding.fab.setOnClickListener(new ScrollToTopListener(this));

                            addReceiver = new BroadcastReceiver() {
                                @Override
                                public void onReceive(Context context, Intent intent) {
                                    reload();
                                }
                            };
                            // Registered on the activity rather than the fragment, so it stays
                            // registered until onDestroyView removes it.
                            activity.registerReceiver(addReceiver, new IntentFilter("BR_SAVE_STATUS"));

                            deleteReceiver = new BroadcastReceiver() {
                                @Override
                                public void onReceive(Context context, Intent intent) {
                                    reload();
                                }
                            };
                            activity.registerReceiver(deleteReceiver, new IntentFilter("BR_DELETE_STATUS"));

                            // Started after the binding and adapter exist, because the task's
                            // main-thread callbacks use both.
                            new LoadSavedTask(this).execute();

                            return binding.rootView;
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Each unregister has its own try, so if one throws, for example because that receiver is
        // not registered, the other is still removed.
        try {
            activity.unregisterReceiver(deleteReceiver);
        } catch (Exception e) {

        }
        try {
            activity.unregisterReceiver(addReceiver);
        } catch (Exception e) {

        }
    }
}
