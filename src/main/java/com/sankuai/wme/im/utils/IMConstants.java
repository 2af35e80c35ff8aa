/*
 * Holds the IM module's shared integer constant CODE.
 */
package com.sankuai.wme.im.utils;

import com.meituan.android.paladin.Paladin;

public final class IMConstants {
    public static final int CODE = 21;

    static {
        Paladin.record(-3876939336544790996L);
    }

}
