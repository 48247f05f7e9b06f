/*
 * Callback for the yes button of CustomDialog, given the dialog.
 */
package com.sdk.pub;

public interface OnYesOnclickListener {
	void onYesClick(CustomDialog customDialog);

}
