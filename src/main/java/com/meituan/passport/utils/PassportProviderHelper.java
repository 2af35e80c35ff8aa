/*
 * Looks up optional passport extension providers through ServiceLoader by interface and string
 * key, and forwards each call to the first one returned. Each method treats a lookup exception
 * like an empty result. A missing provider therefore becomes a no-op, a failure callback or an
 * empty string. The methods share no state apart from the patch redirect field and can be called
 * in any order.
 */
package com.meituan.passport.utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.passport.api.CheckLogoutServiceProvider;
import com.meituan.passport.api.ICallbackBase;
import com.meituan.passport.api.OperatorLoginDialogProvider;
import com.meituan.passport.api.ReportExChangeLoginProvider;
import com.meituan.passport.pojo.LogoutInfo;
import com.meituan.passport.pojo.LogoutResult;
import com.meituan.passport.pojo.User;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.common.utils.CollectionUtils2;
import com.sankuai.meituan.serviceloader.ServiceLoader;

import java.util.List;

public final class PassportProviderHelper {
    /**
     * Static hook read by reportExchangeLogin before it does any work.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(5928188044341291030L);
    }

    /**
     * Hands both users to the first provider registered under the exchange-report key, and does
     * nothing if no provider exists or the first entry is null.
     */
    public static void reportExchangeLogin(User user, User user2) {
        List services;
        boolean hasProvider = false;
        Object[] args = {user, user2};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // When PatchProxy reports a patch for this call, the same arguments are dispatched to it
        // and the provider lookup is skipped.
        if (PatchProxy.isSupport(args, null, redirect, true, "f8c1e1e3b49d2e6ccfd74b94ffcb7b29", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, redirect, true, "f8c1e1e3b49d2e6ccfd74b94ffcb7b29");
            return;
        }
        try {
            services = ServiceLoader.getServices(ReportExChangeLoginProvider.class, "passport.exchange.report");
        } catch (Exception unused) {
            // A failed lookup is swallowed and handled exactly like finding no providers.
            services = null;
        }
        // hasProvider is set only for a non-null, non-empty list, which is what makes the get(0)
        // below safe.
        if (!CollectionUtils2.isEmpty(services) && services.size() > 0) {
            hasProvider = true;
        }
        if (hasProvider) {
            // Only the first registered provider is used; any later ones are ignored.
            ReportExChangeLoginProvider reportExChangeLoginProvider = (ReportExChangeLoginProvider) services.get(0);
            if (reportExChangeLoginProvider != null) {
                reportExChangeLoginProvider.reportExChangeableUserLogin(user, user2);
            }
        }
    }

    /**
     * The logout decision comes back through the callback, which the chosen provider receives
     * unchanged.
     */
    public static void checkLogoutAsync(String str, LogoutInfo logoutInfo, ICallbackBase<LogoutResult> callback) {
        List services;
        boolean hasProvider = false;
        try {
            services = ServiceLoader.getServices(CheckLogoutServiceProvider.class, "passport.check.logout.service");
        } catch (Exception unused) {
            services = null;
        }
        if (!CollectionUtils2.isEmpty(services) && services.size() > 0) {
            hasProvider = true;
        }
        if (hasProvider) {
            CheckLogoutServiceProvider checkLogoutServiceProvider = (CheckLogoutServiceProvider) services.get(0);
            if (checkLogoutServiceProvider != null) {
                checkLogoutServiceProvider.canLogoutAsync(str, logoutInfo, callback);
                return;
            }
            // When the first entry is null, the method returns without invoking the callback.
            return;
        }
        // With no provider registered, a non-null callback gets onFailed with a null argument.
        if (callback != null) {
            callback.onFailed(null);
        }
    }

    /**
     * Yields the provider's phone value, or "" when no provider is registered or the first entry
     * is null.
     */
    public static String getOperatorLoginPhone() {
        List services;
        boolean hasProvider = false;
        try {
            services = ServiceLoader.getServices(OperatorLoginDialogProvider.class, "passport.operatorlogin.dialog");
        } catch (Exception unused) {
            services = null;
        }
        if (!CollectionUtils2.isEmpty(services) && services.size() > 0) {
            hasProvider = true;
        }
        if (hasProvider) {
            OperatorLoginDialogProvider operatorLoginDialogProvider = (OperatorLoginDialogProvider) services.get(0);
            if (operatorLoginDialogProvider != null) {
                return operatorLoginDialogProvider.getChinaMobileSecurityPhone();
            }
            return "";
        }
        return "";
    }
}
