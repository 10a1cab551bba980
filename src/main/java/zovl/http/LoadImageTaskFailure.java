/*
 * Delivers a failed load: LoadImageTask posts it to the main-thread handler, and it logs the path
 * and calls onError.
 */
package zovl.http;

import android.util.Log;

class LoadImageTaskFailure implements Runnable{
	final AsyncImageLoaderE.LoadImageTask task;
	private final Exception exception;
	
	LoadImageTaskFailure(AsyncImageLoaderE.LoadImageTask task, Exception exception) {
		this.task = task;
		this.exception = exception;
	}

	@Override
	public void run() {
		Log.i(AsyncImageLoaderE.TAG, "load image failed:"+task.mPath);
		task.mCallback.onError(exception);
	}
}
