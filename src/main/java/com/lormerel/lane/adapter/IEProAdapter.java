/*
 * Binds a list of IEPro records into rows inflated from ie_pro_item, caching the picture and five
 * text views in a ViewHolder stored as the row's tag. Each bind fills the title, the introduction
 * (not the content field), the dq, lb and jd values, and the picture. The picture is loaded
 * through ImageLoader with display options and a listener from BaseBaseAdapter.
 */
package com.lormerel.lane.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lormerel.lane.R;
import com.lormerel.lane.entity.IEPro;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class IEProAdapter extends BaseBaseAdapter{
	/**
	 * The caller's list is kept as is, and its size and items are read from it on each call.
	 */
	private List<IEPro> data;
	private Context context;
	private LayoutInflater infalater;
	public IEProAdapter(List<IEPro> data,Context context){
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
		// Inflation and view lookups happen only for a new row. A recycled row reuses its holder,
		// so every field below is set again on each bind.
		if(convertView==null){
			vHolder=new ViewHolder();
			convertView=infalater.inflate(R.layout.ie_pro_item, null);
			vHolder.iv=(ImageView) convertView.findViewById(R.id.ie_pro_item_pic);
			vHolder.title=(TextView) convertView.findViewById(R.id.ie_pro_item_title);
			vHolder.content=(TextView) convertView.findViewById(R.id.ie_pro_item_content);
			vHolder.ie_pro_dq=(TextView) convertView.findViewById(R.id.ie_pro_item_dq);
			vHolder.ie_pro_lb=(TextView)convertView.findViewById(R.id.ie_pro_item_lb);
			vHolder.ie_pro_jd=(TextView) convertView.findViewById(R.id.ie_pro_item_jd);
			convertView.setTag(vHolder);
		}else{
			vHolder=(ViewHolder) convertView.getTag();
		}
		ImageLoader.getInstance().displayImage(data.get(position).getIv(), vHolder.iv, getDefaultOptions(),getListener());
		vHolder.title.setText(data.get(position).getIe_pro_title());
		vHolder.content.setText(data.get(position).getIntroduction());
		vHolder.ie_pro_dq.setText(data.get(position).getIe_pro_dq());
		vHolder.ie_pro_lb.setText(data.get(position).getIe_pro_lb());
		vHolder.ie_pro_jd.setText(data.get(position).getIe_pro_jd());
		
		data.get(position).getCreator();	
		return convertView;
	}
	
	private class ViewHolder{
		private ImageView iv;
		public TextView title;
		public TextView content;
		public TextView ie_pro_dq;
		public TextView ie_pro_lb;
		public TextView ie_pro_jd;
	}
	
}
