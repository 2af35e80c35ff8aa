/*
 * Holds the relative endpoint path of the font library request used by FontService.
 */
package com.sankuai.wme.font;

import com.meituan.android.paladin.Paladin;

public final class FontPaths {
    static {
        Paladin.record(-5496901543723069851L);
    }

    public static final String FONT_LIBRARY_PATH = "/api/shop/decorate/poster/get/fontlibrary";
}
