/*
 * Runs a one-screen AndEngine slider game: the player drags a ball along a line, and a 0.05 s
 * timer on the game scene turns the ball's x position into two progress values, success (green
 * bar) and razriv (red bar). The base activity calls onLoadEngine, onLoadResources and onLoadScene
 * in that order, which build the camera, then the textures and sounds, then the sprites and the
 * timer. A pause scene laid over the game scene holds the instructions and the Start and Exit
 * buttons. startGame removes that scene and resets the shared fields the timer reads. When success
 * reaches 100, winLevel runs on each tick; when razriv reaches 100, the game-over animation runs,
 * and it ends by bringing back the menu buttons on the game scene.
 */
package com.dorviria.stolb;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.SystemClock;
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
import org.anddev.andengine.engine.options.EngineOptions.ScreenOrientation;
import org.anddev.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.Sprite;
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

public class Level1 extends BaseGameActivity {
	// ===========================================================
	// Constants
	// ===========================================================
	private static final int CAMERA_WIDTH = 320;
	/**
	 * Camera size in world units; every sprite position and size below is given in this 320x534
	 * space, whatever the screen's pixel size.
	 */
	private static final int CAMERA_HEIGHT = 534;
	/**
	 * Banner ad created in onSetContentView; paused, resumed and destroyed alongside the game.
	 */
	private AdView adView;
	
	
	// ===========================================================
	// Fields
	// ===========================================================

	
	private Font mFont;
	private BitmapTextureAtlas mFontTexture;
	private Font mFontCenter;
	
	
	/**
	 * scene is the game screen that owns the timer; pauseScene is shown over it as a child scene
	 * for the instructions, the pause menu and the win screen.
	 */
	private Scene scene;
	private Scene pauseScene;

	/**
	 * textLeft shows the elapsed time, textMainCenter the game-over message, and textCenter the
	 * instructions or win text on the pause scene.
	 */
	private ChangeableText textLeft;
	private ChangeableText textCenter;
	private ChangeableText textMainCenter;
	

	/**
	 * Sound ids returned by SoundPool.load, passed to sp.play when the matching event happens.
	 */
	private SoundPool sp;
	private MediaPlayer backMusic;
	private int soundPush ;
	private int soundRazriv;
	private int soundSuccess;
	private int soundGum;

	
	/**
	 * Single 1024x2048 atlas; each region below is copied in at a fixed pixel offset, so images
	 * must not overlap.
	 */
	private BitmapTextureAtlas mTexture;
	private TextureRegion mFonTextureRegion;
	private TextureRegion mBoyTextureRegion;
	private TextureRegion mYazikTextureRegion;
	private TextureRegion mLineTextureRegion;
	private TextureRegion mBallTextureRegion;
	private TextureRegion mPauseTextureRegion;
	private TextureRegion mFonPauseTextureRegion;
	private TextureRegion mStartTextureRegion;
	private TextureRegion mExitTextureRegion;
	private TextureRegion mBloodTextureRegion;
	private TextureRegion mRedTextureRegion;
	private TextureRegion mGreenTextureRegion;
	private TextureRegion mGlazaTextureRegion;
	
	private Sprite mFonSprite;
	private Sprite mStartMainSprite;
	private Sprite mExitMainSprite;
	private Sprite mBoySprite;
	private Sprite mYazikSprite;
	private Sprite mLineSprite;
	private Sprite mPauseSprite;
	private Sprite mBallSprite;
	private Sprite mFonPauseSprite;
	private Sprite mStartSprite;
	private Sprite mExitSprite;
	private Sprite mBloodSprite;
	private Sprite mGlazaSprite;	
	/**
	 * Snow is attached to the game scene in onLoadScene and moved by 5 on each timer tick.
	 */
	private Snow snow;
	
	private TiledTextureRegion mExampleTextureRegion;
	private TiledTextureRegion mWinTextureRegion;
	private AnimatedSprite mWinSprite;
	private AnimatedSprite mExampleSprite;
	
	private ZoomCamera mCamera;
	
	private Sprite mGreenSprite;
	private Sprite mRedSprite;
	
