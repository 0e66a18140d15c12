/*
 * Test helpers that play a game activity. Touches given in a 320 by 534 area are scaled to the
 * render view's pixels and dispatched to it, time passes by idling the main looper, and private
 * fields are read by reflection.
 */
package com.dorviria.stolb;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import java.time.Duration;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.ui.activity.BaseGameActivity;
import org.robolectric.util.ReflectionHelpers;

/** Plays a game as a person does: touches on its render view, given in camera units, and time passing. */
final class Player {

	private Player() {
	}

	static void touch(final BaseGameActivity activity, final int action, final float x, final float y) {
		final View view = ReflectionHelpers.getField(activity, "mRenderSurfaceView");
		// On a view 640 pixels wide, x 85 becomes 170, and the engine scales it back by its
		// camera's width.
		final MotionEvent event = MotionEvent.obtain(0, 0, action, x * view.getWidth() / 320f, y * view.getHeight() / 534f, 0);
		view.dispatchTouchEvent(event);
		event.recycle();
	}

	static void tap(final BaseGameActivity activity, final float x, final float y) {
		touch(activity, MotionEvent.ACTION_DOWN, x, y);
		touch(activity, MotionEvent.ACTION_UP, x, y);
	}

	static void play(final long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	static Engine engine(final BaseGameActivity activity) {
		return ReflectionHelpers.getField(activity, "mEngine");
	}

	static <T> T field(final Object owner, final String name) {
		return ReflectionHelpers.getField(owner, name);
	}
}
