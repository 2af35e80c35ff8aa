/*
 * Static front door of the second SDK version. Custom login and the login-hook methods forward to
 * the singleton V2SdkDelegate, while execLogin starts the login activity itself. Every method is
 * marked @MainThread, since they start activities or change the registered hook.
 */
package com.meituan.epassport;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.MainThread;
import android.support.v4.app.FragmentActivity;

import com.meituan.android.paladin.b;
import com.meituan.epassport.plugins.callbacks.EpassportAccountLoginHook;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class EpassportSDKV2 {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        b.a("2e5b2d87761a85c28cc7660ce352da35");
    }

    public EpassportSDKV2() {
    }

    @MainThread
    public static void execCustomLogin(Context context, Class<? extends FragmentActivity> cls, int flags) throws EpassportException {
        Object[] args = {context, cls, new Integer(flags)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "43176ddd01c53c4b445bd55f0381dbf7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, redirect, true, "43176ddd01c53c4b445bd55f0381dbf7");
        } else {
            // Unlike execLogin, this path clears the stored user before launching and reports a
            // null context as the checked EpassportException.
            V2SdkDelegate.getInstance().execCustomLogin(context, cls, flags);
        }
    }

    @MainThread
    public static void execLogin(Context context, Class<? extends FragmentActivity> cls) {
        Object[] args = {context, cls};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "fcf8577c118dae17739539ca99764d8b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, redirect, true, "fcf8577c118dae17739539ca99764d8b");
            return;
        }
        // Together these flags start cls in a new task and clear any task already holding that
        // activity, so Back does not return to the screens open before login. Because NEW_TASK is
        // included, a non-Activity context such as the application context also works.
        if (context != null) {
            Intent intent = new Intent(context, cls);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(intent);
            return;
        }
        // A null context fails with an unchecked RuntimeException rather than EpassportException,
        // so this method needs no throws clause.
        throw new RuntimeException(" context cannot be null.");
    }

    @MainThread
    public static void registerLoginHook(EpassportAccountLoginHook epassportAccountLoginHook) {
        Object[] args = {epassportAccountLoginHook};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "e0496df2ee1d701f996082ebc30c84a7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, redirect, true, "e0496df2ee1d701f996082ebc30c84a7");
        } else {
            V2SdkDelegate.getInstance().registerLoginHook(epassportAccountLoginHook);
        }
    }

    @MainThread
    public static void unregisterLoginHook() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "1e264ae99b34121481eb88974ed72b6d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "1e264ae99b34121481eb88974ed72b6d");
        } else {
            V2SdkDelegate.getInstance().unregisterLoginHook();
        }
    }
}
