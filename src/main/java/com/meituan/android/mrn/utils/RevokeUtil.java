/*
 * Removes installed bundles on remote request. registerHornCallback subscribes to a Horn config
 * key, parses each changed payload into Config and, for every entry whose appVersions list holds
 * the running app version, calls revoke. revoke checks that the bundle is installed and deals with
 * any live instance for that bundle name; deleteBundle then removes the bundle directory and drops
 * the bundle from the manager. If an instance is in use, deletion waits until its release listener
 * fires.
 */
package com.meituan.android.mrn.utils;

import android.content.Context;
import android.support.annotation.Keep;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.meituan.android.common.horn.Horn;
import com.meituan.android.common.horn.HornCallback;
import com.meituan.android.mrn.config.AppInfoProvider;
import com.meituan.android.mrn.engine.BundleManager;
import com.meituan.android.mrn.engine.MRNBundle;
import com.meituan.android.mrn.engine.MRNBundleManager;
import com.meituan.android.mrn.engine.MRNInstance;
import com.meituan.android.mrn.engine.MRNInstanceState;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Arrays;
import java.util.List;

public final class RevokeUtil {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * One Gson instance shared by all calls, created in the static block and reached through
     * getGson.
     */
    private static Gson gson;

    static {
        Paladin.record("942c7698e3352847ddb9c2c7446e9faa");
        gson = new Gson();
    }

    public static Gson getGson() {
        return gson;
    }

    /**
     * Used by the release listener in revoke; it skips the instance handling and goes straight to
     * deleteBundle, which applies its own checks.
     */
    public static void revokeFromEngine(MRNBundleManager engine, String bundleName, String bundleVersion) {
        deleteBundle(engine, bundleName, bundleVersion);
    }

