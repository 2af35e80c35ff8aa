/*
 * Supplies values for a fixed set of dotted parameter keys used when filling prefetch templates.
 * These cover app id, version and uuid, the page path and query from the launch URL, login token
 * and user id, OS, device and host details, the current time and the selected city. isPrefetchable
 * checks a key against supportedKeys. getPrefetchedData computes the value on every call, from the
 * constructor's fields or from MSCEnvHelper. PrefetchTemplate reaches this class through the
 * BasePrefetcher list it is given.
 */
package com.meituan.msc.modules.engine.dataprefetch;

import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.extern.MSCEnvHelper;
import com.meituan.msc.extern.MSCUserCenter;
import com.meituan.msc.lib.interfaces.prefetch.BasePrefetcher;
import com.meituan.msc.modules.update.bean.AppPackageInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PrefetchParamProvider extends BasePrefetcher {
    public static final String appIdKey = "app.id";
    public static final String appVersionKey = "app.version";
    public static final String appUuidKey = "app.uuid";
    public static final String pathKey = "path";
    public static final String queryKey = "query";
    public static final String userTokenKey = "user.token";
    public static final String userIdKey = "user.id";
    public static final String osNameKey = "os.name";
    public static final String osVersionKey = "os.version";
    public static final String deviceModelKey = "device.productModel";
    public static final String uuidKey = "uuid";
    public static final String hostNameKey = "host.name";
    public static final String hostVersionKey = "host.version";
    public static final String timestampKey = "timestamp";
    public static final String selectedCityIdKey = "selected_city.id";
    /**
     * Must stay in step with the branches of getPrefetchedData. A key listed here but not handled
     * there is claimed by this provider yet resolves to null. A key handled there but missing here
     * is never asked for by PrefetchTemplate.
     */
    public static String[] supportedKeys = new String[] {
            appIdKey, appVersionKey, appUuidKey,
            pathKey, queryKey,
            userTokenKey, userIdKey,
            osNameKey, osVersionKey, deviceModelKey,
            uuidKey,
            hostNameKey, hostVersionKey,
            timestampKey,
            selectedCityIdKey
    };
    public static ChangeQuickRedirect changeQuickRedirect;
    static {
        Paladin.record(1792663808213868421L);
    }

    /**
     * Set once by the constructor and read on every getPrefetchedData call.
     */
    public AppPackageInfo appInfo;
    public String appUuid;
    public String url;

    public PrefetchParamProvider(AppPackageInfo appInfo, String url, String appUuid) {
        Object[] objArr = {appInfo, url, appUuid};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "98f4b486504620f2731b38a3c9142fb4", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "98f4b486504620f2731b38a3c9142fb4");
            return;
        }
        this.appInfo = appInfo;
        this.url = url;
        this.appUuid = appUuid;
    }

    @Override
    public final boolean isPrefetchable(String key) {
        // Exact, case-sensitive match against each supported key; no entry is null, so a null key
        // returns false.
        for (String supportedKey : supportedKeys) {
            if (TextUtils.equals(key, supportedKey)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final Object getPrefetchedData(String key) {
        // Each branch is evaluated at call time, so repeated calls can differ (time, login state,
        // city). Empty strings from the environment become null, so a template can fall through to
        // its next || key or its ?? default.
        if (TextUtils.equals(key, appIdKey)) {
            return appInfo != null ? appInfo.metaInfo.getAppId() : null;
        } else if (TextUtils.equals(key, appVersionKey)) {
            return appInfo != null ? appInfo.metaInfo.getVersion() : null;
        } else if (TextUtils.equals(key, appUuidKey)) {
            return appUuid;
        } else if (TextUtils.equals(key, pathKey)) {
            Uri mscUri = Uri.parse(url);
            return mscUri.getPath();
        } else if (TextUtils.equals(key, queryKey)) {
            Uri mscUri = Uri.parse(url);
            return mscUri.getQuery();
        } else if (TextUtils.equals(key, userTokenKey)) {
            MSCUserCenter msc = MSCEnvHelper.getMSCUserCenter();
            // The token is returned only for a logged-in user; otherwise, or when no user center
            // is available, the key resolves to null.
            if (msc != null && msc.isLoggedIn()) {
                return msc.getToken();
            }
            return null;
        } else if (TextUtils.equals(key, userIdKey)) {
            String userId = MSCEnvHelper.getEnvInfo().getUserID();
            return !TextUtils.isEmpty(userId) ? userId : null;
        } else if (TextUtils.equals(key, osNameKey)) {
            return "Android";
        } else if (TextUtils.equals(key, osVersionKey)) {
            return Build.VERSION.RELEASE;
        } else if (TextUtils.equals(key, deviceModelKey)) {
            return Build.MODEL;
        } else if (TextUtils.equals(key, uuidKey)) {
            String uuid = MSCEnvHelper.getEnvInfo().getUUID();
            return !TextUtils.isEmpty(uuid) ? uuid : null;
        } else if (TextUtils.equals(key, hostNameKey)) {
            String appName = MSCEnvHelper.getEnvInfo().getAppName();
            return !TextUtils.isEmpty(appName) ? appName : null;
        } else if (TextUtils.equals(key, hostVersionKey)) {
            String appVersion = MSCEnvHelper.getEnvInfo().getAppVersionName();
            return !TextUtils.isEmpty(appVersion) ? appVersion : null;
        } else if (TextUtils.equals(key, timestampKey)) {
            // Returned as a boxed Long of milliseconds, which resolveTemplate turns into its
            // decimal text.
            return System.currentTimeMillis();
        } else if (TextUtils.equals(key, selectedCityIdKey)) {
            return MSCEnvHelper.getCityController().getCityId();
        }
        // Unknown keys end here with null.
        return null;
    }
}
