/*
 * Static file helpers for reading a text asset, reading a file from disk, decoding a bitmap from
 * assets and writing a bitmap as a JPEG into the app cache. Read and write failures are caught and
 * logged or printed, and the methods then return an empty string or null instead. Asset paths pass
 * through Paladin.trace before being opened. The bitmap helpers obtain the application from
 * SmartGuideSDK, so that SDK must be set up before they are called.
 */
package com.sankuai.wme.asg.util;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.meituan.android.paladin.Paladin;
import com.sankuai.wme.asg.monitor.SmartGuideSDK;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 文件读写工具
 */
public class AsgFileUtil {

	static {
		Paladin.record(7522443671622933705L);
	}

	public static final String TAG = "SmartFileUtil";

	/**
	 * 获取assets下文件
	 * @param context
	 * @param path
	 * @return
     */
	public static String getJson(Context context,String path){
		// Reads the asset as UTF-8 and joins the lines without separators, so line breaks are
		// lost; on any failure the result is whatever was read so far, or an empty string.
		StringBuilder stringBuilder = new StringBuilder();
		AssetManager assetManager = context.getAssets();
		BufferedReader bf = null;
		try {
			bf = new BufferedReader(new InputStreamReader(assetManager.open(Paladin.trace(path)),"utf-8"));
			String line;
			while ((line = bf.readLine()) != null) {
				stringBuilder.append(line);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// Runs in every outcome; bf is still null when opening the asset failed, and
			// safelyClose skips a null argument.
			safelyClose(bf);
		}
		return stringBuilder.toString();
	}

	/**
	 * 读取文件内容
	 * @param fileName
	 * @return
     */
    public static String readFile(String fileName) {
        File file = new File(fileName);
        String fileContent = "";
        // Returns an empty string for a missing path or a directory. Lines are read with the
        // platform default charset and each is followed by a newline, so a two-line file comes
        // back with both lines ending in \n.
        if (!file.isDirectory() && file.exists()) {
            try {
                InputStream instream = new FileInputStream(file);
                InputStreamReader streamReader = new InputStreamReader(instream);
                BufferedReader buffreader = new BufferedReader(streamReader);
                String line = "";
                //分行读取
                StringBuilder builder = new StringBuilder();
                while ((line = buffreader.readLine()) != null) {
                    builder.append(line);
                    builder.append("\n");
                }
                fileContent = builder.toString();
                instream.close();
            } catch (FileNotFoundException e) {
                Log.d("TestFile", "The File doesn't not exist.");
            } catch (IOException e) {
                Log.d("TestFile", e.getMessage());
            }
        } else {
            Log.d("TestFile", "The File doesn't not exist.");
        }
        return fileContent;
    }


    /**
     * Close failures are logged rather than thrown, so callers in finally blocks are not
     * interrupted.
     */
    private static void safelyClose(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                SLog.e(e);
            }
        }
    }

	/**
	 * 获取assets下图片
	 * @param path
	 * @return
     */
	public static Bitmap getImageFromAssets(String path) {
		Bitmap image = null;
		try {
			AssetManager am = SmartGuideSDK.getInstance().getApp().getAssets();
			InputStream is = am.open(Paladin.trace(path));
			// decodeStream returns null for data it cannot decode, and any exception also leaves
			// image null.
			image = BitmapFactory.decodeStream(is);
			is.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return image;
	}


	/**
	 * Formats the current time down to milliseconds, giving a 17-digit name; two saves within the
	 * same millisecond get the same name, and the second write replaces the first file.
	 */
	private static String getTime() {
        SimpleDateFormat df = new SimpleDateFormat("yyyyMMddHHmmssSSS");
        return df.format(new Date());
    }

	public static String saveBitmap(Bitmap mBitmap) {
        String savePath = null;
        String rootPath = "/img";
        // Writes into an img folder under the app cache directory, creating it when needed;
        // returns null if the folder cannot be created.
        String filePath = SmartGuideSDK.getInstance().getApp().getCacheDir() + rootPath;
        String name = getTime() + ".jpg";
        FileOutputStream fos = null;
        try {
            File fileDir = new File(filePath);
            if (!fileDir.exists()) {
                boolean res = fileDir.mkdirs();
                if (!res) {
                    return null;
                }
            }
            File file = new File(filePath + "/" + name);
            fos = new FileOutputStream(file);
            if (fos != null) {
                // Quality 100 is the highest JPEG setting; the absolute path is returned only when
                // compress and flush finish without an exception, otherwise the method falls
                // through to null.
                mBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.flush();
            }
            savePath = file.getAbsolutePath();
            return savePath;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closes the stream on every path, including the early successful return.
            try {
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

}
