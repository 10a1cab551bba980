package zovl.zhongguanhua.httphelper;

import android.content.Context;
import zovl.http.AsyncImageLoaderE;

public class HttpHelper {

	/**
	 * Sets up AsyncImageLoaderE with the context; call before loading images.
	 */
	public static void init(Context context) {
		AsyncImageLoaderE.init(context);
	}
}
