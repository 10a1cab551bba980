/*
 * Starts a crop request for a picked picture and reads the cropped result back. readLocalImage
 * first rotates the source file upright according to its EXIF tag, then launches the crop action
 * with the source uri. readCropImage later decodes the uri from the result intent, shows it in an
 * ImageView and saves it as a JPEG file. File paths come straight from a file uri or from the
 * media store's data column.
 */
package com.lormerel.lane.util;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.media.ExifInterface;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.ImageView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class CUtil {
	public static int width;
	public static int height;

	/** 从图库选择图片 */
	public final static int REQ_CODE_PHOTO_CROP = 102;

	/** 从图库选择背景图片 */
	public final static int REQ_CODE_LOCALE_BG = 202;

	public static final String ACTION_CROP_IMAGE = "android.intent.action.CROP";
	public static final String CROP_IMAGE_URI = "crop_image_uri";

	public static final String IMAGE_URI = "iamge_uri";

	private Activity activity;
	private ImageView view;

	/**
	 * 构造一个新的CUtil.
	 */
	public CUtil(Activity activity) {
		this.activity = activity;
	}

	// 不缩放
	private static final int NONE = 0;
	// 拖拽
	private static final int DRAG = 1;
	// 缩放
	private static final int ZOOM = 2;
	private int mode = NONE;
	private Matrix matrix = new Matrix();
	private Matrix savedMatrix = new Matrix();
	private PointF start = new PointF();
	private PointF mid = new PointF();
	private float oldDist;

	/**
	 * ONE_M is 1024 * 1024 = 1048576, so MAX_AVATAR_SIZE is 2097152 bytes.
	 */
	private final int ONE_K = 1024;
	private final int ONE_M = 1024 * ONE_K;
	private final int MAX_AVATAR_SIZE = 2 * ONE_M;

	public void readLocalImage(Uri uri) {
		// A null uri does nothing, and no crop activity is started.
		if (uri != null) {
			startPhotoCrop(uri, null, REQ_CODE_PHOTO_CROP);
		}
	}

	/** 返回截取后的图像并设置 */
	public File readCropImage(Intent data, ImageView view) {

		// With no result intent, no file is created and the view is left unchanged.
		if (data == null) {
			return null;
		}
		File mFile = null;
		try {
			Uri mUri = data.getParcelableExtra(CROP_IMAGE_URI);
			Bitmap bitmap = getBitmap(mUri);
			view.setImageBitmap(bitmap);

			mFile = CameraUtil.creatPhotoFile();// create the file
			FileOutputStream mFileOutputStream = new FileOutputStream(mFile);
			try {
				// Quality 100 is the highest JPEG quality; the stream is closed in the finally
				// block even if compress throws.
				bitmap.compress(Bitmap.CompressFormat.JPEG, 100, mFileOutputStream);
			} finally {
				mFileOutputStream.close();
			}
		} catch (Exception e) {
			// The failure is only logged; mFile is still returned, and it is null only if the
			// failure happened before the file was created.
			e.printStackTrace();
		}

		return mFile;
	}

	private Bitmap getBitmap(Uri mUri) {
		Bitmap mBitmap = null;
		InputStream mInputStream = null;
		try {
			mInputStream = getInputStream(mUri);
			mBitmap = BitmapFactory.decodeStream(mInputStream);
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				if (mInputStream != null)
					mInputStream.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return mBitmap;
	}

	private InputStream getInputStream(Uri mUri) throws IOException {
		try {
			// A file scheme is opened directly from its path; any other scheme goes through the
			// content resolver. A FileNotFoundException is logged and null is returned.
			if (mUri.getScheme().equals("file")) {
				return new FileInputStream(mUri.getPath());
			} else {
				return activity.getContentResolver().openInputStream(mUri);
			}
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
		return null;
	}

	private boolean datasException(byte[] datas) {
		// True for null, empty or oversized data; for example 2097153 bytes is rejected and
		// 2097152 bytes is accepted.
		if (null == datas || datas.length <= 0
				|| datas.length > MAX_AVATAR_SIZE) {

			return true;
		}

		return false;
	}

	private void saveAvatar(byte[] datas) {
	}

	/**
	 * Start a new crop request
	 * 
	 * @param uri
	 * @param newFileName
	 * @param reqCode
	 */
	private void startPhotoCrop(Uri uri, String newFileName, int reqCode) {

		// Rotates the source image in place before the crop activity opens.
		preCrop(uri, newFileName);

		Intent intent = new Intent(ACTION_CROP_IMAGE);
		// readCropImage later reads the cropped image from the CROP_IMAGE_URI extra of the result.
		intent.putExtra(IMAGE_URI, uri);
		activity.startActivityForResult(intent, reqCode);
	}

	/**
	 * prepare the duplicate before cropping
	 * 
	 * @return the duplicate uri
	 * @param uri
	 * @param newFileName
	 */
	private Uri preCrop(Uri uri, String newFileName) {

		Uri desUri = null;

		// With no new name, the source's own file path is used as the base for the duplicate name.
		if (newFileName == null) {
			desUri = getDuplicateUri(uri);
		} else {
			desUri = getDuplicateUri(uri, newFileName);
		}

		return desUri;
	}

	/**
	 * get duplicate image url
	 * 
	 * @return the duplicate uri
	 * @param uri
	 */
	private Uri getDuplicateUri(Uri uri) {
		String path = getUriString(uri);
		return getDuplicateUri(uri, path);
	}

	/**
	 * get duplicate image url
	 * 
	 * @return the duplicate uri
	 * @param uri
	 * @param pPath
	 */
	private Uri getDuplicateUri(Uri uri, String pPath) {
		// replace changes every dot, not only the extension: "/sdcard/a.b/p.jpg" becomes
		// "/sdcard/a_duplicate.b/p_duplicate.jpg". Only the path is derived here, and no file is
		// written to it.
		String newFilePath = pPath.replace(".", "_duplicate.");
		// The rotation acts on pPath itself, so the file at that path is overwritten.
		rotateImage(pPath);

		return Uri.fromFile(new File(newFilePath));
	}

	/**
	 * rewrite the EXIF orientation of a rotated picture
	 * 
	 * @param path
	 */
	private void rotateImage(String path) {
		try {

			ExifInterface exifInterface = new ExifInterface(path);

			int orientation = exifInterface.getAttributeInt(
					ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
			// Only the three rotations turn the picture upright and write back ORIENTATION_NORMAL. Other
			// values, and a missing tag (read as normal), leave the file unchanged.
			if (orientation == ExifInterface.ORIENTATION_ROTATE_90 || orientation == ExifInterface.ORIENTATION_ROTATE_180
					|| orientation == ExifInterface.ORIENTATION_ROTATE_270) {
				Matrix m = new Matrix();
				m.postRotate(orientation == ExifInterface.ORIENTATION_ROTATE_90 ? 90
						: orientation == ExifInterface.ORIENTATION_ROTATE_180 ? 180 : 270);
				Bitmap b = BitmapFactory.decodeFile(path);
				// The matrix produces a rotated copy; for 90 and 270 the width and height swap, so
				// 4000x3000 becomes 3000x4000.
				b = Bitmap.createBitmap(b, 0, 0, b.getWidth(), b.getHeight(), m, true);
				// The freshly written JPEG carries no EXIF data. saveAttributes then writes the
				// tags read earlier back into it, with orientation reset to normal, so viewers do
				// not rotate it a second time.
				FileOutputStream out = new FileOutputStream(path);
				b.compress(Bitmap.CompressFormat.JPEG, 100, out);
				out.close();
				exifInterface.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(ExifInterface.ORIENTATION_NORMAL));
				exifInterface.saveAttributes();
			}
		} catch (IOException e) {
			e.printStackTrace();
		} catch (OutOfMemoryError e) {
			// Decoding or copying a very large picture can run out of memory; the error is caught
			// and logged like an I/O failure, so it does not end the app.
			e.printStackTrace();
		}
	}

	private String getUriString(Uri uri) {
		if (uri != null) {
			String uriStr = uri.toString();
			String path = null;
			if (uriStr.startsWith("file")) {
				path = uriStr.substring(7, uriStr.length());
			} else {
				Cursor cursor = activity.getContentResolver().query(uri, null,
						null, null, null);
				// Reads the file path column of the first row, so the query must return at least
				// one row.
				try {
					cursor.moveToFirst();
					path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
				} finally {
					cursor.close();
				}
			}
			return path;
		}
		return null;
	}
}
