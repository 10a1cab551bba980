package com.lormerel.lane.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.lormerel.lane.R;
import com.lormerel.lane.entity.IEPro;

import java.util.List;

public class IEMatchAdapter extends BaseBaseAdapter {
	public static final int YOYO = 0;

	private List<IEPro> data;
	private Context context;
	private LayoutInflater infalater;
	private int refreshCount=10;
	public IEMatchAdapter(List<IEPro> data, Context context) {
		this.data = data;
		this.context = context;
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

	private class ViewHolder {
		private ImageView iv;
		private TextView title;
		private TextView orderNum;
		private TextView votes;
		private YoYo.YoYoString rope;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder vHolder = null;
		if (convertView == null) {
			vHolder = new ViewHolder();
			convertView = infalater.inflate(R.layout.ie_match_item, null);
			vHolder.title = (TextView) convertView.findViewById(R.id.ie_match_item_title);
			vHolder.orderNum = (TextView) convertView.findViewById(R.id.ie_match_item_code);
			vHolder.votes = (TextView) convertView.findViewById(R.id.ie_match_item_vates);
			convertView.setTag(vHolder);
		} else {
			vHolder = (ViewHolder) convertView.getTag();
		}
		vHolder.title.setText(data.get(position).getIe_pro_title());
		vHolder.orderNum.setText(String.valueOf(data.get(position).getOrderNum()));
		vHolder.votes.setText(String.valueOf(data.get(position).getVotes())+"票");
		// The fade-in plays only while refreshCount is 1 or less. It starts at 10 and each
		// notifyDataSetChanged adds one. For example, setRefreshCount(0) followed by one refresh
		// gives 1, so rows still animate; a second refresh gives 2, and the next bind stops the
		// animation.
		if(refreshCount>1){
			if(rope!=null){
				rope.stop(true);
			}
		}else{
			// Only the most recently started animation is kept in rope.
			rope = YoYo.with(Techniques.FadeInDown).duration(400).playOn(convertView);

		}
			
		return convertView;
	}
	/**
	 * A single field for the whole adapter, not one per row.
	 */
	private YoYo.YoYoString rope;
	
	public void setRefreshCount(int refreshCount){
		this.refreshCount=refreshCount;
	}
	@Override
	public void notifyDataSetChanged() {
		// Each refresh counts refreshCount up, so the fade-in turns off once it passes 1.
		refreshCount++;
		super.notifyDataSetChanged();
	}

}
