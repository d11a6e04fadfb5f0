/*
 * Runs the app under Robolectric and checks each section through its top-bar buttons. Every test
 * starts from a fresh MainActivity built by startFromLauncher, then taps views by id and idles the
 * main looper so that fragment changes and started intents are in place before it asserts. Section
 * changes are read from the fragment in contentLayout, and activities started by taps are read
 * back, in order, from the shadow's started-intent queue.
 */
package com.zallenix.psychiatry;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.artifex.mupdf.MuPDFActivity;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Each job of the app, started as Android's launcher starts it and tapped through. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/**
	 * Rebuilt before every test, so no fragment or back stack carries over between tests.
	 */
	private MainActivity activity;

	@Before
	public void startFromLauncher() {
		Intent launcher = new Intent(Intent.ACTION_MAIN)
				.addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage("com.zallenix.psychiatry");
		ResolveInfo info = RuntimeEnvironment.getApplication()
				.getPackageManager().resolveActivity(launcher, 0);
		// Resolving the launcher intent first makes the tests fail if the manifest stops declaring
		// MainActivity as the launcher entry.
		assertEquals(MainActivity.class.getName(), info.activityInfo.name);
		activity = Robolectric.buildActivity(MainActivity.class, launcher)
				.setup().get();
		// Idling runs any pending fragment transaction from startup, so Home is in place before a
		// test looks.
		shadowOf(getMainLooper()).idle();
	}

	private void tap(int id) {
		// performClick is true only when a click listener ran, so a button or row that lost its
		// handler fails here instead of doing nothing quietly.
		assertTrue(activity.findViewById(id).performClick());
		shadowOf(getMainLooper()).idle();
	}

	private Fragment section() {
		return activity.getSupportFragmentManager().findFragmentById(
				R.id.contentLayout);
	}

	/**
	 * Counts every child of the row's parent, so the count equals the number of rows only while
	 * all rows share that one parent.
	 */
	private int rowsBeside(int rowId) {
		return ((ViewGroup) activity.findViewById(rowId).getParent())
				.getChildCount();
	}

	@Test
	public void startShowsTopBarAndHome() {
		for (int id : new int[] { R.id.top_book_button, R.id.top_home_button,
				R.id.top_video_button, R.id.top_assgn_button,
				R.id.top_quiz_button, R.id.top_website_button }) {
			assertTrue(activity.findViewById(id).isShown());
		}
		assertTrue(section() instanceof HomeActivity);
		assertTrue(activity.findViewById(R.id.coverpageImg).isShown());
	}

	@Test
	public void homeButtonClearsSectionsAndBackOnHomeLeaves() {
		tap(R.id.top_video_button);
		tap(R.id.top_home_button);
		assertTrue(section() instanceof HomeActivity);
		// The Home button must empty the back stack, which is why the next back press finishes the
		// activity rather than returning to Videos.
		assertEquals(0, activity.getSupportFragmentManager()
				.getBackStackEntryCount());
		activity.onBackPressed();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void backFromAnySectionReturnsStraightHome() {
		tap(R.id.top_book_button);
		tap(R.id.top_video_button);
		tap(R.id.top_quiz_button);
		// Three sections were opened, yet a single back press must land on Home and not on
		// Chapters or Videos.
		activity.onBackPressed();
		// onBackPressed is called directly instead of through tap, so the looper is idled here by
		// hand.
		shadowOf(getMainLooper()).idle();
		assertTrue(section() instanceof HomeActivity);
		assertFalse(activity.isFinishing());
	}

	@Test
	public void bookButtonListsChaptersAndCopiesTheBook() throws Exception {
		tap(R.id.top_book_button);
		assertTrue(section() instanceof ChaptersActivity);
		assertEquals(21, rowsBeside(R.id.RowChapter1));
		assertTrue(activity.findViewById(R.id.RowChapter21).isClickable());
		try (InputStream asset = activity.getAssets().open(
				"MasteringPsychiatry.pdf")) {
			// The copy in the files directory must match the bundled asset byte for byte.
			assertArrayEquals(asset.readAllBytes(), Files.readAllBytes(
					new File(activity.getFilesDir(), "MasteringPsychiatry.pdf")
							.toPath()));
		}
	}

	@Test
	public void anExistingCopyOfTheBookIsNeverOverwritten() throws Exception {
		File copy = new File(activity.getFilesDir(), "MasteringPsychiatry.pdf");
		// The marker is written before the Book button is tapped, so the copy step finds an
		// existing file and must leave it alone.
		Files.write(copy.toPath(), "older copy".getBytes());
		tap(R.id.top_book_button);
		assertEquals("older copy", new String(Files.readAllBytes(copy.toPath())));
	}

	@Test
	public void chapterRowOpensTheViewerAtItsPage() {
		tap(R.id.top_book_button);
		String book = new File(activity.getFilesDir(), "MasteringPsychiatry.pdf")
				.getPath();
		// Pairs of row id and expected page, the first and last chapters: row 1 opens page 13, row
		// 21 opens page 348.
		int[][] rowPages = { { R.id.RowChapter1, 13 }, { R.id.RowChapter21, 348 } };
		for (int[] rowPage : rowPages) {
			tap(rowPage[0]);
			// Each call takes the oldest intent not yet read, so every loop pass checks the intent
			// its own tap started.
			Intent started = shadowOf(activity).getNextStartedActivity();
			assertEquals(MuPDFActivity.class.getName(), started.getComponent()
					.getClassName());
			assertEquals(Intent.ACTION_VIEW, started.getAction());
			assertEquals(book, started.getData().getPath());
			assertEquals(rowPage[1], started.getIntExtra("pagenumber", 0));
		}
	}

	@Test
	public void videoButtonListsVideos() {
		tap(R.id.top_video_button);
		assertTrue(section() instanceof VideoListFragment);
		assertEquals(43, rowsBeside(R.id.video_row1));
	}

	@Test
	public void videoRowPlaysItsVideo() {
		tap(R.id.top_video_button);
		// Pairs of row id and the video id that row must pass, for the first and last of the 43
		// rows.
		Object[][] rowIds = { { R.id.video_row1, "68936267" },
				{ R.id.video_row43, "69374724" } };
		for (Object[] rowId : rowIds) {
			tap((Integer) rowId[0]);
			Intent started = shadowOf(activity).getNextStartedActivity();
			assertEquals(VideoActivity.class.getName(), started.getComponent()
					.getClassName());
			// Robolectric records started intents without launching them, so the test builds
			// VideoActivity from the captured intent to see which URL it loads.
			VideoActivity video = Robolectric.buildActivity(VideoActivity.class,
					started).setup().get();
			assertEquals("https://player.vimeo.com/video/" + rowId[1],
					shadowOf(webView(video)).getLastLoadedUrl());
		}
	}

	private static WebView webView(VideoActivity video) {
		return (WebView) ((ViewGroup) video.findViewById(android.R.id.content))
				.getChildAt(0);
	}

	@Test
	public void aViewThatIsNoVideoRowStartsNothing() {
		// A bare View with no id stands for a view that is not a video row, and tapping it must
		// start no activity.
		activity.videoRowClicked(new View(activity));
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void assignmentsQuizAndWebsiteShowTheirPages() {
		Object[][] sections = {
				{ R.id.top_assgn_button, R.id.assgn_webview, "http://www.zallenix.com/assignments" },
				{ R.id.top_quiz_button, R.id.quiz_webview, "http://www.zallenix.com/quiz" },
				{ R.id.top_website_button, R.id.pointintime_webview, "http://www.zallenix.com/pointintime" } };
		for (Object[] s : sections) {
			tap((Integer) s[0]);
			// Searching from the activity finds the page view inside whichever fragment the tap
			// just put in place.
			WebView webView = (WebView) activity.findViewById((Integer) s[1]);
			assertTrue(webView.isShown());
			assertTrue(webView.getSettings().getJavaScriptEnabled());
			assertEquals(s[2], shadowOf(webView).getLastLoadedUrl());
		}
	}
}
