/*
 * Shows remote images full screen, one zoomable page per URL, started through show() with a start
 * index and the URL array as intent extras. onCreate reads the extras, wires the back button and
 * builds the pages plus one indicator dot each, or finishes when no URLs came. Each image is
 * fetched by an HTTP POST in an AsyncTask when its page is shown first or selected later, and
 * decoded bitmaps go into a map keyed by URL. The map is dropped on pause, stop and destroy and
 * rebuilt by the next finished download.
 */
package zovl.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;

import zovl.android.R;
import zovl.view.ZoomableImageView;

/**
 * <h1 id="ch2_1"> 内容:展示图片的一个ViewPager </h1>
 * 
 * @see ZoomableImageView
 */

public class ShowImageViewPager extends Activity {

	private int position = 0;// 需要显示的图片下标

	ImageView goback = null;

	private ViewGroup mViewGroup;// 这个是viewpager里面的image视图加载进来的载体

	private ViewPager mViewPager;// 这个是显示滚动图片的,也就是load进来

	private ImageView poiImageView;// 这是每个image的图标

	private ImageView[] poiImageViews;// 这是viewpager的指标

	private List<ZoomableImageView> viewList;// 保存url的图片View

	public String[] urls;// 所有的图片需要传进来

	private Map<String, Bitmap> bitmapMap = null;// 保存图片

	private MyPageAdapter myPageAdapter;

	private MyPageChangeListener myPageChangeListener;

	/**
	 * 显示图片
	 * 
	 * @param v
	 *            传中触发者,一般是this.Activity
	 * @param position
	 *            当前需要显示的图片
	 * @param urls
	 *            需要显示的所有的图片
	 */

	public static void show(Activity v, int position, String[] urls) {
		// Does nothing unless there is a caller and at least one URL; position must also be below
		// urls.length, as it later indexes urls and the pages.
		if (v != null && position >= 0 && urls != null && urls.length != 0) {
			Intent intent = new Intent();
			intent.putExtra("position", position);
			intent.putExtra("urls", urls);
			intent.setClass(v, ShowImageViewPager.class);
			v.startActivity(intent);
		}
	}

