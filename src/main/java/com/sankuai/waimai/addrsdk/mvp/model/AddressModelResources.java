/*
 * Base class holding only a static redirect handle and the Paladin.record call run at class load.
 */
package com.sankuai.waimai.addrsdk.mvp.model;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public class AddressModelResources {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-8905260627255765993L);
    }
}
