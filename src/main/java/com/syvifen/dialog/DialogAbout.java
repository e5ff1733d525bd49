package com.syvifen.dialog;

import android.app.Activity;
import android.app.AlertDialog;

import com.syvifen.Config;
import com.syvifen.Constant;
import com.syvifen.R;

/**
 * About the app: its name, its developer and the feedback address.
 */
public class DialogAbout extends AlertDialog {

	public DialogAbout(Activity mActivity) {
		super(mActivity);
		setTitle(R.string.app_name);
		setMessage("Developer: " + Config.DEVELOPER + "\nFeedback: " + Constant.EMAIL_FEEDBACK);
		setButton(BUTTON_POSITIVE, "OK", (OnClickListener) null);
	}
}
