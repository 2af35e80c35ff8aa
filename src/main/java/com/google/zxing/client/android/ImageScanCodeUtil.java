/*
 * Decodes a picture file at reduced size on a background AsyncTask, turns it into one byte of grey
 * per pixel with ImageUtil.getYUVData, and passes it to the native JniUtil.MTBar call. The
 * resulting string reaches the listener through onPostExecute. A static field holds the single
 * current task: scanCode cancels any earlier one before starting, and cancelScanCode or completion
 * clears it. Bad parameters, undecodable files and failed conversion all yield an empty string.
 */
package com.google.zxing.client.android;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.text.TextUtils;

import net.sourceforge.zbar.JniUtil;

/**
 * 二维码扫描类。
 */
public final class ImageScanCodeUtil {
	/** 二维码异步扫描类的设置、参数定义。 */
	private static final class ImageScanCodeAsyncTask extends
			AsyncTask<Object, Byte, String> {

		/** 二维码异步扫描监听器类。 */
		private ImageScanCodeListener imageScanCodeListener;

		protected final String scanFile(Object... params) {
			// Expects exactly one parameter, the image path passed by scanCode.
			if (params.length != 1) {
				return "";
			}
			String imagePath = (String) params[0];

			BitmapFactory.Options options = new BitmapFactory.Options();
			// The first decode only fills outWidth and outHeight, so the sample size can be chosen
			// before any pixels are loaded.
			options.inJustDecodeBounds = true;
			BitmapFactory.decodeFile(imagePath, options);

			options.inSampleSize = calculateInSampleSize(options, 500, 500);
			options.inJustDecodeBounds = false;
			Bitmap bitmap = BitmapFactory.decodeFile(imagePath, options);

			if (bitmap == null) {
				return "";
			} else {
				int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
				bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0,
						bitmap.getWidth(), bitmap.getHeight());
				// Width, height and the grey bytes are all taken from the decoded, downsampled
				// bitmap, so they stay consistent.
				byte[] data = ImageUtil.getYUVData(pixels, bitmap.getWidth(),
						bitmap.getHeight());
				if (data == null)
					return "";
				JniUtil jNIImageScan = new JniUtil();
				int[] param = new int[300];
				return jNIImageScan.MTBar(bitmap.getWidth(),
						bitmap.getHeight(), data, param);
			}
		}

		/**
		 * 构造方法。
		 */
		ImageScanCodeAsyncTask(ImageScanCodeListener imageScanCodeListener) {
			this.imageScanCodeListener = imageScanCodeListener;
		}

		/**
		 * 异步执行扫描操作。
		 * 
		 * @param flag
		 */
		@Override
		protected final String doInBackground(Object... flag) {
			return scanFile(flag);
		}

		@Override
		protected final void onPostExecute(String result) {
			super.onPostExecute(result);
			// Clears the shared slot so a later cancelScanCode has nothing to cancel. A cancelled
			// task gets onCancelled instead, so its listener is not called.
			task = null;
			if (this.imageScanCodeListener != null) {
				this.imageScanCodeListener.imageScanCodeFinish(result);
			}
		}

		@Override
		protected final void onCancelled() {
		}
	}

	/** 监听二维码扫描是否完成的监听接口。 */
	public interface ImageScanCodeListener {

		/**
		 * 二维码扫描完成。
		 * 
		 * @param result
		 *            扫描的结果。
		 */
		public void imageScanCodeFinish(String result);

	}

	/** 异步扫描的异步类。 */
	private static volatile ImageScanCodeAsyncTask task;

	/**
	 * 获取图片文件中的二维码信息。
	 */
	public static void scanCode(String imagePath,
			ImageScanCodeListener imageScanCodeListener) {
		if (TextUtils.isEmpty(imagePath) || imageScanCodeListener == null) {
			return;
		}
		// Only one scan runs at a time; starting a new one cancels the previous task.
		cancelScanCode();
		task = new ImageScanCodeAsyncTask(imageScanCodeListener);
		task.execute(imagePath);
	}

	/**
	 * 停止扫描。
	 */
	public static void cancelScanCode() {
		if (task != null && !task.isCancelled()) {
			task.cancel(true);
		}
		task = null;
	}

	/**
	 * Doubles the factor while both half-dimensions still exceed the request. For 4000x3000 and
	 * 500x500: 2000/1 and 1500/1 give 2, 1000 and 750 give 4, then 500 is not above 500, so 4 is
	 * returned and the image decodes at 1000x750.
	 */
	static int calculateInSampleSize(BitmapFactory.Options options,
			int reqWidth, int reqHeight) {
		final int height = options.outHeight;
		final int width = options.outWidth;
		int inSampleSize = 1;

		if (height > reqHeight || width > reqWidth) {

			final int halfHeight = height / 2;
			final int halfWidth = width / 2;

			while ((halfHeight / inSampleSize) > reqHeight
					&& (halfWidth / inSampleSize) > reqWidth) {
				inSampleSize *= 2;
			}
		}

		return inSampleSize;
	}
}
