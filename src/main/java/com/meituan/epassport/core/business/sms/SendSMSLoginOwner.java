/*
 * Owns a SendSMSController built on a given view and passes its requests for the activity,
 * fragment manager, loading indicator and mode on to the parent owner. A send result with code 1
 * starts the controller's countdown, and failures are dropped. Lifecycle calls pass through in a
 * fixed order: onPause pauses the controller and then hides the parent's loading indicator, and
 * onDestroy clears parent before destroying the controller. Unlike PrettySMSLoginOwner, it also
 * hands the controller out through getController.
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

public class SendSMSLoginOwner implements LifeCycleViewControllerOwner {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * All forwarding methods depend on this reference. After onDestroy it is null, and any
     * forwarding call would throw NullPointerException.
     */
    protected ViewControllerOwner<?> parent;
    /**
     * Created once in the constructor through SendSMSController.of and never replaced.
     */
    protected AbsSMSController controller;

    static {
        b.a("d73eadfceb1fcffa2b88ec4d89219d7f");
    }

    public SendSMSLoginOwner(ViewControllerOwner<?> parent, View controllerView) {
        if (PatchProxy.isSupport(new Object[]{parent, controllerView}, this, changeQuickRedirect, false, "612fd9ae6a5874348946def23144abd7", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{parent, controllerView}, this, changeQuickRedirect, false, "612fd9ae6a5874348946def23144abd7");
            // When the constructor is patched, the patched code runs instead and parent and
            // controller stay null.
            return;
        }
        // parent is set before the controller is created, so the controller can already reach it
        // through this owner while it is being built.
        this.parent = parent;
        // Passes this owner to the factory. The factory takes a ViewControllerOwner of
        // SendSmsResult, the same type that onPostSuccess receives.
        this.controller = SendSMSController.of(this, controllerView);
    }

    public FragmentActivity getActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0f8b55166c914a36c5dca0096ed63cbc", 4611686018427387904L)) {
            return (FragmentActivity) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0f8b55166c914a36c5dca0096ed63cbc");
        }
        return parent.getActivity();
    }

    public FragmentManager getOwnerFragmentManager() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e6c5e78d3329f8669eec7b4edaae4e21", 4611686018427387904L)) {
            return (FragmentManager) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e6c5e78d3329f8669eec7b4edaae4e21");
        }
        return parent.getOwnerFragmentManager();
    }

    public void showLoading() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f36ff63cd83e868ae23386710cb12cdb", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f36ff63cd83e868ae23386710cb12cdb");
        } else {
            parent.showLoading();
        }

    }

    public void dismissLoading() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ae5dc836c60ff96fc2d06287e2e465bc", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ae5dc836c60ff96fc2d06287e2e465bc");
        } else {
            parent.dismissLoading();
        }
    }

    public void onPostSuccess(SendSmsResult result) {
        if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, "f3ef0d671481b0faffc93b0b6d36a76b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{result}, this, changeQuickRedirect, false, "f3ef0d671481b0faffc93b0b6d36a76b");
            return;
        }
        // For example, a result whose getResult() is 1 starts the ticker. A result of 0, any other
        // value, or a null result skips it.
        if (result != null && result.getResult() == 1) {
            controller.startTicker();
        }
    }

    /**
     * Failures trigger nothing here, so the ticker stays idle and parent is not told.
     */
    public void onPostFailure(EpassportException ex) {
    }

    public int mode() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "92363b44e02ca3bf71b6d8fd45ac8b16", 4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "92363b44e02ca3bf71b6d8fd45ac8b16");
        }
        return parent.mode();
    }

    public void onPause() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "59656312af0c12ab7e838bbb09f6778f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "59656312af0c12ab7e838bbb09f6778f");
            return;
        }
        // The controller pauses first. The loading indicator is then dismissed through parent,
        // which must not yet have been cleared by onDestroy.
        controller.onPause();
        dismissLoading();
    }

    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "269d54f9449a4458b17d808e1e51b15a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "269d54f9449a4458b17d808e1e51b15a");
            return;
        }
        // parent is cleared before the controller is destroyed, so the controller's teardown must
        // not call this owner's forwarding methods.
        parent = null;
        controller.onDestroy();
    }

    /**
     * Returns the controller instance made in the constructor, with no patch check. It is null if
     * the constructor was patched.
     */
    public AbsSMSController getController() {
        return controller;
    }

    /**
     * Ignores the passed view, because the controller already received its view in the
     * constructor.
     */
    @Override
    public void addControllerView(View controllerView) {
//do nothing
    }
}
