/*
 * Binds a list of IEPro records into rows that each hold a left panel stretched to the full row
 * width and a right panel of fixed width rightWidth. Taps on the right panel are passed, with the
 * row position, to the listener registered through setOnRightItemClickListener. Row views are
 * cached in a ViewHolder stored as the tag. Each bind resets the panel sizes, the click handler,
 * the title, the content and the picture, which is loaded through ImageLoader with
 * BaseBaseAdapter's options and listener.
 */
package com.lormerel.lane.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lormerel.lane.R;
import com.lormerel.lane.entity.IEPro;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class IEMyProAdapter extends BaseBaseAdapter {
	private List<IEPro> data;
	private Context context;
	private LayoutInflater infalater;
	/**
	 * Width in pixels given to the right panel on every bind.
	 */
	private int rightWidth;

	public IEMyProAdapter(List<IEPro> data, Context context, int rightWidth) {
		this.rightWidth = rightWidth;
		this.data = data;
		this.context = context;
		infalater = LayoutInflater.from(context);
	}

	/**
	 * Sets no fields, so getCount and getView rely on the list and inflater that only the
	 * three-argument constructor supplies.
	 */
	public IEMyProAdapter() {
	}

	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public Object getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder vHolder = null;
		if (convertView == null) {
			vHolder = new ViewHolder();
			convertView = infalater.inflate(R.layout.ie_mypro_item, null);
			vHolder.iv = (ImageView) convertView.findViewById(R.id.ie_pro_item_pic);
			vHolder.title = (TextView) convertView.findViewById(R.id.ie_pro_item_title);
			vHolder.content = (TextView) convertView.findViewById(R.id.ie_pro_item_content);
			vHolder.item_left = (LinearLayout) convertView.findViewById(R.id.item_left);
			vHolder.item_right = (RelativeLayout) convertView.findViewById(R.id.item_right);
			convertView.setTag(vHolder);
		} else {
			vHolder = (ViewHolder) convertView.getTag();
		}

		// Sizes are applied on each bind, not only at inflation, so a recycled row always gets the
		// current rightWidth.
		LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT,
				android.view.ViewGroup.LayoutParams.MATCH_PARENT);
		vHolder.item_left.setLayoutParams(lp1);
		LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(rightWidth,
				android.view.ViewGroup.LayoutParams.MATCH_PARENT);
		vHolder.item_right.setLayoutParams(lp2);
		// A new handler is attached on each bind so it captures this bind's position. mListener is
		// read at tap time, so a listener set later still receives taps and a null one simply
		// ignores them.
		vHolder.item_right.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mListener != null) {
					mListener.onRightItemClick(v, position);
				}
			}
		});

		ImageLoader.getInstance().displayImage(data.get(position).getIv(), vHolder.iv, getDefaultOptions(),
				getListener());
		vHolder.title.setText(data.get(position).getIe_pro_title());
		vHolder.content.setText(data.get(position).getIe_pro_content());
		return convertView;
	}

	private class ViewHolder {
		private ImageView iv;
		public TextView title;
		public TextView content;
		public LinearLayout item_left;
		public RelativeLayout item_right;
	}

	public interface onRightItemClickListener {
		void onRightItemClick(View v, int position);
	}

	private onRightItemClickListener mListener = null;

	public void setOnRightItemClickListener(onRightItemClickListener listener) {
		mListener = listener;
	}

}
