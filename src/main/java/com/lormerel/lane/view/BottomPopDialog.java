package com.lormerel.lane.view;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import zovl.utility.BaseDialog;

/**
 * 从屏幕底部弹出的对话框
 */
public class BottomPopDialog {

	/**
	 * 返回装着content、贴在屏幕底部、与屏幕同宽的对话框；old已经建好时直接用它
	 */
	public static Dialog getDialog(Activity activity, View content, Dialog old) {
		if (old != null) {
			return old;
		}
		Dialog dialog = new BaseDialog(activity);
		dialog.setContentView(content);
		Window window = dialog.getWindow();
		window.setGravity(Gravity.BOTTOM);
		window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		return dialog;
	}
}
