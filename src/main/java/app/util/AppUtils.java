/*
 * Static helpers used across the app: sound playback gated by a stored preference, a connectivity
 * check, an audio duration lookup, duration and count formatting, store and media-scanner intents,
 * toasts and title-casing. None of the methods keeps state between calls, and each works only from
 * its arguments and the passed Context or Activity. playSound and getAudioDuration swallow every
 * exception. openPlayStore catches only a missing store handler.
 */
package app.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.widget.Toast;

import java.io.File;
import java.text.DecimalFormat;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class AppUtils {

    /**
     * Storage permissions that the image-tap flow in ImageTouchListener checks and requests
     * together.
     */
    public static final String[] storagePermissions = {"android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.READ_EXTERNAL_STORAGE"};

    public static void playSound(Context context, int playSound) {
        try {
            // Sound plays only when the "is_sound_on" flag in the private "PREF_STORY" preferences
            // is true, and the flag defaults to true when it was never stored.
            SharedPreferences settings = context.getSharedPreferences("PREF_STORY", Context.MODE_PRIVATE);
           boolean isMute = settings.getBoolean("is_sound_on", true);
                    if (isMute){
                        // Each call creates its own player, so rapid taps overlap instead of
                        // restarting one sound. A null from a failed create ends in an exception
                        // that the catch below swallows.
                        final MediaPlayer mediaPlayer = MediaPlayer.create(context, playSound);
                        if(!mediaPlayer.isPlaying()){
                            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                                @Override
                                public void onPrepared(MediaPlayer mediaPlayer) {
                                    mediaPlayer.start();
                                }
                            });
                        }
                        // Releasing on completion frees each per-call player once its sound ends;
                        // without it every tap would leave a player holding native resources.
                        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener(){
                            @Override
                            public void onCompletion(MediaPlayer mp){
                                mp.release();
                            }
                        });
                        mediaPlayer.start();
                    }
        } catch (Exception ignored) {

        }
    }

    public static boolean isNetworkAvailable(Context activity) {
        // Connectivity counts as present whenever any active network info exists; whether that
        // network is actually connected is not checked.
        return (((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo() == null) ? false : true;
    }

    /**
     * Linear scan of the liked ids; a null list counts as not liked.
     */
    public static boolean containsId(Context context,int songId) {
        List<Integer> purchaseSongIdList = AdUtils.getLikedVideos(context);
        if (purchaseSongIdList != null) {
            for (int id : purchaseSongIdList) {
                if (id == songId) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Uses the system display density and truncates toward zero, e.g. 10 dp at density 2.75 gives
     * 27.5 and returns 27.
     */
    public static int dpToPx(final double dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static int getAudioDuration(Activity activity, String mp3) {
        try {
            // A null or missing path shows a toast and returns 0. Any later failure, such as
            // absent duration metadata making parseInt throw, also returns 0 but silently.
            if (mp3 == null || !new File(mp3).exists()) {
                Toast.makeText(activity, "Audio file does not exits", Toast.LENGTH_SHORT).show();
                return 0;
            }
            Uri uri = Uri.fromFile(new File(mp3));
            MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
            mediaMetadataRetriever.setDataSource(activity, uri);
            return Integer.parseInt(mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
        } catch (Exception ignored) {
            return 0;
        }
    }

    @SuppressLint("DefaultLocale")
    public static String formatDurationMillis(long duration) {
        // Each field subtracts the larger units already printed, e.g. 3723456 ms gives 1 h, 62 min
        // minus 60, 3723 s minus 3720 and 456 ms, so it prints "01:02:03.456".
        return String.format("%02d:%02d:%02d.%03d",
                TimeUnit.MILLISECONDS.toHours(duration),
                TimeUnit.MILLISECONDS.toMinutes(duration) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(duration)),
                TimeUnit.MILLISECONDS.toSeconds(duration) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(duration)),
                duration - TimeUnit.MILLISECONDS.toSeconds(duration) * 1000);
    }

    @SuppressLint("DefaultLocale")
    public static String formatDuration(long duration) {
        // Hours appear only for an hour or more: 125000 ms prints "02:05" and 3725000 ms prints
        // "01:02:05".
        if (TimeUnit.MILLISECONDS.toHours(duration) > 0) {
            return String.format("%02d:%02d:%02d", TimeUnit.MILLISECONDS.toHours(duration),
                    TimeUnit.MILLISECONDS.toMinutes(duration) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(duration)),
                    TimeUnit.MILLISECONDS.toSeconds(duration) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(duration)));
        }
        return String.format("%02d:%02d", TimeUnit.MILLISECONDS.toMinutes(duration),
                TimeUnit.MILLISECONDS.toSeconds(duration) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(duration)));
    }

    public static String formatCount(Number count) {
        char[] suffix = { ' ', 'k', 'M', 'B', 'T', 'P', 'E' };
        long value = count.longValue();
        // The digit count minus one picks the suffix: 1500 has base 3, so i is 1 and it prints
        // "1.5k", while 1234567 prints "1.2M". For 0 the log is negative infinity and for
        // negatives it is NaN; both fall to the plain branch.
        int base = (int) Math.floor(Math.log10(value));
        final int i = (base / 3);
        if (base >= 3 && i < suffix.length) {
            return new DecimalFormat("#0.0").format(value / Math.pow(10, i * 3)) + suffix[i];
        } else {
            return new DecimalFormat("#,##0").format(value);
        }
    }

    /**
     * Tries the market: scheme first and falls back to the web listing when no app handles it. If
     * nothing handles the web URL either, that second exception escapes.
     */
    public static void openPlayStore(Activity activity) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=com.jalvomex.storymaker")));
        } catch (ActivityNotFoundException anfe) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=com.jalvomex.storymaker")));
        }
    }

    public static void scanMediaFile(Activity activity, File file) {
        // Asks the media scanner to index the file so apps reading the media store can find it.
        activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE).setData(Uri.fromFile(file)));
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();;
    }

    public static String toTitleCase (String s) {
        if (s == null) return null;
        boolean upnext = true;
        StringBuilder builder = new StringBuilder(s);
        // Whitespace marks the next character for title case, and every other letter is
        // lowercased, so "hELLO  wORLD" becomes "Hello  World"; whitespace itself is left
        // unchanged.
        for (int index = 0; index < builder.length(); index++) {
            char ch = builder.charAt(index);
            if(Character.isWhitespace(ch)) {
                upnext = true;
            } else {
                if (upnext) {
                    ch = Character.toTitleCase(ch);
                    upnext=false;
                } else {
                    ch=Character.toLowerCase(ch);
                }
                builder.setCharAt(index, ch);
            }
        }
        return builder.toString( );
    }

}
