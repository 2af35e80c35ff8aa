/*
 * Startup task that sets up the MMP mini-program runtime. After the base run it registers six
 * custom APIs. It then gives MMPEnvHelper.init an anonymous IEnvInfo that answers app, version,
 * account, environment and location queries from AppInfo, AppContextProvider and AccountManager.
 * Last it chooses whether update checks use the test environment, which production always turns
 * off. The inner LocationLoader serves location requests: a(callback, str) stores the callback and
 * starts an instant MtLocation loader, dispatchResult turns each load result into a status code
 * and message, and a() drops the callback and stops the loader. Many methods first yield to an
 * installed Robust patch.
 */
package com.sankuai.meituan.shell.speed;

import android.content.Context;
import android.location.Location;
import android.os.Process;
import android.support.v4.content.Loader;
import android.text.TextUtils;

import com.meituan.android.common.locate.LocationLoaderFactory;
import com.meituan.android.common.locate.LocationLoaderFactoryImpl;
import com.meituan.android.common.locate.MtLocation;
import com.meituan.android.common.locate.loader.LoadConfigImpl;
import com.meituan.android.paladin.b;
import com.meituan.mmp.lib.map.c;
import com.meituan.mmp.lib.utils.ad;
import com.meituan.mmp.main.IEnvInfo;
import com.meituan.mmp.main.MMPEnvHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.mmp.customapi.CheckSessionApi;
import com.sankuai.meituan.meituanwaimaibusiness.mmp.customapi.ClearStorageApi;
import com.sankuai.meituan.meituanwaimaibusiness.mmp.customapi.GetStorageApi;
import com.sankuai.meituan.meituanwaimaibusiness.mmp.customapi.GetUserInfoApi;
import com.sankuai.meituan.meituanwaimaibusiness.mmp.customapi.LoginApi;
import com.sankuai.meituan.meituanwaimaibusiness.mmp.customapi.SetStorageApi;
import com.sankuai.meituan.meituanwaimaibusiness.speed.launchstarter.LaunchTask;
import com.sankuai.meituan.meituanwaimaibusiness.speed.launchstarter.task.StarterTaskInfo;
import com.sankuai.meituan.waimaib.account.AccountManager;
import com.sankuai.wme.common.AppContextProvider;
import com.sankuai.wme.common.bean.AppInfo;
import com.sankuai.wme.locator.LocatorManager;
import com.sankuai.wme.sp.SharedPreferenceHelper;

import java.util.ArrayList;
import java.util.List;

public class MMPTask extends LaunchTask {
    /**
     * Robust patch hook; when PatchProxy.isSupport reports a patch for a method, that method
     * dispatches to it and skips its own body.
     */
    public static ChangeQuickRedirect quickRedirect;

    static {
        b.a("24f0024339b81dee66f29464a1b70ac0");
    }

