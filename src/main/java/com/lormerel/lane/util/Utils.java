/*
 * Gets bitmaps from a local cache folder, or downloads them into that folder by HTTP POST when
 * they are missing. It also sets up the shared Umeng share service for WeChat, QQ and Sina, sends
 * multipart form uploads with an optional photo, and builds Universal Image Loader display
 * options. The image path first chooses a storage location with checkSDSize, then decodes a cached
 * file with readBitMap. If there is no cached file, it downloads into that same location and
 * decodes the result. initShare changes the static mController, so any code that reads
 * Utils.mController sees the platforms it registered.
 */
package com.lormerel.lane.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.os.StatFs;

import com.lormerel.lane.contants.LAContants;
import com.lormerel.lane.net.CustomerHttpClient;
import com.lormerel.lane.net.RequestUrl;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.umeng.socialize.bean.RequestType;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.sso.QZoneSsoHandler;
import com.umeng.socialize.sso.SinaSsoHandler;
import com.umeng.socialize.sso.UMQQSsoHandler;
import com.umeng.socialize.weixin.controller.UMWXHandler;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.zip.ZipInputStream;

import org.apache.commons.httpclient.methods.PostMethod;
import org.apache.commons.httpclient.methods.multipart.FilePart;
import org.apache.commons.httpclient.methods.multipart.MultipartRequestEntity;
import org.apache.commons.httpclient.methods.multipart.Part;
import org.apache.commons.httpclient.methods.multipart.StringPart;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;

/**
 * 公共的类库 
 *
 */
public class Utils {

	/**
	 * Made once when the class loads and shared by all callers; initShare adds the platform
	 * handlers to this one instance.
	 */
	public static UMSocialService mController = UMServiceFactory.getUMSocialService("com.umeng.share", RequestType.SOCIAL);

	/**
	 * 进行压缩的处理
	 * 
	 * @param context
	 * @param is
	 *            要转换的流
	 * @return
	 */
	public static Bitmap readBitMap(Context context, InputStream is) {
		// RGB_565 stores 2 bytes per pixel instead of 4 for ARGB_8888, so a 1000x1000 image needs
		// about 2 MB instead of 4 MB; the purgeable flags let older platform versions reclaim
		// pixel memory.
		BitmapFactory.Options opt = new BitmapFactory.Options();
		opt.inPreferredConfig = Bitmap.Config.RGB_565;
		opt.inPurgeable = true;
		opt.inInputShareable = true;
		// BitmapFactory returns null when the stream is not a decodable image, so callers must
		// treat null as failure.
		return BitmapFactory.decodeStream(is, null, opt);
	}

