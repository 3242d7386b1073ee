/*
 * Player listener for InstaSquareVideoActivity. Every callback except g passes itself and its
 * arguments on to a static method of d.k.b.c.e1. g alone touches the activity: it switches
 * bookmarkProgress by state and, on state 4, sets playbackPosition to 0 before calling
 * playPausePlayer(true).
 */
package app.listeners;

import android.view.View;

import com.jalvomex.storymaker.activity.InstaSquareVideoActivity;

public class InstaSquarePlayerListener implements d.k.b.c.f1.a_2 {
	/**
	 * The activity whose binding, playbackPosition and playPausePlayer g uses; the delegating
	 * callbacks never read it.
	 */
	public final InstaSquareVideoActivity activity;

	public InstaSquarePlayerListener(InstaSquareVideoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void C(int i) {
		d.k.b.c.e1.f(this, i);
	}

	@Override
	public void D(boolean flag, int i) {
		d.k.b.c.e1.d(this, flag, i);
	}

	@Override
	public void G(d.k.b.c.e2.o0 trackGroups, d.k.b.c.g2.k trackSelections) {
		d.k.b.c.e1.o(this, trackGroups, trackSelections);
	}

	@Override
	public void J(boolean flag) {
		d.k.b.c.e1.m(this, flag);
	}

	@Override
	public void L(d.k.b.c.c1 parameters) {
		d.k.b.c.e1.e(this, parameters);
	}

	@Override
	public void T(boolean flag) {
		d.k.b.c.e1.b(this, flag);
	}

	@Override
	public void c() {
		d.k.b.c.e1.l(this);
	}

	@Override
	public void f(int i) {
		d.k.b.c.e1.g(this, i);
	}

	/**
	 * State 4 hides the buffering spinner, resets playbackPosition to 0 and calls playPausePlayer(true).
	 * State 2 shows it, states 3 and 1 hide it, and any other value leaves it as is. playWhenReady is not read.
	 */
	@Override
	public void g(boolean playWhenReady, int i) {
		if (i == 4) {
			this.activity.binding.bookmarkProgress.setVisibility(View.GONE);
			this.activity.playbackPosition = 0;
			this.activity.playPausePlayer(true);
		} else if (i == 2) {
			this.activity.binding.bookmarkProgress.setVisibility(View.VISIBLE);
		} else if (i == 3 || i == 1) {
			this.activity.binding.bookmarkProgress.setVisibility(View.GONE);
		}
	}

	@Override
	public void h(int i) {
		d.k.b.c.e1.j(this, i);
	}

	@Override
	public void m(int i) {
		d.k.b.c.e1.k(this, i);
	}

	@Override
	public void n(d.k.b.c.k0 error) {
		d.k.b.c.e1.h(this, error);
	}

	@Override
	public void q(boolean flag) {
		d.k.b.c.e1.a(this, flag);
	}

	@Override
	public void s(d.k.b.c.t0 mediaItem, int i) {
		d.k.b.c.e1.c(this, mediaItem, i);
	}

	@Override
	public void y(d.k.b.c.q1 timeline, int i) {
		d.k.b.c.e1.n(this, timeline, i);
	}
}
