/*
 * Implements the IPreDownload hooks by fetching MSC app metadata on a background thread and then
 * asking the "msc" loader to download packages before they are needed. preDownload takes app ids
 * and, through preloadApp, loads only each matching app's main package. preDownloadWithEntities
 * collects main bundle ids and their sub bundle names, then goes through preloadApps to
 * requestMetaAndPreload, which loads the main package and then the named subpackages through
 * preloadPackage. Both paths check DDLoadConfig.enablePreload on the worker thread, skip metadata
 * entries whose id was not requested, and send trace events at the start and when the metadata
 * arrives or fails.
 */
package com.meituan.android.mercury.msc.adaptor.core;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.VisibleForTesting;
import android.text.TextUtils;

import com.meituan.android.mercury.msc.adaptor.bean.MSCAppMetaInfo;
import com.meituan.android.mercury.msc.adaptor.bean.MSCMetaInfo;
import com.meituan.android.mercury.msc.adaptor.bean.MSCMetaInfoRequest;
import com.meituan.android.mercury.msc.adaptor.bean.MSCPackageInfo;
import com.meituan.android.mercury.msc.adaptor.bean.PreloadParams;
import com.meituan.android.mercury.msc.adaptor.bean.TraceInfo;
import com.meituan.android.mercury.msc.adaptor.callback.MetaInfoCallback;
import com.meituan.android.mercury.msc.adaptor.utils.TraceUtils;
import com.meituan.android.mercury.msc.adaptor.utils.VersionFileUtils;
import com.meituan.android.paladin.Paladin;
import com.meituan.met.mercury.load.core.DDLoadConfig;
import com.meituan.met.mercury.load.core.DDLoadParams;
import com.meituan.met.mercury.load.core.DDLoaderFactory;
import com.meituan.met.mercury.load.core.DDResource;
import com.meituan.met.mercury.load.core.LoadCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.jarvis.Jarvis;
import com.sankuai.meituan.ipredownload.IPreDownload;
import com.sankuai.meituan.ipredownload.MainSubBundleEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MSCAdaptorPreload implements IPreDownload {
    /**
     * Static hook that every PatchProxy check in this class reads; when it supports a method, the
     * call is dispatched to it and the original body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-2928400884069864763L);
    }

    /**
     * The two string arguments and the map are not read here. Example: entities {main A, subs
     * [x]}, {main "", subs [y]} and {main B, subs []} give mainPkgs [A, B] and subPkgsMap {A:
     * [x]}, and the scene is always "mtPreDownload".
     */
    @Override
    public final void preDownloadWithEntities(String s, String s1, List<MainSubBundleEntity> list, Map<String, String> map) {
        if (PatchProxy.isSupport(new Object[]{s, s1, list, map}, this, changeQuickRedirect, false, "38a1e9a04b16b2b32b3743ccbafd9225", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{s, s1, list, map}, this, changeQuickRedirect, false, "38a1e9a04b16b2b32b3743ccbafd9225");
            return;
        }
        // An empty list returns before any thread is started.
        if (VersionFileUtils.isEmpty(list)) return;

        // The loop iterates over this snapshot rather than over the caller's list.
        List<MainSubBundleEntity> entities = new ArrayList<>(list);
        List<String> mainPkgs = new ArrayList<>();
        HashMap<String, List<String>> subPkgsMap = new HashMap<>();

        for (MainSubBundleEntity entity : entities) {
            String mainBundle = entity.mainBundle;
            // An entry with an empty main bundle is dropped along with its sub bundles, because
            // sub lists are keyed by the main bundle.
            if (TextUtils.isEmpty(mainBundle)) {
                continue;
            }
            // A repeated main bundle is added twice, and a later non-empty sub list replaces the
            // earlier one in the map.
            mainPkgs.add(mainBundle);
            List<String> subBundlesList = entity.subBundlesList;
            // Only non-empty sub lists are stored, so a main bundle without subs has no key and
            // gets only its main package loaded.
            if (!VersionFileUtils.isEmpty(subBundlesList))
                subPkgsMap.put(mainBundle, subBundlesList);
        }

        // If every entry was skipped, no metadata request is made.
        if (!VersionFileUtils.isEmpty(mainPkgs))
            preloadApps(mainPkgs, subPkgsMap, "mtPreDownload");
    }

    /**
     * Only the appIds argument is read, and only main packages are preloaded on this path, through
     * preloadApp.
     */
    @Override
    public void preDownload(String s, String s1, List<String> appIds, Map<String, String> map) {
        if (VersionFileUtils.isEmpty(appIds)) return;
        // The metadata request runs on a new Jarvis thread, so this method returns without
        // waiting.
        Jarvis.newThread("D-adaptor-preload", new Runnable() {
            @Override
            public void run() {
                // Checked on the worker thread, so DDLoadConfig.enablePreload is read when the
                // thread runs, not when it is scheduled.
                if (!VersionFileUtils.isEmpty(appIds) && DDLoadConfig.enablePreload) {
                    TraceInfo info = new TraceInfo("msc adapter preload start");
                    info.put("apps", appIds.toString());
                    TraceUtils.send(info);
                    // Uses the same request arguments as requestMetaAndPreload; only the callback
                    // differs.
                    CheckUpdateAdaptor.getInstance().fetchMetaInfo(new MSCMetaInfoRequest(appIds, true, "", 1,
                            new MetaInfoCallback() {
                                @Override
                                public void onMetaInfo(@Nullable MSCMetaInfo metaInfo) {
                                    TraceInfo info = new TraceInfo("msc adapter preload metaInfo");
                                    // A null response or an empty app list sends the trace event
                                    // without the "metaInfo" entry.
                                    if (null != metaInfo && null != metaInfo.getMscApps() && metaInfo.getMscApps().size() > 0) {
                                        List<MSCAppMetaInfo> mscApps = metaInfo.getMscApps();
                                        for (MSCAppMetaInfo app : mscApps) {
                                            if (null == app) continue;
                                            // The response may hold apps that were not asked for;
                                            // with appIds [a] and a response holding a and b, only
                                            // a is preloaded.
                                            if (!appIds.contains(app.getAppId())) {
                                                continue;
                                            }
                                            preloadApp(app);
                                        }
                                        info.put("metaInfo", metaInfo);
                                    }
                                    TraceUtils.send(info);
                                }

                                @Override
                                public void onMetaInfoFail(MSCLoadExeption eMsg) {
                                    TraceInfo info = new TraceInfo("msc adapter preload metaInfo fail");
                                    // A null exception is recorded as an empty string, so the
                                    // trace always has an "eMsg" entry.
                                    info.put("eMsg", null != eMsg ? eMsg.toString() : "");
                                    TraceUtils.send(info);
                                }
                            }));
                }
            }
        }).start();
    }

    /**
     * Loads the app's main package with the scene fixed to "mtPreDownload" and NotImmediately
     * urgency, which gives the same parameters as preloadPackage called with PreloadParams(appId,
     * publishId, "mtPreDownload", false). Nothing is loaded when the main package or its ddd is
     * null.
     */
    private void preloadApp(MSCAppMetaInfo app) {
        if (PatchProxy.isSupport(new Object[]{app}, this, changeQuickRedirect, false, "9ae0c9e0b42c4cd6b3bfecf4578ebe1c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{app}, this, changeQuickRedirect, false, "9ae0c9e0b42c4cd6b3bfecf4578ebe1c");
            return;
        }
        if (null == app || null == app.getMainPackage() || null == app.getMainPackage().getDdd())
            return;

        // preloadTag 1 marks the request as a preload, the same value that preloadPackage sets.
        DDLoadParams params = new DDLoadParams(0);
        Map<String, String> rp = new HashMap<>();
        rp.put("aggregation", app.getAppId());
        rp.put("mscPublishId", app.getPublishId());
        rp.put("scene", "mtPreDownload");
        params.preloadTag = 1;
        params.extraReportParams = rp;
        params.srcUrgency = DDLoadParams.SrcUrgency.NotImmediately;
        if (Callback.isDebug())
            System.out.println("DDLoadMSCAdaptor preloadDownloadPackage SrcUrgency.Immediately "+params.srcUrgency);

        // Both load callbacks are empty, so a per-package success or failure is neither traced nor
        // passed back to the caller.
        DDLoaderFactory.getLoader("msc").loadResource(app.getMainPackage().getDdd(), params, new LoadCallback() {
            @Override
            public void onSuccess(@Nullable DDResource resource) {

            }

            @Override
            public void onFail(Exception ex) {
            }
        });
    }

    /**
     * Moves the whole request to a new "D-adaptor-preload" thread; the parameters are final so
     * that the lambda can capture them.
     */
    @VisibleForTesting
    private void preloadApps(@NonNull final List<String> appIds, @Nullable final HashMap<String, List<String>> subPkgsMap,
                             final String scene) {
        if (PatchProxy.isSupport(new Object[]{appIds, subPkgsMap, scene}, this, changeQuickRedirect, false, "5b495930859f1ae78eb314aae16e522a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{appIds, subPkgsMap, scene}, this, changeQuickRedirect, false, "5b495930859f1ae78eb314aae16e522a");
            return;
        }
        Jarvis.newThread("D-adaptor-preload", () -> requestMetaAndPreload(appIds, subPkgsMap, scene)).start();
    }

    /**
     * Raw types are used here, so appIds.contains and subPkgsMap.get compare by equals and the sub
     * list is cast back to List<String>.
     */
    private void requestMetaAndPreload(List appIds, HashMap subPkgsMap, String scene) {
        if (PatchProxy.isSupport(new Object[]{appIds, subPkgsMap, scene}, this, changeQuickRedirect, false, "3bb5294b4e6b202478cc9c9c7fa8218a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{appIds, subPkgsMap, scene}, this, changeQuickRedirect, false, "3bb5294b4e6b202478cc9c9c7fa8218a");
            return;
        }
        // The flag is checked again on the worker thread, so turning enablePreload off before the
        // thread runs cancels the request without sending any trace.
        if (VersionFileUtils.isEmpty(appIds) || !DDLoadConfig.enablePreload) return;
        TraceInfo info = new TraceInfo("msc adapter preload start");
        info.put("apps", appIds.toString());
        // The trace records "no sub pkg" instead of the map when there are no sub bundles to load.
        info.put("subPkgs", ((subPkgsMap == null || subPkgsMap.isEmpty()) ? "no sub pkg" : subPkgsMap));
        TraceUtils.send(info);

        CheckUpdateAdaptor.getInstance().fetchMetaInfo(new MSCMetaInfoRequest(appIds, true, "", 1, new MetaInfoCallback() {
            @Override
            public void onMetaInfo(MSCMetaInfo metaInfo) {
                TraceInfo info = new TraceInfo("msc adapter preload metaInfo");
                if (null != metaInfo && null != metaInfo.getMscApps() && metaInfo.getMscApps().size() > 0) {
                    List<MSCAppMetaInfo> mscApps = metaInfo.getMscApps();
                    for (MSCAppMetaInfo app : mscApps) {
                        if (null == app) continue;
                        String appId = app.getAppId();
                        if (!appIds.contains(appId)) {
                            continue;
                        }
                        //appId和scene
                        PreloadParams params = new PreloadParams(appId, app.getPublishId(), scene, false);

                        // 先预下载主包
                        preloadPackage(app.getMainPackage(), params);

                        // The main package has already been requested by this point, so an app
                        // without sub bundles still gets its main package loaded.
                        if (null == subPkgsMap || subPkgsMap.isEmpty()) continue;
                        // An app id that had no non-empty sub list in preDownloadWithEntities has
                        // no key in the map, so nothing is looked up for it.
                        List<String> subPkgs = (List<String>) subPkgsMap.get(appId);
                        List<MSCPackageInfo> infoPackages = app.getSubPackages();
                        if (VersionFileUtils.isEmpty(subPkgs) || VersionFileUtils.isEmpty(infoPackages))
                            continue;
                        // The subpackages get a new PreloadParams carrying the same app id,
                        // publish id, scene and urgency as the main package.
                        preloadSubPackages(infoPackages, subPkgs, new PreloadParams(appId, app.getPublishId(), scene, false));
                    }
                    info.put("metaInfo", metaInfo);
                }
                TraceUtils.send(info);
            }

            @Override
            public void onMetaInfoFail(MSCLoadExeption eMsg) {
                TraceInfo info = new TraceInfo("msc adapter preload metaInfo fail");
                info.put("eMsg", null != eMsg ? eMsg.toString() : "");
                TraceUtils.send(info);
            }
        }));
    }

    /**
     * The loop runs over the metadata packages, not over the requested names, so loads follow the
     * metadata order and a requested name missing from the metadata is ignored. Example: names [x,
     * z] and packages [x, y] load only x. A repeated name in names causes one load, while a
     * repeated package in packages causes two.
     */
    @VisibleForTesting
    private void preloadSubPackages(@NonNull final List<MSCPackageInfo> packages, @NonNull final List<String> names,
                                    PreloadParams params) {
        if (PatchProxy.isSupport(new Object[]{packages, names, params}, this, changeQuickRedirect, false, "ab2023639ef87600eec5ca747dd39ab8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{packages, names, params}, this, changeQuickRedirect, false, "ab2023639ef87600eec5ca747dd39ab8");
            return;
        }

        for (MSCPackageInfo pkg : packages) {
            if (null == pkg) continue;
            String name = pkg.getName();
            if (!names.contains(name)) {
                continue;
            }

            preloadPackage(pkg, params);
        }
    }

    @VisibleForTesting
    public final void preloadPackage(MSCPackageInfo pkg, PreloadParams params) {
        if (PatchProxy.isSupport(new Object[]{pkg, params}, this, changeQuickRedirect, false, "1979b90ec4fff3278a7e44782dcdf155", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{pkg, params}, this, changeQuickRedirect, false, "1979b90ec4fff3278a7e44782dcdf155");
            return;
        }
        if (null == pkg || null == pkg.getDdd()) return;

        DDLoadParams dParams = new DDLoadParams(0);
        dParams.preloadTag = 1;

        // With null params, extraReportParams and srcUrgency keep whatever DDLoadParams(0) sets
        // them to.
        if (null != params) {
            Map<String, String> rp = new HashMap<>();
            rp.put("aggregation", params.appId);
            rp.put("mscPublishId", params.publishId);
            rp.put("scene", params.scene);
            dParams.extraReportParams = rp;
            // immediate true gives Immediately urgency and false gives NotImmediately.
            if (params.immediate) {
                dParams.srcUrgency = DDLoadParams.SrcUrgency.Immediately;
            } else {
                dParams.srcUrgency = DDLoadParams.SrcUrgency.NotImmediately;
            }
        }
        // Debug output only; it prints the package, the report map and the chosen urgency.
        if (Callback.isDebug()) {
            System.out.println("DDLoadMSCAdaptor "+pkg.toString() +" "+ dParams.extraReportParams);
            System.out.println("DDLoadMSCAdaptor SrcUrgency.Immediately " + dParams.srcUrgency);
        }

        // The "msc" loader does the download; both callbacks are empty, so results are not
        // reported from here.
        DDLoaderFactory.getLoader("msc").loadResource(pkg.getDdd(), dParams, new LoadCallback() {
            @Override
            public void onSuccess(@Nullable DDResource resource) {

            }

            @Override
            public void onFail(Exception ex) {
            }
        });
    }
}
