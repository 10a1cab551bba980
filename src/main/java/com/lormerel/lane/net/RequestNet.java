package com.lormerel.lane.net;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;

import zovl.utility.HttpUtil;

/**
 * 联网请求：表单POST（application/x-www-form-urlencoded，UTF-8）和GET，返回服务器的应答；
 * 出错或应答不是200时返回 ""
 */
public class RequestNet {

	public static RequestNet newInstance() {
		return new RequestNet();
	}

	public RequestNet() {
	}

	public String postAddCareHttp(String url, Map<String, Object> params) {
		return post(url, params);
	}

	/** 登录 */
	public String postAddCareHttp_login(String url, Map<String, Object> params) {
		return post(url, params);
	}

	/** 投票、联系投资人 */
	public String postAddCareHttp_join(String url, Map<String, Object> params) {
		return post(url, params);
	}

	private String post(String url, Map<String, Object> params) {
		try {
			List<NameValuePair> pairs = new ArrayList<NameValuePair>();
			if (params != null) {
				for (Map.Entry<String, Object> entry : params.entrySet()) {
					pairs.add(new BasicNameValuePair(entry.getKey(), entry.getValue().toString()));
				}
			}
			String result = HttpUtil.postString(pairs, url);
			return result == null ? "" : result;
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
	}

	public String getCareHttp(String url) {
		HttpClient client = CustomerHttpClient.getHttpClient_2();
		try {
			HttpResponse response = client.execute(new HttpGet(url));
			if (response.getStatusLine().getStatusCode() == 200) {
				return EntityUtils.toString(response.getEntity(), "UTF-8");
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			client.getConnectionManager().shutdown();
		}
		return "";
	}
}
