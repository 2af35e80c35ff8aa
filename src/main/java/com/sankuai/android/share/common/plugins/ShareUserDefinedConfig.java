/*
 * Process-wide holder that reads the Horn cache key "share_user_defined" once and keeps the string
 * in memory.
 */
package com.sankuai.android.share.common.plugins;

import com.meituan.android.common.horn.Horn;
import com.meituan.android.paladin.Paladin;

public final class ShareUserDefinedConfig {

    static {
        Paladin.record(-9118665784825158665L);
    }

    public static final ShareUserDefinedConfig INSTANCE = new ShareUserDefinedConfig();

    public String userDefined;

    public static ShareUserDefinedConfig getInstance() {
        return INSTANCE;
    }

    public String loadUserDefined() {
        // A null result is not kept, so later calls read the Horn cache again until a non-null
        // value arrives.
        if (userDefined == null) {
            userDefined = Horn.accessCache("share_user_defined");
        }
        return userDefined;
    }
}
