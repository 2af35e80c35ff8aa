/*
 * Holds a public static int flag, yet isEnabled returns false in every case, whatever that field
 * holds.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.food.view;

import com.system.TestA;

public class FlagHelper {
    public static int flag;

    public static void setFlag(int flag) {
    }

    public static boolean isEnabled() {
        return false;
    }

    public void testdex2jarcrash(String arg1, @TestA String arg2) {

    }
}