	/**
	 * zoomable项目加载
	 */

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must precede setContentView, since the feature cannot be requested once content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.zovl_show_pager);

		Intent intent = getIntent();
		// Without a "position" extra, urls stays null and the activity finishes below.
		if (intent.hasExtra("position")) {
			position = intent.getIntExtra("position", 0);
			urls = intent.getStringArrayExtra("urls");
		}

		initGoBack();
		if (urls != null && urls.length > 0) {
			initViewPager();
		} else {
			finish();
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onPause() {
		// Each stop path drops the cache; views keep the bitmaps they already show, but a later
		// selection downloads again.
		clearBitmap();
		super.onPause();
	}

	@Override
	protected void onStop() {
		clearBitmap();
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		clearBitmap();
		super.onDestroy();
	}

	private void initGoBack() {
		goback = (ImageView) this.findViewById(R.id.zovl_show_webpager_goback);
		goback.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				ShowImageViewPager.this.finish();
			}
		});
	}

	/**
	 * init the widgets
	 */

	private void initViewPager() {
		mViewPager = (ViewPager) this
				.findViewById(R.id.zovl_show_webpager_viewpager);
		viewList = new ArrayList<ZoomableImageView>();

		// List index i holds the view for urls[i]; each iteration inflates a fresh layout and
		// keeps only its ZoomableImageView.
		for (int i = 0; i < urls.length; i++) {
			View view = getLayoutInflater().inflate(
					R.layout.zovl_zoomable, null);
			ZoomableImageView mZoomableImageView = (ZoomableImageView) view
					.findViewById(R.id.zovl_zoomable_view);
			viewList.add(mZoomableImageView);
		}

		mViewGroup = (ViewGroup) this
				.findViewById(R.id.zovl_show_webpager_viewgroup);

		poiImageViews = new ImageView[urls.length];
		// One 15 by 15 pixel dot per URL; dot 0 starts selected and onPageSelected moves the
		// highlight.
		for (int i = 0; i < urls.length; i++) {
			poiImageView = new ImageView(this.getApplicationContext());
			poiImageView.setLayoutParams(new ViewGroup.LayoutParams(15, 15));

			poiImageViews[i] = poiImageView;
			if (i == 0) {
				poiImageViews[i].setBackgroundResource(R.drawable.zovl_radio_select);
			} else {
				poiImageViews[i].setBackgroundResource(R.drawable.zovl_radio_unselect);
			}

			mViewGroup.addView(poiImageViews[i]);
		}

		bitmapMap = new HashMap<String, Bitmap>();

		myPageAdapter = new MyPageAdapter(viewList);
		mViewPager.setAdapter(myPageAdapter);
		myPageChangeListener = new MyPageChangeListener();
		mViewPager.setOnPageChangeListener(myPageChangeListener);

		// Pages beyond one on each side are removed from the pager through destroyItem, but their
		// views and bitmaps stay in viewList.
		mViewPager.setOffscreenPageLimit(1);

		// Only the start page is fetched here; other pages are fetched when onPageSelected runs
		// for them.
		downloadBitmap(position);
		mViewPager.setCurrentItem(position);
	}

	/**
	 * 清理图片
	 */

	private void clearBitmap() {
		if (bitmapMap != null) {
			bitmapMap.clear();
			bitmapMap = null;
		}
	}

	/**
	 * 加载图片
	 * 
	 * @param position
	 *            加载哪个图片
	 */

	private void downloadBitmap(final int position) {
		// doInBackground runs postBitmap off the UI thread; onPostExecute runs on the UI thread,
		// where the view and bitmapMap are updated.
		new AsyncTask<String, Void, Bitmap>() {
			@Override
			protected Bitmap doInBackground(String... url) {
				return postBitmap(url[0]);
			}

			@Override
			protected void onPostExecute(Bitmap bitmap) {
				// A null result leaves the page blank and caches nothing, so the next selection of
				// that page retries.
				if (bitmap != null) {
					ZoomableImageView mZoomableImageView = viewList
							.get(position);
					mZoomableImageView.setImageBitmap(bitmap);

					// bitmapMap is null after clearBitmap, so a download finishing later recreates
					// it.
					if (bitmapMap != null) {
						bitmapMap.put(urls[position], bitmap);
					} else {
						bitmapMap = new HashMap<String, Bitmap>();
						bitmapMap.put(urls[position], bitmap);
					}
				}

				super.onPostExecute(bitmap);
			}

		}.execute(urls[position]);
	}

	/**
	 * 加载url里的图片
	 * 
	 * @param strUrl
	 *            图片的url
	 * @return 返回Bitmap
	 */

	public static Bitmap postBitmap(String strUrl) {
		// Posts to the URL and decodes the body only on status 200; any other status, a thrown
		// exception or undecodable data gives null. The call blocks, so it belongs off the UI
		// thread.
		Bitmap bitmap = null;

		HttpClient client = new DefaultHttpClient();
		HttpPost post = new HttpPost(strUrl);
		try {
			HttpResponse response = client.execute(post);
			if (response.getStatusLine().getStatusCode() == 200) {
				InputStream mInputStream = response.getEntity().getContent();
				bitmap = BitmapFactory.decodeStream(mInputStream);
				mInputStream.close();
			}

		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return bitmap;
	}

	/**
	 * 模型类,Adapter
	 * 
	 */

	private final class MyPageAdapter extends PagerAdapter {

		private List<ZoomableImageView> xList = null;

		public MyPageAdapter(List<ZoomableImageView> xList) {
			this.xList = xList;
		}

		/**
		 * Detaches the view from the pager only; it stays in xList, and instantiateItem adds it
		 * back.
		 */
		@Override
		public void destroyItem(View container, int position, Object object) {
			((ViewPager) container).removeView(xList.get(position));
		}

		@Override
		public int getCount() {
			return xList.size();
		}

		/**
		 * Returns the page view itself as the key, which lets isViewFromObject match by identity.
		 */
		@Override
		public Object instantiateItem(View container, int position) {
			((ViewPager) container).addView(xList.get(position), 0);
			return xList.get(position);
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return (view == object);
		}
	}

	/**
	 * 模型类，ChangeListener
	 * 
	 */

	private final class MyPageChangeListener implements ViewPager.OnPageChangeListener {

		@Override
		public void onPageScrollStateChanged(int position) {

		}

		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {

		}

		@Override
		public void onPageSelected(int position) {
			poiImageViews[position]
					.setBackgroundResource(R.drawable.zovl_radio_select);
			for (int i = 0; i < poiImageViews.length; i++) {
				if (position != i) {
					poiImageViews[i]
							.setBackgroundResource(R.drawable.zovl_radio_unselect);
				}
			}
			// A stored bitmap is shown again while the map holds more than position entries; in every
			// other case the page is downloaded anew.
			if (bitmapMap != null && bitmapMap.size() > position) {
				if (bitmapMap.containsKey(urls[position])) {
					if (bitmapMap.get(urls[position]) != null) {
						ZoomableImageView mZoomableImageView = viewList
								.get(position);
						mZoomableImageView.setImageBitmap(bitmapMap
								.get(urls[position]));
					} else {
						downloadBitmap(position);
					}
				} else {
					downloadBitmap(position);
				}
			} else {
				downloadBitmap(position);
			}
		}

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back finishes the activity; every key, Back included, returns false, so none is reported
		// as consumed.
		if (keyCode == KeyEvent.KEYCODE_BACK) {// 按下的如果是BACK
			this.finish();
		}
		return false;
	}

}
