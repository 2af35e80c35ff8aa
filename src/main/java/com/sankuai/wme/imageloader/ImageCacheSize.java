/*
 * Computes an image disk cache size from the free space in the app's cache directory, bounded
 * between 10 MiB and 50 MiB.
 */
package com.sankuai.wme.imageloader;

import android.content.Context;
import android.os.Build;
import android.os.StatFs;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.utils.AppLogger;

public final class ImageCacheSize {
    public static ChangeQuickRedirect changeQuickRedirect;
    static {
        Paladin.record(-2986493094685332774L);
    }

    public static final int MIN_CACHE_BYTES = 10 * 1024 * 1024;
    public static final int MAX_CACHE_BYTES = 50 * 1024 * 1024;

    // One fiftieth of the free space in the cache directory, clamped to the min/max bounds.
    public static long calculateDiskCacheSize(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "d59b77885dadeebf63057ea0efe5d686", 4611686018427387904L)) {
            return (Long) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "d59b77885dadeebf63057ea0efe5d686");
        }
        long size = 0L;
        try {
            StatFs statFs = new StatFs(context.getApplicationContext().getCacheDir().getAbsolutePath());

            // Before API 18 only the int getters exist; wrapping them in Long makes the product a
            // long, so large volumes do not overflow int arithmetic.
            if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
                size = Long.valueOf(statFs.getAvailableBlocks()) * Long.valueOf(statFs.getBlockSize());
            } else {
                size = statFs.getAvailableBlocksLong()*statFs.getBlockSizeLong();
            }
            // For example, 1 GiB free gives 1073741824 / 50 = 21474836 bytes, about 20.5 MiB,
            // which the clamp below keeps.
            size = size / 50;
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.failFastException(e);
            // Any failure, such as an unreadable cache path, returns the minimum directly without
            // reaching the clamp.
            return MIN_CACHE_BYTES;
        }

        // 100 MiB free yields 2 MiB and is raised to 10 MiB; 4 GiB free yields about 82 MiB and is
        // lowered to 50 MiB.
        size = Math.max(Math.min(size, MAX_CACHE_BYTES), MIN_CACHE_BYTES);
        return size;
    }
}
