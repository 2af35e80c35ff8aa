/*
 * Holds the statistics service app key as a constant. The static block calls Paladin.record once,
 * when the class is first initialised.
 */
package com.sankuai.meituan.meituanwaimaibusiness.control.stats;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class StatsConfig {

    // 统计服务的 APP_KEY
    public static final String APP_KEY = "YOUR_APP_KEY";
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-734645093302583969L);
    }
}
