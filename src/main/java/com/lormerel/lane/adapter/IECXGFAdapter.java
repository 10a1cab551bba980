/*
 * Binds Tangsq items to list rows showing a picture, a status badge, year, month-day, title,
 * location and a total count. The badge compares the item's time string with the current date and
 * picks one of three states: same calendar day, later, or earlier. Rows reuse a ViewHolder kept in
 * the view's tag.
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

public class IECXGFAdapter extends BaseBaseAdapter
{
	private List<Tangsq> data;
	private LayoutInflater infalater;
	/**
	 * format parses the full timestamps from the data. format1 gives today's date as yyyy-MM-dd
	 * for the same-day check.
	 */
	private SimpleDateFormat format, format1;
	private Context context;

	public IECXGFAdapter(List<Tangsq> data, Context context)
	{
		this.data = data;
		this.context = context;
		format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		format1 = new SimpleDateFormat("yyyy-MM-dd");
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
			convertView = infalater.inflate(R.layout.ie_sport_item, null);

			vHolder.year = (TextView) convertView
					.findViewById(R.id.ie_sport_item_year);
			vHolder.item_tv_title = (TextView) convertView
					.findViewById(R.id.ie_sport_item_title);

			vHolder.item_addr = (TextView) convertView
					.findViewById(R.id.ie_sport_item_addr);

			vHolder.mounth = (TextView) convertView
					.findViewById(R.id.ie_sport_item_mounth);
			vHolder.ie_sport_iv = (ImageView) convertView
					.findViewById(R.id.ie_sport_item_pic);

			vHolder.temp = (ImageView) convertView
					.findViewById(R.id.ie_sport_item_temp);
			vHolder.totalNumber = (TextView) convertView
					.findViewById(R.id.ie_sport_item_totalNumber);
			convertView.setTag(vHolder);
		}
		else
		{
			vHolder = (ViewHolder) convertView.getTag();
		}
		ImageLoader.getInstance().displayImage(data.get(position).getPicture(),
				vHolder.ie_sport_iv, getDefaultOptions(), getListener());

		try
		{
			String date = format1.format(new Date());
			// Stays null when parsing fails. The outer catch then handles the exception from
			// getTime, and year and month are not set for this bind.
			Date date_db = null;
			try
			{
				date_db = format.parse(data.get(position).getTime());
			}
			catch (ParseException e)
			{
				e.printStackTrace();
			}

			// The same-day test runs first, on the text before the first space, so an item later
			// today still gets "ing". Only other days reach the timestamp comparison, where a
			// future time gives new_p and any other time gives end.
			if (date.equals(data.get(position).getTime().trim().split(" ")[0]))
			{
				vHolder.temp.setBackgroundResource(R.drawable.ing);
			}
			else if (date_db.getTime() > new Date().getTime())
			{
				vHolder.temp.setBackgroundResource(R.drawable.new_p);
			}
			else
			{
				vHolder.temp.setBackgroundResource(R.drawable.end);
			}
			// For a yyyy-MM-dd HH:mm:ss time, characters 0 to 3 are the year and characters 5 to 9
			// are the MM-dd part.
			vHolder.year.setText(data.get(position).getTime().substring(0, 4));
			vHolder.mounth
					.setText(data.get(position).getTime().substring(5, 10));
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		vHolder.item_tv_title.setText(data.get(position).getName());
		vHolder.item_addr.setText(data.get(position).getLocation());
		int total = data.get(position).getTotalNumber();
		// Zero or negative totals hide the view. The text is still reset, so a recycled row
		// carries no old number.
		if(total > 0){
			vHolder.totalNumber.setVisibility(View.VISIBLE);
			vHolder.totalNumber.setText(String.valueOf(total));
		}else{
			vHolder.totalNumber.setVisibility(View.GONE);
			vHolder.totalNumber.setText("0");
		}
		
		return convertView;
	}

	private class ViewHolder
	{
		public TextView year, mounth, item_tv_title, item_addr, totalNumber;
		private ImageView temp, ie_sport_iv;

	}

}
