/*
 * Builds KNB's Titans service manager by passing the context and debug flag straight to the base
 * class. It overrides only the cookie service lookup, which returns null here.
 */
package com.sankuai.wme.knb.config;

import android.content.Context;

import com.meituan.android.paladin.Paladin;
import com.sankuai.titans.adapter.base.TitansServiceManager;
import com.sankuai.titans.protocol.services.ICookieService;

/**
 * 提供 KNB 的服务管理器，不提供 Cookie service。
 */
public final class KnbServiceManager extends TitansServiceManager {
    static {
        Paladin.record(1490098344724199282L);
    }

    public KnbServiceManager(Context context, boolean isDebug) {
        super(context, isDebug);
    }

    @Override
    public ICookieService getCookieService() {
        return null;
    }
}
