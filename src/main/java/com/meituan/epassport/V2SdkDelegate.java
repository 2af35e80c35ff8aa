/*
 * Singleton behind the V2 entry points. It launches login after wiping the stored user, relays
 * login hooks to EpassportPlugins, and wires Yoda verification plugins. registerYodaPlugins
 * supplies the device fingerprint on demand. setDevEnv points the passport host and scheme at a
 * staging server and registers a fixed network-environment value with Yoda. Both Yoda methods act
 * only when called, and setDevEnv changes the shared EPassportEnv singleton for the whole process.
 */
package com.meituan.epassport;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;

import com.meituan.android.paladin.b;
import com.meituan.android.yoda.plugins.YodaFingerPrintPlugin;
import com.meituan.android.yoda.plugins.YodaNetEnvPlugin;
import com.meituan.android.yoda.plugins.YodaPluginManager;
import com.meituan.epassport.constants.AccountGlobal;
import com.meituan.epassport.base.network.EPassportEnv;
import com.meituan.epassport.plugins.callbacks.EpassportAccountLoginHook;
import com.meituan.epassport.plugins.callbacks.EpassportPlugins;
import com.meituan.epassport.utils.BizPersistUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class V2SdkDelegate {
    public static Context application;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * volatile, so a thread that sees a non-null reference without taking the lock also sees a
     * fully constructed object.
     */
    private static volatile V2SdkDelegate sInstance;

    static {
        b.a("58fa6aa635570b9081440730e3479cdf");
    }

    public V2SdkDelegate() {
    }

    /**
     * Double-checked locking. The unlocked read serves the common case, and the second check
     * inside the lock stops two threads that both saw null from creating two instances.
     */
    public static V2SdkDelegate getInstance() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "4c889ada5524087606bc2d818ef702f8", 4611686018427387904L)) {
            return (V2SdkDelegate) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "4c889ada5524087606bc2d818ef702f8");
        }
        if (sInstance != null) {
            return sInstance;
        }
        synchronized (V2SdkDelegate.class) {
            if (sInstance == null) {
                sInstance = new V2SdkDelegate();
            }
        }
        return sInstance;
    }

    public void execCustomLogin(Context context, Class<? extends FragmentActivity> cls, int flags) throws EpassportException {
        Object[] args = {context, cls, new Integer(flags)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "b1a0bf1074fdd08323b1a48f3c192721", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "b1a0bf1074fdd08323b1a48f3c192721");
            return;
        }
        if (context == null) {
            throw new EpassportException(null, "context cannot be null.");
        }
        // Cleared before the activity starts, so the login screen opens without leftover account
        // data. This also happens when startActivity then throws.
        BizPersistUtil.clearUser(context);
        Intent intent = new Intent(context, cls);
        // -1 means no extra intent flags
        if (flags != -1) {
            // For example, passing Intent.FLAG_ACTIVITY_NEW_TASK adds just that flag, while -1
            // adds nothing. A non-Activity context needs NEW_TASK among the flags, or Android
            // refuses to start the activity.
            intent.addFlags(flags);
        }
        context.startActivity(intent);
    }

    public void registerLoginHook(EpassportAccountLoginHook epassportAccountLoginHook) {
        Object[] args = {epassportAccountLoginHook};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "99533ad54e76a0857c639c945b6b5072", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "99533ad54e76a0857c639c945b6b5072");
        } else if (epassportAccountLoginHook != null) {
            EpassportPlugins.getInstance().registerEpassportLoginHook(epassportAccountLoginHook);
        }
    }

    public void registerYodaPlugins() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d050a037b9d0414850949b7858fd34a7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d050a037b9d0414850949b7858fd34a7");
        } else {
            // The plugin reads the fingerprint from AccountGlobal on each request instead of
            // caching it, so it follows account-param changes made after registration.
            YodaPluginManager.getInstance().registerFingerPrintPlugin(new YodaFingerPrintPlugin() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override // com.meituan.android.yoda.plugins.YodaFingerPrintPlugin
                public String requestfingerPrint() {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ed81655bbdf4ecfc98b9053dcb2536e2", 4611686018427387904L)) {
                        return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ed81655bbdf4ecfc98b9053dcb2536e2");
                    }
                    return AccountGlobal.INSTANCE.getAccountParams().getFingerPrint();
                }
            });
        }
    }

    public void setDevEnv() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "24e8fab170cd34d450ff0adbe017ab23", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "24e8fab170cd34d450ff0adbe017ab23");
            return;
        }
        // Host and scheme are set before the Yoda plugin is registered. Both go through
        // process-wide singletons, so every later user of EPassportEnv and YodaPluginManager sees
        // these values.
        EPassportEnv.INSTANCE.setHost("account.staging.example");
        EPassportEnv.INSTANCE.setScheme("http");
        YodaPluginManager.getInstance().registerNetEnvPlugin(new YodaNetEnvPlugin() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // com.meituan.android.yoda.plugins.YodaNetEnvPlugin
            public int getNetEnv() {
                // Returns the constant 3 on every call, regardless of the current EPassportEnv
                // settings.
                return 3;
            }
        });
    }

    public void unregisterLoginHook() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "541817fa93ec4c8173a71e1c2c3b68b1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "541817fa93ec4c8173a71e1c2c3b68b1");
        } else {
            // Takes no argument, so it removes whatever hook EpassportPlugins currently holds
            // rather than a specific one.
            EpassportPlugins.getInstance().unregisterEpassportLoginHook();
        }
    }
}
