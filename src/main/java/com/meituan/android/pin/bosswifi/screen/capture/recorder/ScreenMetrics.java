/*
 * Snapshot of the default display's pixel size and density, read once in the constructor through
 * the application context's window service. The initialisers are only defaults: the constructor
 * overwrites width, height and densityDpi, while pixelFormat keeps RGBA_8888.
 */
package com.meituan.android.pin.bosswifi.screen.capture.recorder;

import android.content.Context;
import android.graphics.PixelFormat;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.meituan.android.paladin.Paladin;

public final class ScreenMetrics {

	static {
		Paladin.record(5798362358486818094L);
	}

	public int width = 1080;
	public int height = 1920;
	public int densityDpi = 420;
	/**
	 * Not read from the display; ImageReaderRecorder passes it on as the reader's image format.
	 */
	public int pixelFormat = PixelFormat.RGBA_8888;


	public ScreenMetrics(final Context context) {
		// getMetrics fills this object in place, and its three values are then copied into the
		// fields.
		final DisplayMetrics metrics = new DisplayMetrics();

		((WindowManager) context.getApplicationContext().getSystemService(
				Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(metrics);

		width = metrics.widthPixels;
		height = metrics.heightPixels;
		densityDpi = metrics.densityDpi;
	}

	private int getPixelFormat() {
		return pixelFormat;
	}

	private void setPixelFormat(final int pixelFormat) {
		this.pixelFormat = pixelFormat;
	}

	private int getHeight() {
		return height;
	}

	private void setHeight(final int height) {
		this.height = height;
	}

	private int getWidth() {
		return width;
	}

	private void setWidth(final int width) {
		this.width = width;
	}

	private int getDensityDpi() {
		return densityDpi;
	}

	private void setDensityDpi(final int densityDpi) {
		this.densityDpi = densityDpi;
	}
}
