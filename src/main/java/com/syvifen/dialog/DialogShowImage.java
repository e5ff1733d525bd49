/*
 * Shows the picture at path, decoded at full size, in a full-screen dialog with no title bar.
 */
package com.syvifen.dialog;

import android.app.Dialog;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.syvifen.MyPhoto;

/**
 * One saved picture, shown on the whole screen.
 */
public class DialogShowImage extends Dialog {
	public DialogShowImage(MyPhoto mMyPhoto, int position, String path) {
		super(mMyPhoto, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		ImageView mImageView = new ImageView(mMyPhoto);
		// Unlike the grid's thumbnails, this decodes at full resolution; if the file can't be
		// decoded, the view stays empty.
		mImageView.setImageBitmap(BitmapFactory.decodeFile(path));
		setContentView(mImageView);
	}
}
