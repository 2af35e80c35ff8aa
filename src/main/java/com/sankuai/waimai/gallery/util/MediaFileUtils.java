/*
 * Builds a timestamped JPEG path in the app's external pictures folder, opens the system camera
 * through CameraIntentUtils, and adds a finished image file to the MediaStore. createImagePath
 * returns a path whose parent folders exist and whose old file, if any, has been deleted. Once an
 * image is written at such a path, insertImage can add a MediaStore row for it. Most failures come
 * back as an empty string or null, together with a toast, a log entry or an exception report.
 */
package com.sankuai.waimai.gallery.util;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.privacy.interfaces.Privacy;
import com.meituan.android.privacy.interfaces.PrivacyContentResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.monitor.MonitorManager2;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.ToastUtils2;

import java.io.File;

/**
 * 系统类工具：打开系统相机拍照，创建图片文件，向系统相册添加图片
 */
public final class MediaFileUtils {
    static {
        Paladin.record(-6953325216227999791L);
    }

    public final static String TAG = "SystemUtil";

    /**
     * toFileUrl prepends this text unchanged, so an absolute path supplies the third slash of a
     * file URI.
     */
    private final static String FILE_PREFIX = "file://";
    /**
     * Key passed to Privacy.createContentResolver in insertImageRecord to get the resolver used
     * for MediaStore inserts.
     */
    public final static String PRIVACY_KEY = "dj-970ebc21b2c1358f";
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * ================================= ================================== ====================
     * 打开系统相机 =====================================================================
     * ================================= ==================================
     **/

    public static void startCameraCapture(Activity activity, Uri imageUri, int requestCode) {
        // When PatchProxy.isSupport reports a replacement registered through changeQuickRedirect,
        // the call goes to accessDispatch and the body is skipped. Every method in this class that
        // has this check follows the same pattern.
        if (PatchProxy.isSupport(new Object[]{activity, imageUri, new Integer(requestCode)}, null, changeQuickRedirect, true, "a0d965b32683391a5ca55a732fdd0b76", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{activity, imageUri, new Integer(requestCode)}, null, changeQuickRedirect, true, "a0d965b32683391a5ca55a732fdd0b76");
            return;
        } else {
            // Otherwise the call is passed unchanged to CameraIntentUtils, which holds the null
            // checks and the error handling.
            CameraIntentUtils.startCameraCapture(activity, imageUri, requestCode);
        }
    }


    /**
     * ================================= ================================== ====================
     * 打开系统相机需要Uri ===========================================================================
     * ================================= ==================================
     **/

    private static String toFileUrl(String url) {
        if(PatchProxy.isSupport(new Object[]{url}, null, changeQuickRedirect, true, "097e6852b2e01790d8c3efcbc9f939ce", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{url}, null, changeQuickRedirect, true, "097e6852b2e01790d8c3efcbc9f939ce");
        }
        return FILE_PREFIX + url;
    }

    private static Uri toFileUri(String imagePath) {
        if (PatchProxy.isSupport(new Object[]{imagePath}, null, changeQuickRedirect, true, "884e932e7f2274934f9502158b36f8c8", 4611686018427387904L)) {
            return (Uri) PatchProxy.accessDispatch(new Object[]{imagePath}, null, changeQuickRedirect, true, "884e932e7f2274934f9502158b36f8c8");
        } else {
            // For an absolute path, getPath on the parsed Uri gives back the original path.
            return Uri.parse(toFileUrl(imagePath));
        }
    }

    /**
     * ================================= ================================== ====================
     * 创建图片文件，向系统相册增加图片 ===========================================================================
     * ================================= ==================================
     **/

