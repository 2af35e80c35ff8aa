package com.sankuai.meituan.meituanwaimaibusiness.net.api;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * Statistics requests. BusinessAnalysisActivity sends the tab query itself and only checks this
 * class's patch redirect before doing so.
 */
public final class StatsApi {
    public static ChangeQuickRedirect changeQuickRedirect;
}