	/**
	 * 检测SD卡剩余的内存空间是不是可用
	 */
	public static long checkSDSize() {
		// Stays 0 when storage is not mounted, so a caller comparing against a threshold treats
		// unmounted storage as full.
		long MAXSIZE = 0;
		// 1判断SDCard是否存在
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			File sdcardDir = Environment.getExternalStorageDirectory();
			StatFs sf = new StatFs(sdcardDir.getPath());
			// 2获取sdcard存储中block的大小
			long BlockSize = sf.getBlockSize();
			// 3获取SDCard的空间总数
			long blockCount = sf.getBlockCount();
			// 4获取可用的空间
			long availableCount = sf.getAvailableBlocks();

			long toTalBitSDCard = blockCount * BlockSize;
			// Free bytes are available blocks times block size, computed in long; for example
			// 25000 blocks of 4096 bytes gives 102,400,000.
			long stSDCard = availableCount * BlockSize;

			MAXSIZE = stSDCard;

		}
		return MAXSIZE;
	}

	/**
	 * 获取图片
	 * 
	 * @param requestURL
	 *            请求的数据地址
	 * @param cachename
	 *            存储在那个文件加下面
	 * @param context
	 *            上下文
	 * @return bitmap对象
	 */
	public static Bitmap doDataBitmap(String requestURL, String cachename, String filename, Context context) {
		// Stays null unless a cached file or a fresh download decodes, so null is the single
		// failure signal for the caller.
		Bitmap bitmap = null;

		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			long sdSize = checkSDSize();
			// Free space is in bytes (see checkSDSize), so external storage is used only above
			// 100000 bytes; the lookups here and the write path below must apply the same rule,
			// or a saved file is looked for in the other directory.
			if (sdSize > 100000) {
				String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/lane/" + cachename + "/" + filename;

				File file = new File(path);
				// An existing file ends the method even when decoding fails, so a corrupt cached
				// file returns null and no new download is attempted.
				if (file.exists()) {
					try {
						bitmap = readBitMap(context, new FileInputStream(file));
					} catch (OutOfMemoryError error) {
						error.printStackTrace();
					} catch (FileNotFoundException e) {
						e.printStackTrace();
					}
					return bitmap;
				}

			} else {
				// Used when external storage is mounted but has 100000 bytes or less free; the
				// file then lives in the app's internal cache folder.
				String path = context.getCacheDir().getAbsolutePath() + "/lane/" + cachename + "/" + filename;
				File file = new File(path);
				if (file.exists()) {
					try {
						bitmap = readBitMap(context, new FileInputStream(file));
					} catch (OutOfMemoryError error) {
						error.printStackTrace();
					} catch (FileNotFoundException e) {
						e.printStackTrace();
					}
					return bitmap;
				}

			}

		} else {

			// Storage not mounted, so the internal cache folder is checked, and the same folder is
			// chosen below for writing.
			String path = context.getCacheDir().getAbsolutePath() + "/lane/" + cachename + "/" + filename;
			File file = new File(path);
			if (file.exists()) {
				try {
					bitmap = readBitMap(context, new FileInputStream(file));
				} catch (OutOfMemoryError error) {
					error.printStackTrace();
				} catch (FileNotFoundException e) {
					e.printStackTrace();
				}
				return bitmap;
			}
		}

		InputStream is = null;
		FileOutputStream fos = null;
		ByteArrayOutputStream os = null;
		ByteArrayInputStream bis = null;
		ZipInputStream zis = null;
		ByteArrayOutputStream baos = null;
		InputStream inos = null;
		File file = null;
		try {
			HttpClient httpClient = CustomerHttpClient.getHttpClient_2();
			HttpPost httpPost = new HttpPost(requestURL);
			// 设置获取的类型
			httpPost.setHeader("Accept-Encoding", "gzip,deflate");

			String path;
			if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
				long sdSize = checkSDSize();
				if (sdSize > 100000) {
					path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/lane/" + cachename;

					File f = new File(path);
					if (!f.exists()) {
						f.mkdirs();
					}
					// The empty target file is created before the request is sent; if the status
					// is not 200, bitmap stays null and the finally block deletes it.
					file = new File(path + "/" + filename);
					if (!file.exists()) {
						file.createNewFile();
					}

				} else {
					path = context.getCacheDir().getAbsolutePath() + "/lane/" + cachename;
					File f = new File(path);
					if (!f.exists()) {
						f.mkdirs();
					}
					file = new File(path + "/" + filename);
					if (!file.exists()) {
						file.createNewFile();
					}
				}

			} else {
				path = context.getCacheDir().getAbsolutePath() + "/lane/" + cachename;
				File f = new File(path);
				if (!f.exists()) {
					f.mkdirs();
				}
				file = new File(path + "/" + filename);
				if (!file.exists()) {
					file.createNewFile();
				}

			}

			HttpResponse response = httpClient.execute(httpPost);
			// Only status 200 writes data; any other status leaves bitmap null and the method
			// returns null.
			if (response.getStatusLine().getStatusCode() == 200) {

				is = response.getEntity().getContent();

				byte b[] = new byte[2014];
				int n = -1;
				// Opening without append truncates the file, so the downloaded bytes replace
				// anything already in it.
				fos = new FileOutputStream(file);
				while ((n = is.read(b)) != -1) {
					fos.write(b, 0, n);
				}

				try {
					// Decodes from the saved file rather than from the network stream, so the
					// cached copy is exactly what was decoded.
					bitmap = readBitMap(context, new FileInputStream(file));

				} catch (OutOfMemoryError error) {
					error.printStackTrace();
				} catch (FileNotFoundException e) {
					e.printStackTrace();
				}

			}

		} catch (Exception ex) {
			// Network, file-creation and read errors are all logged here instead of being thrown,
			// so the caller gets null.
			ex.printStackTrace();
		} finally {
			if (is != null) {
				try {
					is.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			if (fos != null) {
				try {
					fos.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			// A failed or unreadable download leaves no file, or later calls would take it for the image.
			if (bitmap == null && file != null) {
				file.delete();
			}
			if (zis != null) {
				try {
					zis.close();
				} catch (IOException e) {
					e.printStackTrace();
				}

			}
			if (os != null) {
				try {
					os.close();
				} catch (IOException e) {
					e.printStackTrace();
				}

			}
			if (bis != null) {
				try {
					bis.close();
				} catch (IOException e) {
					e.printStackTrace();
				}

			}

			if (baos != null) {
				try {
					baos.close();
				} catch (IOException e) {
					e.printStackTrace();
				}

			}

			if (inos != null) {
				try {
					inos.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}

		}

		return bitmap;
	}

	public void onShare(Activity activity) {

	}
	/**
	 * 初始化分享对象
	 */
	public static void initShare(Activity activity) {

		// Tencent Weibo is removed from the shared controller's platform list before the other
		// platforms are registered.
		mController.getConfig().removePlatform(SHARE_MEDIA.TENCENT);
		// 设置微信好友
		UMWXHandler wxHandler = new UMWXHandler(activity, LAContants.wx_id, LAContants.wx_key);
		wxHandler.addToSocialSDK();
		// 设置微信朋友圈
		UMWXHandler wxCircleHandler = new UMWXHandler(activity, LAContants.wx_id, LAContants.wx_key);
		// Uses the same credentials as the friend handler above; this flag is the only difference
		// between the two WeChat registrations.
		wxCircleHandler.setToCircle(true);
		wxCircleHandler.addToSocialSDK();

		// 设置QQ空间

		QZoneSsoHandler qZoneSsoHandler = new QZoneSsoHandler(activity, LAContants.qq_id, LAContants.qq_key);
		qZoneSsoHandler.addToSocialSDK();
		// QZone and QQ share one app id and key from LAContants.
		UMQQSsoHandler qqSsoHandler = new UMQQSsoHandler(activity, LAContants.qq_id, LAContants.qq_key);
		qqSsoHandler.addToSocialSDK();

		// 设置微博
		SinaSsoHandler sinaSsoHandler = new SinaSsoHandler();
		// The Sina handler is set as the controller's SSO handler and is also added to the SDK,
		// with a fixed callback URL.
		mController.getConfig().setSsoHandler(sinaSsoHandler);
		mController. getConfig().setSinaCallbackUrl("http://a.app.qq.com/o/simple.jsp?pkgname=com.lormerel.lane");
		sinaSsoHandler.addToSocialSDK();

	}

/**
 * 发图片到服务器
 * @param compressedBitmapPath 文件地址
 * @param params 参数
 * @return
 */
	public String uploadFile(String compressedBitmapPath, Map<String, Object> params) {

		try {
			PostMethod postmethod = null;
			Part[] parts = null;

			// A non-empty path adds one extra slot at the last index for the photo; for example, 3
			// params plus a path give 4 parts with the photo at index 3.
			if (compressedBitmapPath != null && !compressedBitmapPath.equals("")) {
				parts = new Part[params.size() + 1];
				// 新建文件
				File file = new File(compressedBitmapPath);
				parts[params.size()] = new FilePart("photo", file);
			} else {
				parts = new Part[params.size()];
			}

			int i = 0;
			for (Map.Entry<String, Object> es : params.entrySet()) {
				// Form fields fill indexes 0 to params.size()-1; a null value throws on toString,
				// which the outer catch turns into a null return.
				parts[i] = new StringPart(es.getKey(), es.getValue().toString(), "UTF-8");
				i++;
			}

			// The add endpoint is the default, and an "id" key switches to the modify endpoint.
			String url_path = RequestUrl.getUrl().project_addProject();
			try {
				if(params.containsKey("id")){
					url_path = RequestUrl.getUrl().project_modifyProject();
				}
			} catch (Exception e1) {
			}
			
			
			postmethod = new PostMethod(url_path);
			postmethod.setRequestEntity(new MultipartRequestEntity(parts, postmethod.getParams()));
			org.apache.commons.httpclient.HttpClient client = new org.apache.commons.httpclient.HttpClient();
			// 50000 ms is 50 seconds, and it limits only how long opening the connection may take.
			client.getHttpConnectionManager().getParams().setConnectionTimeout(50000);
			int status = client.executeMethod(postmethod);
			// The whole response body is read into memory and decoded as UTF-8; any other status
			// returns null.
			if (status == 200) {
				InputStream inputStream = postmethod.getResponseBodyAsStream();
				ByteArrayOutputStream baos = new ByteArrayOutputStream();

				byte[] bs = new byte[1024];
				int temp = 0;
				while ((temp = inputStream.read(bs)) != -1) {

					baos.write(bs, 0, temp);

				}

				return baos.toString("UTF-8");
			}

			return null;
		} catch (Exception ex) {
			ex.printStackTrace();
			return null;
		}
	}
	//创建一个显示图片的实例  -1时表示不使用默认图 非-1时表示需要使用默认图
	public static DisplayImageOptions getOptionsCache(int drawble){
		DisplayImageOptions rel = null;
		// With -1 the images are also kept in memory and no placeholder is shown; any other value
		// is used as a drawable resource id for the loading, empty and failure images, and memory
		// caching is turned off.
		if(drawble==-1){
			rel = new DisplayImageOptions.Builder()
			.cacheInMemory(true)//是否缓存到内存
			.cacheOnDisk(true)//是否缓存到硬盘
			.imageScaleType(ImageScaleType.EXACTLY_STRETCHED) //设置缩放类型。
			.bitmapConfig(Bitmap.Config.RGB_565)//设置图片质量
			.build();
		}else{
			rel = new DisplayImageOptions.Builder()
			.cacheInMemory(false)//是否缓存到内存
			.cacheOnDisk(true)//是否缓存到硬盘
			.showImageOnLoading(drawble)//显示正在加载图标
			.showImageForEmptyUri(drawble)//显示返回图标
			.showImageOnFail(drawble) //显示失败图标
			.imageScaleType(ImageScaleType.EXACTLY_STRETCHED) //设置缩放类型。
			.bitmapConfig(Bitmap.Config.RGB_565)//设置图片质量
			.build();
		
		}
		return rel;
	}
}
