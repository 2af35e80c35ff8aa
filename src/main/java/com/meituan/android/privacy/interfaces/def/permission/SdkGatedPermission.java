/*
 * Narrows AllOfPermissions so that it counts only when both the device's Android version and the
 * app's targetSdkVersion reach minSdkVersion. When that gate fails, isGranted and isSupported both
 * return false whatever the system reports. The app's targetSdkVersion is read lazily from
 * ApplicationInfo through the guard's context and cached in a static field shared by every
 * instance.
 */
package com.meituan.android.privacy.interfaces.def.permission;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.privacy.interfaces.PermissionGuard;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public final class SdkGatedPermission extends AllOfPermissions {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Zero means not read yet; a read that finds no context or no ApplicationInfo leaves it at
     * zero, so the next gate check tries again.
     */
    public static int targetSdkVersion;

    static {
        Paladin.record(-3252819505443173224L);
        targetSdkVersion = 0;
    }

    // 生效所需的最低SDK版本
    public int minSdkVersion;

    public SdkGatedPermission(@NonNull PermissionGuard guard, @NonNull String name, @NonNull String label, @NonNull List<String> permissions) {
        super(guard, name, label, permissions);
        Object[] objArr = {guard, name, label, permissions};
        ChangeQuickRedirect changeQuickRedirect = SdkGatedPermission.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "18e72322d54abbd0f01402d098b00fbe", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "18e72322d54abbd0f01402d098b00fbe");
            return;
        }
        // With the default of 0 every real device and target passes the gate; the only assignment
        // to a nonzero value is the private setMinSdkVersion.
        minSdkVersion = 0;
    }

    private SdkGatedPermission setMinSdkVersion(int minSdkVersion) {
        this.minSdkVersion = minSdkVersion;
        return this;
    }

    @Override
    public final boolean isGranted() {
        // The gate runs first and short-circuits, so the system is not queried when the gate
        // fails.
        return getTag() && super.isGranted();
    }

    @Override
    public final boolean isSupported() {
        return getTag() && super.isSupported();
    }

    // 读取应用的targetSdkVersion，只在尚未读取时读取。
    private void readTargetSdkVersion() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = SdkGatedPermission.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "f5fd67917e33bbdaa207108b2b5dd63b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "f5fd67917e33bbdaa207108b2b5dd63b");
            return;
        }
        // Shared static cache with no locking: concurrent first calls may each read
        // ApplicationInfo, and they write the same value.
        if (targetSdkVersion == 0) {
            Context context = permissionGuard.getContext(null);
            if (context != null) {
                ApplicationInfo info = context.getApplicationInfo();
                if (info != null) {
                    targetSdkVersion = info.targetSdkVersion;
                }
            }
        }
    }

    // 系统版本和targetSdkVersion都不低于minSdkVersion时才生效。
    public final boolean getTag() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = SdkGatedPermission.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "dd9ad4edf44366c30062367aba9b0eb4", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "dd9ad4edf44366c30062367aba9b0eb4");
        }
        readTargetSdkVersion();
        // Example: minSdkVersion 29, device SDK 30 and targetSdkVersion 28 give false, so the
        // permission counts as neither granted nor supported. If targetSdkVersion could not be
        // read it stays 0, and any minSdkVersion above 0 then fails the gate.
        return Build.VERSION.SDK_INT >= minSdkVersion && targetSdkVersion >= minSdkVersion;
    }
}
