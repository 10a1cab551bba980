/*
 * Stand-in for cn.smssdk.gui.CommonDialog (the GUI part of Mob's SMS verification SDK, which no
 * package registry serves): the progress dialog that the app shows while it waits.
 */
package cn.smssdk.gui;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.ProgressBar;

public class CommonDialog {

	public static Dialog ProgressDialog(Context context) {
		Dialog dialog = new Dialog(context);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(new ProgressBar(context));
		return dialog;
	}
}
