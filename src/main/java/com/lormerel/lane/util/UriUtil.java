package com.lormerel.lane.util;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.net.URLConnection;

/**
 * Uri 工具
 */
public class UriUtil {

	/**
	 * Uri 指向的是否为图片
	 */
	public static boolean isImageFile(Context context, Uri uri) {
		String type = context.getContentResolver().getType(uri);
		if (type == null) {
			String path = getPath(context, uri);
			type = path == null ? null : URLConnection.guessContentTypeFromName(path);
		}
		return type != null && type.startsWith("image/");
	}

	/**
	 * Uri 对应的文件路径，取不到时为 null
	 */
	public static String getPath(Context context, Uri uri) {
		if ("file".equalsIgnoreCase(uri.getScheme())) {
			return uri.getPath();
		}
		Cursor cursor = context.getContentResolver().query(uri,
				new String[] { MediaStore.Images.Media.DATA }, null, null, null);
		if (cursor == null) {
			return null;
		}
		try {
			return cursor.moveToFirst() ? cursor.getString(0) : null;
		} finally {
			cursor.close();
		}
	}
}
