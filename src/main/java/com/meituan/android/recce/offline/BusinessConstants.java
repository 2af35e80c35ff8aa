package com.meituan.android.recce.offline;

import com.meituan.android.paladin.Paladin;

/**
 * Holds the two string keys that tag offline bundles as belonging to the general business side or
 * the finance business side.
 */
public final class BusinessConstants {
    static {
        Paladin.record(-6934609347710763181L);
    }

    // 标识离线包业务方的 key
    public static final String businessKey = "wasai";
    // 标识金融离线包业务方的 key
    public static final String financeBusinessKey = "jinrong_wasai";
}
