/*
 * Intercepts an incoming intent whose data Uri asks for login before an MRN page opens, and holds
 * that page back until the user has logged in. processIntent checks the query parameters and uses
 * resolvesToStandardActivity to confirm that the intent would open MRNStandardActivity inside this
 * app. It then finds a login service and caches it on the shared MrnStandardConfig instance. If
 * the user is not logged in, it starts login, keeps a copy of the data Uri to relaunch on success,
 * and empties the caller's intent. Each method first asks PatchProxy and, when that reports
 * support, returns the dispatched result instead of running its own body.
 */
package com.meituan.android.mrn.router;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.TextUtils;

import com.facebook.common.logging.FLog;
import com.meituan.android.mrn.config.MrnStandardConfig;
import com.meituan.android.mrn.container.MRNStandardActivity;
import com.meituan.android.mrn.user.LoginCallback;
import com.meituan.android.mrn.user.MRNLoginService;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.serviceloader.ServiceLoader;

import java.util.List;

public final class MRNLoginIntentProcessor {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-5410371623994923437L);
    }

    public MRNLoginIntentProcessor() {
    }

    /**
     * Returns true only when the intent was taken over for login; every false path leaves the
     * intent untouched, so the caller can carry on with it as usual.
     */
    public final boolean processIntent(final Activity activity, final Intent intent) {
        Object[] objArr = {activity, intent};
        ChangeQuickRedirect changeQuickRedirect = MRNLoginIntentProcessor.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "5459ed7225a205e4ea2bb31394e024ed",
                4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false,
                    "5459ed7225a205e4ea2bb31394e024ed")).booleanValue();
        }
        if (activity == null || intent == null || intent.getData() == null) {
            return false;
        }
        Uri data2 = intent.getData();
        if (data2 == null) {
            return false;
        }
        // The flag must be exactly the string "true": a Uri with mrn_needLogin=1 or
        // mrn_needLogin=TRUE returns false here.
        if (!TextUtils.equals(data2.getQueryParameter("mrn_needLogin"), "true")) {
            return false;
        }
        // mrn_biz, mrn_entry and mrn_component must all be present and non-empty; if any one is
        // missing, the login step is skipped.
        if (TextUtils.isEmpty(data2.getQueryParameter("mrn_biz"))) {
            return false;
        }
        if (TextUtils.isEmpty(data2.getQueryParameter("mrn_entry"))) {
            return false;
        }
        if (TextUtils.isEmpty(data2.getQueryParameter("mrn_component"))) {
            return false;
        }
        if (!resolvesToStandardActivity(activity, intent)) {
            return false;
        }
        final MrnStandardConfig instance = MrnStandardConfig.getInstance();
        Object[] configArgs = new Object[0];
        ChangeQuickRedirect configRedirect = MrnStandardConfig.changeQuickRedirect;
        MRNLoginService userCenter;
        if (PatchProxy.isSupport(configArgs, instance, configRedirect, false, "7dcd04559be01e99132046f2ff05936c",
                4611686018427387904L)) {
            userCenter = (MRNLoginService) PatchProxy.accessDispatch(configArgs, instance, configRedirect, false,
                    "7dcd04559be01e99132046f2ff05936c");
        } else {
            // Load the user center implementation once through the service loader
            if (instance.userProvider == null && !instance.userLookupDone) {
                // The flag is set before the lookup, so an empty or null service list is not
                // retried on later calls and userProvider stays null.
                instance.userLookupDone = true;
                List list = ServiceLoader.getServices(MRNLoginService.class, null);
                if (list != null && list.size() > 0) {
                    // When several implementations are registered, only the first one returned is
                    // used.
                    instance.userProvider = (MRNLoginService) list.get(0);
                }
            }
            userCenter = instance.userProvider;
        }
        // With no login service, or with a user already logged in, the intent is left to open
        // normally.
        if (userCenter == null || userCenter.isLoggedIn()) {
            return false;
        }
        // Only the data Uri is carried over; the extras, flags, package and component of the
        // original intent are not copied into the relaunch intent.
        final Intent intent2 = new Intent();
        intent2.setData(data2);
        userCenter.login(activity, new LoginCallback() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onResult(boolean success) {
                // When success is false nothing is started, so the original page is not opened.
                if (success && activity != null) {
                    FLog.i("[URLParamProcessor@processIntent]",
                            "MRNLoginChecker the old url is " + intent2.getDataString());
                    activity.startActivity(intent2);
                }
            }
        });
        // The original target is reopened after a successful login; blank out the current one
        if (Uri.EMPTY != null) {
            // Pointing the caller's intent at an empty Uri within this app's package stops it from
            // opening the page that needs login.
            intent.setData(Uri.EMPTY);
            intent.setPackage(activity.getPackageName());
        }
        return true;
    }

    private boolean resolvesToStandardActivity(Activity activity, Intent intent) {
        Object[] objArr = {activity, intent};
        ChangeQuickRedirect changeQuickRedirect = MRNLoginIntentProcessor.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "c3708c28f34022936d2342b4840d5f3f",
                4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false,
                    "c3708c28f34022936d2342b4840d5f3f")).booleanValue();
        }
        if (activity == null) {
            return false;
        }
        PackageManager packageManager = activity.getPackageManager();
        if (packageManager == null) {
            return false;
        }
        // Works on a copy so that setting the package for resolution leaves the caller's intent as
        // it was.
        Intent intent2 = new Intent(intent);
        intent2.setPackage(activity.getPackageName());
        ResolveInfo resolveInfo = null;
        try {
            // 65536 is PackageManager.MATCH_DEFAULT_ONLY, which matches only activities that
            // accept CATEGORY_DEFAULT; a RuntimeException from the package manager is swallowed
            // and treated as no match.
            resolveInfo = packageManager.resolveActivity(intent2, 65536);
        } catch (RuntimeException unused) {
        }
        if (resolveInfo == null || resolveInfo.activityInfo == null) {
            try {
                // Retries without the default-category restriction when the first lookup found no
                // activity.
                resolveInfo = packageManager.resolveActivity(intent2, 0);
            } catch (RuntimeException unused2) {
            }
        }
        // True only when the resolved activity's class name equals MRNStandardActivity, so other
        // handlers of the same Uri are not intercepted.
        return (resolveInfo == null || resolveInfo.activityInfo == null || !TextUtils.equals(resolveInfo.activityInfo.name,
                MRNStandardActivity.class.getName())) ? false : true;
    }
}
