package zovl.zhongguanhua.httphelper;

import android.content.Context;

public class HttpHelper {

	/**
	 * Sets up AsyncImageLoader with the context; call before loading images.
	 */
	public static void init(Context context) {
		AsyncImageLoader.init(context);
	}
}
