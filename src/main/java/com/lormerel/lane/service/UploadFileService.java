/*
 * Uploads a picture file as a multipart POST and, on success, sets the returned picture on the
 * logged-in user. onHandleIntent takes the type and id from intent extras and falls back to the
 * logged-in user's values when an extra is missing. It then passes the file from the "headerpath"
 * extra to uploadFile. uploadFile sends id, type and file, parses the JSON reply and builds the
 * picture value from the type. The connection is released on every path.
 */
package com.lormerel.lane.service;

import android.app.IntentService;
import android.content.Intent;

import com.lormerel.lane.application.AppData;
import com.lormerel.lane.net.ImageUrl;
import com.lormerel.lane.net.RequestUrl;
import com.lormerel.lane.util.SharedPreferencesUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;

import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.HttpStatus;
import org.apache.commons.httpclient.methods.PostMethod;
import org.apache.commons.httpclient.methods.multipart.FilePart;
import org.apache.commons.httpclient.methods.multipart.MultipartRequestEntity;
import org.apache.commons.httpclient.methods.multipart.Part;
import org.apache.commons.httpclient.methods.multipart.StringPart;
import org.json.JSONObject;

/**
 * 
 * 上传图片上传服务
 * 
 */
public class UploadFileService extends IntentService {
	private SharedPreferencesUtil spUtil;

	public UploadFileService() {
		super("UploadFileService");
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		spUtil = new SharedPreferencesUtil(UploadFileService.this);
		String type = "";
		String p_id = AppData.getInstance().getLogin().getP_id() + "";// set the
																		// default
																		// value
		try {
			// A missing "type" extra makes get return null, so toString throws; the empty catch
			// leaves type as "" and the check below fills it in.
			type = intent.getExtras().get("type").toString();
		} catch (Exception e) {
		}
		try {
			p_id = intent.getExtras().get("p_id").toString();
		} catch (Exception e) {
			p_id = AppData.getInstance().getLogin().getP_id() + "";// set the
																	// default
																	// value
		}
		// Also covers the literal text "null", not only an empty or null value.
		if (type==null||type.equals("")||type.equals("null")) {
			type = AppData.getInstance().getLogin().getP_type() + "";
		}

		File file = new File(intent.getExtras().getString("headerpath"));// get
																			// the
																			// params
		uploadFile(file, type, p_id + "");
	}

	public void uploadFile(File files, String type, String p_id) {
		PostMethod filePost = null;
		try {
			int statusCode = 0;
			Part[] parts = { new StringPart("id", p_id),
					new StringPart("type", type + ""),
					new FilePart("photo", files) };
			filePost = new PostMethod(RequestUrl.getUrl()
					.picture_UploadPicture());
			filePost.setRequestEntity(new MultipartRequestEntity(parts,
					filePost.getParams()));
			HttpClient client = new HttpClient();
			// 设置超时时间
			client.getHttpConnectionManager().getParams()
					.setConnectionTimeout(50000);
			statusCode = client.executeMethod(filePost);
			// Any status other than 200 skips all reply handling and reports nothing.
			if (statusCode == HttpStatus.SC_OK) {

				InputStream inputStream = filePost.getResponseBodyAsStream();
				ByteArrayOutputStream baos = new ByteArrayOutputStream();
				byte[] buffer = new byte[1024];
				int len;
				// Reads the whole reply body into memory before decoding it as UTF-8.
				while ((len = inputStream.read(buffer)) != -1) {
					baos.write(buffer, 0, len);
				}
				String json = baos.toString("UTF-8");
				JSONObject job = new JSONObject(json);
				String FLAG=job.get("FLAG").toString();
				if (FLAG.equals("true")) {
					String picture = job.get("picture_name").toString();
					// type must be numeric here; otherwise Integer.valueOf throws, the catch below
					// logs it, and the user's picture is left unchanged.
					int p_type=Integer.valueOf(type);
					// Types 1, 2 and 3 prefix the returned name with a per-type base address. Type
					// 8 stores the bare name in preferences under "picture". Any other type keeps
					// the bare name. In every case the result becomes the user's picture.
					if (p_type==1) {
						picture=new ImageUrl().entreUrl()+picture;
					}else if (p_type==2) {
						picture=new ImageUrl().investorUrl()+picture;
					}else if (p_type==3) {
						picture=new ImageUrl().creatorUrl()+picture;
					}else if (p_type==8) {
					    spUtil.saveString("picture", picture);
					}
					AppData.getInstance().getLogin().setPic(picture);//update the photo
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (filePost != null) {
				// Releases the connection held by the method whether the upload succeeded, failed
				// or threw.
				filePost.releaseConnection();
			}
		}
	}
}
