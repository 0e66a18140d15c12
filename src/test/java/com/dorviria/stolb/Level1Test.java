/*
 * Robolectric tests that play Level1 through Player, in its 320 by 534 touch units. launch stores
 * the difficulty flag before it builds the activity, startRound begins an easy round from the
 * pause scene, and drag keeps the ball moving while time passes. The tests cover the opening pause
 * scene, dragging within bounds, winning by moving, losing by standing still, easy against hard,
 * pausing, exiting, leaving and returning, and the snow's wrap-around.
 */
package com.dorviria.stolb;

import static com.dorviria.stolb.Player.field;
import static com.dorviria.stolb.Player.play;
import static com.dorviria.stolb.Player.tap;
import static com.dorviria.stolb.Player.touch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.preference.PreferenceManager;
import android.view.MotionEvent;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.text.ChangeableText;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.InvalidStateBehavior;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;

/** Level1's onDestroy ends the process, so no test destroys it. */
@RunWith(RobolectricTestRunner.class)
public class Level1Test {

	/**
	 * Opening words of the pause scene's text.
	 */
	private static final String INSTRUCTIONS = "Move the slider";

	@Before
	public void knowTheMusic() {
		// Every media source reports 600000 ms of length and no preparation delay, so the music is
		// prepared at once and never ends within a test.
		ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new MediaInfo(600000, 0));
	}

	private static ActivityController<Level1> launch(final boolean easy) {
		// commit stores the flag synchronously, so it is in place when the activity is built; true
		// gives easy mode and false gives hard.
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putBoolean("checkboxD", easy).commit();
		return Robolectric.buildActivity(Level1.class, new Intent(RuntimeEnvironment.getApplication(), Level1.class)).setup();
	}

	private static Level1 startRound() {
		final Level1 game = launch(true).get();
		// (85, 420) is the pause scene's start button, as the first test shows.
		tap(game, 85, 420);
		return game;
	}

	/** Keeps the ball moving around x for the given time, a move every 0.05 s, or until a scene covers the game. */
	private static void drag(final Level1 game, final float x, final long millis) {
		final Entity ball = field(game, "mBallSprite");
		// The down lands 40 units right of and below the ball's corner.
		touch(game, MotionEvent.ACTION_DOWN, ball.getX() + 40, ball.getY() + 40);
		for (long t = 0; t < millis && Player.engine(game).getScene().getChildScene() == null; t += 50) {
			// The steps are whole numbers: t % 350 / 50 runs 0 to 6 and back to 0, so the touch
			// swings between x and x + 6 and the ball never rests.
			touch(game, MotionEvent.ACTION_MOVE, x + t % 350 / 50, 500);
			play(50);
		}
	}

	private static String text(final Level1 game, final String name) {
		return Player.<ChangeableText> field(game, name).getText();
	}

	private static float y(final Level1 game, final String name) {
		return Player.<Entity> field(game, name).getY();
	}

	private static boolean musicPlaying(final Level1 game) {
		return Player.<MediaPlayer> field(game, "backMusic").isPlaying();
	}

	@Test
	public void opensOnThePauseSceneAndStartBeginsARound() {
		final Level1 game = launch(true).get();
		final Scene scene = Player.engine(game).getScene();
		assertSame(field(game, "pauseScene"), scene.getChildScene());
		assertTrue(text(game, "textCenter").startsWith(INSTRUCTIONS));
		tap(game, 85, 420);
		assertNull(scene.getChildScene());
		assertTrue(musicPlaying(game));
		// After 2.5 s the clock shows 2, because it counts whole seconds.
		play(2500);
		assertEquals(" 0: 2\n ", text(game, "textLeft"));
	}

	@Test
	public void draggingMovesTheBallWithinItsBoundsAndKeepsHoldOfIt() {
		final Level1 game = startRound();
		final Entity ball = field(game, "mBallSprite");
		touch(game, MotionEvent.ACTION_DOWN, 280, 380);
		// The ball took the down, so it follows the move: x 100 puts it at 60, and the finger at y
		// 500 leaves it at 340.
		touch(game, MotionEvent.ACTION_MOVE, 100, 500);
		assertEquals(60, ball.getX(), 0);
		assertEquals(340, ball.getY(), 0);
		touch(game, MotionEvent.ACTION_MOVE, 5, 380);
		assertEquals(0, ball.getX(), 0);
		// The up at 319 is away from the ball yet still moves it, to 240 at most, because the ball
		// holds the touch.
		touch(game, MotionEvent.ACTION_UP, 319, 380);
		assertEquals(240, ball.getX(), 0);
	}

	@Test
	public void keepingTheBallMovingLeftFillsGreenAndWins() {
		final Level1 game = startRound();
		drag(game, 100, 40000);
		assertSame(field(game, "pauseScene"), Player.engine(game).getScene().getChildScene());
		// 191 - 176 = 15, so the green bar's y has come to 15 or less.
		assertTrue(y(game, "mGreenSprite") <= 191 - 176);
		final String won = text(game, "textCenter");
		assertTrue(won, won.startsWith("Congratulations") && won.contains("Your time:  0:2") && won.endsWith("Try Hard mode"));
		assertTrue(shadowOf(Player.<SoundPool> field(game, "sp")).wasResourcePlayed(R.raw.yeah));
		final String clock = text(game, "textLeft");
		// Two more seconds change nothing, because the clock stops at a win.
		play(2000);
		assertEquals(clock, text(game, "textLeft"));
	}

	@Test
	public void leavingTheBallStillFillsRedUntilGameOverThenStartPlaysAgain() {
		final Level1 game = startRound();
		// 25 s with the ball untouched end the round in a loss.
		play(25000);
		assertEquals(1, shadowOf(Player.<SoundPool> field(game, "sp")).getResourcePlaybacks(R.raw.scream).size());
		assertFalse(musicPlaying(game));
		assertEquals(390, y(game, "mStartMainSprite"), 0);
		assertEquals(390, y(game, "mExitMainSprite"), 0);
		assertTrue(Player.<ChangeableText> field(game, "textMainCenter").isVisible());
		assertTrue(text(game, "textMainCenter").contains("Game over"));
		assertTrue(y(game, "mRedSprite") <= 191 - 176);

		tap(game, 85, 420);
		play(500);
		assertFalse(Player.<ChangeableText> field(game, "textMainCenter").isVisible());
		// Start moves to x 625, outside the 320-unit-wide touch area.
		assertEquals(625, Player.<Entity> field(game, "mStartMainSprite").getX(), 0);
		assertEquals(" 0: 0\n ", text(game, "textLeft"));
		// The red bar is back below y 171 (191 - 20).
		assertTrue(y(game, "mRedSprite") > 191 - 20);
		assertTrue(musicPlaying(game));
	}

	@Test
	public void hardModeFillsRedWhereEasyModeFillsGreen() {
		final ActivityController<Level1> easy = launch(true);
		tap(easy.get(), 85, 420);
		drag(easy.get(), 190, 5000);
		assertTrue(y(easy.get(), "mGreenSprite") < y(easy.get(), "mRedSprite"));
		// Level1 must not be destroyed, so the first game is only paused before the second one
		// starts.
		easy.pause();

		final Level1 hard = launch(false).get();
		tap(hard, 85, 420);
		drag(hard, 190, 5000);
		assertTrue(y(hard, "mRedSprite") < y(hard, "mGreenSprite"));
	}

	@Test
	public void thePauseButtonShowsTheInstructionsAndHaltsTheRound() {
		final Level1 game = startRound();
		play(1000);
		tap(game, 290, 25);
		assertSame(field(game, "pauseScene"), Player.engine(game).getScene().getChildScene());
		assertTrue(text(game, "textCenter").startsWith(INSTRUCTIONS));
		assertFalse(musicPlaying(game));
		final String clock = text(game, "textLeft");
		play(2000);
		assertEquals(clock, text(game, "textLeft"));
		tap(game, 85, 420);
		play(500);
		// Start begins from zero: 0.5 s later the clock reads 0, not the 1 s played before the
		// pause.
		assertEquals(" 0: 0\n ", text(game, "textLeft"));
	}

	@Test
	public void exitStopsTheMusicAndFinishes() {
		final Level1 paused = startRound();
		tap(paused, 290, 25);
		// (235, 420) is exit on the pause scene, and the music ends up stopped rather than paused.
		tap(paused, 235, 420);
		assertEquals(ShadowMediaPlayer.State.STOPPED, shadowOf(Player.<MediaPlayer> field(paused, "backMusic")).getState());
		assertTrue(paused.isFinishing());

		final Level1 lost = startRound();
		play(25000);
		tap(lost, 235, 420);
		assertFalse(musicPlaying(lost));
		assertTrue(lost.isFinishing());
	}

	@Test
	public void leavingAndComingBackPausesTheMusicAndReturnsToThePauseScene() {
		final ActivityController<Level1> controller = launch(true);
		final Level1 game = controller.get();
		tap(game, 85, 420);
		play(1000);
		controller.pause();
		assertFalse(musicPlaying(game));
		controller.resume();
		assertSame(field(game, "pauseScene"), Player.engine(game).getScene().getChildScene());
		assertTrue(text(game, "textCenter").startsWith(INSTRUCTIONS));

		final ActivityController<Level1> unstarted = launch(true);
		// EMULATE makes a call that the player's state forbids put it in its error state, as on a
		// device, so the music would not play below if pause and resume misused an unstarted
		// player.
		shadowOf(Player.<MediaPlayer> field(unstarted.get(), "backMusic")).setInvalidStateBehavior(InvalidStateBehavior.EMULATE);
		unstarted.pause().resume();
		tap(unstarted.get(), 85, 420);
		assertTrue(musicPlaying(unstarted.get()));
	}

	@Test
	public void snowWrapsAroundTheScreenEdges() {
		final Snow snow = field(launch(true).get(), "snow");
		// One unit past an edge wraps to the other: x -11 gives 330 and 331 gives -10; y 545 gives
		// -10 and -11 gives 544.
		assertEquals(330, snow.correctSnowX(-11), 0);
		assertEquals(-10, snow.correctSnowX(331), 0);
		assertEquals(100, snow.correctSnowX(100), 0);
		assertEquals(-10, snow.correctSnowY(545), 0);
		assertEquals(544, snow.correctSnowY(-11), 0);
	}
}
