/*
 * Configures the payment base library at startup. doExecute installs a PayBaseProvider, then a
 * PayBaseConfig callback, and finally registers the ID card recogniser's JS handlers. The provider
 * computes each value when asked. Account id, uuid, token, fingerprint and user come through
 * AccountIpcBridge, versions and app name come from DeviceInfo2 fields, and the city comes through
 * getCityName, which resolves it from the MRN city provider and falls back to "unknown". Several
 * getters first ask PatchProxy whether the method is dispatched and, if so, return its result
 * instead of running the body.
 */
package com.sankuai.meituan.shell.launcher.second.other;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.meituan.android.common.locate.MtLocation;
import com.meituan.android.identifycardrecognizer.IdCardInitializer;
import com.meituan.android.identifycardrecognizer.utils.OcrSessionConfig;
import com.meituan.android.mrn.config.MrnStandardConfig;
import com.meituan.android.mrn.config.city.CityInfo;
import com.meituan.android.mrn.config.city.CityProvider;
import com.meituan.android.paladin.Paladin;
import com.meituan.android.paybase.config.PayBaseConfig;
import com.meituan.android.paybase.config.PayBaseProvider;
import com.meituan.android.paybase.imageloader.ImageLoader;
import com.meituan.android.paybase.login.AccountLogin;
import com.meituan.android.paybase.login.LoginListener;
import com.meituan.android.payimage.glide.GlideImageLoader;
import com.meituan.android.privacy.locate.PrivacyLocationManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.shell.launcher.WMTask;
import com.sankuai.meituan.waimaib.account.AccountManager2;
import com.sankuai.meituan.waimaib.account.passport.login.WMECustomLoginActivity;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.common.bean.DeviceInfo2;
import com.sankuai.wme.environment.app.AppEnvironmentBase;
import com.sankuai.wme.knb.webprocess.ipc.AccountIpcBridge;
import com.sankuai.wme.monitor.MonitorManager2;
import com.sankuai.wme.utils.AppLogger;

public final class PaymentInitTask extends WMTask {

    public static ChangeQuickRedirect changeQuickRedirect;

    public PaymentInitTask(String taskName, boolean isThreadTask, boolean isBlockUIThread) {
        super(taskName, isThreadTask, isBlockUIThread);
    }

    @Override
    public void doExecute(Application context) {
        super.doExecute(context);
        {
            // The provider is handed over as an object whose methods are called later, so each
            // getter reflects account and device state at call time, not at startup.
            PayBaseConfig.setProvider(new PayBaseProvider() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public Context getApplicationContext() {
                    return AppEnv.getAppContext();
                }

                @Override
                public String getServerLink() {
                    // A stored OCR session link wins when it is non-empty; a null or empty link
                    // falls back to the inherited getServerLink value.
                    if (!TextUtils.isEmpty(OcrSessionConfig.getStoredServerLink())) {
                        return OcrSessionConfig.getStoredServerLink();

                    }
                    return super.getServerLink();
                }

                @Override
                public String getChannel() {
                    return AppEnvironmentBase.getInstance().getChannel();
                }

                @Override
                public String getPlatform() {

                    // When PatchProxy.isSupport reports this method as dispatched, the value from
                    // PatchProxy.accessDispatch is cast and returned and the fixed value below is
                    // not reached. The other guarded getters here follow the same pattern.
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "426872883467dd679c6fc83e65e686bd", 4611686018427387904L)) {
                        return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "426872883467dd679c6fc83e65e686bd");
                    }
                    return "android";
                }

                @Override
                public String getDeviceVersion() {
                    // Device version, app name, user id and version values are read from
                    // DeviceInfo2 fields on each call.
                    return DeviceInfo2.deviceVersion;
                }

