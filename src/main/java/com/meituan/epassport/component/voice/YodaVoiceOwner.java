/*
 * Acts as a secondary owner for a voice verification code controller and lives inside a parent
 * owner's lifecycle. The constructor builds a SendYodaVoiceController bound to this owner. Most
 * requests from that controller (activity, fragment manager, mode, showing and hiding loading) are
 * forwarded to the parent. A successful send whose result is 1 starts the controller's countdown.
 * The host must pass onPause and onDestroy on to this object, and once onDestroy has run the
 * parent reference is gone, so no forwarding method may be called after it.
 */
package com.meituan.epassport.component.voice;

import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.meituan.android.paladin.b;
import com.meituan.epassport.EpassportException;
import com.meituan.epassport.core.basis.ViewControllerOwner;
import com.meituan.epassport.core.business.sms.AbsSMSController;
import com.meituan.epassport.core.business.sms.LifeCycleViewControllerOwner;
import com.meituan.epassport.modules.login.model.SendSmsResult;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 语音验证码处理模块，作为父模块的附属模块依托于其生命周期活动
 */
public class YodaVoiceOwner implements LifeCycleViewControllerOwner {
    /**
     * Each method first asks PatchProxy whether a replacement is registered under that method's
     * hash. If one is, the call goes through accessDispatch, and the method's own body after that
     * check is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    static {
        b.a("b6309fe402af91011a0c86520536e88a");
    }


    /**
     * Built in the constructor with this object as its owner, so the controller's callbacks come
     * back here. It also receives onPause and onDestroy from this class.
     */
    protected AbsSMSController controller;
    /**
     * Receives every forwarded UI call. It is set once at construction and cleared in onDestroy.
     */
    protected ViewControllerOwner<?> parent;

    public YodaVoiceOwner(ViewControllerOwner<?> parent, View view) {
        Object[] objArr = {parent, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (!PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "70d803d7baa7901bc6d99d0db4c37499", 6917529027641081856L)) {
            // These assignments happen only on the unpatched path, so when a patch takes over
            // construction neither field is set here.
            this.parent = parent;
            this.controller = new SendYodaVoiceController(this, view);
            return;
        }
        PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "70d803d7baa7901bc6d99d0db4c37499");
    }

    @Override
    public FragmentActivity getActivity() {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect2, false, "1e33f7e50024dcb25d55976e236dd7e9", 4611686018427387904L)) {
            return (FragmentActivity) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect2, false, "1e33f7e50024dcb25d55976e236dd7e9");
        }
        return this.parent.getActivity();
    }

    @Override
    public void showLoading() {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect2, false, "e301b99f632cce15d834c9412071ce84", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect2, false, "e301b99f632cce15d834c9412071ce84");
            return;
        }
        this.parent.showLoading();
    }

    /**
     * Does nothing here, because the view is handed straight to the controller in the constructor
     * instead of being added through this owner.
     */
    @Override
    public void addControllerView(View view) {

    }

    @Override
    public void dismissLoading() {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect2, false, "573850fd2f5e5cb887e74ad4627f1a9d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect2, false, "573850fd2f5e5cb887e74ad4627f1a9d");
            return;
        }
        this.parent.dismissLoading();
    }

    @Override
    public void onPostSuccess(SendSmsResult sendSmsResult) {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{sendSmsResult}, this, changeQuickRedirect2, false, "cc8bb187c8522879f81b00ca66295804", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{sendSmsResult}, this, changeQuickRedirect2, false, "cc8bb187c8522879f81b00ca66295804");
        } else if (sendSmsResult != null && sendSmsResult.getResult() == 1) {
            this.controller.startTicker();
        }
    }

    /**
     * Failures are ignored in this owner, and the countdown is not started.
     */
    @Override
    public void onPostFailure(EpassportException epassportException) {

    }

    @Override
    public void onPause() {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect2, false, "e781f21ea6f2915c66151e5f0e228480", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect2, false, "e781f21ea6f2915c66151e5f0e228480");
            return;
        }
        // The controller is paused first. The loading indicator is then dismissed through the
        // parent, which is still set at this point.
        this.controller.onPause();
        dismissLoading();
    }

    @Override
    public void onDestroy() {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect2, false, "066491829ab024e73201275299ec73fd", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect2, false, "066491829ab024e73201275299ec73fd");
            return;
        }
        // From here on the forwarding methods have no parent to reach. Nothing may call them after
        // onDestroy, and that includes the controller while it tears itself down.
        this.parent = null;
        this.controller.onDestroy();
    }

    @Override
    public FragmentManager getOwnerFragmentManager() {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect2, false, "e70a7543a691c72c0efa4c9a4d138a09", 4611686018427387904L)) {
            return (FragmentManager) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect2, false, "e70a7543a691c72c0efa4c9a4d138a09");
        }
        return this.parent.getOwnerFragmentManager();
    }

    @Override
    public int mode() {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect2, false, "a4fea9f5eb8f0b2c749e4c1843c61439", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect2, false, "a4fea9f5eb8f0b2c749e4c1843c61439")).intValue();
        }
        return this.parent.mode();
    }
}
