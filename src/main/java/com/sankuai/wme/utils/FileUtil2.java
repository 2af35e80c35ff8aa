/*
 * Holds static helpers for files on the device: saving bitmaps after a free-space check, naming
 * cache files by a string's hash code, reading text from files, assets or MD5-checked paths,
 * deleting or clearing directory trees, copying and sharing files through chooser intents, and
 * turning bitmaps, drawables, parcelables and Serializable objects into byte files and back. Most
 * cache writers funnel into writeBytesToCache and most readers start from readBytes, with the
 * nested BitmapUtil2 and ParcelUtil converting between objects and bytes. Nearly every method
 * first asks PatchProxy, through the shared changeQuickRedirect field, whether a replacement
 * exists and returns that result instead of running its own body. IMAGE_DIR is computed once at
 * class load from getAppDataDir, so AppEnv's application context must already be set when this
 * class is first touched. The alias methods at the end forward other names to the main
 * implementations.
 */
package com.sankuai.wme.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.StatFs;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.util.Log;

import com.meituan.android.cipstorage.CIPStorageCenter;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.common.AppEnv;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.Charset;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 文件工具类
 */
public class FileUtil2 {

    /**
     * Log tag passed to AppLogger when creating a temporary video file fails.
     */
    public static final String TAG = "FileUtil";
    /**
     * Final but assigned in the static block below, because its value needs a runtime call to
     * getAppDataDir.
     */
    public static final String IMAGE_DIR;
    /**
     * Holds the same storage name that createPhotoFile passes to CIPStorageCenter as a literal.
     */
    public static final String STORAGE_NAME = "waimai_e_platform";
    /**
     * Shared by every PatchProxy check in the outer class; BitmapUtil2 and ParcelUtil each declare
     * their own field of this type for their own checks.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-8568648667888043300L);
        // The app data directory path with a fixed img subpath appended, so the value depends on
        // the SDK branch taken in getAppDataDir.
        IMAGE_DIR = getAppDataDir().getPath() + "/meituanwaimaibussiness/img";
    }

    /**
     * Suffix added to hash-code file names; for example "abc".hashCode() is 96354, so
     * getHashFileName("abc") yields "96354.cach".
     */
    public static final String CACHE_EXTENSION = ".cach";

    /**
     * 保存一个bitmap
     *
     * @param bitmap    图片
     * @param cacheDir  缓存文件目录
     * @param cacheName 缓存文件名。根据文件名的hash值来生成缓存
     * @return 图片本地路径
     */
    public static String saveBitmapByKey(Bitmap bitmap, String cacheDir, String cacheName) {
        // As in most methods here, PatchProxy.isSupport is asked first with the arguments, the
        // shared changeQuickRedirect and this method's fixed key; when it answers true,
        // accessDispatch's result is returned and the body below is skipped.
        if (PatchProxy.isSupport(new Object[]{bitmap, cacheDir, cacheName}, null, changeQuickRedirect, true, "2720d53be93488b6fb8d7b4645b9a787", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{bitmap, cacheDir, cacheName}, null, changeQuickRedirect, true, "2720d53be93488b6fb8d7b4645b9a787");
        }

        // The file name comes from the key's hash code, so two keys with equal hash codes write
        // the same file, and a negative hash gives a name such as "-42.cach"; getCacheFile applies
        // the same hashing to look the file up again.
        return saveBitmap(bitmap, cacheDir, getHashFileName(cacheName));
    }


    /**
     * 保存一个bitmap,使用JPEG格式压缩
     *
     * @param bitmap 图片
     * @param dir    目录
     * @param name   缓存文件名
     * @return 图片本地路径
     */
    @Nullable
    public static String saveBitmap(Bitmap bitmap, String dir, String name) {
        if (PatchProxy.isSupport(new Object[]{bitmap, dir, name}, null, changeQuickRedirect, true, "f202df36ac092b56a4eb35a75f26aa2a", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{bitmap, dir, name}, null, changeQuickRedirect, true, "f202df36ac092b56a4eb35a75f26aa2a");
        }

        // Always JPEG at the highest quality; the overload at the end of the class lets callers
        // choose format and quality.
        return compressBitmap(bitmap, dir, name, Bitmap.CompressFormat.JPEG, 100);
    }


    /**
     * 保存一个bitmap，可自定义压缩质量
     *
     * @param bitmap   图片
     * @param dir      目当文件目录
     * @param filename 文件名
     * @param format   图片格式
     * @param quality  压缩质量
     * @return 图片本地路径
     */
    private static String compressBitmap(Bitmap bitmap, String dir, String filename, Bitmap.CompressFormat format, int quality) {
        if (PatchProxy.isSupport(new Object[]{bitmap, dir, filename, format, new Integer(quality)}, null, changeQuickRedirect, true, "aac4af13ba09979365761527007eac6c", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{bitmap, dir, filename, format, new Integer(quality)}, null, changeQuickRedirect, true, "aac4af13ba09979365761527007eac6c");
        }
        // Any exception, including a StatFs failure on a bad directory or an error while writing,
        // ends in the catch below, so callers only ever see null for failure.
        try {
            File fileDir = new File(dir);
            // The directory is created on demand; if mkdirs reports failure the method gives up
            // with null before touching any file.
            if (!fileDir.exists()) {
                boolean mkdirs = fileDir.mkdirs();
                if (!mkdirs) return null;
            }

            File target = new File(dir + "/" + filename);

            // 保存前检查存储空间
            long availableBytes = FileUtil2.getAvailableBytes(dir);
            // The uncompressed pixel size serves as the space estimate: a 1000 by 800 ARGB_8888
            // bitmap has 4000 row bytes, so 4000 times 800 gives 3,200,000 bytes that must be free
            // in dir.
            int byteCnt = bitmap.getRowBytes() * bitmap.getHeight();
            if (byteCnt > availableBytes) {
                return null;
            }

            OutputStream outputStream = new FileOutputStream(target);
            // The finally block closes the stream even when compress or flush throws, and the
            // exception then falls through to the outer catch.
            try {
                bitmap.compress(format, quality, outputStream);
                outputStream.flush();
            } finally {
                outputStream.close();
            }
            // Only reached when writing finished, so a non-null result always names the file just
            // written.
            return target.getAbsolutePath();
        } catch (Exception e) {
            return null;
        }
    }


