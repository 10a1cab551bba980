/*
 * Dialog subclass whose one-argument constructor applies the app theme R.style.ZovlAppDialog,
 * while the two-argument form lets the caller pass any theme.
 */
package zovl.utility;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;

import zovl.android.R;

/**
 * 自定义的全局Dialog
 */
@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
public class BaseDialog extends Dialog {

    public BaseDialog(Context context) {
        super(context, R.style.ZovlAppDialog);
    }

    public BaseDialog(Context context, int theme) {
        super(context, theme);
    }
}
