package com.syvifen;

import android.app.Activity;
import android.graphics.Bitmap;
import android.util.Log;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import org.andengine.util.FileUtils;
import org.andengine.util.StreamUtils;

public class MyFile {
	
	/**
	 * Called from MyMenu.onCreate; it creates the save and temp folders and an empty share file.
	 */
	public static void ini(Activity mActivity){
		File mFile = new File(Config.PATH_FILE_ROOT);
		if(mFile.isDirectory() == false){
			mFile.mkdirs();
		}
		
		// Checked again because the result of mkdirs is not used; only this tells whether the root
		// really exists.
		if(mFile.exists()){
			File f = new File(Config.PATH_FILE_TMP);
			if(f.isDirectory() == false){
				f.mkdirs();
			}
		}else{
			// fall back to the app's external storage folder
			String pathExternal = FileUtils.getAbsolutePathOnExternalStorage(mActivity, "");
			// The share file goes to the external cache folder, apart from the saved photos.
			Config.PATH_FILE_ROOT = pathExternal;
			Config.PATH_FILE_TMP  = mActivity.getExternalCacheDir() + "/";
			
			File file1 = new File(pathExternal);
			if(file1.isDirectory() == false){
				file1.mkdirs();
			}			
		}
		String path = Config.PATH_FILE_TMP+Config.NAME_FILE_SHARE;
		
		File mFile2= new File(path);
		// An existing share file is left untouched; a failed create is only logged.
		if(mFile2.exists() == false){
			try {
				mFile2.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}		
	}
	public static boolean saveFile(Bitmap mBitmap, String path){		
		FileOutputStream out = null;
		try {
			out = new FileOutputStream(path);
			// PNG is lossless, so the quality value 100 has no effect.
			mBitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			Log.e("", "saveFile = " + path);
			return true;
		} catch (FileNotFoundException e) {
			// A path that cannot be opened is logged and reported to the caller as false.
			Log.e("", "Error saving file to: " + path);
			return false;
		} finally {
			// Runs on every path, including when the stream never opened.
			StreamUtils.flushCloseStream(out);
		}
	}
	
}
