/*
 * Static wrappers that each write one analytics event to a Statistics channel. Each method first
 * lets PatchProxy dispatch to a replacement and return. Otherwise it selects the channel named by
 * cid and calls the matching write method, moving nm to the last argument where the channel call
 * expects it. updateTag2 instead uses the default channel and passes cid as the tag key.
 */
package com.meituan.android.pay.uniffi.kernel.impl.statistics;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meituan.android.common.statistics.Statistics;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

public final class StatisticsHelper {
    /**
     * Static field passed to every PatchProxy.isSupport check here.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(9032977934302332898L);
    }

    public static void reportPageView(@NonNull String cid, @NonNull String pageName, @NonNull String pageId, @Nullable Map<String, Object> map) {
        Object[] objArr = {cid, pageName, pageId, map};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "ad2915151af1d940104f365f6ba94cce", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "ad2915151af1d940104f365f6ba94cce");
            return;
        }
        // Page views take no nm, and the map may be null.
        Statistics.getChannel(cid).writePageView(pageName, pageId, map);
    }

    public static void reportModelView(@NonNull String cid, @NonNull String pageName, @NonNull String pageId, @NonNull String nm, @Nullable Map<String, Object> map) {
        Object[] objArr = {cid, pageName, pageId, nm, map};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "ff1e71af1a54635515c2de206a468bb6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "ff1e71af1a54635515c2de206a468bb6");
            return;
        }
        // The channel call takes nm after the map, the reverse of this method's own parameter
        // order.
        Statistics.getChannel(cid).writeModelView(pageName, pageId, map, nm);
    }

    public static void reportModelClick(@NonNull String cid, @NonNull String pageName, @NonNull String pageId, @NonNull String nm, @Nullable Map<String, Object> map) {
        Object[] objArr = {cid, pageName, pageId, nm, map};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "34a7ff96974e6454e00f4479f26e96ec", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "34a7ff96974e6454e00f4479f26e96ec");
            return;
        }
        Statistics.getChannel(cid).writeModelClick(pageName, pageId, map, nm);
    }

    public static void reportSystemCheck(@NonNull String cid, @NonNull String pageName, @NonNull String entityId, @NonNull String nm, @Nullable Map<String, Object> map) {
        Object[] objArr = {cid, pageName, entityId, nm, map};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "0031f9281c28e0afe0d799846fc84fe2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "0031f9281c28e0afe0d799846fc84fe2");
            return;
        }
        // entityId fills the position that the other write calls use for pageId.
        Statistics.getChannel(cid).writeSystemCheck(pageName, entityId, map, nm);
    }

    public static void updateTag2(@NonNull String cid, @Nullable Map<String, Object> map) {
        Object[] objArr = {cid, map};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "27306f3119a0966672ef1e4d6dc3b191", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "27306f3119a0966672ef1e4d6dc3b191");
            return;
        }
        // getChannel() with no argument selects the default channel; cid is passed as the tag key
        // together with map.
        Statistics.getChannel().updateTag(cid, map);
    }
}
