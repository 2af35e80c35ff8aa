/*
 * Reports disk usage in kilobytes: the data partition's total and used space, the size of the
 * app's data directory, and the combined size of its internal and external cache directories.
 * getDiskInfo fills one DiskInfoResponse and hands it to the MsiContext before returning. The two
 * private helpers each sum a directory tree in bytes through FileUtils2.getDirSize and divide by
 * 1024, so any remainder under 1 KB is dropped.
 */
package com.meituan.msi.api.system;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.meituan.msi.MsiEnvironment;
import com.meituan.msi.annotations.MsiApiDefaultImpl;
import com.meituan.msi.api.diskinfo.DiskInfoResponse;
import com.meituan.msi.api.diskinfo.IGetDiskInfo;
import com.meituan.msi.context.MsiContext;
import com.meituan.msi.util.file.FileUtils2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.File;

public class DiskInfoApi implements IGetDiskInfo {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-7568098795977994121L);
    }

    @MsiApiDefaultImpl
    @Override
    public void getDiskInfo(@NonNull MsiContext msiContext) {
        Object[] args = {msiContext};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "724659f16624c5970162699bae5b4255",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "724659f16624c5970162699bae5b4255");
            return;
        }
        Context context = MsiEnvironment.getContext();
        DiskInfoResponse diskInfo = new DiskInfoResponse();

        File path = Environment.getDataDirectory();
        // StatFs reads the file system that holds the data directory, where the app's own files
        // live.
        StatFs stat = new StatFs(path.getPath());
        //计算磁盘总空间信息
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) { // JELLY_BEAN_MR2
            diskInfo.totalSpace = stat.getTotalBytes() / 1024;
            diskInfo.usedSpace = (stat.getTotalBytes() - stat.getAvailableBytes()) / 1024;
        } else {
            long blocks = stat.getBlockSize();
            long all = stat.getBlockCount();
            long availabe = stat.getAvailableBlocks();
            // Block size is held in a long, so these products are computed in long arithmetic and
            // do not wrap for large partitions.
            diskInfo.totalSpace = blocks * all / 1024;
            diskInfo.usedSpace = ((blocks * all) - (blocks * availabe)) / 1024;
        }

        //计算应用空间信息
        diskInfo.appSize = getAppSize(context);
        diskInfo.cacheSize = getCacheSize(context);
        msiContext.callbackSuccess(diskInfo);
    }

    private long getAppSize(Context context) {
        Object[] args = {context};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "53cc68fcf58021696730607370910284",
                4611686018427387904L)) {
            return (Long) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "53cc68fcf58021696730607370910284");
        }
        ApplicationInfo info = context.getApplicationInfo();
        // Without application info or a data directory path the app size is reported as 0 instead
        // of failing.
        if (info == null || info.dataDir == null) {
            return 0;
        }
        File path = new File(info.dataDir);

        // Bytes are summed over the whole data directory tree and only then truncated to whole
        // kilobytes.
        return FileUtils2.getDirSize(path) / 1024;
    }

    private long getCacheSize(Context mContext) {
        Object[] args = {mContext};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "fa61a6fa7d6a0cf40be4ae43c6525609",
                4611686018427387904L)) {
            return (Long) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "fa61a6fa7d6a0cf40be4ae43c6525609");
        }
        long size = 0L;
        File dir = mContext.getCacheDir();
        // A null or missing directory adds nothing, so the result is 0 when neither cache exists.
        if (dir != null && dir.exists()) {
            long dirSize = FileUtils2.getDirSize(dir);
            size = dirSize + size;
        }
        File extrDir = mContext.getExternalCacheDir();
        if (extrDir != null && extrDir.exists()) {
            long extDirSize = FileUtils2.getDirSize(extrDir);
            size = extDirSize + size;
        }
        // Both caches are added in bytes and converted once: 700 bytes in each gives 1,400 bytes
        // and 1 KB, where converting each separately would give 0.
        return size / 1024;
    }
}
