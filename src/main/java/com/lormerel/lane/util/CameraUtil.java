package com.lormerel.lane.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;

/**
 * 拍照和相册：相册的结果为请求码 11，拍照的结果为请求码 22
 */
public class CameraUtil {

	/** 从相册选择 */
	public static final int REQ_CODE_ALBUM = 11;
	/** 拍照 */
	public static final int REQ_CODE_CAMERA = 22;

	/**
	 * 新建一个保存照片的文件（SD卡 lane/photo 目录下，以时间命名）
	 */
	public static File creatPhotoFile() {
		File dir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/lane/photo");
		if (!dir.exists()) {
			dir.mkdirs();
		}
		return new File(dir, System.currentTimeMillis() + ".jpg");
	}

	/**
	 * 打开相册选择图片
	 */
	public static void localPho(Activity activity) {
		Intent intent = new Intent(Intent.ACTION_PICK);
		intent.setType("image/*");
		activity.startActivityForResult(intent, REQ_CODE_ALBUM);
	}

	/**
	 * 拍照，照片写入 filePath
	 */
	public static void whichposi(Activity activity, String filePath) {
		File file = new File(filePath);
		if (!file.getParentFile().exists()) {
			file.getParentFile().mkdirs();
		}
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
		activity.startActivityForResult(intent, REQ_CODE_CAMERA);
	}

	/**
	 * 拍照，照片以 "data" 随结果返回
	 */
	public static void whichposi2(Activity activity) {
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		activity.startActivityForResult(intent, REQ_CODE_CAMERA);
	}
}
