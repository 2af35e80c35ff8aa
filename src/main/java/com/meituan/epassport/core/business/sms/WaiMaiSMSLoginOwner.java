/*
 * Wraps an outer ViewControllerOwner for a WaiMaiSMSLoginController. The constructor creates the
 * controller over the given view group and passes itself as that controller's owner, so the
 * controller's loading and result callbacks arrive here. Activity, fragment-manager, mode and
 * loading calls go on to the wrapped owner. A successful send with result code 1 starts the
 * controller's countdown, and onPause and onDestroy are passed on to the controller. Once
 * onDestroy clears the wrapped owner, the delegating methods have no owner to call.
 */
package com.meituan.epassport.core.business.sms;

import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.epassport.EpassportException;
import com.meituan.epassport.core.basis.ViewControllerOwner;
import com.meituan.epassport.modules.login.model.SendSmsResult;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Implementation of {@link LifeCycleViewControllerOwner} for waimai.
 */
public class WaiMaiSMSLoginOwner implements LifeCycleViewControllerOwner {
    /**
     * PatchProxy.isSupport reads this hook at each method entry. A reported replacement runs
     * instead of the body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        PaladinResolver.register("257ab351c97885a9745805919b236369");
    }

    /**
     * Outer owner that receives the delegated calls. It is set in the constructor and cleared in
     * onDestroy.
     */
    private ViewControllerOwner<?> mOwner;
    /**
     * The controller created here, driven through startTicker, onPause and onDestroy.
     */
    private AbsSMSController mWaiMaiSMSLoginController;

    public WaiMaiSMSLoginOwner(ViewControllerOwner owner, ViewGroup group) {
        Object[] objArr = {owner, group};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "3e4c3c7b3ff8e07ad3087f6c88f1fa11", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "3e4c3c7b3ff8e07ad3087f6c88f1fa11");
            return;
        }
        mOwner = owner;
        // Passing this rather than owner sends the controller's callbacks through this wrapper,
        // which checks the result code before the countdown starts.
        mWaiMaiSMSLoginController = new WaiMaiSMSLoginController(this, group);
    }

    @Override
    public void addControllerView(View root) {
    }

    @Override
    public FragmentActivity getActivity() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "6e77e260cc0149f4f14e9954e653a3e0", 4611686018427387904L)) {
            return (FragmentActivity) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "6e77e260cc0149f4f14e9954e653a3e0");
        }
        // The controller builds its country-code popup on the activity returned here.
        return mOwner.getActivity();
    }

    @Override
    public void showLoading() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "84beb48bdfa8701962ba7719759a9620", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "84beb48bdfa8701962ba7719759a9620");
            return;
        }
        mOwner.showLoading();
    }

    @Override
    public void dismissLoading() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "730534620e2a4d411c82c8135daea3b4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "730534620e2a4d411c82c8135daea3b4");
            return;
        }
        mOwner.dismissLoading();
    }

    @Override
    public void onPostSuccess(SendSmsResult result) {
        Object[] objArr = {result};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "d392ecb364cf714bc83702ab838945b2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "d392ecb364cf714bc83702ab838945b2");
            return;
        }
        // Only a non-null result whose getResult() equals 1 starts the countdown. A null result or
        // any other code leaves the button unchanged.
        if (result != null && result.getResult() == 1) {
            mWaiMaiSMSLoginController.startTicker();
        }
    }

    @Override
    public void onPostFailure(EpassportException epassportException) {
    }

    @Override
    public FragmentManager getOwnerFragmentManager() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "c2ea8b8e3d0f5380698a6745f87eac69", 4611686018427387904L)) {
            return (FragmentManager) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "c2ea8b8e3d0f5380698a6745f87eac69");
        }
        return mOwner.getOwnerFragmentManager();
    }

    @Override
    public int mode() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "8cf57e6fd211cf08da3c261000819afb", 4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "8cf57e6fd211cf08da3c261000819afb");
        }
        return mOwner.mode();
    }

    @Override
    public void onPause() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "01f4e9141f52384d8157c9ee6fdcf109", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "01f4e9141f52384d8157c9ee6fdcf109");
            return;
        }
        // The controller pauses first, then any loading indicator shown through the wrapped owner
        // is dismissed.
        mWaiMaiSMSLoginController.onPause();
        dismissLoading();
    }

    @Override
    public void onDestroy() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "d845e0cf507027d3aa607802b065d00a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "d845e0cf507027d3aa607802b065d00a");
            return;
        }
        // The wrapped owner is dropped before the controller is torn down, so the delegating
        // methods above must not be called after this point.
        mOwner = null;
        mWaiMaiSMSLoginController.onDestroy();
    }
}
