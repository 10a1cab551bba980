/*
 * Draws a drawable through an image matrix. The matrix first fits the whole picture, centred, in
 * the view; pinch zoom, drag and double-tap zoom then build on top of that. scale tracks the zoom
 * relative to the fitted state. fit resets it, and fit runs on construction, on each new drawable
 * and on each size change. Every change to the matrix ends in keepInside, which recentres the
 * image along any axis where it is smaller than the view and removes empty margins along any axis
 * where it is larger.
 */
package zovl.view;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * <h1> 内容:可以缩放的ImageView </h1>
 * 图片先整张居中显示；两指缩放（1到4倍），放大后可以拖动，双击在放大两倍和原样之间切换。
 * 没有放大时横向滑动交给外层（如ViewPager）。
 */
public class ZoomableImageView extends ImageView {

	/**
	 * Upper bound used by zoomTo. The lower bound of 1 makes the fitted size the smallest the
	 * image can get.
	 */
	private static final float MAX_SCALE = 4f;

	private Matrix matrix;
	/** 相对于整张显示时的倍数 */
	private float scale = 1f;
	private ScaleGestureDetector scaleDetector;
	private GestureDetector gestureDetector;

	public ZoomableImageView(Context context) {
		super(context);
		init(context);
	}

	public ZoomableImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public ZoomableImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	private void init(Context context) {
		matrix = new Matrix();
		// The MATRIX scale type makes ImageView draw with the matrix given to setImageMatrix
		// instead of its own scaling.
		setScaleType(ScaleType.MATRIX);
		scaleDetector = new ScaleGestureDetector(context,
				new ScaleGestureDetector.SimpleOnScaleGestureListener() {
					@Override
					public boolean onScale(ScaleGestureDetector detector) {
						// Multiplies the current scale by this frame's factor around the fingers'
						// midpoint. Example: scale 1.5 and factor 1.2 ask for 1.8.
						zoomTo(scale * detector.getScaleFactor(), detector.getFocusX(),
								detector.getFocusY());
						return true;
					}
				});
		gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
				if (scale > 1f) {
					// distanceX and distanceY run from the current point back to the previous one.
					// Negating them moves the image with the finger. At scale 1 the matrix is left
					// alone.
					matrix.postTranslate(-distanceX, -distanceY);
					keepInside();
				}
				return true;
			}

			@Override
			public boolean onDoubleTap(MotionEvent e) {
				if (scale > 1f) {
					fit();
				} else {
					// Zooms to exactly 2 around the tap point. Any double tap made while scale > 1
					// returns to the fitted view.
					zoomTo(2f, e.getX(), e.getY());
				}
				return true;
			}
		});
		fit();
	}

	@Override
	public void setImageDrawable(Drawable drawable) {
		super.setImageDrawable(drawable);
		fit();
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		fit();
	}

	/**
	 * 整张图片居中显示
	 */
	private void fit() {
		// 父类构造时就会设置图片，那时matrix还没有创建
		if (matrix == null) {
			return;
		}
		Drawable d = getDrawable();
		int w = getWidth();
		int h = getHeight();
		scale = 1f;
		matrix.reset();
		// Without a drawable, without a measured size (0 before layout) or without an intrinsic
		// size (for example a colour drawable, which reports -1), the matrix stays at identity.
		if (d != null && w > 0 && h > 0 && d.getIntrinsicWidth() > 0 && d.getIntrinsicHeight() > 0) {
			// The smaller of the two ratios makes both sides fit. Example: view 1080x1920, image
			// 2000x1000 gives min(0.54, 1.92) = 0.54, so the image is drawn 1080x540 and moved
			// down by (1920-540)/2 = 690.
			float s = Math.min((float) w / d.getIntrinsicWidth(), (float) h / d.getIntrinsicHeight());
			matrix.postScale(s, s);
			matrix.postTranslate((w - d.getIntrinsicWidth() * s) / 2f, (h - d.getIntrinsicHeight() * s) / 2f);
		}
		setImageMatrix(matrix);
	}

	private void zoomTo(float newScale, float x, float y) {
		// Clamps the request to the range 1 to MAX_SCALE. f is the step relative to the current
		// scale. Example: from 3, a request for 5 is clamped to 4, and f = 4/3 lands exactly on 4.
		newScale = Math.max(1f, Math.min(MAX_SCALE, newScale));
		float f = newScale / scale;
		scale = newScale;
		matrix.postScale(f, f, x, y);
		keepInside();
	}

	/**
	 * 图片比视图小的方向上居中，比视图大的方向上不留空边
	 */
	private void keepInside() {
		Drawable d = getDrawable();
		if (d != null) {
			RectF r = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
			matrix.mapRect(r);
			float dx = 0;
			float dy = 0;
			// Example: view width 1080 and a mapped image 2160 wide with left at 100. The image is
			// wider than the view and leaves a gap on the left, so dx = -100 moves its left edge
			// to 0.
			if (r.width() <= getWidth()) {
				dx = (getWidth() - r.width()) / 2f - r.left;
			} else if (r.left > 0) {
				dx = -r.left;
			} else if (r.right < getWidth()) {
				dx = getWidth() - r.right;
			}
			if (r.height() <= getHeight()) {
				dy = (getHeight() - r.height()) / 2f - r.top;
			} else if (r.top > 0) {
				dy = -r.top;
			} else if (r.bottom < getHeight()) {
				dy = getHeight() - r.bottom;
			}
			matrix.postTranslate(dx, dy);
		}
		setImageMatrix(matrix);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		scaleDetector.onTouchEvent(event);
		gestureDetector.onTouchEvent(event);
		// 放大或两指操作时不让外层拦截触摸
		if (getParent() != null) {
			// Recomputed on every event. Once the image is back at scale 1 and only one finger is
			// down, the parent may take the next swipe.
			getParent().requestDisallowInterceptTouchEvent(scale > 1f || event.getPointerCount() > 1);
		}
		// Always returns true, so this view keeps receiving the rest of each gesture.
		return true;
	}
}
