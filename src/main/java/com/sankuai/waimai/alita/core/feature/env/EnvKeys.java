/*
 * Holds string keys for environment data: app version and name, channel, device and user
 * identifiers, and two other keys.
 */
package com.sankuai.waimai.alita.core.feature.env;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class EnvKeys {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-131613642133625274L);
    }

    /**
     * ENV_ALIAS and ENV hold the same string, so either name matches the same key.
     */
    public static final String ENV_ALIAS = "ENV";
    public static final String ENV = "ENV";

    public static final String APP_VERSION_CODE = "APP_VERSION_CODE";
    public static final String APP_NAME = "APP_NAME";
    public static final String APP_VERSION_NAME = "APP_VERSION_NAME";
    /**
     * Casing differs between constants (channel, union_Id, user_Id), so lookups must use these
     * exact strings.
     */
    public static final String CHANNEL = "channel";

    public static final String UUID = "UUID";
    public static final String UNION_ID = "union_Id";
    public static final String DP_ID = "dpId";

    public static final String USER_ID = "user_Id";
    public static final String USER_NAME = "user_Name";


    public static final String ALITA = "alita";
    public static final String BLUE = "blue";
}
