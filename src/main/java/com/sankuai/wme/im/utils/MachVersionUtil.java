/*
 * Reads the installed version of a Mach bundle for an IM bundle type, and converts dotted x.y.z
 * version strings into longs that can be compared numerically. getMachVersion returns "" when no
 * bundle info is found, and getMachLongVersion returns 0 for text it cannot convert, so both
 * results can be compared without extra checks.
 */
package com.sankuai.wme.im.utils;

import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.waimai.mach.manager.download.update.BundleInfo;
import com.sankuai.waimai.mach.manager_new.MachManager;
import com.sankuai.waimai.mach.manager_new.config.MachConfig;
import com.sankuai.wme.im.chat.bean.info.IMMachBundleType;
import com.sankuai.wme.utils.AppLogger;

public final class MachVersionUtil {

    public static final String TAG = "MachVersionUtil";
    /**
     * Number of dot-separated parts a version must have to be converted; any other count yields 0.
     */
    public static final int VERSION_PART_COUNT = 3;
    /**
     * Number of digits the second and third parts are left-padded to, so the parts line up when
     * versions are compared as longs.
     */
    public static final int VERSION_PART_WIDTH = 4;
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-3670579880059826254L);
    }

    /**
     * 获取具体设备mach版本
     * @param bundleType 消息类型
     * @return mach版本号
     */
    public static String getMachVersion(IMMachBundleType bundleType) {
        if (PatchProxy.isSupport(new Object[]{bundleType}, null, changeQuickRedirect, true, "2dcdb5190d50e16a49368d02f446fe91", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[] {bundleType}, null, changeQuickRedirect, true,
                    "2dcdb5190d50e16a49368d02f446fe91");
        }

        // Stays "" when the Mach native config or the bundle for this machId is not available.
        String machVersion = "";
        MachConfig nativeObserver = MachManager.getInstance().nativeObserver;
        if (nativeObserver != null) {
            BundleInfo bundleInfo = nativeObserver.getBundleInfo(bundleType.machId);
            if (bundleInfo != null) {
                machVersion = bundleInfo.getBundleVersion();
            }
        }

        AppLogger.logInfo(TAG, "getMachVersion,machId:" + bundleType.machId + ",machVersion:" + machVersion);

        return machVersion;
    }

    /**
     * 获取mach版本的long类型值，方便做版本对比
     * @param versionName 版本类型，格式：x.x.x
     * @return 版本的long类型的转化
     */
    public static long getMachLongVersion(String versionName) {
        if (PatchProxy.isSupport(new Object[]{versionName}, null, changeQuickRedirect, true, "b6f9816f2ef3da9f3c8ac7bbb7587778", 4611686018427387904L)) {
            return (long) PatchProxy.accessDispatch(new Object[] {versionName}, null, changeQuickRedirect, true,
                    "b6f9816f2ef3da9f3c8ac7bbb7587778");
        }

        long longVersionValue = 0;
        if (!TextUtils.isEmpty(versionName)) {
            // split drops trailing empty strings, so "1.2." yields two parts and converts to 0.
            String[] versionFragment = versionName.split("\\.");
            if (versionFragment != null && versionFragment.length == VERSION_PART_COUNT) {
                // Example: "1.2.30" builds "1"+"0002"+"0030" = 100020030, and "1.10.0" gives
                // 100100000, so the later version has the larger long. The first part is never
                // padded, and a part longer than four digits is appended whole without padding.
                StringBuilder longVersion = new StringBuilder(versionFragment[0]);
                for (int index = 0; index < VERSION_PART_WIDTH - versionFragment[1].length(); index++) {
                    longVersion.append("0");
                }
                longVersion.append(versionFragment[1]);
                for (int index = 0; index < VERSION_PART_WIDTH - versionFragment[2].length(); index++) {
                    longVersion.append("0");
                }
                longVersion.append(versionFragment[2]);
                // Non-numeric text, or a number beyond long range, throws here; it is logged and
                // the value stays 0.
                try {
                    longVersionValue = Long.parseLong(longVersion.toString());
                } catch (Exception e) {
                    AppLogger.logExceptionWithTag(TAG, e);
                }
            }
        }
        AppLogger.logInfo(TAG, "getMachLongVersion:" + versionName + "->" + longVersionValue);
        return longVersionValue;
    }
}
