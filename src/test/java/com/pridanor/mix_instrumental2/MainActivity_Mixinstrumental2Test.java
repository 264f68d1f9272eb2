/*
 * Robolectric tests that drive the music activity only through its views and callbacks: grid item
 * clicks, the video view's prepared and completion listeners, the Share and Other Apps buttons,
 * and the back key. JUnit builds a new instance for each test, so the field initializers give
 * every test its own fully set-up activity. The shadow video view replaces real playback. The
 * prepare helper passes a fresh MediaPlayer to the listener the activity registered, so each test
 * can check how that listener configured the player.
 */
package com.pridanor.mix_instrumental2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowVideoView;

@RunWith(RobolectricTestRunner.class)
public class MainActivity_Mixinstrumental2Test {
	/**
	 * Track URIs are this prefix followed by the raw resource id, so expected values are built
	 * from R.raw ids.
	 */
	private static final String RAW = "android.resource://com.pridanor.mix_instrumental2/";

	/**
	 * setup() runs the activity through create, start and resume, so the grid is laid out and has
	 * child views before any test reads it.
	 */
	private final ActivityController<MainActivity_Mixinstrumental2> controller =
			Robolectric.buildActivity(MainActivity_Mixinstrumental2.class).setup();
	private final MainActivity_Mixinstrumental2 activity = controller.get();

	private final GridView grid = activity.findViewById(R.id.gridView1);
	private final ShadowVideoView video = shadowOf((VideoView) activity.findViewById(R.id.video_view1));

	private TextView pick(int position) {
		// getChildAt only counts visible children, so the adapter position is shifted by the first
		// visible one. For example, position 10 with row 9 on top gives child 1. An off-screen
		// position yields null.
		TextView label = (TextView) grid.getChildAt(position - grid.getFirstVisiblePosition());
		grid.performItemClick(label, position, position);
		return label;
	}

	private void click(String text) {
		ArrayList<View> found = new ArrayList<>();
		// FIND_VIEWS_WITH_TEXT matches any view whose text contains the string, ignoring case.
		// That is why the first match is asserted to be a Button before it is clicked.
		activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
		assertTrue(found.get(0) instanceof Button);
		found.get(0).performClick();
	}

	private String title() {
		return ((TextView) activity.findViewById(R.id.tv_message)).getText().toString();
	}

	/** Prepares the current track as the video view would, and returns its player. */
	private MediaPlayer prepare() {
		MediaPlayer player = new MediaPlayer();
		// Calling the activity's own prepared listener lets the test inspect the looping flag and
		// completion listener that it sets.
		video.getOnPreparedListener().onPrepared(player);
		return player;
	}

	@Test
	public void launchShowsGridTitleAndFirstTrack() {
		assertEquals("Title : Fernando", title());
		// There are twelve items: "Play All" at 0, then Music 1 to Music 11.
		assertEquals(12, grid.getChildCount());
		assertEquals("Play All", grid.getAdapter().getItem(0));
		assertEquals("Music 11", grid.getAdapter().getItem(11));
		assertEquals(RAW + R.raw.fernando, video.getVideoURIString());
		// Walking the rest of the lifecycle checks that pause, resume and destroy run without
		// throwing.
		controller.pause().resume().pause().stop().destroy();
	}

