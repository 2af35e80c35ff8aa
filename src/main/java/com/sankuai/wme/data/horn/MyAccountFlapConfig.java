/*
 * Persists one boolean under key enable in the wmb_my_account_flap preferences.
 * setAccountFlapEnabled writes it and isAccountFlapEnabled reads it back.
 */
package com.sankuai.wme.data.horn;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.sp.SpManager;

/**
 * Stores whether the account flap on the "my" page is enabled.
 */
public final class MyAccountFlapConfig {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static final String accountFlapEnableKey = "enable";
    public static final String accountFlapSpName = "wmb_my_account_flap";

    static {
        Paladin.record(31966241230064203L);
    }

    public static void setAccountFlapEnabled(boolean enabled) {
        // The primitive is boxed as a Byte of 1 or 0 only to fit the Object array passed to
        // PatchProxy; the value stored below is still the boolean itself.
        Object[] args = {new Byte(enabled ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect patchRedirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, patchRedirect, true, "204ca0edcf1af4606fc78bc64730a93f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, patchRedirect, true, "204ca0edcf1af4606fc78bc64730a93f");
            return;
        }
        SpManager.getInstance().putBoolean(accountFlapSpName, accountFlapEnableKey, enabled);
    }

    public static boolean isAccountFlapEnabled() {
        Object[] args = new Object[0];
        ChangeQuickRedirect patchRedirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, patchRedirect, true, "fedaa6aba5bf2e244253248f9d3cdb82", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(args, null, patchRedirect, true, "fedaa6aba5bf2e244253248f9d3cdb82")).booleanValue();
        }
        // Reads false until setAccountFlapEnabled has stored a value.
        return SpManager.getInstance().getBoolean(accountFlapSpName, accountFlapEnableKey, false);
    }
}
