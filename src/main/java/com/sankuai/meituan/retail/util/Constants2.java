/*
 * Holds two app-wide string constants, a default primary key and a secondary key, and records the
 * class with Paladin when it loads.
 */
package com.sankuai.meituan.retail.util;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * 整个应用全局常量
 */
public final class Constants2 {
    /**
     * 主密钥， 此密钥是默认密钥
     */
    public static final String keyPrimary = "YOUR_PRIMARY_KEY";
    /**
     * 副密钥
     */
    public static final String keySecondary = "YOUR_SECONDARY_KEY";
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(4674792579414092587L);
    }

}
