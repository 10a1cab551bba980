/*
 * Shows the bitmaps in the shared AppConfig.ConfigPath.bitmapList as a full-screen gallery with
 * pinch zoom on the selected image. onTouchEvent tracks the distance between two fingers in
 * beforeLenght and afterLenght. It grows or shrinks currentScale and resizes the selected view
 * from a 480x854 base. Changing the selected image resets that state. The close button returns
 * RESULT_OK. onDestroy recycles the first bitmap and empties the shared list.
 */
package com.lormerel.lane.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.FloatMath;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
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
import com.lormerel.lane.view.MyGallery;

public class GalleryBigImgActivity extends TBaseFragmentActivity implements View.OnClickListener{
	private MyGallery gallery;
	private ImageButton ibt;
	private TextView tv;
	/**
	 * Written from the display size each time init runs.
	 */
	public static int screenWidth;
	public static int screenHeight;
	/**
	 * The finger distance that the next move is measured against.
	 */
	float beforeLenght = 0.0f;
	float afterLenght = 0.0f;
	/**
	 * True only while a two-finger pinch that started more than 5 px apart is active.
	 */
	boolean isScale = false;
	/**
	 * Multiplier on the 480x854 base size of the selected view.
	 */
	float currentScale = 1.0f;
	
	@Override
	public void onClick(View v) {
		// The view is disabled during handling, so a repeated tap is ignored meanwhile.
		v.setEnabled(false);
		switch (v.getId()) {
		case R.id.bigimg_ibt:
			Intent intent = new Intent();
			GalleryBigImgActivity.this.setResult(RESULT_OK, intent);
			this.finish();
			break;
		default:
			break;
		}
		v.setEnabled(true);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		init();
	}
	

	@Override
	public void doTask(Object... objparams) {
	}


	@Override
	public RefreshInter getRefreshInter() {
		return null;
	}
	public void init() {
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN); // 设置全屏
		setContentView(R.layout.bigimg);
		gallery = (MyGallery) findViewById(R.id.gallery);
		ibt = (ImageButton) findViewById(R.id.bigimg_ibt);
		ibt.setOnClickListener(this);
		gallery.setVerticalFadingEdgeEnabled(false);
		gallery.setHorizontalFadingEdgeEnabled(false);
		gallery.setOnItemSelectedListener(new GalleryChangeListener() );
		gallery.setAdapter(new GalleryAdapter(this,AppConfig.ConfigPath.bitmapList));
		
		screenWidth = getWindow().getWindowManager().getDefaultDisplay()
		.getWidth();
		screenHeight = getWindow().getWindowManager().getDefaultDisplay()
				.getHeight();
		
	}
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		boolean handled = false;
		switch (event.getAction() & MotionEvent.ACTION_MASK) {
		case MotionEvent.ACTION_POINTER_DOWN:
			beforeLenght = spacing(event);
			// Fingers 5 px apart or less do not start a pinch.
			if (beforeLenght > 5f) {
				isScale = true;
			}
			break;
		case MotionEvent.ACTION_POINTER_UP:
			isScale = false;
			break;
		case MotionEvent.ACTION_MOVE:
			if (isScale) {
				afterLenght = spacing(event);
				if (afterLenght < 5f)
					break;
				// Example: the fingers move from 200 to 285 px apart, so the gap is 85 and ff =
				// 85/854 ≈ 0.0995. The scale then goes from 1.0 to about 1.0995, and the view is
				// sized 527x938 after int truncation.
				float gapLenght = afterLenght - beforeLenght;
				if (gapLenght == 0) {
					break;
				}
				// Moves of 5 px or less are ignored without updating beforeLenght, so small moves
				// add up until they pass the threshold.
				if (Math.abs(gapLenght) > 5f) {
					float ff = gapLenght / 854f;

					try {
						Animation myAnimation_Scale = new ScaleAnimation(
								currentScale, currentScale + ff, currentScale,
								currentScale + ff,
								Animation.RELATIVE_TO_SELF, 0.5f,
								Animation.RELATIVE_TO_SELF, 0.5f);
						myAnimation_Scale.setDuration(100);
						myAnimation_Scale.setFillAfter(true);
						myAnimation_Scale.setFillEnabled(true);
						currentScale += ff;
						
						gallery.getSelectedView().setLayoutParams(
								new Gallery.LayoutParams(
										(int) (480 * currentScale),
										(int) (854 * currentScale)));
						// The baseline moves forward, so each step scales by the change since the
						// last applied step.
						beforeLenght = afterLenght;
					} catch (Exception ex) {

					}
				}
				handled=true;
			}
		// MOVE falls through to here. handled is true only while a pinch is active.
		default:
			break;
		}
		return handled;
	}
	private class GalleryChangeListener implements AdapterView.OnItemSelectedListener {

		@Override
		public void onItemSelected(AdapterView<?> parent, View view,
				int position, long id) {
			// Each newly selected image starts at scale 1 with no pinch carried over.
			currentScale = 1.0f;
			isScale = false;
			beforeLenght = 0.0f;
			afterLenght = 0.0f;

		}

		@Override
		public void onNothingSelected(AdapterView<?> parent) {

		}
	}
	/**
	 * Gives the straight-line distance between the first two pointers; callers only use it while
	 * two fingers are down.
	 */
	private float spacing(MotionEvent event) {
		float x = event.getX(0) - event.getX(1);
		float y = event.getY(0) - event.getY(1);
		return FloatMath.sqrt(x * x + y * y);
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		try{
			// The size check avoids calling get(0) on an empty list; only the first bitmap is
			// recycled before the whole list is cleared.
			if(AppConfig.ConfigPath.bitmapList.size()>0){
				MyMethod.gcBitmap(AppConfig.ConfigPath.bitmapList.get(0));
				AppConfig.ConfigPath.bitmapList.clear();
			}
			
		}catch(Exception ex){
			
		}
		finish();
	}

}
