/*
 * Shows IEPro records as rows with a radio button and keeps one of them checked, with the checked
 * position stored in the static field temp that all instances share. Each bind gives the radio
 * button the row position as its view ID. When a button becomes checked, its listener finds the
 * previously checked button in the Activity by that ID, unchecks it, and records the new ID in
 * temp.
 */
package com.lormerel.lane.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.lormerel.lane.R;
import com.lormerel.lane.entity.IEPro;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * Single-choice list: temp holds the position of the checked row; the first row is checked until
 * another is chosen, on every opening of the screen.
 */
public class IEMySelectProAdapter extends BaseBaseAdapter {
	/**
	 * Because the field is static, a choice made in one adapter carries over to the next one
	 * created in the same process; it starts at 0, and a value of -1 skips the unchecking step.
	 */
	public static int temp=0;
	private List<IEPro> data;
	private Activity context;
	private LayoutInflater infalater;
	

	public IEMySelectProAdapter(List<IEPro> data, Activity context) {
		this.data = data;
		this.context = context;
		infalater = LayoutInflater.from(context);
	}

	public IEMySelectProAdapter() {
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
			convertView = infalater.inflate(R.layout.ie_myproselect_item, null);
			vHolder.iv = (ImageView) convertView.findViewById(R.id.ie_pro_item_pic);
			vHolder.title = (TextView) convertView.findViewById(R.id.ie_pro_item_title);
			vHolder.content = (TextView) convertView.findViewById(R.id.ie_pro_item_content);
			vHolder.radio = (RadioButton) convertView.findViewById(R.id.radio);
			vHolder.radio.setChecked(false);
			convertView.setTag(vHolder);
		} else {
			vHolder = (ViewHolder) convertView.getTag();
		}
		ImageLoader.getInstance().displayImage(data.get(position).getIv(), vHolder.iv, getDefaultOptions(),
				getListener());
		vHolder.title.setText(data.get(position).getIe_pro_title());
		vHolder.content.setText(data.get(position).getIe_pro_content());
		
		vHolder.radio.setId(position);
		vHolder.radio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if(isChecked){
					if(temp != -1){ 
                        // findViewById searches the whole Activity window. If the old row has
                        // scrolled away and no view has that ID, nothing is unchecked here, and
                        // the next bind of that position clears its button instead.
                        RadioButton tempButton=(RadioButton)context.findViewById(temp);
                        if(tempButton!=null)
                            tempButton.setChecked(false);
                    }
					temp = buttonView.getId();
				}
				
			}
		});
		// Checked state comes from temp on every bind, because a recycled button keeps whatever
		// state its previous row had.
		if(position ==temp){
			vHolder.radio.setChecked(true);
		}else{
			vHolder.radio.setChecked(false);
		}
		
		return convertView;
	}

	private class ViewHolder {
		private ImageView iv;
		public TextView title;
		public TextView content;
		private RadioButton radio;
	}

}
