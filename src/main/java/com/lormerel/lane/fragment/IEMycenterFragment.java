/*
 * Shows a personal-center screen with four rows, each of which opens its own activity, and reports
 * the page to Umeng analytics while the fragment is visible.
 */
package com.lormerel.lane.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.lormerel.lane.R;
import com.lormerel.lane.activity.IEGrActivtiy;
import com.lormerel.lane.activity.IEMyProActivtiy;
import com.lormerel.lane.activity.ProjectAplActivtiy;
import com.lormerel.lane.activity.IESZImgActivtiy;
import com.umeng.analytics.MobclickAgent;

/**
 * 我的中心Fragment
 */
public class IEMycenterFragment extends Fragment implements View.OnClickListener {
	private RelativeLayout ie_mycenter_gr;
	private RelativeLayout ie_mycenter_gy;
	private RelativeLayout ie_mycenter_sz;
	private RelativeLayout ie_mycenter_mypro;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// A null root means the inflated layout is not attached to container.
		View v = inflater.inflate(R.layout.ie_mycenter_fra, null);
		ie_mycenter_gr = (RelativeLayout) v.findViewById(R.id.ie_mycenter_gr);
		ie_mycenter_gy = (RelativeLayout) v.findViewById(R.id.ie_mycenter_gy);
		ie_mycenter_sz = (RelativeLayout) v.findViewById(R.id.ie_mycenter_sz);
		ie_mycenter_mypro = (RelativeLayout) v
				.findViewById(R.id.ie_mycenter_mypro);
		ie_mycenter_mypro.setOnClickListener(this);
		ie_mycenter_sz.setOnClickListener(this);
		ie_mycenter_gy.setOnClickListener(this);
		ie_mycenter_gr.setOnClickListener(this);
		return v;
	}

	@Override
	public void onClick(View arg0) {
		getActivity().overridePendingTransition(R.anim.slide_in_right,
				R.anim.slide_out_left);
		// Each row id maps to one activity; clicks from any other view do nothing.
		switch (arg0.getId()) {
		case R.id.ie_mycenter_gr:
			Intent intent1 = new Intent(getActivity(), IEGrActivtiy.class);
			startActivity(intent1);
			break;
		case R.id.ie_mycenter_mypro:
			Intent intent2 = new Intent(getActivity(), IEMyProActivtiy.class);
			startActivity(intent2);
			break;
		case R.id.ie_mycenter_sz:
			Intent intent3 = new Intent(getActivity(), ProjectAplActivtiy.class);
			startActivity(intent3);
			break;
		case R.id.ie_mycenter_gy:
			Intent intent4 = new Intent(getActivity(), IESZImgActivtiy.class);
			startActivity(intent4);
			break;
		default:
			break;
		}
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// onPageStart in onResume pairs with onPageEnd in onPause under the same name "center", so
		// each visible period counts as one page visit.
		MobclickAgent.onPageStart("center"); //统计页面
	}
	
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("center");
	}

}
