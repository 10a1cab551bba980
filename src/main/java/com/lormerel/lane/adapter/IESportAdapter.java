/*
 * Binds a list of Tangsq events into rows showing the picture, name, location and a count, the
 * year and month-day cut from the event time, and a status icon chosen by comparing that time with
 * the current date. The time is expected as a yyyy-MM-dd HH:mm:ss string. format parses it, and
 * format1 renders today's date for a plain string comparison.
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

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class IESportAdapter extends BaseBaseAdapter {
	private List<Tangsq> data;
	private Context context;
	private LayoutInflater infalater;
	/**
	 * Both formats are built once per adapter and reused on each bind.
	 */
	private SimpleDateFormat format;
	private SimpleDateFormat format1;

	public IESportAdapter(List<Tangsq> data, Context context) {
		this.data = data;
		this.context = context;
		format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		format1 = new SimpleDateFormat("yyyy-MM-dd");
		infalater = LayoutInflater.from(context);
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
		ViewHolder vHolder = null;
		if (convertView == null) {
			vHolder = new ViewHolder();
			convertView = infalater.inflate(R.layout.ie_sport_item, null);
			vHolder.year = (TextView) convertView.findViewById(R.id.ie_sport_item_year);
			vHolder.item_tv_title = (TextView) convertView.findViewById(R.id.ie_sport_item_title);
			vHolder.item_addr = (TextView) convertView.findViewById(R.id.ie_sport_item_addr);
			vHolder.mounth = (TextView) convertView.findViewById(R.id.ie_sport_item_mounth);
			vHolder.ie_sport_iv = (ImageView) convertView.findViewById(R.id.ie_sport_item_pic);
			vHolder.temp = (ImageView) convertView.findViewById(R.id.ie_sport_item_temp);
			vHolder.totalNumber = (TextView)convertView.findViewById(R.id.ie_sport_item_totalNumber);
			convertView.setTag(vHolder);
		} else {
			vHolder = (ViewHolder) convertView.getTag();
		}

		ImageLoader.getInstance().displayImage(data.get(position).getPicture(), vHolder.ie_sport_iv, getDefaultOptions(),
				getListener());
		// Any failure while reading the time string is caught here. The status icon, year and
		// month are cleared first, so they then stay empty rather than show a recycled row's.
		vHolder.temp.setBackgroundResource(0);
		vHolder.year.setText("");
		vHolder.mounth.setText("");
		try {
			String date = format1.format(new Date());
			Date date_db = null;
			try {
				date_db = format.parse(data.get(position).getTime());
			} catch (ParseException e) {
				e.printStackTrace();
			}
			// The date part is the text before the first space. When it equals today's date the
			// event gets the ing icon whatever its time of day, so a parse failure does not matter
			// on this path.
			if (date.equals(data.get(position).getTime().trim().split(" ")[0])) {
				vHolder.temp.setBackgroundResource(R.drawable.ing);
			} else {
				// Reached only for other days: a time later than now gets new_p and an earlier one
				// gets end. If parsing failed, date_db is null and the outer catch ends the date
				// handling.
				if (date_db.getTime() > new Date().getTime()) {
					vHolder.temp.setBackgroundResource(R.drawable.new_p);
				} else {
					vHolder.temp.setBackgroundResource(R.drawable.end);
				}
			}

			// Characters 0-4 are the yyyy part and 5-10 the MM-dd part. A string shorter than 10
			// characters throws into the catch, leaving the month blank.
			vHolder.year.setText(data.get(position).getTime().substring(0, 4));
			vHolder.mounth.setText(data.get(position).getTime().substring(5, 10));
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		vHolder.item_tv_title.setText(data.get(position).getName());
		vHolder.item_addr.setText(data.get(position).getLocation());
		int total = data.get(position).getTotalNumber();
		// A count of zero or less hides the view. The text is still reset so a recycled row never
		// carries an old number.
		if(total > 0){
			vHolder.totalNumber.setVisibility(View.VISIBLE);
			vHolder.totalNumber.setText(String.valueOf(total));
		}else{
			vHolder.totalNumber.setVisibility(View.GONE);
			vHolder.totalNumber.setText("0");
		}
		
		return convertView;
	}

	private class ViewHolder {
		private ImageView ie_sport_iv;
		public TextView year;
		public TextView item_tv_title;
		public TextView item_addr;
		public TextView mounth;
		public TextView totalNumber;
		private ImageView temp;
	}

}
