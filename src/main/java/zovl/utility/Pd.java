/*
 * A ProgressDialog that shows the given message, or a default loading text when the message is
 * null, and stays open when the user touches outside it.
 */
package zovl.utility;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * 进度对话框，message 为 null 时显示默认文字
 */
public class Pd extends ProgressDialog {

    public Pd(Context context, String message) {
        super(context);
        setMessage(message == null ? "加载中..." : message);
        setCanceledOnTouchOutside(false);
    }

    public void setPressText(CharSequence text) {
        setMessage(text);
    }
}
