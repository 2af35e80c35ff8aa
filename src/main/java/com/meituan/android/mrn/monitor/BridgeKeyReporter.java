/*
 * Reports, per bundle, which keys a React Native page passes to storage bridges and which actions
 * it passes to event bridges. reportBridgeCall filters on a config switch and on the bridge name,
 * then hands JSON parsing and logging to the monitor thread. A name-plus-key mark is logged in
 * full the first time it is seen, and after that only at the configured sample rate. The bundle
 * name and version are looked up lazily from the MRN instance behind the React context and cached
 * on the reporter.
 */
package com.meituan.android.mrn.monitor;

import android.text.TextUtils;

import com.facebook.react.bridge.ReactApplicationContext;
import com.meituan.android.common.babel.Babel;
import com.meituan.android.common.kitefly.Log;
import com.meituan.android.mrn.config.horn.BridgeReportHornConfig;
import com.meituan.android.mrn.engine.MRNBundle;
import com.meituan.android.mrn.engine.MRNInstance;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.json.JSONObject;

public final class BridgeKeyReporter {

    /**
     * When a patch object is set here, each method's PatchProxy check sends the call to it and
     * skips the body below.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public static final String PUBLISH = "publish";
    public static final String KEY = "key";
    public static final String LEVEL = "level";
    public static final String ACTION = "action";

    /**
     * Bridge names that count as storage calls. Their JSON args are read for the key field, and
     * their level and operation number are logged as well.
     */
    public static final String[] STORAGE_METHODS;
    /**
     * Bridge names that count as event calls. Their JSON args are read for the action field
     * instead of key.
     */
    public static final String[] EVENT_METHODS;

    public static final int SAMPLE_BASE = 100000;
    /**
     * Shared by every reporter to draw the sample for repeat reports.
     */
    public static final Random random;

    /**
     * Cached from the MRN bundle by updateBundleInfo. A report is dropped while bundleName is
     * still empty.
     */
    public String bundleName;
    public String bundleVersion;
    /**
     * Marks of the form bridgeName_key that were already reported once, oldest first. The list is
     * trimmed from the front when full, so an evicted mark is treated as new again.
     */
    public List<String> reportedKeys = new ArrayList<>();
    public ReactApplicationContext reactContext;
    /**
     * Cap on reportedKeys, read from config once at construction.
     */
    public int eventStoreSize;

    static {
        Paladin.record(-9048129858659346632L);
        STORAGE_METHODS = new String[]{
                "setStorage",
                "getStorage",
                "clearStorage",
                "mrn.setStorage",
                "mrn.getStorage",
                "mrn.clearStorage"
        };
        EVENT_METHODS = new String[]{
                "publish",
                "subscribe",
                "unsubscribe",
        };
        random = new Random();
    }

    public BridgeKeyReporter(ReactApplicationContext reactContext) {
        this.reactContext = reactContext;
        this.eventStoreSize = BridgeReportHornConfig.instance.getEventStoreSize();
    }

