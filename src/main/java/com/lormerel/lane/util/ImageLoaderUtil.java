/*
 * Holds one shared set of Universal Image Loader display options and one loading listener, created
 * on the first getInstance call. displayImage hands both to the library's global ImageLoader. The
 * listener fades an image in only the first time each URI finishes loading, tracked in a static
 * list, so later loads of the same URI show without animation. getOptions builds a separate option
 * set from drawables the caller picks.
 */
package com.lormerel.lane.util;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.lormerel.lane.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

/**
 * ImageLoader
 * 
 * 
 */
public class ImageLoaderUtil {
	
	/**
	 * Public and static; getInstance fills it on first use and returns the same object after that.
	 */
	public static ImageLoaderUtil instance;

	private DisplayImageOptions options;
	private ImageLoadingListener listener;

	public ImageLoaderUtil() {
		// A single default drawable stands in while loading, for an empty URI and on failure. The
		// images go to both memory and disk cache.
		options = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.default_gb)
				.showImageForEmptyUri(R.drawable.default_gb)
				.showImageOnFail(R.drawable.default_gb)
				.cacheInMemory(true).cacheOnDisk(true)
				.considerExifParams(true)
				.displayer(new RoundedBitmapDisplayer(0)).build();

		listener = new LoadingListener();
	}

	public static ImageLoaderUtil getInstance() {
		if (instance == null) {
			instance = new ImageLoaderUtil();
		}
		return instance;
	}

	/**
	 * 显示配置：加载中、地址为空、加载失败时各显示的图片
	 */
	public DisplayImageOptions getOptions(int loading, int empty, int fail) {
		// A new object on every call. Unlike the constructor's options, this sets no displayer,
		// and it is not used by displayImage.
		return new DisplayImageOptions.Builder()
				.showImageOnLoading(loading)
				.showImageForEmptyUri(empty)
				.showImageOnFail(fail)
				.cacheInMemory(true).cacheOnDisk(true)
				.considerExifParams(true).build();
	}

	public ImageLoadingListener getListener() {
		return listener;
	}

	/**
	 * 加载图片
	 * @param uri
	 * @param imgView
	 */
	public void displayImage(String uri, ImageView imgView){
		ImageLoader.getInstance().displayImage(uri, imgView, options, listener);		
	}

	private static class LoadingListener extends SimpleImageLoadingListener {
		/**
		 * Static, so all listener instances share it. A URI is added after its first fade, and the
		 * shown code never removes entries.
		 */
		private static List<String> displayedImages = Collections
				.synchronizedList(new LinkedList<String>());

		@Override
		public void onLoadingStarted(String imageUri, View view) {
			super.onLoadingStarted(imageUri, view);
		}

		@Override
		public void onLoadingComplete(String imageUri, View view,
				Bitmap loadedImage) {
			// A null bitmap gets no fade and is not recorded, so a later successful load of that
			// URI still fades in.
			if (loadedImage != null) {
				ImageView imageView = (ImageView) view;
				boolean firstDisplay = !displayedImages.contains(imageUri);
				if (firstDisplay) {
					// Example: the first completed load of a URI fades in over 500 ms; a second
					// load of the same URI shows at once.
					FadeInBitmapDisplayer.animate(imageView, 500);
					displayedImages.add(imageUri);
				}
			}
		}
	}

}
