/*
 * Decides whether a path or content Uri names an existing item: from API 28 the string is parsed
 * as a Uri and probed by opening a read-only descriptor through the given resolver, otherwise it
 * is checked as a regular file on disk. Each public method first lets PatchProxy take the call
 * when it reports support, returning the dispatched value instead. isFileExists turns any
 * exception into false.
 */
package com.dianping.imagemanager.utils;

import android.net.Uri;
import android.os.Build;
import android.os.ParcelFileDescriptor;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.privacy.interfaces.PrivacyContentResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

public class StorageUtils {

    public static final String TAG = "StorageUtils";
    /**
     * Static hook handed to every PatchProxy check below; each method runs its own body whenever
     * PatchProxy does not report support.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(5436085188540559723L);
    }

    /**
     * 系统版本 SDK_INT >= 28 时视为 scoped storage
     */
    public static boolean isScopedStorage() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "b98076e27d1177dc39bc1ad3e595b30e", 4611686018427387904L)) {
            return (boolean) (PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "b98076e27d1177dc39bc1ad3e595b30e"));
        }
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P;
    }
    /**
     * 判断文件是否存在
     *
     * @param path filePath or contentUri
     * @param rs 用于打开 contentUri 的实例
     * @return 本地是否存在该文件
     */
    public static boolean isFileExists(PrivacyContentResolver rs, String path){
        if (PatchProxy.isSupport(new Object[]{rs, path}, null, changeQuickRedirect, true, "7b796920aed58f22c7a9d5c25bba8e18", 4611686018427387904L)) {
            return (boolean) (PatchProxy.accessDispatch(new Object[]{rs, path}, null, changeQuickRedirect, true, "7b796920aed58f22c7a9d5c25bba8e18"));
        }
        // Checking isFile as well as exists makes a directory at path yield false; an exception
        // from either branch is printed and ends in false.
        try{
            // 如果是 scoped storage，按 contentUri 判断是否存在
            return StorageUtils.isScopedStorage() ? isContentUriExists(rs, Uri.parse(path))
                    //如果当前系统不支持 scoped storage，返回 file 是否存在
                    : (new File(path).exists() && (new File(path)).isFile());
        }catch (Exception e){
            e.printStackTrace();
        }
        return false;
    }

    /**
     * check whether given contentUri exists or not
     * @param rs object used to open the content Uri
     * @param uri content Uri
     * @return whether exists
     */
    public static boolean isContentUriExists(PrivacyContentResolver rs, Uri uri) {
        if (PatchProxy.isSupport(new Object[]{rs, uri}, null, changeQuickRedirect, true, "80e3b16f6509f2ce19e4b74084d3d18e", 4611686018427387904L)) {
            return (boolean) (PatchProxy.accessDispatch(new Object[]{rs, uri}, null, changeQuickRedirect, true, "80e3b16f6509f2ce19e4b74084d3d18e"));
        }
        boolean isExist = false;

        // Without a resolver the Uri cannot be probed, so the answer is false.
        if (rs == null) {
            return isExist;
        }


        try {
            // A non-null descriptor means the provider could open the Uri for reading; a missing
            // item arrives as FileNotFoundException instead.
            ParcelFileDescriptor pfd = rs.openFileDescriptor(uri, "r");

            //关闭 pfd
            if (pfd != null) {
                try {
                    // The descriptor is only a probe, so it is closed at once; a failed close is
                    // logged but still counts as existing.
                    pfd.close();
                } catch (IOException e) {
                    Log.i(TAG, e.toString());
                }
                return true;
            } else {
                return isExist;
            }
        } catch (FileNotFoundException e) {
            return isExist;
        }

    }
}
