/*
 * Finds image and video files in a folder on external storage on a background AsyncTask, reads
 * each one's size, and shows them in a two-column staggered grid in the order of
 * NewestFirstComparator.NEWEST_FIRST. onCreateView looks up the required views, builds the
 * binding, grid and adapter, and then starts the first scan. reload clears the lists, cancels any
 * running scan and starts a new one. The task holds the fragment through a weak reference and
 * fills a private list off the main thread. Only onPostExecute, on the main thread, changes
 * videos, items, the adapter and the views.
 */
package app.mvlist;

import android.app.Activity;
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

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.facebook.ads.NativeAd;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.jalvomex.storymaker.R;
import com.jalvomex.storymaker.model.LocalVideo;

import app.adapter.OfflineMediaAdapter;
import app.ui.binding.ListPanelBinding;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;

public class StatusAllFragment extends Fragment {

    public ListPanelBinding binding;
    public Activity activity;
    public RecyclerView.LayoutManager layoutManager;
    public OfflineMediaAdapter adapter;

    /**
     * The list OfflineMediaAdapter draws, so every change to it is followed by an adapter
     * notification; after a scan it holds LocalVideo entries, and onDestroy also checks it for
     * NativeAd entries.
     */
    public ArrayList<Object> items = new ArrayList<>();
    /**
     * Replaced on the main thread in onPostExecute with what the background scan found, then
     * copied into items.
     */
    public ArrayList<LocalVideo> videos = new ArrayList<>();

    /**
     * Runs one scan; an AsyncTask instance can execute only once, so reload and onCreateView each
     * create a new one.
     */
    public static class LoadWhatsAppTask extends AsyncTask<Void, Void, Void> {

        public static final int INITIAL_STATE = 0;
        /**
         * Held weakly so a running scan does not keep a destroyed fragment reachable; each
         * callback re-reads the reference and returns early if it has been cleared.
         */
        public WeakReference<StatusAllFragment> owner;
        /**
         * Written only in doInBackground and read only in onPostExecute, which AsyncTask runs
         * after the background work, so it is never touched by both threads at once.
         */
        private final ArrayList<LocalVideo> found = new ArrayList<>();

        public LoadWhatsAppTask(final StatusAllFragment owner) {
            this.owner = new WeakReference<>(owner);
        }

