/*
 * Converts between packed ARGB ints and one grey byte per pixel, and saves a bitmap under external
 * storage. getYUVData truncates the mean of red, green and blue, convertRGBToByte rounds a
 * weighted sum, and yuv2Pixels and convertByteToRGB expand a grey byte back into an opaque grey
 * pixel. All arrays are row-major with one entry per pixel.
 */
package com.google.zxing.client.android;

import android.graphics.Bitmap;
import android.os.Environment;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public final class ImageUtil {
	
	/**
	 * Equal weights, so convertRGBToByte differs from getYUVData only by rounding.
	 */
	private static double rWeight = 1.0 / 3.0;
	private static double gWeight = 1.0 / 3.0;
	private static double bWeight = 1.0 / 3.0;
	
	ImageUtil(){}

	/**
	 * 像素rgb转yuv
	 * 
	 * @param pixels
	 *            像素数组
	 * @param width
	 *            图像宽
	 * @param height
	 *            图像高
	 * @return
	 */
	static byte[] getYUVData(int[] pixels, int width, int height) {
		byte[] yuv = new byte[width * height];

		for (int i = 0; i < height; i++) {
			for (int j = 0; j < width; j++) {
				// Alpha is ignored. Each pixel gives the mean of its red, green and blue bytes:
				// (255, 0, 0) gives 85.
				int rgb = pixels[i * width + j];

				// 灰度像素 (v, v, v) 得到 v
				yuv[i * width + j] = (byte) ((((rgb >> 16) & 0xFF) + ((rgb >> 8) & 0xFF) + (rgb & 0xFF)) / 3);
			}
		}
		return yuv;
	}

	/**
	 * 灰度数据转像素
	 * 
	 * @param pixels
	 *            灰度数组
	 * @param width, height
	 *            即为图像的宽、高
	 * @return
	 */
	static int[] yuv2Pixels(byte[] pixels, int width, int height) {
		int[] yuv = new int[width * height];

		for (int i = 0; i < height; i++) {
			for (int j = 0; j < width; j++) {
				
				// Multiplying by 0x10101 copies the grey byte into red, green and blue, and the OR
				// makes alpha opaque; 0x80 becomes 0xFF808080.
				int r = (pixels[i * width + j] & 0xFF) * 0x10101 | 0xFF000000;

				yuv[i * width + j] = r;
			}
		}
		return yuv;
	}
	
	/**
	 * 将rgb（int格式）转换为单色（byte格式）
	 * 加0.5后取整，实现四舍五入
	 * 
	 * @param pixels
	 * @return 灰度数组
	 */
	static byte[] convertRGBToByte(int[] pixels) {
		
		double[] lightWeight = { rWeight, gWeight, bWeight };
		
		int length = pixels.length;
		
		//系数 减少循环中的计算
		double rw = lightWeight[0];
		double gw = lightWeight[1];
		double bw = lightWeight[2];
		
		int rMask = 0x00FF0000;
		int rTrans = 0x00000010; 
		int gMask = 0x0000FF00;
		int gTrans = 0x00000008;
		int bMask = 0x000000FF;
		
		byte[] rgbB = new byte[length];
		for (int i = 0; i < length; ++i) {
			int rgba = pixels[i];
			// Shifting by 16 and 8 moves red and green down to 0..255; alpha is masked out.
			int r = (rgba & rMask) >> rTrans;
			int g = (rgba & gMask) >> gTrans;
			int b = rgba & bMask;
			// Rounds instead of truncating: (1, 1, 0) gives 0.667 + 0.5, stored as 1, where
			// getYUVData gives 0.
			double brightness = g * gw + r * rw + b * bw + 0.5;
			rgbB[i] = (byte) brightness;
		}
		return rgbB;
	}
	
	/**
	 * 将灰度（byte格式）转换为rgb（int格式）
	 * 
	 * @param pixels
	 * @return 像素数组
	 */
	static int[] convertByteToRGB(byte[] pixels) {
		
		int length = pixels.length;
		
		int[] rgbB = new int[length];
		int a = 0xFF000000;
		for (int i = 0; i < length; ++i) {
			int b = pixels[i] & 0xFF;
			// Same expansion as yuv2Pixels but over the whole array without width or height; 0x40
			// becomes 0xFF404040.
			rgbB[i] = b | (a | ( b << 16 )| (b << 8));
		}
		return rgbB;
	}

	/**
	 * Writes the bitmap at full quality in the given format to a path relative to the external
	 * storage root, creating missing parent folders first.
	 */
	static void saveTestBitmapToFile(Bitmap mBitmap, String Path, Bitmap.CompressFormat png) throws IOException {
		BufferedOutputStream out = null;
		try {
			String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + Path;

			File file = new File(path);
			// The parent folder is the text before the last separator of the full path.
			String pathGroup = path.substring(0, path.lastIndexOf(File.separator));
			File groupFile = new File(pathGroup);
			if (!groupFile.exists()) {
				groupFile.mkdirs();
			}
			file.createNewFile();
			out = new BufferedOutputStream(new FileOutputStream(file));

			mBitmap.compress(png, 100, out);
			out.flush();
		} finally {
			// The stream is closed even when compression throws, and an error while closing is
			// swallowed.
			if (out != null) {
				try {
					out.close();
				} catch (IOException e) {
				}
			}
		}
	}
	
}
