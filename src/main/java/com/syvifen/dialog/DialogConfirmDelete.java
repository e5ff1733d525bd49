/*
 * An AlertDialog whose Yes and No only call OnYesClick and OnNoClick on the given IDialogDelete.
 * The caller fills in its text with setTitleAndMessage.
 */
package com.syvifen.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.syvifen.myinterface.IDialogDelete;

/**
 * Yes or No before a delete; either closes the dialog.
 */
public class DialogConfirmDelete extends AlertDialog {

	/**
	 * mIDialogDelete must not be null; both listeners call it.
	 */
	public DialogConfirmDelete(Activity mActivity, final IDialogDelete mIDialogDelete) {
		super(mActivity);
		setButton(BUTTON_POSITIVE, "Yes", new OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				mIDialogDelete.OnYesClick();
			}
		});
		setButton(BUTTON_NEGATIVE, "No", new OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				mIDialogDelete.OnNoClick();
			}
		});
	}

	public void setTitleAndMessage(String title, String message) {
		setTitle(title);
		setMessage(message);
	}
}