        @Override
        public Void doInBackground(Void... voids) {
            StatusAllFragment owner = this.owner.get();
            if (owner == null) {
                return null;
            }

            // The folder is the external storage root plus a path from a string resource; if it
            // does not exist, a second resource path is tried.
            File fileWhatsApp = new File(Environment.getExternalStorageDirectory() + File.separator +
                    owner.activity.getResources().getString(R.string.string_path_whatsapp) + File.separator);

            if (fileWhatsApp.exists() == false) {
                fileWhatsApp = new File(Environment.getExternalStorageDirectory() + File.separator +
                        owner.activity.getResources().getString(R.string.string_path_whatsapp2) + File.separator);
            }

            if (fileWhatsApp.exists()) {
                File[] fileListInit = fileWhatsApp.listFiles();

                // listFiles returns null when the path is not a readable directory, and an empty
                // folder gives length 0; either case falls back to listing the second resource
                // path.
                if (fileListInit == null || fileListInit.length <= 0) {
                    File file = new File(Environment.getExternalStorageDirectory() + File.separator +
                            owner.activity.getResources().getString(R.string.string_path_whatsapp2) + File.separator);
                    fileListInit = file.listFiles();
                }

                if (fileListInit != null && fileListInit.length > 0) {
                    Arrays.sort(fileListInit, NewestFirstComparator.NEWEST_FIRST);
                    // Each file has its own try. A file that throws, for example when a metadata
                    // value is null and parseInt fails, is skipped and the scan continues.
                    if (fileListInit.length > 0) {
                        for (final File file : fileListInit) {
                            try {
                                // Suffixes are matched case-sensitively, so a file named "A.JPG"
                                // is skipped, as is any file with another suffix.
                                if (file.getName().endsWith(".jpg") || file.getName().endsWith(".png") || file.getName().endsWith(".gif")) {
                                    final BitmapFactory.Options options = new BitmapFactory.Options();
                                    // Only the image bounds are decoded, so outHeight and outWidth
                                    // are filled without allocating the pixels.
                                    options.inJustDecodeBounds = true;
                                    BitmapFactory.decodeFile(file.getAbsolutePath(), options);
                                    final int imageHeight = options.outHeight;
                                    final int imageWidth = options.outWidth;

                                    LocalVideo whatsAppStatusBean = new LocalVideo(file.getName(), file.getAbsolutePath(), imageHeight, imageWidth);
                                    found.add(whatsAppStatusBean);

                                } else if (file.getName().endsWith(".mp4") || file.getName().endsWith(".3gp")) {
                                    final MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                                    retriever.setDataSource(file.getAbsolutePath());
                                    // extractMetadata returns null when a key is absent, and
                                    // parseInt(null) throws, so such a video gets no entry; a
                                    // missing rotation is treated as 0.
                                    int videoHeight = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
                                    int videoWidth = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
                                    String rotation = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
                                    int videoRotation = rotation != null ? Integer.parseInt(rotation) : 0;

                                    // Swaps the sides for quarter-turn videos, so the tile matches
                                    // how the video plays: a stream stored as 1920 wide by 1080
                                    // high with rotation 90 ends up as height 1920 and width 1080.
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
            StatusAllFragment owner = this.owner.get();
            if (owner == null) {
                return;
            }
            // The progress bar is shown before the background work starts; onPostExecute hides it
            // on both branches.
            owner.binding.progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPostExecute(Void result) {
            super.onPostExecute(result);

            StatusAllFragment owner = this.owner.get();
            if (owner == null) {
                return;
            }
            // videos is replaced with this scan's results, which also drops anything left from an
            // earlier scan.
            owner.videos.clear();
            owner.videos.addAll(found);
            if (owner.videos.size() > 0) {
                // Clearing and notifying first, then adding and calling notifyItemRangeInserted(0,
                // size), makes the adapter see an empty list and then one insert; 12 results
                // become positions 0 to 11.
                owner.items.clear();
                owner.adapter.notifyDataSetChanged();
                owner.binding.contentLayout.setVisibility(View.GONE);
                owner.binding.listView.setVisibility(View.VISIBLE);
                owner.binding.progressBar.setVisibility(View.GONE);
                // items receives the same LocalVideo objects as videos, held in a separate list.
                ArrayList<LocalVideo> tmp = new ArrayList<>(owner.videos);
                owner.items.addAll(tmp);
                owner.adapter.notifyItemRangeInserted(0, owner.items.size());
            } else {
                // No results show the empty-state layout and hide the grid.
                owner.binding.contentLayout.setVisibility(View.VISIBLE);
                owner.binding.listView.setVisibility(View.GONE);
                owner.binding.progressBar.setVisibility(View.GONE);
                owner.items.clear();
                owner.adapter.notifyDataSetChanged();
            }
        }
    }

    public LoadWhatsAppTask loadTask = null;

    /**
     * Clears and notifies at once so old tiles disappear while the new scan runs. cancel(true)
     * makes the old task call onCancelled instead of onPostExecute, so its results never reach the
     * lists.
     */
    public void reload() {
        items.clear();
        videos.clear();
        adapter.notifyDataSetChanged();
        if (loadTask != null) {
            loadTask.cancel(true);
        }
        loadTask = new LoadWhatsAppTask(this);
        loadTask.execute();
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
        // Inflated without a parent; the root is later cast to RelativeLayout, so the layout root
        // must be one.
        View view = inflater.inflate(R.layout.fragment_status_all, null, false);
        // missingId always holds the ID being looked up, so when a lookup returns null, the
        // exception below names that view.
        int missingId = R.id.cv_go_wa;
        CardView cardView = view.findViewById(R.id.cv_go_wa);
        if (cardView != null) {
            missingId = R.id.fab;
            FloatingActionButton fab = view.findViewById(R.id.fab);
            if (fab != null) {
                missingId = R.id.llNoStatus;
                LinearLayout noStatusLayout = view.findViewById(R.id.llNoStatus);
                if (noStatusLayout != null) {
                    missingId = R.id.progress_new_story;
                    ProgressBar progressBar = view.findViewById(R.id.progress_new_story);
                    if (progressBar != null) {
                        missingId = R.id.rv_new_images_videos;
                        RecyclerView listView = view.findViewById(R.id.rv_new_images_videos);
                        if (listView != null) {
                            missingId = R.id.tv_connection_prob;
                            TextView connectionText = view.findViewById(R.id.tv_connection_prob);
                            if (connectionText != null) {
                                binding = new ListPanelBinding((RelativeLayout) view, cardView, fab, noStatusLayout, progressBar, listView, connectionText);
                                // Set before the scan starts, because doInBackground reads string
                                // resources through activity.
                                activity = getActivity();
                                StaggeredGridLayoutManager gridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
                                layoutManager = gridLayoutManager;
                                binding.listView.setLayoutManager(gridLayoutManager);
                                adapter = new OfflineMediaAdapter(items, getActivity());
                                binding.listView.setAdapter(adapter);

                                // toggle the scroll-to-top button depending on the scroll position
                                binding.listView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                                    @Override
                                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                                        // findFirstVisibleItemPositions(null) returns one position
                                        // per column, and [0] is the first column; the button
                                        // appears once that position passes 5, for example at 6.
                                        if (gridLayoutManager.findFirstVisibleItemPositions(null)[0] > 5) {
                                            binding.fab.show();
                                        } else {
                                            binding.fab.hide();
                                        }
                                    }
                                });

                                binding.fab.setOnClickListener(new ScrollToTopClickListener(this));

                                // Started only after the binding and adapter exist, because
                                // onPreExecute and onPostExecute use both.
                                loadTask = new LoadWhatsAppTask(this);
                                loadTask.execute();

                                binding.cardView.setOnClickListener(new OpenWhatsAppClickListener(this));

                                return binding.rootView;
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full "package:type/name" form of the missing view's ID.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        try {
            // Any exception ends the loop silently, leaving later entries untouched; NativeAd
            // entries are destroyed as they are reached.
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i) instanceof d.k.b.e.a.x.k) {
                    ((d.k.b.e.a.x.k) items.get(i)).a();
                } else if (items.get(i) instanceof NativeAd) {
                    ((NativeAd) items.get(i)).destroy();
                }
            }
        } catch (Exception e) {
        }
    }
}
