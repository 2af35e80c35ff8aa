package com.meituan.android.privacy.interfaces.def.permission;

import android.content.Context;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;

import com.meituan.android.privacy.interfaces.PermissionGuard;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * 权限定义抽象类
 */
public abstract class AbstractPermission {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 权限的uid
     */
    @NonNull
    public final String name;

    /**
     * 权限简称标签
     */
    @NonNull
    public final String label;

    public String tag;

    /**
     * 标题
     */
    public String title;

    /**
     * 副标题
     */
    public String subtitle;

    /**
     * 是否可用
     */
    public boolean enabled = true;

    @NonNull
    public final PermissionGuard permissionGuard;

    /**
     * @param name            权限uid
     * @param label           权限简称
     */
    public AbstractPermission(@NonNull final PermissionGuard permissionGuard, @NonNull final String name, @NonNull final String label) {
        this.permissionGuard = permissionGuard;
        this.name = name;
        this.label = label;
        // Title starts as the name, and tag copies that title, so all three are equal until title
        // or tag is reassigned.
        this.title = this.name;
        this.tag = this.title;
    }

    @NonNull
    private String getLabel() {
        return label;
    }

    private String getTitle() {
        return title;
    }

    private String getSubtitle() {
        return subtitle;
    }

    public String getSubtitleText() {
        return subtitle;
    }

    private boolean isEnabled() {
        return enabled;
    }

    private AbstractPermission setTitle(String title) {
        this.title = title;
        return this;
    }

    private AbstractPermission setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        return this;
    }

    @Override
    @NonNull
    public String toString() {
        // Only the name is printed; label, title and enabled state are left out.
        return "AbstractPermission{" +
                "mName='" + name + '\'' +
                '}';
    }

    private String getTag() {
        return tag;
    }

    private AbstractPermission setTag(String tag) {
        this.tag = tag;
        return this;
    }

    private AbstractPermission setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    /**
     * Abstract method - check if the permission is supported on current device
     *
     * @return true if the permission is supported on the device; false - otherwise
     */
    public abstract boolean isSupported();

    /**
     * Abstract method - check if the permission is granted
     *
     * @return true if the permission is granted; false - otherwise
     */
    public abstract boolean isGranted();

    /**
     * Abstract method - returns system permissions required to handle the permission
     *
     * @return the array of permissions
     */
    public abstract String[] getPermissions();

    public boolean handleRequestResult(Context context,
                                       String[] permissions,
                                       int[] grantResults,
                                       PermissionGuard manager) {

        // A null or empty result array counts as not granted, so a request that returns no results
        // never succeeds.
        if (grantResults == null || grantResults.length == 0) {
            return false;
        }
        // Permissions and grantResults are read by the same index, so permissions must be at least
        // as long as grantResults. Otherwise this throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < grantResults.length; ++i) {
            // Stops at the first denial. Permissions granted before it have already been added to
            // hasSysPermissions and stay there, even though the method returns false.
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
            // The manager must be non-null whenever grantResults has entries.
            manager.hasSysPermissions.add(permissions[i]);
        }
        return true;
    }
}
