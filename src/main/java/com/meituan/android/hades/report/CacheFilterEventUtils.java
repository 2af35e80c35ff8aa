/*
 * Removes events of configured types from batches when product-link cache filtering is on.
 * initCacheFilterData reads a comma-separated type list from HadesConfigStorage into the static
 * cacheFilterTypes set. filterCachedEvents then drops any event whose eventType is in that set.
 * Until init has run the set is null, and filterCachedEvents returns its input untouched.
 */
package com.meituan.android.hades.report;

import android.content.Context;
import android.text.TextUtils;

import com.meituan.android.hades.Store;
import com.meituan.android.hades.utils.HadesConfigStorage;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

public final class CacheFilterEventUtils {
    public static final String TAG = "CacheFilterEventUtils";
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Event types to drop. It is null before initCacheFilterData, and an empty set after it when
     * the config is empty or the read throws.
     */
    public static HashSet<String> cacheFilterTypes;

    static {
        Paladin.record(-4523366608767957380L);
    }

    public static void initCacheFilterData(Context context) {
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "9640c9c88fd9074255452413444f2d91", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "9640c9c88fd9074255452413444f2d91");
            return;
        }
        // The set is replaced before reading, so a second init never keeps old types, and the set
        // is non-null even if the read below fails.
        cacheFilterTypes = new HashSet<>();
        try {
            String productLinkCacheFilterData = HadesConfigStorage.getProductLinkCacheFilterData(context);
            if (!TextUtils.isEmpty(productLinkCacheFilterData)) {
                // The split does no trimming: "a,b" yields "a" and "b", but "a, b" yields " b",
                // which will not match an eventType of "b".
                cacheFilterTypes.addAll(Arrays.asList(productLinkCacheFilterData.split(",")));
                return;
            }
            HadesBizReporter.store.saveString(TAG, "mProductLinkCacheFilterData is empty");
        } catch (Exception e) {
            Store store = HadesBizReporter.store;
            store.saveString(TAG, "initCacheFilterData " + e.toString());
        }
    }

    public static List<HadesBizEvent> filterCachedEvents(List<HadesBizEvent> list) {
        Object[] objArr = {list};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "02465ab664c37b4af835acc4133eca17", 4611686018427387904L)) {
            return (List) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "02465ab664c37b4af835acc4133eca17");
        } else if (!HadesBizReporter.isProductLinkCacheFilter() || cacheFilterTypes == null) {
            return list;
        } else {
            // Builds a new list in the original order and leaves the input unchanged. The input
            // must be non-null on this path, since it is iterated.
            List<HadesBizEvent> list2 = new ArrayList<>();
            for (HadesBizEvent event : list) {
                if (!cacheFilterTypes.contains(event.eventType)) {
                    list2.add(event);
                }
            }
            return list2;
        }
    }
}
