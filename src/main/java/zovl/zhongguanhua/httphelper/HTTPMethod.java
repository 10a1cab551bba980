/*
 * Sends GET and POST requests through one lazily created, shared HttpClient and returns the status
 * code and body as strings. The static doGet and doPost wrappers route to the singleton's get and
 * post, and both of those take the same client from getHttpClient. Cookies and connections
 * therefore carry over between calls until closeHttpClient shuts the client down; the next call
 * then builds a fresh one. A body is read only for status 200. post also reports any JSESSIONID
 * cookie held by the client's cookie store.
 */
package zovl.zhongguanhua.httphelper;

import android.text.TextUtils;
import android.util.Log;

import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.CookieStore;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.cookie.Cookie;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;

/**
 * HTTP Helper
 *
 */
public class HTTPMethod {
	public static final String TAG = HTTPMethod.class.getSimpleName();

	private static HTTPMethod instance = null;

	private static HttpClient httpClient = null;

	public static HTTPMethod getInstance() {
		if (instance == null)
			instance = new HTTPMethod();
		return instance;
	}

	/**
	 * Creates the client on first use, and again after closeHttpClient has cleared it.
	 */
	public static HttpClient getHttpClient() {
		if (httpClient == null) {
			httpClient = new DefaultHttpClient();
			Log.e(TAG, "[newHttpClient]");
		}
		return httpClient;
	}

	/**
	 * Clearing the field after shutdown makes the next request build a new client with an empty
	 * cookie store.
	 */
	public static void closeHttpClient() {
		if (httpClient != null) {
			httpClient.getConnectionManager().shutdown();
			httpClient = null;
			Log.e(TAG, "[closeHttp]");
		}
	}

	/**
	 * @param params
	 * @param url
	 * @throws Exception
	 * @return String[2] 1=ResultCode,2=ResultString
	 */
	public static String[] doGet(List<NameValuePair> params, String url) throws Exception {
		// Index 0 holds the status code as text and index 1 the body.
		return getInstance().get(params, url);
	}

	/**
	 * @param params
	 * @param url
	 * @param fromJSESSIONID
	 * @throws Exception
	 * @return String[3] 1=ResultCode,2=ResultString,3=JSESSIONID
	 */
	public static String[] doPost(List<NameValuePair> params, String url, String fromJSESSIONID) throws Exception {
		return getInstance().post(params, url, fromJSESSIONID);
	}

	public String[] get(List<NameValuePair> params, String url) throws Exception {
		Log.e(TAG, "[get]");

		String result = null;
		// Stays 0 when url is empty, so the caller gets {"0", null} and no request is sent.
		int StatusCode = 0;
		// 实例化HttpClient
		// 判断httpClient是否等于null
		HttpClient httpClient = getHttpClient();

		// 判断输入参数
		if (!TextUtils.isEmpty(url)) {
			Log.e(TAG, "[url]" + url);
			HttpGet httpRequest = null;
			if (params != null && params.size() > 0) {
				// Form-encodes the pairs as a query string, for example [a=1, b=x y] becomes
				// "a=1&b=x+y", which is appended after "?".
				String paramsString = URLEncodedUtils.format(params, HTTP.UTF_8);
				httpRequest = new HttpGet(url + "?" + paramsString);
			} else {
				httpRequest = new HttpGet(url);
			}

			HttpResponse httpResponse = httpClient.execute(httpRequest);
			StatusCode = httpResponse.getStatusLine().getStatusCode();
			Log.e(TAG, "[StatusCode]" + StatusCode);
			// Any other status leaves result null, but the code is still returned.
			if (StatusCode == 200) {
				result = EntityUtils.toString(httpResponse.getEntity(), HTTP.UTF_8);
				Log.e(TAG, "[result]" + result);
			}
			// Releases the request's connection even when the body was never read.
			httpRequest.abort();
		}
		return new String[] { String.valueOf(StatusCode), result };
	}

	public String[] post(List<NameValuePair> params, String url, String fromJSESSIONID) throws Exception {
		Log.e(TAG, "[post]");

		String result = null;
		int StatusCode = 0;
		// Stays null unless the status is 200 and a non-empty JSESSIONID cookie is found.
		String resultJSESSIONID = null;
		// 实例化HttpClient
		// 判断httpClient是否等于null
		HttpClient httpClient = getHttpClient();

		// 判断输入参数
		if (!TextUtils.isEmpty(url)) {
			Log.d(TAG, "[url]" + url);
			HttpPost httpRequest = new HttpPost(url);

			if (params != null && params.size() > 0) {
				Log.d(TAG, "[params]" + params);
				// 提交params
				HttpEntity entity = new UrlEncodedFormEntity(params, HTTP.UTF_8);
				httpRequest.setEntity(entity);
			}

			// The given session id is sent as an explicit Cookie header on top of whatever the
			// shared client's cookie store adds.
			if (!TextUtils.isEmpty(fromJSESSIONID)) {
				Log.d(TAG, "[JSESSIONID]");

				httpRequest.setHeader("Range", "bytes=");
				httpRequest.setHeader("Cookie", "JSESSIONID=" + fromJSESSIONID);
			}

			HttpResponse httpResponse = httpClient.execute(httpRequest);
			StatusCode = httpResponse.getStatusLine().getStatusCode();
			Log.e(TAG, "[StatusCode]" + StatusCode);
			if (StatusCode == 200) {
				result = EntityUtils.toString(httpResponse.getEntity(), HTTP.UTF_8);
				Log.d(TAG, "[result]" + result);

				/**
				 * 获得Cookies
				 */
				CookieStore cookieStore = ((DefaultHttpClient) httpClient).getCookieStore();
				// The store belongs to the shared client, so it may hold a JSESSIONID from an
				// earlier response, not only this one.
				List<Cookie> cookies = cookieStore.getCookies();
				if (!cookies.isEmpty()) {
					for (int i = 0; i < cookies.size(); i++) {
						// Stops at the first JSESSIONID cookie; if its value is empty,
						// resultJSESSIONID stays null.
						if (cookies.get(i).getName().equals("JSESSIONID")) {
							String JSESSIONID = cookies.get(i).getValue();
							if (!TextUtils.isEmpty(JSESSIONID)) {
								Log.d(TAG, "[JSESSIONID]");
								resultJSESSIONID = JSESSIONID;
							}
							break;
						}
					}
				}
			}
			httpRequest.abort();
		}
		return new String[] { String.valueOf(StatusCode), result, resultJSESSIONID };
	}

}
