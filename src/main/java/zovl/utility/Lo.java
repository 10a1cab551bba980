/*
 * A thin wrapper that writes a message to the Android log at error level.
 */
package zovl.utility;

import android.util.Log;

/**
 * 日志
 */
public class Lo {

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
