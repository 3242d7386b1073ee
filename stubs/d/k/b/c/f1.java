// Stand-in for ExoPlayer's Player interface (obfuscated d.k.b.c.f1) and its EventListener (f1.a_2).
package d.k.b.c;

import d.k.b.c.e2.o0;
import d.k.b.c.g2.k;

public interface f1 {
    /** Player.EventListener; every callback has an empty default body, as in the library. */
    interface a_2 {
        /** onPlayerStateChanged(playWhenReady, playbackState): 1 idle, 2 buffering, 3 ready, 4 ended. */
        default void g(boolean playWhenReady, int playbackState) {
        }

        /** onSeekProcessed. */
        default void c() {
        }

        /** onIsLoadingChanged. */
        default void q(boolean isLoading) {
        }

        /** onIsPlayingChanged. */
        default void T(boolean isPlaying) {
        }

        /** onShuffleModeEnabledChanged. */
        default void J(boolean shuffleModeEnabled) {
        }

        /** onPlaybackStateChanged. */
        default void C(int state) {
        }

        /** onPlaybackSuppressionReasonChanged. */
        default void f(int reason) {
        }

        /** onPositionDiscontinuity. */
        default void h(int reason) {
        }

        /** onRepeatModeChanged. */
        default void m(int repeatMode) {
        }

        /** onPlayWhenReadyChanged. */
        default void D(boolean playWhenReady, int reason) {
        }

        /** onPlaybackParametersChanged. */
        default void L(c1 parameters) {
        }

        /** onPlayerError. */
        default void n(k0 error) {
        }

        /** onTimelineChanged. */
        default void y(q1 timeline, int reason) {
        }

        /** onTracksChanged. */
        default void G(o0 trackGroups, k trackSelections) {
        }

        /** onMediaItemTransition. */
        default void s(t0 mediaItem, int reason) {
        }
    }
}