    /**
     * create a file path in the app pictures folder to store a captured image
     *
     * @return image file path of external storage or empty
     */
    public static String createImagePath(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "b8631c366aa15360d01b8cf9e7205239", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "b8631c366aa15360d01b8cf9e7205239");
        } else {
            // The storage state and the context are checked first. If either check fails, a
            // read-error toast is shown and an empty string is returned.
            if (isExternalStorageMounted() && context != null) {
                String videosPath = "";
                try {
                    // getExternalFilesDir can return null. The NullPointerException then lands in
                    // the catch below, and the still-empty path is returned.
                    videosPath = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath();
                    // Example: with a pictures folder of /x/Pictures and a clock reading of 123
                    // ms, the result is /x/Pictures/PIC_123.JPG. The millisecond stamp separates
                    // captures made at different times.
                    videosPath = videosPath + File.separator + "PIC" + "_" + System.currentTimeMillis() + ".JPG";
                    // prepareFile must succeed so the camera gets a target with existing folders
                    // and no stale file. Otherwise the user sees the error toast and gets an empty
                    // string.
                    if (prepareFile(videosPath)) {
                        return videosPath;
                    } else {
                        ToastUtils2.showToast(context, "读取文件出错");
                        return "";
                    }
                } catch (Exception e) {
                    AppLogger.logExceptionWithTag(TAG, e);
                    MonitorManager2.getInstance().reportException(e, TAG);
                }
                return videosPath;
            } else {
                ToastUtils2.showToast(context, "读取文件出错");
                return "";
            }
        }
    }

    public static Uri insertImage(Context context, String path) {
        if (PatchProxy.isSupport(new Object[]{context, path}, null, changeQuickRedirect, true, "aa4a401d2fcc77a08230698b7c053cb2", 4611686018427387904L)) {
            return (Uri) PatchProxy.accessDispatch(new Object[]{context, path}, null, changeQuickRedirect, true, "aa4a401d2fcc77a08230698b7c053cb2");
        }
        // An empty path or a null context returns null immediately, so callers must treat null as
        // "not inserted".
        if (TextUtils.isEmpty(path) || null == context) {
            return null;
        } else {
            return insertImageRecord(context, path);
        }
    }

    private static Uri insertImageRecord(Context context, String path) {
        if (PatchProxy.isSupport(new Object[]{context, path}, null, changeQuickRedirect, true, "efe3f310d9dda5c5e345d28f3dbcdf28", 4611686018427387904L)) {
            return (Uri) PatchProxy.accessDispatch(new Object[]{context, path}, null, changeQuickRedirect, true, "efe3f310d9dda5c5e345d28f3dbcdf28");
        }
        Uri uri = null;
        File file = new File(path);
        // The resolver comes from the Privacy wrapper keyed by PRIVACY_KEY, not from
        // context.getContentResolver. A null resolver means no row is inserted.
        PrivacyContentResolver resolver = Privacy.createContentResolver(context, PRIVACY_KEY);
        if (resolver == null) {
            return null;
        }
        ContentValues contentValues = new ContentValues(1);
        // Only the DATA column (the file path) is set, which is why the ContentValues capacity is
        // 1. getAbsolutePath resolves a relative path against the process working directory.
        contentValues.put(MediaStore.Images.ImageColumns.DATA, file.getAbsolutePath());
        // insert returns the content Uri of the new row in the external images table. A null
        // result is passed straight back.
        uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                contentValues);

        return uri;
    }

    /**
     * Prepare a file for capturing: create missing parent folders and delete an existing file
     *
     * @param filePath path of the file to prepare
     * @return true if the path can be used, false otherwise
     */
    private static boolean prepareFile(String filePath) {
        if (PatchProxy.isSupport(new Object[]{filePath}, null, changeQuickRedirect, true, "bf54cf3baf2ac5981188a15d4ff48404", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{filePath}, null, changeQuickRedirect, true, "bf54cf3baf2ac5981188a15d4ff48404");

        } else {
            // An empty path, or a path that names an existing directory, cannot hold an image
            // file, so both cases give false.
            if (TextUtils.isEmpty(filePath)) {
                return false;
            }
            File out = new File(filePath);
            if (out.isDirectory()) {
                return false;
            }
            // Missing parent folders are created first so that the file can later be written at
            // this path.
            if (out.getParentFile() != null && !out.getParentFile().exists()) {
                File f = out.getParentFile();
                f.mkdirs();
            }
            // An existing file is deleted so the capture starts fresh. The result is whatever
            // delete reports, so a file that cannot be deleted gives false.
            if (out.exists()) {
                boolean delete = out.delete();
                return delete;
            }
            return true;
        }
    }

    /**
     * Check whether external storage is mounted
     *
     * @return true if external storage is mounted or false
     */
    private static boolean isExternalStorageMounted() {
        String externalStorageState = Environment.getExternalStorageState();
        // Only the exact MEDIA_MOUNTED state counts, so storage mounted read-only
        // (MEDIA_MOUNTED_READ_ONLY) is treated as unavailable.
        if (externalStorageState != null && externalStorageState.equals(
                Environment.MEDIA_MOUNTED)) {
            return true;
        }
        return false;
    }

}
