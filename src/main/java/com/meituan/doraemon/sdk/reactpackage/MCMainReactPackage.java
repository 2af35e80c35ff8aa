/*
 * Supplies the React Native bridge with its native module and view managers, and loading this
 * class also registers one host environment with MCCommonModule. That environment is an
 * AbsAPIEnviroment subclass whose getters mostly forward to static lookups on MCEnviroment,
 * MCDebug, MCProcessHorn, MCMiniAppEnvManager and ProcessManager, so it keeps no state of its own.
 * Every method except getDoraemonVersion first asks PatchProxy whether the call should be
 * redirected, and if so returns what accessDispatch yields instead of running its own body. The
 * request and statistics hooks run the base class and then an optional app polyfill, while the
 * factory and interceptor hooks let the polyfill replace the base result.
 */
package com.meituan.doraemon.sdk.reactpackage;

import android.content.Context;

import com.dianping.dataservice.mapi.MApiService;
import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;
import com.meituan.android.paladin.Paladin;
import com.meituan.doraemon.api.ab.IMCCustomAB;
import com.meituan.doraemon.api.account.AbstractAccountProvider;
import com.meituan.doraemon.api.basic.AbsAPIEnviroment;
import com.meituan.doraemon.api.basic.IAPIEnviroment;
import com.meituan.doraemon.api.basic.MiniAppEnviroment;
import com.meituan.doraemon.api.bean.ScanCodeInfo;
import com.meituan.doraemon.api.mrn.MCCommonModule;
import com.meituan.doraemon.api.net.interceptors.MCRequestInterceptor;
import com.meituan.doraemon.api.share.IShareAdapter;
import com.meituan.doraemon.sdk.MCDiffAdapter;
import com.meituan.doraemon.sdk.MCEnviroment;
import com.meituan.doraemon.sdk.ab.MCProcessHorn;
import com.meituan.doraemon.sdk.container.MCMiniAppEnvManager;
import com.meituan.doraemon.sdk.debug.IMCDebugAdapter;
import com.meituan.doraemon.sdk.debug.MCDebug;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.multiprocess.process.ProcessManager;
import com.sankuai.meituan.retrofit2.Interceptor;
import com.sankuai.meituan.retrofit2.raw.RawCall;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * The bridge uses the package as a factory: it asks it for native modules and view managers. The
 * static initialisers below make sure the API environment is registered before any instance
 * exists.
 */
public class MCMainReactPackage implements ReactPackage {

    /**
     * One redirect reference is shared by all instances and static methods of this class. Each
     * guarded method copies it into a local before calling isSupport, so the check and the
     * dispatch use the same reference even if the field is reassigned between the two calls.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        // This block runs when the class loads, before the flag below is initialised, and passes a
        // fixed string to Paladin.record.
        Paladin.record("507653abdebd262c9f56346b257c638f");
    }

    /**
     * This flag makes registration happen at most once through initAPIEnv. Its initialiser must
     * stay textually above the static block that calls initAPIEnv. If the order were swapped,
     * initAPIEnv would set the flag to true and this initialiser would then reset it to false. A
     * later explicit call would then register a second environment.
     */
    private static boolean isAPIEnvInited = false;

    static {
        // Loading the class is enough to register the environment, so callers do not need to call
        // initAPIEnv before using MCCommonModule through this package.
        initAPIEnv();
    }

