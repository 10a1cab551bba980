/*
 * Writes a Bitmap to a file under zovl/image in external storage, choosing the format from the
 * name's ending. The same path comes from getImagePathFromSDCard, so callers can use it to read
 * the file back.
 */
package zovl.zhongguanhua.httphelper;

import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 把图片保存到SD卡的 zovl/image 目录
 */
public class SaveBitmap {

	/**
	 * 保存图片，name 以 .png 结尾时存为PNG，否则存为JPEG
	 */
	public static void saveImage(Bitmap bitmap, String name) {
		File file = new File(getImagePathFromSDCard(name));
		// Creates the zovl/image folders first. mkdirs does nothing when they already exist.
		file.getParentFile().mkdirs();
		FileOutputStream out = null;
		try {
			out = new FileOutputStream(file);
			// The .png test is case-sensitive, so a name ending in .PNG is saved as JPEG. Quality
			// 100 affects only JPEG, since PNG is lossless and ignores it.
			bitmap.compress(name.endsWith(".png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 100, out);
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (out != null) {
				try {
					out.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * 图片在SD卡上的路径
	 */
	public static String getImagePathFromSDCard(String name) {
		return Environment.getExternalStorageDirectory().getAbsolutePath() + "/zovl/image/" + name;
	}
}
