/*
 * Sets up the Alita SDK for the "waimaie" business and routes its rule results back into the app.
 * The static block builds the global and debug configs. initAlitaSdk hands those configs to
 * AlitaPlatform. When init succeeds, it saves flags from the remote AlitaConfig, registers the
 * business, and after a delay attaches the auto-run observers through initManualLoader. Those
 * observers later call reportRuleResult and read the business keys stored in the static fields
 * here, so the static initializer must have run before any observer fires, which class loading
 * guarantees.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mrn;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.dianping.titans.utils.StorageUtil;
import com.meituan.android.paladin.Paladin;
import com.meituan.android.singleton.ContextHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.net.api.TouchMatrixReportApi;
import com.sankuai.meituan.waimaib.account.user.UserCenter2;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.waimai.alita.core.event.autorunner.AlitaAutoRunCenter;
import com.sankuai.waimai.alita.platform.AlitaPlatform;
import com.sankuai.waimai.alita.platform.debug.DebugConfig;
import com.sankuai.waimai.alita.platform.init.BaseGlobalConfig;
import com.sankuai.waimai.alita.platform.init.BizConfig;
import com.sankuai.waimai.alita.platform.init.BizParamsProvider;
import com.sankuai.waimai.alita.platform.init.ExtraConfig;
import com.sankuai.waimai.alita.platform.init.ExtraConfigProvider;
import com.sankuai.waimai.alita.platform.init.IGlobalConfig;
import com.sankuai.waimai.alita.platform.init.InitCallback;
import com.sankuai.waimai.alita.platform.init.InitConfig;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.common.bean.DeviceInfo2;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.utils.AppLogger;

import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public final class AlitaInitManager {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Built once in the static block and handed to AlitaPlatform on every initAlitaSdk call. Its
     * getters read DeviceInfo2 and UserCenter2 on each call, so the SDK sees the values current at
     * that moment, not at class load.
     */
    public static BaseGlobalConfig alitaGlobalConfig;
    /**
     * Debug switches for the SDK. Each one reads AppEnv and SpManager when queried, so changing
     * the stored flags takes effect without rebuilding this object.
     */
    public static DebugConfig alitaDebugConfig;
    public static String logTag;
    /**
     * Business keys compared with AlitaJsModel.businessKey in RuleEngineObserver to decide whether
     * a rule result is reported or broadcast; they are public and not final, so reassigning one
     * changes that routing.
     */
    public static String waimaieServiceCenterKey;
    public static String adTouchMatrixKey;
    public static String touchMatrixTestKey;
    public static String touchMatrixKey;
    public static String recoServiceCenterKey;

    public static String getLogTag() {
        return logTag;
    }

    static {
        Paladin.record(-1590182796650836814L);
        logTag = "AlitaInitManager";
        waimaieServiceCenterKey = "alita_waimaie_service_center";
        adTouchMatrixKey = "alita_waimai_ad_touch_matrix";
        touchMatrixTestKey = "alita_waimaie_touch_matrix_test";
        touchMatrixKey = "touch_matrix";
        recoServiceCenterKey = "alita_reco_service_center";
        // Adapter that exposes app identity, user and environment data to the SDK. Methods with a
        // PatchProxy guard run the patched body when a patch is registered and otherwise return
        // the plain value shown.
        alitaGlobalConfig = new BaseGlobalConfig() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final int getAppCode() {
                return DeviceInfo2.appCode;
            }

            @Override
            public final String getAppVersion() {
                return DeviceInfo2.appVersion;
            }

            @Override
            public final String getSessionId() {
                return DeviceInfo2.getSessionId();
            }

            @Override
            public final String getAppName() {
                return DeviceInfo2.appName;
            }

            @Override
            public final String getAppKey() {
                Object[] objArr = new Object[0];
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                // Fixed app key sent to the SDK unless a patch replaces it.
                return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "816507a26d5f990428867c36791a1433", 4611686018427387904L) ? (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "816507a26d5f990428867c36791a1433") : "waimai_e_android";
            }

            @Override
            public final String getExtraInfo() {
                Object[] objArr = new Object[0];
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                // No extra info is passed; an empty string rather than null is returned.
                return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "18beb16b46a2f6d4c6bd4819a4708549", 4611686018427387904L) ? (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "18beb16b46a2f6d4c6bd4819a4708549") : "";
            }

            @Override
            public final String getAccountId() {
                return UserCenter2.getAcctId();
            }

            @Override
            public final String getUserName() {
                Object[] objArr = new Object[0];
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "8c617a5301b878052394d2d11291bcb4", 4611686018427387904L) ? (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "8c617a5301b878052394d2d11291bcb4") : UserCenter2.getUsername();
            }

            @Override
            public final String getDeviceVersion() {
                return DeviceInfo2.deviceVersion;
            }

            @Override
            public final String getPlatformTag() {
                // Fixed platform tag, independent of build or environment.
                return "DP";
            }

            @Override
            public final IGlobalConfig.BusinessType getBusinessType() {
                return IGlobalConfig.BusinessType.WM_APP;
            }

            @Override
            public final String getToken() {
                return DeviceInfo2.token;
            }

            @Override
            public final IGlobalConfig.Environment getEnvironment() {
                Object[] objArr = new Object[0];
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                // Debug builds, as reported by AppEnv.isDebugMode, map to DEVELOP and all others
                // to RELEASE.
                return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "6f83fb3dd72ab3f98d0b416e2d226c6d", 4611686018427387904L) ? (IGlobalConfig.Environment) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "6f83fb3dd72ab3f98d0b416e2d226c6d") : AppEnv.isDebugMode() ? IGlobalConfig.Environment.DEVELOP : IGlobalConfig.Environment.RELEASE;
            }

            @Override
            public final int getNetworkEnv() {
                Object[] objArr = new Object[0];
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                // The raw AppEnv.getEnv() code is forwarded unchanged; the SDK decides what each
                // value means.
                return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "8684c025e08299c2e5b0d877587ba407", 4611686018427387904L) ? ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "8684c025e08299c2e5b0d877587ba407")).intValue() : AppEnv.getEnv();
            }
        };
        alitaDebugConfig = new DebugConfig() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final boolean isDebugDisabled() {
                Object[] objArr = new Object[0];
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                // Debug stays disabled when AppEnv.isCurrentEnv() is true. Otherwise it is enabled
                // only if the stored "alita_debug" flag is true; the flag defaults to false, so an
                // unset flag keeps debug off.
                return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "2a13312e92612470abd52d4833e3b354", 4611686018427387904L) ? ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "2a13312e92612470abd52d4833e3b354")).booleanValue() : AppEnv.isCurrentEnv() || !SpManager.getInstance().getBoolean("alita_debug", false);
            }

            @Override
            public final boolean isMockEnabled() {
                // Mocking is never enabled, whatever the environment.
                return false;
            }

            @Override
            public final boolean isDebugToolEnabled() {
                Object[] objArr = new Object[0];
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                // The debug tool follows the environment alone and ignores the stored flags: it is
                // on exactly when isCurrentEnv() is false.
                return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "9cd48c67852a8071acd82e58a236e09c", 4611686018427387904L) ? ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "9cd48c67852a8071acd82e58a236e09c")).booleanValue() : !AppEnv.isCurrentEnv();
            }

            @Override
            public final boolean isHornDevelop() {
                Object[] objArr = new Object[0];
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                // Needs both conditions: isCurrentEnv() false and the "alita_horn_develop" flag
                // set. Either one alone leaves this false.
                return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "2035b6870569389ca72139d7a5fc6f6b", 4611686018427387904L) ? ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "2035b6870569389ca72139d7a5fc6f6b")).booleanValue() : !AppEnv.isCurrentEnv() && SpManager.getInstance().getBoolean("alita_horn_develop", false);
            }
        };
    }

    /**
     * Attaches the two result observers to the "waimaie" auto-run manager. initAlitaSdk calls it
     * from a timer thread once business registration reports back.
     */
    public static void initManualLoader() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "9d46b86062286257c6e1d4d7b07f9f74", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "9d46b86062286257c6e1d4d7b07f9f74");
            return;
        }
        // The first argument is the auto-run key; an observer only receives results published
        // under that exact key, so these strings must match the keys the SDK runs.
        AlitaAutoRunCenter.getInstance().getAutoRunManager("waimaie").addAutoRunStateObserver("alita_waimaie-waimaie-all-category-func-recommend", new AllCategoriesRecommendObserver());
        AppLogger.logInfo(logTag, "addAutoRunStateObserver: alita_waimaie-alita-rule-engine");
        AlitaAutoRunCenter.getInstance().getAutoRunManager("waimaie").addAutoRunStateObserver("alita_waimaie-alita-rule-engine", new RuleEngineObserver());
    }

    public static String getAdTouchMatrixKey() {
        return adTouchMatrixKey;
    }

    public static String getTouchMatrixTestKey() {
        return touchMatrixTestKey;
    }

    public static String getTouchMatrixKey() {
        return touchMatrixKey;
    }

    public static String getWaimaieServiceCenterKey() {
        return waimaieServiceCenterKey;
    }

    public static String getRecoServiceCenterKey() {
        return recoServiceCenterKey;
    }

    /**
     * Starts SDK initialization; the outcome arrives asynchronously in onInitFinished. alitaConfig
     * is captured by the callback and read only after a successful init, so its values at that
     * later moment are the ones stored.
     */
    public static void initAlitaSdk(final HornConfigManager.AlitaConfig alitaConfig) {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{alitaConfig}, null, changeQuickRedirect2, true, "42ea2569a1731e07c4ee7b23b7d21fe7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{alitaConfig}, null, changeQuickRedirect2, true, "42ea2569a1731e07c4ee7b23b7d21fe7");
            return;
        }
        // The application context is set before init, so SDK code that reads ContextHolder during
        // init can already find it.
        ContextHolder.setContext(AppEnv.getApplication());
        // The business name is set on the platform before init; registerBiz later uses the same
        // "waimaie" name.
        AlitaPlatform.getInstance().setBizName("waimaie");
        InitConfig initConfig = InitConfig.create();
        initConfig.globalConfig = alitaGlobalConfig;
        initConfig.debugConfig = alitaDebugConfig;
        // Passes the application, not an activity, so the SDK does not hold on to a short-lived
        // context.
        AlitaPlatform.getInstance().init(AppEnv.getApplication(), initConfig, new InitCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onInitFinished(boolean success) {
                if (!success) {
                    AppLogger.logInfo(AlitaInitManager.getLogTag(), "Alita SDK initialization failed");
                    // Clears a flag stored by an earlier successful start, so readers skip the SDK.
                    SpManager.clearObservers().putBoolean("key_init_alita_sdk", false);
                    return;
                }
                AppLogger.logInfo(AlitaInitManager.getLogTag(), "Alita SDK initialization successful");
                // A successful init sets "key_init_alita_sdk" to true. The five values after it
                // are copied from the remote config, so they are refreshed on every successful
                // start.
                SpManager.clearObservers().putBoolean("key_init_alita_sdk", true);
                SpManager.clearObservers().putBoolean("key_is_support_image_quality_bundle", alitaConfig.supportImageQualityBundle);
                SpManager.clearObservers().putBoolean("key_is_support_object_detect_bundle", alitaConfig.supportObjectDetectBundle);
                SpManager.clearObservers().putBoolean("alitamodel_waimaie-goods-image_blur", alitaConfig.goodsImageBlurModel);
                SpManager.clearObservers().putBoolean("alitamodel_waimaie-goods-image_pose", alitaConfig.goodsImagePoseModel);
                // TextUtils.isEmpty treats both null and "" as empty. For example,
                // objectDetectModel = "" stores "alitamodel_waimaie-goods-object_detect", while
                // "custom_model" is stored as given. The image-quality name on the next line falls
                // back the same way.
                SpManager.clearObservers().putString("key_object_detect_bundle_name", TextUtils.isEmpty(alitaConfig.objectDetectModel) ? "alitamodel_waimaie-goods-object_detect" : alitaConfig.objectDetectModel);
                SpManager.clearObservers().putString("key_image_quality_bundle_name", TextUtils.isEmpty(alitaConfig.imageQualityModel) ? "alitamodel_waimaie-goods-image_quality" : alitaConfig.imageQualityModel);
                // Saved as the string "1" or "0" rather than a boolean, so readers of this shared
                // value must compare strings.
                StorageUtil.putSharedValue(AppEnv.getAppContext(), "isOrderAiCamera", alitaConfig.isOrderAiCamera ? "1" : "0", 1);
                // Business registration happens only after a successful init, inside its callback;
                // registering earlier would run against an uninitialized platform.
                BizConfig bizConfig = BizConfig.create();
                bizConfig.bizName = "waimaie";
                // Supplies no business parameters: type 0 and a null map.
                bizConfig.paramsProvider = new BizParamsProvider() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final int getParamsType() {
                        return 0;
                    }

                    @Override
                    @Nullable
                    public final Map<String, Object> getParams() {
                        return null;
                    }
                };
                // Both extra-config slots return null, so no extra config is supplied for this
                // business.
                bizConfig.extraConfigProvider = new ExtraConfigProvider() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final ExtraConfig getSecondConfig() {
                        return null;
                    }

                    @Override
                    public final ExtraConfig getFirstConfig() {
                        return null;
                    }
                };
                // Once the platform answers the registration, the callback logs it and schedules
                // initManualLoader.
                AlitaPlatform.getInstance().registerBiz(bizConfig, new AlitaPlatform.RegisterListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void onRegistered(String bizName, int code, String message) {
                        Object[] objArr = {bizName, Integer.valueOf(code), message};
                        ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect3, false, "6bc91c2e361e80263931fa6abb3019c2", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect3, false, "6bc91c2e361e80263931fa6abb3019c2");
                            return;
                        }
                        AppLogger.logInfo(AlitaInitManager.getLogTag(), "Alita dynamic registration successful");
                        // Observers are registered with a short delay after registration
                        TimerTask timerTask = new TimerTask() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public final void run() {
                                AppLogger.logInfo(AlitaInitManager.getLogTag(), "Alita initMannulLoader");
                                AlitaInitManager.initManualLoader();
                            }
                        };
                        Timer timer = new Timer();
                        // A new Timer runs the task once after 2000 ms on its own background
                        // thread, so initManualLoader and the observer registration run off the
                        // callback's thread.
                        timer.schedule(timerTask, 2000L);
                    }
                });
            }
        });
    }

    private static void registerAutoRunObservers() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "9d46b86062286257c6e1d4d7b07f9f74", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "9d46b86062286257c6e1d4d7b07f9f74");
            return;
        }
        AlitaAutoRunCenter.getInstance().getAutoRunManager("waimaie").addAutoRunStateObserver("alita_waimaie-waimaie-all-category-func-recommend", new AllCategoriesRecommendObserver());
        AppLogger.logInfo(logTag, "addAutoRunStateObserver: alita_waimaie-alita-rule-engine");
        AlitaAutoRunCenter.getInstance().getAutoRunManager("waimaie").addAutoRunStateObserver("alita_waimaie-alita-rule-engine", new RuleEngineObserver());
    }

    private static void reportTouchMatrix(int ruleId, String params) {
        TouchMatrixReportCallback touchMatrixReportCallback = new TouchMatrixReportCallback();
        AppLogger.logInfo(logTag, "开始上报，ruleID：" + ruleId);
        TouchMatrixReportApi.triggerReach("", touchMatrixReportCallback, ruleId, params);
    }

    /**
     * Reports a triggered rule to the server with an empty first argument. params is the JSON text
     * built by RuleEngineObserver, such as "{}" when no tags were found. The response goes to
     * TouchMatrixReportCallback, which ignores success.
     */
    public static void reportRuleResult(int ruleId, String params) {
        TouchMatrixReportCallback touchMatrixReportCallback = new TouchMatrixReportCallback();
        AppLogger.logInfo(logTag, "开始上报，ruleID：" + ruleId);
        TouchMatrixReportApi.triggerReach("", touchMatrixReportCallback, ruleId, params);
    }
}
