/*
 * Drives the photo editor through Robolectric the way a user reaches it: setUp starts MyMenu, taps
 * the collage button, picks the third frame in SelectFrame and lands in MainGame. Scene buttons
 * are pressed by sending a down and an up touch at their centre. Results are read from started
 * intents, finishing state, the latest toast and the pixels of written PNG files. save() expects
 * exactly one file under Config.PATH_FILE_ROOT, so a test that saves must start with no other
 * picture there.
 */
package com.syvifen.components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.syvifen.Config;
import com.syvifen.Constant;
import com.syvifen.ItemEditor;
import com.syvifen.MainGame;
import com.syvifen.MyMenu;
import com.syvifen.R;
import com.syvifen.SelectFrame;
import com.syvifen.Touch;
import com.syvifen.base.BaseButton;
import com.syvifen.myinterface.IBitmap;
import com.syvifen.myinterface.ISaveCrop;

import java.io.File;

import org.andengine.entity.shape.RectangularShape;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class EditorTest {
	/**
	 * Expected ARGB value at pixel (2,2) of a written picture while the third frame is in use;
	 * three tests compare against it.
	 */
	static final int FRAME3 = 0xFFFFD54F;

	/**
	 * A new folder for each test, handed to Touch.usePaths before MyMenu is built.
	 */
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();
	SelectFrame chooser;
	MainGame game;

	/** The menu's Start, then the third frame, as a user opens the editor. */
	@Before
	public void setUp() throws Exception {
		Touch.usePaths(tmp);
		MyMenu menu = Robolectric.buildActivity(MyMenu.class).setup().get();
		Touch.tap(menu.findViewById(R.id.btn_collage));
		chooser = Touch.next(menu, SelectFrame.class);
		// The frame list is reached as content view, then its first child, then that child's first
		// child; index 2 of that list is the third frame, so a change to SelectFrame's layout
		// breaks this path.
		ViewGroup scroll = (ViewGroup) ((ViewGroup) chooser.findViewById(android.R.id.content)).getChildAt(0);
		((ViewGroup) scroll.getChildAt(0)).getChildAt(2).performClick();
		game = Touch.next(chooser, MainGame.class);
	}

	void touchScene(int action, float[] point) {
		// Touches go to the first child of the editor's content view, with the point as computed
		// in scene coordinates.
		Touch.touch(((ViewGroup) game.findViewById(android.R.id.content)).getChildAt(0), action, point[0], point[1]);
	}

	void tap(RectangularShape button) {
		// The stub Entity adds each ancestor's x and y to the local point, so a 100 by 40 button
		// at (10, 20) inside a parent at (0, 500) gives (60, 540).
		float[] middle = button.convertLocalToSceneCoordinates(button.getWidth() / 2, button.getHeight() / 2);
		touchScene(MotionEvent.ACTION_DOWN, middle);
		touchScene(MotionEvent.ACTION_UP, middle);
		Touch.idle();
	}

	/** Bottom gallery, then the picture as the chooser's result. */
	void pick(File picture) {
		tap(game.mRectangleBottom.btnGallery);
		// The gallery button starts a chooser for a result, with the real request wrapped in its
		// EXTRA_INTENT.
		Intent chooser = shadowOf(game).getNextStartedActivityForResult().intent;
		Intent request = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_GET_CONTENT, request.getAction());
		assertEquals("image/*", request.getType());
		// The result is sent back against the chooser intent, carrying the picked file as a file
		// URI.
		shadowOf(game).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
	}

	/** Bottom save, and the one picture that it wrote. */
	Bitmap save() {
		tap(game.mRectangleBottom.btnSave);
		File[] saved = new File(Config.PATH_FILE_ROOT).listFiles();
		// Exactly one picture must be written, named with the NAME_PHOTO_SAVE prefix and a .png
		// ending.
		assertEquals(1, saved.length);
		assertTrue(saved[0].getName().startsWith(Config.NAME_PHOTO_SAVE) && saved[0].getName().endsWith(".png"));
		// The toast shows the full path of the written file.
		assertEquals("Saved to " + saved[0], ShadowToast.getTextOfLatestToast());
		return BitmapFactory.decodeFile(saved[0].getPath());
	}

	@Test
	public void frameChosenInSelectFrameOpensInTheEditor() {
		assertTrue(chooser.isFinishing());
		Bitmap picture = save();
		// The corner takes the frame's colour, while the middle stays fully transparent because no
		// photo has been picked yet.
		assertEquals(FRAME3, picture.getPixel(2, 2));
		assertEquals(0, picture.getPixel(picture.getWidth() / 2, picture.getHeight() / 2));
	}

	@Test
	public void topBackLeavesAndTopMoreOpensTheStoresList() {
		tap(game.mRectangleTop.btnMore);
		// More opens the store search for Config.DEVELOPER without closing the editor; Back then
		// closes it.
		assertEquals("market://search?q=pub:" + Config.DEVELOPER, shadowOf(game).getNextStartedActivity().getDataString());
		assertFalse(game.isFinishing());
		tap(game.mRectangleTop.btnBack);
		assertTrue(game.isFinishing());
	}

	@Test
	public void bottomFrameGoesBackToSelectFrame() {
		tap(game.mRectangleBottom.btnFrame);
		// The Frame button starts SelectFrame and finishes the editor.
		assertEquals(SelectFrame.class.getName(), shadowOf(game).getNextStartedActivity().getComponent().getClassName());
		assertTrue(game.isFinishing());
	}

	@Test
	public void bottomOverlayShowsAndHidesTheOverlayAndHighlight() {
		RectangleBottom bottom = game.mRectangleBottom;
		tap(bottom.btnOverlay);
		assertTrue(game.mRectangleOver.isVisible());
		// The first tap moves the highlight under the overlay button; the second moves it to x =
		// -1000, off screen.
		assertEquals(bottom.btnOverlay.getX(), bottom.mRectangleSelect.getX(), 0);
		tap(bottom.btnOverlay);
		assertFalse(game.mRectangleOver.isVisible());
		assertEquals(-1000, bottom.mRectangleSelect.getX(), 0);
	}

	@Test
	public void bottomGalleryPutsThePickedPhotoInPlaceOfTheLast() throws Exception {
		// A solid red 40 by 30 picture, since both colours given are the same.
		pick(Touch.picture(tmp.newFile("a.png"), 40, 30, 0xFFFF0000, 0xFFFF0000));
		ItemEditor first = game.mItemEditor;
		assertEquals(Constant.TYPE_CLIPING, first.getType());
		assertSame(game.mRectangleClip, first.getParent());
		// The photo must cover the whole clip rectangle, allowing it to fall 1 pixel short at the
		// right and bottom edges.
		assertTrue(first.getX() <= 0 && first.getY() <= 0);
		assertTrue(first.getX() + first.getWidth() >= game.mRectangleClip.getWidth() - 1);
		assertTrue(first.getY() + first.getHeight() >= game.mRectangleClip.getHeight() - 1);

		pick(Touch.picture(tmp.newFile("b.png"), 30, 40, 0xFF0000FF, 0xFF0000FF));
		// Picking a second photo detaches the first item and drops its texture region.
		assertNull(first.getParent());
		assertNull(first.getmITextureRegion());
		assertSame(game.mRectangleClip, game.mItemEditor.getParent());
	}

	@Test
	public void bottomSaveWritesThePicture() {
		// The written width equals the clip rectangle's width, truncated to an int.
		assertEquals((int) game.mRectangleClip.getWidth(), save().getWidth());
	}

	@Test
	public void bottomShareWritesTheShareFileAndSendsIt() {
		tap(game.mRectangleBottom.btnShare);
		File share = new File(Config.PATH_FILE_TMP + Config.NAME_FILE_SHARE);
		assertEquals(FRAME3, BitmapFactory.decodeFile(share.getPath()).getPixel(2, 2));
		// Sharing goes through a chooser that wraps an ACTION_SEND of the PNG file as
		// EXTRA_STREAM.
		Intent chooser = shadowOf(game).getNextStartedActivity();
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("image/png", send.getType());
		assertEquals(Uri.fromFile(share), send.getParcelableExtra(Intent.EXTRA_STREAM));
	}

	@Test
	public void chosenColourTintsTheFrame() {
		game.createDialogChangeColorGridFrame();
		// The third colour item sets the frame sprite's red to 0 and green to 1; the expected
		// corner is FRAME3 with red and blue set to 0 and green 0xD5 kept.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
		assertEquals(0, game.mRectangleFrame.mSprite.getRed(), 0);
		assertEquals(1, game.mRectangleFrame.mSprite.getGreen(), 0);
		assertEquals(0xFF00D500, save().getPixel(2, 2));
	}

	@Test
	public void pressReleasedOffAButtonDoesNotClick() {
		BaseButton frame = game.mRectangleBottom.btnFrame;
		float[] off = frame.convertLocalToSceneCoordinates(frame.getWidth() / 2, -frame.getHeight());
		// The press lands at local (1, 1), just inside the button's top-left corner, and shrinks
		// it to 0.9.
		touchScene(MotionEvent.ACTION_DOWN, frame.convertLocalToSceneCoordinates(1, 1));
		assertEquals(0.9f, frame.getScaleX(), 0);
		// The move and the release happen one button height above the button; it returns to scale
		// 1 and starts nothing.
		touchScene(MotionEvent.ACTION_MOVE, off);
		touchScene(MotionEvent.ACTION_UP, off);
		Touch.idle();
		assertEquals(1f, frame.getScaleX(), 0);
		assertNull(shadowOf(game).getNextStartedActivity());
		assertFalse(game.isFinishing());
	}

	@Test
	public void savedPixelsShowPhotoOverlayAndFrameWhereEachLies() throws Exception {
		// A 400 by 100 photo, red in its left half and blue in its right half.
		pick(Touch.picture(tmp.newFile("wide.png"), 400, 100, 0xFFFF0000, 0xFF0000FF));
		tap(game.mRectangleBottom.btnOverlay);
		final Bitmap[] given = new Bitmap[1];
		final String[] path = new String[1];
		// The one-element arrays let the anonymous callbacks hand their values back, since Java
		// only lets them capture final locals.
		game.capture("Photo.png", "SAVE", new IBitmap() {
			@Override
			public void onCompleted(Bitmap bitmap) {
				given[0] = bitmap;
			}
		}, new ISaveCrop() {
			@Override
			public void onSave(Bitmap bitmap, String savedPath) {
				path[0] = savedPath;
			}
		});
		// This is checked straight after the call, so onSave must have run before capture returns.
		assertEquals(Config.PATH_FILE_ROOT + "Photo.png", path[0]);
		Bitmap saved = BitmapFactory.decodeFile(path[0]);
		int w = saved.getWidth(), h = saved.getHeight();
		// the photo's red half left of the middle, its blue half right of it, under the white
		// overlay at 0.4, and the frame on top
		assertColor(0xFFFF6666, saved.getPixel(w / 3, h / 2));
		// Blue works the same way: red and green are 0 × 0.6 + 255 × 0.4 = 102, which is 0x66.
		assertColor(0xFF6666FF, saved.getPixel(w * 2 / 3, h / 2));
		assertEquals(FRAME3, saved.getPixel(2, 2));
		// The bitmap handed to onCompleted holds the same pixel as the written file.
		assertEquals(saved.getPixel(w / 3, h / 2), given[0].getPixel(w / 3, h / 2));
	}

	static void assertColor(int expected, int actual) {
		for (int shift = 0; shift < 32; shift += 8) {
			// Each of the four bytes may differ by up to 2, so an expected 0x66 accepts anything
			// from 0x64 to 0x68.
			assertEquals(expected >>> shift & 0xFF, actual >>> shift & 0xFF, 2);
		}
	}
}
