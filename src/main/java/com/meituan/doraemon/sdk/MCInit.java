/*
 * Gates and performs the SDK's one-time setup. isMCOpen registers a Horn config listener on its
 * first call and seeds the open flag from the doraemon CIP storage, and the listener later
 * overwrites both the flag and the stored copy from remote JSON. init runs once, checks that flag,
 * and if open copies every IInitInfo value into MCEnviroment before calling MCLauncher.init. Hosts
 * provide IInitInfo, and DefaultInitInfo stubs its request and statistics hooks.
 */
package com.meituan.doraemon.sdk;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.dianping.dataservice.mapi.MApiService;
import com.meituan.android.cipstorage.CIPStorageCenter;
import com.meituan.android.common.horn.Horn;
import com.meituan.android.common.horn.HornCallback;
import com.meituan.android.paladin.b;
import com.meituan.doraemon.api.ab.IMCCustomAB;
import com.meituan.doraemon.api.basic.IAPIEnviroment;
import com.meituan.doraemon.api.basic.MiniAppEnviroment;
import com.meituan.doraemon.api.bean.ScanCodeInfo;
import com.meituan.doraemon.api.share.IShareAdapter;
import com.meituan.doraemon.sdk.launcher.MCLauncher;
import com.meituan.doraemon.sdk.provider.IPushTokenProvider;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retrofit2.Interceptor;
import com.sankuai.meituan.retrofit2.raw.RawCall;

