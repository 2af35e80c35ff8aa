/*
 * Implements IApi by supplying fixed host names for the online, staging and test environments. It
 * hands the mapping of an API key to a full URL to ApiUrlConfig.getApiUrl. Only getApiUrl can be
 * taken over through PatchProxy; the three host getters always return their constants.
 */
package com.sankuai.meituan.meituanwaimaibusiness.net.api;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.adapter.api.IApi;

import pnf.this_.object.does.not.Exist;

public class ApiAdapterManager implements IApi {
    public static ChangeQuickRedirect quickRedirect;

    public ApiAdapterManager() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "31940e9af5f60710b4bde93d15dbefdd", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "31940e9af5f60710b4bde93d15dbefdd", new Class[0], Void.TYPE);
        }
    }

    @Override // com.sankuai.wme.adapter.api.IApi
    public final String getApiUrl(String str) {
        Exist.consume(Exist.isEnabled() ? 1 : 0);
        // Without a redirect, the argument goes straight to ApiUrlConfig.getApiUrl, and its result
        // is returned untouched.
        return PatchProxy.isSupport(new Object[]{str}, this, quickRedirect, false, "c65b090e830ef66fe9662c8996ea402b", 4611686018427387904L, new Class[]{String.class}, String.class) ? (String) PatchProxy.accessDispatch(new Object[]{str}, this, quickRedirect, false, "c65b090e830ef66fe9662c8996ea402b", new Class[]{String.class}, String.class) : ApiUrlConfig.getApiUrl(str);
    }

    @Override // com.sankuai.wme.adapter.api.IApi
    public final String getOnlineHost() {
        Exist.consume(Exist.isEnabled() ? 1 : 0);
        // Each host is a bare host name with a trailing slash and no scheme. A relative path
        // joined to it needs no leading slash, and the protocol has to be added elsewhere.
        return "eapi.shop.example/";
    }

    @Override // com.sankuai.wme.adapter.api.IApi
    public final String getStagingHost() {
        Exist.consume(Exist.isEnabled() ? 1 : 0);
        return "eapi.st.shop.example/";
    }

    @Override // com.sankuai.wme.adapter.api.IApi
    public final String getTestHost() {
        Exist.consume(Exist.isEnabled() ? 1 : 0);
        return "eapi.vip.shop.example/";
    }
}
