/*
 * Serves the saved pictures to a grid. The file list is read once, in the constructor, and each
 * row is built new with its thumbnail and a check box. Check marks are kept in listFileDelete,
 * which MyPhoto reads through getListFileDelete, and each change tells MyPhoto whether to show the
 * trash button.
 */
package com.syvifen.adapter;

import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.baselib.myconfig.ConfigScreen;
import com.syvifen.Config;
import com.syvifen.MyPhoto;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * The files of Config.PATH_FILE_ROOT as thumbnails, three a row; a tap shows one, and its check
 * box marks it for deleting.
 */
public class AdapterMyPhoto extends BaseAdapter {
	MyPhoto mMyPhoto;
	/**
	 * Absolute paths, fixed at construction; nothing here refreshes the list.
	 */
	ArrayList<String> listFile = new ArrayList<String>();
	/**
	 * Paths are added on check and removed on uncheck, so the list never holds the same path
	 * twice.
	 */
	ArrayList<String> listFileDelete = new ArrayList<String>();
	int pSizeImage;

	public AdapterMyPhoto(MyPhoto mMyPhoto) {
		this.mMyPhoto = mMyPhoto;
		// listFiles returns null when the folder is missing or can't be read; the list then stays
		// empty.
		File[] files = new File(Config.PATH_FILE_ROOT).listFiles();
		if(files != null){
			// Files sort by path as text, so Photo10 comes before Photo2.
			Arrays.sort(files);
			for(File mFile : files){
				listFile.add(mFile.getAbsolutePath());
			}
		}
		// A third of the screen, for three columns: 240 on a 720-wide screen.
		pSizeImage = ConfigScreen.SCREENWIDTH / 3;
	}

	@Override
	public int getCount() {
		return listFile.size();
	}

	@Override
	public Object getItem(int position) {
		return listFile.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final String path = listFile.get(position);
		// convertView is not reused; every call builds a new row.
		FrameLayout mItem = new FrameLayout(mMyPhoto);

		ImageView mImageView = new ImageView(mMyPhoto);
		mImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
		BitmapFactory.Options mOptions = new BitmapFactory.Options();
		// Decodes at a quarter of the width and height: a 720-wide picture gives a 180-wide
		// thumbnail.
		mOptions.inSampleSize = 4;
		mImageView.setImageBitmap(BitmapFactory.decodeFile(path, mOptions));
		mImageView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mMyPhoto.showDialogShowImage(position, path);
			}
		});
		mItem.addView(mImageView, new FrameLayout.LayoutParams(pSizeImage, pSizeImage));

		CheckBox mCheckBox = new CheckBox(mMyPhoto);
		// Restored before the listener is set, so putting back an earlier mark does not fire it
		// and add the path twice.
		mCheckBox.setChecked(listFileDelete.contains(path));
		mCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if(isChecked){
					listFileDelete.add(path);
				}else{
					listFileDelete.remove(path);
				}
				// The trash button shows only while at least one picture is marked.
				mMyPhoto.setVisibleTrash(listFileDelete.isEmpty() ? View.GONE : View.VISIBLE);
			}
		});
		mItem.addView(mCheckBox);
		return mItem;
	}

	/**
	 * Returns the live list, so later check changes show in what the caller holds.
	 */
	public ArrayList<String> getListFileDelete() {
		return listFileDelete;
	}
}
