/*
 * Robolectric tests of MyMenu as a user sees it. Before each test the Config paths point at
 * temporary folders, then a fresh menu is built. Each test taps or touches views through Touch and
 * checks the next started intent, the latest toast or dialog, or the sizes laid out.
 */
package com.syvifen;

import static com.syvifen.Touch.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baselib.myconfig.ConfigScreen;
import com.syvifen.dialog.DialogAbout;

import java.io.File;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MyMenuTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();
	MyMenu menu;

	@Before
	public void setUp() throws Exception {
		// Must come before the menu is built: as the last test shows, the menu reads
		// PATH_FILE_ROOT during setup and may replace it.
		Touch.usePaths(tmp);
		menu = Robolectric.buildActivity(MyMenu.class).setup().get();
	}

	String nextUri() {
		// getNextStartedActivity removes the intent it returns, so two calls in one test check two
		// separate starts.
		Intent intent = shadowOf(menu).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		return intent.getDataString();
	}

	@Test
	public void menuOpensSizedFromTheScreenWithFourMoreApps() {
		// Integer arithmetic in this order: on a 720-wide screen, 360 × 40 / 387 = 37, so these
		// buttons are 37 × 3 / 2 = 55 square and the start button is 480 wide.
		int titleHeight = ConfigScreen.SCREENWIDTH / 2 * 40 / 387;
		for (int id : new int[] { R.id.btn_market, R.id.btn_menu }) {
			View button = menu.findViewById(id);
			assertEquals(titleHeight * 3 / 2, button.getWidth());
			assertEquals(titleHeight * 3 / 2, button.getHeight());
		}
		assertEquals(ConfigScreen.SCREENWIDTH / 3 * 2, menu.findViewById(R.id.btn_collage).getWidth());
		LinearLayout list = menu.findViewById(R.id.listMoreApp);
		// Four entries in the more-apps list; the second is checked by name and by one pixel of
		// its icon.
		assertEquals(4, list.getChildCount());
		View item = list.getChildAt(1);
		assertEquals("Couple Photo Frames", ((TextView) item.findViewById(R.id.txtName)).getText().toString());
		ImageView icon = item.findViewById(R.id.icon);
		assertEquals(0xFF26A69A, ((BitmapDrawable) icon.getDrawable()).getBitmap().getPixel(75, 100));
	}

	@Test
	public void startOpensSelectFrameAndTheMenuStays() {
		tap(menu.findViewById(R.id.btn_collage));
		assertEquals(SelectFrame.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
		// Starting the editor leaves the menu open beneath it.
		assertFalse(menu.isFinishing());
	}

	@Test
	public void myGalleryOpensMyPhotoOnlyWhenAPhotoIsSaved() throws Exception {
		tap(menu.findViewById(R.id.btn_gallery_menu));
		// With the root folder empty, only a toast appears and nothing starts.
		assertEquals("My Photo is empty!", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(menu).getNextStartedActivity());

		// An empty file is enough for the menu to open MyPhoto.
		new File(Config.PATH_FILE_ROOT, "Photo1.png").createNewFile();
		tap(menu.findViewById(R.id.btn_gallery_menu));
		assertEquals(MyPhoto.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void moreAppsAndMarketOpenTheDevelopersList() {
		tap(menu.findViewById(R.id.btn_more));
		// Both buttons open the same developer search.
		assertEquals("market://search?q=pub:" + Config.DEVELOPER, nextUri());
		tap(menu.findViewById(R.id.btn_market));
		assertEquals("market://search?q=pub:" + Config.DEVELOPER, nextUri());
	}

	@Test
	public void rateOpensTheAppsOwnPage() {
		tap(menu.findViewById(R.id.btn_rate));
		assertEquals("market://details?id=com.syvifen", nextUri());
	}

	@Test
	public void menuShowsAbout() {
		tap(menu.findViewById(R.id.btn_menu));
		Dialog about = ShadowDialog.getLatestDialog();
		assertTrue(about instanceof DialogAbout && about.isShowing());
		String message = ((TextView) about.findViewById(android.R.id.message)).getText().toString();
		assertTrue(message.contains(Config.DEVELOPER) && message.contains(Constant.EMAIL_FEEDBACK));
	}

	@Test
	public void moreAppItemOpensItsOwnPage() {
		// The third entry opens that app's store page.
		tap(((LinearLayout) menu.findViewById(R.id.listMoreApp)).getChildAt(2));
		assertEquals("market://details?id=com.flowerframe.flower", nextUri());
	}

	@Test
	public void backClosesTheMenu() {
		menu.onBackPressed();
		assertTrue(menu.isFinishing());
	}

	@Test
	public void pressThatSlidesOffDoesNothing() {
		View start = menu.findViewById(R.id.btn_collage);
		// Down inside, then a slide 20 pixels past the left edge and a release there: no screen
		// starts, and the alpha is back at 1.
		Touch.touch(start, MotionEvent.ACTION_DOWN, 10, 10);
		Touch.touch(start, MotionEvent.ACTION_MOVE, -20, 10);
		Touch.touch(start, MotionEvent.ACTION_UP, -20, 10);
		Touch.idle();
		assertNull(shadowOf(menu).getNextStartedActivity());
		assertEquals(1f, start.getAlpha(), 0);
	}

	@Test
	public void rootThatCannotBeMadeFallsBackAndStaysEmpty() throws Exception {
		// A folder can't be made under a regular file, so the menu falls back to its external
		// files folder, which must stay distinct from the tmp path.
		Config.PATH_FILE_ROOT = tmp.newFile("blocker") + "/photos/";
		menu = Robolectric.buildActivity(MyMenu.class).setup().get();
		assertEquals(menu.getExternalFilesDir(null) + "/", Config.PATH_FILE_ROOT);
		assertNotEquals(Config.PATH_FILE_ROOT, Config.PATH_FILE_TMP);
		tap(menu.findViewById(R.id.btn_gallery_menu));
		assertEquals("My Photo is empty!", ShadowToast.getTextOfLatestToast());
	}
}
