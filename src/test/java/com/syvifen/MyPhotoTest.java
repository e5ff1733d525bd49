/*
 * Robolectric tests of MyPhoto and its grid. setUp writes three pictures and opens the gallery
 * from the menu the way a user would. The tests then tap thumbnails, toggle check boxes, confirm
 * or cancel deletes through DialogConfirmDelete, and check the files and views that result.
 */
package com.syvifen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.syvifen.dialog.DialogConfirmDelete;
import com.syvifen.dialog.DialogShowImage;

import java.io.File;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MyPhotoTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();
	/**
	 * Picture i is 40 + i pixels wide, so each can be told apart by width.
	 */
	File[] photos = new File[3];
	MyPhoto gallery;

	/** Three saved pictures, then the menu's My Gallery. */
	@Before
	public void setUp() throws Exception {
		Touch.usePaths(tmp);
		for (int i = 0; i < photos.length; i++) {
			// Each picture is 60 high, with a red left half and a green right half.
			photos[i] = Touch.picture(new File(Config.PATH_FILE_ROOT, "Photo" + i + ".png"), 40 + i, 60, 0xFFFF0000, 0xFF00FF00);
		}
		MyMenu menu = Robolectric.buildActivity(MyMenu.class).setup().get();
		Touch.tap(menu.findViewById(R.id.btn_gallery_menu));
		// Checks that the menu asked for MyPhoto and builds it from that same intent.
		gallery = Touch.next(menu, MyPhoto.class);
		// Runs pending main-thread work so the grid is laid out before the tests read its
		// children.
		Touch.idle();
	}

	GridView grid() {
		return gallery.findViewById(R.id.gridView);
	}

	ViewGroup item(int position) {
		return (ViewGroup) grid().getChildAt(position);
	}

	/**
	 * Opens the delete confirmation, presses the given button, and requires the dialog to close
	 * for either one.
	 */
	void trashThen(int button) {
		gallery.findViewById(R.id.image_trash).performClick();
		AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(confirm instanceof DialogConfirmDelete);
		confirm.getButton(button).performClick();
		Touch.idle();
		assertFalse(confirm.isShowing());
	}

	/** The delete runs on a thread of its own; the grid is rebuilt once it ends. */
	void waitForGridCount(int count) throws InterruptedException {
		// Tries up to 200 times, 10 ms apart, about 2 seconds, then returns without failing; the
		// assertions that follow catch a count that never arrives.
		for (int i = 0; i < 200 && grid().getCount() != count; i++) {
			Thread.sleep(10);
			Touch.idle();
		}
	}

	@Test
	public void gridShowsOneItemForEachPhoto() {
		assertEquals(3, grid().getCount());
		// The child count shows that all three rows were actually laid out, not just counted.
		assertEquals(3, grid().getChildCount());
	}

	@Test
	public void tapShowsThatPicture() {
		// In each row child 0 is the image and child 1 the check box, the order in which the
		// adapter adds them.
		item(1).getChildAt(0).performClick();
		Dialog shown = ShadowDialog.getLatestDialog();
		assertTrue(shown instanceof DialogShowImage && shown.isShowing());
		ImageView picture = (ImageView) ((ViewGroup) shown.findViewById(android.R.id.content)).getChildAt(0);
		// 41 is Photo1's own width, which shows a full-size decode; the grid's sampled thumbnail
		// would be about 10.
		assertEquals(41, ((BitmapDrawable) picture.getDrawable()).getBitmap().getWidth());
	}

	@Test
	public void trashDeletesExactlyTheMarkedPhotos() throws Exception {
		View trash = gallery.findViewById(R.id.image_trash);
		// The trash button appears with the first mark and hides again when it is cleared.
		assertEquals(View.GONE, trash.getVisibility());
		item(0).getChildAt(1).performClick();
		assertEquals(View.VISIBLE, trash.getVisibility());
		item(0).getChildAt(1).performClick();
		assertEquals(View.GONE, trash.getVisibility());

		item(0).getChildAt(1).performClick();
		item(2).getChildAt(1).performClick();
		// No keeps both marked files.
		trashThen(AlertDialog.BUTTON_NEGATIVE);
		assertTrue(photos[0].exists() && photos[2].exists());

		// The marks survive the cancel, so the second dialog deletes photos 0 and 2.
		trashThen(AlertDialog.BUTTON_POSITIVE);
		waitForGridCount(1);
		assertFalse(photos[0].exists() || photos[2].exists());
		assertTrue(photos[1].exists());
		assertEquals(1, ((ViewGroup) gallery.findViewById(R.id.container)).getChildCount());
		assertEquals(1, grid().getChildCount());
		assertEquals(View.GONE, trash.getVisibility());
	}

	@Test
	public void deleteStillWorksAfterTheGalleryIsRecreated() throws Exception {
		// A gallery built directly and then recreated must still delete through its new views.
		gallery = Robolectric.buildActivity(MyPhoto.class).setup().recreate().get();
		item(0).getChildAt(1).performClick();
		trashThen(AlertDialog.BUTTON_POSITIVE);
		waitForGridCount(2);
		assertFalse(photos[0].exists());
		assertEquals(2, grid().getCount());
	}

	@Test
	public void topLayerTakesItsVisibilityAndTitle() {
		// Idle afterwards runs anything these setters posted before the views are read.
		gallery.setVisibleTopLayerMain(View.GONE);
		gallery.setTextTitleTopLayerMain("Saved");
		Touch.idle();
		assertEquals(View.GONE, gallery.findViewById(R.id.layoutTop).getVisibility());
		assertEquals("Saved", ((TextView) gallery.findViewById(R.id.txtTitle)).getText().toString());
	}

	@Test
	public void closeClosesTheGallery() {
		Touch.tap(gallery.findViewById(R.id.btnClose));
		assertTrue(gallery.isFinishing());
	}
}
