package com.synelix.example.lormerel.ui;

import android.app.AlertDialog;
import android.app.ListActivity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.synelix.example.ECApplication;
import com.synelix.example.R;
import com.synelix.example.lormerel.sp.S;

import java.util.ArrayList;
import java.util.HashMap;

public class SystemListActivity extends ListActivity{
	private SimpleAdapter adapter;
	private String[] sdata;
	private ArrayList<HashMap<String, Object>> list;
	

	@Override
	public void onCreate(Bundle icicle) {	
		   super.onCreate(icicle);
		   setContentView(R.layout.lane_systemmsg_list );
		   ListView mainListView = getListView( ) ;  
		   initActionBar();	
		   
		   mainListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener(){
           	@Override
           	public boolean onItemLongClick(AdapterView<?> arg0, View arg1,
           	final int arg2, long arg3) {
           			new AlertDialog.Builder(SystemListActivity.this).setTitle("删除系统通知！")
           			.setPositiveButton("確定", new DialogInterface.OnClickListener() {  
                       @Override  
                       public void onClick(DialogInterface dialog, int which) {  
                    	   deleteSystemMsg(arg2);
                    	   sdata = S.getStringSet(ECApplication.getInstance(), "systemMsg");
                    	   list.remove(arg2);
                    	   adapter.notifyDataSetChanged();
                    	   dialog.dismiss();
                       }  
                   })
                   .create()
                   .show();
           		return false;
           	}
           });    	   
		   sdata = S.getStringSet(ECApplication.getInstance(), "systemMsg");
		   initListView();
		   setListAdapter(adapter);
		   
	}
	// list position num is stored entry num + 1; the rest is written back, each prefixed with '#'
	private void deleteSystemMsg(int num)
	{
		String[] tmpdata = S.getStringSet(ECApplication.getInstance(), "systemMsg");
		String tmp_all ="";
		String regularEx = "#";
		for (int i=1;i<tmpdata.length;i++)
		{
			String tmp="";
			if(i==(num+1)) tmp="";
			else tmp=regularEx+tmpdata[i];
			tmp_all=tmp_all+tmp;
		}
		S.put(ECApplication.getInstance(), "systemMsg", tmp_all);
	}
	private void initActionBar(){
		
		findViewById( R.id.lane_chat_actionbar_goback).setOnClickListener(new View.OnClickListener() {
   		@Override
   		public void onClick(View v) {
   			finish();
   			
   		}
   	});
		((TextView)findViewById( R.id.lane_chat_actionbar_tittle)).setText("系统通知");
		
	}

	 
	 private void initListView(){
		 		 
		 list = new ArrayList<HashMap<String, Object>>();
		 for(int i=1; i< sdata.length;i++)
		 {
			 
			 Log.v("systemlist", String.valueOf(i));
       			Log.v("systemlist", sdata[i]);
       			String[] subString = sdata[i].split(",");
				 for (int j=0;j<subString.length;j++)
				 {
	         		Log.v("friendlist","|"+subString[j]+"|"+subString.length);
	       		 }		
				 HashMap<String, Object> map = new HashMap<String, Object>();  
		        	map.put("msg", subString[0]);  
		        	map.put("time", subString[1]);  
				    map.put("pic", R.drawable.lane_chat_defaultpic_admin);  
			 
				    list.add(map);  
		 }
		 adapter = new SimpleAdapter(this,list,R.layout.lane_system_item_msg,  
				 new String[]{"msg", "time", "pic"},  
			     new int[]{R.id.lane_chat_item_msg_introduce,R.id.lane_chat_item_msg_time,R.id.lane_chat_item_msg_head});  
		 
	 }
	 
	@Override  
	protected void onListItemClick(ListView l, View v, int position, long id){
		   String[] subString = sdata[position+1].split(",");
		   new AlertDialog.Builder(SystemListActivity.this).setTitle(subString[0])
		   .setPositiveButton("確定", new DialogInterface.OnClickListener() {  
              @Override  
              public void onClick(DialogInterface dialog, int which) {  
           	   
           	   dialog.dismiss();
              }  
          })
          .create()
          .show();

	}
}
