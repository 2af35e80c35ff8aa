/*
 * Resolves storage locations through CIPStorageCenter, using the application context held in
 * MCEnviroment. A single shared instance, reached through getInstance, offers four getters that
 * choose external or internal storage and user-storage or cache configuration under the fixed name
 * "doraemon", plus one method that takes the channel name from the caller. Each public method
 * first asks PatchProxy.isSupport whether a redirect applies; if so, the result of
 * PatchProxy.accessDispatch is returned instead of running the method's own body.
 */
package com.meituan.doraemon.sdk.storage.file;

import android.text.TextUtils;

import com.meituan.android.cipstorage.CIPStorageCenter;
import com.meituan.android.cipstorage.StorageConfig;
import com.meituan.android.paladin.b;
import com.meituan.doraemon.api.log.MCLog;
import com.meituan.doraemon.sdk.MCEnviroment;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.File;

import org.jetbrains.annotations.NotNull;

/**
 * 统一管理文件目录
 */

public class MCFileCenter {

     /**
      * Passed to every PatchProxy check in this class; the nested Holder declares its own field of
      * the same name.
      */
     public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Tag for the MCLog message written when requestFilePathNoUserStorage gets no channel name.
     */
    private static final String TAG = "MCFileCenter";

    static {
        b.a("c0c1b0c3bda2b17a454338c57f7b7fef");
    }

    /**
     * Private, so the only instance is the one Holder builds.
     */
    private MCFileCenter() {

    }

    /**
     * The JVM initialises Holder on first use, normally the first getInstance call, and runs class
     * initialisation only once. INSTANCE is therefore built once, even if several threads race on
     * that first call.
     */
    public static class Holder {

        public static ChangeQuickRedirect changeQuickRedirect;

        private static final MCFileCenter INSTANCE = new MCFileCenter();
    }

    public static MCFileCenter getInstance() {
         // When a redirect applies, the dispatched object is returned in place of the singleton.
         if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "64ede3540c145240b5047beabcadd674", 4611686018427387904L)) {
            return (MCFileCenter) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "64ede3540c145240b5047beabcadd674");
        } else {
            return Holder.INSTANCE;
        }
    }

    /**
     * 外存的文件目录
     */
    public File getExternalFilesDir(String fileName) {
         // fileName is passed through unchecked, and MCEnviroment.appContext is read on each call,
         // so the path depends on whatever context is set at that moment.
         if (PatchProxy.isSupport(new Object[]{fileName}, this, changeQuickRedirect, false, "05ba1298bfd37e4dd582dd5e7c37d2d8", 4611686018427387904L)) {
            return (File) PatchProxy.accessDispatch(new Object[]{fileName}, this, changeQuickRedirect, false, "05ba1298bfd37e4dd582dd5e7c37d2d8");
        } else {
            // The four getters pass the same arguments under "doraemon". External ones call requestExternalFilePath
            // and internal ones requestFilePath, while files and cache differ only by USER_STORAGE or USER_CACHE.
            return CIPStorageCenter.requestExternalFilePath(MCEnviroment.appContext, "doraemon", fileName, StorageConfig.USER_STORAGE);
        }
    }

    /**
     * 外存的缓存目录
     */
    public File getExternalCacheDir(String fileName) {
         if (PatchProxy.isSupport(new Object[]{fileName}, this, changeQuickRedirect, false, "5d1dd492f1e0dbbf1db1aa1f67ca2fdc", 4611686018427387904L)) {
            return (File) PatchProxy.accessDispatch(new Object[]{fileName}, this, changeQuickRedirect, false, "5d1dd492f1e0dbbf1db1aa1f67ca2fdc");
        } else {
            return CIPStorageCenter.requestExternalFilePath(MCEnviroment.appContext, "doraemon", fileName, StorageConfig.USER_CACHE);
        }
    }

    /**
     * 文件目录
     */
    public File getFilesDir(String fileName) {
         if (PatchProxy.isSupport(new Object[]{fileName}, this, changeQuickRedirect, false, "1b72fff554616f5981629f43849f2540", 4611686018427387904L)) {
            return (File) PatchProxy.accessDispatch(new Object[]{fileName}, this, changeQuickRedirect, false, "1b72fff554616f5981629f43849f2540");
        } else {
            return CIPStorageCenter.requestFilePath(MCEnviroment.appContext, "doraemon", fileName, StorageConfig.USER_STORAGE);
        }
    }

    /**
     * 缓存目录
     */
    public File getCacheDir(String fileName) {
         if (PatchProxy.isSupport(new Object[]{fileName}, this, changeQuickRedirect, false, "74255a758b1bd9a22a9ef1c6f2a71f84", 4611686018427387904L)) {
            return (File) PatchProxy.accessDispatch(new Object[]{fileName}, this, changeQuickRedirect, false, "74255a758b1bd9a22a9ef1c6f2a71f84");
        } else {
            return CIPStorageCenter.requestFilePath(MCEnviroment.appContext, "doraemon", fileName, StorageConfig.USER_CACHE);
        }
    }

    /**
     * 按 channelName 申请的文件目录
     *
     * @param children 用户指定的子目录
     * @return 文件目录，channelName 为空时返回 null
     */
    public File requestFilePathNoUserStorage(@NotNull String channelName, String children) {
         if (PatchProxy.isSupport(new Object[]{channelName, children}, this, changeQuickRedirect, false, "9a85f5ae11b8876a7187d8e1246455b6", 4611686018427387904L)) {
            return (File) PatchProxy.accessDispatch(new Object[]{channelName, children}, this, changeQuickRedirect, false, "9a85f5ae11b8876a7187d8e1246455b6");
        } else {
            // TextUtils.isEmpty is true for both null and "", so either value is logged and
            // returns null despite @NotNull; callers must check the result. children gets no such
            // check and is passed through as given.
            if (TextUtils.isEmpty(channelName)) {
                MCLog.codeLog(TAG, "requestFilePathNoUserCache channelName is null");
                return null;
            }
            // Unlike the getters above, the caller's channel name takes the place of "doraemon"
            // and StorageConfig.DEFAULT is passed.
            return CIPStorageCenter.requestFilePath(MCEnviroment.appContext, channelName, children, StorageConfig.DEFAULT);
        }
    }
}
