package com.syvifen;

public class Config {	
	public static String keyAdmob = "ca-app-pub-0000000000000000/0000000000";
	public static String keyAdmobFullBanner = "ca-app-pub-0000000000000000/0000000000";
	/**
	 * MyFile.ini may replace both paths with folders of the app's external storage, so read them
	 * only after it runs.
	 */
	public static String PATH_FILE_ROOT = "mnt/sdcard/Picture_SyviFen/";
	public static String PATH_FILE_TMP  = "mnt/sdcard/PhotoLOG/";
	public static String NAME_FILE_SHARE = "PhotoShare.png";
	public static String NAME_PHOTO_SAVE = "Photo";
	
	public static String FOLDER_FRAME   = "frame/frame";
	
	public static String DEVELOPER = "Sample Studio";
	
}
