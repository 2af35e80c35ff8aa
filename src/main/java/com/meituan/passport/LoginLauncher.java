/*
 * Starts and ends a login flow for a LoginActivity through the LoginCallback contract. The
 * activity is held only weakly, so both calls do nothing once it has been collected. launchLogin
 * hands the start to the main thread, while finishLogin acts at once on the calling thread.
 */
package com.meituan.passport;

import android.os.Handler;
import android.os.Looper;

import com.meituan.android.paladin.Paladin;
import com.meituan.passport.interfaces.LoginCallback;
import com.meituan.passport.utils.LoginHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.ref.WeakReference;
import java.util.Map;

public final class LoginLauncher implements LoginCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Bound to the main looper in the static initializer and shared by every instance.
     */
    public static Handler mainHandler;

    static {
        Paladin.record(-5812758941478967809L);
        mainHandler = new Handler(Looper.getMainLooper());
    }

    public WeakReference<LoginActivity> activityRef;
    /**
     * Passed unchanged to LoginHelper.startLogin on each launch.
     */
    public Map<String, String> params;

    public LoginLauncher(LoginActivity activity, Map<String, String> params) {
        Object[] objArr = {activity, params};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "9b01e36d4bb5eb3bd59e02b966dff990", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "9b01e36d4bb5eb3bd59e02b966dff990");
            return;
        }
        activityRef = new WeakReference<>(activity);
        this.params = params;
    }

    @Override
    public final void launchLogin() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "37a2bea2fc83666b09a097132cf1041b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "37a2bea2fc83666b09a097132cf1041b");
            return;
        }
        // Stays null when PatchProxy handled the constructor, because the field assignments after
        // that early return are then skipped.
        if (activityRef == null) {
            return;
        }
        final LoginActivity activity = activityRef.get();
        if (activity != null) {
            // Posting lets launchLogin be called from any thread; the Runnable keeps a strong
            // reference to the activity until it runs.
            mainHandler.post(new Runnable() {
                @Override
                public final void run() {
                    LoginHelper.startLogin(activity, params);
                }
            });
        }
    }

    @Override
    public final void finishLogin() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "1244a95cb183f724666018a584599d10", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "1244a95cb183f724666018a584599d10");
            return;
        }
        if (activityRef == null) {
            return;
        }
        final LoginActivity activity = activityRef.get();
        if (activity != null) {
            // Unlike launchLogin, this does not post to mainHandler, so these two calls run on
            // whatever thread calls finishLogin.
            activity.removeOperatorInitedListener();
            activity.finishAndNotify();
        }
    }
}
