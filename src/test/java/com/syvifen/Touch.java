package com.syvifen;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;

/**
 * What the tests do as a user: touch views, wait for the main thread, follow started screens.
 */
public class Touch {
	public static void usePaths(TemporaryFolder tmp) throws IOException {
		Config.PATH_FILE_ROOT = tmp.newFolder("root") + "/";
		Config.PATH_FILE_TMP = tmp.newFolder("tmp") + "/";
	}

	public static void touch(View view, int action, float x, float y) {
		MotionEvent event = MotionEvent.obtain(0, 0, action, x, y, 0);
		view.dispatchTouchEvent(event);
		event.recycle();
	}

	/** Down, then up, at the middle of the view. */
	public static void tap(View view) {
		touch(view, MotionEvent.ACTION_DOWN, view.getWidth() / 2f, view.getHeight() / 2f);
		touch(view, MotionEvent.ACTION_UP, view.getWidth() / 2f, view.getHeight() / 2f);
		idle();
	}

	public static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Starts the screen that the activity last asked for, after checking that it is that one. */
	public static <T extends Activity> T next(Activity from, Class<T> screen) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	/** A PNG of one colour, or of two: the left half and the right half. */
	public static File picture(File file, int width, int height, int left, int right) throws IOException {
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(left);
		Paint paint = new Paint();
		paint.setColor(right);
		new Canvas(bitmap).drawRect(width / 2, 0, width, height, paint);
		FileOutputStream out = new FileOutputStream(file);
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		return file;
	}
}
