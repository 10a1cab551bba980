/*
 * Binds Daoshi entries to list rows. Each row shows a picture loaded with the default placeholder
 * options, a name, and the introduction, field and city, each behind a fixed Chinese label. The
 * view is inflated once per recycled row, and its ViewHolder is kept as the tag.
 */
package com.lormerel.lane.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lormerel.lane.R;
import com.lormerel.lane.entity.Daoshi;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * 导师列表适配器
 */
public class IEDaoshiAdapter extends BaseBaseAdapter
{
	/**
	 * Held by reference, so changes to the list show once the adapter is told the data changed.
	 */
	private List<Daoshi> data;
	private LayoutInflater infalater;
	private Context context;

	public IEDaoshiAdapter(List<Daoshi> data, Context context)
	{
		this.data = data;
		this.context = context;
		infalater = LayoutInflater.from(context);
	}

	@Override
	public int getCount()
	{
		return data.size();
	}

	@Override
	public Object getItem(int position)
	{
		return data.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		ViewHolder vHolder;
		if (convertView == null)
		{
			vHolder = new ViewHolder();
			// Inflated without a parent, so layout parameters from the item layout's root are not
			// applied against the list.
			convertView = infalater.inflate(R.layout.ie_tzr_item, null);
			vHolder.ctlm_iv = (ImageView) convertView
					.findViewById(R.id.ie_tzr_item_pic);
			vHolder.ctlm_name = (TextView) convertView
					.findViewById(R.id.ie_tzr_item_name);
			vHolder.ctlm_tz = (TextView) convertView
					.findViewById(R.id.ie_tzr_item_tz);
			vHolder.ctlm_xmlb = (TextView) convertView
					.findViewById(R.id.ie_tzr_item_xmlb);

			vHolder.ctlm_place = (TextView) convertView
					.findViewById(R.id.ie_tzr_item_place);
			convertView.setTag(vHolder);
		}
		else
		{
			vHolder = (ViewHolder) convertView.getTag();
		}
		
		// Each bind starts a new load into the reused ImageView, with default_gb as the loading,
		// empty and failure image.
		ImageLoader.getInstance().displayImage(data.get(position).getPicture(),
				vHolder.ctlm_iv, getDefaultOptions(), getListener());

		vHolder.ctlm_name.setText(data.get(position).getName());
		vHolder.ctlm_tz.setText("导师寄语：" + data.get(position).getIntroduction());

		vHolder.ctlm_xmlb.setText("领域：" + data.get(position).getField());
		vHolder.ctlm_place.setText("地点：" + data.get(position).getCity());
		return convertView;
	}

	private class ViewHolder
	{
		private ImageView ctlm_iv;
		public TextView ctlm_name, ctlm_tz, ctlm_xmlb, ctlm_place;
	}

}
