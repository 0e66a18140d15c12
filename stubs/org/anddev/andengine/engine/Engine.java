// Stands in for AndEngine GLES1's Engine: updates the scene from the main looper and hands it the touches, with no OpenGL.
package org.anddev.andengine.engine;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.anddev.andengine.engine.camera.ZoomCamera;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.font.FontManager;
import org.anddev.andengine.opengl.texture.TextureManager;

/**
 * Unlike AndEngine's Engine, which updates from its own thread, this stub posts its update to the
 * main looper every 16 ms, so Robolectric's idle time drives the game.
 */
public class Engine {

	private static final long UPDATE_INTERVAL_MS = 16;

	private final EngineOptions mEngineOptions;
	private final TextureManager mTextureManager = new TextureManager();
	private final FontManager mFontManager = new FontManager();
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private final Runnable mUpdateRunnable = new Runnable() {
		@Override
		public void run() {
			Engine.this.onTick();
		}
	};
	private Scene mScene;
	private boolean mRunning;
	private long mLastTick;

	public Engine(final EngineOptions pEngineOptions) {
		this.mEngineOptions = pEngineOptions;
	}

	public TextureManager getTextureManager() {
		return this.mTextureManager;
	}

	public FontManager getFontManager() {
		return this.mFontManager;
	}

	public Scene getScene() {
		return this.mScene;
	}

	public void setScene(final Scene pScene) {
		this.mScene = pScene;
	}

	public void start() {
		if (!this.mRunning) {
			this.mRunning = true;
			this.mLastTick = SystemClock.uptimeMillis();
			this.mHandler.postDelayed(this.mUpdateRunnable, UPDATE_INTERVAL_MS);
		}
	}

	public void stop() {
		this.mRunning = false;
		this.mHandler.removeCallbacks(this.mUpdateRunnable);
	}

	private void onTick() {
		final long now = SystemClock.uptimeMillis();
		this.mHandler.postDelayed(this.mUpdateRunnable, UPDATE_INTERVAL_MS);
		this.mScene.onUpdate((now - this.mLastTick) / 1000f);
		this.mLastTick = now;
	}

	/** Turns a touch in view pixels into camera units and hands it to the scene. */
	public boolean onTouch(final View pView, final MotionEvent pMotionEvent) {
		final ZoomCamera camera = this.mEngineOptions.getCamera();
		return this.mScene.onSceneTouchEvent(new TouchEvent(pMotionEvent.getActionMasked(),
				pMotionEvent.getX() * camera.getWidth() / pView.getWidth(),
				pMotionEvent.getY() * camera.getHeight() / pView.getHeight()));
	}
}
