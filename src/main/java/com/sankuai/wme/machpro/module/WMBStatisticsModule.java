/*
 * Bridges page-view, page-disappear, exposure and click tracking calls from the script side into
 * native analytics, through OceanBuilder and the Statistics channel. pv reports a page view and
 * then remembers its page object and cid in mPageInfoKey and mCid. pd reuses those remembered
 * values when its own arguments are null, so calling pd without arguments depends on an earlier pv
 * that reached reporting. view, viewL and click build an event on the Mach context's Android
 * Context with the given behavior type and cid. Each method returns without reporting when a
 * required string is empty.
 */
package com.sankuai.wme.machpro.module;

import android.content.Context;
import android.text.TextUtils;

import com.meituan.android.common.statistics.Statistics;
import com.meituan.android.common.statistics.utils.AppUtil;
import com.meituan.android.paladin.Paladin;
import com.sankuai.waimai.machpro.base.JSMethod;
import com.sankuai.waimai.machpro.base.MachMap;
import com.sankuai.waimai.machpro.instance.MPContext;
import com.sankuai.waimai.machpro.module.MPModule;
import com.sankuai.waimai.machpro.util.CssValueParser;
import com.sankuai.wme.ocean.OceanBuilder;

import java.util.HashMap;

public class WMBStatisticsModule extends MPModule {
    static {
        Paladin.record(5750493638734852308L);
    }

    /**
     * Page object and cid from the latest pv that got past its checks. Both stay null until then,
     * and every later successful pv overwrites them.
     */
    public String mCid;
    public Object mPageInfoKey;

    public WMBStatisticsModule(MPContext mpContext) {
        super(mpContext);
    }

    @JSMethod(methodName = "pv")
    public void pv(final String cid, final MachMap params, final Object pageInfoKey) {
        if (TextUtils.isEmpty(cid)) {
            return;
        }
        HashMap<String, Object> extraDataMap = CssValueParser.toHashMap(params);
        // When the script passes no page key, the Mach context's Android Context serves as the
        // page. If that is also unavailable, nothing is reported and the remembered state keeps
        // its old values.
        Object pageObject = pageInfoKey;
        if (pageObject == null) {
            if (getMachContext() != null) {
                pageObject = getMachContext().getContext();
            }
        }
        if (pageObject == null) {
            return;
        }
        // These are stored only after the null check, so pd never falls back to a null page from
        // here.
        mPageInfoKey = pageObject;
        mCid = cid;

        OceanBuilder.writePageView(pageObject, cid, extraDataMap);
    }

    @JSMethod(methodName = "pd")
    public void pd(String mCid, Object pageInfoKey) {
        // Fall back to the page and cid remembered by the last pv call
        Object key = pageInfoKey != null ? pageInfoKey : mPageInfoKey;
        if (key == null) {
            return;
        }
        // AppUtil turns the page object into the key string that writePageDisappear takes.
        String pageKey = AppUtil.generatePageInfoKey(key);
        // The parameter mCid shadows the field, so the script's cid wins and this.mCid is only the
        // fallback. For example, pd(null, null) after pv("c1", …) reports c1 on the page that pv
        // used.
        String cid = mCid != null ? mCid : this.mCid;
        if (cid == null) {
            return;
        }
        Statistics.getChannel("waimai_e").writePageDisappear(pageKey, cid, new HashMap<>());
    }

    @JSMethod(methodName = "view")
    public void view(String behaviorType, String cid, final MachMap params) {
        if (TextUtils.isEmpty(behaviorType) || TextUtils.isEmpty(cid)) {
            return;
        }
        // pageInfoKey is null when there is no Mach context, and it is passed on to OceanBuilder
        // unchanged.
        Context pageInfoKey = getMachContext() != null ? getMachContext().getContext() : null;
        HashMap<String, Object> extraDataMap = CssValueParser.toHashMap(params);

        OceanBuilder.forPageWithIds(pageInfoKey, behaviorType, cid)
                .withParams(extraDataMap)
                .build().exposure();
    }

    @JSMethod(methodName = "viewL")
    public void viewL(String behaviorType, String cid, final MachMap params) {
        if (TextUtils.isEmpty(behaviorType) || TextUtils.isEmpty(cid)) {
            return;
        }
        Context pageInfoKey = getMachContext() != null ? getMachContext().getContext() : null;
        HashMap<String, Object> extraDataMap = CssValueParser.toHashMap(params);

        // viewL sends an exposure event, built the same way as in view.
        OceanBuilder.forPageWithIds(pageInfoKey, behaviorType, cid)
                .withParams(extraDataMap)
                .build().exposure();
    }

    @JSMethod(methodName = "click")
    public void click(String behaviorType, String cid, final MachMap params) {
        if (TextUtils.isEmpty(behaviorType) || TextUtils.isEmpty(cid)) {
            return;
        }
        Context pageInfoKey = getMachContext() != null ? getMachContext().getContext() : null;
        HashMap<String, Object> extraDataMap = CssValueParser.toHashMap(params);

        // Same event construction as view, but it is sent as a click instead of an exposure.
        OceanBuilder.forPageWithIds(pageInfoKey, behaviorType, cid)
                .withParams(extraDataMap)
                .build().click();
    }

}