    /**
     * 保存一个bitmap，按WEBP或JPEG格式压缩
     *
     * @param bitmap   图片
     * @param dir      目当文件目录
     * @param filename 文件名
     * @param isWebp   是否使用WEBP格式
     * @return 图片本地路径
     */
    @Nullable
    private static String saveBitmapWebp(Bitmap bitmap, String dir, String filename, boolean isWebp) {
        // Same steps as compressBitmap, with the format chosen by a flag instead of passed in.
        if (PatchProxy.isSupport(new Object[]{bitmap, dir, filename, new Byte(isWebp ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "2de95e55a6a60d4d2a39321bdc4d3b40", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{bitmap, dir, filename, new Byte(isWebp ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "2de95e55a6a60d4d2a39321bdc4d3b40");
        }
        try {
            File fileDir = new File(dir);
            if (!fileDir.exists()) {
                boolean mkdirs = fileDir.mkdirs();
                if (!mkdirs) return null;
            }

            File target = new File(dir + "/" + filename);

            // 保存前检查存储空间
            long availableBytes = FileUtil2.getAvailableBytes(dir);
            int byteCnt = bitmap.getRowBytes() * bitmap.getHeight();
            if (byteCnt > availableBytes) {
                return null;
            }

            OutputStream outputStream = new FileOutputStream(target);
            // WEBP is written at quality 70; the JPEG branch uses quality 100.
            if (isWebp) {
                bitmap.compress(Bitmap.CompressFormat.WEBP, 70, outputStream);
            } else {
                //默认质量100
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            }
            outputStream.flush();
            outputStream.close();
            return target.getAbsolutePath();
        } catch (Exception e) {
            return null;
        }
    }


    /**
     * 根据cacheName获取cacheDir中对应的缓存文件
     *
     * @return 缓存文件。存在或者不存在都有可能
     */
    public static File getCacheFile(String cacheDir, String cacheName) {
        // Builds the path only and never touches the disk, so the returned file may or may not
        // exist; it resolves to the same name saveBitmapByKey writes for that key.
        return new File(cacheDir + "/" + getHashFileName(cacheName));
    }

    /**
     * 获取指定目录可用存储设备空间
     *
     * @param dir 参检目录
     * @return 可用存储空间(单位: byte)
     */
    private static long getAvailableBytes(String dir) {
        if (PatchProxy.isSupport(new Object[]{dir}, null, changeQuickRedirect, true, "2a7b43b51d9da10eb06597eb1fb86e3d", 4611686018427387904L)) {
            return (long) PatchProxy.accessDispatch(new Object[]{dir}, null, changeQuickRedirect, true, "2a7b43b51d9da10eb06597eb1fb86e3d");
        }
        // StatFs reads the file system that holds dir; an unusable path makes it throw, which
        // compressBitmap's catch turns into null.
        StatFs sf = new StatFs(dir);
        sf.restat(dir);
        // The cast to long happens before the multiply, so large volumes do not overflow int:
        // 2,000,000 free blocks of 4096 bytes give 8,192,000,000 bytes, well past the int limit.
        return (long) sf.getAvailableBlocks() * sf.getBlockSize();
    }

    public static String getHashFileName(String cacheName) {
        if (PatchProxy.isSupport(new Object[]{cacheName}, null, changeQuickRedirect, true, "c4c917782f9d4064875943ff29e1cad5", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{cacheName}, null, changeQuickRedirect, true, "c4c917782f9d4064875943ff29e1cad5");
        }
        // A null cacheName throws NullPointerException here, since hashCode is called on it
        // directly.
        return cacheName.hashCode() + CACHE_EXTENSION;
    }

    public static String getBitmapHashFileName(Bitmap bitmap) {
        if (PatchProxy.isSupport(new Object[]{bitmap}, null, changeQuickRedirect, true, "b858b14e07f9ec29ae8bfa4552b6442f", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{bitmap}, null, changeQuickRedirect, true, "b858b14e07f9ec29ae8bfa4552b6442f");
        }
        // The name follows the Bitmap object's hashCode plus CACHE_EXTENSION.
        return bitmap.hashCode() + CACHE_EXTENSION;
    }


    /**
     * 获取文件绝对路径
     */
    public static String getPathFromUri(Uri uri) {
        String path = null;
        if (PatchProxy.isSupport(new Object[]{uri}, null, changeQuickRedirect, true, "4e07b520ee25f0a2fd6ec29cea90113a", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{uri}, null, changeQuickRedirect, true, "4e07b520ee25f0a2fd6ec29cea90113a");
        }

        // A null uri throws here; a uri with no scheme returns an empty string, while an unhandled
        // scheme falls through and returns null.
        String scheme = uri.getScheme();
        if (TextUtils.isEmpty(scheme)) {
            return "";
        }
        if (scheme.equals("file")) {
            // For file URIs the scheme-specific part is used directly as the path, with no
            // provider query.
            path = uri.getSchemeSpecificPart();
        } else if (scheme.equals("content")) {
            // For content URIs the MediaStore DATA column of the first row is read; when the
            // provider returns no cursor or no rows, path stays null.
            String[] projection = new String[]{MediaStore.Images.Media.DATA};
            Cursor cursor = AppEnv.getAppContext().getContentResolver().query(uri, projection, null, null, null);
            if (null != cursor) {
                if (cursor.moveToFirst()) {
                    // getColumnIndexOrThrow throws if the provider lacks the DATA column, and that
                    // exception reaches the caller.
                    int index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                    path = cursor.getString(index);
                }
                cursor.close();
            }
        }
        return path;
    }

    /**
     * Returns an empty string for a missing path, a directory or any read error, so callers cannot
     * tell an empty file from a failure.
     */
    private static String readTextFile(String filePath) {
        File file = new File(filePath);
        String textContent = "";
        StringBuilder sb = null;

        if (file.isDirectory() || !file.exists()) {
            Log.d("TestFile", "The File doesn't not exist.");
        } else {
            try {
                InputStream instream = new FileInputStream(file);
                try {
                    // No charset is given, so bytes are decoded with the platform default charset,
                    // unlike the UTF-8 used by readAssetText and readString.
                    InputStreamReader inputreader = new InputStreamReader(instream);
                    BufferedReader buffreader = new BufferedReader(inputreader);
                    String line = "";
                    sb = new StringBuilder();
                    // 分行读取
                    while ((line = buffreader.readLine()) != null) {
                        // Every line, including the last, gets a newline appended, and readLine
                        // drops the original terminators, so "a\r\nb" comes back as "a\nb\n".
                        sb.append(line).append("\n");
                    }
                    textContent = sb.toString();
                } finally {
                    // Closing the underlying stream in finally also releases the reader chain
                    // built on it.
                    instream.close();
                }
            } catch (java.io.FileNotFoundException e) {
                Log.d("TestFile", "The File doesn't not exist.");
            } catch (IOException e) {
                Log.d("TestFile", e.getMessage());
            }
        }
        return textContent;
    }

    /**
     * 读取带MD5校验的文本文件，如果MD5校验通过则返回文本内容
     *
     * @param path 文本文件路径
     * @param md5  预期的文件MD5
     */
    public static String readVerifiedText(String path, String md5) {
        if (PatchProxy.isSupport(new Object[]{path, md5}, null, changeQuickRedirect, true, "ba9f9130fe5ce4c6b3515649f5a185e1", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{path, md5}, null, changeQuickRedirect, true, "ba9f9130fe5ce4c6b3515649f5a185e1");
        }
        String result = "";
        // An empty path or an empty expected digest both give an empty result without reading the
        // file.
        if (!TextUtils.isEmpty(path)) {
            String fileMD5 = FileMd5Util.getMd5(path);
            // The digest comparison ignores case, so an upper-case expected value still matches a
            // lower-case computed one; on mismatch the result stays empty.
            if (!TextUtils.isEmpty(md5) && md5.equalsIgnoreCase(fileMD5)) {
                result = readTextFile(path);
            }
        }
        return result;
    }

    /**
     * 读取Asset文件夹中的文本文件
     */
    public static String readAssetText(Context context, String fileName) {
        if (PatchProxy.isSupport(new Object[]{context, fileName}, null, changeQuickRedirect, true, "f1a863d2343525086c8576c2f7888851", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{context, fileName}, null, changeQuickRedirect, true, "f1a863d2343525086c8576c2f7888851");
        }
        String str = "";
        try {
            // The asset actually opened is whatever name Paladin.trace returns for fileName.
            fileName = Paladin.trace(fileName);
            InputStream inputStream = context.getResources().getAssets().open(fileName);
            try {
                // The buffer is sized from available() and filled by a single read call, then
                // decoded as UTF-8; any exception leaves the result as an empty string.
                int length = inputStream.available();
                byte[] buffer = new byte[length];
                inputStream.read(buffer);
                str = new String(buffer, "UTF-8");
            } finally {
                inputStream.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return str;
    }

    /**
     * Function: 创建file 对象 为原图拍照所用
     */
    public static File createPhotoFile() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "24b474a573ccaaddb3a549e3cfd18981", 4611686018427387904L)) {
            return (File) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "24b474a573ccaaddb3a549e3cfd18981");
        }

        // The file name comes from the current time in the pattern shown, so two calls within the
        // same second produce the same name and share one file.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmsss").format(new Date(System.currentTimeMillis()));
        // CIPStorageCenter supplies the location for the same storage name as STORAGE_NAME, with a
        // Pictures subpath under it.
        File file = CIPStorageCenter.requestExternalFilePath(AppEnv.getAppContext(), "waimai_e_platform", "/MeituanWaimai/Pictures/" + timeStamp + ".jpg");
        // Missing parent directories are created first, since createNewFile below fails without
        // them.
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }

        // The empty file is created up front so callers receive a file that already exists; an
        // IOException is only printed and the file object is still returned.
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return file;
    }

    /**
     * Does nothing at all unless external storage is mounted, even when path lies in internal
     * storage.
     */
    public static void deleteRecursively(File path) {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            if (path.exists()) {
                if (path.isFile()) {
                    path.delete();
                } else if (path.isDirectory()) {
                    File[] files = path.listFiles();
                    for (int i = 0; i < files.length; i++) {
                        deleteRecursively(files[i]);
                    }
                }
                // Runs for both branches; for a file it finds nothing left to delete, for a
                // directory it succeeds only once all children are gone.
                path.delete();
            }
        }
    }