import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class MCInit {

    static {
        b.a("9c99b2e365b20c21869a378c3da9f8a6");
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Set by the first init call with non-null arguments, before the open check, so init never
     * runs again even when the framework is closed.
     */
    private static volatile boolean hasInited = false;
    /**
     * Guards the one-time Horn registration; because isMCOpen is static synchronized, only one
     * caller can register.
     */
    private static volatile boolean hasMCOpenHornInited = false;
    /**
     * Starts open; replaced by the stored value on the first isMCOpen call and by the Horn
     * config's isOpen field when an update arrives.
     */
    private static volatile boolean isMCOpen = true;
    /**
     * Storage key holding the latest Horn isOpen value, read back by the first isMCOpen call.
     */
    public static final String DORAEMON_HORN_IS_OPEN_KEY = "doraemon_horn_is_open";


    /**
     * Everything init needs from the host: build and perf identity, city ids, network service,
     * scan info and location key, plus the AB, polyfill, share, launcher-environment and
     * push-token roles inherited from the extended interfaces, all handed to MCEnviroment or
     * MCLauncher.
     */
    public interface IInitInfo extends IMCCustomAB, IAPIEnviroment.IAppPolyfill, IShareAdapter, MCLauncher.IEnvironment, IPushTokenProvider {

        public String getChannel();

        public int getVersionCode();

        public String getBuildNumber();

        public String getAppToken();

        public String getDebugAppToken();

        public String getDebugAppName();

        public long getSelectCityId();

        public long getLocationCityId();

        public MApiService getMApiService(Context context);

        public ScanCodeInfo buildScanCodeInfo(Context context);

        public String getLocationAuthKey();

        boolean isInternalApp();
    }

    /**
     * Abstract base that leaves the IInitInfo getters to the host and stubs the request and
     * statistics hooks: the handlers do nothing, and the raw call factory and interceptor list are
     * null.
     */
    public abstract static class DefaultInitInfo implements IInitInfo {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void handleMapiParams(MiniAppEnviroment enviroment, JSONObject jsonObject) {
        }

        @Override
        public void handleRequestParams(MiniAppEnviroment enviroment, JSONObject jsonObject) {
        }

        @Override
        public RawCall.Factory getRequestRawCallFactory(Context context) {
            return null;
        }

        @Override
        public List<Interceptor> getRequestInterceptorList(String appId) {
            return null;
        }

        @Override
        public void handleStatisticsValLabMap(MiniAppEnviroment enviroment, Map<String, Object> map) {
        }
    }

    /**
     * Only the first call registers and reads storage, so the appCatId of later calls is ignored;
     * for example appCatId 12 registers key doraemon_plugin_framework_12_config, and every later
     * call just returns the cached flag.
     */
    public static synchronized boolean isMCOpen(final Context context, String appCatId) {
        if (PatchProxy.isSupport(new Object[]{context, appCatId}, null, changeQuickRedirect, true, "ea4c12c580953bd90f17aa4d7975b6e4", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{context, appCatId}, null, changeQuickRedirect, true, "ea4c12c580953bd90f17aa4d7975b6e4")).booleanValue();
        }
        if (!hasMCOpenHornInited) {
            hasMCOpenHornInited = true;
            Horn.init(context);
            Horn.register("doraemon_plugin_framework_" + appCatId + "_config", new HornCallback() {
                @Override
                public void onChanged(boolean success, String config) {
                    if (PatchProxy.isSupport(new Object[]{new Byte(success ? (byte) 1 : (byte) 0), config}, this, changeQuickRedirect, false, "eff2f29f4196f4bf24ecc79e1333261a", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(new Object[]{new Byte(success ? (byte) 1 : (byte) 0), config}, this, changeQuickRedirect, false, "eff2f29f4196f4bf24ecc79e1333261a");
                    } else if (success && !TextUtils.isEmpty(config)) {
                        JSONObject cc = null;
                        try {
                            cc = new JSONObject(config);
                        } catch (JSONException e) {
                            // Malformed JSON is only logged and leaves the flag unchanged.
                            e.printStackTrace();
                        }
                        if (cc != null) {
                            // {"isOpen":false} closes the framework, while a config without isOpen
                            // keeps the current value.
                            isMCOpen = cc.optBoolean("isOpen", isMCOpen);
                            CIPStorageCenter tool = getContainerPluginCIPStorageCenter(context);
                            if (tool != null) {
                                // Persisting the value lets a later first isMCOpen call start from
                                // it instead of the default.
                                tool.setBoolean(DORAEMON_HORN_IS_OPEN_KEY, isMCOpen);
                            }
                        }
                    }
                }
            });
            synchronized (MCInit.class) {
                // A value stored by an earlier Horn update overrides the default; with nothing
                // stored the current flag is kept.
                CIPStorageCenter tool = getContainerPluginCIPStorageCenter(context);
                if (tool != null) {
                    isMCOpen = tool.getBoolean(DORAEMON_HORN_IS_OPEN_KEY, isMCOpen);
                }
            }
        }
        return isMCOpen;
    }

    public static void init(Application application, IInitInfo initInfo) {
        if (PatchProxy.isSupport(new Object[]{application, initInfo}, null, changeQuickRedirect, true, "85f52ef041c3f0eacd9ba4989773a167", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{application, initInfo}, null, changeQuickRedirect, true, "85f52ef041c3f0eacd9ba4989773a167");
            return;
        }
        if (!hasInited && application != null && initInfo != null) {
            hasInited = true;
            // The category id is passed as a string; a closed result leaves hasInited true, so
            // later init calls return without doing any setup.
            if (!isMCOpen(application, String.valueOf(initInfo.getAppCatId()))) {
                return;
            }
            // All environment values are set before MCLauncher.init runs at the end.
            MCEnviroment.setChannel(initInfo.getChannel());
            MCEnviroment.setVersionCode(initInfo.getVersionCode());
            MCEnviroment.setBuildNumber(initInfo.getBuildNumber());
            MCEnviroment.setPerfAppName(initInfo.getAppName());
            MCEnviroment.setPerfAppToken(initInfo.getAppToken());
            MCEnviroment.setPerfDebugAppName(initInfo.getDebugAppName());
            MCEnviroment.setPerfDebugAppToken(initInfo.getDebugAppToken());
            MCEnviroment.setSelectCityId(initInfo.getSelectCityId());
            MCEnviroment.setLocationCityId(initInfo.getLocationCityId());
            // The same initInfo object serves as AB provider, push token provider, share adapter
            // and polyfill, since IInitInfo extends those interfaces.
            MCEnviroment.setCustomABProvider(initInfo);
            MCEnviroment.setMApiService(initInfo.getMApiService(application));
            MCEnviroment.setScanCodeInfo(initInfo.buildScanCodeInfo(application));
            MCEnviroment.setLocationAuthKey(initInfo.getLocationAuthKey());
            MCEnviroment.setInternalApp(initInfo.isInternalApp());
            MCEnviroment.setPushTokenProvider(initInfo);
            MCEnviroment.setShareAdapter(initInfo);
            MCEnviroment.setAppPolyfill(initInfo);
            MCLauncher.init(application, initInfo);
        }
    }

    /**
     * True after the first accepted init call, even when the framework turned out to be closed.
     */
    public static boolean hasInited() {
        return hasInited;
    }

    private static CIPStorageCenter getContainerPluginCIPStorageCenter(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "f0c641d0889a850b97bbe010a2907604", 4611686018427387904L)) {
            return (CIPStorageCenter) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "f0c641d0889a850b97bbe010a2907604");
        }
        // Fetched anew on each call from CIPStorageCenter.instance for the doraemon channel; both
        // the Horn callback and the seeding read go through here.
        return CIPStorageCenter.instance(context, "doraemon", 2);
    }
}
