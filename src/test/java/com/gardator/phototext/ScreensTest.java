/*
 * Checks the start screen, the exit prompt and More apps under Robolectric by clicking their
 * buttons, tiles and Back and reading which activity or link each one starts. Each test builds one
 * activity with setup(), acts on its views, then takes the intent that the activity's shadow
 * queued. The two helpers wrap that read, and the tile helper pairs TILES with LINKS by index, so
 * both arrays must keep the same length and order.
 */
package com.gardator.phototext;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The start screen, the exit prompt and More apps, as the launcher and their buttons reach them. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
	/**
	 * Tile i is expected to open the link at LINKS[i].
	 */
	private static final int[] TILES = { R.id.app_layout1, R.id.app_layout2,
			R.id.app_layout3, R.id.app_layout4 };
	private static final int[] LINKS = { R.string.str_more_link1,
			R.string.str_house1_link, R.string.str_more_link3,
			R.string.str_house2_link };

	/**
	 * getNextStartedActivity removes the queued intent it returns, so each call matches one click;
	 * with nothing queued it returns null and this line throws.
	 */
	private static String started(Activity activity) {
		return shadowOf(activity).getNextStartedActivity().getComponent()
				.getClassName();
	}

	private static void assertTilesOpenTheirOwnLinks(Activity activity) {
		Set<String> links = new HashSet<>();
		for (int i = 0; i < TILES.length; i++) {
			activity.findViewById(TILES[i]).performClick();
			Intent intent = shadowOf(activity).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, intent.getAction());
			assertEquals(activity.getString(LINKS[i]), intent.getDataString());
			links.add(intent.getDataString());
		}
		// The set only reaches four entries if all four links differ, so two tiles opening the
		// same URL fail here even when each matches its own string.
		assertEquals(TILES.length, links.size());
	}

	@Test
	public void launcherIntentOpensStartScreenWhoseButtonsAndBackLeadOn() {
		// The launcher intent is resolved from the manifest, so this first proves that
		// LaunchActivity is the entry point.
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.gardator.phototext");
		assertEquals(LaunchActivity.class.getName(), launch.getComponent()
				.getClassName());
		Activity activity = Robolectric.buildActivity(LaunchActivity.class,
				launch).setup().get();
		// The intents are consumed in click order, so each check reads the intent from the click
		// just before it.
		activity.findViewById(R.id.btnStart).performClick();
		assertEquals(TextActivity.class.getName(), started(activity));
		activity.findViewById(R.id.btnMoreApps).performClick();
		assertEquals(MoreAppsActivity.class.getName(), started(activity));
		activity.onBackPressed();
		assertEquals(ExitActivity.class.getName(), started(activity));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void exitPromptTilesOpenLinksBackStaysAndYesCloses() {
		Activity activity = Robolectric.buildActivity(ExitActivity.class)
				.setup().get();
		assertTilesOpenTheirOwnLinks(activity);
		activity.onBackPressed();
		// On the exit prompt, Back leaves the screen open, unlike the start screen and More apps.
		assertFalse(activity.isFinishing());
		activity.findViewById(R.id.btnYes).performClick();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void exitPromptNoStartsLaunchAgainAndCloses() {
		Activity activity = Robolectric.buildActivity(ExitActivity.class)
				.setup().get();
		activity.findViewById(R.id.btnNo).performClick();
		assertEquals(LaunchActivity.class.getName(), started(activity));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void moreAppsHidesPromptAndButtonsTilesOpenLinksBackCloses() {
		Activity activity = Robolectric.buildActivity(MoreAppsActivity.class)
				.setup().get();
		// More apps reuses the prompt's Yes/No row and its text, but both must stay hidden here.
		assertEquals(View.GONE, activity.findViewById(R.id.lytYesNoBtns)
				.getVisibility());
		assertEquals(View.GONE, activity.findViewById(R.id.textView1)
				.getVisibility());
		assertTilesOpenTheirOwnLinks(activity);
		activity.onBackPressed();
		assertTrue(activity.isFinishing());
	}
}