    /**
     * Unlike deleteRecursively, this removes files only and keeps every directory, including path
     * itself, so the tree structure survives.
     */
    public static void clearDirectory(File path) {
        if (PatchProxy.isSupport(new Object[]{path}, null, changeQuickRedirect, true, "0374cea91a5c51609a8bd81e69da9f23", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{path}, null, changeQuickRedirect, true, "0374cea91a5c51609a8bd81e69da9f23");
            return;
        }
        // Like deleteRecursively, the whole operation is skipped unless external storage is
        // mounted.
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            return;
        }

        if (path.isDirectory()) {
            File[] files = path.listFiles();
            for (int i = 0; i < files.length; i++) {
                clearDirectory(files[i]);
            }
        } else if (path.exists()) {
            path.delete();
        }
    }

    /**
     * Chooses the external cache directory when external storage is mounted and the internal one
     * otherwise; if either lookup throws, the application context's internal cache is used
     * instead.
     */
    private static File getCacheDirectory(Context context, String uniqueName) {
        if (PatchProxy.isSupport(new Object[]{context, uniqueName}, null, changeQuickRedirect, true, "05cae7f4f3deee5182d39953b629f174", 4611686018427387904L)) {
            return (File) PatchProxy.accessDispatch(new Object[]{context, uniqueName}, null, changeQuickRedirect, true, "05cae7f4f3deee5182d39953b629f174");
        }
        File appCacheDir;
        try {
            if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
                appCacheDir = new File(context.getExternalCacheDir(), uniqueName);
            } else {
                appCacheDir = new File(context.getCacheDir(), uniqueName);
            }
        } catch (Exception e) {
            appCacheDir = new File(context.getApplicationContext().getCacheDir(), uniqueName);
        }

        // The directory is created here, so callers receive a directory that exists unless mkdirs
        // fails.
        if (!appCacheDir.exists()) {
            appCacheDir.mkdirs();
        }
        return appCacheDir;
    }


    public static File getDefaultCacheDir(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "ad85df0e9a0660195b136b68ef677dbf", 4611686018427387904L)) {
            return (File) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "ad85df0e9a0660195b136b68ef677dbf");
        }
        // Unlike getCacheDirectory, this neither checks the storage state nor creates the
        // directory; copyFile creates it on first use as the destination's parent.
        File appCacheDir = new File(context.getExternalCacheDir(), "default");
        return appCacheDir;
    }

    /**
     * Returns true only after every byte has been copied; any failure is printed and gives false.
     */
    public static boolean copyFile(final File srcFile, final File destFile) {
        if (PatchProxy.isSupport(new Object[]{srcFile, destFile}, null, changeQuickRedirect, true, "6acd5f2524d117138edff8202299f6cc", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{srcFile, destFile}, null, changeQuickRedirect, true, "6acd5f2524d117138edff8202299f6cc");
        }

        FileInputStream input = null;
        FileOutputStream output = null;
        try {
            // The source is opened first, so a missing source fails before any destination
            // directory or file is created.
            input = new FileInputStream(srcFile);
            if (!destFile.getParentFile().exists()) {
                destFile.getParentFile().mkdirs();
            }
            // FileOutputStream truncates an existing destination, so the copy replaces any earlier
            // contents.
            output = new FileOutputStream(destFile);
            byte[] buffer = new byte[2048];
            int n = 0;
            // Copies in 2048-byte chunks until read reports end of stream with -1, writing only
            // the n bytes actually read each time.
            while ((n = input.read(buffer)) != -1) {
                output.write(buffer, 0, n);
            }
            return true;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Both streams are closed in finally whether the copy succeeded or not; a close
            // failure is printed but does not change the returned value.
            if (input != null) {
                try {
                    input.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (output != null) {
                try {
                    output.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return false;
    }

    public static boolean shareFile(Context context, File file, String title) {
        if (PatchProxy.isSupport(new Object[]{context, file, title}, null, changeQuickRedirect, true, "5e8d89dd0fa647b8beb3c6106b1d0883", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{context, file, title}, null, changeQuickRedirect, true, "5e8d89dd0fa647b8beb3c6106b1d0883");
        }

        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        // The file is attached as a file URI built with Uri.fromFile.
        intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
        if (file.getAbsolutePath().endsWith(".txt")) {
            intent.setType("text/plain");
        } else {
            intent.setType("*/*");
        }
        // NEW_TASK is set on both the inner and the chooser intent so the call also works from a
        // non-activity context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Intent chooserIntent = Intent.createChooser(intent, title);
        chooserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Returns false when startActivity throws, for example when no activity can handle the
        // chooser.
        try {
            context.startActivity(chooserIntent);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 按指定列表过滤删除文件，路径包含列表中任一项的文件会保留
     */
    public static void deleteFiltered(File file, String[] filters) {
        if (PatchProxy.isSupport(new Object[]{file, filters}, null, changeQuickRedirect, true, "3aa03dec1c56b00bb5baa894617bdc3a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{file, filters}, null, changeQuickRedirect, true, "3aa03dec1c56b00bb5baa894617bdc3a");
            return;
        }

        // Files are kept when their absolute path contains any filter as a substring; with null or
        // empty filters every file is deleted, and directories themselves are never removed.
        if (file == null) return;
        if (file.isFile()) {
            boolean success = false;
            if (filters != null && filters.length > 0) {
                // matched stays true only when no filter occurs in the path, so true here means
                // the file gets deleted; filter "log" keeps both /x/log/a.txt and /x/catalog.db.
                boolean matched = true;
                for (String m : filters) {
                    if (file.getAbsolutePath().contains(m)) {
                        AppLogger.logDebug("save success: " + file.getAbsolutePath());
                        matched = false;
                        break;
                    }
                }
                if (matched) {
                    success = file.delete();
                }
            } else {
                success = file.delete();
            }
            // Logged for every file, including kept ones, which report success false.
            AppLogger.logDebug("delete success:" + success + " file:" + file.getAbsolutePath());
        } else if (file.isDirectory()) {
            File[] childFiles = file.listFiles();
            // A directory whose listing fails or is empty is simply skipped.
            if (childFiles != null && childFiles.length > 0) {
                for (File childFile : childFiles) {
                    deleteFiltered(childFile, filters);
                }
            }
        }
    }


    private static boolean shareMultipleFiles(Context context, ArrayList<Uri> imageUris, String title) {
        if (PatchProxy.isSupport(new Object[]{context, imageUris, title}, null, changeQuickRedirect, true, "1fdf7e0303c0c4f86f0243b667e08387", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{context, imageUris, title}, null, changeQuickRedirect, true, "1fdf7e0303c0c4f86f0243b667e08387");
        }

        // Returns false without launching anything when there are no URIs to share.
        if (imageUris == null || imageUris.size() == 0) return false;
        // 私有目录下的文件先复制到缓存目录再分享
        for (int i = imageUris.size() - 1; i >= 0; i--) {
            Uri imageUri = imageUris.get(i);
            if (imageUri.getPath().startsWith("/data/")) {
                // The copy keeps the original file name inside the default cache directory;
                // copyFile creates that directory if it is missing.
                File tempFile = new File(getDefaultCacheDir(context) + File.separator + new File(imageUri.getPath()).getName());
                copyFile(new File(imageUri.getPath()), tempFile);
                // The private URI is replaced by a file URI for the copy, so the list passed in is
                // changed in place.
                imageUris.remove(i);
                imageUris.add(Uri.fromFile(tempFile));
            }
        }

        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND_MULTIPLE);
        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, imageUris);
        intent.setType("*/*");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Intent chooserInput = Intent.createChooser(intent, title);
        chooserInput.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(chooserInput);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public static Signature[] getApkSignatures(String path) {
        if (PatchProxy.isSupport(new Object[]{path}, null, changeQuickRedirect, true, "bb30e6587b341e6173c65329b0b79d3f", 4611686018427387904L)) {
            return (Signature[]) PatchProxy.accessDispatch(new Object[]{path}, null, changeQuickRedirect, true, "bb30e6587b341e6173c65329b0b79d3f");
        }

        // Parses the archive at path without installing it; null is returned when the archive
        // cannot be parsed.
        PackageInfo packageInfo = AppEnv.getAppContext().getPackageManager().getPackageArchiveInfo(path, PackageManager.GET_SIGNATURES);
        return packageInfo != null ? packageInfo.signatures : null;
    }

    public static String renameFile(String filePath, String displayName, Context context) {
        // displayName is used as the complete target path, not just a new name inside the source's
        // directory.
        File file = new File(filePath);
        File newFile = new File(displayName);
        // Any existing target is deleted first so the rename targets a free path.
        newFile.delete();
        file.renameTo(newFile);
        // The target's absolute path is returned whether or not renameTo succeeded, so callers
        // that need certainty must check that it exists.
        return newFile.getAbsolutePath();
    }

    /**
     * 根据文件绝对路径获取文件输入
     */
    public static FileInputStream openInputStream(String filePath) {
        // Returns null when the file cannot be opened; the caller owns a returned stream and must
        // close it.
        FileInputStream is = null;
        try {
            File file = new File(filePath);
            is = new FileInputStream(file);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return is;
    }

    /**
     * 根据文件绝对路径创建文件输出
     */
    private static BufferedOutputStream openBufferedOutputStream(String filePath) {
        BufferedOutputStream os = null;
        try {
            File file = new File(filePath);
            // An existing file is deleted and recreated so writing always starts from an empty
            // file; on failure the result is null.
            if (file.exists()) {
                file.delete();
            }
            file.createNewFile();
            os = new BufferedOutputStream(new FileOutputStream(file));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return os;
    }

    /**
     * 将文件从一个路径移动到另一个路径
     */
    private static void moveFile(String fromFile, String toFile) {
        // An empty source or target path makes this a no-op.
        if (TextUtils.isEmpty(fromFile) || TextUtils.isEmpty(toFile)) {
            return;
        }
        //已有的目标文件先删除
        File desFile = new File(toFile);
        // The destination is cleared before renaming so the move targets a free path.
        if (desFile.exists()) {
            desFile.delete();
        }
        //移动到新文件路径
        File srcFile = new File(fromFile);
        // A missing source leaves nothing to move, but the destination has already been deleted by
        // this point.
        if (srcFile.exists()) {
            try {
                srcFile.renameTo(new File(toFile));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 根据文件绝对路径创建文件输出
     */
    public static FileOutputStream openOutputStream(String filePath) {
        FileOutputStream os = null;
        try {
            File file = new File(filePath);
            // Same delete-then-create sequence as openBufferedOutputStream, returning an
            // unbuffered stream or null on failure.
            if (file.exists()) {
                file.delete();
            }
            file.createNewFile();
            os = new FileOutputStream(file);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return os;
    }


    @SuppressWarnings("unchecked")
    public static <T> T readParcelable(File file, Parcelable.Creator<T> creator) {
        // A null from readBytes, for a missing or unreadable file, makes the result null without
        // touching any Parcel.
        byte[] data = FileUtil2.readBytes(file);
        if (data == null) return null;
        Parcel parcel = Parcel.obtain();
        // unmarshall leaves the read position at the end of the data, so it is reset to 0 before
        // the creator reads from it.
        parcel.unmarshall(data, 0, data.length);
        parcel.setDataPosition(0);
        // The creator must match how the bytes were written, for example by writeParcelableToCache
        // with writeToParcel flags 0.
        T value = creator.createFromParcel(parcel);
        // The parcel is recycled only after the value has been built from it, returning it to the
        // pool.
        parcel.recycle();
        return value;
    }


    /**
     * The parcel is ready to read from position 0; the caller must recycle it when done.
     */
    private static Parcel toParcel(byte[] data) {
        Parcel parcel = Parcel.obtain();
        parcel.unmarshall(data, 0, data.length);
        parcel.setDataPosition(0);
        return parcel;
    }

    public static byte[] readBytes(File file) {
        if (PatchProxy.isSupport(new Object[]{file}, null, changeQuickRedirect, true, "41fb72b863cc0a6db045247e36083ca3", 4611686018427387904L)) {
            return (byte[]) PatchProxy.accessDispatch(new Object[]{file}, null, changeQuickRedirect, true, "41fb72b863cc0a6db045247e36083ca3");
        }

        RandomAccessFile raFile = null;
        try {
            // Opened read-only; the whole file is read into an array sized from its length.
            raFile = new RandomAccessFile(file, "r");
            byte[] data = new byte[(int) raFile.length()];
            raFile.read(data);
            return data;
        } catch (Throwable t) {
            t.printStackTrace();
        } finally {
            if (raFile != null) {
                try {
                    raFile.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    /**
     * 删除目录（文件夹）
     */
    public static void deleteDirectory(File directory){
        if (directory != null){
            File[] files = directory.listFiles();
            if (files != null) {
                for (File file : files) {
                    if (file.isFile()){
                        file.delete();
                    } else if (file.isDirectory()){
                        deleteDirectory(file);
                    }
                }
            }
            // The directory is deleted after its children, which succeeds only if all of them were
            // removed.
            directory.delete();
        }
    }

    /**
     * Overwrites cacheFile with data; category and key serve only to label the log message on
     * failure.
     */
    public static boolean writeBytesToCache(File cacheFile, byte[] data, String category, String key) {
        FileOutputStream fos = null;
        boolean success = false;
        try {
            fos = new FileOutputStream(cacheFile);
            // A null data array throws NullPointerException here, which is caught, logged and
            // returned as false.
            fos.write(data);
            fos.flush();
            // Success is set after flush, so a later close failure is printed but still reports
            // true.
            success = true;
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("DPCache", "Dpcache save file error," + "category = " + category + " and key = " + key + ",Exception is\n" + e.toString());
            success = false;
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return success;
    }

    private static boolean writeStringToCache(File cacheFile, String data, String category, String key) {
        try {
            // Encodes the string as UTF-8, matching the charset readString uses to decode it.
            return writeBytesToCache(cacheFile, data.getBytes("UTF-8"), category, key);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return false;
    }

    public static boolean writeDrawableToCache(File cacheFile, Drawable drawable, String category, String key) {
        // The drawable is stored as PNG bytes; a null drawable gives null bytes and so a false
        // result.
        return writeBytesToCache(cacheFile, BitmapUtil2.drawableToBytes(drawable), category, key);
    }

    public static boolean writeBitmapToCache(File cacheFile, Bitmap bitmap, String category, String key) {
        // The bitmap is stored as PNG bytes, which readBitmap decodes again; a null bitmap gives
        // false.
        return writeBytesToCache(cacheFile, BitmapUtil2.bitmapToBytes(bitmap), category, key);
    }


    public static boolean writeParcelableToCache(File cacheFile, Parcelable data, String category, String key) {
        // Stores the raw parcel bytes written with flags 0; readParcelable with the matching
        // creator reads them back.
        return writeBytesToCache(cacheFile, ParcelUtil.parcelableToBytes(data), category, key);
    }

    public static boolean writeParcelableArrayToCache(File cacheFile, Parcelable[] data, String category, String key) {
        // Stored with Parcel.writeArray, a count followed by values, which readParcelableList
        // reads back through Parcel.readList.
        return writeBytesToCache(cacheFile, ParcelUtil.parcelableArrayToBytes(data), category, key);
    }

    public static boolean writeSerializableToCache(File cacheFile, Serializable data, String category, String key) {
        ObjectOutputStream ous = null;
        boolean success = false;
        try {
            // The object is serialized into memory first, so the file is opened only after
            // serialization succeeded and a non-serializable object leaves it untouched.
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            ous = new ObjectOutputStream(baos);
            ous.writeObject(data);
            success = writeBytesToCache(cacheFile, baos.toByteArray(), category, key);
        } catch (Exception e) {
            e.printStackTrace();
            success = false;
        } finally {
            if (ous != null) {
                try {
                    ous.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return success;
    }

    public static Drawable readDrawable(File file) {
        // Passes readBytes' result straight through; a missing file gives null bytes and so a null
        // drawable.
        return BitmapUtil2.bytesToDrawable(readBytes(file));
    }

    public static String readString(File file) {
        byte[] data = readBytes(file);
        // Returns null when the file cannot be read, otherwise its bytes decoded as UTF-8.
        return data != null ? new String(data, Charset.forName("UTF-8")) : null;
    }

    public static Bitmap readBitmap(File file) {
        if (PatchProxy.isSupport(new Object[]{file}, null, changeQuickRedirect, true, "64be6693146882cb8978a5ed4848f3ab", 4611686018427387904L)) {
            return (Bitmap) PatchProxy.accessDispatch(new Object[]{file}, null, changeQuickRedirect, true, "64be6693146882cb8978a5ed4848f3ab");
        }
        // Returns null for a missing or empty file, and whatever BitmapFactory yields for the
        // bytes otherwise.
        return BitmapUtil2.bytesToBitmap(FileUtil2.readBytes(file));
    }

    public static Object readSerializable(File file) {
        byte[] data = FileUtil2.readBytes(file);

        ObjectInputStream is = null;

        // Any failure, whether in reading the file or deserializing, ends in a null result.
        if (data != null) {
            ByteArrayInputStream bais = null;
            try {
                bais = new ByteArrayInputStream(data);
                is = new ObjectInputStream(bais);
                return is.readObject();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Both streams are closed in finally; the readObject result has already been
                // captured by the return.
                if (bais != null) {
                    try {
                        bais.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (is != null) {
                    try {
                        is.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return null;
    }

    public static <T> List<T> readParcelableList(File file, Parcelable.Creator<T> creator) {
        final byte[] data = FileUtil2.readBytes(file);
        // A missing file gives null, while a readable file always gives a list, possibly empty.
        return data == null ? null : ParcelUtil.bytesToParcelableList(data, creator);
    }

    /**
     * 获取临时保存录制视频的文件（在外部存储中创建）
     */
    @Nullable
    public static File createTempVideoFile(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "59ee02638b0b48a2c6b2a7ec8ad3e7e4", 4611686018427387904L)) {
            return (File) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "59ee02638b0b48a2c6b2a7ec8ad3e7e4");
        }


        // Returns null when no directory is available or the file cannot be created, logging the
        // IO error.
        File tmpDir = getTempVideoDir();
        if (tmpDir == null) return null;
        try {
            // createTempFile adds a unique middle part to wme_video_ and .mp4, so repeated calls
            // never reuse a name.
            return File.createTempFile("wme_video_", ".mp4", tmpDir);
        } catch (IOException e) {
            AppLogger.logError(TAG, e.getMessage(), e);
            return null;
        }
    }

    public static File getTempVideoDir() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "2d9c3e67fed260d4783a3c4e4f9d71d6", 4611686018427387904L)) {
            return (File) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "2d9c3e67fed260d4783a3c4e4f9d71d6");
        }

        // Sits under the app-specific external Movies directory.
        File parentDir = AppEnv.getAppContext().getExternalFilesDir(Environment.DIRECTORY_MOVIES);
        File dir = new File(parentDir, "shootTempVideo");
        if (!dir.exists()) {
            // mkdir creates only the last level, so it relies on the Movies directory already
            // existing.
            dir.mkdir();
        }
        return dir;
    }

    /**
     * 获取某个文件的大小
     *
     * @param filePath 文件路径
     * @return float M单位的大小
     */
    public static float getFileSizeMB(String filePath) {
        if (PatchProxy.isSupport(new Object[]{filePath}, null, changeQuickRedirect, true, "f952e1b6485c14653ae5aed4702dcf6b", 4611686018427387904L)) {
            return (float) PatchProxy.accessDispatch(new Object[]{filePath}, null, changeQuickRedirect, true, "f952e1b6485c14653ae5aed4702dcf6b");
        }
        // Converts bytes to megabytes rounded half-up to two decimals: 1,572,864 bytes gives 1.5
        // and 1,000,000 bytes gives 0.95.
        try {
            File file = new File(filePath);
            // File.length reports 0 for a missing file, so such a path yields 0.0 rather than an
            // error.
            BigDecimal b1 = new BigDecimal(file.length());
            BigDecimal b2 = new BigDecimal(1024 * 1024);
            return b1.divide(b2, 2, RoundingMode.HALF_UP).floatValue();
        } catch (Exception e) {
            AppLogger.logThrowableWithTag(e);
        }
        return 0;
    }


    public static Uri getShareUri(@NonNull Context context, @NonNull File file, @NonNull Intent intent) {
        if (PatchProxy.isSupport(new Object[]{context, file, intent}, null, changeQuickRedirect, true, "481b643df9790bb64d52a606b0f876f0", 4611686018427387904L)) {
            return (Uri) PatchProxy.accessDispatch(new Object[]{context, file, intent}, null, changeQuickRedirect, true, "481b643df9790bb64d52a606b0f876f0");
        }

        Uri shareUri;
        // From API 24 a content URI is built through FileProvider with the authority from
        // resources, and the read grant is added to the caller's intent; earlier versions use a
        // plain file URI and leave the intent unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            String authority = context.getString(R.string.file_provider_authorities);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // FileProvider throws if the file lies outside the paths configured for that
            // authority.
            shareUri = FileProvider.getUriForFile(context, authority, file);
        } else {
            shareUri = Uri.fromFile(file);
        }
        return shareUri;
    }

    public static <T> T readVerifiedObject(String path, String md5) {
        if (PatchProxy.isSupport(new Object[]{path, md5}, null, changeQuickRedirect, true, "043b8eaeec2e629bb4f3a61f55b17641", 4611686018427387904L)) {
            return (T) PatchProxy.accessDispatch(new Object[]{path, md5}, null, changeQuickRedirect, true, "043b8eaeec2e629bb4f3a61f55b17641");
        }

        // An empty path, or a digest that differs from the file's, gives null without opening the
        // file.
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        // TextUtils.equals compares case-sensitively, unlike readVerifiedText, so md5 must use the
        // same letter case FileMd5Util returns.
        if (!TextUtils.equals(md5, FileMd5Util.getMd5(path))) {
            return null;
        }

        ObjectInputStream ois = null;
        try {
            ois = new ObjectInputStream(new FileInputStream(path));
            // The cast to T is unchecked and erased, so a type mismatch surfaces as
            // ClassCastException at the caller's assignment, not in the catches below.
            return (T) ois.readObject();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (ois != null) {
                try {
                    ois.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }


    public static <T> boolean writeObject(String path, T data) {
        // An empty path returns false before any file is created.
        if (TextUtils.isEmpty(path)) {
            return false;
        }

        ObjectOutputStream oos = null;
        try {
            // The file is truncated as soon as the stream opens, so a serialization failure after
            // this point leaves it empty or partial while returning false.
            oos = new ObjectOutputStream(new FileOutputStream(path));
            oos.writeObject(data);
            // The return value is decided before close; the finally block still closes the stream,
            // which flushes the serialized bytes to the file.
            return true;
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (oos != null) {
                try {
                    oos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return false;
    }

    public static <T> T readObject(String path) {
        if (PatchProxy.isSupport(new Object[]{path}, null, changeQuickRedirect, true, "055907779b6241257806317bb4525ec1", 4611686018427387904L)) {
            return (T) PatchProxy.accessDispatch(new Object[]{path}, null, changeQuickRedirect, true, "055907779b6241257806317bb4525ec1");
        }

        // Same reading steps as readVerifiedObject, minus the digest check.
        if (TextUtils.isEmpty(path)) {
            return null;
        }

        ObjectInputStream ois = null;
        try {
            ois = new ObjectInputStream(new FileInputStream(path));
            return (T) ois.readObject();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (ois != null) {
                try {
                    ois.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }


    /**
     * 获取内部存储的数据文件夹
     */
    public static File getAppDataDir() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "507f5acab43d05fc85d2608b3931a9bd", 4611686018427387904L)) {
            return (File) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "507f5acab43d05fc85d2608b3931a9bd");
        }

        // From API 24 the platform's data directory is used; earlier versions take the cache
        // directory's parent as the app's data directory.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return AppEnv.getAppContext().getDataDir();
        } else {
            return AppEnv.getAppContext().getCacheDir().getParentFile();
        }
    }

    /**
     * 获取外部存储
     */
    public static File getExternalRootDir() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "d493dce94a19f15078664bf7bc98cfbd", 4611686018427387904L)) {
            return (File) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "d493dce94a19f15078664bf7bc98cfbd");
        }

        File caceFileDir = null;
        // Returns the parent of the app's external cache directory, or null when external storage
        // is not mounted or no external cache directory is available.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            caceFileDir = AppEnv.getAppContext().getExternalCacheDir();
        }

        return caceFileDir != null ? caceFileDir.getParentFile() : null;
    }

    /**
     * Converts between Bitmap, Drawable and byte arrays for the cache readers and writers; every
     * conversion uses PNG bytes.
     */
    private static final class BitmapUtil2 {
        public static ChangeQuickRedirect changeQuickRedirect;

        public BitmapUtil2() {
        }

        public static byte[] bitmapToBytes(final Bitmap bm) {
            // Checks PatchProxy with this nested class's own changeQuickRedirect field rather than
            // the outer one.
            if (PatchProxy.isSupport(new Object[]{bm}, null, changeQuickRedirect, true, "053e99daf0fa10ec7dccedef68e019d1", 4611686018427387904L)) {
                return (byte[]) PatchProxy.accessDispatch(new Object[]{bm}, null, changeQuickRedirect, true, "053e99daf0fa10ec7dccedef68e019d1");
            }


            if (bm == null) {
                return null;
            }

            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // PNG is lossless, so the quality value has no effect on the bytes written.
            bm.compress(Bitmap.CompressFormat.PNG, 100, baos);
            return baos.toByteArray();
        }

        private static Drawable bytesToDrawable(final byte[] bytes) {
            if (PatchProxy.isSupport(new Object[]{bytes}, null, changeQuickRedirect, true, "2cc89e15553c32cdf3e4b45aa83b8127", 4611686018427387904L)) {
                return (Drawable) PatchProxy.accessDispatch(new Object[]{bytes}, null, changeQuickRedirect, true, "2cc89e15553c32cdf3e4b45aa83b8127");
            }

            // Null or empty bytes give null; otherwise the bytes are decoded and wrapped as a
            // BitmapDrawable.
            if (bytes == null || bytes.length == 0) {
                return null;
            }
            return bitmapToDrawable(bytesToBitmap(bytes));
        }

        public static Bitmap bytesToBitmap(final byte[] bytes) {
            if (PatchProxy.isSupport(new Object[]{bytes}, null, changeQuickRedirect, true, "6197bfefeac3954ef7f82a4df5c458a0", 4611686018427387904L)) {
                return (Bitmap) PatchProxy.accessDispatch(new Object[]{bytes}, null, changeQuickRedirect, true, "6197bfefeac3954ef7f82a4df5c458a0");
            }

            if (bytes == null || bytes.length == 0) {
                return null;
            }
            // BitmapFactory returns null when the bytes are not an image it can decode.
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        }

        private static Bitmap drawableToBitmap(final Drawable drawable) {
            if (drawable == null) {
                return null;
            }
            Bitmap bitmap;
            // A BitmapDrawable hands back its own bitmap; any other drawable is rendered onto a
            // new ARGB_8888 bitmap at its intrinsic size, so a 48 by 48 drawable takes 48 times 48
            // times 4, or 9216, bytes.
            if (drawable instanceof BitmapDrawable) {
                BitmapDrawable bd = (BitmapDrawable) drawable;
                bitmap = bd.getBitmap();
            } else {
                bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                // Bounds are set to the full canvas before drawing so the drawable fills the new
                // bitmap.
                drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                drawable.draw(canvas);
            }

            return bitmap;
        }

        private static Drawable bitmapToDrawable(final Bitmap bitmap) {
            if (PatchProxy.isSupport(new Object[]{bitmap}, null, changeQuickRedirect, true, "59457cd31b51520c0af97373e581aa92", 4611686018427387904L)) {
                return (Drawable) PatchProxy.accessDispatch(new Object[]{bitmap}, null, changeQuickRedirect, true, "59457cd31b51520c0af97373e581aa92");
            }

            return new BitmapDrawable(bitmap);
        }

        private static byte[] drawableToBytes(final Drawable drawable) {
            if (PatchProxy.isSupport(new Object[]{drawable}, null, changeQuickRedirect, true, "e32fad1aa92a15e90b6e96605b4e5549", 4611686018427387904L)) {
                return (byte[]) PatchProxy.accessDispatch(new Object[]{drawable}, null, changeQuickRedirect, true, "e32fad1aa92a15e90b6e96605b4e5549");
            }

            if (drawable == null) {
                return null;
            }
            return bitmapToBytes(drawableToBitmap(drawable));
        }
    }

    /**
     * Converts parcelables to and from the raw bytes written to cache files; every Parcel taken
     * from the pool here is recycled except the one bytesToParcel hands back.
     */
    public static final class ParcelUtil {
        public static ChangeQuickRedirect changeQuickRedirect;

        private static byte[] parcelableToBytes(Parcelable data) {
            if (PatchProxy.isSupport(new Object[]{data}, null, changeQuickRedirect, true, "0248ac25c905210b6c5ee6e6cbf0c681", 4611686018427387904L)) {
                return (byte[]) PatchProxy.accessDispatch(new Object[]{data}, null, changeQuickRedirect, true, "0248ac25c905210b6c5ee6e6cbf0c681");
            }

            Parcel parcel = Parcel.obtain();
            // Flags 0 mean a plain write; readParcelable in the outer class expects this layout.
            data.writeToParcel(parcel, 0);
            byte[] bytes = parcel.marshall();
            parcel.recycle();
            return bytes;
        }

        private static byte[] parcelableArrayToBytes(Parcelable[] data) {
            if (PatchProxy.isSupport(new Object[]{data}, null, changeQuickRedirect, true, "1dcaedbd1e21bba81f4df72b2ebcebeb", 4611686018427387904L)) {
                return (byte[]) PatchProxy.accessDispatch(new Object[]{data}, null, changeQuickRedirect, true, "1dcaedbd1e21bba81f4df72b2ebcebeb");
            }

            Parcel parcel = Parcel.obtain();
            // writeArray records the element count and then each value with its type, which
            // readList can decode later.
            parcel.writeArray(data);
            parcel.setDataPosition(0);
            byte[] bytes = parcel.marshall();
            parcel.recycle();
            return bytes;
        }

        /**
         * Null bytes throw on the length access; the returned parcel is positioned at 0 and must
         * be recycled by the caller.
         */
        public static Parcel bytesToParcel(byte[] bytes) {
            if (PatchProxy.isSupport(new Object[]{bytes}, null, changeQuickRedirect, true, "aa3a969be3d86d040059d70d1e85ce68", 4611686018427387904L)) {
                return (Parcel) PatchProxy.accessDispatch(new Object[]{bytes}, null, changeQuickRedirect, true, "aa3a969be3d86d040059d70d1e85ce68");
            }

            Parcel parcel = Parcel.obtain();
            parcel.unmarshall(bytes, 0, bytes.length);
            parcel.setDataPosition(0);
            return parcel;
        }

        private static <T> T bytesToParcelable(byte[] bytes, Parcelable.Creator<T> creator) {
            if (PatchProxy.isSupport(new Object[]{bytes, creator}, null, changeQuickRedirect, true, "0088d8e13aae3abd5dce07e58430ff7c", 4611686018427387904L)) {
                return (T) PatchProxy.accessDispatch(new Object[]{bytes, creator}, null, changeQuickRedirect, true, "0088d8e13aae3abd5dce07e58430ff7c");
            }

            Parcel parcel = bytesToParcel(bytes);
            T value = creator.createFromParcel(parcel);
            parcel.recycle();
            return value;
        }

        private static <T> List<T> bytesToParcelableList(byte[] bytes, Parcelable.Creator<T> creator) {
            if (PatchProxy.isSupport(new Object[]{bytes, creator}, null, changeQuickRedirect, true, "18d3414eec46d8237fda8f7c8c69b407", 4611686018427387904L)) {
                return (List<T>) PatchProxy.accessDispatch(new Object[]{bytes, creator}, null, changeQuickRedirect, true, "18d3414eec46d8237fda8f7c8c69b407");
            }

            List<T> list = new ArrayList<>();
            Parcel parcel = bytesToParcel(bytes);
            // The creator's class loader is used to resolve the stored values' classes while the
            // list is filled.
            parcel.readList(list, creator.getClass().getClassLoader());
            parcel.recycle();
            return list;
        }
    }

    // ---- 调用方使用的其他名字 ----

    /**
     * 与 IMAGE_DIR 相同的图片目录
     */
    public static final String directory = IMAGE_DIR;

    /**
     * Same lookup as getCacheFile, hashing the key into the file name.
     */
    public static File getFile(String cacheDir, String cacheName) {
        return getCacheFile(cacheDir, cacheName);
    }

    public static String getFileName(String cacheName) {
        return getHashFileName(cacheName);
    }

    /**
     * Both delete(File) and deleteFile forward to deleteRecursively, so they too do nothing unless
     * external storage is mounted.
     */
    public static void delete(File path) {
        deleteRecursively(path);
    }

    public static void deleteFile(File path) {
        deleteRecursively(path);
    }

    /**
     * Keeps files whose path contains any filter and deletes the rest, leaving directories in
     * place.
     */
    public static void delete(File file, String[] filters) {
        deleteFiltered(file, filters);
    }

    /**
     * getTempDir, getVideoDir and getVideoCacheDir all return the same temporary video directory.
     */
    public static File getTempDir() {
        return getTempVideoDir();
    }

    public static File getVideoDir() {
        return getTempVideoDir();
    }

    public static File getVideoCacheDir() {
        return getTempVideoDir();
    }

    /**
     * Each call creates a new uniquely named .mp4 file, as getVideoOutputFile below also does.
     */
    public static File createVideoFile(Context context) {
        return createTempVideoFile(context);
    }

    public static File getVideoOutputFile(Context context) {
        return createTempVideoFile(context);
    }

    /**
     * Result is in megabytes with two decimals, not in bytes.
     */
    public static float getFileSize(String filePath) {
        return getFileSizeMB(filePath);
    }

    /**
     * Same time-stamped photo file as createPhotoFile, created on disk before it is returned.
     */
    public static File createImageFile() {
        return createPhotoFile();
    }

    /**
     * From API 24 this adds a read grant to the given intent as well as returning the URI.
     */
    public static Uri getUri(@NonNull Context context, @NonNull File file, @NonNull Intent intent) {
        return getShareUri(context, file, intent);
    }

    public static Uri getUriForFile(@NonNull Context context, @NonNull File file, @NonNull Intent intent) {
        return getShareUri(context, file, intent);
    }

    public static String readAsset(Context context, String fileName) {
        return readAssetText(context, fileName);
    }

    /**
     * Returns an empty string on any failure rather than null.
     */
    public static String readFile(String filePath) {
        return readTextFile(filePath);
    }

    /**
     * Reads only when the file's digest matches md5, ignoring case, as readFileWithMd5 below also
     * does.
     */
    public static String readFile(String path, String md5) {
        return readVerifiedText(path, md5);
    }

    public static String readFileWithMd5(String path, String md5) {
        return readVerifiedText(path, md5);
    }

    /**
     * Unlike the three-argument saveBitmap, this lets callers pick format and quality.
     */
    public static String saveBitmap(Bitmap bitmap, String dir, String filename, Bitmap.CompressFormat format, int quality) {
        return compressBitmap(bitmap, dir, filename, format, quality);
    }

    public static File getCacheDir(Context context) {
        return getDefaultCacheDir(context);
    }

    /**
     * Uses AppEnv's application context, which must be set before calling.
     */
    public static File getCacheDir() {
        return getDefaultCacheDir(AppEnv.getAppContext());
    }

    /**
     * Removes files but keeps the directories, and only while external storage is mounted.
     */
    public static void clear(File path) {
        clearDirectory(path);
    }

    /**
     * Another name for getShareUri, with the same intent side effect from API 24.
     */
    public static Uri getFileUri(@NonNull Context context, @NonNull File file, @NonNull Intent intent) {
        return getShareUri(context, file, intent);
    }
}
