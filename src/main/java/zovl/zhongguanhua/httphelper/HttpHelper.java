package zovl.zhongguanhua.httphelper;

import android.content.Context;
import zovl.http.AsyncImageLoaderE;

public class HttpHelper {

	/**
	 * Passes the context on to AsyncImageLoaderE.init, which keeps none.
	 */
	public static void init(Context context) {
		AsyncImageLoaderE.init(context);
	}
}
