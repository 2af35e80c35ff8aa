package com.google.zxing.client.android;

import android.content.res.AssetManager;
import android.os.Handler;

import com.google.zxing.client.android.camera.CameraManager;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;

/**
 * 提供Activity相关的方法。
 */
public interface CaptureActivityProvider {
	/**
	 * @return the {@link CameraManager}.
	 */
	public abstract CameraManager getCameraManager();

	/**
	 * Tell the activity scan succeed. For tracking stats for example.
	 */
	public abstract void scanSuccess();

	/**
	 * Tell the activity the scan begins.
	 */
	public abstract void scanBegin();

	/**
	 * @return the {@link Handler} used by the scanning code.
	 */
	public abstract Handler getHandler();

	/**
	 * Generates a new FileOutputStream with {@link Context#MODE_PRIVATE}
	 * 
	 * @param name
	 *            Name of the file to open; cannot contain path separators.
	 * @return The resulting {@link FileOutputStream}.
	 */
	public abstract FileOutputStream openFileOutput(String name, int mode)
			throws FileNotFoundException;

	/**
	 * @return The absolute path to the directory on the file system where files
	 *         created with openFileOutput(String, int) are stored.
	 * @see Context#getFilesDir()
	 */
	public abstract File getFilesDir();

	/**
	 * @return The {@link AssetManager} to access the application's raw asset
	 *         files.
	 */
	public abstract AssetManager getAssets();

	/**
	 * 用于配置跟码相关的信息，现阶段仅用于隐藏码上报相关。 不需要时返回null。
	 * 
	 * @return 用于码的上报，对应的token。
	 */
	public abstract String getReportImageToken();

	/**
	 * 用于配置跟码相关的信息，现阶段仅用于隐藏码上报相关。 不需要时返回null。
	 * 
	 * @return 用于码的上报，使用的deviceId。
	 */
	public abstract String getReportImageDeviceId();
}
