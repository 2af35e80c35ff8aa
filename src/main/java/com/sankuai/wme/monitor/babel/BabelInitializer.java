/*
 * Starts Babel reporting by first setting Babel's debug flag from AppEnv, then initialising Babel
 * with the app context and a new BabelConfigImpl.
 */
package com.sankuai.wme.monitor.babel;

import com.meituan.android.common.babel.Babel;
import com.meituan.android.paladin.Paladin;
import com.sankuai.wme.common.AppEnv;

public final class BabelInitializer {

    static {
        Paladin.record(1145062297447880625L);
    }

    public static void init() {
        Babel.debug(AppEnv.getAppContext(), AppEnv.isDebugMode());
        Babel.init(AppEnv.getAppContext(), new BabelConfigImpl());
    }
}
