// Stand-in for ExoPlayer's Player.EventListener default bodies as the desugarer moved them out (obfuscated d.k.b.c.e1): all no-ops.
package d.k.b.c;

import d.k.b.c.e2.o0;
import d.k.b.c.g2.k;

public final class e1 {
    private e1() {
    }

    public static void a(f1.a_2 listener, boolean isLoading) {
    }

    public static void b(f1.a_2 listener, boolean isPlaying) {
    }

    public static void c(f1.a_2 listener, t0 mediaItem, int reason) {
    }

    public static void d(f1.a_2 listener, boolean playWhenReady, int reason) {
    }

    public static void e(f1.a_2 listener, c1 parameters) {
    }

    public static void f(f1.a_2 listener, int state) {
    }

    public static void g(f1.a_2 listener, int reason) {
    }

    public static void h(f1.a_2 listener, k0 error) {
    }

    public static void j(f1.a_2 listener, int reason) {
    }

    public static void k(f1.a_2 listener, int repeatMode) {
    }

    public static void l(f1.a_2 listener) {
    }

    public static void m(f1.a_2 listener, boolean shuffleModeEnabled) {
    }

    public static void n(f1.a_2 listener, q1 timeline, int reason) {
    }

    public static void o(f1.a_2 listener, o0 trackGroups, k trackSelections) {
    }
}