	@Test
	public void pickedTrackLoopsAndTurnsItsLabelRed() {
		TextView music3 = pick(3);
		assertEquals("Title : Imagine", title());
		assertEquals(RAW + R.raw.imagine, video.getVideoURIString());
		MediaPlayer player = prepare();
		// A picked track repeats instead of advancing, so no completion listener may be set.
		assertTrue(player.isLooping());
		assertNull(shadowOf(player).getOnCompletionListener());
		assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
		assertEquals(Color.parseColor("#B40404"), music3.getCurrentTextColor());
		assertNull(ShadowAlertDialog.getLatestAlertDialog());

		// Picking the highlighted item again must leave it red rather than toggle it.
		pick(3);
		assertEquals(Color.parseColor("#B40404"), music3.getCurrentTextColor());
		TextView music5 = pick(5);
		assertEquals("Title : Lady", title());
		assertEquals(Color.parseColor("#B40404"), music5.getCurrentTextColor());
		assertEquals(Color.WHITE, music3.getCurrentTextColor());

		// Shrinking the grid to one item's height forces later positions to reuse recycled views.
		// Idling the looper lets setSelection(9) finish its layout.
		grid.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, music5.getHeight()));
		grid.setSelection(9);
		shadowOf(Looper.getMainLooper()).idle();
		TextView music10 = pick(10);
		assertEquals("Title : You Are The Inspiration", title());
		assertEquals(Color.parseColor("#B40404"), music10.getCurrentTextColor());
		pick(11);
		assertEquals(Color.WHITE, music10.getCurrentTextColor());
		// After scrolling up two items, the reused views must all be white, so the highlight
		// cannot stay with a recycled view.
		grid.scrollListBy(-music5.getHeight());
		grid.scrollListBy(-music5.getHeight());
		for (int i = 0; i < grid.getChildCount(); i++) {
			assertEquals(Color.WHITE, ((TextView) grid.getChildAt(i)).getCurrentTextColor());
		}
		// Scrolling back down brings position 11 back on screen, and it must be red again. This
		// shows the highlight follows the adapter position.
		grid.scrollListBy(music5.getHeight());
		grid.scrollListBy(music5.getHeight());
		assertEquals(Color.parseColor("#B40404"), ((TextView) grid.getChildAt(11 - grid.getFirstVisiblePosition())).getCurrentTextColor());
	}

	@Test
	public void playAllChainsEveryTrackAndWraps() {
		// At launch the activity is in play-all mode. One completion gives the second track, and
		// ten more (2 to 11) wrap back to Fernando: 11 completions, one per track. The second pass
		// checks that picking 4 and then 0 restores play-all.
		for (int i = 0; i < 2; i++) {
			shadowOf(prepare()).invokeCompletionListener();
			assertEquals("Title : I dont Like to Sleep Alone", title());
			assertEquals(RAW + R.raw.idontlike, video.getVideoURIString());
			for (int track = 2; track <= 11; track++) {
				shadowOf(prepare()).invokeCompletionListener();
			}
			assertEquals("Title : Fernando", title());
			assertEquals(RAW + R.raw.fernando, video.getVideoURIString());
			pick(4);
			pick(0);
		}
	}

	@Test
	public void shareSendsTheStoreLinkThroughAChooser() {
		click("Share");
		// The shadow records started intents instead of launching them, and this call pops the
		// first one.
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals("Share MIX INSTRUMENTAL 2", chooser.getStringExtra(Intent.EXTRA_TITLE));
		// The chooser carries the actual SEND intent under EXTRA_INTENT.
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		assertEquals("https://play.google.com/store/apps/details?id=com.exampledev.mix.instrumental2",
				send.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void otherAppsOpensTheStoreSearch() {
		click("Other Apps");
		Intent view = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("market://search?q=exampledev", view.getDataString());
	}

	@Test
	public void backAsksBeforeExitAndOnlyYesFinishes() {
		// NEGATIVE comes first and must leave the activity running. Only the POSITIVE pass may
		// finish it.
		for (int button : new int[] { DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_POSITIVE }) {
			// A full press is sent, down then up, so the dialog appears whichever event the
			// activity handles.
			activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
			activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
			AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
			assertTrue(dialog.isShowing());
			assertEquals("MIX INSTRUMENTAL 2", shadowOf(dialog).getTitle().toString());
			assertEquals("Do you want to Exit?", shadowOf(dialog).getMessage().toString());
			assertFalse(activity.isFinishing());
			dialog.getButton(button).performClick();
			// Idling runs the dismissal that the button click posts.
			shadowOf(Looper.getMainLooper()).idle();
			assertFalse(dialog.isShowing());
		}
		assertTrue(activity.isFinishing());
	}

	@Test
	@Config(qualifiers = "hdpi")
	public void pixelsFromDpsAreTruncated() {
		// hdpi has a density of 1.5, so 15 dp gives 22.5, which is truncated to 22 (rounding would
		// give 23).
		assertEquals(22, MainActivity_Mixinstrumental2.getPixelsFromDPs(activity, 15));
	}
}
