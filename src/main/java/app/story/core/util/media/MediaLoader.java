package app.story.core.util.media;

import android.os.AsyncTask;

import com.jalvomex.storymaker.model.AlbumFile;
import com.jalvomex.storymaker.model.AlbumFolder;

import java.util.ArrayList;

/**
 * Scans the media store off the main thread and hands the albums, with the files that were
 * already checked, to the callback.
 */
public class MediaLoader extends AsyncTask<Void, Void, ArrayList<AlbumFolder>> {

    public interface Callback {
        void onScanCallback(ArrayList<AlbumFolder> albumFolders, ArrayList<AlbumFile> checkedFiles);
    }

    /**
     * The kind of media to scan; 0 is images, the only kind the gallery asks for.
     */
    public int function;
    /**
     * This list is not read during the scan; it is only passed on to the callback.
     */
    public ArrayList<AlbumFile> checkedFiles;
    public ScanConfig scanConfig;
    public Callback callback;

    public MediaLoader(int function, ArrayList<AlbumFile> checkedFiles, ScanConfig scanConfig, Callback callback) {
        this.function = function;
        // A null list becomes an empty one, so the callback never gets null for checkedFiles.
        this.checkedFiles = checkedFiles == null ? new ArrayList<>() : checkedFiles;
        this.scanConfig = scanConfig;
        this.callback = callback;
    }

    @Override
    protected ArrayList<AlbumFolder> doInBackground(Void... voids) {
        // Any other function value gives an empty album list instead of an error.
        if (function == 0) {
            // This runs off the main thread, since the media store query can take long.
            return scanConfig.getAllImage();
        }
        return new ArrayList<>();
    }

    @Override
    protected void onPostExecute(ArrayList<AlbumFolder> albumFolders) {
        // onPostExecute runs on the main thread, so the callback may update views.
        callback.onScanCallback(albumFolders, checkedFiles);
    }
}
