/*
 * Keeps the application Context in a static field and reads boolean flags from the manifest's
 * application meta-data. setInstance must run first: it stores the context and hands it to
 * CCPAppManager, and both flag getters reach the package manager through getInstance.
 */
package com.synelix.example;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.synelix.example.ui.manager.CCPAppManager;

/**
 * 应用程序上下文
 */
public class ECApplication {
    /**
     * 应用程序上下文
     */
    private static Context instance;

    public static Context getInstance() {
        return instance;
    }

    /**
     * 初始化应用程序
     *
     * @param context 应用程序上下文
     */
    public static void setInstance(Context context) {
    	// The context is stored before it is forwarded, so getInstance already returns it while
    	// CCPAppManager.setContext runs.
    	ECApplication.instance = context;
        CCPAppManager.setContext(context);
    }
    /**
     * 返回日志使用开关
     * <p>通过配置AndroidManifest.xml中的<metadata>中的 LOGGING 属性</p>
     */
    public static boolean getLoggingSwitch(){
        boolean isDebug = false;
        try {
            ApplicationInfo info = getInstance().getPackageManager().
                    getApplicationInfo(getInstance().getPackageName(),
                            PackageManager.GET_META_DATA);
            // Bundle.getBoolean gives false when LOGGING is absent or is not a boolean.
            isDebug = info.metaData.getBoolean("LOGGING");
        } catch (PackageManager.NameNotFoundException e) {
            // If the package lookup fails, the exception is printed and logging stays off.
            e.printStackTrace();
        }
        return isDebug;
    }

    public static boolean getAlphaSwitch(){
        boolean ret = false;
        try {
            ApplicationInfo info = getInstance().getPackageManager().
                    getApplicationInfo(getInstance().getPackageName(),
                            PackageManager.GET_META_DATA);
            // ALPHA is read the same way as LOGGING and also defaults to false.
            ret = info.metaData.getBoolean("ALPHA");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return ret;
    }
}
