/*
 * Filters request URLs through SharkUrlFilter's whitelist, configured from SharkConfig, and adds
 * an on/off flag that is kept in SpManager. The public constructor reads the switch, background
 * flag, URL list and failover list and passes them to the private constructor, which applies them
 * with configure. Outside the current environment the flag is loaded under the key
 * "api/system/config" (default true), and every setDebugEnabled writes it back. So while the flag
 * is off there, isWhitelisted answers false for every URL; in the current environment the flag has
 * no effect on the answer.
 */
package com.sankuai.meituan.shell.environment.network.implement;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.wmnetwork.shark.SharkUrlFilter;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.data.horn.SharkConfig;
import com.sankuai.wme.sp.SpManager;

public final class SystemConfigNetworkEnvironment extends SharkUrlFilter {
    public static final String SYSTEM_CONFIG_PATH = "api/system/config";
    public static final String SYSTEM_CONFIG_PATH_ALIAS = "api/system/config";
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(398651921658444958L);
    }

    public SystemConfigNetworkEnvironment() {
        this(SharkConfig.isSharkSwitchOn(), SharkConfig.isSharkBackground(), SharkConfig.getSharkUrlList(), SharkConfig.getSharkFailOverList());
    }

    private SystemConfigNetworkEnvironment(boolean z, boolean z2, String str, String str2) {
        // The booleans are boxed as Byte 1 or 0 for the patch argument array; when PatchProxy
        // reports a patch for this constructor, the patch runs instead and configure is skipped.
        Object[] objArr = {Byte.valueOf((byte) (z ? 1 : 0)), Byte.valueOf((byte) (z2 ? 1 : 0)), str, str2};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "7273c4ed07c364ce6a9d397e06ce7117", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "7273c4ed07c364ce6a9d397e06ce7117");
            return;
        }
        configure(z, z2, str, str2);
        // Outside the current environment the enabled flag is restored from preferences
        if (!AppEnv.isCurrentEnv()) {
            // This goes through the overridden setDebugEnabled, so the value just read is also
            // written back to the same key.
            setDebugEnabled(SpManager.getInstance().getBoolean("api/system/config", true));
        }
    }

    @Override
    public final boolean isWhitelisted(String str) {
        Object[] objArr = {str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f47c038c5b36c88418feecb530876eec", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f47c038c5b36c88418feecb530876eec")).booleanValue();
        } else if (AppEnv.isCurrentEnv()) {
            return super.isWhitelisted(str);
        } else {
            // Outside the current environment, debugEnabled and the base check must both be true.
            return debugEnabled && super.isWhitelisted(str);
        }
    }

    @Override
    public final void setDebugEnabled(boolean z) {
        Object[] objArr = {Byte.valueOf(z ? (byte) 1 : 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "0b5bb670bf7110d14219c9655d573a86", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "0b5bb670bf7110d14219c9655d573a86");
            return;
        }
        // The base filter is updated before persisting, so isWhitelisted sees the new value at
        // once, and the next construction outside the current environment restores it.
        super.setDebugEnabled(z);
        SpManager.getInstance().putBoolean("api/system/config", z);
    }
}
