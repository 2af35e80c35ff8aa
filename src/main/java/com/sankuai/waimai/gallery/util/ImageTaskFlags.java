/*
 * Keeps a static flag shared process-wide; isActive reports false whatever flag or setMode holds.
 */
package com.sankuai.waimai.gallery.util;

import com.system.TestA;

public class ImageTaskFlags {
    public static int flag = 0;
    public static void setMode(int mode) {
    }

    public void testdex2jarcrash(String name,@TestA String age){
    }

    public static boolean isActive() {
        return false;
    }

}
