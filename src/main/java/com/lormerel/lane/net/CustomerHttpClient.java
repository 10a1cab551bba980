package com.lormerel.lane.net;

import com.lormerel.lane.util.AppConfig;

import org.apache.http.client.HttpClient;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

/**
 * HttpClient：每次取一个新的，连接和读取超时为 AppConfig 的超时时长
 */
public class CustomerHttpClient {

	public static HttpClient getHttpClient_2() {
		HttpParams params = new BasicHttpParams();
		HttpConnectionParams.setConnectionTimeout(params, AppConfig.ConfigInterface.VOLLEY_TIMEOUT_MS);
		HttpConnectionParams.setSoTimeout(params, AppConfig.ConfigInterface.VOLLEY_TIMEOUT_MS);
		return new DefaultHttpClient(params);
	}
}
