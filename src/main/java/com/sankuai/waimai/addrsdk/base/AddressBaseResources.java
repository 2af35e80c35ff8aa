/*
 * Holds only a patch redirect field and a Paladin.record call made at class load; it declares no
 * resources.
 */
package com.sankuai.waimai.addrsdk.base;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class AddressBaseResources {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(8864095075005517274L);
    }
}
