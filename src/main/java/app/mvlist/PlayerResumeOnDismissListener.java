/*
 * When the dialog it is attached to is dismissed, looks up the current player from b.u.a_2.j(),
 * and if its s field is 5, calls u() on it and starts the MediaPlayer reached through
 * c.a.b_2.c().o.
 */
package app.mvlist;

import android.content.DialogInterface;
import android.media.MediaPlayer;

import java.util.Objects;

public class PlayerResumeOnDismissListener implements DialogInterface.OnDismissListener {

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        resumePlayerIfPaused();
    }

    // Restarts the current player's media when it is in state 5.
    private void resumePlayerIfPaused() {
        int i = c.a.f_2.k;
        if (b.u.a_2.j() != null) {
            c.a.f_2 player = b.u.a_2.j();
            if (player.s == 5) {
                player.u();
                c.a.c_2 mediaInterface = (c.a.c_2) c.a.b_2.c().o;
                // This check sits outside the try, so a null value here throws a
                // NullPointerException out of onDismiss.
                Objects.requireNonNull(mediaInterface);
                try {
                    MediaPlayer mediaPlayer = mediaInterface.m;
                    // A null MediaPlayer is skipped, and an exception from start() is caught and
                    // dropped.
                    if (mediaPlayer != null) {
                        mediaPlayer.start();
                    }
                } catch (Exception unused) {
                }
            }
        }
    }

    public PlayerResumeOnDismissListener(SlideShowFragment fragment) {
    }
}
