/*
 * Supplies page tags and previous-page information through the metrics provider interface. Tags
 * come straight from an Activity that implements FFPTags, and reference info is looked up by start
 * time in the PageStacker singleton.
 */
package com.meituan.android.common.weaver.impl.rfc;

import android.app.Activity;

import com.meituan.android.common.weaver.impl.PageStacker;
import com.meituan.android.common.weaver.impl.utils.Logger;
import com.meituan.android.common.weaver.interfaces.ffp.FFPTags;
import com.meituan.android.paladin.Paladin;
import com.meituan.metrics.MetricsFFPProvider;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.Collections;
import java.util.Map;

public class MetricsFFPImpl implements MetricsFFPProvider {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-7635872002612436060L);
    }

    @Override
    public Map<String, Object> getFFPTags(Activity activity) {
        // Activities that do not implement FFPTags, and null, get Collections.emptyMap(), which is
        // immutable.
        if (activity instanceof FFPTags) {
            FFPTags ffpTags = (FFPTags) activity;
            return ffpTags.ffpTags();
        } else {
            return Collections.emptyMap();
        }
    }

    @Override
    public Map<String, Object> getFFPRefInfo(long indicatorStartTime) {
        Logger.getLogger().d("getFFPRefInfo indicatorStartTime:", indicatorStartTime);
        // The result is returned as-is, with no null check or copy; both the query time and the
        // result are logged at debug level.
        Map<String, Object> lastPage = PageStacker.getInstance().getLastPage(indicatorStartTime);
        Logger.getLogger().d("getFFPRefInfo lastPage:", lastPage);
        return lastPage;
    }
}
