/*
 * Keeps the Application in a static field and, in setInstance, passes it to HttpUtil and
 * HttpHelper. getInstance returns null until setInstance has run.
 */
package zovl.application;

import android.app.Application;

import zovl.utility.HttpUtil;
import zovl.zhongguanhua.httphelper.HttpHelper;

/**
 * zovl 库的启动：保存应用，并初始化需要 Context 的部分
 */
public class ZLApplication {

    private static Application instance;

    public static Application getInstance() {
        return instance;
    }

    public static void setInstance(Application application) {
        instance = application;
        HttpUtil.init(application);
        HttpHelper.init(application);
    }
}
