/*
 * Holds a fixed hash string and records an id through Paladin.record on class load.
 */
package com.sankuai.wme.me.update;

import com.meituan.android.paladin.Paladin;

public final class UpdateConstants {
    public static final String hash = "638c81261479c2104ede3f2518e91725";

    static {
        Paladin.record(1046429053187297134L);
    }
}