    // Revokes the bundles listed in the Horn config when they target the current app version.
    public static void registerHornCallback(final Context context) {
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "d9700281f260bf35a4ddf0ff038b6287", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "d9700281f260bf35a4ddf0ff038b6287");
        } else if (context != null) {
            // Horn.init runs before Horn.register on the same context; a null context skips both,
            // so no callback is registered.
            Horn.init(context);
            Horn.register("mrn_package_revoke_android", new HornCallback() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onChanged(boolean changed, String result) {
                    Object[] objArr = {Byte.valueOf(changed ? (byte) 1 : 0), result};
                    ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "7f6f25e7c7160baea4848fd6992990de", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "7f6f25e7c7160baea4848fd6992990de");
                    } else if (changed) {
                        if (!TextUtils.isEmpty(result)) {
                            TraceLogger.log("MRNLogan", "MRNRevoke:result:" + result);
                            try {
                                // Example payload
                                // {"bundles":[{"name":"b","version":"2","appVersions":["8.1"]}]}:
                                // with app version 8.1 this calls revoke(context, "b", "2"), and
                                // with 8.2 nothing happens. Malformed JSON throws inside the try
                                // and is logged below.
                                Config config = RevokeUtil.getGson().fromJson(result, Config.class);
                                if (config != null && config.bundles != null && config.bundles.size() > 0) {
                                    for (Config.Bundle bundle : config.bundles) {
                                        if (bundle != null) {
                                            List<String> appVersions = bundle.appVersions;
                                            if (appVersions != null && appVersions.size() > 0) {
                                                String appVersion = "";
                                                // The app version stays empty when there is no
                                                // AppInfoProvider or it reports no version, and an
                                                // empty version never matches, so no entry is
                                                // revoked.
                                                if (!(AppInfoProvider.getInstance() == null || TextUtils.isEmpty(AppInfoProvider.getInstance().getVersion()))) {
                                                    appVersion = AppInfoProvider.getInstance().getVersion();
                                                }
                                                // Matching is exact string equality through
                                                // List.contains, so "8.1" does not match "8.1.0".
                                                if (!TextUtils.isEmpty(appVersion) && appVersions.contains(appVersion)) {
                                                    RevokeUtil.revoke(context, bundle.name, bundle.version);
                                                }
                                            }
                                        }
                                    }
                                }
                            } catch (Throwable throwable) {
                                // Catches Throwable, so a bad payload or a failure inside revoke
                                // ends the loop over the remaining entries but never propagates
                                // out of onChanged.
                                TraceLogger.logError("mrn.horn.mrn_package_revoke_android", throwable);
                            }
                        }
                    }
                }
            });
        }
    }

    @Keep
    private static class Config {
        public static ChangeQuickRedirect changeQuickRedirect;
        public List<Bundle> bundles;

        @Keep
        private static class Bundle {
            public static ChangeQuickRedirect changeQuickRedirect;
            public List<String> appVersions;
            public String name;
            public String version;

            public Bundle() {
            }
        }

        public Config() {
        }
    }

    /**
     * Every one of these checks must pass, or the call returns silently; the manager is built from
     * the application context rather than from the context passed in.
     */
    public static void revoke(Context context, String bundleName, final String bundleVersion) {
        Object[] objArr = {context, bundleName, bundleVersion};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "dcb062311831be23f2eaf512cf8372c7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "dcb062311831be23f2eaf512cf8372c7");
        } else if (context != null && context.getApplicationContext() != null && !TextUtils.isEmpty(bundleName) && !TextUtils.isEmpty(bundleVersion)) {
            TraceLogger.log("MRNRevoke", "bundleName:" + bundleName + " bundleVersion:" + bundleVersion);
            final MRNBundleManager engine = MRNBundleManager.createInstance(context.getApplicationContext());
            if (engine != null) {
                // Returns early when this name and version are not installed, leaving any running
                // instance untouched.
                MRNBundle bundle = engine.getBundle(bundleName, bundleVersion);
                if (bundle == null) {
                    return;
                }
                // The lookup is passed only the bundle name, so the instance found is destroyed or
                // waited on regardless of which version it runs.
                final MRNInstance instance = BundleManager.getInstance().findInstance(bundleName);
                if (instance != null) {
                    TraceLogger.log("MRNRevoke", "mrnInstance存在");
                    if (instance.state == MRNInstanceState.USED) {
                        // The instance is in use: delete the bundle once it has been released.
                        instance.addReleaseListener(new MRNInstance.ReleaseListener() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public final void onRelease() {
                                Object[] objArr = new Object[0];
                                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "034b30d7b11644383c5bef407f94f5e1", 4611686018427387904L)) {
                                    PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "034b30d7b11644383c5bef407f94f5e1");
                                    return;
                                }
                                // Destroys the instance before revokeFromEngine, the same order as
                                // the direct path below.
                                if (instance != null) {
                                    instance.destroy();
                                    RevokeUtil.revokeFromEngine(engine, bundleName, bundleVersion);
                                }
                            }
                        });
                        // Returns here so the bundle is not deleted while the instance still uses
                        // it; deletion happens in onRelease instead.
                        return;
                    } else {
                        // An instance in any state other than USED is destroyed right away, before
                        // its bundle files are deleted.
                        instance.destroy();
                    }
                } else {
                    TraceLogger.log("MRNRevoke", "mrnInstance不存在");
                }
                // Reached when there is no instance, or after the instance was destroyed above.
                deleteBundle(engine, bundleName, bundleVersion);
            }
        }
    }

    private static void deleteBundle(MRNBundleManager engine, String bundleName, String bundleVersion) {
        Object[] objArr = {engine, bundleName, bundleVersion};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "1805f1a0f696d4db3923bb36a5647519", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "1805f1a0f696d4db3923bb36a5647519");
        } else if (engine != null && !TextUtils.isEmpty(bundleName) && !TextUtils.isEmpty(bundleVersion) && engine != null) {
            // Looks the bundle up again here rather than taking it as an argument, so a bundle
            // that is no longer registered is simply skipped.
            MRNBundle bundle = engine.getBundle(bundleName, bundleVersion);
            // Manager state changes only after deleteBundleDir reports success; an empty dir or a
            // failed delete leaves the bundle registered and its lock call skipped.
            if (bundle != null && !TextUtils.isEmpty(bundle.dir) && MRNBundleManager.deleteBundleDir(bundle.dir)) {
                engine.removeBundlesAndInstances(Arrays.asList(new MRNBundle[]{bundle}));
                engine.lockSpecifiedBundle(bundleName, bundleVersion, false);
                TraceLogger.log("MRNRevoke", "deleteBundle");
            }
        }
    }
}
