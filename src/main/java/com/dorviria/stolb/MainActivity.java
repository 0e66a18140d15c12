/*
 * A portrait main menu built on AndEngine, with a 320x534 camera, a background, Start, Options and
 * Exit buttons, and three two-frame toggles for music, sound and easy mode. The toggles sit at
 * x=600, past the camera's right edge, until Options swaps the layout: the main buttons move off
 * screen and the toggles move in. Exit then either restores the main layout or finishes the
 * activity, depending on the prefs flag. The three flags are read from the default
 * SharedPreferences and written back on every toggle, and the sound flag decides whether any
 * button plays the click sample. The content view stacks the GL surface under a bottom-centred
 * banner ad, and pause and resume are forwarded to the ad view.
 */
package com.dorviria.stolb;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.SoundPool;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.ZoomCamera;
import org.anddev.andengine.engine.handler.timer.ITimerCallback;
import org.anddev.andengine.engine.handler.timer.TimerHandler;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.sprite.TiledSprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.anddev.andengine.opengl.view.RenderSurfaceView;
import org.anddev.andengine.ui.activity.BaseGameActivity;

public class MainActivity extends BaseGameActivity {

	private Scene menuscene;

	/**
	 * True while the options panel is shown; the Exit handler reads it to choose between closing
	 * the panel and finishing the activity.
	 */
	private boolean prefs = false;

	/**
	 * In-memory copies of the preference keys checkboxM, checkboxS and checkboxD; each toggle
	 * handler updates the field and the stored key together so the two stay in step.
	 */
	private boolean music, sound, easy;
	private SharedPreferences getPrefs;
	/**
	 * Reassigned to a fresh editor by each toggle before every write.
	 */
	private SharedPreferences.Editor setPrefs;
	/**
	 * Virtual camera size; every sprite position below is in these units, so x=600 is always off
	 * screen.
	 */
	private static final int CAMERA_WIDTH = 320;
	private static final int CAMERA_HEIGHT = 534;
	private ZoomCamera mCamera;
	private BitmapTextureAtlas mHUDTexture, mTexture, mFontTexture;
	private AdView adView;
	private SoundPool sp;
	private int soundPush = 0;
	/**
	 * Sprites are never detached; they are shown or hidden by moving them between on-screen
	 * positions and x=600.
	 */
	private Sprite mFonSprite, mStartSprite, mExitSprite, mOptionsSprite;
	private ChangeableText textLeft;
	private TiledSprite mOnMusicSprite, mOnSoundSprite, mEasySprite;

	private TextureRegion mFonTextureRegion, mStartTextureRegion,
			mExitTextureRegion, mOptionsTextureRegion;

	/**
	 * Each region has two frames: the handlers use frame 0 for on and frame 1 for off.
	 */
	private TiledTextureRegion mMusicToggleButtonTextureRegion,
			mSoundToggleButtonTextureRegion, mEasyToggleButtonTextureRegion;
	private Snow snow;

	private Font mFont;

	@Override
	public Engine onLoadEngine() {
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		// The no-title request has to come before any content is set, which happens later in
		// onSetContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// The display's own pixel size is passed as the ratio, so the surface takes the screen's
		// aspect ratio and the 320x534 camera is scaled to fit it.
		final DisplayMetrics dm = new DisplayMetrics();
		this.getWindowManager().getDefaultDisplay().getMetrics(dm);
		this.mCamera = new ZoomCamera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);

