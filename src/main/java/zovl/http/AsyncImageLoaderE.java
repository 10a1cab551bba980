/*
 * Fetches drawables from URLs on a thread pool and hands them to an ImageCallback, keeping each
 * result in a soft-reference map keyed by URL. loadDrawable calls onLoaded at once on the caller's
 * thread when the cached drawable is still alive; otherwise it queues a LoadImageTask. The task
 * opens the URL, builds the drawable, caches it, and posts LoadImageTaskSuccess or
 * LoadImageTaskFailure to a main-looper handler, which calls the callback. shutdown stops new
 * tasks and empties the map.
 */
package zovl.http;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.InputStream;
import java.lang.ref.SoftReference;
import java.net.URL;
import java.net.URLConnection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * <h1 id='ch2_1'>内容：AsyncImageLoaderE </h1>
 */

public class AsyncImageLoaderE {
	static final String TAG = FileUtil.class.getSimpleName();

	/**
	 * 初始化（本加载器不需要保存 Context）
	 */
	public static void init(Context context) {
	}

	/**
	 * Soft references let the collector clear a drawable while its key stays; loadDrawable treats
	 * that as a miss.
	 */
	private Map<String, SoftReference<Drawable>> imageCache = Collections.synchronizedMap(new HashMap<String, SoftReference<Drawable>>());
	private ThreadPoolExecutor mPoolExecutor;
	private Handler mMainThreadHandler;

	public AsyncImageLoaderE() {
		// At most 5 threads and 20 waiting tasks.
		this(5, 20);
	}

	public AsyncImageLoaderE(int maxPoolSize, int queueSize) {
		// Two core threads; extra threads end after 3 idle seconds. With the bounded queue,
		// threads above two are added only once the queue is full. When threads and queue are
		// both full, the oldest waiting task is dropped and its callback never runs.
		this(2, maxPoolSize, 3, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(queueSize), new ThreadPoolExecutor.DiscardOldestPolicy());
	}

	public AsyncImageLoaderE(int corePoolSize, int maximumPoolSize, long keepAliveTime, TimeUnit unit, 
			BlockingQueue<Runnable> workQueue, RejectedExecutionHandler handler) {
		mPoolExecutor = new ThreadPoolExecutor(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue, handler);
		mMainThreadHandler = new Handler(Looper.getMainLooper());
	}

	public void loadDrawable(String imageUrl, ImageCallback imageCallback) {
		// A key whose drawable was cleared falls through to a new download, which overwrites the
		// entry.
		if (imageCache.containsKey(imageUrl)) {
			SoftReference<Drawable> softReference = imageCache.get(imageUrl);
			Drawable drawable = softReference.get();
			if (drawable != null) {
				Log.i(TAG, "load image from cache url:" + imageUrl);
				imageCallback.onLoaded(drawable);
				return;
			}
		}
		LoadImageTask task = new LoadImageTask(imageUrl, this, mMainThreadHandler, imageCallback);
		mPoolExecutor.execute(task);
	}

	public void shutdown() {
		mPoolExecutor.shutdown();
		imageCache.clear();
	}

	private void cache(String url, Drawable drawable) {
		imageCache.put(url, new SoftReference<Drawable>(drawable));
	}

	public interface ImageCallback {
		void onLoaded(Drawable drawable);

		void onError(Exception exception);
	}

	static final class LoadImageTask implements Runnable {
		ImageCallback mCallback;
		String mPath;
		private Handler mHandler;
		private AsyncImageLoaderE mLoader;

		public LoadImageTask(String imgPath, AsyncImageLoaderE loader, Handler handler, ImageCallback imageCallback) {
			Log.i(TAG, "start a task for load image:" + imgPath);
			this.mHandler = handler;
			this.mPath = imgPath;
			this.mLoader = loader;
			this.mCallback = imageCallback;
		}

		@Override
		public void run() {
			try {
				URL url = new URL(mPath);
				URLConnection conn = url.openConnection();
				conn.connect();
				InputStream in = conn.getInputStream();
				Drawable drawable;
				try {
					// createFromStream gives null for undecodable data; that value is still cached
					// and passed to onLoaded.
					drawable = Drawable.createFromStream(in, "src");
				} finally {
					in.close();
				}
				mLoader.cache(mPath, drawable);
				// Posting to the main looper makes download callbacks run on the UI thread.
				mHandler.post(new LoadImageTaskSuccess(this, drawable));
			} catch (Exception e) {
				// Any failure, from a malformed URL to a read error, reaches onError with its
				// exception.
				Log.i(TAG, String.valueOf(e.getMessage()), e);
				mHandler.post(new LoadImageTaskFailure(this, e));
			}
		}
	}

}
