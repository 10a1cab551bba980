/*
 * Downloads an image from a URL on a new thread and sets it on an ImageView through a handler
 * created on the calling thread. A cached drawable is shown at once when caching is on, yet a
 * fresh download still starts and replaces it when it succeeds. getInstance returns a lazily
 * created shared helper.
 */
package zovl.http;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * <h1 id='ch2_1'>内容：RemoteImageHelper </h1>
 */

@SuppressLint("HandlerLeak")
public class RemoteImageHelper {

	private static RemoteImageHelper instance;
	private static final String TAG = RemoteImageHelper.class.getSimpleName();
	private static final Map<String, Drawable> hardCache = new HashMap<String, Drawable>();
	/**
	 * Written by worker threads and read by loadImage, hence the synchronized wrapper; entries are
	 * never removed.
	 */
	private final Map<String, Drawable> softCache = Collections.synchronizedMap(new HashMap<String, Drawable>());

	public void loadImage(final ImageView imageView, final String urlString) {
		loadImage(imageView, urlString, true);
	}

	public void loadImage(final ImageView imageView, final String urlString, boolean useCache) {
		if (useCache && softCache.containsKey(urlString)) {
			Drawable drawable = softCache.get(urlString);
			imageView.setImageDrawable(drawable);
		}
		Log.d(TAG, "Image url:" + urlString);
		// Handler() binds to the calling thread's Looper, so loadImage must be called from a
		// thread that has one, such as the UI thread; handleMessage then runs there.
		final Handler handler = new Handler() {
			@Override
			public void handleMessage(Message message) {
				Drawable drawable = (Drawable) message.obj;
				if (drawable != null) {
					imageView.setImageDrawable(drawable);
				}
			}
		};

		Runnable runnable = new Runnable() {
			@Override
			public void run() {
				Drawable drawable = null;
				try {
					InputStream in = download(urlString);
					try {
						drawable = Drawable.createFromStream(in, "src");
					} finally {
						in.close();
					}
					if (drawable != null) {
						softCache.put(urlString, drawable);
					}
				} catch (Exception e) {
					// Do nothing...
				}
				// Use message to pass the drawable object back
				Message message = handler.obtainMessage(0, drawable);
				// The message goes out even when the download failed; drawable is then null and
				// handleMessage leaves the view unchanged.
				handler.sendMessage(message);
			}
		};
		new Thread(runnable).start();
	}

	private InputStream download(String urlString) throws MalformedURLException, IOException {
		return (InputStream) new URL(urlString).getContent();
	}

	public static RemoteImageHelper getInstance() {
		if (instance == null) {
			instance = new RemoteImageHelper();
		}
		return instance;
	}

}
