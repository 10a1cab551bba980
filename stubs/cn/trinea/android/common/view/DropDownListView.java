/*
 * Stand-in for cn.trinea.android.common.view.DropDownListView (Trinea's Android common library,
 * which no package registry serves). Written from the app's calls: a ListView with a header that
 * refreshes (tap it, or pull it down past a threshold) and a footer button that loads more (click
 * it, or scroll to the last row while auto-load is on).
 */
package cn.trinea.android.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lormerel.lane.R;

public class DropDownListView extends ListView implements AbsListView.OnScrollListener {

	public interface OnDropDownListener {
		void onDropDown();
	}

	private static final int STATE_NORMAL = 0;
	private static final int STATE_PULL = 1;
	private static final int STATE_RELEASE = 2;
	private static final int STATE_LOADING = 3;

	private View header;
	private ProgressBar headerProgressBar;
	private TextView headerText;
	private TextView headerSecondText;
	private int headerPaddingTop;
	private int releaseDistance;
	private int headerState = STATE_NORMAL;
	private float downY;

	private ProgressBar footerProgressBar;
	private Button footerButton;
	private boolean bottomLoading;
	private boolean autoLoadOnBottom = true;
	private int scrollState = SCROLL_STATE_IDLE;

	private OnDropDownListener onDropDownListener;
	private View.OnClickListener onBottomListener;
	private OnScrollListener onScrollListener;

	public DropDownListView(Context context) {
		super(context);
		init(context);
	}

	public DropDownListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public DropDownListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	private void init(Context context) {
		LayoutInflater inflater = LayoutInflater.from(context);
		header = inflater.inflate(R.layout.drop_down_list_header, this, false);
		headerProgressBar = (ProgressBar) header.findViewById(R.id.drop_down_list_header_progress_bar);
		headerText = (TextView) header.findViewById(R.id.drop_down_list_header_default_text);
		headerSecondText = (TextView) header.findViewById(R.id.drop_down_list_header_second_text);
		headerPaddingTop = header.getPaddingTop();
		releaseDistance = getResources().getDimensionPixelSize(R.dimen.drop_down_list_header_release_min_distance);
		View.OnClickListener refresh = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onDropDown();
			}
		};
		header.setOnClickListener(refresh);
		header.findViewById(R.id.drop_down_list_header_default_text_layout).setOnClickListener(refresh);
		// not selectable: the app's item positions start at 1, after this row
		addHeaderView(header, null, false);

		View footer = inflater.inflate(R.layout.drop_down_list_footer, this, false);
		footerProgressBar = (ProgressBar) footer.findViewById(R.id.drop_down_list_footer_progress_bar);
		footerButton = (Button) footer.findViewById(R.id.drop_down_list_footer_button);
		footerButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBottom();
			}
		});
		addFooterView(footer, null, false);

		super.setOnScrollListener(this);
	}

	public void setOnDropDownListener(OnDropDownListener listener) {
		onDropDownListener = listener;
	}

	public void setOnBottomListener(View.OnClickListener listener) {
		onBottomListener = listener;
	}

	public void setAutoLoadOnBottom(boolean autoLoad) {
		autoLoadOnBottom = autoLoad;
	}

	/** Keeps the outer listener; this list stays the ListView's own listener and forwards to it. */
	@Override
	public void setOnScrollListener(OnScrollListener listener) {
		onScrollListener = listener;
	}

	private void onDropDown() {
		if (headerState == STATE_LOADING || onDropDownListener == null) {
			return;
		}
		setHeaderState(STATE_LOADING);
		onDropDownListener.onDropDown();
	}

	/**
	 * The header stays in view after a refresh here, while Trinea's list scrolls to its second row
	 * so that the header hides again.
	 */
	public void onDropDownComplete(CharSequence secondText) {
		setHeaderState(STATE_NORMAL);
		if (secondText != null) {
			headerSecondText.setText(secondText);
			headerSecondText.setVisibility(View.VISIBLE);
		}
	}

	private void onBottom() {
		if (bottomLoading || onBottomListener == null) {
			return;
		}
		bottomLoading = true;
		footerProgressBar.setVisibility(View.VISIBLE);
		footerButton.setText(R.string.drop_down_list_footer_loading_text);
		onBottomListener.onClick(footerButton);
	}

	/**
	 * The button always goes back to its default text here. Trinea's list also keeps a has-more
	 * flag, and when that flag is off it shows a no-more text and disables the button.
	 */
	public void onBottomComplete() {
		bottomLoading = false;
		footerProgressBar.setVisibility(View.GONE);
		footerButton.setText(R.string.drop_down_list_footer_default_text);
	}

	private void setHeaderState(int state) {
		headerState = state;
		headerProgressBar.setVisibility(state == STATE_LOADING ? View.VISIBLE : View.GONE);
		switch (state) {
		case STATE_PULL:
			headerText.setText(R.string.drop_down_list_header_pull_text);
			break;
		case STATE_RELEASE:
			headerText.setText(R.string.drop_down_list_header_release_text);
			break;
		case STATE_LOADING:
			headerText.setText(R.string.drop_down_list_header_loading_text);
			break;
		default:
			headerText.setText(R.string.drop_down_list_header_default_text);
			break;
		}
	}

	private boolean headerOnTop() {
		return getFirstVisiblePosition() == 0 && getChildCount() > 0 && getChildAt(0).getTop() >= 0;
	}

	private void setHeaderPull(int pull) {
		header.setPadding(header.getPaddingLeft(), headerPaddingTop + pull, header.getPaddingRight(),
				header.getPaddingBottom());
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			downY = ev.getY();
			break;
		case MotionEvent.ACTION_MOVE:
			if (headerState == STATE_LOADING) {
				break;
			}
			if (headerState == STATE_NORMAL && !headerOnTop()) {
				// the pull is measured from where the header reached the top
				downY = ev.getY();
				break;
			}
			int pull = Math.max(0, (int) (ev.getY() - downY) / 2);
			setHeaderPull(pull);
			setHeaderState(pull == 0 ? STATE_NORMAL : pull >= releaseDistance ? STATE_RELEASE : STATE_PULL);
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			if (headerState == STATE_PULL || headerState == STATE_RELEASE) {
				boolean release = headerState == STATE_RELEASE;
				setHeaderPull(0);
				setHeaderState(STATE_NORMAL);
				if (release) {
					onDropDown();
				}
			}
			break;
		}
		return super.dispatchTouchEvent(ev);
	}

	private boolean lastRowShown(int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		return totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int state) {
		scrollState = state;
		if (autoLoadOnBottom && state != SCROLL_STATE_IDLE
				&& lastRowShown(getFirstVisiblePosition(), getChildCount(), getCount())) {
			onBottom();
		}
		if (onScrollListener != null) {
			onScrollListener.onScrollStateChanged(view, state);
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// only a scroll by the user loads more; a layout that shows the footer does not
		if (autoLoadOnBottom && scrollState != SCROLL_STATE_IDLE
				&& lastRowShown(firstVisibleItem, visibleItemCount, totalItemCount)) {
			onBottom();
		}
		if (onScrollListener != null) {
			onScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
		}
	}
}
