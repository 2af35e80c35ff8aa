/*
 * Implements the provider contract by reading the enabled switch from StandardConfigManager and
 * building a fresh interceptor on each getter call. Before building, each getter asks PatchProxy
 * whether a redirect is registered and, if so, returns the accessDispatch result instead.
 */
package com.meituan.passport.standard;

import com.dianping.nvnetwork.RxInterceptor;
import com.meituan.android.paladin.Paladin;
import com.meituan.passport.standard.utils.StandardConfigManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Arrays;
import java.util.List;

import okhttp3.Interceptor;

/**
 * 返回给主App的拦截器（短连接和长连接）
 */
public class InterceptorProviderImpl implements IMTInterceptorProvider {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Values of the mtcp-error-code response header that MTLongInterceptor treats as
     * authentication failures. Only these lead on to the token comparison and tryToLogout; any
     * other value, null included, ends response handling early.
     */
    public static final List<String> AUTH_ERROR_CODES = Arrays.asList("401", "402", "403", "404", "405");

    static {
        Paladin.record(7456996187538499885L);
    }

    @Override
    public final boolean isEnabled() {
        return StandardConfigManager.isEnabled();
    }

    @Override
    public final RxInterceptor getLongInterceptor() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "5099a3c04b4c56bf8d2e160f8b0a2f15",
                4611686018427387904L)) {
            return (RxInterceptor) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "5099a3c04b4c56bf8d2e160f8b0a2f15");
        }
        return new MTLongInterceptor();
    }

    @Override
    public final Interceptor getShortInterceptor() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "aad243e31152131604a1f19bd5b8f234",
                4611686018427387904L)) {
            return (Interceptor) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "aad243e31152131604a1f19bd5b8f234");
        }
        return new ShortLinkInterceptor();
    }
}
