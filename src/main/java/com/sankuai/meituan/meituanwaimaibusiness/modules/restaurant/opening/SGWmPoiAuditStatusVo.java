/*
 * Audit status payload plus a stock limit count and a display flag; @Keep stops code shrinking
 * from removing or renaming it.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.opening;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

@Keep
public class SGWmPoiAuditStatusVo extends WmPoiAuditStatusVo {
    static {
        Paladin.record(1150068026514199419L);
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    public int stockLimitNum;
    public boolean magicCubeDisplay;
}
