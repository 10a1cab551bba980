/*
 * Shows the bitmaps in AppConfig.ConfigPath.bitmapList in a full-screen gallery and lets the user
 * resize the selected image with a two-finger pinch. onCreate calls init, which binds that shared
 * list to a GalleryAdapter and records the screen size. Touch events measure the distance between
 * the first two pointers, and the change since the last applied step becomes a scale factor that
 * resizes the selected view's layout params. Selecting another item resets the pinch state, and
 * onDestroy passes the first bitmap to MyMethod.gcBitmap and empties the shared list.
 */
package com.lormerel.lane.view;

import android.content.Intent;
import android.os.Bundle;
import android.util.FloatMath;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.AdapterView;
import android.widget.Gallery;
import android.widget.ImageButton;
import android.widget.TextView;

import com.lormerel.lane.R;
import com.lormerel.lane.activity.base.TBaseFragmentActivity;
import com.lormerel.lane.adapter.GalleryAdapter;
import com.lormerel.lane.net.RefreshInter;
import com.lormerel.lane.util.AppConfig;
import com.lormerel.lane.util.MyMethod;

public class GalleryBigImgActivity extends TBaseFragmentActivity implements
		View.OnClickListener {

	private MyGallery gallery;
	private ImageButton ibt;
	private TextView tv;

	public static int screenHeight;
	public static int screenWidth;

	/**
	 * beforeLenght is the finger spacing from which the next scale step is measured, and
	 * afterLenght is the latest measured spacing.
	 */
	float beforeLenght = 0.0f;// 两触点距离
	float afterLenght = 0.0f;// 两触点距离
	/**
	 * isScale is set only when a second finger lands more than 5 px from the first, and it is
	 * cleared when any extra finger lifts.
	 */
	boolean isScale = false;// 是否处于放大模式
	float currentScale = 1.0f;//当前的Scale

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.bigimg_ibt:
			Intent intent = new Intent();
			// Returns RESULT_OK with an empty intent to the caller before closing.
			setResult(RESULT_OK, intent);
			finish();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		init();
	}

	/**
	 * 初始化
	 */
	public void init() {
		setContentView(R.layout.bigimg);
		gallery = (MyGallery) this.findViewById(R.id.gallery);
		ibt = (ImageButton) findViewById(R.id.bigimg_ibt);
		ibt.setOnClickListener(this);

		gallery.setVerticalFadingEdgeEnabled(false);
		gallery.setHorizontalFadingEdgeEnabled(false);
		gallery.setOnItemSelectedListener(new GalleryChangeListener());
		gallery.setAdapter(new GalleryAdapter(GalleryBigImgActivity.this,
				AppConfig.ConfigPath.bitmapList));
		// The display size is stored in static fields, so it keeps the value from the most recent
		// init.
		screenWidth = GalleryBigImgActivity.this.getWindow().getWindowManager()
				.getDefaultDisplay().getWidth();
		screenHeight = GalleryBigImgActivity.this.getWindow()
				.getWindowManager().getDefaultDisplay().getHeight();
	}

	/**
	 * 缩放事件的监听
	 */
	public boolean onTouchEvent(MotionEvent event) {
		boolean falg = false;
		// Masking drops the pointer-index bits, so a down or up event from any extra finger
		// matches the POINTER cases.
		switch (event.getAction() & MotionEvent.ACTION_MASK) {
		// 当屏幕上已经有触点（手指），再有一个手指压下屏幕
		case MotionEvent.ACTION_POINTER_DOWN:
			beforeLenght = spacing(event);
			if (beforeLenght > 5f) {
				isScale = true;
			}

			break;
		// 当屏幕上有多个触点（手指），手指抬起
		case MotionEvent.ACTION_POINTER_UP:
			isScale = false;
			break;

		// 当触点移动时
		case MotionEvent.ACTION_MOVE:
			if (isScale) {
				afterLenght = spacing(event);
				// The step is skipped once the fingers come within 5 px of each other.
				if (afterLenght < 5f) {
					break;
				}
				float gapLenght = afterLenght - beforeLenght;
				if (gapLenght == 0) {
					break;
				}
				falg = true;
				// Moves of 5 px or less leave beforeLenght unchanged, so small moves add up until
				// together they pass the threshold.
				if (Math.abs(gapLenght) > 5f) {
					// For example, a spread of 85.4 px gives 85.4 / 854 = 0.1, which takes
					// currentScale from 1.0 to 1.1 and the view to 528 by 939 px.
					float scaleRate = gapLenght / 854;
					try {
						Animation myAnimation_Scale=new ScaleAnimation(currentScale, currentScale+scaleRate, currentScale, currentScale+scaleRate,Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
			            myAnimation_Scale.setDuration(100);
			            myAnimation_Scale.setFillAfter(true);
			            myAnimation_Scale.setFillEnabled(true);
			            currentScale=currentScale+scaleRate;
						// Any exception, such as one from a missing selected view, is swallowed,
						// and that step is dropped.
						gallery.getSelectedView().setLayoutParams(
								new Gallery.LayoutParams((int) ( 480 * currentScale),
										(int) ( currentScale * 854 )));
						// The spacing is rebased here, so the next step measures only the new
						// movement.
						beforeLenght = afterLenght;
					} catch (Exception e) {
					}
				}
			}
			break;
		}
		// Returns true only when a spacing change was seen while scaling.
		return falg;
	}

	// 计算两指距离
	private float spacing(MotionEvent event) {
		// Reads pointers 0 and 1, so it is called only after a second finger is down.
		float x = event.getX(0) - event.getX(1);
		float y = event.getY(0) - event.getY(1);
		return FloatMath.sqrt(x * x + y * y);
	}

	@Override
	public void doTask(Object... obj) {

	}

	@Override
	public RefreshInter getRefreshInter() {
		return null;
	}

	/**
	 * gallery的滚动事件监听类
	 */
	private class GalleryChangeListener implements AdapterView.OnItemSelectedListener {

		@Override
		public void onItemSelected(AdapterView<?> parent, View view,
				int position, long id) {
			// Each newly selected image starts again at scale 1.0 with no pinch in progress.
			currentScale=1.0f;
			isScale=false;
			beforeLenght=0.0f;
			afterLenght=0.0f;
		}

		@Override
		public void onNothingSelected(AdapterView<?> parent) {

		}

	}

	protected void onDestroy() {
		super.onDestroy();
		try {
			// The shared list is cleared here, so it must be refilled before this activity is
			// opened again.
			if(AppConfig.ConfigPath.bitmapList.size()>0){
				MyMethod.gcBitmap(
						AppConfig.ConfigPath.bitmapList.get(0));
				AppConfig.ConfigPath.bitmapList.clear();
			}
		} catch (Exception e) {
		}
		finish();
	};
}
