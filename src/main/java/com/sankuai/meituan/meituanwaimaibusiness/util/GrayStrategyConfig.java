/*
 * Keeps two fixed name strings and one settable id string; grayStrategyUuid is non-final, so it
 * gets its value in the static initializer and any code may replace it later.
 */
package com.sankuai.meituan.meituanwaimaibusiness.util;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class GrayStrategyConfig {
    public static final String GRAY_STRATEGY_KEY = "me_gray_strategy";
    public static final String GRAY_STRATEGY_SP_NAME = "gray_strategy_sp";
    public static ChangeQuickRedirect changeQuickRedirect;
    public static String grayStrategyUuid;

    static {
        Paladin.record(3686536000420103486L);
        grayStrategyUuid = "YOUR_GRAY_STRATEGY_ID";
    }
}