                @Override
                public MtLocation getLocation() {

                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5677064bcb2e2b49610e9fa3173c84cc", 4611686018427387904L)) {
                        return (MtLocation) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5677064bcb2e2b49610e9fa3173c84cc");
                    }
                    // Passes the "launcher" tag and the application context, and returns the
                    // result as is.
                    return PrivacyLocationManager.instance().getLastLocation("launcher", AppEnv.getAppContext());
                }

                @Override
                public String getCityId() {
                    // The value is the current city's numeric id as text, or "unknown", as
                    // produced by getCityName.
                    return getCityName(AppEnv.getAppContext());
                }

                @Override
                public String getAppName() {
                    return DeviceInfo2.appName;
                }

                @Override
                public String getAccountId() {

                    // Account id, uuid, fingerprint and token all come from AccountIpcBridge,
                    // while getUserId below reads DeviceInfo2.userId instead.
                    return AccountIpcBridge.getAccId();
                }

                @Override
                public String getUuid() {
                    return AccountIpcBridge.getUuid();
                }

                @Override
                public String getUserId() {
                    return DeviceInfo2.userId;
                }

                @Override
                public String getAppVersionName() {
                    return DeviceInfo2.appVersion;
                }

                @Override
                public int getAppVersionCode() {
                    return DeviceInfo2.appCode;
                }

                @Override
                public String getPackageId() {

                    // The package id is a fixed string unless PatchProxy dispatches the call.
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "cd549fcab2e700e36a5ee9c38623d559", 4611686018427387904L)) {
                        return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "cd549fcab2e700e36a5ee9c38623d559");
                    }
                    return "Acom.sankuai.meituan.meituanwaimaibusiness";
                }

                @Override
                public String getFingerprint() {

                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f9138476fed5f2cf5656a05e4693fdd8", 4611686018427387904L)) {
                        return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f9138476fed5f2cf5656a05e4693fdd8");
                    }
                    return AccountIpcBridge.getFingerPrint();
                }

                @Override
                public String getUserToken() {
                    return AccountIpcBridge.getToken();
                }

                @Override
                public String getPayVersion() {

                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "bcd3a4465ea789e9f212b9a038f3c70a", 4611686018427387904L)) {
                        return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "bcd3a4465ea789e9f212b9a038f3c70a");
                    }
                    return "1.4.1.8";
                }

                @Override
                public ImageLoader getImageLoader() {

                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "413a28d2bc74a6cc6401b97371c229d9", 4611686018427387904L)) {
                        return (ImageLoader) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "413a28d2bc74a6cc6401b97371c229d9");
                    }
                    // A new GlideImageLoader is built on every call rather than reused.
                    return new GlideImageLoader(AppEnv.getAppContext());
                }

                @Override
                public AccountLogin getAccountLogin() {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4c444a845c8fcc9b355ed25dc926545f", 4611686018427387904L)) {
                        return (AccountLogin) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4c444a845c8fcc9b355ed25dc926545f");
                    }
                    // A new AccountLogin is built on every call. It keeps no state and reads the
                    // account through AccountIpcBridge each time.
                    return new AccountLogin() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public boolean isLogin(Context context) {

                            if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "70d34c5f9ee9f6b87c3a84c38ef71329", 4611686018427387904L)) {
                                return (Boolean) PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "70d34c5f9ee9f6b87c3a84c38ef71329");
                            }
                            // Logged in means AccountIpcBridge returns a user; the Context
                            // argument plays no part.
                            if (AccountIpcBridge.getUser() == null) {
                                return false;
                            }
                            return true;
                        }

                        @Override
                        public void login(Context context) {

                            // The returned instance is discarded; the call only makes
                            // AccountManager2.getInstance run before the login activity starts.
                            AccountManager2.getInstance();
                            WMECustomLoginActivity.startActivity(context);
                        }

                        @Override
                        public String getUserId() {

                            // Without a PatchProxy dispatch this returns the same AccountIpcBridge
                            // account id as the provider's getAccountId, so both report the same
                            // account.
                            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7ec30383e234d0dba465eefe59aaa0d0", 4611686018427387904L)) {
                                return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7ec30383e234d0dba465eefe59aaa0d0");
                            }
                            return AccountIpcBridge.getAccId();
                        }

                        @Override
                        public void setLoginListener(LoginListener listener) {

                        }
                    };
                }
            });
        }

        {
            PayBaseConfig.setCallback(new PayBaseConfig.Callback() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void call() {

                }
            });
        }

        // Registered last, after the provider and callback are in place.
        IdCardInitializer.registerJsHandlers();
    }

    /**
     * Backs the provider's getCityId and returns the current city id as a string, or "unknown"
     * when it cannot be found. Any Exception, such as a null context failing on
     * getApplicationContext, is logged, reported to MonitorManager2 and answered with "unknown".
     */
    private String getCityName(Context context) {
        String cityName = "unknown";
        try {
            Context appContext = context.getApplicationContext();
            CityProvider cityProvider = MrnStandardConfig.getInstance().cityProvider;
            // The first findCity call only guards the early return, and the second call below
            // supplies the id. No provider or no matching city keeps "unknown", while a matched
            // city whose cityId is 10 gives "10".
            if (cityProvider == null || cityProvider.findCity(cityProvider.getCityId()) == null) {
                return cityName;
            }
            CityInfo cityInfo = cityProvider.findCity(cityProvider.getCityId());
            if (cityInfo != null) {
                cityName = String.valueOf(cityInfo.cityId);
            }
        } catch (Exception e) {
            AppLogger.logExceptionTagged("", e);
            MonitorManager2.getInstance().reportError(e, "");
        }
        return cityName;
    }

    static {
        Paladin.record(-3973900640417516816L);
    }
}
