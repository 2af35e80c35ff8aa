/*
 * Binds a WeChat account to the current login. The constructor builds the WeChat API client and,
 * when WeChat is installed, registers a local broadcast receiver. requestThirdPlatformToken keeps
 * the caller's token and sends a WeChat auth request. The receiver's success callback stores the
 * returned code, and the bind request starts only once a code has arrived and the screen is
 * resumed. Results reach the view on the main thread, and onDestroy cancels pending requests and
 * unregisters the receiver.
 */
package com.meituan.epassport.libcore.modules.bindwx;

import android.content.IntentFilter;
import android.support.annotation.NonNull;
import android.support.v4.content.LocalBroadcastManager;

import com.meituan.epassport.libcore.networkv2.ApiService;
import com.meituan.epassport.libcore.networkv2.RxTransformerV2;
import com.meituan.epassport.base.network.model.EPassportApiResponse;
import com.meituan.epassport.base.thirdparty.EPManifestUtil;
import com.meituan.epassport.thirdparty.wxapi.IWXRegisterReceiver;
import com.meituan.epassport.thirdparty.wxapi.WXLoginReceiver;
import com.meituan.epassport.utils.LifecycleUtils;
import com.meituan.epassport.utils.ToastUtil;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class EpassportBindWXPresenter implements IEpassportBindWXPresenter {
    private IEpassportBindWXView mBindView;

    /**
     * Holds every bind request's subscription so that onDestroy can cancel them all with clear(),
     * which leaves the container usable afterwards.
     */
    private CompositeSubscription mCompositeSubscription;
    private WXLoginReceiver receiver;

    private String code;
    private String requestToken;

    /**
     * isOnResume and isOnReceive must both be true before bindWX sends anything, and onPause
     * resets both of them.
     */
    private boolean isOnResume;
    private boolean isOnReceive;

    private IWXAPI wxApi;

    public EpassportBindWXPresenter(IEpassportBindWXView bindView) {
        mCompositeSubscription = new CompositeSubscription();

        isOnResume = false;
        isOnReceive = false;

        // The null check runs before any use of the view, so a null view fails here rather than
        // inside the WeChat setup.
        if (bindView == null) {
            throw new NullPointerException("IEPassportLoginView is null");
        }
        mBindView = bindView;

        // The third argument turns off signature checking in the WeChat SDK, and the app id is
        // read from the manifest.
        wxApi = WXAPIFactory.createWXAPI(mBindView.getFragmentActivity(), EPManifestUtil.getWeiXinAppKey(mBindView.getFragmentActivity().getApplicationContext()), false);

        if (wxApi.isWXAppInstalled()) {
            registerWXBroadcast();
        } else {
            // When WeChat is missing, no receiver is registered, so no code can ever arrive and
            // bindWX never fires.
            mBindView.onWXIconVisible(false);
        }
    }

    public void addDisposable(Subscription disposable) {
        mCompositeSubscription.add(disposable);
    }

    private void registerWXBroadcast() {
        if (LifecycleUtils.isActivityFinish(mBindView.getFragmentActivity())) {
            return;
        }
        // Because of the receiver == null guard, repeated calls cannot register a second receiver.
        if (receiver == null && mBindView != null) {
            IntentFilter filter = new IntentFilter();
            // The receiver is registered with LocalBroadcastManager, so only in-process broadcasts
            // with this action reach it.
            filter.addAction("weixinlogin");
            receiver = new WXLoginReceiver();
            receiver.setReceiver(new IWXRegisterReceiver() {
                @Override
                public void requestCodeSuccess(String resultCode) {
                    // WXLoginReceiver hands over only the WeChat auth code. Setting the flag
                    // before bindWX means the bind runs now if the screen is already resumed, or
                    // from onResume later.
                    code = resultCode;
                    isOnReceive = true;
                    bindWX("WECHAT_MOBILE_APP", code);
                }

                @Override
                public void requestCodeFail() {
                    if (mBindView != null) {
                        mBindView.onWXGetTokenFailed();
                    }
                }

                @Override
                public void unregisterReceiver() {
                    unRegisterWXBroadcast();
                }
            });

            try {
                LocalBroadcastManager.getInstance(mBindView.getFragmentActivity()).registerReceiver(receiver, filter);
            } catch (Exception e) {
                // If registration fails, receiver is set back to null so that
                // unRegisterWXBroadcast skips unregistering and a later registration can try
                // again.
                receiver = null;
            }
        }
    }

    private void unRegisterWXBroadcast() {
        if (receiver != null && mBindView != null && mBindView.getFragmentActivity() != null) {
            LocalBroadcastManager.getInstance(mBindView.getFragmentActivity()).unregisterReceiver(receiver);
        }
        // The field is cleared even when unregistering was skipped, so this method can be called
        // twice without harm.
        receiver = null;
    }

    @Override
    public void requestThirdPlatformToken(@NonNull String requestToken) {
        // The token is stored before the finishing check, and bindWX later sends it as
        // accessToken.
        this.requestToken = requestToken;
        if (LifecycleUtils.isActivityFinish(mBindView.getFragmentActivity())) {
            return;
        }
        if (wxApi.isWXAppInstalled()) {
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            // WeChat returns the state value with its response.
            req.state = "epassport";
            wxApi.sendReq(req);
        } else if (mBindView != null) {
            // With no WeChat installed, the user sees a toast and no request is sent.
            ToastUtil.show(mBindView.getFragmentActivity(), "请先安装微信");
        }
    }

    @Override
    public void onResume() {
        isOnResume = true;
        // This does nothing until a WeChat code has been received, so calling it on every resume
        // is harmless.
        bindWX("WECHAT_MOBILE_APP", code);
    }

    // Binds only once the WeChat code has arrived and the screen is resumed.
    private void bindWX(String thirdCategory, String code) {
        if (isOnReceive && isOnResume) {
            if (LifecycleUtils.isActivityFinish(mBindView.getFragmentActivity())) {
                return;
            }
            Map<String, String> bindWX = new HashMap<>();
            bindWX.put("thirdCategory", thirdCategory);
            // accessToken is the token passed to requestThirdPlatformToken, while code is the
            // WeChat auth code.
            bindWX.put("accessToken", requestToken);
            bindWX.put("code", code);
            // This is the same manifest key as in the constructor, read here from the activity
            // context.
            bindWX.put("appid", EPManifestUtil.getWeiXinAppKey(mBindView.getFragmentActivity()));


            // Both result handlers call hideLoading, so the spinner shown here is dismissed on
            // success and on failure.
            mBindView.showLoading();
            // The network call runs on the io scheduler, and onBindSuccess or onBindFailure run on
            // the Android main thread.
            Subscription subscription = ApiService.getInstance().bindWX(bindWX)
                    .compose(RxTransformerV2.handleResumeResult())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::onBindSuccess, this::onBindFailure);
            mCompositeSubscription.add(subscription);
        }
    }

    final void onBindSuccess(EPassportApiResponse epassportApiResponse) {
        mBindView.hideLoading();
        mBindView.onWXBindSuccess();
    }

    final void onBindFailure(Throwable exception) {
        mBindView.hideLoading();
        mBindView.onWXBindFail(exception);
    }

    @Override
    public void onPause() {
        isOnResume = false;
        // Clearing isOnReceive means a code received before a pause is not bound on the next
        // resume, so a new auth request is needed.
        isOnReceive = false;
    }

    @Override
    public void onDestroy() {
        // Cancelling pending subscriptions stops bind results from reaching the view after it has
        // been destroyed.
        mCompositeSubscription.clear();
        unRegisterWXBroadcast();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
    }
}
