package org.andengine.util;

import android.content.Context;

/**
 * Stand-in for AndEngine GLES2's FileUtils (the engine is not served here).
 */
public class FileUtils {
	/**
	 * The path in the app's external files folder.
	 */
	public static String getAbsolutePathOnExternalStorage(Context pContext, String pFilePath){
		return pContext.getExternalFilesDir(null).getAbsolutePath() + "/" + pFilePath;
	}
}