	private SharedPreferences getPrefs;
	/**
	 * Read from default shared preferences; all three default to true, so a first run has music,
	 * sound and easy mode on.
	 */
	private boolean music,sound,easy;
	
	/**
	 * Uptime in ms at Start and at the latest tick; their difference drives the clock text and the
	 * win time.
	 */
	private long startTime;
	private long finishTime;
	
	/**
	 * Ball x centre in camera units, kept in 40..280 by the touch handler. The timer reads it, and
	 * sometimes resets it to 250 or, on game over, 280.
	 */
	private float positionX=0;
	/**
	 * Copy of positionX taken every 10 ticks, used to detect a ball that has stopped moving.
	 */
	private float oldPositionX=0;
	/**
	 * Copy of positionX taken every 2 ticks; its sum with positionX smooths the green/red
	 * decision.
	 */
	private float positionX2=0;
	/**
	 * Resting y of both bars; they rise by 1.76 units per point of progress.
	 */
	private float yGreen;
	private float yRed;
	
	/**
	 * success and razriv run from 0 to 100. endProgress counts the frames of the end animations.
	 */
	private float success=0;
	private float razriv=0;
	private float endProgress=0;
	private String str;
	private int frameCount=0;
	private boolean gameOver=false;
	private boolean levelClear=false;
	/**
	 * Set by startGame and never cleared, so the timer body does nothing only before the first
	 * Start.
	 */
	private boolean start=false;

	// ===========================================================
	// Methods for/from SuperClass/Interfaces
	// ===========================================================
	
	@Override
	public Engine onLoadEngine() {
		// requestWindowFeature must come before any content is set, and onSetContentView runs only
		// after this method returns.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		final DisplayMetrics displayMetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

		this.mCamera = new ZoomCamera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
		
		
		
		// The ratio policy keeps the aspect ratio of the device's pixel size, and the 320x534 camera
		// is stretched over it, so all coordinates in this class are in camera units, not pixels.
		return new Engine(new EngineOptions(true, ScreenOrientation.PORTRAIT, new RatioResolutionPolicy(displayMetrics.widthPixels, displayMetrics.heightPixels), this.mCamera));
	}
	
	

