package com.baselib.myconfig;

import android.app.Activity;
import android.util.DisplayMetrics;

/**
 * Stand-in for the maker's screen-size helper, which is not to be had: keeps the display's size
 * in pixels.
 */
public class ConfigScreen {
	public static int SCREENWIDTH;
	public static int SCREENHEIGHT;

	public static void ini(Activity mActivity){
		DisplayMetrics mDisplayMetrics = new DisplayMetrics();
		mActivity.getWindowManager().getDefaultDisplay().getMetrics(mDisplayMetrics);
		SCREENWIDTH = mDisplayMetrics.widthPixels;
		SCREENHEIGHT = mDisplayMetrics.heightPixels;
	}
}