    /**
     * A new list holding a single MCCommonModule bound to the given context is built on each call.
     * Modules are therefore never shared between React contexts created from this package.
     */
    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        // The argument array is what PatchProxy receives. It must list the parameters in
        // declaration order so a redirected body sees the same values.
        Object[] objArr = {reactContext};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "de14dd08a07cba4625a5126f310dfb78", 4611686018427387904L)) {
            // When redirected, the dispatch result is cast back to List and returned as is. The
            // local module list is never built.
            return (List) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "de14dd08a07cba4625a5126f310dfb78");
        }
        List<NativeModule> nativeModuleList = new ArrayList<>();
        nativeModuleList.add(new MCCommonModule(reactContext));
        return nativeModuleList;
    }

    /**
     * Choosing view managers is left entirely to MCDiffAdapter, so which views are available
     * depends on that adapter and not on this package.
     */
    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        Object[] objArr = {reactContext};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "37ffd936a1ef2a0692bd0593b1621933", 4611686018427387904L)) {
            return (List) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "37ffd936a1ef2a0692bd0593b1621933");
        }
        return MCDiffAdapter.createViewManagers(reactContext);
    }

    /**
     * Builds one ImplAPIEnviroment and hands it to MCCommonModule.initAPIEnv. The flag turns later
     * calls into no-ops. The check and the set are plain reads and writes with no locking.
     */
    public static void initAPIEnv() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // A null target and the true static flag mark this as a static call, unlike the instance
        // methods that pass this and false.
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "33892699929cc29abd996230bd843280", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "33892699929cc29abd996230bd843280");
        } else if (!isAPIEnvInited) {
            MCCommonModule.initAPIEnv(new ImplAPIEnviroment());
            // The flag is set only after MCCommonModule.initAPIEnv returns. If that call throws,
            // the flag stays false and a later call tries again.
            isAPIEnvInited = true;
        }
    }

    /**
     * This is the environment that MCCommonModule receives. Almost every getter forwards to a
     * static source read at call time rather than cached, so values such as the selected city or
     * debug state reflect whatever those sources hold at that moment.
     */
    public static class ImplAPIEnviroment extends AbsAPIEnviroment {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * The private constructor means only code inside the enclosing class can create it. In the
         * code shown, the only place that does is initAPIEnv.
         */
        private ImplAPIEnviroment() {
        }

        @Override
        public String getAppVersion() {
            Object[] objArr = new Object[0];
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "7e0817a6c2402f8b5804a140556d1bac", 4611686018427387904L)) {
                return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "7e0817a6c2402f8b5804a140556d1bac");
            }
            // The version is read from MCEnviroment on every call. Nothing is stored in this
            // object.
            return MCEnviroment.getAppVersion();
        }

        @Override
        public int getAppCatId() {
            Object[] objArr = new Object[0];
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "02bd17cf6b43ab40bdc216c7db559978", 4611686018427387904L)) {
                return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "02bd17cf6b43ab40bdc216c7db559978")).intValue();
            }
            // An int is returned directly. When redirected, the dispatched Integer is unboxed
            // instead.
            return MCEnviroment.getAppCatId();
        }

        @Override
        public String getChannel() {
            Object[] objArr = new Object[0];
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "8ae33ab20ef77bc796b5acbab96f983a", 4611686018427387904L)) {
                return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "8ae33ab20ef77bc796b5acbab96f983a");
            }
            return MCEnviroment.getChannel();
        }

        @Override
        public String getSelectCityId() {
            Object[] objArr = new Object[0];
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "dff59ad50e948c51bf37e858fe6b6a96", 4611686018427387904L)) {
                return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "dff59ad50e948c51bf37e858fe6b6a96");
            }
            // String.valueOf turns whatever MCEnviroment returns into text, so a numeric id such
            // as 10 comes back as "10" to match the String return type.
            return String.valueOf(MCEnviroment.getSelectCityId());
        }

        @Override
        public String getH5Url() {
            Object[] objArr = new Object[0];
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "caa004522d4fec8bf28224928da880e4", 4611686018427387904L)) {
                return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "caa004522d4fec8bf28224928da880e4");
            }
            // The value comes from MCEnviroment.getAppH5Url, which has a different name from this
            // getter.
            return MCEnviroment.getAppH5Url();
        }

        @Override
        public String getNativePrefix() {
            Object[] objArr = new Object[0];
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "86126f87bb4b44b1e0496e75a0920c2c", 4611686018427387904L)) {
                return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "86126f87bb4b44b1e0496e75a0920c2c");
            }
            // The native and mini prefixes come from two separate MCEnviroment getters. Changing
            // one does not affect the other.
            return MCEnviroment.getNativePrefix();
        }

        @Override
        public String getMiniPrefix() {
            Object[] objArr = new Object[0];
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "b2a5d256e6ea811cb3f4d454de2e3609", 4611686018427387904L)) {
                return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "b2a5d256e6ea811cb3f4d454de2e3609");
            }
            return MCEnviroment.getMiniPrefix();
        }

        @Override
        public String getUUID() {
            Object[] objArr = new Object[0];
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "61af39fb0424613b12018eabdb34f46c", 4611686018427387904L)) {
                return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "61af39fb0424613b12018eabdb34f46c");
            }
            return MCEnviroment.getUUID();
        }

        @Override
        public String getFingerprint() {
            Object[] objArr = new Object[0];
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "c941bd22cdf52b88a277e19a7c1102cc", 4611686018427387904L)) {
                return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "c941bd22cdf52b88a277e19a7c1102cc");
            }
            return MCEnviroment.getFingerprint();
        }

        @Override
        public IMCCustomAB getMCCustomAB() {
            Object[] objArr = new Object[0];
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "5dafbdc66e0053028c04a10b7193980f", 4611686018427387904L)) {
                return (IMCCustomAB) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "5dafbdc66e0053028c04a10b7193980f");
            }
            // The AB provider comes from MCEnviroment.getCustomABProvider. A null result passes
            // through unchanged.
            return MCEnviroment.getCustomABProvider();
        }

        @Override
        public boolean isDebug() {
            Object[] objArr = new Object[0];
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "e122ac8a2766519f83f32c9f558bd56c", 4611686018427387904L)) {
                return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "e122ac8a2766519f83f32c9f558bd56c")).booleanValue();
            }
            // The debug state belongs to MCDebug, not MCEnviroment, so debug checks and cache
            // recording both go through MCDebug.
            return MCDebug.isDebug();
        }

        @Override
        public void addNetCacheInfo(String signature, long cacheKey, Map requestInfo, Map responseInfo) {
            // The primitive cacheKey is boxed into a Long because the redirect argument array
            // holds only objects.
            Object[] objArr = {signature, new Long(cacheKey), requestInfo, responseInfo};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "b52acdc038c7e3799454f0dbd56fb8df", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "b52acdc038c7e3799454f0dbd56fb8df");
                return;
            }
            // Cache details are forwarded to MCDebug unchanged, and nothing is recorded in this
            // class.
            MCDebug.addNetCacheInfo(signature, cacheKey, requestInfo, responseInfo);
        }

        @Override
        public ScanCodeInfo getScanCodeInfo() {
            Object[] objArr = new Object[0];
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "656f3be383ec9deabc5b19ad6778fa05", 4611686018427387904L)) {
                return (ScanCodeInfo) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "656f3be383ec9deabc5b19ad6778fa05");
            }
            // The scan-code info, share adapter, API service, app context and location key all
            // come straight from MCEnviroment with no null handling here.
            return MCEnviroment.getScanCodeInfo();
        }

        @Override
        public IShareAdapter getShareAdapter() {
            Object[] objArr = new Object[0];
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "bbf35737115637d4ddc1a0ddeb5f587c", 4611686018427387904L)) {
                return (IShareAdapter) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "bbf35737115637d4ddc1a0ddeb5f587c");
            }
            return MCEnviroment.getShareAdapter();
        }

        @Override
        public MApiService getMApiService() {
            Object[] objArr = new Object[0];
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "5fbe6c57472eb2dfa3f35645fef29b9b", 4611686018427387904L)) {
                return (MApiService) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "5fbe6c57472eb2dfa3f35645fef29b9b");
            }
            return MCEnviroment.getMApiService();
        }

        @Override
        public MiniAppEnviroment getMiniAppEviroment(Object miniapp) {
            Object[] objArr = {miniapp};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "38ca9a38c1ec2e917df73c4473b5c9e8", 4611686018427387904L)) {
                return (MiniAppEnviroment) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "38ca9a38c1ec2e917df73c4473b5c9e8");
            }
            // Per-mini-app environments live in the MCMiniAppEnvManager singleton, keyed by the
            // miniapp object that is passed in. This method only looks them up.
            return MCMiniAppEnvManager.instance().get(miniapp);
        }

        /**
         * Removal goes to the same singleton as the lookup above. After this call, a get with the
         * same miniapp key returns whatever the manager gives for an absent entry.
         */
        @Override
        public void removeMiniAppEviroment(Object miniapp) {
            Object[] objArr = {miniapp};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "8241a9e8fe0efa17eabc53a16f987e70", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "8241a9e8fe0efa17eabc53a16f987e70");
            } else {
                // This guard uses an if/else instead of an early return, but it behaves the same
                // way: either the dispatch or the removal runs, never both.
                MCMiniAppEnvManager.instance().remove(miniapp);
            }
        }

        @Override
        public Context getAppContext() {
            Object[] objArr = new Object[0];
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "1c75e0da8749791ef888e66e645c070e", 4611686018427387904L)) {
                return (Context) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "1c75e0da8749791ef888e66e645c070e");
            }
            return MCEnviroment.getAppContext();
        }

        @Override
        public String getLocationAuthKey() {
            Object[] objArr = new Object[0];
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "5a7309ce9a2e32e9c32035282967fb0d", 4611686018427387904L)) {
                return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "5a7309ce9a2e32e9c32035282967fb0d");
            }
            return MCEnviroment.getLocationAuthKey();
        }

        @Override
        public String getAppSwimlane() {
            Object[] objArr = new Object[0];
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "5e11c368435688ac8ee1868532617a5b", 4611686018427387904L)) {
                return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "5e11c368435688ac8ee1868532617a5b");
            }
            // The swimlane value comes from MCDebug, not MCEnviroment, just as isDebug does.
            return MCDebug.getAppSwimlane();
        }

        @Override
        public Map<String, MCRequestInterceptor> getChannelRequestInterceptor() {
            Object[] objArr = new Object[0];
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "d40bcf84d07879caba8e06b4d6d2eddd", 4611686018427387904L)) {
                return (Map) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "d40bcf84d07879caba8e06b4d6d2eddd");
            }
            // The channel interceptor map is handed out as returned by MCEnviroment. This method
            // neither copies nor filters it.
            return MCEnviroment.getChannelRequestInterceptor();
        }

        @Override
        public Interceptor getDebugHostInterceptor() {
            Object[] objArr = new Object[0];
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "b36f9dd537356e8161858b9e157975f0", 4611686018427387904L)) {
                return (Interceptor) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "b36f9dd537356e8161858b9e157975f0");
            }
            // The debug adapter is optional, so null is checked first.
            IMCDebugAdapter debugAdapter = MCDebug.getDebugAdapter();
            if (debugAdapter != null) {
                return debugAdapter.getHostInterceptor();
            }
            // With no debug adapter registered, no host interceptor is supplied and callers get
            // null.
            return null;
        }

        @Override
        public boolean isMulProcess() {
            Object[] objArr = new Object[0];
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f95076ee398bc142b5db0a79bb8a1667", 4611686018427387904L)) {
                return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f95076ee398bc142b5db0a79bb8a1667")).booleanValue();
            }
            // Multi-process mode is decided by the MCProcessHorn singleton. Whether the current
            // process is the main one is answered separately below, by ProcessManager.
            return MCProcessHorn.getInstance().isMulProcess();
        }

        @Override
        public AbstractAccountProvider getAccountProvider() {
            Object[] objArr = new Object[0];
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "5f92728324c1be1e1cfcb22369897342", 4611686018427387904L)) {
                return (AbstractAccountProvider) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "5f92728324c1be1e1cfcb22369897342");
            }
            return MCEnviroment.getAccountProvider();
        }

        @Override
        public boolean isMainProcess() {
            Object[] objArr = new Object[0];
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "7d9f0cfd4c4b7f8648a00d2b31db8c2c", 4611686018427387904L)) {
                return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "7d9f0cfd4c4b7f8648a00d2b31db8c2c")).booleanValue();
            }
            // This depends on MCEnviroment.getAppContext, so its answer relies on that context
            // already being available.
            return ProcessManager.isMainProcess(MCEnviroment.getAppContext());
        }

        @Override
        public void handleRequestParams(MiniAppEnviroment miniAppEnviroment, JSONObject params) {
            Object[] objArr = {miniAppEnviroment, params};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "5af2bac1f8b9f33ef70e5c09a7957325", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "5af2bac1f8b9f33ef70e5c09a7957325");
                return;
            }
            // The base handling runs first, then the app polyfill if one is set. Anything the
            // polyfill writes into params is applied on top of the base results, for example a key
            // set by both ends with the polyfill's value.
            super.handleRequestParams(miniAppEnviroment, params);
            IAPIEnviroment.IAppPolyfill appPolyfill = MCEnviroment.getAppPolyfill();
            if (appPolyfill != null) {
                appPolyfill.handleRequestParams(miniAppEnviroment, params);
            }
        }

        /**
         * This uses the same chaining as handleRequestParams, applied to the API parameter object:
         * base class first, then the optional polyfill.
         */
        @Override
        public void handleMapiParams(MiniAppEnviroment miniAppEnviroment, JSONObject params) {
            Object[] objArr = {miniAppEnviroment, params};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "58e87849da1c0c424378e2177882766f", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "58e87849da1c0c424378e2177882766f");
                return;
            }
            super.handleMapiParams(miniAppEnviroment, params);
            IAPIEnviroment.IAppPolyfill appPolyfill = MCEnviroment.getAppPolyfill();
            if (appPolyfill != null) {
                appPolyfill.handleMapiParams(miniAppEnviroment, params);
            }
        }

        /**
         * The statistics map is mutated in place by the base class and then by the polyfill, so
         * both sets of changes end up in the caller's map.
         */
        @Override
        public void handleStatisticsValLabMap(MiniAppEnviroment miniAppEnviroment, Map<String, Object> valLabMap) {
            Object[] objArr = {miniAppEnviroment, valLabMap};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "13032dffd6eeba17de417f6f1051f090", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "13032dffd6eeba17de417f6f1051f090");
                return;
            }
            super.handleStatisticsValLabMap(miniAppEnviroment, valLabMap);
            IAPIEnviroment.IAppPolyfill appPolyfill = MCEnviroment.getAppPolyfill();
            if (appPolyfill != null) {
                appPolyfill.handleStatisticsValLabMap(miniAppEnviroment, valLabMap);
            }
        }

        @Override
        public RawCall.Factory getRequestRawCallFactory(Context context) {
            Object[] objArr = {context};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "36a1278266361d1ed830d64e575ce161", 4611686018427387904L)) {
                return (RawCall.Factory) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "36a1278266361d1ed830d64e575ce161");
            }
            // Here the polyfill replaces the base class rather than adding to it. When a polyfill
            // exists, its factory is returned even if that factory is null, and the base factory
            // is never consulted.
            IAPIEnviroment.IAppPolyfill appPolyfill = MCEnviroment.getAppPolyfill();
            if (appPolyfill != null) {
                return appPolyfill.getRequestRawCallFactory(context);
            }
            // The base class supplies the factory only when no app polyfill is registered.
            return super.getRequestRawCallFactory(context);
        }

        @Override
        public List<Interceptor> getRequestInterceptorList(String tag) {
            Object[] objArr = {tag};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "c6df46efc024e74684cfc211eba6119e", 4611686018427387904L)) {
                return (List) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "c6df46efc024e74684cfc211eba6119e");
            }
            // This uses the same replace rule as the raw call factory: the polyfill's list is
            // returned as is for the given tag, and the base list is used only when there is no
            // polyfill.
            IAPIEnviroment.IAppPolyfill appPolyfill = MCEnviroment.getAppPolyfill();
            if (appPolyfill != null) {
                return appPolyfill.getRequestInterceptorList(tag);
            }
            return super.getRequestInterceptorList(tag);
        }

        /**
         * This is the one method here without the PatchProxy guard, so a redirect cannot change
         * what it returns. It always returns the fixed version string written here.
         */
        @Override
        public String getDoraemonVersion() {
            return "2.5.30-waimai";
        }
    }
}
