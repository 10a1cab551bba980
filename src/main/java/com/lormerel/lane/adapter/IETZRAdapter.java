/*
 * Binds a list of CTLM records into rows inflated from ie_tzr_item, with the picture and four text
 * views cached in a ViewHolder kept as the row's tag. Each bind shows the name as is and puts
 * fixed label prefixes in front of the representative investment, the field and the city. It loads
 * the picture through ImageLoader with options and a listener supplied by BaseBaseAdapter.
 */
package com.lormerel.lane.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lormerel.lane.R;
import com.lormerel.lane.entity.CTLM;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class IETZRAdapter extends BaseBaseAdapter{
	private List<CTLM> data;
	private Context context;
	private LayoutInflater infalater;
	public IETZRAdapter(List<CTLM> data,Context context){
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
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder vHolder=null;
		// Only new rows are inflated and looked up; recycled rows reuse the holder, and all their
		// fields are overwritten below.
		if(convertView==null){
			vHolder=new ViewHolder();
			convertView=infalater.inflate(R.layout.ie_tzr_item, null);
			vHolder.ctlm_iv=(ImageView) convertView.findViewById(R.id.ie_tzr_item_pic);
			vHolder.ctlm_name=(TextView) convertView.findViewById(R.id.ie_tzr_item_name);
			vHolder.ctlm_tz=(TextView) convertView.findViewById(R.id.ie_tzr_item_tz);
			vHolder.ctlm_xmlb=(TextView) convertView.findViewById(R.id.ie_tzr_item_xmlb);
			vHolder.ctlm_place=(TextView) convertView.findViewById(R.id.ie_tzr_item_place);
			convertView.setTag(vHolder);
		}else{
			vHolder=(ViewHolder) convertView.getTag();
		}
		ImageLoader.getInstance().displayImage(data.get(position).getPicture(), vHolder.ctlm_iv,getDefaultOptions(),getListener()); 
		vHolder.ctlm_name.setText(data.get(position).getName());
		// The label is concatenated with the value, so a null value would appear as the text null
		// after it.
		vHolder.ctlm_tz.setText("投资案例："+data.get(position).getRepresentativeInvest());
		vHolder.ctlm_xmlb.setText("领域："+data.get(position).getField());
		vHolder.ctlm_place.setText("地点："+data.get(position).getCity());
		return convertView;
	}
	
	private class ViewHolder{
		private ImageView ctlm_iv;
		public TextView ctlm_name;
		public TextView ctlm_tz;
		public TextView ctlm_xmlb;
		public TextView ctlm_place;
		
	}

}