		// The first argument asks for fullscreen.
		return new Engine(new EngineOptions(true, EngineOptions.ScreenOrientation.PORTRAIT,
				new RatioResolutionPolicy(dm.widthPixels, dm.heightPixels),
				this.mCamera));
	}

	@Override
	public void onLoadResources() {
		// Up to 3 simultaneous streams on the music stream. soundPush holds the sample id that the
		// touch handlers play.
		sp = new SoundPool(3, AudioManager.STREAM_MUSIC, 0);
		this.soundPush = this.sp.load(this, R.raw.push, 1);
		this.getPrefs = PreferenceManager
				.getDefaultSharedPreferences(getBaseContext());
		this.music = this.getPrefs.getBoolean("checkboxM", true);
		this.sound = this.getPrefs.getBoolean("checkboxS", true);
		this.easy = this.getPrefs.getBoolean("checkboxD", true);
		this.mFontTexture = new BitmapTextureAtlas(512, 512,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// Font of size 20, antialiased, drawn in a fixed light blue.
		this.mFont = new Font(this.mFontTexture, Typeface.createFromAsset(
				this.getAssets(), "font/Plok.ttf"), 20, true,
				Color.rgb(47, 213, 255));
		// Background at (5,5); the three button images sit in a column at x=330, spaced 65 px
		// apart at y=5, 70 and 135.
		this.mTexture = new BitmapTextureAtlas(512, 1024,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.mFonTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.mTexture, this, "gfx/fonPause.jpg", 5, 5);
		this.mStartTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.mTexture, this, "gfx/start.png", 330, 5);
		this.mExitTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.mTexture, this, "gfx/exit.png", 330, 70);
		this.mOptionsTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.mTexture, this, "gfx/options.png", 330,
						135);
		this.mHUDTexture = new BitmapTextureAtlas(256, 256,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// The same toggle.png is cut three times at y=0, 65 and 130, each split into 2 columns by
		// 1 row, so each toggle sprite has its own region and its own current frame.
		this.mMusicToggleButtonTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(this.mHUDTexture, this,
						"gfx/toggle.png", 0, 0, 2, 1);
		this.mSoundToggleButtonTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(this.mHUDTexture, this,
						"gfx/toggle.png", 0, 65, 2, 1);
		this.mEasyToggleButtonTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(this.mHUDTexture, this,
						"gfx/toggle.png", 0, 130, 2, 1);
		this.mEngine.getTextureManager().loadTexture(this.mHUDTexture);
		// Created here because onLoadScene calls attachCloud on it.
		this.snow = new Snow(this);
		this.mEngine.getTextureManager().loadTexture(this.mFontTexture);
		this.getFontManager().loadFont(this.mFont);
		this.getTextureManager().loadTexture(this.mTexture);
	}

	@Override
	public Scene onLoadScene() {
		this.menuscene = new Scene();
		// The background is stretched to cover the whole camera.
		this.mFonSprite = new Sprite(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT,
				this.mFonTextureRegion);
		this.mOptionsSprite = new Sprite(100, 260, 120, 60,
				this.mOptionsTextureRegion) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				// Only a down event acts, but every event returns true, so the touch is consumed
				// either way.
				if (pSceneTouchEvent.isActionDown()) {
					if (MainActivity.this.sound) {
						MainActivity.this.sp.play(
								MainActivity.this.soundPush, 1, 1, 0, 0, 1);
					}
					MainActivity.this.prefs = true;
					MainActivity.this.textLeft.setVisible(true);
					// Tile frames are synced from the flags each time the panel opens; for
					// example, music == false shows frame 1.
					if (MainActivity.this.music) {
						MainActivity.this.mOnMusicSprite.setCurrentTileIndex(0);
					} else {
						MainActivity.this.mOnMusicSprite.setCurrentTileIndex(1);
					}
					if (MainActivity.this.sound) {
						MainActivity.this.mOnSoundSprite.setCurrentTileIndex(0);
					} else {
						MainActivity.this.mOnSoundSprite.setCurrentTileIndex(1);
					}
					if (MainActivity.this.easy) {
						MainActivity.this.mEasySprite.setCurrentTileIndex(0);
					} else {
						MainActivity.this.mEasySprite.setCurrentTileIndex(1);
					}
					// Start and Options move out, Exit moves to x=200 and serves as the back
					// button, and the toggles line up at y=70, 155 and 240 beside the labels in
					// textLeft.
					MainActivity.this.mStartSprite.setPosition(600, 180);
					MainActivity.this.mOptionsSprite.setPosition(600, 260);
					MainActivity.this.mExitSprite.setPosition(200, 340);
					MainActivity.this.mOnMusicSprite.setPosition(200, 70);
					MainActivity.this.mOnSoundSprite.setPosition(200, 155);
					MainActivity.this.mEasySprite.setPosition(200, 240);
				}
				return true;

			}
		};
		this.mExitSprite = new Sprite(100, 340, 120, 60,
				this.mExitTextureRegion) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					if (MainActivity.this.sound) {
						MainActivity.this.sp.play(
								MainActivity.this.soundPush, 1, 1, 0, 0, 1);
					}
					// Two-stage Exit: inside the panel it only restores the main layout, and from
					// the main layout it calls finish().
					if (MainActivity.this.prefs) {
						MainActivity.this.prefs = false;
						// Reverses the moves made by the Options handler and hides the labels
						// again.
						MainActivity.this.mOnMusicSprite.setPosition(600, 70);
						MainActivity.this.mOnSoundSprite.setPosition(600, 155);
						MainActivity.this.mEasySprite.setPosition(600, 260);
						MainActivity.this.mStartSprite.setPosition(100, 180);
						MainActivity.this.mOptionsSprite.setPosition(100, 260);
						MainActivity.this.mExitSprite.setPosition(100, 340);
						MainActivity.this.textLeft.setVisible(false);
					} else {
						finish();
					}
				}
				return true;
			}
		};
		// Starts off screen at x=600; it is only reachable after Options moves it to x=200.
		this.mOnMusicSprite = new TiledSprite(600, 70,
				this.mMusicToggleButtonTextureRegion) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				// The click is decided by the sound value before the toggle below runs.
				if (MainActivity.this.sound && pSceneTouchEvent.isActionDown()) {
					MainActivity.this.sp.play(
							MainActivity.this.soundPush, 1, 1, 0, 0, 1);
				}
				if (pSceneTouchEvent.isActionDown()) {
					if (MainActivity.this.music) {
						MainActivity.this.mOnMusicSprite.setCurrentTileIndex(1);
						MainActivity.this.music = false;
						// Flips the flag, the frame and the stored key together; commit() writes
						// synchronously before returning.
						MainActivity.this.setPrefs = MainActivity.this.getPrefs
								.edit();
						MainActivity.this.setPrefs.putBoolean("checkboxM",
								false);
						MainActivity.this.setPrefs.commit();
					} else {
						MainActivity.this.mOnMusicSprite.setCurrentTileIndex(0);
						MainActivity.this.music = true;
						MainActivity.this.setPrefs = MainActivity.this.getPrefs
								.edit();
						MainActivity.this.setPrefs.putBoolean("checkboxM",
								true);
						MainActivity.this.setPrefs.commit();
					}
				}
				return true;
			}
		};
		// Toggles the click sound for every button. Because the click check above runs first,
		// switching sound off still clicks once, and switching it on is silent.
		this.mOnSoundSprite = new TiledSprite(600, 70,
				this.mSoundToggleButtonTextureRegion) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (MainActivity.this.sound && pSceneTouchEvent.isActionDown()) {
					MainActivity.this.sp.play(
							MainActivity.this.soundPush, 1, 1, 0, 0, 1);
				}
				if (pSceneTouchEvent.isActionDown()) {
					if (MainActivity.this.sound) {
						MainActivity.this.mOnSoundSprite.setCurrentTileIndex(1);
						MainActivity.this.sound = false;
						MainActivity.this.setPrefs = MainActivity.this.getPrefs
								.edit();
						MainActivity.this.setPrefs.putBoolean("checkboxS",
								false);
						MainActivity.this.setPrefs.commit();
					} else {
						MainActivity.this.mOnSoundSprite.setCurrentTileIndex(0);
						MainActivity.this.sound = true;
						MainActivity.this.setPrefs = MainActivity.this.getPrefs
								.edit();
						MainActivity.this.setPrefs.putBoolean("checkboxS", true);
						MainActivity.this.setPrefs.commit();
					}
				}
				return true;
			}
		};
		// Toggles the stored easy-mode flag; nothing in this activity reads it except to pick the
		// tile frame.
		this.mEasySprite = new TiledSprite(600, 70,
				this.mEasyToggleButtonTextureRegion) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (MainActivity.this.sound && pSceneTouchEvent.isActionDown()) {
					MainActivity.this.sp.play(
							MainActivity.this.soundPush, 1, 1, 0, 0, 1);
				}
				if (pSceneTouchEvent.isActionDown()) {
					if (MainActivity.this.easy) {
						MainActivity.this.mEasySprite.setCurrentTileIndex(1);
						MainActivity.this.easy = false;
						MainActivity.this.setPrefs = MainActivity.this.getPrefs
								.edit();
						MainActivity.this.setPrefs.putBoolean("checkboxD",
								false);
						MainActivity.this.setPrefs.commit();
					} else {
						MainActivity.this.mEasySprite.setCurrentTileIndex(0);
						MainActivity.this.easy = true;
						MainActivity.this.setPrefs = MainActivity.this.getPrefs
								.edit();
						MainActivity.this.setPrefs.putBoolean("checkboxD", true);
						MainActivity.this.setPrefs.commit();
					}
				}
				return true;
			}
		};
		// Every down event starts a new Level1 activity, and this button plays no click sound.
		this.mStartSprite = new Sprite(100, 180, 120, 60,
				this.mStartTextureRegion) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					MainActivity.this
							.startActivity(new Intent(MainActivity.this,
									Level1.class));
				}
				return true;
			}
		};
		// The blank lines space the labels so they fall beside the toggles; the text stays hidden
		// until Options is pressed.
		this.textLeft = new ChangeableText(0, 1, this.mFont,
				"  Preferences:\n\n\n\nMusic:\n\n\nSound:\n\n\nEasy mode:");
		this.textLeft.setVisible(false);
		// Attach order is draw order: the background first, the snow cloud over it, then the
		// buttons and toggles, with the label text on top.
		this.menuscene.attachChild(this.mFonSprite);
		this.snow.attachCloud(this.menuscene);
		this.menuscene.attachChild(this.mStartSprite);
		this.menuscene.attachChild(this.mExitSprite);
		this.menuscene.attachChild(this.mOptionsSprite);
		this.menuscene.attachChild(this.mOnMusicSprite);
		this.menuscene.attachChild(this.mOnSoundSprite);
		this.menuscene.attachChild(this.mEasySprite);
		this.menuscene.attachChild(this.textLeft);
		// Only the six buttons take touches; the background and labels are not registered.
		this.menuscene.registerTouchArea(this.mStartSprite);
		this.menuscene.registerTouchArea(this.mExitSprite);
		this.menuscene.registerTouchArea(this.mOptionsSprite);
		this.menuscene.registerTouchArea(this.mEasySprite);
		this.menuscene.registerTouchArea(this.mOnMusicSprite);
		this.menuscene.registerTouchArea(this.mOnSoundSprite);
		// A repeating 0.05 s timer calls moveSnow(5) about 20 times a second for as long as the
		// scene is updated.
		this.menuscene.registerUpdateHandler(new TimerHandler(0.05f, true,
				new ITimerCallback() {
					@Override
					public void onTimePassed(TimerHandler pTimerHandler) {
						MainActivity.this.snow.moveSnow(5);
					}
				}));
		return this.menuscene;
	}

	@Override
	public void onLoadComplete() {

	}

	@Override
	protected void onSetContentView() {
		// The render surface is added first and the ad second, so the banner draws over the bottom
		// centre of the game view.
		FrameLayout rootLayout = new FrameLayout(this);
		FrameLayout.LayoutParams rootParams = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.FILL_PARENT,
				FrameLayout.LayoutParams.FILL_PARENT);
		this.adView = new AdView(this);
		this.adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
		this.adView.setAdSize(AdSize.BANNER);
		this.adView.setBackgroundColor(Color.TRANSPARENT);
		FrameLayout.LayoutParams adParams = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.WRAP_CONTENT,
				FrameLayout.LayoutParams.WRAP_CONTENT,
				Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
		AdRequest adRequest = new AdRequest.Builder().build();
		this.adView.loadAd(adRequest);
		// The surface view field is inherited from the base activity; the engine is set as its
		// renderer.
		this.mRenderSurfaceView = new RenderSurfaceView(this);
		this.mRenderSurfaceView.setRenderer(this.mEngine);
		FrameLayout.LayoutParams openGLSurfaceViewParams = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.FILL_PARENT,
				FrameLayout.LayoutParams.FILL_PARENT);
		rootLayout.addView(this.mRenderSurfaceView, openGLSurfaceViewParams);
		rootLayout.addView(this.adView, adParams);
		this.setContentView(rootLayout, rootParams);
	}

	@Override
	public void onPauseGame() {
		// View methods must run on the UI thread, so the ad pause is posted there before the
		// engine is paused.
		if (this.adView != null) {
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					MainActivity.this.adView.pause();
				}
			});
		}
		super.onPauseGame();
	}

	@Override
	public void onResumeGame() {
		// The engine is only resumed once it exists.
		if (this.mEngine != null) {
			super.onResumeGame();
		}
		if (this.adView != null) {
			// The ad resume is likewise posted to the UI thread.
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					MainActivity.this.adView.resume();
				}
			});
		}
	}

	@Override
	protected void onDestroy() {
		// The base class tears down first, then the ad view is destroyed.
		super.onDestroy();
		this.adView.destroy();
		// The sound pool exists only after the first resume has loaded the resources.
		if (this.sp != null) {
			this.sp.release();
		}
	}

}
