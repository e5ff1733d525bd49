package gioi.developer.mylib.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

/**
 * Stand-in for the maker's library, which is not to be had: app-store links and toasts.
 */
public class UtilLib {
	public static void nextMyListAppOnGooglePlay(Activity mActivity, String developer){
		mActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:" + developer)));
	}

	public static void showDetailApp(Activity mActivity, String packageName){
		mActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
	}

	public static void showToast(Activity mActivity, String text){
		Toast.makeText(mActivity, text, Toast.LENGTH_SHORT).show();
	}
}
