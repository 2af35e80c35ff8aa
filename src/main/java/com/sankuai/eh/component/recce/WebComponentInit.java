/*
 * Starts the recce web component once per class load. init registers a pay JS handler, reports an
 * app-start trace, initialises RecceSdk and its bridge registry, initialises the Horn config
 * manager, and then sets the static flag. The environment provider given to RecceSdk reads
 * AppInfo2 and the bizpay Horn config each time it is asked, so its answers follow the current
 * config. Bridge classes are found through ServiceLoader and cached in a static map that every
 * registry instance shares.
 */
package com.sankuai.eh.component.recce;

import android.content.Context;

import com.dianping.titans.js.JsHandlerFactory;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.meituan.android.paladin.Paladin;
import com.meituan.android.recce.RecceAppEnvProvider;
import com.meituan.android.recce.RecceManager;
import com.meituan.android.recce.RecceSdk;
import com.meituan.android.recce.bridge.ApiProvider;
import com.meituan.android.recce.bridge.CustomApi;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.eh.component.recce.bridge.EHBizPayJsHandler;
import com.sankuai.eh.component.recce.horn.RecceHornConfigManager;
import com.sankuai.eh.component.service.AppInfo2;
import com.sankuai.eh.component.service.spi.IEHInit;
import com.sankuai.eh.component.service.tools.EHTrace;
import com.sankuai.eh.component.service.utils.ConfigUtils;
import com.sankuai.eh.component.service.utils.JsonUtils2;
import com.sankuai.meituan.serviceloader.ServiceLoader;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WebComponentInit implements IEHInit {
    public static ChangeQuickRedirect changeQuickRedirect;
    static {
        Paladin.record(2740781072293315851L);
    }
    
    public static boolean initialized = false;

    @Override
    public void init(Context context) {
        if (!initialized) {
            EHTrace.log("WebComponentInit init...");
            // 注册业务方支付的JSHandler
            registerPayJsHandler();
            // initialize启动页数据采集
            startAppLaunchTrace();
            // initialize Recce
            initRecce(context);
            // initialize Horn
            RecceHornConfigManager.init(context);
            // The flag is set only after all four steps finish, so if any step throws, it stays
            // false and a later init call repeats every step.
            initialized = true;
        }
    }

    private void registerPayJsHandler() {
        // Binds the JS method name bizpay.pay to EHBizPayJsHandler; the long string argument is
        // passed through unchanged.
        JsHandlerFactory.registerJsHandler("bizpay.pay", "VkoNG+kUAJjceuPvHaaNUKhHZziHKZkLqX2NdGsijLUyS14zfSSy4pX/C8GIgtE6CgT1Hpjc0136drGV5UBdLQ==",
                EHBizPayJsHandler.class);
    }

    private void initRecce(Context context) {
        // The anonymous provider keeps no state; each getter queries AppInfo2 or the Horn config
        // again on every call.
        RecceSdk.init(context, new RecceAppEnvProvider() {
            @Override
            public String getAppId() {
                return AppInfo2.getInstance().getAppId();
            }

            @Override
            public String getAppVersion() {
                return AppInfo2.getInstance().getAppVersion();
            }

            @Override
            public String getAppName() {
                return AppInfo2.getInstance().params.get("app_name");
            }

            @Override
            public String getOsVersion() {
                AppInfo2.getInstance();
                return ConfigUtils.getOsVersion();
            }

            @Override
            public String getUserId() {
                return AppInfo2.getInstance().getUserId();
            }

            @Override
            public String getUnionId() {
                return AppInfo2.getInstance().getUnionId();
            }

            @Override
            public String getAppChannel() {
                return AppInfo2.getInstance().getAppChannel();
            }

            @Override
            public String getDeviceId() {
                return AppInfo2.getInstance().getDeviceId();
            }

            @Override
            public String getFlavor() {
                return AppInfo2.getInstance().params.get("flavor");
            }

            @Override
            public String getChannel() {
                return AppInfo2.getInstance().params.get("channel");
            }

            @Override
            public String getNetworkType() {
                return WebComponentInit.getNetworkType();
            }

            @Override
            public List<String> getNoCookiesPaths() {
                // Reads the noCookiesPath array under the config object of the bizpay Horn config
                // and converts it with an empty-string default; returns null when the config
                // object or the array is absent.
                JsonElement config = JsonUtils2.getElement(RecceHornConfigManager.getBizpayConfig(), "config");
                if (config != null) {
                    JsonArray noCookiesPaths = JsonUtils2.getJsonArray(JsonUtils2.getElement(config, "noCookiesPath"));
                    if (noCookiesPaths != null) {
                        return JsonUtils2.toStringList(noCookiesPaths, "");
                    }
                }
                return null;
            }
        });
        // Registered after RecceSdk.init; building the registry fills the static bridgeClasses map
        // on first use.
        RecceManager.registerBridge(new BridgeClassRegistry(context));
    }

    /**
     * Description: eh的bridge扩展
     */
    public static final class BridgeClassRegistry implements ApiProvider{
        /**
         * Static and filled only by the first constructor call; later instances reuse it whatever
         * context they get, and getApiClasses hands out this same map.
         */
        public static Map<String, Class<? extends CustomApi>> bridgeClasses;
        public static ChangeQuickRedirect changeQuickRedirect;

        public BridgeClassRegistry(Context context) {
            if (bridgeClasses == null) {
                bridgeClasses = new HashMap<>();
                // For CustomApi, each entry maps a bridge key to a class name, which is loaded
                // through the given context's class loader.
                Map<String, String> apis = ServiceLoader.getAllServices().get(CustomApi.class.getName());
                // With no registrations the map stays empty rather than null, so getApiClasses
                // still returns a map.
                if (apis != null && !apis.isEmpty()) {
                    ClassLoader classLoader = context.getClassLoader();
                    for (Map.Entry<String, String> entry : apis.entrySet()) {
                        String key = entry.getValue();
                        try {
                            Class clazz = classLoader.loadClass(key);
                            if (clazz != null) {
                                bridgeClasses.put(entry.getKey(), clazz);
                            }
                        } catch (ClassNotFoundException e) {
                            // A class that fails to load is skipped after the trace is printed;
                            // the other entries are still registered.
                            e.printStackTrace();
                        }
                    }
                }
            }

        }

        @Override
        public final Map<String, Class<? extends CustomApi>> getApiClasses() {
            return bridgeClasses;
        }
    }

    public static String getNetworkType() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy reports a replacement for this method, its result is returned and the
        // code below is skipped.
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "e4e408e7cd20231943c2b31866e14417", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "e4e408e7cd20231943c2b31866e14417");
        }
        // Returns shark when the bizpay config has no config object; otherwise it reads
        // config.networkType, with shark as the default.
        JsonElement config = JsonUtils2.getElement(RecceHornConfigManager.getBizpayConfig(), "config");
        if (config != null) {
            return JsonUtils2.getStringOrDefault(JsonUtils2.getElement(config, "networkType"), "shark");
        } else {
            return "shark";
        }
    }

    private void doNothing() {
    }


    private void startAppLaunchTrace() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "537ab785c093a11025896fa2fccedc06", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "537ab785c093a11025896fa2fccedc06");
            return;
        }
        // The launch is reported twice: once as a recce_init record tagged with the name
        // ehc.app.start, and again as a separate event of that name.
        EHTrace.report("recce_init", new EHTrace.ParamsBuilder().put("name", "ehc.app.start").params);

        new EHTrace.Event().withName("ehc.app.start").send();
    }
}
