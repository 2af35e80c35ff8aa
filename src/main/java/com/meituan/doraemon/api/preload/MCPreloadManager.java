/*
 * Starts background preloading of JS bundles and records which bundles finished, so callers can
 * later ask how far a bundle was prepared. The plain preload takes a bundle name. The deep
 * variants take a page URL, pull the bundle name, component and all query parameters out of it,
 * and hand them on either directly or after a BusinessLauncher turns a miniappid URL into bundle
 * info. Every preload listener writes a status into the shared hasPreloads map before forwarding
 * the result, and getPreloadStatus reads that map.
 */
package com.meituan.doraemon.api.preload;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.meituan.android.mrn.config.MRNErrorType;
import com.meituan.android.mrn.engine.o;
import com.meituan.android.mrn.engine.MRNPreloader;
import com.meituan.android.paladin.b;
import com.meituan.doraemon.sdk.MCEnviroment;
import com.meituan.doraemon.sdk.base.MCConstants;
import com.meituan.doraemon.sdk.launcher.BusinessLauncher;
import com.meituan.doraemon.sdk.launcher.MCBundle;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class MCPreloadManager {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Maps a bundle name to the level of its last successful preload: 1 after a plain preload, 2
     * after a deep one, with no entry if nothing succeeded. A later success overwrites the value,
     * so a plain preload finishing after a deep one turns 2 back into 1. ConcurrentHashMap lets
     * listeners write while getPreloadStatus reads, without extra locking.
     */
    private static Map<String, Integer> hasPreloads;

    static {
        b.a("f1add14b9b519d4ad9b1eb809306eb7a");
        hasPreloads = new ConcurrentHashMap<>();
    }

    public static void preLoadJsBundle(final String bundleName) {
        // When a redirect is installed and isSupport accepts the call, accessDispatch runs instead
        // of the body and the method returns at once; every method here opens with the same guard.
        if (PatchProxy.isSupport(new Object[]{bundleName}, null, changeQuickRedirect, true, "506be4dc96c28a77887f4bd0b3efde52", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{bundleName}, null, changeQuickRedirect, true, "506be4dc96c28a77887f4bd0b3efde52");
            return;
        }
        preLoadJsBundle(bundleName, null);
    }

    public static void preLoadJsBundle(final String bundleName, final MRNPreloader.PreLoadListener preLoadCallback) {
        if (PatchProxy.isSupport(new Object[]{bundleName, preLoadCallback}, null, changeQuickRedirect, true, "e166a9e37e43f8861cb6494059bcc62b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{bundleName, preLoadCallback}, null, changeQuickRedirect, true, "e166a9e37e43f8861cb6494059bcc62b");
            return;
        }
        // Only names starting with "rn_" are preloaded: "rn_mc_home" passes but "mc_home" does
        // not. A null context, an empty name or another prefix returns silently, and the listener
        // is never called.
        if (MCEnviroment.getAppContext() == null || TextUtils.isEmpty(bundleName) || !bundleName.startsWith("rn_")) {
            return;
        }
        o.a(MCEnviroment.getAppContext(), bundleName, (String) null, new MRNPreloader.PreLoadListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onPreLoadSuccess() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "88050ec20fbacad02568b4cbf05b5493", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "88050ec20fbacad02568b4cbf05b5493");
                    return;
                }
                // The status is stored before the caller's listener runs, so a listener that calls
                // getPreloadStatus from onPreLoadSuccess already sees 1.
                hasPreloads.put(bundleName, 1);
                if (preLoadCallback != null) {
                    preLoadCallback.onPreLoadSuccess();
                }
            }

            @Override
            public final void onPreLoadError(MRNErrorType type) {
                if (PatchProxy.isSupport(new Object[]{type}, this, changeQuickRedirect, false, "c5a74c7219b237e38278732c0eb9cc2c", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{type}, this, changeQuickRedirect, false, "c5a74c7219b237e38278732c0eb9cc2c");
                    return;
                }
                // A failure leaves hasPreloads untouched, so any earlier success status for the
                // name remains.
                if (preLoadCallback != null) {
                    preLoadCallback.onPreLoadError(type);
                }
            }
        });
    }

    public static void preLoadJsBundleDeep(String url) {
        if (PatchProxy.isSupport(new Object[]{url}, null, changeQuickRedirect, true, "7482938bfff0dfc45e22cee7a3f2f593", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{url}, null, changeQuickRedirect, true, "7482938bfff0dfc45e22cee7a3f2f593");
            return;
        }
        preLoadJsBundleDeep(url, null);
    }

    public static void preLoadJsBundleDeep(String url, MRNPreloader.PreLoadListener callback) {
        if (PatchProxy.isSupport(new Object[]{url, callback}, null, changeQuickRedirect, true, "87d62ac3f44cca37c9d1f732de4fb7ce", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{url, callback}, null, changeQuickRedirect, true, "87d62ac3f44cca37c9d1f732de4fb7ce");
            return;
        }
        if (MCEnviroment.getAppContext() == null || TextUtils.isEmpty(url)) {
            return;
        }
        // Uri's query accessors throw UnsupportedOperationException on opaque URIs such as
        // "mailto:x", so url must be hierarchical.
        Uri uri = Uri.parse(url);
        String mrnEntry = uri.getQueryParameter("mrn_entry");
        String mrnBiz = uri.getQueryParameter("mrn_biz");
        // A short entry becomes a full bundle name only when mrn_biz is also present, e.g.
        // mrn_biz=x&mrn_entry=home goes through buildBundleName("x", "home"). An entry already
        // starting with "rn_", or one without mrn_biz, is used as given.
        if (!TextUtils.isEmpty(mrnEntry) && !TextUtils.isEmpty(mrnBiz) &&
                !mrnEntry.startsWith("rn_")) {
            mrnEntry = MCConstants.buildBundleName(mrnBiz, mrnEntry);
        }
        String mrnComponent = uri.getQueryParameter("mrn_component");
        // mc_component is read only when mrn_component is missing or empty.
        if (TextUtils.isEmpty(mrnComponent)) {
            mrnComponent = uri.getQueryParameter("mc_component");
        }
        final Bundle initialProperties = new Bundle();
        // Every query parameter, mrn_* ones included, becomes a string extra. For a repeated key
        // getQueryParameter returns only the first value, so ?a=1&a=2 yields a="1".
        for (String key : uri.getQueryParameterNames()) {
            initialProperties.putString(key, uri.getQueryParameter(key));
        }
        // The direct route needs both an entry and a component. Otherwise a non-empty miniappid
        // switches to BusinessLauncher, and a URL with neither does nothing and never calls the
        // listener.
        if (!TextUtils.isEmpty(mrnComponent) && !TextUtils.isEmpty(mrnEntry)) {
            mrnPreloadDeep(mrnEntry, mrnComponent, initialProperties, callback);
        } else if (!TextUtils.isEmpty(uri.getQueryParameter("miniappid"))) {
            BusinessLauncher launcher = new BusinessLauncher();
            launcher.launch(MCEnviroment.getAppContext(), uri, new BusinessLauncher.ILaunchCallback() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onLaunchSuccess(MCBundle bundle) {
                    if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "e076514b916cd2ee282e5bf78f6798c9", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "e076514b916cd2ee282e5bf78f6798c9");
                        return;
                    }
                    // Without complete bundleInfo there is nothing to preload, so the method
                    // returns and the caller's listener is not called.
                    if (bundle == null || bundle.bundleConfig == null || bundle.bundleConfig.bundleInfo == null) {
                        return;
                    }

                    // The entry from bundleInfo goes through buildMCBundleName, while
                    // initialProperties still holds the original URL's query parameters.
                    mrnPreloadDeep(MCConstants.buildMCBundleName(bundle.bundleConfig.bundleInfo.entry), bundle.bundleConfig.bundleInfo.component, initialProperties, callback);
                }

                @Override
                public final void onLaunchFail(int code, String message) {
                }
            });
        }
    }

    /**
     * Shared end point of both deep routes: it passes the component and initial properties to o.a
     * and, on success, marks the bundle with status 2.
     */
    private static void mrnPreloadDeep(final String bundleName, String component, Bundle bundle, final MRNPreloader.PreLoadListener preLoadCallback) {
        if (PatchProxy.isSupport(new Object[]{bundleName, component, bundle, preLoadCallback}, null, changeQuickRedirect, true, "89bac87c3bfc75e08042b0e716c57ad9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{bundleName, component, bundle, preLoadCallback}, null, changeQuickRedirect, true, "89bac87c3bfc75e08042b0e716c57ad9");
            return;
        }
        o.a(MCEnviroment.getAppContext(), bundleName, (String) null, (String) null, component, bundle, new MRNPreloader.PreLoadListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onPreLoadSuccess() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "727815bc690892c2b7a89403eed1a23b", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "727815bc690892c2b7a89403eed1a23b");
                    return;
                }
                // Level 2 marks a deep preload. As on the plain path, it is written before the
                // caller's listener runs and replaces any earlier value.
                hasPreloads.put(bundleName, 2);
                if (preLoadCallback != null) {
                    preLoadCallback.onPreLoadSuccess();
                }
            }

            @Override
            public final void onPreLoadError(MRNErrorType type) {
                if (PatchProxy.isSupport(new Object[]{type}, this, changeQuickRedirect, false, "7c33882a698514fcacabd4a69bccb1e8", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{type}, this, changeQuickRedirect, false, "7c33882a698514fcacabd4a69bccb1e8");
                    return;
                }
                if (preLoadCallback != null) {
                    preLoadCallback.onPreLoadError(type);
                }
            }
        });
    }

    public static int getPreloadStatus(final String bundleName) {
        if (PatchProxy.isSupport(new Object[]{bundleName}, null, changeQuickRedirect, true, "b574e08e02cd78b04f5a57951b68a1fd", 4611686018427387904L)) {
            return (int) PatchProxy.accessDispatch(new Object[]{bundleName}, null, changeQuickRedirect, true, "b574e08e02cd78b04f5a57951b68a1fd");
        }
        // Empty names and names never preloaded successfully both give 0, so 0 cannot tell them
        // apart; otherwise the stored 1 or 2 is returned.
        if (TextUtils.isEmpty(bundleName)) {
            return 0;
        }
        if (hasPreloads.containsKey(bundleName)) {
            return hasPreloads.get(bundleName);
        }
        return 0;
    }

    public static boolean isMCBundle(final String bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, null, changeQuickRedirect, true, "bfd7625795e1da86828e6e973499beb3", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{bundle}, null, changeQuickRedirect, true, "bfd7625795e1da86828e6e973499beb3");
        }
        if (TextUtils.isEmpty(bundle)) {
            return false;
        }
        // Pure prefix test: "rn_mc_home" gives true, while "rn_home" and null give false.
        if (bundle.startsWith("rn_mc_")) {
            return true;
        }
        return false;
    }

    public static boolean isMCBundleUrl(final String url) {
        if (PatchProxy.isSupport(new Object[]{url}, null, changeQuickRedirect, true, "c090094bb13cffd7741fbd943238d8bf", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{url}, null, changeQuickRedirect, true, "c090094bb13cffd7741fbd943238d8bf");
        }
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        Uri uri = Uri.parse(url);
        if (uri == null) {
            return false;
        }
        String mrnBiz = uri.getQueryParameter("mrn_biz");
        String mrnEntry = uri.getQueryParameter("mrn_entry");
        // A URL qualifies in two ways: mrn_biz exactly "mc" with an entry already prefixed
        // "rn_mc_", or any non-empty miniappid. No name is built here, so
        // mrn_biz=mc&mrn_entry=home returns false.
        if (!TextUtils.isEmpty(mrnEntry) && !TextUtils.isEmpty(mrnBiz) &&
                mrnBiz.equals("mc") && mrnEntry.startsWith("rn_mc_")) {
            return true;
        } else if (!TextUtils.isEmpty(uri.getQueryParameter("miniappid"))) {
            return true;
        } else {
            return false;
        }
    }

}
