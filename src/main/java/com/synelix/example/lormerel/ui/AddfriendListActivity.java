package com.synelix.example.lormerel.ui;

import android.app.AlertDialog;
import android.app.ListActivity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.synelix.example.ECApplication;
import com.synelix.example.R;
import com.synelix.example.lormerel.sp.ECSPUser;
import com.synelix.example.lormerel.sp.S;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;

import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

public class AddfriendListActivity extends ListActivity{
	private SimpleAdapter adapter;
	private String[] data;
	private ArrayList<HashMap<String, Object>> list;
	

	@Override
	public void onCreate(Bundle icicle) {	
		   super.onCreate(icicle);
		   setContentView(R.layout.lane_addfriend_list );
		   initActionBar();	   
		   
		   data = S.getStringSet(ECApplication.getInstance(), "request_friends");
		   Log.v("friendlist", String.valueOf(data.length));
		   try{ 
			   initListView();} catch (Exception e) { 
		            e.printStackTrace();  
		        } 
		   setListAdapter(adapter);
		   
	}
	
	private void initActionBar(){
		
		findViewById( R.id.lane_chat_actionbar_goback).setOnClickListener(new View.OnClickListener() {
   		@Override
   		public void onClick(View v) {
   			finish();
   			
   		}
   	});
		((TextView)findViewById( R.id.lane_chat_actionbar_tittle)).setText("好友申请");
		
	}

	 
	 private void initListView(){
		 		 
		 list = new ArrayList<HashMap<String, Object>>();
		 for(int i=0; i< data.length;i++)
		 {
			 String[] subString = data[i].split(",");
			 for (int j=0;j<subString.length;j++)
			 {
         		Log.v("friendlist","|"+subString[j]+"|");
       		 }
			 String ifdone="";
			 if (subString[3].equals("0 ")) ifdone="未处理";
			 if (subString[3].equals("1 ")) ifdone="已处理";
			 HashMap<String, Object> map = new HashMap<String, Object>();  
		        map.put("name", subString[0]);  
		        map.put("describe",subString[4]);  
		        map.put("time", subString[5]);  
		        map.put("pic", R.drawable.lane_chat_defaultpic_women);  
		        map.put("ifdone", ifdone);  
		        Log.v("ifdone",ifdone);
		        list.add(map);  
		
		 
		 }  
		 
		 adapter = new SimpleAdapter(this,list,R.layout.lane_chat_item_msg,  
				 new String[]{"name","describe", "time","ifdone", "pic"},  
			     new int[]{R.id.lane_chat_item_msg_name,R.id.lane_chat_item_msg_introduce,R.id.lane_chat_item_msg_time,R.id.lane_chat_item_msg_agree,R.id.lane_chat_item_msg_head});  
		 
	 }
	 
	@Override
	protected void onListItemClick(ListView l, View v, final int position, long id){
		   String[] data_req_friend = data[position].split(",");
		   final String req_friend =data_req_friend[0]+","+data_req_friend[1]+","+data_req_friend[2];
		   final TextView addfriend_staTextView=((TextView)v.findViewById(R.id.lane_chat_item_msg_agree));  
		   
		   if (addfriend_staTextView.getText().toString().equals("已处理")) Toast.makeText(AddfriendListActivity.this, "已处理", Toast.LENGTH_SHORT).show(); 
		   else 
		   {  
		   
			   new AlertDialog.Builder(AddfriendListActivity.this).setTitle(data_req_friend[0]+"请求添加你为好友？")
			   .setPositiveButton("同意", new DialogInterface.OnClickListener() {  
                   @Override  
                   public void onClick(DialogInterface dialog, int which) {  
                	   addfriend_staTextView.setText("已处理");
                	   changedata(position);
                	   sendAddFriend(true,req_friend);
                   }  
			   })
			   .setNegativeButton("不同意", new DialogInterface.OnClickListener() {  
                   @Override  
                   public void onClick(DialogInterface dialog, int which) {  
                	   addfriend_staTextView.setText("已处理");
                	   changedata(position);
                	   sendAddFriend(false,req_friend);
                   }  
			   }).create()
			   .show();
		   	}  
	}
	
	
	// marks the request at position as processed (field 3) and stores all requests again
	private void changedata(int position)
	{
		String[] doneFields = data[position].split(",");
		doneFields[3] = "1 ";
		data[position] = TextUtils.join(",", doneFields);
		String resString="";
		for (int i=0; i< data.length; i++)
		{
		String[] tmpString = data[i].split(",");
		for (int j=0; j<tmpString.length;j++)
		{	
			if (i == position && j==3)
			{resString = resString + "1 "+",";}
			else resString = resString + tmpString[j]+",";
		}
		resString.subSequence(0, resString.length()-2);
		resString = resString +'#';
		}
		Log.v("changedata",resString);
		S.put(ECApplication.getInstance(), "request_friends", resString);
	}
	
	private void sendAddFriend(boolean addflag,final String req_friend)
	{
		if(addflag)
		{
			Thread addThread = new Thread(new Runnable(){ 
	            @Override  
	            public void run() {  
	            	
	            	DefaultHttpClient httpClient = new DefaultHttpClient();
	                try{  
	                	String pidString = ECSPUser.getPid();
	            		String ptypeString = ECSPUser.getPtype();
	            		String[] dataFriend=req_friend.split(",");            		
	            		String fidString = dataFriend[1];
	            		String ftypeString = dataFriend[2];
                	   String combineURLString=System.getProperty("lane.server", "http://m.app.example")+"/app/mobile/contacts_agreeFriend?p_id="+URLEncoder.encode(pidString, "UTF-8")+"&p_type="+URLEncoder.encode(ptypeString, "UTF-8")+"&f_id="+URLEncoder.encode(fidString, "UTF-8")+"&f_type="+URLEncoder.encode(ftypeString, "UTF-8");
	                	HttpGet url = new HttpGet(combineURLString);
	                	Log.v("addfriend",combineURLString);
	                	httpClient.execute(url);  
	                }catch(Exception e) {   
	                    e.printStackTrace();   
	                   }   
	               }   
			   }); 
			addThread.start();
		}
		else
		{
			Thread confuseThread = new Thread(new Runnable(){ 
	            @Override  
	            public void run() {  
	            	
	            	DefaultHttpClient httpClient = new DefaultHttpClient();
	                try{  
	                	String pidString = ECSPUser.getPid();
	            		String ptypeString = ECSPUser.getPtype();
	            		String[] dataFriend=req_friend.split(",");            		
	            		String fidString = dataFriend[1];
	            		String ftypeString = dataFriend[2];
                	   String combineURLString=System.getProperty("lane.server", "http://m.app.example")+"/app/mobile/contacts_disagreeFriend?p_id="+URLEncoder.encode(pidString, "UTF-8")+"&p_type="+URLEncoder.encode(ptypeString, "UTF-8")+"&f_id="+URLEncoder.encode(fidString, "UTF-8")+"&f_type="+URLEncoder.encode(ftypeString, "UTF-8");
	                	HttpGet url = new HttpGet(combineURLString);
	                	Log.v("addfriend",combineURLString);
	                	httpClient.execute(url);  
	                }catch(Exception e) {   
	                    e.printStackTrace();   
	                   }   
	               }   
			   }); 
			confuseThread.start();
		}
		
	}

}
