/*
 * Carries the categories, name and md5 that OfflineTrafficReporter writes into its step and
 * exception labels, built from either a target config or a local config. Both factories turn null
 * input into an empty LinkedList and empty strings, so callers can dereference the fields of the
 * result safely on that path. Non-null input has its fields assigned by reference, not copied.
 */
package com.meituan.android.offline.stat;

import com.meituan.android.offline.config.LocalTargetUnitConfig;
import com.meituan.android.offline.config.LocalUnitConfig;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.LinkedList;
import java.util.List;

public final class OfflineUnitInfo {

    /**
     * Passed to the PatchProxy check in both factories; this class never assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * For non-null input this is the config's own list object, so changes to either are seen by
     * both.
     */
    public List<String> categories;

    public String name;

    /**
     * Reported as "version" by reportFullDownloadStep and as "old_version" or "new_version" by
     * reportIncrementalDownloadStep.
     */
    public String md5;

    static {
        Paladin.record(-6537632435312978797L);
    }

    public static OfflineUnitInfo fromTargetConfig(LocalTargetUnitConfig localTargetUnitConfig) {
        if (PatchProxy.isSupport(new Object[] {localTargetUnitConfig}, null, changeQuickRedirect, true, "dd3ef69644dd0ccbd6580c24d0458206", 4611686018427387904L)) {
          // A replaced method's result comes back from accessDispatch and is cast to
          // OfflineUnitInfo.
          return (OfflineUnitInfo) PatchProxy.accessDispatch(new Object[] {localTargetUnitConfig}, null, changeQuickRedirect, true, "dd3ef69644dd0ccbd6580c24d0458206");
        }
        OfflineUnitInfo offlineUnitInfo = new OfflineUnitInfo();
        if (localTargetUnitConfig != null) {
            offlineUnitInfo.categories = localTargetUnitConfig.categories;
            offlineUnitInfo.name = localTargetUnitConfig.name;
            // The target config supplies its md5 field.
            offlineUnitInfo.md5 = localTargetUnitConfig.md5;
        } else {
            offlineUnitInfo.categories = new LinkedList<String>();
            offlineUnitInfo.name = "";
            offlineUnitInfo.md5 = "";
        }
        return offlineUnitInfo;
    }

    public static OfflineUnitInfo fromLocalConfig(LocalUnitConfig localUnitConfig) {
        if (PatchProxy.isSupport(new Object[] {localUnitConfig}, null, changeQuickRedirect, true, "ef1957be60ae6a8a0a0828b44332bbc4", 4611686018427387904L)) {
          return (OfflineUnitInfo) PatchProxy.accessDispatch(new Object[] {localUnitConfig}, null, changeQuickRedirect, true, "ef1957be60ae6a8a0a0828b44332bbc4");
        }
        OfflineUnitInfo offlineUnitInfo = new OfflineUnitInfo();
        if (localUnitConfig != null) {
            offlineUnitInfo.categories = localUnitConfig.categories;
            offlineUnitInfo.name = localUnitConfig.name;
            // The local config supplies currentMd5 rather than a field named md5.
            offlineUnitInfo.md5 = localUnitConfig.currentMd5;
        } else {
            offlineUnitInfo.categories = new LinkedList<String>();
            offlineUnitInfo.name = "";
            offlineUnitInfo.md5 = "";
        }
        return offlineUnitInfo;
    }
}
