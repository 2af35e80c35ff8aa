/*
 * Holds process-wide container state and runs one-time setup. init stores the application context,
 * starts the Recce SDK, registers FFI handlers and then events, and loads configuration, after
 * which the initialized flag makes later calls return early. setEnv only hands an environment
 * config to the offline plugin, and getFfiVersion returns whatever the FFI opener produces.
 */
package com.meituan.android.mtb.container;

import android.annotation.SuppressLint;
import android.content.Context;

import com.meituan.android.mtb.container.activity.ContainerHornConfig;
import com.meituan.android.mtb.container.uniffi.MTBContainerEventRegistrar;
import com.meituan.android.mtb.container.uniffi.MTBContainerHandlerRegistrar;
import com.meituan.android.mtb.offline.UniFFiRecceOfflinePlugin;
import com.meituan.android.pay.uniffi.kernel.impl.env.EnvConfig;
import com.meituan.android.paladin.Paladin;
import com.meituan.android.recce.RecceAppEnvProvider;
import com.meituan.android.recce.RecceSdk;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import uniffi.mtb_container_recce_ffi.MtbContainerOpener;

public final class MtbContainer {

    /**
     * Holds the application context rather than the caller's context, so this static field does
     * not keep an Activity alive. It stays null until init has run.
     */
    @SuppressLint("StaticFieldLeak")
    public static Context appContext;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Volatile so that threads reading the flag outside the synchronized init see the value
     * written at the end of setup.
     */
    public static volatile boolean initialized = false;

    static {
        Paladin.record(-8755426456527427973L);
    }

    //支持外部设置环境
    public static void setEnv(EnvConfig env) {
        // Only stores the config on the offline plugin; it does not depend on init having run.
        UniFFiRecceOfflinePlugin.envProvider = env;
    }

    /**
     * The synchronized modifier plus the flag ensure concurrent callers run setup once. The flag
     * is written last, so if any step throws, it stays false and the next call repeats every step.
     */
    public static synchronized void init(Context context, RecceAppEnvProvider appEnvProvider, boolean isShadowMode) {
        Object[] args = {context, appEnvProvider, new Byte(isShadowMode ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // When a patch redirect accepts these arguments, it runs in place of the whole setup and
        // the flag is left untouched.
        if (PatchProxy.isSupport(args, null, redirect, true, "fb5db2435b24df73cf18f5845cbfd568",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, redirect, true, "fb5db2435b24df73cf18f5845cbfd568");
            return;
        }
        if (initialized) {
            return;
        }
        // context must be non-null, since getApplicationContext is called on it before anything
        // else.
        Context applicationContext = context.getApplicationContext();
        MtbContainer.appContext = applicationContext;
        //注册最顶级的 recce DI
        RecceSdk.init(context, appEnvProvider);
        //注册  ffi mtb-recce  全类注册list
        MTBContainerHandlerRegistrar.registerHandlers();
        MTBContainerEventRegistrar.registerEvents();
        //加载配置
        ContainerHornConfig.loadConfig(context);
        // Reached only after registration and config loading have all returned normally.
        initialized = true;
    }

    public static long getFfiVersion() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "549f26847952341f44497d944d060b5f",
                4611686018427387904L)) {
            return (Long) PatchProxy.accessDispatch(args, null, redirect, true,
                    "549f26847952341f44497d944d060b5f");
        }
        // The value comes straight from MtbContainerOpener.open, with no caching.
        return MtbContainerOpener.open();
    }

    public static Context getAppContext() {
        return appContext;
    }

}