    /**
     * Returns a fresh empty list on each call, so this task declares no other starter task as a
     * dependency.
     */
    @Override
    public final List<Class<? extends StarterTaskInfo>> dependsOn() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "373b3f13c974c7459fb1f36815c32637", 4611686018427387904L)) {
            return (List) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "373b3f13c974c7459fb1f36815c32637");
        }
        return new ArrayList();
    }

    public MMPTask(String str, boolean z, int i) {
        super(str, z, i);
        // The boolean goes into the argument array as byte 1 or 0.
        Object[] objArr = {str, Byte.valueOf(z ? (byte) 1 : (byte) 0), Integer.valueOf(i)};
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "a7b3a5d7db539010483c0626e8ada521", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "a7b3a5d7db539010483c0626e8ada521");
        }
    }

    @Override
    public final boolean isEnabled() {
        return true;
    }

    @Override
    public final void run() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "e3229de46a0d1a84d3b2bc898ab32363", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "e3229de46a0d1a84d3b2bc898ab32363");
            return;
        }
        // The base task's run completes before any registration, and all registrations complete
        // before MMPEnvHelper.init in this same call.
        super.run();
        // Binds each API name to a constructor reference of its handler class rather than to an
        // instance, leaving construction of handlers to MMPEnvHelper.
        MMPEnvHelper.registerCustomApi("klGetStorage", null, GetStorageApi::new);
        MMPEnvHelper.registerCustomApi("klClearStorage", null, ClearStorageApi::new);
        MMPEnvHelper.registerCustomApi("klSetStorage", null, SetStorageApi::new);
        MMPEnvHelper.registerCustomApi("mtWMCheckSession", null, CheckSessionApi::new);
        MMPEnvHelper.registerCustomApi("mtWMLogin", null, LoginApi::new);
        MMPEnvHelper.registerCustomApi("mtGetWMUserInfo", null, GetUserInfoApi::new);
        // Several answers are read from AppInfo, AppContextProvider or AccountManager each time
        // the runtime asks, rather than being captured once here at init.
        MMPEnvHelper.init(new IEnvInfo() {
            public static ChangeQuickRedirect quickRedirect;

            @Override // com.meituan.mmp.main.IEnvInfo
            public final String getAppName() {
                return "waimai_e_android";
            }

            @Override // com.meituan.mmp.main.IEnvInfo
            public final int getAppVersionCode() {
                return AppInfo.versionCode;
            }

            @Override // com.meituan.mmp.main.IEnvInfo
            public final String getAppVersionName() {
                return AppInfo.versionName;
            }

            @Override // com.meituan.mmp.main.IEnvInfo
            public final String getChannel() {
                return "";
            }

            @Override // com.meituan.mmp.main.IEnvInfo
            public final Context getApplicationContext() {
                Object[] objArr2 = new Object[0];
                ChangeQuickRedirect changeQuickRedirect2 = quickRedirect;
                if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect2, false, "e5509314d932fa20ce792e2cb9341445", 4611686018427387904L)) {
                    return (Context) PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect2, false, "e5509314d932fa20ce792e2cb9341445");
                }
                return AppContextProvider.getContext();
            }

            // Synchronized on the IEnvInfo object. Each call returns a new LocationLoader, and
            // that constructor already creates and registers its own MtLocation loader, so two
            // callers never share a loader or a callback.
            @Override // com.meituan.mmp.main.IEnvInfo
            public final synchronized c newLocationLoader() {
                Object[] objArr2 = new Object[0];
                ChangeQuickRedirect changeQuickRedirect2 = quickRedirect;
                if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect2, false, "a3c329fb5bb79028b02e75989c718f24", 4611686018427387904L)) {
                    return (c) PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect2, false, "a3c329fb5bb79028b02e75989c718f24");
                }
                return new LocationLoader();
            }

            @Override // com.meituan.mmp.main.IEnvInfo
            public final String getUUID() {
                return AppInfo.uuid;
            }

            @Override // com.meituan.mmp.main.IEnvInfo
            public final String getUserID() {
                Object[] objArr2 = new Object[0];
                ChangeQuickRedirect changeQuickRedirect2 = quickRedirect;
                if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect2, false, "0d1cb10b20a1e77f0bede5cb2232b419", 4611686018427387904L)) {
                    return (String) PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect2, false, "0d1cb10b20a1e77f0bede5cb2232b419");
                } else if (AccountManager.getInstance().getAccountInfo() == null) {
                    return "";
                } else {
                    return AccountManager.getInstance().getAccountInfo().wmPoiId;
                }
            }

            // Same constant that NVLinkerTask passes to NVLinker.init.
            @Override // com.meituan.mmp.main.IEnvInfo
            public final int getMobileAppId() {
                return 15;
            }

            @Override // com.meituan.mmp.main.IEnvInfo
            public final String getAppID() {
                Object[] objArr2 = new Object[0];
                ChangeQuickRedirect changeQuickRedirect2 = quickRedirect;
                if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect2, false, "3e847358107f8d7c68753c26a7d0823b", 4611686018427387904L)) {
                    return (String) PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect2, false, "3e847358107f8d7c68753c26a7d0823b");
                }
                return AppContextProvider.isProdEnv() ? "10720" : "10721";
            }

            @Override // com.meituan.mmp.main.IEnvInfo
            public final String getWXAppId() {
                return "YOUR_WX_APP_ID";
            }

            @Override // com.meituan.mmp.main.IEnvInfo
            public final String getAppCode() {
                return "waimai_e";
            }

            @Override // com.meituan.mmp.main.IEnvInfo
            public final boolean isProdEnv() {
                Object[] objArr2 = new Object[0];
                ChangeQuickRedirect changeQuickRedirect2 = quickRedirect;
                if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect2, false, "dd5e8fd4ba144febf402651f2a50726d", 4611686018427387904L)) {
                    return ((Boolean) PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect2, false, "dd5e8fd4ba144febf402651f2a50726d")).booleanValue();
                }
                return AppContextProvider.isProdEnv();
            }
        });
        // Production always disables test-environment update checks. Other builds enable them only
        // when the "mmp_env_test" preference holds true, and it defaults to false when it was
        // never written.
        if (AppContextProvider.isProdEnv()) {
            MMPEnvHelper.setCheckUpdateFromTestEnv(false);
        } else {
            MMPEnvHelper.setCheckUpdateFromTestEnv(SharedPreferenceHelper.getInstance().getBoolean("mmp_env_test", false));
        }
    }

    /**
     * Location source handed to the MMP runtime. It holds one MtLocation loader and at most one
     * callback. Results reach the callback only through dispatchResult, and the loader lives from
     * construction until the no-arg a() stops and releases it.
     */
    public final class LocationLoader implements c {
        public static ChangeQuickRedirect quickRedirect;
        /**
         * Built in the constructor and nulled by a(). Because a(callback, str) dereferences it,
         * that call is valid only before a() has run on this instance.
         */
        private Loader<MtLocation> loader;
        /**
         * Destination for results; null drops them. It starts null and is set back to null by a().
         */
        private com.meituan.mmp.lib.map.b callback = null;

        public LocationLoader() {
            Object[] objArr = {MMPTask.this};
            ChangeQuickRedirect changeQuickRedirect = quickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "5ad60de8e6922884f10d66678d0c98d8", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "5ad60de8e6922884f10d66678d0c98d8");
                // Unlike the task constructors, this return skips all loader setup when a patch
                // takes the call, leaving loader null.
                return;
            }
            this.loader = null;
            LoadConfigImpl loadConfig = new LoadConfigImpl();
            // Options go to the location library as string key/value pairs.
            loadConfig.set("locationTimeout", "15000");
            loadConfig.set("isGearsResultNeedBearingForce", "TRUE");
            loadConfig.set("IsGearsResultNeedBearingWhenGpsLost", "TRUE");
            loadConfig.set("deliverInterval", "1000");
            // Built from the app-wide locator of LocatorManager and the application context with
            // the instant load strategy, so it does not depend on any caller's context.
            this.loader = new LocationLoaderFactoryImpl(LocatorManager.getInstance().getLocator()).createMtLocationLoader(AppContextProvider.getContext(), LocationLoaderFactory.LoadStrategy.instant, loadConfig);
            // Process.myPid() serves as the Loader id given to registerListener. The listener is
            // bound to this LocationLoader, so every result it receives goes to this instance's
            // callback.
            this.loader.registerListener(Process.myPid(), new Loader.OnLoadCompleteListener<MtLocation>() {
                public static ChangeQuickRedirect quickRedirect;

                // A null location yields code 5 with "location info not found". Status 0 passes
                // the location on as a success. Any other status passes its own code with a null
                // location. In that last case the message is "auth denied" when ad.b returns false
                // for the application context. Otherwise the message is empty, so dispatchResult
                // supplies a name; for example, status 3 becomes "STATUS_NETWORK_ERROR".
                @Override // android.support.v4.content.Loader.OnLoadCompleteListener
                public void onLoadComplete(Loader<MtLocation> loader2, MtLocation mtLocation) {
                    Object[] objArr2 = {loader2, mtLocation};
                    ChangeQuickRedirect changeQuickRedirect2 = quickRedirect;
                    if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect2, false, "c55c5386ff4afff9e6226e6ee1264f3a", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect2, false, "c55c5386ff4afff9e6226e6ee1264f3a");
                    } else if (mtLocation == null) {
                        LocationLoader.dispatchResult(LocationLoader.this, 5, null, "location info not found");
                    } else if (mtLocation.getStatusCode() == 0) {
                        LocationLoader.dispatchResult(LocationLoader.this, 0, mtLocation, null);
                    } else {
                        String str = "";
                        if (!ad.b(MMPEnvHelper.getEnvInfo().getApplicationContext())) {
                            str = "auth denied";
                        }
                        LocationLoader.dispatchResult(LocationLoader.this, mtLocation.getStatusCode(), null, str);
                    }
                }

                private void handleLoadResult(Loader<MtLocation> loader2, MtLocation mtLocation) {
                    Object[] objArr2 = {loader2, mtLocation};
                    ChangeQuickRedirect changeQuickRedirect2 = quickRedirect;
                    if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect2, false, "c55c5386ff4afff9e6226e6ee1264f3a", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect2, false, "c55c5386ff4afff9e6226e6ee1264f3a");
                    } else if (mtLocation == null) {
                        LocationLoader.dispatchResult(LocationLoader.this, 5, null, "location info not found");
                    } else if (mtLocation.getStatusCode() == 0) {
                        LocationLoader.dispatchResult(LocationLoader.this, 0, mtLocation, null);
                    } else {
                        String str = "";
                        if (!ad.b(MMPEnvHelper.getEnvInfo().getApplicationContext())) {
                            str = "auth denied";
                        }
                        LocationLoader.dispatchResult(LocationLoader.this, mtLocation.getStatusCode(), null, str);
                    }
                }
            });
        }

        /**
         * Replaces any earlier callback with bVar. It starts the loader only if the loader is not
         * already started, so repeat calls just redirect later results to the newest callback.
         */
        @Override // com.meituan.mmp.lib.map.c
        public final void a(com.meituan.mmp.lib.map.b bVar, String str) {
            Object[] objArr = {bVar, str};
            ChangeQuickRedirect changeQuickRedirect = quickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "1acdfe2b4fd1b8564a67dc3d09994d0a", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "1acdfe2b4fd1b8564a67dc3d09994d0a");
                return;
            }
            this.callback = bVar;
            if (!this.loader.isStarted()) {
                this.loader.startLoading();
            }
        }

        // Passes the result on, naming the status code when no message is given.
        public static void dispatchResult(LocationLoader locationLoader, int i, Location location, String str) {
            // Static, and given the loader explicitly. It reads locationLoader.callback at call
            // time and drops the result when a() has already cleared it.
            Object[] objArr = {Integer.valueOf(i), location, str};
            ChangeQuickRedirect changeQuickRedirect = quickRedirect;
            // Static method, so the patch check receives the passed loader in place of this.
            if (PatchProxy.isSupport(objArr, locationLoader, changeQuickRedirect, false, "d84870f023ef7ceed1635f7efdb96c7e", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, locationLoader, changeQuickRedirect, false, "d84870f023ef7ceed1635f7efdb96c7e");
                return;
            }
            // Only an empty or null message is replaced, and only for codes 1 to 10; code 0 and
            // any other code keep the message as given, so a success arrives with null. For
            // example, code 6 with "" becomes "STATUS_AUTH_FAILED", while code 5 from a null
            // location keeps "location info not found".
            if (TextUtils.isEmpty(str)) {
                switch (i) {
                    case 1:
                        str = "STATUS_SINGLE_WIFI_WITHOUT_CELL";
                        break;
                    case 2:
                        str = "STATUS_INVALID_PARAMETERS";
                        break;
                    case 3:
                        str = "STATUS_NETWORK_ERROR";
                        break;
                    case 4:
                        str = "STATUS_JSON_ERROR";
                        break;
                    case 5:
                        str = "STATUS_SERVER_ERROR";
                        break;
                    case 6:
                        str = "STATUS_AUTH_FAILED";
                        break;
                    case 7:
                        str = "STATUS_CLIENT_EXCEPTION";
                        break;
                    case 8:
                        str = "STATUS_INIT_FAILED";
                        break;
                    case 9:
                        str = "STATUS_PERMISSONS_ERROR";
                        break;
                    case 10:
                        str = "STATUS_HTTP_HIJACK_RESPONSE";
                        break;
                    default:
                        break;
                }
            }
            // A single read into a local keeps the null check and the call on the same reference,
            // even if a() nulls the field between them.
            com.meituan.mmp.lib.map.b cb = locationLoader.callback;
            if (cb != null) {
                cb.a(i, location, str);
            }
        }

        private void deliverResult(int i, Location location, String str) {
            Object[] objArr = {Integer.valueOf(i), location, str};
            ChangeQuickRedirect changeQuickRedirect = quickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "d84870f023ef7ceed1635f7efdb96c7e", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "d84870f023ef7ceed1635f7efdb96c7e");
                return;
            }
            if (TextUtils.isEmpty(str)) {
                switch (i) {
                    case 1:
                        str = "STATUS_SINGLE_WIFI_WITHOUT_CELL";
                        break;
                    case 2:
                        str = "STATUS_INVALID_PARAMETERS";
                        break;
                    case 3:
                        str = "STATUS_NETWORK_ERROR";
                        break;
                    case 4:
                        str = "STATUS_JSON_ERROR";
                        break;
                    case 5:
                        str = "STATUS_SERVER_ERROR";
                        break;
                    case 6:
                        str = "STATUS_AUTH_FAILED";
                        break;
                    case 7:
                        str = "STATUS_CLIENT_EXCEPTION";
                        break;
                    case 8:
                        str = "STATUS_INIT_FAILED";
                        break;
                    case 9:
                        str = "STATUS_PERMISSONS_ERROR";
                        break;
                    case 10:
                        str = "STATUS_HTTP_HIJACK_RESPONSE";
                        break;
                    default:
                        break;
                }
            }
            this.callback.a(i, location, str);
        }

        /**
         * Clears the callback before stopping, so results delivered while the loader shuts down
         * are dropped. A second call finds loader null and only clears the callback again.
         */
        @Override // com.meituan.mmp.lib.map.c
        public final void a() {
            Object[] objArr = new Object[0];
            ChangeQuickRedirect changeQuickRedirect = quickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "79667dae540ff27e78c0bb3b19cf74a0", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "79667dae540ff27e78c0bb3b19cf74a0");
                return;
            }
            this.callback = null;
            if (this.loader != null) {
                this.loader.stopLoading();
                this.loader = null;
            }
        }
    }
}
