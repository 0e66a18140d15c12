/*
 * Robolectric tests of MainActivity's menu, driven by Player's taps in 320 by 534 units and read
 * through its private fields. They check the opening layout and banner, the options panel and its
 * three toggles, and that settings persist in the default shared preferences across menus. They
 * also check the two-step exit and the start of Level1.
 */
package com.dorviria.stolb;

import static com.dorviria.stolb.Player.field;
import static com.dorviria.stolb.Player.play;
import static com.dorviria.stolb.Player.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.media.SoundPool;
import android.preference.PreferenceManager;
import android.view.View;

import com.google.android.gms.ads.AdView;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.sprite.TiledSprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSoundPool;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/**
	 * setupActivity takes the menu through create, start, resume and visible, so its views are
	 * laid out.
	 */
	private static MainActivity open() {
		return Robolectric.setupActivity(MainActivity.class);
	}

	private static SharedPreferences prefs() {
		return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
	}

	private static void assertAt(final Entity entity, final float x, final float y) {
		assertEquals(x, entity.getX(), 0);
		assertEquals(y, entity.getY(), 0);
	}

	/**
	 * A toggle's tile is 0 while its setting is true and 1 while it is false, as the toggle test
	 * asserts.
	 */
	private static int tile(final MainActivity menu, final String toggle) {
		return Player.<TiledSprite> field(menu, toggle).getCurrentTileIndex();
	}

	@Test
	public void menuOpensOnSnowWithItsButtonsAndTheBannerAtTheBottom() {
		final MainActivity menu = open();
		final Scene scene = Player.engine(menu).getScene();
		assertEquals(field(menu, "mFonSprite"), scene.getChildren().get(0));
		assertEquals(1 + 19 + 7, scene.getChildren().size());
		assertAt(field(menu, "mStartSprite"), 100, 180);
		assertAt(field(menu, "mOptionsSprite"), 100, 260);
		assertAt(field(menu, "mExitSprite"), 100, 340);
		final AdView banner = field(menu, "adView");
		final View root = (View) banner.getParent();
		assertEquals(root.getHeight(), banner.getBottom());
		assertTrue(banner.getTop() > root.getHeight() / 2);

		// The child after the background moves within 200 ms, so engine updates reach it.
		final Entity flake = scene.getChildren().get(1);
		final float y = flake.getY();
		play(200);
		assertNotEquals(y, flake.getY(), 0);
	}

	@Test
	public void optionsOpensThePanelWithTheStoredSettings() {
		final MainActivity menu = open();
		// (160, 290) falls on the options button, whose corner is at (100, 260).
		tap(menu, 160, 290);
		assertTrue(Player.<ChangeableText> field(menu, "textLeft").isVisible());
		assertAt(field(menu, "mOnMusicSprite"), 200, 70);
		assertAt(field(menu, "mOnSoundSprite"), 200, 155);
		assertAt(field(menu, "mEasySprite"), 200, 240);
		assertEquals(0, tile(menu, "mOnMusicSprite") + tile(menu, "mOnSoundSprite") + tile(menu, "mEasySprite"));
		// The panel sends start and options to x 600, out of the 320-wide area.
		assertAt(field(menu, "mStartSprite"), 600, 180);
		assertAt(field(menu, "mOptionsSprite"), 600, 260);
		assertAt(field(menu, "mExitSprite"), 200, 340);
	}

	@Test
	public void aToggleClicksOnceAFlipAndStoresItsSettingAndSoundOffSilencesTheClicks() {
		final MainActivity menu = open();
		tap(menu, 160, 290);
		final String[][] toggles = { { "mOnMusicSprite", "checkboxM" }, { "mEasySprite", "checkboxD" }, { "mOnSoundSprite", "checkboxS" } };
		// Each tap is 30 units below its toggle's y: music 70, easy 240, sound 155. Sound comes
		// last, so turning it off, which silences clicks, does not hide the other toggles' clicks.
		final float[] rows = { 100, 270, 185 };
		final ShadowSoundPool sounds = shadowOf(Player.<SoundPool> field(menu, "sp"));
		for (int t = 0; t < toggles.length; t++) {
			sounds.clearPlayed();
			tap(menu, 250, rows[t]);
			assertEquals(1, sounds.getResourcePlaybacks(R.raw.push).size());
			assertEquals(1, tile(menu, toggles[t][0]));
			// The default is true, so false here proves a false was written; the next check
			// mirrors it.
			assertFalse(prefs().getBoolean(toggles[t][1], true));
			tap(menu, 250, rows[t]);
			assertEquals(0, tile(menu, toggles[t][0]));
			assertTrue(prefs().getBoolean(toggles[t][1], false));
		}
		// With sound off, a tap on the music toggle plays no click.
		tap(menu, 250, 185);
		sounds.clearPlayed();
		tap(menu, 250, 100);
		assertFalse(sounds.wasResourcePlayed(R.raw.push));
	}

	@Test
	public void theStoredSettingsShowAfterTheMenuIsOpenedAgain() {
		final MainActivity first = open();
		tap(first, 160, 290);
		// Sound is turned off in the first menu, and the second menu reads it back from the
		// preferences.
		tap(first, 250, 185);
		final MainActivity again = open();
		tap(again, 160, 290);
		assertEquals(0, tile(again, "mOnMusicSprite"));
		assertEquals(1, tile(again, "mOnSoundSprite"));
	}

	@Test
	public void exitClosesThePanelThenFinishesTheMenu() {
		final MainActivity menu = open();
		tap(menu, 160, 290);
		// (260, 370) hits exit at its panel spot (200, 340), and this first exit only closes the
		// panel.
		tap(menu, 260, 370);
		assertFalse(menu.isFinishing());
		assertFalse(Player.<ChangeableText> field(menu, "textLeft").isVisible());
		assertAt(field(menu, "mOnMusicSprite"), 600, 70);
		assertAt(field(menu, "mStartSprite"), 100, 180);
		assertAt(field(menu, "mOptionsSprite"), 100, 260);
		assertAt(field(menu, "mExitSprite"), 100, 340);
		// Exit is back at (100, 340), so this tap finishes the menu.
		tap(menu, 160, 370);
		assertTrue(menu.isFinishing());
	}

	@Test
	public void startStartsLevel1() {
		final MainActivity menu = open();
		// (160, 210) falls on start at (100, 180).
		tap(menu, 160, 210);
		assertEquals(Level1.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
	}
}
