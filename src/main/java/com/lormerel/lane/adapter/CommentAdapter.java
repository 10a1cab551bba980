/*
 * Binds comments to list rows showing count, name, time, content and an avatar, with a like button
 * and a tap on the avatar. Rows are recycled through a ViewHolder stored as the view's tag. A like
 * changes only the shown count and icon and asks AddCommendCountService to record it by comment
 * id. Tapping the avatar opens IEMpActivtiy for the commenter.
 */
package com.lormerel.lane.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lormerel.lane.R;
import com.lormerel.lane.activity.IEMpActivtiy;
import com.lormerel.lane.entity.Commend;
import com.lormerel.lane.net.ImageUrl;
import com.lormerel.lane.service.AddCommendCountService;
import com.nostra13.universalimageloader.core.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import zovl.zhongguanhua.httphelper.RemoteImageHelper;

public class CommentAdapter extends BaseBaseAdapter
{
	/**
	 * The constructor replaces this with its own list, which is held by reference and not copied.
	 */
	private List<Commend> data = new ArrayList<Commend>();
	private LayoutInflater infalater;
	private RemoteImageHelper remoteImageHelper = new RemoteImageHelper();
	/**
	 * Placeholder avatars; one is chosen at random on every bind.
	 */
	int[] drab = { R.drawable.cy_man, R.drawable.female01, R.drawable.female02,
			R.drawable.female03, R.drawable.female04, R.drawable.male01,
			R.drawable.male02, R.drawable.male03, R.drawable.male04,
			R.drawable.qy_man, R.drawable.tz_man };
	private Context context;

	public CommentAdapter(List<Commend> data, Context context)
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
	public View getView(final int position, View convertView, ViewGroup parent)
	{
		// Math.random() returns a value in [0,1), so r falls between 0 and 10 for these eleven
		// entries. For example, 0.95 gives 10.45, which is cast to 10, selecting tz_man.
		int r = (int) (Math.random() * drab.length);
		if (r == drab.length)
		{
			r -= 1;
		}
		ViewHolder vHolder;
		final ViewHolder holder;
		if (convertView == null)
		{
			vHolder = new ViewHolder();
			convertView = infalater.inflate(R.layout.commend_item, null);
			vHolder.head = (CircleImageView) convertView
					.findViewById(R.id.commend_item_head);
			vHolder.count = (TextView) convertView
					.findViewById(R.id.commend_item_count);
			vHolder.name = (TextView) convertView
					.findViewById(R.id.commend_item_name);
			vHolder.time = (TextView) convertView
					.findViewById(R.id.commend_item_time);
			vHolder.content = (TextView) convertView
					.findViewById(R.id.commend_item_content);
			vHolder.right = (LinearLayout) convertView.findViewById(R.id.right);
			vHolder.commend_item_dianzan = (ImageView) convertView
					.findViewById(R.id.commend_item_dianzan);
			convertView.setTag(vHolder);
		}
		else
		{
			vHolder = (ViewHolder) convertView.getTag();
		}
		vHolder.count.setText("" + data.get(position).getCommend_count());
		vHolder.name.setText("" + data.get(position).getCommend_name());
		vHolder.time.setText("" + data.get(position).getCommend_time());
		vHolder.content.setText(data.get(position).getComment_content());

		// An icon equal to one of the three ImageUrl default addresses is loaded through
		// ImageLoader, with the random drawable as loading, empty and failure image. Any other
		// address goes to RemoteImageHelper, whose exceptions are only printed.
		if (data.get(position).getComment_icon().trim()
				.equals(new ImageUrl().entreUrl())
				|| data.get(position).getComment_icon().trim()
						.equals(new ImageUrl().investorUrl())
				|| data.get(position).getComment_icon().trim()
						.equals(new ImageUrl().creatorUrl()))
		{
			ImageLoader.getInstance().displayImage(
					data.get(position).getComment_icon(), vHolder.head,
					getOptions(drab[r], drab[r], drab[r]), getListener());
		}
		else
		{
			try
			{
				remoteImageHelper.loadImage(vHolder.head, data.get(position)
						.getComment_icon());
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}

		vHolder.head.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				Intent intent = new Intent(context, IEMpActivtiy.class);
				// The id is sent as a String; identity keeps the type returned by getP_type.
				intent.putExtra("id", data.get(position).getP_id() + "");
				intent.putExtra("identity", data.get(position).getP_type());
				context.startActivity(intent);
			}
		});
		// The click listener needs a final reference to this row's holder.
		holder = vHolder;
		// A recycled row may have been liked for another comment: its like area starts over.
		vHolder.right.setEnabled(true);
		vHolder.commend_item_dianzan.setBackgroundResource(R.drawable.zan_zan);
		vHolder.right.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				// Parses the shown count, so a row showing 7 changes to 8. data keeps its stored
				// count, so a later rebind shows the stored value again.
				holder.count
						.setText(Integer.valueOf(holder.count.getText()
								.toString()) + 1 + "");
				// Disabled so the same bound row cannot send a second like.
				holder.right.setEnabled(false);
				holder.commend_item_dianzan
						.setBackgroundResource(R.drawable.zan_passed);
				Intent intent = new Intent(context,
						AddCommendCountService.class);
				intent.putExtra("c_id", data.get(position).getId());
				context.startService(intent);
			}
		});
		return convertView;

	}

	private class ViewHolder
	{
		private CircleImageView head;
		public TextView count;
		private TextView name, time, content;
		private LinearLayout right;
		private ImageView commend_item_dianzan;
	}

}
