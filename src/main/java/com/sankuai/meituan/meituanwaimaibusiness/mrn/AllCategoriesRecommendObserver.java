/*
 * Forwards every all-categories recommendation result from the auto-run engine to the app as a map
 * broadcast. The raw JS value is sent under "data", and it is null when the result is null, so
 * receivers must handle a null payload.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mrn;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.waimai.alita.core.event.autorunner.AlitaAutoRunManager;
import com.sankuai.waimai.alita.core.jsexecutor.AlitaJSValue;
import com.sankuai.wme.utils.BroadcastUtil;

import java.util.HashMap;

public final class AllCategoriesRecommendObserver extends AlitaAutoRunManager.AutoRunStateObserver {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public final void onAutoRunResult(@NonNull String key, @Nullable String extra, @Nullable AlitaJSValue alitaJSValue) {
        super.onAutoRunResult(key, extra, alitaJSValue);
        HashMap hashMap = new HashMap();
        hashMap.put("data", alitaJSValue != null ? alitaJSValue.getValue() : null);
        BroadcastUtil.sendMapBroadcast("kWMBAllCategoriesRecommend", hashMap);
    }
}
