/*
 * Builds the account-management module's implementation of IManagerInterface, so code that holds
 * only the interface can obtain the bind-phone activity class and the weak-password and
 * sensitive-modify dialog fragment classes, and can start the forgot-password flow. Each call of
 * getManagerInterface creates a new stateless anonymous instance. Its methods return class
 * literals or forward to EPassportAccountManager.forgetPassword. The factory method and every
 * interface method first ask PatchProxy whether a hot patch covers the call; if it does, the
 * patched result is returned and the original body is skipped.
 */
package com.meituan.epassport.manage;

import android.app.Activity;
import android.content.Context;

import com.meituan.android.paladin.Paladin;
import com.meituan.epassport.base.SimpleDialogFragment;
import com.meituan.epassport.base.manage.IManagerInterface;
import com.meituan.epassport.manage.loginbind.EPassportLoginBindPhoneActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ManagerInterfaceFactory {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-3406583659482561407L);
    }

    /**
     * Returns a new instance on every call, but it holds no state, so callers may cache one or
     * request another; two results are never the same object.
     */
    public static IManagerInterface getManagerInterface() {
        Object[] args = new Object[0];
        // This is a static method, so the patch check gets null as the target object and true as
        // the static flag, unlike the instance methods below.
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // hot-patch dispatch
        if (PatchProxy.isSupport(args, null, redirect, true, "76dedef7824f490d5d3e36d9347d7295",
                4611686018427387904L)) {
            return (IManagerInterface) PatchProxy.accessDispatch(args, null, redirect, true,
                    "76dedef7824f490d5d3e36d9347d7295");
        }
        // The anonymous class declares its own changeQuickRedirect, separate from the outer
        // class's field, so the interface methods are patched independently of the factory method.
        return new IManagerInterface() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final Class<? extends Activity> getBindPhoneActivityClass() {
                // The method takes no parameters, so an empty array is built; the same array is
                // passed to both the check and the dispatch.
                Object[] args = new Object[0];
                ChangeQuickRedirect redirect = changeQuickRedirect;
                if (PatchProxy.isSupport(args, this, redirect, false, "1e0e375d72c4da9374812271187058bf",
                        4611686018427387904L)) {
                    // The patched result is cast to a raw Class, so its bound to Activity is not
                    // checked at this point.
                    return (Class) PatchProxy.accessDispatch(args, this, redirect, false,
                            "1e0e375d72c4da9374812271187058bf");
                }
                return EPassportLoginBindPhoneActivity.class;
            }

            @Override
            public final Class<? extends SimpleDialogFragment> getWeakPasswordFragmentClass() {
                Object[] args = new Object[0];
                ChangeQuickRedirect redirect = changeQuickRedirect;
                if (PatchProxy.isSupport(args, this, redirect, false, "348716e53d4244f313f1f458f77dfdf2",
                        4611686018427387904L)) {
                    return (Class) PatchProxy.accessDispatch(args, this, redirect, false,
                            "348716e53d4244f313f1f458f77dfdf2");
                }
                return WeakPasswordFragment.class;
            }

            @Override
            public final Class<? extends SimpleDialogFragment> getSensitiveModifyFragmentClass() {
                Object[] args = new Object[0];
                ChangeQuickRedirect redirect = changeQuickRedirect;
                if (PatchProxy.isSupport(args, this, redirect, false, "6682139fb575aef648fe40f11a1af9b0",
                        4611686018427387904L)) {
                    return (Class) PatchProxy.accessDispatch(args, this, redirect, false,
                            "6682139fb575aef648fe40f11a1af9b0");
                }
                return SensitiveModifyFragment.class;
            }

            @Override
            public final void forgetPassword(Context context, int sceneCode) {
                // sceneCode is boxed so it fits the Object[] that the patch proxy receives.
                Object[] args = {context, Integer.valueOf(sceneCode)};
                ChangeQuickRedirect redirect = changeQuickRedirect;
                if (PatchProxy.isSupport(args, this, redirect, false, "a397c81687c411829eff69cc77755334",
                        4611686018427387904L)) {
                    PatchProxy.accessDispatch(args, this, redirect, false, "a397c81687c411829eff69cc77755334");
                    // This return keeps the original body from running as well once a patch has
                    // handled the call.
                    return;
                }
                // Passes context and sceneCode through unchanged; this method adds no checks of
                // its own.
                EPassportAccountManager.forgetPassword(context, sceneCode);
            }
        };
    }
}
