/*
 * Reports which host app this module runs in and returns host-specific strings. Each static method
 * first asks PatchProxy whether changeQuickRedirect supports a replacement for that method's hash
 * key. If it does, the method returns the dispatched result; otherwise it returns its built-in
 * value. getHostAppSpecificConfig depends on isMT and isDP, so patching either of them changes its
 * answer.
 */
package com.dianping.gcmrnmodule;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 宿主应用配置类
 * 根据不同的宿主应用类型提供相应的配置参数
 */
public class HostAppConfig {

    static {
        Paladin.record(-5932862558185094641L);
    }

    /**
     * Shared by every method below as the redirect handed to PatchProxy.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public static boolean isMT() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "72f457e35e91052c33c4e0a2c48dc04c", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(args, null, redirect, true, "72f457e35e91052c33c4e0a2c48dc04c")).booleanValue();
        }
        // Compares two equal literals, so when unpatched this returns true.
        return "mt".equals("mt");
    }

    public static boolean isDP() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "361c4ead060e483580c1d0ad7314bc3f", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(args, null, redirect, true, "361c4ead060e483580c1d0ad7314bc3f")).booleanValue();
        }
        // Compares two different literals, so when unpatched this returns false.
        return "dp".equals("mt");
    }

    public static String getHostAppSpecificConfig() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "d73db1eec2d9e2aeb2c01771547c4656", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, null, redirect, true, "d73db1eec2d9e2aeb2c01771547c4656");
        } else if (isMT()) {
            return "MT宿主应用特定配置";
        } else {
            if (isDP()) {
                return "DP宿主应用特定配置";
            }
            // Reached only when both checks return false, which needs a patched isMT.
            return "未知宿主应用";
        }
    }

    public static String getHostApp() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "0368659d82446ad11861d2267a8bab08", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, null, redirect, true, "0368659d82446ad11861d2267a8bab08");
        }
        return "mt";
    }

    public static String getHostAppName() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "aaec5cac3869a20ef07b6f5395771d11", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, null, redirect, true, "aaec5cac3869a20ef07b6f5395771d11");
        }
        return "示例应用";
    }
}
