/*
 * Keeps bitmaps by URL in an LRU cache of about 4 MiB of pixel data, evicting least recently used
 * entries when a put goes over it.
 */
package zovl.http;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.support.v4.util.LruCache;
import android.util.Log;

/**
 * <h1 id='ch2_1'>内容：BitmapCache </h1>
 */

public class BitmapCache{
	private static final String TAG = FileUtil.class.getSimpleName();
	private LruCache<String, Bitmap> mCache;

	public BitmapCache(){
		int maxSize = 4*1024*1024;
		mCache = new LruCache<String, Bitmap>(maxSize){
			@Override
			@SuppressLint("NewApi")
			protected int sizeOf(String key, Bitmap bitmap){
				// Weighing by byte count makes maxSize a byte budget of 4,194,304.
				return bitmap.getByteCount();
			}
		};
	}
	
	public Bitmap getBitmap(String url){
		Log.i(TAG, "getBitmap");
		return mCache.get(url);
	}

	public void putBitmap(String url, Bitmap bitmap){
		mCache.put(url, bitmap);
		Log.i(TAG, "putBitmap");
	}
}
