/*
 * Attaches details of one MSI API call to the map returned by d() on the object from d.b(), then
 * returns the result of chain.a(chain.a()). The constructor keeps the ApiRequest and key, and
 * every intercept call builds a fresh five-entry map from them. Nothing is added when d.b()
 * returns null or its map is null.
 */
package com.sankuai.meituan.kernel.net.msi.interceptor;

import com.meituan.android.paladin.Paladin;
import com.meituan.msi.api.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retrofit2.raw.d;
import com.sankuai.meituan.retrofit2.w;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

public final class MsiExtraInterceptor implements w {
    public static ChangeQuickRedirect changeQuickRedirect;
    public ApiRequest request;
    public String apiKey;

    static {
        Paladin.record(6284555712815070563L);
    }

    public MsiExtraInterceptor(ApiRequest request, String apiKey) {
        Object[] os = {request, apiKey};
        ChangeQuickRedirect changeQuickRedirect1 = changeQuickRedirect;
        // When PatchProxy takes over the constructor, the early return leaves request and apiKey
        // null.
        if (PatchProxy.isSupport(os, this, changeQuickRedirect1, false, "f29804d79ba971b50497deb5486f6b5b",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect1, false, "f29804d79ba971b50497deb5486f6b5b");
            return;
        }
        this.request = request;
        this.apiKey = apiKey;
    }

    @Override
    public final d intercept(w.a chain) throws IOException {
        // The extras are written before the chain call runs, so anything that call reads from that
        // map already sees them.
        addMsiExtra(com.sankuai.meituan.retrofit2.ext.d.b(), request, apiKey);
        return chain.a(chain.a());
    }

    private void addMsiExtra(com.sankuai.meituan.retrofit2.ext.d context, ApiRequest request, String apiKey) {
        Object[] os = {context, request, apiKey};
        ChangeQuickRedirect changeQuickRedirect1 = changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect1, false, "fa7c6e6f658465f6635ab1e43f3647b3",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect1, false, "fa7c6e6f658465f6635ab1e43f3647b3");
            return;
        }
        // request is dereferenced below with no null check, so it must be non-null whenever the
        // map exists.
        if (context != null) {
            Map<String, Object> extra = context.d();
            if (extra != null) {
                // A capacity of 8 holds the five entries, and LinkedHashMap keeps insertion order,
                // api_key first and scope last.
                Map<String, Object> msiExtra = new LinkedHashMap<>(8);
                msiExtra.put("api_key", apiKey);
                msiExtra.put("api_name", request.getName());
                msiExtra.put("bundle_name", request.getReferrer());
                msiExtra.put("env", request.getSource());
                msiExtra.put("scope", request.getScope());
                // put replaces any earlier "msi_extra" entry, so with repeated calls only the
                // latest request's values remain.
                extra.put("msi_extra", msiExtra);
            }
        }
    }
}
