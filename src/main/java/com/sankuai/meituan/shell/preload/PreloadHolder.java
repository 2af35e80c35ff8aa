/*
 * Holds a volatile static ModuleInfo2 reference, initially null, that any thread can set or read.
 */
package com.sankuai.meituan.shell.preload;

import com.meituan.android.paladin.Paladin;
import com.sankuai.mtflutter.mt_flutter_route.mtboost.ModuleInfo2;

public final class PreloadHolder {

    static {
        Paladin.record(5398871854817113999L);
    }

    public static volatile ModuleInfo2 boostInstance = null;
}