    /**
     * 判定是否是 Storage bridge
     *
     * @param bridgeName bridge name
     */
    private boolean isStorageMethod(String bridgeName) {
        if (PatchProxy.isSupport(new Object[]{bridgeName}, this, changeQuickRedirect, false, "c51d6158343131d0f611418cdfb5989d", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{bridgeName}, this, changeQuickRedirect, false, "c51d6158343131d0f611418cdfb5989d");
        }
        // Exact, case-sensitive match. TextUtils.equals gives false for a null name rather than
        // throwing.
        for (String method : STORAGE_METHODS) {
            if (TextUtils.equals(method, bridgeName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 判定是否是 event bridge
     *
     * @param bridgeName bridge name
     */
    private boolean isEventMethod(String bridgeName) {
        if (PatchProxy.isSupport(new Object[]{bridgeName}, this, changeQuickRedirect, false, "f002d639650343a06487af8ef281ba68", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{bridgeName}, this, changeQuickRedirect, false, "f002d639650343a06487af8ef281ba68");
        }
        // publish is also the PUBLISH name, whose calls additionally log the args' type field.
        for (String method : EVENT_METHODS) {
            if (TextUtils.equals(method, bridgeName)) {
                return true;
            }
        }
        return false;
    }

    private void updateBundleInfo() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "67732af96b9fd10f0f3c8636c291f030", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "67732af96b9fd10f0f3c8636c291f030");
            return;
        }
        // Nothing to do once both values are cached. If only the name was found earlier, the
        // lookup runs again on each logged report until a version appears.
        if (!TextUtils.isEmpty(bundleName) && !TextUtils.isEmpty(bundleVersion)) {
            return;
        }
        if (reactContext != null && reactContext.getCatalystInstance() != null) {
            // Maps the bridge's catalyst instance back to its MRN instance. When none is found,
            // the fields stay unchanged.
            MRNInstance mrnInstance = BridgeInvokeMonitor.findMrnInstance(reactContext.getCatalystInstance());
            if (mrnInstance == null) {
                return;
            }
            MRNBundle bundle = mrnInstance.bundle;
            if (bundle != null) {
                bundleName = bundle.name;
                bundleVersion = bundle.version;
            } else {
                // Without a loaded bundle only the name is known, so bundleVersion stays empty and
                // is later logged as unknown.
                bundleName = mrnInstance.bundleName;
            }
        }
    }

    /**
     * @param bridgeName bridge name
     * @param args       入参
     */
    public final void reportBridgeCall(final String bridgeName, final String args) {
        if (PatchProxy.isSupport(new Object[]{bridgeName, args}, this, changeQuickRedirect, false, "137898c5a2c4480040580e2109e1b752", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{bridgeName, args}, this, changeQuickRedirect, false, "137898c5a2c4480040580e2109e1b752");
            return;
        }
        // Computed before the empty check. A null name just matches no storage method.
        final boolean isStorage = isStorageMethod(bridgeName);
        // Drops every call while the event switch is off, as well as any call without a name or
        // without args to parse.
        if (!BridgeReportHornConfig.instance.isEventSwitchOn()
                || TextUtils.isEmpty(bridgeName)
                || TextUtils.isEmpty(args)) {
            return;
        }
        // Only the listed storage and event bridges are reported.
        if (!isStorage && !isEventMethod(bridgeName)) {
            return;
        }

        // Parsing and logging run on the monitor thread, so reportBridgeCall returns without
        // waiting for them.
        MonitorThreadService.post(new Runnable() {
            @Override
            public final void run() {
                try {
                    // Storage args name their target under key, and event args under action. For
                    // example, getStorage with {"key":"token"} gives bridgeKey token and mark
                    // getStorage_token.
                    String key = isStorage ? KEY : ACTION;
                    JSONObject params = new JSONObject(args);
                    final String bridgeKey = params.optString(key, "");
                    // Args lacking that field are not reported, and neither are args that are not
                    // valid JSON, which throw into the catch below.
                    if (TextUtils.isEmpty(bridgeKey)) {
                        return;
                    }
                    String findMark = String.format("%s_%s", bridgeName, bridgeKey);
                    boolean isFirstReport = false;
                    boolean shouldReport = false;
                    // A first report is always sent, so its base is 1 and its $sr 1.0.
                    int sampleBase = 1;
                    if (!reportedKeys.contains(findMark)) {
                        isFirstReport = true;
                    } else {
                        // 已上报过的 key 按采样率上报
                        sampleBase = BridgeReportHornConfig.instance.getEventSample();
                        // Fires with probability 1/sampleBase, since only the top value counts. A
                        // sample of 1000 gives $sr 0.001. A non-positive sample makes nextInt
                        // throw, and then nothing is reported.
                        shouldReport = (random.nextInt(sampleBase) == (sampleBase - 1));
                    }

                    if (isFirstReport || shouldReport) {
                        // Bundle info is fetched only for calls that will actually be logged.
                        updateBundleInfo();

                        // Without a bundle name the report is dropped. For a first report the mark
                        // is then not recorded, so the next call counts as first again.
                        if (TextUtils.isEmpty(bundleName)) return;

                        // Only publish calls carry an action type, read from the args' type field.
                        // Other bridges, and a missing type, log unknown.
                        String actionType = BridgeKeyReporter.PUBLISH.equals(bridgeName) ? params.optString("type") : "";
                        String type = isStorage ? "storage" : "event";
                        Map<String, Object> mrnLogMap = MRNMonitor2.createParams();
                        mrnLogMap.put("bridge_name", bridgeName);
                        mrnLogMap.put("key", bridgeKey);
                        mrnLogMap.put("action_type", TextUtils.isEmpty(actionType) ? "unknown" : actionType);
                        mrnLogMap.put("type", type);
                        mrnLogMap.put("bundle_name", bundleName);
                        mrnLogMap.put("bundle_version", TextUtils.isEmpty(bundleVersion) ? "unknown" : bundleVersion);
                        // 1/sampleBase, so 1.0 for a first report and 0.001 for a repeat at 1000.
                        mrnLogMap.put("$sr", 1.0 / sampleBase);
                        if (isStorage) {
                            // Level defaults to -1 when the args carry none.
                            mrnLogMap.put("level", params.optInt(LEVEL, -1));
                            mrnLogMap.put("operation", operationCode(bridgeName));
                        }

                        Babel.log(new Log.Builder("")
                                .tag("MRNBridgeKeyReport")
                                .optional(mrnLogMap)
                                .reportChannel("prism-report-mrn")
                                .value(0L)
                                .lv4LocalStatus(true)
                                .build());

                        // Only first reports add a mark. When the list is full, its oldest mark is
                        // removed first, so the list keeps the most recent first-seen marks.
                        if (isFirstReport) {
                            if (reportedKeys.size() >= eventStoreSize) {
                                reportedKeys.remove(0);
                            }
                            reportedKeys.add(findMark);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Maps a storage bridge name to an operation number by substring. setStorage and
     * mrn.setStorage both give 0, the getStorage forms give 1, the clearStorage forms give 2, and
     * any other name gives -1.
     */
    private int operationCode(String method) {
        if (PatchProxy.isSupport(new Object[]{method}, this, changeQuickRedirect, false, "752ec18782519a6d1781481d4ee4c5a8", 4611686018427387904L)) {
            return (int) PatchProxy.accessDispatch(new Object[]{method}, this, changeQuickRedirect, false, "752ec18782519a6d1781481d4ee4c5a8");
        }
        if (method.contains("setStorage")) {
            return 0;
        } else if (method.contains("getStorage")) {
            return 1;
        } else if (method.contains("clearStorage")) {
            return 2;
        } else {
            return -1;
        }
    }
}
