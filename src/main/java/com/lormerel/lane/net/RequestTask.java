/*
 * Runs one HTTP request off the UI thread and hands the response string to a RefreshInter on the
 * UI thread. The reqType string decides whether doInBackground calls a RequestNet method or
 * Utils.uploadFile.
 */
package com.lormerel.lane.net;

import android.os.AsyncTask;

import com.lormerel.lane.util.Utils;

import java.util.Map;

@SuppressWarnings("rawtypes")
public class RequestTask extends AsyncTask {
	private RefreshInter inter;
	private Map<String, Object> reqdata;
	private String reqType;
	private String reqURL;
	private boolean isSuccess = false;

	public RequestTask(Map<String, Object> reqdata, String reqType,
			RefreshInter inter, String reqURL) {
		this.reqdata = reqdata;
		this.inter = inter;
		this.reqURL = reqURL;
		this.reqType = reqType;
	}

	@Override
	protected Object doInBackground(Object... params) {
		String re = "";
		try {
			// Types are matched after trimming and are case-sensitive. An unknown type, or any
			// exception, leaves the result as an empty string, and that empty string is still
			// delivered to the callback.
			if (reqType.trim().equals("JOIN")) {
				re = RequestNet.newInstance()
						.postAddCareHttp_join(reqURL, reqdata);
			} else if (reqType.trim().equals("LOGIN")) {
				re = RequestNet.newInstance().postAddCareHttp_login(reqURL,
						reqdata);
			} else if (reqType.trim().equals("POST")) {
				re = RequestNet.newInstance().postAddCareHttp(reqURL, reqdata);
			} else if (reqType.trim().equals("GET")) {
				re = RequestNet.newInstance().getCareHttp(reqURL);
			} else if (reqType.trim().equals("DETAILL")) {
				re = RequestNet.newInstance().postAddCareHttp(reqURL, reqdata);
			} else if (reqType.trim().equals("File")) {
				re = new Utils().uploadFile(reqURL, reqdata);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return re;
	}

	@Override
	protected void onPostExecute(Object result) {
		// With a null callback the response is dropped after the request runs.
		if(inter!=null){
			inter.callback(result);
		}	
		
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}
}
