/*
 * Static helpers for checking the network and sending HTTP POST requests, with every request
 * helper building its own DefaultHttpClient per call so no connection state is shared between
 * requests. The only shared state is the Context stored by init, which the public isConnect needs;
 * until init runs it returns false. postString and postBitmap let protocol and IO exceptions reach
 * the caller and return null on any status other than 200. The upload helpers catch protocol and
 * IO failures themselves, reporting them by logging or by null or empty results.
 */
package zovl.utility;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.FileEntity;
import org.apache.http.entity.StringEntity;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.ByteArrayBody;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.HttpContext;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 默认Http请求处理类
 */
public class HttpUtil {

    /**
     * Set only by init; holding it lets isConnect() be called without a Context argument.
     */
    private static Context mcontext;

    /**
     * 初始化参数设置
     */
    public static void init(Context context) {
        mcontext = context;
    }

    /**
     * 检查网络连接
     *
     * @return true, false
     */
    public static boolean isConnect() {
        // The null check keeps a call made before init from reaching getSystemService; such a call
        // reports no connection.
        return mcontext != null && isConnect(mcontext);
    }

    /**
     * 检查网络连接
     *
     * @param context 上下文
     * @return true, false
     */
    private static boolean isConnect(Context context) {
        // 获取手机所有连接管理对象（包括对wi-fi,net等连接的管理）
        try {
            // Any exception from the service lookup or the network query lands in the catch below
            // and is treated as offline.
            ConnectivityManager connectivity = (ConnectivityManager)
                    context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivity != null) {
                // 获取网络连接管理的对象
                NetworkInfo info = connectivity.getActiveNetworkInfo();
                // getActiveNetworkInfo gives null when no network is active, so that case falls
                // through to false; the extra CONNECTED state check means only a fully established
                // link returns true.
                if (info != null && info.isConnected()) {
                    // 判断当前网络是否已经连接
                    if (info.getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            /* *出现异常所有假定为false* */
        }
        return false;
    }

    /**
     * @功能 获取指定路径的图片
     */
    public static Bitmap postBitmap(String url) throws ClientProtocolException, IOException {
        // Stays null if the status is not 200 or if BitmapFactory cannot decode the body as an
        // image.
        Bitmap bitmap = null;
        // The request is a POST with no body; exceptions from execute propagate to the caller.
        HttpClient hc = new DefaultHttpClient();
        HttpPost hp = new HttpPost(url);
        // 执行Post请求
        HttpResponse hr = hc.execute(hp);
        if (hr.getStatusLine().getStatusCode() == 200) {
            // 获取数据
            InputStream is = hr.getEntity().getContent();
            bitmap = BitmapFactory.decodeStream(is);
            is.close();
        }
        return bitmap;
    }

    /**
     * 发送Post请求
     *
     * @param params 请求的参数
     * @param url    请求链接
     */
    public static String postString(List<NameValuePair> params, String url)
            throws ClientProtocolException, IOException {
        // Delegates with a null session id, so neither the Cookie nor the Range header is added.
        return postString(params, url, null);
    }

    /**
     * 发送Post请求
     *
     * @param params     请求的参数
     * @param url        请求链接
     * @param JSESSIONID 会话ID
     */
    public static String postString(List<NameValuePair> params, String url, String JSESSIONID)
            throws ClientProtocolException, IOException {
        String result = null;
        DefaultHttpClient httpClient = new DefaultHttpClient();
        HttpPost httpPost = new HttpPost(url);

        //缓存数据并设置
        if (!TextUtils.isEmpty(JSESSIONID)) {
            // Both headers are added only for a non-empty session id; for a session id of abc123
            // the Cookie header becomes JSESSIONID=abc123.
            httpPost.setHeader("Range", "bytes=");//HTTP协议中此属性规定开始范围
            httpPost.setHeader("Cookie", "JSESSIONID=" + JSESSIONID);
        }

        // A null or empty list sends the POST with no body; otherwise the pairs are form-encoded
        // as UTF-8, so [a=1, b=x y] becomes a=1&b=x+y.
        if (params != null && !params.isEmpty()) {
            HttpEntity httpEntity = new UrlEncodedFormEntity(params, "UTF-8");
            httpPost.setEntity(httpEntity);
        }

        // Exceptions from execute reach the caller, and a non-200 status leaves result null
        // without reading the body.
        HttpResponse httpResponse = httpClient.execute(httpPost);
        // The body is decoded in the charset the response declares, or as UTF-8 if it declares none.
        if (httpResponse.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
            // 读取服务器返回过来的json字符串数据
            result = EntityUtils.toString(httpResponse.getEntity(), "UTF-8");
        }
        return result;
    }

    /**
     * @功能 上传指定文件
     */
    private static String upPost(String url, File file) {
        // Returns null on a non-200 status or on a protocol or IO failure, which is only printed.
        String str = null;
        HttpClient hc = new DefaultHttpClient();
        HttpPost hp = new HttpPost(url);

        // The raw file bytes form the whole request body, not a multipart form.
        FileEntity fileEntity = new FileEntity(file, "application/octet-stream");

        hp.setEntity(fileEntity);
        try {
            HttpResponse hr = hc.execute(hp);
            if (hr.getStatusLine().getStatusCode() == 200) {
                str = EntityUtils.toString(hr.getEntity(), "UTF-8");
            }
        } catch (ClientProtocolException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return str;
    }

    /**
     * @param uploadMode 上传模式
     * @param uploadUrl  上传链接
     * @param filePath   上传文件的路径
     * @return result 服务器返回的信息
     * @功能 对指定URL进行上传
     */
    private static String doImageUpload(Integer uploadMode, String uploadUrl, String filePath) {
        // The empty string, not null, is returned when the file is no image or anything inside the
        // try throws.
        String result = "";
        // 得到Bitmap图片
        Bitmap bmp = BitmapFactory.decodeFile(filePath);
        // A path that does not decode as an image returns before any network request is made.
        if (bmp == null)
            return result;
        // Bitmap 转换为byte流,然后转换为二进制字符流,在通过HTTP协议向服务器提交数据
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // 参数2要上传文件的质量
        // 参数3Bitmap.CompressFormat:JPEG,PNG,WEBP三种图片格式
        bmp.compress(Bitmap.CompressFormat.JPEG, 90, baos); //100表示不压缩，90压缩10%
        // 转换为字节数组
        byte[] mbyte = baos.toByteArray();
        // Only the JSON branch uses the JPEG bytes in mbyte; mode 0 sends the original file from
        // disk instead.
        try {
            // 模仿表单提交
            HttpClient httpclient = new DefaultHttpClient();
            HttpContext localContext = new BasicHttpContext();

            HttpPost httpPost = new HttpPost(uploadUrl);

            MultipartEntity mpentity = new MultipartEntity(HttpMultipartMode.BROWSER_COMPATIBLE);

            // 准备上传的文件, 多种传输形式
            if (uploadMode == 0) {
                // uploadMode 0 selects a multipart form with the file in the part named file; any
                // other value, such as 1, selects the JSON body. A null uploadMode throws on
                // unboxing in the comparison above, and the outer catch turns that into the empty
                // result.
                File file = new File(filePath);
                // 只需要将文件转换为流媒体类型,然后添加到Post里面
                FileBody fBody = new FileBody(file);

                mpentity.addPart("file", fBody);

                // 添加到Post里面
                httpPost.setEntity(mpentity);
            } else {
                // Base64转换为字符流
                String fileName = "uploadedImage.jpg";

                // Base64.DEFAULT wraps the output into lines, and the JSON encoder escapes those
                // line breaks inside the fileData string.
                String imageDataBytes = Base64.encodeToString(mbyte, Base64.DEFAULT);

                // do the post with JSON object inside
                JSONObject uploadJSONObj;
                try {
                    uploadJSONObj = new JSONObject();
                    uploadJSONObj.put("filename", fileName);
                    uploadJSONObj.put("fileData", imageDataBytes);

                    // The JSON here holds only ASCII text, so the default encoding of StringEntity
                    // leaves it unchanged.
                    StringEntity se = new StringEntity(uploadJSONObj.toString());

                    httpPost.setHeader("Accept", "application/json");
                    httpPost.setHeader("content-type", "application/json");
                    httpPost.setEntity(se);
                } catch (JSONException e) {
                    return result;
                }
            }

            // 执行Post方法，保存端返回的协议信息
            HttpResponse response = httpclient.execute(httpPost, localContext);

            // 对协议信息进行处理
            BufferedReader reader = new BufferedReader(new InputStreamReader(
                    response.getEntity().getContent(), "UTF-8"));
            // Only the first line of the response body is kept, whatever the status code; an empty
            // body makes readLine return null, so result is then null rather than empty.
            result = reader.readLine();
        } catch (Exception e) { /* *出现异常时返回空字符串* */ }
        return result;
    }

    /**
     * 提交到图片到服务器上
     */
    private void postDataFile(String serverUrl, String fileurl, String data) {
        Log.e("test", "load" + serverUrl);
        Log.e("test", "load" + fileurl);
        Log.e("test", "load" + data);
        HttpClient httpClient = new DefaultHttpClient();
        // 请求的URL
        HttpPost httpPost = new HttpPost(serverUrl);
        HttpResponse response;
        // The request body has two parts: the file under the name file and the data string under
        // the name data, encoded as UTF-8.
        MultipartEntity mpEntity = new MultipartEntity();
        try {
            File file = new File(fileurl);
            // 文件类型
            FileBody fileBody = new FileBody(file);
            mpEntity.addPart("file", fileBody);
            StringBody dataBody = new StringBody(data, Charset.forName("UTF-8"));
            mpEntity.addPart("data", dataBody);

            httpPost.setEntity(mpEntity);
            response = httpClient.execute(httpPost);
            response.getStatusLine().getStatusCode();
            // A call that returns without throwing is logged as IsOk, whatever the status code
            // was.
            Log.e("test", "IsOk");
        } catch (Exception e) {
            Log.e("test", "出错了：" + e);
        } finally {
            // Runs on success and failure alike: the entity content is consumed and the connection
            // manager is shut down, which releases this client's connections.
            if (mpEntity != null) {
                try {
                    mpEntity.consumeContent();
                } catch (UnsupportedOperationException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            httpClient.getConnectionManager().shutdown();
        }
    }

    /**
     * @param uploadMode 上传模式
     * @param uploadUrl  上传链接
     * @param filePath   上传文件的路径
     * @return result 服务器返回的信息
     * @功能 对指定URL进行上传
     */
    private static String doImageUpload2(Integer uploadMode, String uploadUrl, String filePath) {
        // The empty string comes back only when execute or reading the body throws; decoding and
        // compression failures return null before any request.
        String result = "";
        HttpClient httpclient = null;
        // Used below as the part name of the image, so the server sees a form field whose name is
        // this whole text.
        String headValue = "enctype=multipart/form-data";
        httpclient = new DefaultHttpClient();
        //请求路径
        HttpPost httppost = new HttpPost(uploadUrl);
        //得到文件对象
        File file = new File(filePath);

        //使用android的多文件请求实体来封装所有请求参数
        MultipartEntity entity = new MultipartEntity();

        //得到文件的图片
        Bitmap bm = BitmapFactory.decodeFile(filePath);
        if (bm == null)
            return null;
        //创建字节流数组缓冲区
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        //图片格式化
        boolean is = bm.compress(Bitmap.CompressFormat.JPEG, 80, baos);
        // compress returns false when the bitmap cannot be written as JPEG at quality 80; the
        // method then returns null without sending a request.
        if (!is)
            return null;
        //获取到字节流
        ByteArrayBody bab = new ByteArrayBody(baos.toByteArray(), "android.jpg");
        //回收图片
        bm.recycle();
        //对头信息开始封装
        entity.addPart(headValue, bab);
        //发送请求
        httppost.setEntity(entity);
        // The body is read into result before the status check, so a non-200 reply also returns
        // its body through the final return; result stays empty only if execute or reading throws.
        try {
            // 执行Post方法，保存端返回的协议信息
            HttpResponse response = httpclient.execute(httppost);
            // 服务器返回的状态码
            int responseCode = response.getStatusLine().getStatusCode();
            //返回的结果
            result = EntityUtils.toString(response.getEntity(), "UTF-8");
            //只要服务器返回状态码为200就返回结果
            if (responseCode == 200)
                return result;
        } catch (ClientProtocolException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // finally runs before either return takes effect, shutting down the connection manager
            // after the body is already held as a String.
            if (httpclient != null)
                httpclient.getConnectionManager().shutdown();
        }
        return result;
    }

}
