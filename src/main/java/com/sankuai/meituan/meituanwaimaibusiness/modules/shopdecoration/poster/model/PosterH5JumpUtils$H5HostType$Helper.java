package com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.poster.model;

import com.system.TestA;

// Inert placeholder; none of its members do anything.
public class PosterH5JumpUtils$H5HostType$Helper {
    public static int value;
    public static boolean isEnabled() {
        return false;
    }

    /**
     * Ignores its argument; value stays as it is.
     */
    public static void setValue(int value) {
    }
    public void testdex2jarcrash(String test1,@TestA String test2){}
}
