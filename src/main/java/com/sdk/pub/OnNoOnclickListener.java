/*
 * Callback for the no button of CustomDialog, given the dialog.
 */
package com.sdk.pub;

public interface OnNoOnclickListener {
	void onNoClick(CustomDialog customDialog);
	
}
