/*
 * A final class with no members whose only code is a static initializer.
 */
package com.sankuai.meituan.player.vodlibrary.view;

import com.meituan.android.paladin.Paladin;

public final class VodViewResources {
    static {
        Paladin.record(8371486357491360128L);
    }
}
