/*
 * Downloads a remote image into an ImageView on a background thread and caches decoded drawables
 * by URL. If a drawable is cached and caching is allowed, loadImage shows it at once, but it still
 * downloads the image again. The worker thread decodes the stream and stores any success in
 * softCache. It then posts the drawable, or null on failure, to a Handler on the calling thread,
 * which sets it on the view only when it is non-null.
 */
package zovl.zhongguanhua.httphelper;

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

@SuppressLint("HandlerLeak")
public class RemoteImageHelper {
	private static RemoteImageHelper instance;
	private static final String TAG = RemoteImageHelper.class.getSimpleName();
	private static final Map<String, Drawable> hardCache = new HashMap<String, Drawable>();
	/**
	 * Synchronized because the worker threads write to it while the calling thread reads from it.
	 */
	private final Map<String, Drawable> softCache = Collections.synchronizedMap(new HashMap<String, Drawable>());

	public static RemoteImageHelper getInstance() {
		if (instance == null)
			instance = new RemoteImageHelper();
		return instance;
	}

	public void loadImage(final ImageView imageView, final String urlString) {
		loadImage(imageView, urlString, true);
	}

	public void loadImage(final ImageView imageView, final String urlString, boolean cache) {
		// Passing false only skips this lookup; a successful download is still stored in the
		// cache.
		if (cache && softCache.containsKey(urlString)) {
			Drawable drawable = softCache.get(urlString);
			imageView.setImageDrawable(drawable);
		}
		Log.d(TAG, "Image url:" + urlString);
		// The Handler binds to the calling thread's Looper, so loadImage must run on a thread that
		// has one, and handleMessage runs there.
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
						// Closes the stream even when decoding throws.
						in.close();
					}
					if (drawable != null) {
						softCache.put(urlString, drawable);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				// A failed download posts null, so the view keeps whatever it was already showing.
				Message message = handler.obtainMessage(0, drawable);
				handler.sendMessage(message);
			}
		};
		Thread thread = new Thread(runnable);
		thread.start();

	}

	private InputStream download(String urlString) throws MalformedURLException, IOException {

		return (InputStream) new URL(urlString).getContent();
	}

}
