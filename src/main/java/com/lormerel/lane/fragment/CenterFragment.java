/*
 * Personal-center menu screen. The fragment inflates a layout holding four RelativeLayout rows and
 * registers itself as the click listener for each one. A click starts the activity mapped to that
 * row and then applies a slide-in-from-right transition. It also reports the page name "center" to
 * Umeng analytics when it resumes and pauses.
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
import com.lormerel.lane.activity.IESZImgActivtiy;
import com.lormerel.lane.activity.ProjectAplActivtiy;
import com.umeng.analytics.MobclickAgent;

public class CenterFragment extends Fragment implements View.OnClickListener{

    private RelativeLayout ie_mycenter_gr, ie_mycenter_mypro, ie_mycenter_gy,
            ie_mycenter_sz;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflated with a null parent, so the root's layout params from XML are not resolved
        // against the container; the fragment framework attaches the returned view itself.
        View view = inflater.inflate(R.layout.ie_mycenter_fra, null);
        // Each row must exist in ie_mycenter_fra; if an id is missing, findViewById returns null
        // and the matching setOnClickListener call below throws.
        ie_mycenter_gr = (RelativeLayout) view.findViewById(R.id.ie_mycenter_gr);
        ie_mycenter_gy = (RelativeLayout) view.findViewById(R.id.ie_mycenter_gy);
        ie_mycenter_sz = (RelativeLayout) view.findViewById(R.id.ie_mycenter_sz);
        ie_mycenter_mypro = (RelativeLayout) view.findViewById(R.id.ie_mycenter_mypro);
        ie_mycenter_mypro.setOnClickListener(this);
        ie_mycenter_sz.setOnClickListener(this);
        ie_mycenter_gy.setOnClickListener(this);
        ie_mycenter_gr.setOnClickListener(this);

        return view;
    }

    @Override
	public void onClick(View v) {
        // Dispatches on the clicked view's id; only the four rows registered in onCreateView reach
        // this method.
        switch (v.getId()) {
            case R.id.ie_mycenter_gr:// 个人信息
                Intent intent = new Intent(getActivity(), IEGrActivtiy.class);
                startActivity(intent);
                break;
            case R.id.ie_mycenter_mypro:// 我发布的项目

                Intent intent1 = new Intent(getActivity(), IEMyProActivtiy.class);
                startActivity(intent1);
                break;
            case R.id.ie_mycenter_sz:// 项目申报
                Intent intent2 = new Intent(getActivity(), ProjectAplActivtiy.class);
                startActivity(intent2);
                break;
            case R.id.ie_mycenter_gy:// 设置

                Intent intent3 = new Intent(getActivity(), IESZImgActivtiy.class);
                startActivity(intent3);
                break;

            default:
                break;
        }
        // Runs after the switch on every click, including the default branch where no activity is
        // started.
        getActivity().overridePendingTransition(R.anim.slide_in_right,
                R.anim.slide_out_left);
    }

    @Override
    public void onResume() {
        super.onResume();

        // The same page name "center" must be passed to onPageStart and onPageEnd so Umeng can
        // pair them into one page visit.
        MobclickAgent.onPageStart("center");
    }

    @Override
    public void onPause() {
        super.onPause();

        MobclickAgent.onPageEnd("center");
    }
}
