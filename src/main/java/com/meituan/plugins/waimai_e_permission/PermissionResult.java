/*
 * Holds one permission's name, whether it is granted, the prompt text and a config path, and is
 * built through either constructor. @Keep keeps the class from being removed or renamed during
 * code shrinking.
 */
package com.meituan.plugins.waimai_e_permission;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

@Keep
public class PermissionResult {
    static {
        Paladin.record(1344407507260623923L);
    }
    /**
     * 权限名
     */
    public String name;
    /**
     * 用户提示时的描述
     */
    public String desc;
    /**
     * 是否已获得权限
     */
    public boolean hasAuthorized;
    /**
     * 配置文件地址
     */
    public String configPath;

    /**
     * Patch hook checked by both constructors; when PatchProxy takes a call, the field assignments
     * below are skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public PermissionResult(final String name, final boolean hasAuthorized) {
        // The boolean is passed as a Byte of 1 or 0 so that it fits in the Object array.
        if (PatchProxy.isSupport(new Object[]{name, new Byte(hasAuthorized ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "209cfcfdb7a1d82208ee55f2468c5228", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{name, new Byte(hasAuthorized ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "209cfcfdb7a1d82208ee55f2468c5228");
            return;
        }
        this.name = name;
        this.hasAuthorized = hasAuthorized;
        // The short form sets desc and configPath to empty strings, never null.
        configPath = "";
        desc = "";
    }

    public PermissionResult(final String name, final String desc, final boolean hasAuthorized, final String configPath) {
        if (PatchProxy.isSupport(new Object[]{name, desc, new Byte(hasAuthorized ? (byte) 1 : (byte) 0), configPath}, this, changeQuickRedirect, false, "5320804bb8871ed4c0bfd0caa8891ef7", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{name, desc, new Byte(hasAuthorized ? (byte) 1 : (byte) 0), configPath}, this, changeQuickRedirect, false, "5320804bb8871ed4c0bfd0caa8891ef7");
            return;
        }
        this.name = name;
        this.desc = desc;
        this.hasAuthorized = hasAuthorized;
        // Stores all four arguments as given, nulls included.
        this.configPath = configPath;
    }
}
