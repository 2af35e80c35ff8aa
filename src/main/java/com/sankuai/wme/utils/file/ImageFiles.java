/*
 * Saves bitmaps as JPEG files named from a key's hash code, and rebuilds the same path so the file
 * can be found again. saveBitmap turns the key into "<hashCode>.jpg" through toFileName and passes
 * it to writeBitmap. writeBitmap creates the directory, checks free space and writes the image.
 * getCacheFile and getFile use the same naming, so one directory and key lead both methods to one
 * file. CACHE_DIR is built once when the class loads, so AppEnv must already hold an application
 * context by then.
 */
package com.sankuai.wme.utils.file;

import android.graphics.Bitmap;
import android.os.StatFs;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.common.AppEnv;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class ImageFiles {
    public static final String JPG_EXTENSION = ".jpg";
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String CACHE_DIR;

    static {
        Paladin.record(6627895216411493567L);
        CACHE_DIR = AppEnv.getAppContext().getCacheDir() + "/meituanwaimaibussiness/img";
    }

    public static String saveBitmap(Bitmap bitmapFile, String targetDirectoryName, String fileName) {
        Object[] objArr = {bitmapFile, targetDirectoryName, fileName};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy reports a replacement for this method, its dispatched result is returned
        // and the body below is skipped; every method here with this guard follows the same rule.
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "d82c5a6ee1d7dde1c67a782f0515e31b", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "d82c5a6ee1d7dde1c67a782f0515e31b");
        }
        // Returns the absolute path of the written file, or null when writeBitmap gives up.
        return writeBitmap(bitmapFile, targetDirectoryName, toFileName(fileName));
    }

    @Nullable
    private static String writeBitmap(Bitmap bitmap, String targetDirectoryName, String fileName) {
        OutputStream outputStream = null;
        String absolutePath;
        try {
            File targetDirectory = new File(targetDirectoryName);
            if (!targetDirectory.exists() && !targetDirectory.mkdirs()) {
                return null;
            }
            File target = new File(targetDirectoryName + "/" + fileName);
            // Raw pixel size, e.g. 1000 rows of 4000 bytes gives 4,000,000 bytes; the free-space
            // check compares against this figure, not the encoded JPEG size.
            long bitmapSize = bitmap.getRowBytes() * bitmap.getHeight();
            StatFs statFs = new StatFs(targetDirectoryName);
            statFs.restat(targetDirectoryName);
            // Give up when the bitmap would not fit into the free space of the target volume
            if (bitmapSize > (long) statFs.getAvailableBlocks() * statFs.getBlockSize()) {
                return null;
            }
            outputStream = new FileOutputStream(target);
            // Quality 100 is the highest JPEG quality setting.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            outputStream.flush();
            absolutePath = target.getAbsolutePath();
        } catch (Exception e) {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e2) {
                    e2.printStackTrace();
                }
            }
            return null;
        } catch (Throwable th) {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e3) {
                    e3.printStackTrace();
                }
            }
            throw th;
        }
        // Reached only on success, where outputStream was assigned; a close failure is printed and
        // the path is still returned.
        try {
            outputStream.close();
        } catch (IOException e5) {
            e5.printStackTrace();
        }
        return absolutePath;
    }

    // The file name is the hash code of the given name plus the JPEG extension
    private static String toFileName(String fileName) {
        Object[] objArr = {fileName};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "9964c131c6e3422b9f7116826d770de6", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "9964c131c6e3422b9f7116826d770de6");
        }
        // For example "a" has hash code 97 and gives "97.jpg"; a negative hash keeps its minus
        // sign, as in "-12.jpg".
        return fileName.hashCode() + JPG_EXTENSION;
    }

    public static File getCacheFile(String dir, String key) {
        Object[] objArr = {dir, key};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "9b64223b8475deaa50378451b3599c0f", 4611686018427387904L)) {
            return (File) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "9b64223b8475deaa50378451b3599c0f");
        }
        // Builds the path saveBitmap would write for the same directory and key, without checking
        // that the file exists.
        return new File(dir + "/" + toFileName(key));
    }

    private static long getAvailableBytes(String directoryName) {
        StatFs statFs = new StatFs(directoryName);
        statFs.restat(directoryName);
        // Block count is widened to long before the multiply, so large volumes do not overflow
        // int.
        return (long) statFs.getAvailableBlocks() * statFs.getBlockSize();
    }

    // ---- 调用方使用的其他名字 ----

    /**
     * 与 CACHE_DIR 相同的图片缓存目录
     */
    public static final String IMAGE_DIR = CACHE_DIR;

    public static File getFile(String dir, String key) {
        return getCacheFile(dir, key);
    }
}
