/*
 * Defines the names of two test media files and a test app id chosen by environment: getTestAppId
 * returns the first id when AppEnv.isCurrentEnv() is true and the second one otherwise.
 */
package com.sankuai.wme.common;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class TestMediaConfig {

    static {
        Paladin.record(7182463629435466518L);
    }

    public static final String PIC_TEST_FILE      = "mtg_pic_test.png";
    public static final String SEC_TEST_FILE      = "mtg_sec_test.xbt";
    public static ChangeQuickRedirect changeQuickRedirect;

    public static String getTestAppId() {
        if (AppEnv.isCurrentEnv()) {
            return "APP_ID_PLACEHOLDER_1";
        } else {
            return "APP_ID_PLACEHOLDER_2";
        }
    }
}
