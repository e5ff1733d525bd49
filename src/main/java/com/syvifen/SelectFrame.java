/*
 * Shows each frame in the frame asset folder as a tappable thumbnail in a vertical scrolling list.
 * The number of folder entries sets how many thumbnails are built, and each one's number is passed
 * to MainGame.
 */
package com.syvifen;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.baselib.myconfig.ConfigScreen;

import gioi.developer.mylib.util.UtilActivity;

import java.io.IOException;

/**
 * The frames in assets/frame as thumbnails; a tap opens MainGame with that frame and closes the
 * chooser.
 */
public class SelectFrame extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		UtilActivity.requestWindowFeature(this);

		LinearLayout mListFrame = new LinearLayout(this);
		mListFrame.setOrientation(LinearLayout.VERTICAL);
		mListFrame.setGravity(Gravity.CENTER_HORIZONTAL);
		ScrollView mScrollView = new ScrollView(this);
		mScrollView.addView(mListFrame);
		setContentView(mScrollView);

		// Stays 0 if the folder can't be listed, which leaves the list empty.
		int countFrame = 0;
		try {
			countFrame = getAssets().list("frame").length;
		} catch (IOException e) {
			e.printStackTrace();
		}
		// Thumbnails half the screen wide at 3:4, on grey so that the frame's window shows.
		int pWidthFrame = ConfigScreen.SCREENWIDTH / 2;
		// Frames are loaded by number, 1 to the entry count, so the folder's n entries are
		// expected to be named 1.png to n.png.
		for(int i = 1; i <= countFrame; i++){
			// A final copy, so each listener keeps its own number.
			final int frame = i;
			ImageView mImageView = new ImageView(this);
			mImageView.setImageBitmap(MainGame.loadBitmapAsset(this, Config.FOLDER_FRAME + i + ".png"));
			mImageView.setBackgroundColor(Color.LTGRAY);
			// On a 720-wide screen each thumbnail is 360 by 480.
			LinearLayout.LayoutParams mParams = new LinearLayout.LayoutParams(pWidthFrame, pWidthFrame * 4 / 3);
			mParams.setMargins(0, 10, 0, 10);
			mListFrame.addView(mImageView, mParams);
			mImageView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent mIntent = new Intent(SelectFrame.this, MainGame.class);
					mIntent.putExtra(MainGame.KEY_FRAME, frame);
					startActivity(mIntent);
					// With the chooser finished, Back from MainGame does not return to it.
					finish();
				}
			});
		}
	}
}
