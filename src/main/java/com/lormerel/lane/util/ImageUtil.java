/*
 * Loads an image into an ImageView from the best source it can find. A path to an existing local
 * file is used first. Otherwise, when isLoadImage says to save mobile data, only the library's
 * disk cache is tried, with the default drawable as the fallback. In all other cases the URL is
 * fetched through the library. The display options are built once, from the first call's default
 * drawable. clearImageCache empties the memory cache, the icon folder, or both.
 */
package com.lormerel.lane.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.io.File;

/**
 * 加载图片工具类
 * 
 * 
 */
public class ImageUtil {
	private static ImageLoader imageLoader = ImageLoader.getInstance();
	/**
	 * Shares ImageLoaderUtil's listener, so images shown here use the same first-display fade
	 * tracking.
	 */
	private static ImageLoadingListener animateFirstListener = ImageLoaderUtil.getInstance().getListener();;
	private static DisplayImageOptions options;

	public final static int CACHE_MEMORY = 0;
	public final static int CACHE_DISC = 1;
	public final static int CACHE_ALL = 2;

	/**
	 * 初始化加载图片配置
	 * 
	 * @param defId
	 */
	private static void initOptions(int defId) {
		options = new DisplayImageOptions.Builder().showImageOnLoading(defId)
				.showImageForEmptyUri(defId).showImageOnFail(defId)
				.bitmapConfig(Bitmap.Config.RGB_565).cacheInMemory(true)
				.cacheOnDisc(true).considerExifParams(true).build();
	}

	/**
	 * 加载url图片
	 * 
	 * @param imgUrl
	 * @param imgView
	 * @param defaultimg
	 */
	public static void loadImage(String imgUrl, ImageView imgView, int defaultimg) {
		if (options == null) {
			initOptions(defaultimg);
		}
		// 判断是否有该缓存路径
		File iconCache = new File(imgUrl);

		if (iconCache != null && iconCache.exists()) {
			String uri = "file://" + iconCache.getAbsolutePath();
			imageLoader.displayImage(uri, imgView, options, animateFirstListener);

		} else {
			// true means a mobile network with the data-saving setting on, so nothing is
			// downloaded here.
			if (isLoadImage(imgView.getContext())) {
				// Looks the URL up in the library's disk cache and shows the cached file if
				// present.
				iconCache = imageLoader.getDiscCache().get("" + imgUrl);
				if (iconCache != null && iconCache.exists()) {
					String uri = "file://" + iconCache.getAbsolutePath();
					imageLoader.displayImage(uri, imgView, options, animateFirstListener);
				} else {
					imgView.setImageResource(defaultimg);
				}

			} else {
				if (imgUrl.startsWith("http:")) {
					imageLoader.displayImage(imgUrl, imgView, options, animateFirstListener);
				} else {
					imageLoader.displayImage("" + imgUrl, imgView, options, animateFirstListener);
				}

			}
		}
	}

	/**
	 * 
	 * @param context
	 * @return 移动网络下是否只显示已缓存的图片
	 */
	public static boolean isLoadImage(Context context) {
		// Returns true only when the setting_load_image preference is true, which defaults to
		// false, and the network state is 2G, 3G or 4G. Any other network state gives false.
		boolean noImage = false;
		boolean isNet = false;
		SharedPreferences sp = context.getSharedPreferences("load_image", context.MODE_PRIVATE);
		NetReceiver.NetState state = NetReceiver.getNetState(context);
		if (NetReceiver.NetState.NET_2G == state || NetReceiver.NetState.NET_3G == state || NetReceiver.NetState.NET_4G == state) {
			isNet = true;
		} else {
			isNet = false;
		}

		if (sp.getBoolean("setting_load_image", false) && isNet) {
			noImage = true;
		}
		return noImage;
	}

	/**
	 * 清除图片缓存 type 参照本类中定义的常量
	 * 
	 * @param type
	 */
	public static boolean clearImageCache(int type) {
		// Returns false for a type other than the three constants above, or when the cache folder
		// stays.
		boolean isOk = true;
		// Only top-level files in the folder are deleted. If the folder does not exist, nothing is
		// deleted and true is returned.
		switch (type) {
		case CACHE_DISC:
			File cacheFolder=new File(AppConfig.ConfigPath.ICON_CACHE_PATH);
			if(cacheFolder.exists()){
				for (File f : cacheFolder.listFiles()) {
					f.delete();
				}
				// The folder delete fails while it still holds entries, for example a non-empty
				// subfolder, and then false is returned.
				isOk = cacheFolder.delete();
			}
			break;
		case CACHE_MEMORY:
			// Clears only the library's memory cache and always returns true.
			imageLoader.clearMemoryCache();
			break;
		case CACHE_ALL:
			imageLoader.clearMemoryCache();
			File cacheFolder2=new File(AppConfig.ConfigPath.ICON_CACHE_PATH);
			if(cacheFolder2.exists()){
				for (File f : cacheFolder2.listFiles()) {
					f.delete();
				}
				isOk = cacheFolder2.delete();
			};
			break;
		default:
			isOk = false;
			break;
		}
		return isOk;
	}

}
