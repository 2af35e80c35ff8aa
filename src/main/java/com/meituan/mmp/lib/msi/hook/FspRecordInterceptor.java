/*
 * Adds page-derived tags to first-screen record requests before they are sent, and passes
 * responses through unchanged. beforeRequest calls attachFspTags, which asks buildPageTags for
 * tags. buildPageTags reads the page id from the request's UI arguments through getPageId,
 * resolves the Page through the engine and assembles tags from that page and its app page. The
 * engine passed to the constructor is the only instance state the lookup uses. Each method first
 * checks the static Robust redirect, and when PatchProxy supports the call it dispatches there and
 * skips the body below.
 */
package com.meituan.mmp.lib.msi.hook;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.meituan.android.paladin.Paladin;
import com.meituan.mmp.lib.engine.AppPage;
import com.meituan.mmp.lib.engine.FileListener;
import com.meituan.mmp.lib.page.Page;
import com.meituan.mmp.lib.update.MMPAppProp;
import com.meituan.msi.api.ApiRequest;
import com.meituan.msi.interceptor.ApiInterceptor;
import com.meituan.msi.metrics.base.FspRecordParam;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.Map;

/**
 * Typed on Object, so it accepts requests of any body type and relies on an instanceof check to
 * pick out record requests.
 */
public final class FspRecordInterceptor implements ApiInterceptor<Object> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Source of Page lookups by id; buildPageTags dereferences it without a null check, so it must
     * be set before any request arrives.
     */
    public FileListener engine;

    static {
        Paladin.record(849886265589683894L);
    }

    public FspRecordInterceptor(FileListener engine) {
        Object[] objArr = {engine};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "b9860ed1b01b4369f2f11a23d4a1cb6f", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "b9860ed1b01b4369f2f11a23d4a1cb6f");
            return;
        }
        this.engine = engine;
    }

    /**
     * Runs before the request proceeds, so tags merged here travel with the request body.
     */
    @Override
    public final void beforeRequest(ApiRequest<?> apiRequest) {
        Object[] objArr = {apiRequest};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "d806d9647b98dfef82e12e8c2a6f2f50", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "d806d9647b98dfef82e12e8c2a6f2f50");
        } else {
            attachFspTags(apiRequest);
        }
    }

    private void attachFspTags(ApiRequest<?> apiRequest) {
        Object[] objArr = {apiRequest};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "07b76e65e0b4c7ed2e1d29d29b8c082a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "07b76e65e0b4c7ed2e1d29d29b8c082a");
            return;
        }
        // The body is changed in place; requests whose data is not an FspRecordParam are left
        // untouched.
        Object obj = apiRequest.bodyData().data;
        if (obj instanceof FspRecordParam) {
            Map<String, Object> buildPageTags = buildPageTags(apiRequest);
            // A null result means no Page matched the id, and then no tags map is created on the
            // body either.
            if (buildPageTags != null) {
                FspRecordParam fspRecordParam = (FspRecordParam) obj;
                // A tags map is created only when one is missing, so tags already on the body are
                // kept.
                if (fspRecordParam.tags == null) {
                    fspRecordParam.tags = new HashMap();
                }
                Object tags = fspRecordParam.tags;
                // Page tags overwrite existing keys of the same name; if tags holds something
                // other than a Map, nothing is merged.
                if (tags instanceof Map) {
                    ((Map) tags).putAll(buildPageTags);
                }
            }
        }
    }

    /**
     * Returns -1 when the UI arguments or their pageId entry are absent. A present but non-numeric
     * value, including JSON null, makes Gson's getAsInt throw instead.
     */
    private static int getPageId(ApiRequest<?> apiRequest) {
        JsonElement jsonElement;
        Object[] objArr = {apiRequest};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "0a1bc6644fbea88f5a44ae52f152dbd4", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "0a1bc6644fbea88f5a44ae52f152dbd4")).intValue();
        }
        JsonObject uIArgs = apiRequest.getUIArgs();
        if (uIArgs == null || (jsonElement = uIArgs.get("pageId")) == null) {
            return -1;
        }
        return jsonElement.getAsInt();
    }

    private Map<String, Object> buildPageTags(ApiRequest<?> apiRequest) {
        Object[] objArr = {apiRequest};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "a858e9d737e8cfa39e867c8d4a13246b", 4611686018427387904L)) {
            return (Map) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "a858e9d737e8cfa39e867c8d4a13246b");
        }
        int pageId = getPageId(apiRequest);
        // The -1 fallback id is passed through as well, so the engine decides whether it matches a
        // page.
        Page page = this.engine.findPage(pageId);
        if (page == null) {
            return null;
        }
        // Gives Page's own redirect a chance to supply the whole tag map for this id, which
        // bypasses the merging below.
        Object[] pageArgs = {Integer.valueOf(pageId)};
        ChangeQuickRedirect pageRedirect = Page.changeQuickRedirect;
        if (PatchProxy.isSupport(pageArgs, page, pageRedirect, false, "4a51ad0888b234ca32901aa7e291cc52", 4611686018427387904L)) {
            return (Map) PatchProxy.accessDispatch(pageArgs, page, pageRedirect, false, "4a51ad0888b234ca32901aa7e291cc52");
        }
        // Page-level tags, overlaid with the tags of the app page for this id
        Map<String, Object> tags = new HashMap<>(page.ffpTagSource.ffpTags());
        // Later puts win on duplicate keys. For example, page tags {a:1} and app-page tags {a:2,
        // b:3} become {a:2, b:3}, and then isFirstPage and publishId override either source.
        AppPage appPage = page.findAppPage(pageId);
        if (appPage != null) {
            tags.putAll(appPage.ffpTags());
        }
        tags.put("isFirstPage", page.isFirstPage);
        MMPAppProp appProp = page.appConfig.appProp;
        // publishId is added only when both the app property and its id are non-null, so it may be
        // absent from the result.
        if (appProp != null) {
            String publishId = appProp.getPublishId();
            if (publishId != null) {
                tags.put("publishId", publishId);
            }
        }
        return tags;
    }

    private String getRecordName() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "3e4c4e9e414f2d5066793c86ffcc5ad1", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "3e4c4e9e414f2d5066793c86ffcc5ad1");
        }
        return "fspRecord";
    }

    /**
     * Passes the response through unchanged; all tagging happens before the request.
     */
    @Override
    public final Object onResponse(ApiRequest<?> apiRequest, Object obj) {
        return obj;
    }
}