	/**
	 * Sizes and offsets of every region are in atlas pixels. For example, red.png at x 1009 leaves
	 * at most 15 pixels of width in the 1024-wide atlas, and glaza.png at y 1993 leaves at most 55
	 * rows.
	 */
	@Override
	public void onLoadResources() {
		//Sound
		sp = new SoundPool(3, AudioManager.STREAM_MUSIC, 0); // maxStreams,
															// streamType,
		soundPush = sp.load(this, R.raw.push, 1);
		// Three streams at most play at once, so overlapping effects beyond that are dropped by
		// SoundPool.
		soundRazriv= sp.load(this, R.raw.scream, 1);
		soundSuccess= sp.load(this, R.raw.yeah, 1);
		soundGum= sp.load(this, R.raw.gum, 1);
		// Created and prepared here; started only by startGame, and only when music is enabled.
		backMusic = MediaPlayer.create(this, R.raw.fon);
		// Get settings from phone
		getPrefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
		music = getPrefs.getBoolean("checkboxM", true);
		sound = getPrefs.getBoolean("checkboxS", true);
		easy= getPrefs.getBoolean("checkboxD", true);
		
		positionX=250;
		
		
		//load font
		this.mFontTexture = new BitmapTextureAtlas(512, 512,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// Size 19, antialiased, light blue; the glyphs are rendered into mFontTexture once it and
		// the font are loaded below.
		this.mFont = new Font(this.mFontTexture, Typeface.createFromAsset(this.getAssets(), "font/Plok.ttf"), 19, true, Color.rgb(47,213,255));
		
		
		this.mTexture = new BitmapTextureAtlas(1024, 2048, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		
		this.mFonTextureRegion =  BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mTexture, this, "gfx/fon.png", 5, 5);
		this.mBoyTextureRegion=  BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mTexture, this, "gfx/boy.png", 330, 5);
		this.mYazikTextureRegion=  BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mTexture, this, "gfx/yazik.png", 330, 465);
		this.mLineTextureRegion=  BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mTexture, this, "gfx/line.png", 5, 545);
		this.mBallTextureRegion=  BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mTexture, this, "gfx/ball.png", 5, 565);
		this.mPauseTextureRegion=  BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mTexture, this, "gfx/pause.png", 90, 565);
		this.mBloodTextureRegion=  BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mTexture, this, "gfx/blood.png", 210, 565);
		this.mFonPauseTextureRegion=  BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mTexture, this, "gfx/fonPause.jpg", 5,870);
		this.mStartTextureRegion=  BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mTexture, this, "gfx/start.png", 835,870);
		this.mExitTextureRegion=  BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mTexture, this, "gfx/exit.png", 835,1000);
		this.mRedTextureRegion=  BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mTexture, this, "gfx/red.png", 1009, 5);
		this.mGreenTextureRegion=  BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mTexture, this, "gfx/green.png", 1009, 362);
		this.mGlazaTextureRegion=  BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mTexture, this, "gfx/glaza.png", 5, 1993);
		
		// Two frames side by side in one image; animate(200) in onLoadScene flips between them
		// every 200 ms.
		this.mWinTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.mTexture, this, "gfx/winanime.png", 819, 1843, 2, 1);
		this.mExampleTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.mTexture, this, "gfx/example.png", 330, 870, 2, 1);
		
		snow = new Snow(this);
		
		// Atlases and the font must be loaded into the engine before any sprite using them is
		// drawn.
		this.mEngine.getTextureManager().loadTexture(this.mFontTexture);
		this.getFontManager().loadFont(this.mFont);
		this.getTextureManager().loadTexture(this.mTexture);
	}
		
	@Override
	public Scene onLoadScene() {
		this.scene = new Scene();
		pauseScene = new Scene() ;
		mFonPauseSprite = new Sprite(0,0,CAMERA_WIDTH,CAMERA_HEIGHT,this.mFonPauseTextureRegion);
		// Both animations start at once. The win sprite starts off-screen at x 600, and winLevel
		// moves it into view.
		mExampleSprite = new AnimatedSprite(35, 0, 250, 80, this.mExampleTextureRegion);
		mExampleSprite.animate(200);
		mWinSprite= new AnimatedSprite(600, 0, 100, 200, this.mWinTextureRegion);
		mWinSprite.animate(200);		
		
		//Progress bar
		yGreen=191;
		// Bars are 352 tall at y 191, so at 100 points they rise 176 units to y 15.
		yRed=191;
		mRedSprite = new Sprite(16, yRed, 10, 352,this.mRedTextureRegion);
		mGreenSprite = new Sprite(3, yGreen, 10, 352,this.mGreenTextureRegion);
		mGlazaSprite = new Sprite(109, 88, 100, 50,this.mGlazaTextureRegion);
		
		
		
		// Start and Exit for the game scene after a loss. They are hidden by moving them to x
		// 625/675, beyond the 320-wide camera, rather than by detaching.
		mStartMainSprite= new Sprite(25, 390, 120, 60 ,this.mStartTextureRegion) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				if(pSceneTouchEvent.isActionDown()) {
					startGame();
				}
				return true;
				}
			};
		mExitMainSprite= new Sprite(175, 390, 120, 60 ,this.mExitTextureRegion) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				if(pSceneTouchEvent.isActionDown()) {
					if(sound)
						sp.play(soundPush, 1, 1, 0, 0, 1);
					finish();
				}
				return true;
			}
		};
		
		// Same buttons for the pause scene; they share coordinates with the game-scene pair, but
		// only the one in the shown scene gets touches.
		mStartSprite= new Sprite(25, 390, 120, 60 ,this.mStartTextureRegion) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				if(pSceneTouchEvent.isActionDown()) {
					startGame();							
				}
				return true;
				}
			};
		mExitSprite= new Sprite(175, 390, 120, 60 ,this.mExitTextureRegion) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				if(pSceneTouchEvent.isActionDown()) {
					if(music)
							backMusic.stop();					
					if(sound)
						sp.play(soundPush, 1, 1, 0, 0, 1);
					finish();
				}
				return true;
				}
			};
		
		mFonSprite= new Sprite(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT ,this.mFonTextureRegion);
		mBoySprite= new Sprite(90, 10, 195, 455 ,this.mBoyTextureRegion);
		mYazikSprite= new Sprite(48, 147, 150, 40 ,this.mYazikTextureRegion);
		mLineSprite= new Sprite(35, 370, 250, 15 ,this.mLineTextureRegion);
		// Opens the pause scene and restores the example and instruction text, which winLevel
		// hides or replaces.
		mPauseSprite= new Sprite(270,5,40,40 ,this.mPauseTextureRegion) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				if(pSceneTouchEvent.isActionDown()) {
					if(sound)
						sp.play(soundPush, 1, 1, 0, 0, 1);
					scene.setChildScene(pauseScene, false, true, true);
					mExampleSprite.setVisible(true);
					if(music)
					backMusic.pause();
					textCenter.setText("Move the slider\n as on example\n\nFill the green\n field to Win\nIf the red field\nfilled - you lost\n\nClick Start when\n you are ready");
				}
				return true;
				}
			};
		// Parked at x 900, off-screen, until game over moves it to -100 and grows it.
		mBloodSprite= new Sprite(900, 0, 300, 300 ,this.mBloodTextureRegion) ;
		
			
		// Starts at 840,940, off-screen, until startGame places it on the line. Each touch event,
		// including moves, sets positionX from the finger.
		mBallSprite= new Sprite(840, 940, 80, 80 ,this.mBallTextureRegion) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				positionX=pSceneTouchEvent.getX();
				
				// Clamp to 40..280 so the 80-wide ball stays inside the camera: at positionX 40
				// its left edge is 0, at 280 its right edge is 320.
				if(positionX<40)
					positionX=40;
				if(positionX>CAMERA_WIDTH-40)
					positionX=CAMERA_WIDTH-40;
				this.setPosition(positionX-this.getWidth()/2,   340);
				return true;
				}
			};
		
		textLeft=new ChangeableText(5, 1, mFont, "           ");
		  
		// startGame hides this text, and game over shows it again. Before the first start the pause
		// scene covers it.
		textMainCenter=new ChangeableText(5, 1, mFont, "\n\n\n\n\nGame over\n      You lost\n\nIf You wont\n to Play again\n      press Start ");
		textCenter=new ChangeableText(5, 100, mFont, "Move the slider\n as on example\n\nFill the green\n field to Win\nIf the red field\nfilled - you lost\n\nClick Start when\n you are ready");
		
		
		
		
		// Attach order is draw order. The bars go in before the background, so they show only
		// where the background image is transparent, and later children (text, blood, eye sprite)
		// draw on top.
		scene.attachChild(mRedSprite);
		scene.attachChild(mGreenSprite);
		scene.attachChild(mFonSprite);
		scene.attachChild(mBoySprite);
		scene.attachChild(mYazikSprite);
		snow.attachCloud(this.scene);
		scene.attachChild(mLineSprite);
		scene.attachChild(mBallSprite);
		scene.attachChild(mPauseSprite);
		scene.attachChild(textLeft);
		scene.attachChild(mBloodSprite);
		scene.attachChild(textMainCenter);
		scene.attachChild(mStartMainSprite);
		scene.attachChild(mExitMainSprite);
		scene.attachChild(mGlazaSprite);
		
		
		
		
		
		// With touch area binding on, a finger that starts on the ball keeps sending move events
		// to it after leaving its area, which allows dragging.
		this.scene.registerTouchArea(this.mBallSprite);
		this.scene.registerTouchArea(this.mPauseSprite);
		this.scene.setTouchAreaBindingEnabled(true);
		
		
		pauseScene.attachChild(mFonPauseSprite);
		
		pauseScene.attachChild(mStartSprite);
		pauseScene.attachChild(mExitSprite);
		pauseScene.attachChild(mExampleSprite);
		pauseScene.attachChild(mWinSprite);
		pauseScene.attachChild(textCenter);
		
		pauseScene.registerTouchArea(this.mStartSprite);
		pauseScene.registerTouchArea(this.mExitSprite);
		scene.registerTouchArea(this.mStartMainSprite);
		scene.registerTouchArea(this.mExitMainSprite);
		
		// Arguments are modal draw off, modal update on and modal touch on, so the game scene
		// still draws beneath while only the pause scene's buttons get touches; the game opens
		// paused on the instructions.
		scene.setChildScene(pauseScene, false, true, true);
		
		 // Fires every 0.05 s, so 20 ticks per second; all step sizes below are per tick.
		 this.scene.registerUpdateHandler(new TimerHandler(0.05f, true, new ITimerCallback()
	        {
	            public void onTimePassed(final TimerHandler pTimerHandler) {
	            	// The game-over branch below only adds effects: the rest of the tick still
	            	// runs, and positionX forced to 280 keeps the red bar rising.
	            	if (start){
	            		finishTime=SystemClock.uptimeMillis();
	            	if (gameOver)	{
	            		positionX=280;
	            		mGlazaSprite.setVisible(true);
	            		if(music)
	            			backMusic.pause();
	            		// endProgress is 0 only on the first game-over tick, so the scream plays once.
	            		if(sound && endProgress==0)
	            			sp.play(soundRazriv, 1, 1, 0, 0, 1);
	            		
	            		mBloodSprite.setScale( 0.1f + endProgress);
	            		mBloodSprite.setPosition(-100, 0);
	            		// At 0.35 per tick, endProgress passes 2 on the sixth tick (2.1), about 0.3 s
	            		// after the loss, and the menu buttons come back.
	            		endProgress=endProgress+0.35f;
	            		if (endProgress>2){
	            			mStartMainSprite.setPosition(25, 390);
	            			mExitMainSprite.setPosition(175, 390);
	            			textMainCenter.setVisible(true);
	            			str="\n\n\n\n\nGame over\n      You lost\n\nIf You want\n to Play again\n    press Start ";
            				textMainCenter.setText(str);
	            		}
	            		
	            	}
	            	// Counted from 0 by startGame, so the 10- and 2-tick samples line up with the
	            	// game start.
	            	frameCount++;
	            	snow.moveSnow(5);
	            	
	            	// remember position every 10 ticks
	            	if(frameCount%10==0)
	            		oldPositionX=positionX;
	            	
	            	// remember position every 2 ticks
	            	if(frameCount%2==0)
	            		positionX2=positionX;
	            	
	            	//if forget to move
	            	if(oldPositionX==positionX){
	            		// Reset to 250 plus a 0.5 penalty per tick. If left alone at 250, the sum
	            		// 500 is past both limits, so razriv gains 0.7 per tick and reaches 100
	            		// from 0 in about 143 ticks, about 7 s.
	            		positionX=250;
	            		oldPositionX=positionX;
	            		razriv=razriv+0.5f;
	            	}
	            	
	            	// Tilt in degrees is positionX/40: 1 at the left end (40), 7 at the right
	            	// (280).
	            	mBoySprite.setRotationCenter(220,460);
        			mGlazaSprite.setRotationCenter(190,380);
        			mBoySprite.setRotation(positionX/40);
        			mGlazaSprite.setRotation(positionX/40);
        			
	            	// Scale from the left edge so the sprite grows rightward: 0.8+250/650 is about
	            	// 1.18, 40 gives about 0.86.
	            	mYazikSprite.setScaleCenterX(0);
	            	mYazikSprite.setScaleX(0.8f+positionX/650);
	            	

	            	// The smoothed position is the average of positionX and positionX2. Easy mode
	            	// pays green when it is under 205, hard mode when under 185. For example, 200
	            	// and 200 sum to 400, which is green in easy but red in hard.
	            	if(easy ){	if((positionX+positionX2)<410){
	            		//green is going up
	            		success= success+0.2f;
	            		razriv= razriv- 0.1f;
	            		mGlazaSprite.setVisible(false);	
	            	}else{
	            		mGlazaSprite.setVisible(true);
	            		//red is going up
	            		razriv= razriv+ 0.2f;
	            		success= success- 0.1f;}
	            	}else{
	            		if((positionX+positionX2)<370){
	            			//green is going up
		            		success= success+0.2f;
		            		razriv= razriv- 0.1f;		            		
	            	}else{
	            		//red is going up	            		
	            		razriv= razriv+ 0.2f;
	            		success= success- 0.1f;}
	            	}
	            	//bottom limit
	            	if (success<=0)
	            		success=0;
	            	// Floors keep a quick recovery from pushing a bar below its rest position;
	            	// there is no cap at 100, only the checks below.
	            	if (razriv<=0)
	            		razriv=0;
	            	//check win
	            	if (success>=100)
	            		levelClear=true;
	            	// whole progress bar 176
	            	mRedSprite.setPosition(3,   yRed-razriv*1.76f);
	            	// Both bars move up 1.76 units per point, so 50 points lift a bar 88 units
	            	// from 191 to 103.
	            	mGreenSprite.setPosition(16,   yGreen-success*1.76f);
	            	
	            	// Minutes and seconds, each padded to width 2: 75,300 ms gives " 1:15".
	            	str=String.format("%2d", ((finishTime-startTime)/60000))+":"+String.format("%2d", ((finishTime-startTime)/1000)%60)+"\n ";
            		textLeft.setText(str);
	            		
	            	// At +0.2 per tick with no green ticks, razriv needs 500 ticks (25 s) to reach
	            	// 100; success needs the same to win.
	            	if (razriv>=100){
	            		gameOver=true;
		            	
	            	}
	            	if (levelClear){
	            		winLevel();
	            	}
	            	
	            	}
	            }
	        }));
		return scene;
	}

	
	@Override
	public void onLoadComplete() {
		
	}
	
	
	  /**
	   * Called by either Start button. It resets every field the timer reads and removes the pause
	   * scene; the order matters only in that start is set before startTime, and both are set
	   * before the next tick.
	   */
	  void startGame(){
	  	if(music){
	  		backMusic.start();
	  		backMusic.setLooping(true);
	  	}
			if(sound)
				sp.play(soundPush, 1, 1, 0, 0, 1);
  		  		// Clearing both flags is what stops the game-over branch and winLevel from running
  		  		// on the next tick.
  		  		levelClear=false;
  				gameOver=false;
  				mBloodSprite.setScale( 1);
  				mBloodSprite.setPosition(900, 0);	            		
	            	scene.clearChildScene();
	            	// Hide the game-scene menu by moving it past the 320-wide camera; the touch
	            	// areas stay registered but off-screen.
	            	mStartMainSprite.setPosition(625, 390);
        			mExitMainSprite.setPosition(675, 390);	            					            		
        			textMainCenter.setVisible(false);
        			start=true;
    	            success=0;
    	            razriv=0;
    	    		// Clock restarts here; the tick updates finishTime, so the shown time counts
    	    		// from this moment.
    	    		startTime=SystemClock.uptimeMillis();
    	    		mWinSprite.setPosition(610, 334);
    	    		endProgress=0;
	            	frameCount=0;
    	    		                    		  		
    	    		// Ball x 240 with width 80 puts it at the right end of the line, at y 340.
    	    		mBallSprite.setPosition(240, 340);	            		
	}

	@Override
	public void onPauseGame() {
		// A player that is only prepared, before the first Start, can't be paused.
		if(music && backMusic.isPlaying())
			backMusic.pause();
		// Engine pause must follow the music pause, and the ad pause is posted to the UI thread
		// because AdView is an Android view.
		super.onPauseGame();
		if (adView != null) {
			  runOnUiThread(new Runnable() {
			    @Override
			    public void run() {
			      adView.pause();
			    }
			      });
			}
	}
	
	/**
	 * Every resume returns to the instruction screen, so play waits for Start even in mid-game.
	 * Timers and flags are left as they were.
	 */
	@Override
	public void onResumeGame() {
		if(sound)
			sp.play(soundPush, 1, 1, 0, 0, 1);
		scene.setChildScene(pauseScene, false, true, true);
		mExampleSprite.setVisible(true);
		textCenter.setText("Move the slider\n as on example\n\nFill the green\n field to Win\nIf the red field\nfilled - you lost\n\nClick Start when\n you are ready");
		super.onResumeGame();
		if (adView != null) {
			  runOnUiThread(new Runnable() {
			    @Override
			    public void run() {
			      adView.resume();
			    }
			      });
			}
	}
	
	
	/**
	 * Runs once per tick after the win. endProgress goes up by 0.2 per call, so the shrink step
	 * runs for endProgress of 0, 0.2, 0.4 and 0.6 (scale 1 down to 0.4), and the win screen shows
	 * on the fifth call.
	 */
	private void winLevel(){
		// Centres the tilt and tongue while the win plays, whatever the ball's last position.
		positionX=250;
		
		mBoySprite.setRotation(positionX/40);
		mGlazaSprite.setRotation(positionX/40);
    		
    		// Scaling about x 160 shrinks the tongue sprite toward that point; 1-endProgress runs
    		// 1, 0.8, 0.6, 0.4.
    		if(endProgress<0.8){
    			mYazikSprite.setScaleCenterX(160);
    			mYazikSprite.setScaleX(1-endProgress);
    		}else{
    		
    		if(music)
            	backMusic.pause();
    		// Brings the win animation into view in front of the pause scene's background.
    		mWinSprite.setPosition(110, 334);
	        if(sound)
	        	sp.play(soundSuccess, 1, 1, 0, 0, 1);
	        mExampleSprite.setVisible(false);
	        
	        // Easy mode adds a hint to try hard mode. The time uses the same minute:second format
	        // as the clock.
	        if(easy)
	        	str="Congratulations\n       You Won \n\nYour time: "+String.format("%2d", ((finishTime-startTime)/60000))+":"+String.format("%2d", ((finishTime-startTime)/1000)%60)+"\n\nIf You want\n to Play again\n    press Start\n\n Try Hard mode";
    		else
    			str="Congratulations\n       You Won \n\nYour time: "+String.format("%2d", ((finishTime-startTime)/60000))+":"+String.format("%2d", ((finishTime-startTime)/1000)%60)+"\n\nIf You want\n to Play again\n    press Start ";
            textCenter.setText(str);    		
		
    		// Shows the pause scene holding the win text, with its Start and Exit buttons for the
    		// next round.
    		scene.setChildScene(pauseScene, false, true, true);
    		}
		endProgress=endProgress+0.2f;   		
    	
	}
	
	@Override
	protected void onSetContentView() {
		  // Replaces the default content: the render surface fills a FrameLayout and the banner is
		  // laid over its bottom centre.
		  final FrameLayout frameLayout = new FrameLayout(this);
		  final FrameLayout.LayoutParams frameLayoutLayoutParams = new FrameLayout.LayoutParams(
			    FrameLayout.LayoutParams.FILL_PARENT,
			    FrameLayout.LayoutParams.FILL_PARENT);
		  
		  this.adView = new AdView(this);
		  // Ad unit id and request; loading starts now, before the view is shown.
		  this.adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
		  this.adView.setAdSize(AdSize.BANNER);
		  this.adView.setBackgroundColor(Color.TRANSPARENT);
		  final FrameLayout.LayoutParams adViewLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
		    FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER);
		  final AdRequest adRequest = new AdRequest.Builder().build();
		  this.adView.loadAd(adRequest);
		  
		  this.mRenderSurfaceView = new RenderSurfaceView(this);
		  // The renderer must be the engine itself, or the game scene would never draw into this
		  // surface.
		  mRenderSurfaceView.setRenderer(mEngine);
		  final FrameLayout.LayoutParams surfaceViewLayoutParams = new FrameLayout.LayoutParams(
		    FrameLayout.LayoutParams.FILL_PARENT,
		    FrameLayout.LayoutParams.FILL_PARENT);
		  frameLayout.addView(this.mRenderSurfaceView, surfaceViewLayoutParams);
		  frameLayout.addView(this.adView, adViewLayoutParams);
		  // Both views are added before setContentView, so the banner is drawn above the game
		  // surface.
		  this.setContentView(frameLayout, frameLayoutLayoutParams);
		  
		 }
	@Override
	protected void onDestroy() {
		super.onDestroy();
		adView.destroy();
		// Ends the whole process after the activity and ad view are torn down, so no static state
		// survives into a later launch.
		System.exit(0);
	}
}
