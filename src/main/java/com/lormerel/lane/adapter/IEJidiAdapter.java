/*
 * Feeds a list of Tangsq records into list rows. Each row is inflated from ie_jd_item once, and
 * its six child views are looked up and cached in a ViewHolder kept as the row's tag. Every later
 * bind fills those views with the record's name, introduction, category, location, time and
 * picture. The picture goes to the shared ImageLoader along with display options and a listener
 * taken from BaseBaseAdapter.
 */
package com.lormerel.lane.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lormerel.lane.R;
import com.lormerel.lane.entity.Tangsq;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class IEJidiAdapter extends BaseBaseAdapter{
	/**
	 * The list is kept by reference, not copied, so changes the caller makes to it show up once
	 * the adapter is told to refresh.
	 */
	private List<Tangsq> data;
	private Context context;
	private LayoutInflater infalater;
	public IEJidiAdapter(List<Tangsq> data,Context context){
		this.data=data;
		this.context=context;
		infalater=LayoutInflater.from(context);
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
		// The ID is just the position, so a row's ID changes when rows are inserted or removed
		// above it.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder vHolder=null;
		if(convertView==null){
			vHolder=new ViewHolder();
			convertView=infalater.inflate(R.layout.ie_jd_item, null);
			vHolder.jd_title=(TextView) convertView.findViewById(R.id.ie_jd_item_title);
			vHolder.jd_content=(TextView) convertView.findViewById(R.id.ie_jd_item_content);
			vHolder.jd_lb=(TextView) convertView.findViewById(R.id.ie_jd_item_lb);
			vHolder.jd_location=(TextView) convertView.findViewById(R.id.ie_jd_item_location);
			vHolder.jd_time=(TextView) convertView.findViewById(R.id.ie_jd_item_time);
			vHolder.jd_iv=(ImageView) convertView.findViewById(R.id.ie_jd_item_pic);
			convertView.setTag(vHolder);
		}else{
			vHolder=(ViewHolder) convertView.getTag();
		}
		// Every field is set on each bind because a recycled row would otherwise keep showing the
		// previous record's values.
		vHolder.jd_title.setText(data.get(position).getName());
		vHolder.jd_content.setText(data.get(position).getIntroduction());
		vHolder.jd_lb.setText(data.get(position).getCategory());
		vHolder.jd_location.setText(data.get(position).getLocation());
		vHolder.jd_time.setText(data.get(position).getTime());
		ImageLoader.getInstance().displayImage(data.get(position).getPicture(), vHolder.jd_iv,getDefaultOptions(),getListener()); 	
		return convertView;
	}
	
	private class ViewHolder{
		private ImageView jd_iv;
		public TextView jd_title;
		public TextView jd_content;
		public TextView jd_lb;
		public TextView jd_location;
		public TextView jd_time;
		
	}

}
