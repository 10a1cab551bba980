/*
 * Delivers a loaded drawable: LoadImageTask posts it to the main-thread handler, and it logs the
 * path and calls onLoaded.
 */
package zovl.http;

import android.graphics.drawable.Drawable;
import android.util.Log;

class LoadImageTaskSuccess implements Runnable{
	final AsyncImageLoaderE.LoadImageTask task;
	private final Drawable drawable;
	
	LoadImageTaskSuccess(AsyncImageLoaderE.LoadImageTask task, Drawable drawable) {
		this.task = task;
		this.drawable = drawable;
	}

	@Override
	public void run() {
		Log.i(AsyncImageLoaderE.TAG, "load image success:"+task.mPath);
		task.mCallback.onLoaded(drawable);
	}
}
