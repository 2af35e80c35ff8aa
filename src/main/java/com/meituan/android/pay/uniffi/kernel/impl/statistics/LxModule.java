/*
 * Implements EventReporter by copying each argument map into a Map<String, Object> and passing it
 * to the StatisticsHelper method for that kind of event. report goes to model click, reportWarning
 * to model view, reportFailure to page view, reportDebug to system check and reportMinimal to
 * updateTag2.
 */
package com.meituan.android.pay.uniffi.kernel.impl.statistics;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.pay.uniffi.kernel.EventReporter;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.HashMap;
import java.util.Map;

public final class LxModule implements EventReporter {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(1816715140887383241L);
    }

    @Override
    public void report(@NonNull String pageName, @NonNull String pageId, @NonNull String nm, @NonNull String entityId, @Nullable Map<String, String> argMap) {
        // The arguments are forwarded by position, with entityId placed before nm to follow
        // StatisticsHelper's parameter order.
        StatisticsHelper.reportModelClick(pageName, pageId, entityId, nm, toObjectMap(argMap));
    }

    @Override
    public void reportWarning(@NonNull String pageName, @NonNull String pageId, @NonNull String nm, @NonNull String entityId, @Nullable Map<String, String> argMap) {
        StatisticsHelper.reportModelView(pageName, pageId, entityId, nm, toObjectMap(argMap));
    }

    @Override
    public void reportFailure(@NonNull String pageName, @NonNull String pageId, @NonNull String entityId, @Nullable Map<String, String> argMap) {
        // reportFailure takes no nm, just as reportPageView has none.
        StatisticsHelper.reportPageView(pageName, pageId, entityId, toObjectMap(argMap));
    }

    @Override
    public void reportDebug(@NonNull String pageName, @NonNull String pageId, @NonNull String nm, @NonNull String entityId, @Nullable Map<String, String> argMap) {
        StatisticsHelper.reportSystemCheck(pageName, pageId, entityId, nm, toObjectMap(argMap));
    }

    @Override
    public void reportMinimal(@NonNull String tag2, @Nullable Map<String, String> argMap) {
        StatisticsHelper.updateTag2(tag2, toObjectMap(argMap));
    }

    /**
     * A null map stays null; otherwise a new HashMap copy is made, so the statistics side never
     * holds the caller's map.
     */
    private Map<String, Object> toObjectMap(Map<String, String> argMap) {
        if (argMap == null) {
            return null;
        }
        return new HashMap<>(argMap);
    }
}
