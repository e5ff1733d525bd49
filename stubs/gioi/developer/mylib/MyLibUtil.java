package gioi.developer.mylib;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Looper;

import gioi.developer.mylib.myinterface.IDoBackGround;
import gioi.developer.mylib.myinterface.IHandler;

/**
 * Stand-in for the maker's utility and ad library, which is not to be had. Ads show nothing; the
 * threads and the loading dialog do their real work.
 */
public class MyLibUtil {
	public enum ACC { DANGVANGIOINEW }

	static boolean admob, mobilecore, startapp, ga;
	static ACC acc;
	static ProgressDialog mProgressDialog;
	static final Handler mHandler = new Handler(Looper.getMainLooper());

	public static void setAdmob(boolean b){ admob = b; }
	public static void setMobilecore(boolean b){ mobilecore = b; }
	public static void setStartapp(boolean b){ startapp = b; }
	public static void setGA(boolean b){ ga = b; }
	public static void setAcc(ACC a){ acc = a; }

	public static void iniAdmobFullBanner(Activity mActivity, String key){
	}

	public static void addAdmobBanner(Activity mActivity, int viewId, String key){
	}

	/**
	 * Shows no ad; closes the activity as the ad's closing would.
	 */
	public static void showAdmobFullBannerFinishActivity(Activity mActivity){
		mActivity.finish();
	}

	public static void handlerDoWork(final IHandler mIHandler){
		mHandler.post(new Runnable() {
			@Override
			public void run() {
				mIHandler.doWork();
			}
		});
	}

	public static void doBackGround(final IDoBackGround mIDoBackGround){
		new Thread(new Runnable() {
			@Override
			public void run() {
				mIDoBackGround.onDoBackGround(false);
				mHandler.post(new Runnable() {
					@Override
					public void run() {
						mIDoBackGround.onComplelted();
					}
				});
			}
		}).start();
	}

	public static void showLoading(Activity mActivity){
		mProgressDialog = ProgressDialog.show(mActivity, null, "Loading...");
	}

	public static void hideLoading(){
		if(mProgressDialog != null){
			mProgressDialog.dismiss();
			mProgressDialog = null;
		}
	}
}
