/*
 * Wraps a PrettySMSController around a given root view and acts as its owner, passing requests for
 * the activity, fragment manager, loading indicator and mode straight to the parent owner. When an
 * SMS send succeeds with a result code of 1, it tells the controller to start its countdown, and
 * failures are ignored. onPause pauses the controller and then hides the parent's loading
 * indicator. onDestroy drops the parent reference before destroying the controller, so no
 * forwarding method may be called after onDestroy.
 */
package com.meituan.epassport.core.business.sms;

import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.meituan.android.paladin.b;
import com.meituan.epassport.EpassportException;
import com.meituan.epassport.core.basis.ViewControllerOwner;
import com.meituan.epassport.modules.login.model.SendSmsResult;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class PrettySMSLoginOwner implements LifeCycleViewControllerOwner {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Every forwarding call goes to this owner. onDestroy sets it to null, after which
     * getActivity, showLoading, mode and the other forwarding methods would throw
     * NullPointerException.
     */
    protected ViewControllerOwner<?> parent;
    /**
     * The only controller this owner drives, created once in the constructor and reached again by
     * onPostSuccess, onPause and onDestroy.
     */
    protected AbsSMSController controller;

    static {
        b.a("1ae9d511c803d64bb6dd8ad235fbf11f");
    }

    public PrettySMSLoginOwner(ViewControllerOwner<?> parent, View root) {
        // When PatchProxy reports a patch for this constructor, the patched code runs instead and
        // both fields are left null.
        if (PatchProxy.isSupport(new Object[]{parent, root}, this, changeQuickRedirect, false, "46515a89b1e8a7e59e5430fbc482e752", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{parent, root}, this, changeQuickRedirect, false, "46515a89b1e8a7e59e5430fbc482e752");
            return;
        }
        // parent is assigned before the controller is built, so anything the controller asks of
        // this owner while it is being built can already be forwarded.
        this.parent = parent;
        this.controller = new PrettySMSController(this, root);
    }

    public FragmentActivity getActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2a6b7386e3e3ea12cb53143178957529", 4611686018427387904L)) {
            return (FragmentActivity) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2a6b7386e3e3ea12cb53143178957529");
        }
        return parent.getActivity();
    }

    public FragmentManager getOwnerFragmentManager() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9bcf3f09e0d1700b94ab17e6586384f3", 4611686018427387904L)) {
            return (FragmentManager) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9bcf3f09e0d1700b94ab17e6586384f3");
        }
        return parent.getOwnerFragmentManager();
    }

    public void showLoading() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b56ff82db2735a5883c52ce6148c0198", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b56ff82db2735a5883c52ce6148c0198");
        } else {
            parent.showLoading();
        }
    }

    public void dismissLoading() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "48e6b41e02a487a872f76410aff8e3fd", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "48e6b41e02a487a872f76410aff8e3fd");
        } else {
            parent.dismissLoading();
        }
    }

    public void onPostSuccess(SendSmsResult result) {
        if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, "460cc34d33c2ed4dfe2fddc651620b9e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{result}, this, changeQuickRedirect, false, "460cc34d33c2ed4dfe2fddc651620b9e");
            return;
        }
        // Only a non-null result whose code is exactly 1 starts the countdown. A null result, or a
        // code such as 0, leaves the controller untouched.
        if (result != null && result.getResult() == 1) {
            controller.startTicker();
        }
    }

    /**
     * A failed send does nothing at this level: no ticker starts and nothing is forwarded to
     * parent.
     */
    public void onPostFailure(EpassportException e) {
    }

    public int mode() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "730c1bfd547d9fa83e583342aa07dad7", 4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "730c1bfd547d9fa83e583342aa07dad7");
        }
        // Returns parent's mode unchanged, so this owner never has a mode of its own.
        return parent.mode();
    }

    public void onPause() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2c975a14574822e16d2b361d6f642bff", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2c975a14574822e16d2b361d6f642bff");
            return;
        }
        // The controller is paused before the loading indicator is dismissed through parent, so
        // this needs parent to still be set.
        controller.onPause();
        dismissLoading();
    }

    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7da65f1b8a3918ca5cec73dc200fb944", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7da65f1b8a3918ca5cec73dc200fb944");
            return;
        }
        // parent is cleared before the controller's onDestroy runs, so that call must not reach
        // back into this owner's forwarding methods.
        parent = null;
        controller.onDestroy();
    }

    /**
     * Views passed in here are ignored, because the controller was already given its root view in
     * the constructor.
     */
    @Override
    public void addControllerView(View controllerView) {
//do nothing
    }
}
