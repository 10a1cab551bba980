/*
 * Supplies Html.ImageGetter drawables that show the launcher icon first and are filled in after a
 * background load. getDrawable returns a URLDrawable at once and starts an ImageGetterAsyncTask
 * for the source. When the task finishes, it puts the loaded drawable into that same wrapper and
 * resets the TextView's text so layout runs again. The shared wid and hei fields hold the last
 * loaded image's size, and getDefaultImageBounds sizes from them.
 */
package com.lormerel.lane.logic;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.text.Html;
import android.view.Display;
import android.widget.TextView;

import com.lormerel.lane.R;
import com.lormerel.lane.util.MyMethod;
import com.lormerel.lane.util.Utils;

public class URLImageGetter implements Html.ImageGetter {
	protected Context context;
	protected TextView textView;

	public URLImageGetter(Context contxt, TextView textView) {
		this.context=contxt;
		this.textView = textView;
	}

	@Override
	public Drawable getDrawable(String source) {
		// Locks on this getter, so concurrent calls create their placeholder and task one at a
		// time.
		synchronized (this) {
			URLDrawable urlDrawable = new URLDrawable(this.context);
			ImageGetterAsyncTask asyncTask = new ImageGetterAsyncTask(
					urlDrawable);
			asyncTask.execute(source);
			return urlDrawable;
		}
	}

	/**
	 * These are written by doInBackground and read by getDefaultImageBounds. Both stay 0 until an
	 * image loads, so placeholders made before that get empty bounds. Later placeholders take the
	 * previous image's size.
	 */
	int wid, hei;

	/**
	 * @param context
	 * @return 调整后的图片长度和宽度Rect
	 */
	@SuppressWarnings("deprecation")
	public Rect getDefaultImageBounds(Context context) {
		// Requires an Activity context, because the cast throws for any other Context.
		Display display = ((Activity) context).getWindowManager()
				.getDefaultDisplay();
		int showWidth = display.getWidth();
		int height, width;
		if (wid < showWidth) {
			width = wid;
			height = hei;
		} else {
			width = showWidth;
			// Scales the height to keep the aspect ratio. For example, a 1440x960 image on a
			// 1080-wide display becomes 1080x720.
			height = (hei * showWidth) / wid;
		}
		return new Rect(0, 0, width, height);
	}

	public class URLDrawable extends BitmapDrawable {
		protected Drawable drawable;

		@SuppressWarnings("deprecation")
		public URLDrawable(Context context) {
			setBounds(getDefaultImageBounds(context));
			try {
				drawable = context.getResources().getDrawable(
						R.drawable.ic_launcher);
				drawable.setBounds(getDefaultImageBounds(context));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		@Override
		public void draw(Canvas canvas) {
			try {
				if (drawable != null) {
					drawable.draw(canvas);
				}
			} catch (Exception e) {
			}
		}
	}

	/**
	 * 异步下载的task
	 */

	public class ImageGetterAsyncTask extends
			AsyncTask<String, Void, Drawable> {
		Bitmap bitmap;
		URLDrawable urlDrawable;

		public ImageGetterAsyncTask(URLDrawable drawable) {
			this.urlDrawable = drawable;
		}

		@Override
		protected void onPostExecute(Drawable result) {
			if (result != null) {
				this.urlDrawable.drawable = result;
				this.urlDrawable.setBounds(result.getBounds());
				// Setting the current text again makes the TextView re-measure with the new bounds
				// of the swapped-in drawable.
				textView.setText(textView.getText());
				textView.requestLayout();
				textView.invalidate();
			}
		}

		@SuppressWarnings("deprecation")
		@Override
		protected Drawable doInBackground(String... params) {
			String url = params[0].trim();
			try {
				int num = url.lastIndexOf("/");
				// The name passed to Utils.doDataBitmap is whatever follows the last slash. With
				// no slash, lastIndexOf gives -1 and the whole trimmed URL is used.
				String photoName = url.substring(num + 1);
				bitmap = Utils.doDataBitmap(url, "tag", photoName, context);
			} catch (OutOfMemoryError err) {
				err.printStackTrace();
			} catch (Exception e) {
			}
			// A failed or out-of-memory load falls back to a new placeholder, so onPostExecute
			// still receives a non-null drawable.
			if (bitmap == null) {
				return new URLDrawable(context);
			} else {
				Drawable drawable = new BitmapDrawable(bitmap);

				// Records this image's size first, so the getDefaultImageBounds call below scales
				// this image rather than an earlier one.
				hei = drawable.getIntrinsicHeight();
				wid = drawable.getIntrinsicWidth();
				MyMethod.LOGCAT(getClass(), wid + "====dfdfd=====" + hei);// 文件的长度尺寸
				Rect imageBounds = getDefaultImageBounds(context);
				drawable.setBounds(imageBounds);
				return drawable;
			}
		}
	}
}
