/*
 * Defines the provider hooks that supply request headers, ids and tokens, with token() and
 * newToken() left abstract for subclasses. Every other hook has a fallback: most return null, 0,
 * false or an empty string, so callers get no value unless a subclass overrides them.
 * additionalHeaders delegates to the shared MapiAdditionalHeadersProvider singleton. dpid()
 * forwards to dpid(false), so overriding the boolean form changes both.
 */
package com.dianping.dataservice.mapi;

import android.content.SharedPreferences;
import android.support.annotation.Nullable;

import com.dianping.apache.http.NameValuePair;
import com.dianping.configservice.ConfigService;
import com.dianping.nvnetwork.Request;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.util.List;

public abstract class MApiServiceProvider {
    /**
     * Shared by the patchable methods of this class; each passes it to PatchProxy.isSupport before
     * running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @Nullable
    public List<NameValuePair> additionalHeaders(Request request) {
        Object[] objArr = {request};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy reports a replacement for this method, that result is returned and the
        // singleton lookup below is skipped.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "5229d12853af810f3e5a1b4d6be75194", 4611686018427387904L)) {
            return (List) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "5229d12853af810f3e5a1b4d6be75194");
        }
        // Yields null while no delegate is registered on the singleton, which is why the method is
        // marked @Nullable.
        return MapiAdditionalHeadersProvider.instance().getAdditionalHeaders(request);
    }

    public int appid() {
        return 0;
    }

    @Deprecated
    public ConfigService configService() {
        return null;
    }

    public SharedPreferences debugSharedPreferences() {
        return null;
    }

    public List<NameValuePair> defaultHeaders() {
        return null;
    }

    public String dpid() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "09ffcc92c351fe2e7950f94812bf8c1f", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "09ffcc92c351fe2e7950f94812bf8c1f");
        }
        // Passes false as the default flag, so a subclass that overrides only dpid(boolean) also
        // changes what this no-argument form returns.
        return dpid(false);
    }

    public String dpid(boolean z) {
        return null;
    }

    @Deprecated
    public int monitorServiceAppId() {
        return 1;
    }

    @Deprecated
    public String monitorServiceUrl() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // Without a patch the fallback is an empty string rather than null.
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "1a8caefa6d3428553ae5f1be766ff8b8", 4611686018427387904L) ? (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "1a8caefa6d3428553ae5f1be766ff8b8") : "";
    }

    public abstract String newToken();

    public abstract String token();

    public String unionid() {
        return null;
    }

    public String userId() {
        return null;
    }

    public String uuid() {
        return null;
    }

    @Deprecated
    public boolean wnsEnabled() {
        return false;
    }

    public int yodaStyleId() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // Without a patch the result is the BaseMapiYodaStyle style resource id from the app's R
        // class.
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "8c8c035919e308ef8bb9c170d01dc3f2", 4611686018427387904L) ? ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "8c8c035919e308ef8bb9c170d01dc3f2")).intValue() : R.style.BaseMapiYodaStyle;
    }
}
