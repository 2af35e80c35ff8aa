/*
 * Holds the Android render-layer switches, which live in a Config object owned by the
 * MSCConfigBase parent. A lazily created singleton supplies that Config, and static accessors
 * either read one field or run small lookups keyed by appId and pagePath. Most accessors first ask
 * PatchProxy whether changeQuickRedirect carries a replacement for that method; if it does, they
 * return the dispatched value instead of running their own body. Per-page checks compare an exact
 * buildAppUrl string with lists or sets in Config, while the device check matches substrings of
 * brand plus model. RenderOptimizeConfig copies a group of switches once, on its first
 * getInstance, and the delegating accessors read that frozen copy.
 */
package com.meituan.msc.config;

import android.support.annotation.Keep;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.modules.reporter.ReporterLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The generic argument makes the inherited config field a Config, which getRawConfig hands to
 * every accessor below.
 */
public class MSCRenderConfig extends MSCConfigBase<MSCRenderConfig.Config> {
    static {
        // Runs once when the class is loaded, before any accessor or the singleton can be used.
        Paladin.record(6110505346868833796L);
    }

    /**
     * Declared volatile so that a thread that sees a non-null value in the unlocked check of
     * getInstance also sees a fully constructed object, not one still being built.
     */
    public static volatile MSCRenderConfig instance;
    /**
     * Passed to PatchProxy.isSupport in each guarded method to decide whether a dispatched result
     * replaces that method's own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Uses double-checked locking. The outer check skips the lock once the instance exists, and
     * the inner check, taken under the class monitor, keeps two racing threads from each creating
     * one. Unless a redirect is dispatched, every call after the first returns the same object.
     */
    public static MSCRenderConfig getInstance() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true,
                "2ff8ab8a3f3b500416379ebb88db2eb6", 4611686018427387904L)) {
            return (MSCRenderConfig) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true,
                    "2ff8ab8a3f3b500416379ebb88db2eb6");
        } else {
            if (instance == null) {
                synchronized (MSCRenderConfig.class) {
                    // Checked again under the lock because another thread may have created the
                    // instance between the unlocked check and acquiring the monitor.
                    if (instance == null) {
                        instance = new MSCRenderConfig();
                    }
                }
            }
            return instance;
        }
    }

    /**
     * Passes the base the config key, the Config class and false. Java requires the super call to
     * come first, so the PatchProxy check runs only after the parent is set up, and a dispatched
     * redirect here cannot replace that setup.
     */
    public MSCRenderConfig() {
        super("msc_render_android", Config.class, false);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "bff113cb2f34fd678bd9fc0174a19ae7", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect,
                    false, "bff113cb2f34fd678bd9fc0174a19ae7");
        }
    }

    /**
     * Every accessor reaches Config through this method. Each call therefore reads whatever Config
     * object the singleton holds at that moment rather than a cached copy, and the very first call
     * also creates the singleton.
     */
    private static Config getRawConfig() {
        return getInstance().config;
    }

    /**
     * 判断渲染层日志是否打印
     */
    public static boolean getEnableMSCRenderLogPrint() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true,
                "711301616244a66aa9ad10e39fae25b1", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true,
                    "711301616244a66aa9ad10e39fae25b1");
        } else {
            // Defaults to false in Config, so log printing stays off unless the Config in use sets
            // it true.
            return getRawConfig().enableMSCRenderLogPrint;
        }
    }

    /**
     * Reads enableMSCRenderCommandOptimizeOnHW fresh on each call; it is true by default.
     */
    public static boolean getEnableMSCRenderCommandOptimizeOnHW() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true,
                "4c485d421b71dac3e0b5e7edb21d3b9e", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true,
                    "4c485d421b71dac3e0b5e7edb21d3b9e");
        } else {
            return getRawConfig().enableMSCRenderCommandOptimizeOnHW;
        }
    }

    /**
     * 判断某个页面上的函数是否在交互监控的事件黑名单中
     */
    private static boolean isInInteractionEventBlacklist(String appId, String pagePath, String functionName) {
        if (PatchProxy.isSupport(new Object[]{appId, pagePath, functionName}, null, changeQuickRedirect, true,
                "b598b55082abca0e1cd95a276567ec8a", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{appId, pagePath, functionName}, null,
                    changeQuickRedirect, true, "b598b55082abca0e1cd95a276567ec8a");
        } else {
            // A null result from the lookup covers every missing or malformed level and counts as
            // not blacklisted. Otherwise List.contains compares by equals, so functionName must
            // match an entry exactly. Example: the list ["onTap"] matches "onTap" but not "ontap".
            List<String> functionList = getInteractionEventBlacklist(appId, pagePath);
            return functionList != null && functionList.contains(functionName);
        }
    }

    /**
     * Walks the two-level map from appId to pagePath to function names and returns the innermost
     * list itself, not a copy. It returns null at the first empty argument, missing key or wrong
     * value type. Absent keys are logged at debug level, and values of the wrong type are logged
     * as errors.
     */
    private static List<String> getInteractionEventBlacklist(String appId, String pagePath) {
        if (PatchProxy.isSupport(new Object[]{appId, pagePath}, null, changeQuickRedirect, true,
                "df12f03cb0f4ddcab5cb39c4d30f7392", 4611686018427387904L)) {
            return (List<String>) PatchProxy.accessDispatch(new Object[]{appId, pagePath}, null, changeQuickRedirect,
                    true, "df12f03cb0f4ddcab5cb39c4d30f7392");
        } else {
            Map<String, Object> interactionMonitorBindEventBlacklist = getRawConfig().interactionMonitorBindEventBlacklist;
            // An empty appId or pagePath cannot name an entry, so the lookup stops before reading
            // the map. A null map, which is the default because the field has no initializer, also
            // ends here.
            if (interactionMonitorBindEventBlacklist == null || TextUtils.isEmpty(appId) || TextUtils.isEmpty(pagePath)) {
                return null;
            }
            if (!interactionMonitorBindEventBlacklist.containsKey(appId)) {
                ReporterLogger.d("[MSCRenderConfig@interactionEventBackList]",
                        "no appId in black list", appId, pagePath);
                return null;
            }
            Object pages = interactionMonitorBindEventBlacklist.get(appId);
            // Values are untyped Objects, so each level is type-checked before it is cast. A page
            // level that is not a Map ends the lookup with an error log instead of a
            // ClassCastException.
            if (!(pages instanceof Map)) {
                ReporterLogger.logError("[MSCRenderConfig@interactionEventBackList]", null,
                        new Object[]{"page format error", pages, appId, pagePath});
                return null;
            }
            Map<?, ?> pageMap = (Map<?, ?>) pages;
            if (!pageMap.containsKey(pagePath)) {
                ReporterLogger.d("[MSCRenderConfig@interactionEventBackList]",
                        "no page in blacklist", pagePath, appId, pagePath);
                return null;
            }
            Object functions = pageMap.get(pagePath);
            // Only the List type is checked, not its elements. The caller in this class only tests
            // membership with contains, which compares by equals and works for any element type.
            if (!(functions instanceof List)) {
                ReporterLogger.logError("[MSCRenderConfig@interactionEventBackList]", null,
                        new Object[]{"function list format error", functions, appId, pagePath});
                return null;
            }
            return (List<String>) functions;
        }
    }

    /**
     * Reads enableMetricxFPS, which is true by default.
     */
    public static boolean getEnableMetricxFPS() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true,
                "04017a521ab14aaa2ab08dc5234ad2c7", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true,
                    "04017a521ab14aaa2ab08dc5234ad2c7");
        } else {
            return getRawConfig().enableMetricxFPS;
        }
    }

    /**
     * Reads enableOptimizeApplyViewUpdate, which is false by default, so this path is off unless
     * the Config in use turns it on.
     */
    public static boolean getEnableOptimizeApplyViewUpdate() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true,
                "27df42a04b5c1691db8550047e51b208", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true,
                    "27df42a04b5c1691db8550047e51b208");
        } else {
            return getRawConfig().enableOptimizeApplyViewUpdate;
        }
    }

    /**
     * Reads initREngineWithFlashBuyABStrategy on each call; the default is false.
     */
    public static boolean getInitREngineWithFlashBuyABStrategy() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true,
                "7ef41100327f5455c893951191a4b400", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true,
                    "7ef41100327f5455c893951191a4b400");
        } else {
            return getRawConfig().initREngineWithFlashBuyABStrategy;
        }
    }

    /**
     * Reads enableMSCRenderCommandOptimizeOnRList, which is false by default, unlike the HW
     * variant, which defaults to true.
     */
    public static boolean getEnableMSCRenderCommandOptimizeOnRList() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true,
                "6bc703f16eef3bcf10500077011ad1c0", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true,
                    "6bc703f16eef3bcf10500077011ad1c0");
        } else {
            return getRawConfig().enableMSCRenderCommandOptimizeOnRList;
        }
    }

    /**
     * Reads enableJSErrorFix from the live Config; the default is true.
     */
    public static boolean getEnableJSErrorFix() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true,
                "753a6f08e183093c4967d024b823f4a5", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true,
                    "753a6f08e183093c4967d024b823f4a5");
        } else {
            return getRawConfig().enableJSErrorFix;
        }
    }

    /**
     * Reads isPreCreateShadows, which is false by default.
     */
    public static boolean isPreCreateShadows() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true,
                "26de4f563c9f7582d15a23b4193b327f", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true,
                    "26de4f563c9f7582d15a23b4193b327f");
        } else {
            return getRawConfig().isPreCreateShadows;
        }
    }

    /**
     * Reads enableTextMeasureOpt, which is false by default. It is separate from
     * enableTextMeasureOptimizeForFPS and from the snapshot text-measure switch, and each is read
     * on its own.
     */
    public static boolean getEnableTextMeasureOpt() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true,
                "819171997de7970703c6de05a112a959", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true,
                    "819171997de7970703c6de05a112a959");
        } else {
            return getRawConfig().enableTextMeasureOpt;
        }
    }

    /**
     * Reads enableVNodeErrorFix, which is false by default.
     */
    public static boolean getEnableVNodeErrorFix() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true,
                "b856298b9243ee80c654b25403e1900b", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true,
                    "b856298b9243ee80c654b25403e1900b");
        } else {
            return getRawConfig().enableVNodeErrorFix;
        }
    }

    /**
     * Reads disableCascadeInWidthFixFlow. The switch is phrased as a disable, so true turns the
     * behaviour off; the default is false.
     */
    public static boolean getDisableCascadeInWidthFixFlow() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true,
                "c2cbe900f84c0eb7ce5dd667bf99e841", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true,
                    "c2cbe900f84c0eb7ce5dd667bf99e841");
        } else {
            return getRawConfig().disableCascadeInWidthFixFlow;
        }
    }

    /**
     * Reads enableReportRenderMessage, which is true by default.
     */
    public static boolean getEnableReportRenderMessage() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true,
                "948ffec0148694448b4cfc8333e917c1", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true,
                    "948ffec0148694448b4cfc8333e917c1");
        } else {
            return getRawConfig().enableReportRenderMessage;
        }
    }

    /**
     * Reads enablePriorityRListCommand, which is true by default.
     */
    public static boolean getEnablePriorityRListCommand() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true,
                "89f67229787178219731e62a314d7948", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true,
                    "89f67229787178219731e62a314d7948");
        } else {
            return getRawConfig().enablePriorityRListCommand;
        }
    }

    /**
     * Reads enableReportScrollError, which is true by default.
     */
    public static boolean getEnableReportScrollError() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true,
                "2df250a679fc110b6e31721dde44684f", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true,
                    "2df250a679fc110b6e31721dde44684f");
        } else {
            return getRawConfig().enableReportScrollError;
        }
    }

    /**
     * Private accessor, reachable only from inside this class; the field defaults to true.
     */
    private static boolean getEnableRecyclerNPEFix() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true,
                "caae8a85f378eb073ee561da2638faf4", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true,
                    "caae8a85f378eb073ee561da2638faf4");
        } else {
            return getRawConfig().enableRecyclerNPEFix;
        }
    }

    /**
     * Reads enableInitPropsFix, which is true by default.
     */
    public static boolean getEnableInitPropsFix() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true,
                "5328c63f0bda32079613a162d5af77cc", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true,
                    "5328c63f0bda32079613a162d5af77cc");
        } else {
            return getRawConfig().enableInitPropsFix;
        }
    }

    /**
     * Reads enableRListShadowOptimize, which is false by default.
     */
    public static boolean getEnableRListShadowOptimize() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true,
                "8c398c440a6fd71942d02770530c8723", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true,
                    "8c398c440a6fd71942d02770530c8723");
        } else {
            return getRawConfig().enableRListShadowOptimize;
        }
    }

    /**
     * Reads enablePerfListRefreshChild, which is true by default.
     */
    public static boolean getEnablePerfListRefreshChild() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true,
                "89e4562f0980300a231b3f3031e64710", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true,
                    "89e4562f0980300a231b3f3031e64710");
        } else {
            return getRawConfig().enablePerfListRefreshChild;
        }
    }

    /**
     * Reads enableSingleShadowThread, which is true by default.
     */
    public static boolean getEnableSingleShadowThread() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true,
                "70ee3584b86e748e5008a1b73c44344a", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true,
                    "70ee3584b86e748e5008a1b73c44344a");
        } else {
            return getRawConfig().enableSingleShadowThread;
        }
    }

    /**
     * Reads enableMeasureSpecFix, which is true by default.
     */
    public static boolean getEnableMeasureSpecFix() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true,
                "88c36e6327547482f2580dcbfe0c535f", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true,
                    "88c36e6327547482f2580dcbfe0c535f");
        } else {
            return getRawConfig().enableMeasureSpecFix;
        }
    }

    /**
     * Reads enableThreadANRFix, which is true by default.
     */
    public static boolean getEnableThreadANRFix() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true,
                "5ea2d8476631d30f654ef92ecd3c111b", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true,
                    "5ea2d8476631d30f654ef92ecd3c111b");
        } else {
            return getRawConfig().enableThreadANRFix;
        }
    }

    /**
     * Reads enableAllRootSpecReady, which is true by default.
     */
    public static boolean getEnableAllRootSpecReady() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true,
                "fc9bf8b6938ceb85cee4a25494d17f2d", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true,
                    "fc9bf8b6938ceb85cee4a25494d17f2d");
        } else {
            return getRawConfig().enableAllRootSpecReady;
        }
    }

    /**
     * Reads enableTextMeasureOptimizeForFPS, which is true by default, unlike
     * enableTextMeasureOpt, which defaults to false.
     */
    public static boolean getEnableTextMeasureOptimizeForFPS() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true,
                "bfc13cc40ca76fd27d7456242c449d57", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true,
                    "bfc13cc40ca76fd27d7456242c449d57");
        } else {
            return getRawConfig().enableTextMeasureOptimizeForFPS;
        }
    }

    /**
     * Delegates unchanged to isStorePage2. Each of the two methods has its own redirect check, so
     * a redirect on either one can change the answer.
     */
    public static boolean isStorePage(String appId, String pagePath) {
        if (PatchProxy.isSupport(new Object[]{appId, pagePath}, null, changeQuickRedirect, true,
                "5f28a671e07d92244f6d3fa02bb6adb6", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{appId, pagePath}, null, changeQuickRedirect, true,
                    "5f28a671e07d92244f6d3fa02bb6adb6");
        } else {
            return isStorePage2(appId, pagePath);
        }
    }

    public static boolean isStorePage2(String appId, String pagePath) {
        if (PatchProxy.isSupport(new Object[]{appId, pagePath}, null, changeQuickRedirect, true,
                "50dd8c55d03a4545e6bca3d63e43abc9", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{appId, pagePath}, null, changeQuickRedirect, true,
                    "50dd8c55d03a4545e6bca3d63e43abc9");
        } else {
            // Does not consult Config at all. It is true only for one fixed appId together with a
            // pagePath that starts with the store index prefix. Because startsWith is a prefix
            // test, "/pages/store/index?tab=1" and "/pages/store/index2" both match, while
            // "/pages/store" does not. Calling equals on the literal keeps a null appId from
            // throwing, and the explicit null check guards pagePath.
            return "7122f6e193de47c1".equals(appId) && pagePath != null && pagePath.startsWith("/pages/store/index");
        }
    }

    /**
     * Reads enableRListStickyObserver, which is true by default.
     */
    public static boolean getEnableRListStickyObserver() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true,
                "a58e4e44b7a96b9c09ebad878fb7c4b3", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true,
                    "a58e4e44b7a96b9c09ebad878fb7c4b3");
        } else {
            return getRawConfig().enableRListStickyObserver;
        }
    }

    /**
     * Reads enableUnRegisterActivityLifecycleCallbacks, which is true by default.
     */
    public static boolean getEnableUnRegisterActivityLifecycleCallbacks() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true,
                "041f8a0f8ef58f7d8f5d0bbde7f5f05b", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true,
                    "041f8a0f8ef58f7d8f5d0bbde7f5f05b");
        } else {
            return getRawConfig().enableUnRegisterActivityLifecycleCallbacks;
        }
    }

    /**
     * Reads enableSetUpdatePerformanceListener, which is true by default.
     */
    public static boolean getEnableSetUpdatePerformanceListener() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true,
                "1eb4d0525ef5f463a67bd4ac0b1399b3", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true,
                    "1eb4d0525ef5f463a67bd4ac0b1399b3");
        } else {
            return getRawConfig().enableSetUpdatePerformanceListener;
        }
    }

    /**
     * This accessor and the five after it read Config directly with no PatchProxy check, so no
     * redirect can replace their result. This one defaults to false.
     */
    public static boolean enableWxsPositionModify() {
        return getRawConfig().enableWxsPositionModify;
    }

    /**
     * No redirect check; reads enableWxsAsyncStyle, which is false by default.
     */
    public static boolean enableWxsAsyncStyle() {
        return getRawConfig().enableWxsAsyncStyle;
    }

    /**
     * No redirect check; reads enableDynamicFatherSize, which is false by default.
     */
    public static boolean enableDynamicFatherSize() {
        return getRawConfig().enableDynamicFatherSize;
    }

    /**
     * No redirect check; reads enableSGStoreTextMeasureOpt, which is false by default.
     */
    public static boolean enableSGStoreTextMeasureOpt() {
        return getRawConfig().enableSGStoreTextMeasureOpt;
    }

    /**
     * Reads enableRenderReport, which is false by default. getDisableRenderReport reads the
     * separate field disableRenderReport, and this class does not tie the two together.
     */
    public static boolean isRenderReportEnabled() {
        return getRawConfig().enableRenderReport;
    }

    /**
     * No redirect check; reads enableCommandModuleErrorCheck, which is false by default.
     */
    public static boolean enableCommandModuleErrorCheck() {
        return getRawConfig().enableCommandModuleErrorCheck;
    }

    /**
     * Reads enableWxs, which is true by default. The wxs accessors without redirect checks read
     * their own fields and do not consult this one.
     */
    public static boolean getEnableWxs() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true,
                "4edc6bb154a89441ce1b221bc9920bcf", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true,
                    "4edc6bb154a89441ce1b221bc9920bcf");
        } else {
            return getRawConfig().enableWxs;
        }
    }

    /**
     * Tests whether any set entry occurs as a substring of brand followed directly by model. With
     * the default set it answers against one entry, and the result is logged on every path that
     * reaches matching.
     */
    public static boolean isDeviceInBlacklist(String brand, String model) {
        if (PatchProxy.isSupport(new Object[]{brand, model}, null, changeQuickRedirect, true,
                "c9ab52142ca837f4a42bf2cb77e401e9", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{brand, model}, null, changeQuickRedirect, true,
                    "c9ab52142ca837f4a42bf2cb77e401e9");
        } else {
            Set<String> disabledDeviceVersionBlackList = getRawConfig().disabledDeviceNameBlackList;
            // A null or empty set skips matching entirely, logs an error and returns false.
            if (disabledDeviceVersionBlackList != null && !disabledDeviceVersionBlackList.isEmpty()) {
                boolean disabled = false;
                String deviceNameString = "";
                try {
                    // A missing brand or model, or a model exactly equal to "unknown", returns
                    // false before any matching. TextUtils.equals is case-sensitive, so a model of
                    // "Unknown" still goes on to matching.
                    if (TextUtils.isEmpty(brand) || TextUtils.isEmpty(model) || TextUtils.equals(model, "unknown")) {
                        ReporterLogger.d("[MSCRenderConfig@disableInDeviceBlackList]", brand, model, disabled);
                        return false;
                    }
                    // Brand and model are joined with no separator. Example: brand "abc" and model
                    // "X12" give "abcX12"; the entry "cX1" matches across the join, while "abc X"
                    // does not. Null entries are skipped, and the loop stops at the first hit.
                    deviceNameString = (brand + model);
                    for (String deviceNameBlackString : disabledDeviceVersionBlackList) {
                        if (deviceNameBlackString != null && deviceNameString.contains(deviceNameBlackString)) {
                            disabled = true;
                            break;
                        }
                    }
                } catch (Exception e) {
                    // An exception during matching is logged and the method goes on to return
                    // disabled. That value is still false, because disabled is set true only
                    // immediately before the loop breaks.
                    ReporterLogger.logException("[MSCRenderConfig@disabledInDeviceBlackList]", e);
                }
                // Logs the joined name, the whole set and the result. deviceNameString is still ""
                // if an exception struck before it was assigned.
                ReporterLogger.d("[MSCRenderConfig@disableInDeviceBlackList]", deviceNameString,
                        disabledDeviceVersionBlackList, disabled);
                return disabled;
            } else {
                ReporterLogger.logError("[MSCRenderConfig@disableInDeviceBlackList] deviceVersionBlackList null, false");
                return false;
            }
        }
    }

    /**
     * Reads enableMSIPropertiesJsonObj, which is true by default.
     */
    public static boolean getEnableMSIPropertiesJsonObj() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true,
                "baf682eb0c0addcba881deb4fb2cf595", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true,
                    "baf682eb0c0addcba881deb4fb2cf595");
        } else {
            return getRawConfig().enableMSIPropertiesJsonObj;
        }
    }

    /**
     * Reads enableCoverViewCallout, which is true by default.
     */
    public static boolean getEnableCoverViewCallout() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true,
                "a00ace52709b8037c0fd6cb273e61748", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true,
                    "a00ace52709b8037c0fd6cb273e61748");
        } else {
            return getRawConfig().enableCoverViewCallout;
        }
    }

    /**
     * Reads enableClickEventJitterFix, which is true by default.
     */
    public static boolean getEnableClickEventJitterFix() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true,
                "db9e4bbf7543d9de18aefaf5ad320293", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true,
                    "db9e4bbf7543d9de18aefaf5ad320293");
        } else {
            return getRawConfig().enableClickEventJitterFix;
        }
    }

    /**
     * Reads enableRListDisableScroll, which is true by default.
     */
    public static boolean getEnableRListDisableScroll() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true,
                "ac6cdfcec6dfaaba500db6565dbaedc4", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true,
                    "ac6cdfcec6dfaaba500db6565dbaedc4");
        } else {
            return getRawConfig().enableRListDisableScroll;
        }
    }

    /**
     * Reads enableRichText, which is true by default.
     */
    public static boolean getEnableRichText() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true,
                "1ed16746544570c827734c884076c7bb", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true,
                    "1ed16746544570c827734c884076c7bb");
        } else {
            return getRawConfig().enableRichText;
        }
    }

    /**
     * Reads enableSlidingConflictFix, which is true by default.
     */
    public static boolean getEnableSlidingConflictFix() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true,
                "099afbbb4321ef4b3c623edaaba3f936", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true,
                    "099afbbb4321ef4b3c623edaaba3f936");
        } else {
            return getRawConfig().enableSlidingConflictFix;
        }
    }

    public static boolean isFontScalingDisabled(String appId, String pagePath) {
        if (PatchProxy.isSupport(new Object[]{appId, pagePath}, null, changeQuickRedirect, true,
                "944805caa2ce32b54ca218e489ce376a", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{appId, pagePath}, null, changeQuickRedirect, true,
                    "944805caa2ce32b54ca218e489ce376a");
        } else if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(pagePath)) {
            // Empty arguments return false before Config is read.
            return false;
        } else {
            // disableFontScalingPagePaths has no initializer, so unless the Config in use assigns
            // it, the list is null and every page gets false. Otherwise the buildAppUrl string
            // must equal an entry exactly, because List.contains uses equals.
            List<String> disableFontScalingPagePaths = getRawConfig().disableFontScalingPagePaths;
            if (disableFontScalingPagePaths == null) return false;
            return disableFontScalingPagePaths.contains(buildAppUrl(appId, pagePath));
        }
    }

    /**
     * Reads disableRenderReport, which is false by default. Being a disable switch, true means
     * reporting is turned off.
     */
    public static boolean getDisableRenderReport() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true,
                "cf5eee8a266fd6b9be8c8a0acc91a66e", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true,
                    "cf5eee8a266fd6b9be8c8a0acc91a66e");
        } else {
            return getRawConfig().disableRenderReport;
        }
    }

    /**
     * Reads enableScrollViewAPICompletion, which is true by default.
     */
    public static boolean getEnableScrollViewAPICompletion() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true,
                "602982c4d6c8da4add798eec4ca20b0e", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true,
                    "602982c4d6c8da4add798eec4ca20b0e");
        } else {
            return getRawConfig().enableScrollViewAPICompletion;
        }
    }

    /**
     * Reads enableLazyLoadRefreshFix, which is true by default.
     */
    public static boolean getEnableLazyLoadRefreshFix() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true,
                "0ac4a45e8ee1ba9156c9f153daec9e17", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true,
                    "0ac4a45e8ee1ba9156c9f153daec9e17");
        } else {
            return getRawConfig().enableLazyLoadRefreshFix;
        }
    }

    /**
     * Reads enableBackgroundImageLocalUrlFix, which is true by default.
     */
    public static boolean getEnableBackgroundImageLocalUrlFix() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true,
                "b9f9535f0d3a216c6c475fb20f23d65c", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true,
                    "b9f9535f0d3a216c6c475fb20f23d65c");
        } else {
            return getRawConfig().enableBackgroundImageLocalUrlFix;
        }
    }

    /**
     * Reads enableLineHeightFitCenter, which is false by default.
     */
    public static boolean getEnableLineHeightFitCenter() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true,
                "4b854321cfdf8cf425e5543fd429d64b", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true,
                    "4b854321cfdf8cf425e5543fd429d64b");
        } else {
            return getRawConfig().enableLineHeightFitCenter;
        }
    }

    /**
     * Reads enableSwiperDeleteUpdate, which is true by default.
     */
    public static boolean getEnableSwiperDeleteUpdate() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true,
                "08cdeeb516ce7703aaf7025eda236473", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true,
                    "08cdeeb516ce7703aaf7025eda236473");
        } else {
            return getRawConfig().enableSwiperDeleteUpdate;
        }
    }

    /**
     * Matches the bare appId, not a page URL, against a list whose default holds two appIds. Any
     * page of a listed app therefore matches. An empty appId or a null list gives false.
     */
    public static boolean isLazyLoadBdcBugFix(String appId) {
        if (PatchProxy.isSupport(new Object[]{appId}, null, changeQuickRedirect, true,
                "7527d09afbcaef05f020c0f65c60e571", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{appId}, null, changeQuickRedirect, true,
                    "7527d09afbcaef05f020c0f65c60e571");
        } else if (TextUtils.isEmpty(appId)) {
            return false;
        } else {
            List<String> enableLazyLoadBdcBugFixList = getRawConfig().enableLazyLoadBdcBugFixList;
            if (enableLazyLoadBdcBugFixList == null) return false;
            return enableLazyLoadBdcBugFixList.contains(appId);
        }
    }

    public static boolean isImagePatchDelayed(String appId, String pagePath) {
        if (PatchProxy.isSupport(new Object[]{appId, pagePath}, null, changeQuickRedirect, true,
                "e183a61c112603d16acc922ac0f034a6", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{appId, pagePath}, null, changeQuickRedirect, true,
                    "e183a61c112603d16acc922ac0f034a6");
        } else if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(pagePath)) {
            return false;
        } else {
            // Follows the same shape as the other per-page checks: the buildAppUrl string must
            // equal an entry exactly. The default list holds two entries for a single app, so only
            // those two pages match unless the Config in use replaces the list.
            List<String> enableImagePatchDelayList = getRawConfig().enableImagePatchDelayList;
            if (enableImagePatchDelayList == null) return false;
            return enableImagePatchDelayList.contains(buildAppUrl(appId, pagePath));
        }
    }

    /**
     * Reads enableTextOverflow, which is true by default.
     */
    public static boolean getEnableTextOverflow() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true,
                "f5d21e39f4ddc588ddca750f7deb22df", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true,
                    "f5d21e39f4ddc588ddca750f7deb22df");
        } else {
            return getRawConfig().enableTextOverflow;
        }
    }

    /**
     * Reads enableMovableViewApiCompletion, which is false by default.
     */
    public static boolean getEnableMovableViewApiCompletion() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true,
                "50a20e36ce2790c66f83dfe370178086", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true,
                    "50a20e36ce2790c66f83dfe370178086");
        } else {
            return getRawConfig().enableMovableViewApiCompletion;
        }
    }

    /**
     * Reads enableSwiperSetCurrentFix, which is true by default.
     */
    public static boolean getEnableSwiperSetCurrentFix() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true,
                "e9e12c5e966932ccb300262d5e2ca4ab", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true,
                    "e9e12c5e966932ccb300262d5e2ca4ab");
        } else {
            return getRawConfig().enableSwiperSetCurrentFix;
        }
    }

    /**
     * Tries the appId key first and tries the page key from buildAppUrl only when the appId key is
     * absent, so an app-wide entry shadows every page entry of that app. Example: if both keys
     * exist, the appId value is used; if that value is not a List, the result is null even though
     * the page value is one. The stored list itself is returned, not a copy.
     */
    public static List<String> getDisabledAlignedList(String appId, String pagePath) {
        if (PatchProxy.isSupport(new Object[]{appId, pagePath}, null, changeQuickRedirect, true,
                "5f4d1b1e6d937a808ed84631bbe0ce63", 4611686018427387904L)) {
            return (List<String>) PatchProxy.accessDispatch(new Object[]{appId, pagePath}, null, changeQuickRedirect,
                    true, "5f4d1b1e6d937a808ed84631bbe0ce63");
        } else {
            try {
                if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(pagePath)) {
                    return null;
                }
                // disableAlignedList has no initializer, so it stays null, and this method returns
                // null, unless the Config in use provides the map.
                Map<String, Object> disableAlignedList = getRawConfig().disableAlignedList;
                if (disableAlignedList == null) return null;
                Object obj = null;
                if (disableAlignedList.containsKey(appId)) {
                    obj = disableAlignedList.get(appId);
                } else {
                    String key = buildAppUrl(appId, pagePath);
                    if (disableAlignedList.containsKey(key)) {
                        obj = disableAlignedList.get(key);
                    }
                }
                if (obj instanceof List) {
                    return (List<String>) obj;
                }
                return null;
            } catch (Throwable th) {
                // Any Throwable raised during the lookup, including a failure inside buildAppUrl,
                // is logged and turned into a null result rather than propagated.
                ReporterLogger.logError(th);
                return null;
            }
        }
    }

    /**
     * Reads enableLinearGradientPx, which is true by default.
     */
    public static boolean getEnableLinearGradientPx() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true,
                "debe0998c889446678226585348a9888", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true,
                    "debe0998c889446678226585348a9888");
        } else {
            return getRawConfig().enableLinearGradientPx;
        }
    }

    public static boolean isRListUpdateEnabled(String appId, String pagePath) {
        if (PatchProxy.isSupport(new Object[]{appId, pagePath}, null, changeQuickRedirect, true,
                "4a440f953b471ad8fbd4f4514fa2b28b", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{appId, pagePath}, null, changeQuickRedirect, true,
                    "4a440f953b471ad8fbd4f4514fa2b28b");
        } else if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(pagePath)) {
            return false;
        } else {
            // The default list has three page entries under one appId. A page matches only when
            // its buildAppUrl string equals one of them exactly; empty input or a null list gives
            // false.
            List<String> enableRListUpdateList = getRawConfig().enableRListUpdateList;
            if (enableRListUpdateList == null) return false;
            return enableRListUpdateList.contains(buildAppUrl(appId, pagePath));
        }
    }

    /**
     * Reads enableSwiperReLayout, which is false by default.
     */
    public static boolean getEnableSwiperReLayout() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true,
                "c1fc2f40d98516335d5ebbc09629f4aa", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true,
                    "c1fc2f40d98516335d5ebbc09629f4aa");
        } else {
            return getRawConfig().enableSwiperReLayout;
        }
    }

    public static boolean isSwiperMultipleEnabled(String appId, String pagePath) {
        if (PatchProxy.isSupport(new Object[]{appId, pagePath}, null, changeQuickRedirect, true,
                "299792443370dd026516a2323ed59a0e", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{appId, pagePath}, null, changeQuickRedirect, true,
                    "299792443370dd026516a2323ed59a0e");
        } else if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(pagePath)) {
            return false;
        } else {
            // The default list has four page entries spread over four appIds. A page matches only
            // on an exact buildAppUrl string.
            List<String> enableSwiperMultipleList = getRawConfig().enableSwiperMultipleList;
            if (enableSwiperMultipleList == null) return false;
            return enableSwiperMultipleList.contains(buildAppUrl(appId, pagePath));
        }
    }

    public static boolean isTouchEventInterceptorWhitelisted(String appId, String pagePath) {
        if (PatchProxy.isSupport(new Object[]{appId, pagePath}, null, changeQuickRedirect, true,
                "0892faaa1edab0c8a4d6f388f1254b65", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{appId, pagePath}, null, changeQuickRedirect, true,
                    "0892faaa1edab0c8a4d6f388f1254b65");
        } else {
            // Reads the set before checking the arguments, unlike the list-based checks, but the
            // outcome is the same: false for a null set or any empty argument. The default is a
            // HashSet of two page entries, so lookup uses hashCode and then equals.
            Set<String> touchEventInterceptorWhiteList = getRawConfig().touchEventInterceptorWhiteList;
            if (touchEventInterceptorWhiteList == null || TextUtils.isEmpty(appId) || TextUtils.isEmpty(pagePath))
                return false;
            return touchEventInterceptorWhiteList.contains(buildAppUrl(appId, pagePath));
        }
    }

    /**
     * Reads skipMemoryCache, which is false by default.
     */
    public static boolean getSkipMemoryCache() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true,
                "f2adec965326dba9854a7e0ef0ce2410", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true,
                    "f2adec965326dba9854a7e0ef0ce2410");
        } else {
            return getRawConfig().skipMemoryCache;
        }
    }

    /**
     * Reads enableMasonrySticky, which is true by default.
     */
    public static boolean getEnableMasonrySticky() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true,
                "51617180740e6c64441a1aa08a790d69", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true,
                    "51617180740e6c64441a1aa08a790d69");
        } else {
            return getRawConfig().enableMasonrySticky;
        }
    }

    /**
     * Reads enableRListIntersectionCustom, which is true by default.
     */
    public static boolean getEnableRListIntersectionCustom() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true,
                "8ea46242382f74a2592eb430dff3b4b0", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true,
                    "8ea46242382f74a2592eb430dff3b4b0");
        } else {
            return getRawConfig().enableRListIntersectionCustom;
        }
    }

    /**
     * Private accessor, reachable only from inside this class; the field defaults to true.
     */
    private static boolean getEnableRListAnimateFix() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true,
                "71eca2cd3cc329ea0815a4254ea93a00", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true,
                    "71eca2cd3cc329ea0815a4254ea93a00");
        } else {
            return getRawConfig().enableRListAnimateFix;
        }
    }

    public static boolean isRefreshFixEnabled(String appId, String pagePath) {
        if (PatchProxy.isSupport(new Object[]{appId, pagePath}, null, changeQuickRedirect, true,
                "1b0628c22f36f0096e0bc832db2b1f2a", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{appId, pagePath}, null, changeQuickRedirect, true,
                    "1b0628c22f36f0096e0bc832db2b1f2a");
        } else if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(pagePath)) {
            return false;
        } else {
            // Reads enableRefreshFixList, which by default holds two page entries. Empty input or
            // a null list gives false.
            List<String> refreshFixList = getRawConfig().enableRefreshFixList;
            if (refreshFixList == null) return false;
            return refreshFixList.contains(buildAppUrl(appId, pagePath));
        }
    }

    /**
     * Reads enableRListUpdatePatchFix, which is true by default.
     */
    public static boolean getEnableRListUpdatePatchFix() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true,
                "20d84fa9232bc61aabfb6ce773f92864", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true,
                    "20d84fa9232bc61aabfb6ce773f92864");
        } else {
            return getRawConfig().enableRListUpdatePatchFix;
        }
    }

    /**
     * Reads enableWxsInShadowThread, which is false by default.
     */
    public static boolean getEnableWxsInShadowThread() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true,
                "e2916bca874cf292411ec89121b2ed71", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true,
                    "e2916bca874cf292411ec89121b2ed71");
        } else {
            return getRawConfig().enableWxsInShadowThread;
        }
    }

    public static boolean isLazyLoadLeakFixEnabled(String appId, String pagePath) {
        if (PatchProxy.isSupport(new Object[]{appId, pagePath}, null, changeQuickRedirect, true,
                "23fd04874b9ab51afb6470449778cab1", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{appId, pagePath}, null, changeQuickRedirect, true,
                    "23fd04874b9ab51afb6470449778cab1");
        } else if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(pagePath)) {
            return false;
        } else {
            // Reads enableLazyLoadLeakFixList. By default it holds the same two page entries as
            // the scroll-top list and the touch interceptor set, so those three checks answer
            // alike for those pages until the Config in use changes one of them.
            List<String> refreshFixList = getRawConfig().enableLazyLoadLeakFixList;
            if (refreshFixList == null) return false;
            return refreshFixList.contains(buildAppUrl(appId, pagePath));
        }
    }

    public static boolean isLazyLoadScrollTopFixEnabled(String appId, String pagePath) {
        if (PatchProxy.isSupport(new Object[]{appId, pagePath}, null, changeQuickRedirect, true,
                "37c8a5e4e076e1b2c51bf6728a2a2d46", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{appId, pagePath}, null, changeQuickRedirect, true,
                    "37c8a5e4e076e1b2c51bf6728a2a2d46");
        } else if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(pagePath)) {
            return false;
        } else {
            // Reads the scroll-top page list with the same empty-input and null-list rules as the
            // check above.
            List<String> refreshFixList = getRawConfig().enableLazyLoadScrollTopFixList;
            if (refreshFixList == null) return false;
            return refreshFixList.contains(buildAppUrl(appId, pagePath));
        }
    }

    /**
     * Reads enableRListFindView, which is true by default.
     */
    public static boolean getEnableRListFindView() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true,
                "2f8f9e22bd59687c457f6ed6a3a6e12d", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true,
                    "2f8f9e22bd59687c457f6ed6a3a6e12d");
        } else {
            return getRawConfig().enableRListFindView;
        }
    }

    /**
     * Reads enableWxsThreadFix, which is true by default.
     */
    public static boolean getEnableWxsThreadFix() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true,
                "e626116f50d82a7853b0ae47b261d7cf", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true,
                    "e626116f50d82a7853b0ae47b261d7cf");
        } else {
            return getRawConfig().enableWxsThreadFix;
        }
    }

    /**
     * Reads enableRListImageOnLoad, which is true by default.
     */
    public static boolean getEnableRListImageOnLoad() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true,
                "8c10e51ff74f488ef84e77c8a5b616ec", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true,
                    "8c10e51ff74f488ef84e77c8a5b616ec");
        } else {
            return getRawConfig().enableRListImageOnLoad;
        }
    }

    /**
     * Reads enableRListRelayoutWhenWidthChange, which is true by default.
     */
    public static boolean getEnableRListRelayoutWhenWidthChange() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true,
                "ef6d87ce6f4d7b6631a3b454ba0e11ce", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true,
                    "ef6d87ce6f4d7b6631a3b454ba0e11ce");
        } else {
            return getRawConfig().enableRListRelayoutWhenWidthChange;
        }
    }

    /**
     * Reads enableBase64Optimize, which is true by default.
     */
    public static boolean getEnableBase64Optimize() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true,
                "57e14b5b571c3c32e1b5fcc294e098e4", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true,
                    "57e14b5b571c3c32e1b5fcc294e098e4");
        } else {
            return getRawConfig().enableBase64Optimize;
        }
    }

    public static boolean getRenderCommandReflectOpt() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true,
                "d8a975beee11e4c64bf29757ae6f86f5", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true,
                    "d8a975beee11e4c64bf29757ae6f86f5");
        } else {
            // Reads the RenderOptimizeConfig snapshot, not the live Config. The value is whatever
            // Config held when that snapshot was built, and the first call to any of the
            // delegating accessors below builds it.
            return RenderOptimizeConfig.getRenderCommandReflectOpt(RenderOptimizeConfig.getInstance());
        }
    }

    public static boolean getCreateViewJniOpt() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true,
                "97edab57a7716233a81660a70ca314a2", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true,
                    "97edab57a7716233a81660a70ca314a2");
        } else {
            // Snapshot value; createViewJniOpt is false in Config unless set otherwise before the
            // snapshot is built.
            return RenderOptimizeConfig.getCreateViewJniOpt(RenderOptimizeConfig.getInstance());
        }
    }

    public static boolean getViewAfterUpdateTransactionOpt() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true,
                "a31b48c0031083dc30b32e78e785f86b", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true,
                    "a31b48c0031083dc30b32e78e785f86b");
        } else {
            // Snapshot value; it defaults to false and does not change after the snapshot exists.
            return RenderOptimizeConfig.getViewAfterUpdateTransactionOpt(RenderOptimizeConfig.getInstance());
        }
    }

    public static boolean getCascadeStyleResolverOpt() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true,
                "ada1c4a1647a24eda528235d4c748a9e", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true,
                    "ada1c4a1647a24eda528235d4c748a9e");
        } else {
            // Snapshot value of cascadeStyleResolverOpt, which is false by default.
            return RenderOptimizeConfig.getCascadeStyleResolverOpt(RenderOptimizeConfig.getInstance());
        }
    }

    public static boolean getCascadeDefaultValueByPassOpt() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true,
                "08de1bfb8a98173b5bb53bddabc97b5b", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true,
                    "08de1bfb8a98173b5bb53bddabc97b5b");
        } else {
            // Snapshot value of cascadeDefaultValueByPassOpt, which is false by default.
            return RenderOptimizeConfig.getCascadeDefaultValueByPassOpt(RenderOptimizeConfig.getInstance());
        }
    }

    public static int getCssParseLruSize() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true,
                "a9d8fefcb3158ad50be2571416efe5c8", 4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true,
                    "a9d8fefcb3158ad50be2571416efe5c8");
        } else {
            // Returns the snapshot int, which is -1 unless the Config in use held another value
            // when the snapshot was built.
            return RenderOptimizeConfig.getCssParseLruSize(RenderOptimizeConfig.getInstance());
        }
    }

    public static boolean getCssParseReadOpt() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true,
                "dfdc13044df6143e694e59d916862197", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true,
                    "dfdc13044df6143e694e59d916862197");
        } else {
            // Snapshot value of cssParseReadOpt, which is false by default.
            return RenderOptimizeConfig.getCssParseReadOpt(RenderOptimizeConfig.getInstance());
        }
    }

    public static boolean getCssParseEarlyOpt() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true,
                "74d8cd305cbd8149a3d240ce908a4ca1", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true,
                    "74d8cd305cbd8149a3d240ce908a4ca1");
        } else {
            // Snapshot value of cssParseEarlyOpt, which is false by default.
            return RenderOptimizeConfig.getCssParseEarlyOpt(RenderOptimizeConfig.getInstance());
        }
    }

    public static boolean getTextMeasureWithTextViewCacheOpt() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true,
                "3cbe00f25df47aae507e9c5a5708b139", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true,
                    "3cbe00f25df47aae507e9c5a5708b139");
        } else {
            // Snapshot value of textMeasureWithTextViewCacheOpt. The field has no initializer, so
            // it is false unless set.
            return RenderOptimizeConfig.getTextMeasureWithTextViewCacheOpt(RenderOptimizeConfig.getInstance());
        }
    }

    public static boolean getCssClassSetupOpt() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true,
                "eaafba09f19769e2153b292b4071c67c", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true,
                    "eaafba09f19769e2153b292b4071c67c");
        } else {
            // Snapshot value of cssClassSetupOpt, which is false unless set because the field has
            // no initializer.
            return RenderOptimizeConfig.getCssClassSetupOpt(RenderOptimizeConfig.getInstance());
        }
    }

    public static boolean getAsyncCreateMPRenderer() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true,
                "d53c74f544e9982d569efe767f5921bc", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true,
                    "d53c74f544e9982d569efe767f5921bc");
        } else {
            // Snapshot value of asyncCreateMPRenderer, which is false unless set because the field
            // has no initializer.
            return RenderOptimizeConfig.getAsyncCreateMPRenderer(RenderOptimizeConfig.getInstance());
        }
    }

    public static boolean getEnableBlinkNew() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true,
                "80f977e4f584646fc2bfd33b46addb5e", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true,
                    "80f977e4f584646fc2bfd33b46addb5e");
        } else {
            // Reads enableBlinkNew from the live Config, not the snapshot; it is false by default.
            return getRawConfig().enableBlinkNew;
        }
    }

    public static boolean isOnlineBlinkTraceOn() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true,
                "a493d61ddf50b2a172ac1bf4f9663aef", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true,
                    "a493d61ddf50b2a172ac1bf4f9663aef");
        } else {
            // True only when the level is positive. The default of 2 gives true, while 0 or any
            // negative level gives false.
            return getRawConfig().onlineBlinkTraceLevel > 0;
        }
    }

    public static int getOnlineBlinkTraceLevel() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true,
                "971cd794dc2407b2acace345df4fbeaa", 4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true,
                    "971cd794dc2407b2acace345df4fbeaa");
        } else {
            // Returns the raw level, 2 by default, without clamping it to any range.
            return getRawConfig().onlineBlinkTraceLevel;
        }
    }

    @Keep
    public static class Config {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * MSC-Renderer 日志打印开关
         */
        public boolean enableMSCRenderLogPrint = false;

        public boolean enableMSCRenderCommandOptimizeOnHW = true;

        /**
         * MetricX 记录帧率
         */
        public boolean enableMetricxFPS = true;
        /**
         * Off by default, like the next field. Both are read fresh on each accessor call.
         */
        public boolean enableOptimizeApplyViewUpdate = false;

        public boolean initREngineWithFlashBuyABStrategy = false;

        /**
         * 在 RList 上进行 command 指令的优化
         */
        public boolean enableMSCRenderCommandOptimizeOnRList = false;

        /**
         * 是否开启 jsError 修复
         */
        public boolean enableJSErrorFix = true;

        /**
         * 是否支持视图提前创建
         */
        public boolean isPreCreateShadows = false;

        /**
         * 文本测量优化
         */
        public boolean enableTextMeasureOpt = false;

        /**
         * False by default.
         */
        public boolean enableVNodeErrorFix = false;

        /**
         * Phrased as a disable, so the false default leaves the behaviour it names in place.
         */
        public boolean disableCascadeInWidthFixFlow = false;


        /**
         * 上报渲染层消息
         */
        public boolean enableReportRenderMessage = true;

        /**
         * True by default.
         */
        public boolean enablePriorityRListCommand = true;

        /**
         * 上报渲染层滚动相关异常
         */
        public boolean enableReportScrollError = true;

        /**
         * Read only through a private accessor in this class.
         */
        public boolean enableRecyclerNPEFix = true;

        public boolean enableInitPropsFix = true;

        public boolean enableRListShadowOptimize = false;


        /**
         * True by default.
         */
        public boolean enablePerfListRefreshChild = true;


        /**
         * True by default.
         */
        public boolean enableSingleShadowThread = true;

        public boolean enableMeasureSpecFix = true;


        /**
         * True by default.
         */
        public boolean enableThreadANRFix = true;

        public boolean enableAllRootSpecReady = true;

        public boolean enableTextMeasureOptimizeForFPS = true;

        /**
         * 支持吸顶组件
         */
        public boolean enableRListStickyObserver = true;

        /**
         * True by default.
         */
        public boolean enableUnRegisterActivityLifecycleCallbacks = true;

        public boolean enableSetUpdatePerformanceListener = true;

        /**
         * 开启wxs
         */
        public boolean enableWxs = true;
        /**
         * These six switches are read only by the accessors that have no PatchProxy check. All six
         * default to false.
         */
        public boolean enableWxsPositionModify = false;
        public boolean enableWxsAsyncStyle = false;
        public boolean enableDynamicFatherSize = false;
        public boolean enableSGStoreTextMeasureOpt = false;
        public boolean enableRenderReport = false;
        public boolean enableCommandModuleErrorCheck = false;

        /**
         * Collections.singleton gives an immutable one-entry set. Each entry is treated as a
         * substring of brand plus model, not as a whole device name.
         */
        public Set<String> disabledDeviceNameBlackList = Collections.singleton("MIUIV12");

        public boolean enableMSIPropertiesJsonObj = true;

        public boolean enableCoverViewCallout = true;

        public boolean enableClickEventJitterFix = true;


        public boolean enableRListDisableScroll = true;


        public boolean enableRichText = true;


        public boolean enableSlidingConflictFix = true;

        public boolean enableScrollViewAPICompletion = true;

        /**
         * 关闭渲染层 report 上报
         */
        public boolean disableRenderReport = false;

        public boolean enableLazyLoadRefreshFix = true;
        public boolean enableBackgroundImageLocalUrlFix = true;
        public boolean enableLineHeightFitCenter = false;
        public boolean enableSwiperDeleteUpdate = true;
        /**
         * Holds bare appIds, not page URLs, because the accessor compares the raw appId.
         * Arrays.asList gives a fixed-size list, so entries can be replaced but not added or
         * removed.
         */
        public List<String> enableLazyLoadBdcBugFixList = Arrays.asList(
                "5d07631731cd49a9",
                "92711bc58c3f8bb0"
        );
        /**
         * Page keys that must equal the buildAppUrl string exactly for a page to count as delayed.
         */
        public List<String> enableImagePatchDelayList = Arrays.asList(
                "msc?appid=7122f6e193de47c1&path=/pages/media-preview/index",
                "msc?appid=7122f6e193de47c1&path=/pages/store/index"
        );
        public boolean enableTextOverflow = true;

        /**
         * Has no default, so a null value makes the font-scaling check return false for every
         * page.
         */
        public List<String> disableFontScalingPagePaths;

        /**
         * key 为 appId 或页面地址，value 为对应的列表
         */
        public Map<String, Object> disableAlignedList;

        /**
         * appId -> 页面路径 -> 函数名列表
         */
        public Map<String, Object> interactionMonitorBindEventBlacklist;


        /**
         * False by default.
         */
        public boolean enableMovableViewApiCompletion = false;

        public boolean enableSwiperSetCurrentFix = true;

        public boolean enableLinearGradientPx = true;

        /**
         * Three page entries under one appId; a fixed-size list, like every Arrays.asList default
         * here.
         */
        public List<String> enableRListUpdateList = Arrays.asList(
                "msc?appid=61cbdaae3b504b9b&path=/widget/adult-channel-page/index",
                "msc?appid=61cbdaae3b504b9b&path=/sub-packages/channel/global-search/index",
                "msc?appid=61cbdaae3b504b9b&path=/widget/healthcare-channel-page/index"
        );


        public boolean enableSwiperReLayout = false;

        /**
         * Four page entries, one for each of four appIds.
         */
        public List<String> enableSwiperMultipleList = Arrays.asList(
                "msc?appid=61cbdaae3b504b9b&path=/widget/adult-channel-page/index",
                "msc?appid=7122f6e193de47c1&path=/pages/detail-pop/index",
                "msc?appid=0700406e6d95475c&path=/pages/index/index",
                "msc?appid=a327c103276a4cbf&path=/pages/index/index"
        );


        /**
         * The only page-key collection kept as a HashSet rather than a list; copying the
         * fixed-size list into it makes the default set mutable.
         */
        public Set<String> touchEventInterceptorWhiteList = new HashSet<>(
                Arrays.asList(
                        "msc?appid=ef65c96fc1f046a9&path=/pages/main-profile/index",
                        "msc?appid=ef65c96fc1f046a9&path=/pages/guest-profile/index"
                )
        );

        /**
         * False by default.
         */
        public boolean skipMemoryCache = false;

        /**
         * 瀑布流吸顶
         */
        public boolean enableMasonrySticky = true;

        public boolean enableRListIntersectionCustom = true;

        /**
         * Read only through a private accessor in this class.
         */
        public boolean enableRListAnimateFix = true;

        /**
         * Two page entries, one for each of two appIds.
         */
        public List<String> enableRefreshFixList = Arrays.asList(
                "msc?appid=61cbdaae3b504b9b&path=/widget/adult-channel-page/index",
                "msc?appid=0700406e6d95475c&path=/pages/index/index"
        );

        public boolean enableRListUpdatePatchFix = true;
        /**
         * False by default.
         */
        public boolean enableWxsInShadowThread = false;
        /**
         * Holds the same two page entries as the next list and the touch interceptor set.
         */
        public List<String> enableLazyLoadLeakFixList = Arrays.asList(
                "msc?appid=ef65c96fc1f046a9&path=/pages/main-profile/index",
                "msc?appid=ef65c96fc1f046a9&path=/pages/guest-profile/index"
        );
        /**
         * Same default entries as the list above; the two are still separate objects, so changing
         * one leaves the other unchanged.
         */
        public List<String> enableLazyLoadScrollTopFixList = Arrays.asList(
                "msc?appid=ef65c96fc1f046a9&path=/pages/main-profile/index",
                "msc?appid=ef65c96fc1f046a9&path=/pages/guest-profile/index"
        );

        public boolean enableRListFindView = true;

        /**
         * wxs thread fix
         */
        public boolean enableWxsThreadFix = true;

        public boolean enableRListImageOnLoad = true;

        /**
         * 宽度发生变化时重新布局
         */
        public boolean enableRListRelayoutWhenWidthChange = true;

        /**
         * True by default.
         */
        public boolean enableBase64Optimize = true;

        /**
         * This field and the ten after it are read only when RenderOptimizeConfig is built.
         * Changing them afterwards does not reach their accessors in this class.
         */
        public boolean renderCommandReflectOpt = false;
        public boolean createViewJniOpt = false;
        public boolean viewAfterUpdateTransactionOpt = false;
        public boolean cascadeStyleResolverOpt = false;
        public boolean cascadeDefaultValueByPassOpt = false;
        /**
         * No initializer, so false unless the Config in use sets it.
         */
        public boolean asyncCreateMPRenderer;
        /**
         * Defaults to -1 and is copied unchanged into the snapshot.
         */
        public int cssParseLruSize = -1;
        public boolean cssParseReadOpt = false;
        public boolean cssParseEarlyOpt = false;
        /**
         * No initializer, so false unless set; the same holds for cssClassSetupOpt below.
         */
        public boolean textMeasureWithTextViewCacheOpt;
        public boolean cssClassSetupOpt;
        public boolean enableBlinkNew = false;
        /**
         * Defaults to 2, which makes isOnlineBlinkTraceOn true.
         */
        public int onlineBlinkTraceLevel = 2;
    }

    /**
     * Immutable snapshot of eleven Config fields. Its final fields are filled once in the
     * constructor, so their values stay fixed for as long as this object is the instance.
     */
    static class RenderOptimizeConfig {
        /**
         * Log tag used for the debug line written when the snapshot is built.
         */
        public static final String TAG = "OptimizeConfig";
        /**
         * Declared volatile so that the unlocked check in getInstance sees a fully built snapshot.
         */
        public static volatile RenderOptimizeConfig instance;
        public static ChangeQuickRedirect changeQuickRedirect;
        public final boolean renderCommandReflectOpt;
        public final boolean createViewJniOpt;
        public final boolean viewAfterUpdateTransactionOpt;
        public final boolean cascadeStyleResolverOpt;
        public final boolean cascadeDefaultValueByPassOpt;
        public final int cssParseLruSize;
        public final boolean cssParseEarlyOpt;
        public final boolean cssParseReadOpt;
        public final boolean textMeasureWithTextViewCacheOpt;
        public final boolean cssClassSetupOpt;
        public final boolean asyncCreateMPRenderer;

        /**
         * These static getters take the snapshot as an argument, and the outer accessors always
         * pass getInstance(). A null argument would throw NullPointerException.
         */
        public static boolean getRenderCommandReflectOpt(RenderOptimizeConfig config) {
            return config.renderCommandReflectOpt;
        }

        public static boolean getCreateViewJniOpt(RenderOptimizeConfig config) {
            return config.createViewJniOpt;
        }

        public static boolean getViewAfterUpdateTransactionOpt(RenderOptimizeConfig config) {
            return config.viewAfterUpdateTransactionOpt;
        }

        public static boolean getCascadeStyleResolverOpt(RenderOptimizeConfig config) {
            return config.cascadeStyleResolverOpt;
        }

        public static boolean getCascadeDefaultValueByPassOpt(RenderOptimizeConfig config) {
            return config.cascadeDefaultValueByPassOpt;
        }

        /**
         * The only non-boolean value in the snapshot.
         */
        public static int getCssParseLruSize(RenderOptimizeConfig config) {
            return config.cssParseLruSize;
        }

        public static boolean getCssParseReadOpt(RenderOptimizeConfig config) {
            return config.cssParseReadOpt;
        }

        public static boolean getCssParseEarlyOpt(RenderOptimizeConfig config) {
            return config.cssParseEarlyOpt;
        }

        public static boolean getTextMeasureWithTextViewCacheOpt(RenderOptimizeConfig config) {
            return config.textMeasureWithTextViewCacheOpt;
        }

        public static boolean getCssClassSetupOpt(RenderOptimizeConfig config) {
            return config.cssClassSetupOpt;
        }

        public static boolean getAsyncCreateMPRenderer(RenderOptimizeConfig config) {
            return config.asyncCreateMPRenderer;
        }

        /**
         * Uses the same double-checked locking as the outer singleton. The first successful call
         * decides every later value of the snapshot getters.
         */
        public static RenderOptimizeConfig getInstance() {
            if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true,
                    "7d697086067a1516d96be24cf28cdf7c", 4611686018427387904L)) {
                return (RenderOptimizeConfig) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true,
                        "7d697086067a1516d96be24cf28cdf7c");
            } else {
                if (instance == null) {
                    synchronized (RenderOptimizeConfig.class) {
                        // Rechecked under the lock so that two threads racing past the first check
                        // build only one snapshot.
                        if (instance == null) {
                            instance = new RenderOptimizeConfig();
                        }
                    }
                }
                return instance;
            }
        }

        public RenderOptimizeConfig() {
            // getRawConfig creates the outer singleton first if needed. The fields are then copied
            // from the Config it holds at this moment.
            Config config = getRawConfig();
            renderCommandReflectOpt = config.renderCommandReflectOpt;
            createViewJniOpt = config.createViewJniOpt;
            viewAfterUpdateTransactionOpt = config.viewAfterUpdateTransactionOpt;
            cascadeStyleResolverOpt = config.cascadeStyleResolverOpt;
            cascadeDefaultValueByPassOpt = config.cascadeDefaultValueByPassOpt;
            cssParseLruSize = config.cssParseLruSize;
            cssParseEarlyOpt = config.cssParseEarlyOpt;
            cssParseReadOpt = config.cssParseReadOpt;
            textMeasureWithTextViewCacheOpt = config.textMeasureWithTextViewCacheOpt;
            cssClassSetupOpt = config.cssClassSetupOpt;
            asyncCreateMPRenderer = config.asyncCreateMPRenderer;
            // The debug line records seven of the copied values; the remaining four are copied but
            // not logged here.
            ReporterLogger.d(TAG,
                    "renderCommandReflect=", renderCommandReflectOpt,
                    ", createViewJni=", createViewJniOpt,
                    ", viewAfterUpdateTransaction=", viewAfterUpdateTransactionOpt,
                    ", cascadeStyleResolverOpt=", cascadeStyleResolverOpt,
                    ", cascadeDefaultValueByPassOpt=", cascadeDefaultValueByPassOpt,
                    ", textMeasureWithTextViewCacheOpt=", textMeasureWithTextViewCacheOpt,
                    ", cssClassSetupOpt=", cssClassSetupOpt);
        }
    }
}
