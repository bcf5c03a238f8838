/*
 * Image view that shows pictures from local files, downloading them first when needed. A download
 * runs off the UI thread and saves the URL's bytes to a path; on success, the UI-thread callback
 * reads that file back, decodes it and sets the bitmap. Reading and decoding are static helpers
 * that return null instead of throwing, and the view keeps its current image whenever a step
 * yields null.
 */
package com.normenex.shenzhen.weight;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.normenex.shenzhen.tools.NormenexAsyncTask;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * 可从本地文件加载图片的ImageView
 */
public class MyImageView extends ImageView {
	private Context mContext;

	public MyImageView(Context context) {
		super(context);
		this.mContext = context;
	}

	public MyImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.mContext = context;
	}

	// 后台下载图片到imgPath, 完成后显示; 下载失败时保持原样
	public void loadNetworkImage(String imgUrl, String imgPath) {
		new NormenexAsyncTask() {
			@Override
			protected Object doInBackground(Object... params) {
				File file = new File(imgPath);
				// Creates any missing parent directories so the copy below can create the file.
				file.getParentFile().mkdirs();
				try (InputStream in = new URL(imgUrl).openStream()) {
					// Overwrites any earlier file at the same path.
					Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
					return imgPath;
				} catch (IOException e) {
					e.printStackTrace();
					// Null tells the callback the download failed, so the image stays unchanged.
					return null;
				}
			}

			@Override
			protected void onPostExecute(Object result) {
				if (result != null) {
					loadNativeImage(imgPath);
				}
			}
		}.execute();
	}

	public void loadNativeImage(String imgPath) {
		// 获取图片二进制数据
		byte[] bytes = getDataFromFile(imgPath);
		// 转成Bitmap
		Bitmap bitmap = bytesToBitmap(bytes);
		// 判断是否为空
		if (bitmap != null) {
			this.setImageBitmap(bitmap);
		}
	}

	/**
	 * 读取图片文件的二进制数据
	 * 
	 * @param fileLocation
	 *            :查询图片的位置
	 * @return 文件内容，文件不存在、为空或读取失败时为null
	 */
	public static byte[] getDataFromFile(String fileLocation) {
		File file = new File(fileLocation);
		byte data[] = null;
		FileInputStream fileIps = null;
		try {
			fileIps = new FileInputStream(file);
			int length = (int) file.length();
			// An empty file returns null rather than an empty array.
			if (fileIps == null || length == 0) {
				return data;
			}
			data = new byte[length];
			fileIps.read(data);
			return data;
		} catch (FileNotFoundException e) {
			// A missing file also yields null.
			return data;
		} catch (IOException e) {
			e.printStackTrace();
			data = null;
		} finally {
			if (fileIps != null) {
				try {
					fileIps.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return data;
	}

	// 二进制数据转成Bitmap
	public static Bitmap bytesToBitmap(byte[] bitmapBytes) {
		Bitmap bitmap = null;
		if (bitmapBytes != null && bitmapBytes.length != 0) {
			try {
				bitmap = BitmapFactory.decodeByteArray(bitmapBytes, 0,
						bitmapBytes.length);
			} catch (OutOfMemoryError e) {
				// When decoding runs out of memory, asks for a collection and returns null, so the
				// caller keeps its current image.
				System.gc();
				e.printStackTrace();
				bitmap = null;
			}
		}
		return bitmap;
	}
}
