/*
 * Starts a WeChat authorization through the SDK's WeChat-login presenter, with this adapter acting
 * as the presenter's view. getWxInfo keeps a weak reference to the activity and builds the
 * presenter with the SDK's third-party bind type and scan URI. It then asks the presenter for a
 * platform token and ties the presenter's onDestroy to the activity's lifecycle. The presenter
 * reaches the activity through getFragmentActivity.
 */
package com.meituan.epassport.base.mcsupport;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.OnLifecycleEvent;
import android.support.v4.app.FragmentActivity;

import com.meituan.epassport.base.EPassportSdkManager;
import com.meituan.epassport.base.network.model.TokenBaseModel;
import com.meituan.epassport.base.thirdparty.loginbywx.EPassportWXLoginPresentDelegate;
import com.meituan.epassport.base.thirdparty.loginbywx.IEPassportWXLoginPresenter;
import com.meituan.epassport.base.thirdparty.loginbywx.IEPassportWXLoginView;

import java.lang.ref.WeakReference;

public class WxInfoAdapter implements IWxInfoAdapter, IEPassportWXLoginView {

    public IEPassportWXLoginPresenter wxLoginPresenter;
    /**
     * Weak so that this adapter does not keep a destroyed activity alive.
     */
    public WeakReference<FragmentActivity> activityRef;

    @Override
    public void getWxInfo(FragmentActivity activity, WxInfoCallback callback) {
        activityRef = new WeakReference<>(activity);
        wxLoginPresenter = new EPassportWXLoginPresentDelegate(this, EPassportSdkManager.getThirdBindType(), EPassportSdkManager.getScanUri());
        wxLoginPresenter.requestThirdPlatformToken();
        monitorLifeCycle(activity);
    }

    // Releases the presenter when the host activity is destroyed.
    private void monitorLifeCycle(FragmentActivity activity){
        // With no activity there is no lifecycle to observe, so no observer is added.
        if (activity == null){
            return;
        }
        activity.getLifecycle().addObserver(new LifecycleObserver() {
            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            public void onDestroy() {
                // The field is read at destroy time, so if a later getWxInfo call replaced the
                // presenter, this observer releases the newer one.
                wxLoginPresenter.onDestroy();
            }
        });
    }

    @Override
    public FragmentActivity getFragmentActivity() {
        // Returns null once the activity has been garbage-collected.
        return activityRef.get();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onWXLoginSuccess(TokenBaseModel tokenModel) {

    }

    @Override
    public void onWXLoginNeedBind(String bindCode, boolean isBindBlock) {

    }

    @Override
    public void onWXLoginFail(Throwable e) {

    }

    @Override
    public void onWXCodeSuccess(String code) {

    }

    @Override
    public void onWXCodeFail() {

    }
}
