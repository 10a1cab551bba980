/*
 * Shows toasts using the Application stored in ZLApplication, so setInstance must have run first.
 * s shows a short toast, and x lets the caller choose the duration, gravity and offsets.
 */
package zovl.zhongguanhua.customtoast;

import android.widget.Toast;

import zovl.application.ZLApplication;

/**
 * 提示，使用 ZLApplication 的 Context
 */
public class To {

    public static void s(String text) {
        Toast.makeText(ZLApplication.getInstance(), text, Toast.LENGTH_SHORT).show();
    }

    /**
     * 指定显示时长和位置
     */
    public static void x(String text, int duration, int gravity, int xOffset, int yOffset) {
        Toast toast = Toast.makeText(ZLApplication.getInstance(), text, duration);
        toast.setGravity(gravity, xOffset, yOffset);
        toast.show();
    }
}
