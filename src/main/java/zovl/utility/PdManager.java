/*
 * Keeps one shared manager that shows, dismisses and updates a single Pd held in the pd field.
 * Each public method posts its work to a Handler on the main looper, so calls made from any thread
 * run on the UI thread in call order. getInstance(Context) must have supplied a context before
 * showDialog has any effect.
 */
package zovl.utility;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class PdManager {
    private static final String TAG = PdManager.class.getSimpleName();
    private static PdManager instance;
    private Pd pd;
    private static Context context;
    private static Handler handler = new Handler(Looper.getMainLooper());
    private static final Object syncObj = new Object();

    /**
     * Creates the manager on the first call and returns the same one afterwards.
     */
    public static PdManager getInstance() {
        if (instance == null) {
            instance = new PdManager();
        }
        return instance;
    }

    public static PdManager getInstance(Context context) {
        // The context is static, so the most recent call replaces it for every later showDialog.
        PdManager.context = context;
        return getInstance();
    }

    public final void showDialog(final String content) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (context != null) {
                    // An existing pd is dismissed and dropped first, so repeated calls replace it
                    // instead of stacking new ones.
                    if (pd != null) {
                        if (pd.isShowing()) {
                            pd.dismiss();
                        }
                        pd = null;
                    }
                    pd = new Pd(context, content);
                    pd.show();
                }
            }
        });
    }

    public final void dimissDialog() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // pd is cleared only when it is showing; one that exists but is not showing stays
                // referenced.
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                    pd = null;
                }
            }
        });
    }

    public final void setPressText(final CharSequence text) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // With no current pd, for example after dimissDialog, the text update is dropped.
                if (pd != null) {
                    pd.setPressText(text);
                }
            }
        });
    }
}
