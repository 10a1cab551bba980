/*
 * Shows the single image URL given in the url extra, loaded through the shared ImageLoader with
 * memory and disk caching into a ZoomableImageView. The loading view stays up until the loader
 * reports either completion or failure. A failure also reveals the failed view. Callers start the
 * screen with show, which puts the URL into the intent.
 */
package zovl.zhongguanhua.showimage.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import zovl.view.ZoomableImageView;
import zovl.zhongguanhua.showimage.R;

/**
 * <h1> 内容:全屏显示一张网络图片，可以缩放 </h1>
 */
public class ShowImageActivity extends Activity {

	/**
	 * Both views change only in the loader callbacks. Their starting visibility comes from the
	 * layout.
	 */
	private View loading;
	private View failed;

	/**
	 * 显示图片
	 * 
	 * @param v
	 *            触发者,一般是this.Activity
	 * @param url
	 *            图片的地址
	 */
	public static void show(Activity v, String url) {
		Intent intent = new Intent(v, ShowImageActivity.class);
		intent.putExtra("url", url);
		v.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature has to come before setContentView, or the framework throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.showimage_showimage);

		((TextView) findViewById(R.id.showimage_actionbar_title)).setText("查看图片");
		findViewById(R.id.showimage_actionbar_goback).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		loading = findViewById(R.id.showimage_loading_progress);
		failed = findViewById(R.id.showimage_failed);
		ZoomableImageView image = (ZoomableImageView) findViewById(R.id.showimage_showimage_zoomble);

		// considerExifParams makes the loader apply a photo's EXIF orientation. Both caches let a
		// repeated URL be shown without downloading it again.
		DisplayImageOptions options = new DisplayImageOptions.Builder()
				.cacheInMemory(true).cacheOnDisk(true).considerExifParams(true).build();
		// ImageLoader has to be initialised with a configuration before displayImage is called.
		// The loader calls back on completion or failure only, and those are the two cases
		// handled.
		ImageLoader.getInstance().displayImage(getIntent().getStringExtra("url"), image, options,
				new SimpleImageLoadingListener() {
					@Override
					public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
						loading.setVisibility(View.GONE);
					}

					@Override
					public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
						loading.setVisibility(View.GONE);
						failed.setVisibility(View.VISIBLE);
					}
				});
	}
}
