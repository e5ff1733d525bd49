package gioi.developer.mylib.util;

import android.app.Activity;
import android.content.Intent;
import android.view.Window;

/**
 * Stand-in for the maker's library, which is not to be had: window and navigation helpers.
 */
public class UtilActivity {
	public static void requestWindowFeature(Activity mActivity){
		mActivity.requestWindowFeature(Window.FEATURE_NO_TITLE);
	}

	public static void nextActivity(Activity mActivity, boolean finish, Class<?> mClass){
		mActivity.startActivity(new Intent(mActivity, mClass));
		if(finish){
			mActivity.finish();
		}
	}
}
