/*
 * Links the current account to WeChat. The constructor creates the WeChat API client. If WeChat is
 * installed it registers a local broadcast receiver for the "weixinlogin" action; otherwise it
 * tells the view to hide the WeChat icon. requestThirdPlatformToken stores the account token and
 * optional source, then sends an auth request to WeChat. The receiver callback stores the returned
 * code and sets isOnReceive. bindWX runs only while both isOnReceive and isOnResume are true, so
 * the bind request is sent by whichever comes second: the code arriving or onResume. onPause
 * clears both flags, and onDestroy cancels requests and unregisters the receiver.
 */
package com.meituan.epassport.thirdparty.bindwx;

import android.content.IntentFilter;
import android.support.annotation.NonNull;
import android.support.v4.content.LocalBroadcastManager;

import com.meituan.android.paladin.Paladin;
import com.meituan.epassport.base.network.model.EPassportApiResponse;
import com.meituan.epassport.base.network.model.NormalResponse;
import com.meituan.epassport.base.rx.RxTransformer;
import com.meituan.epassport.base.thirdparty.EPManifestUtil;
import com.meituan.epassport.base.utils.LifecycleUtils;
import com.meituan.epassport.base.utils.ToastUtil;
import com.meituan.epassport.thirdparty.network.ThirdPartyApiService;
import com.meituan.epassport.thirdparty.wxapi.IWXRegisterReceiver;
import com.meituan.epassport.thirdparty.wxapi.WXLoginReceiver;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class EpassportBindWXPresenter implements IEpassportBindWXPresenter {
    /**
     * Collects every bind request subscription so onDestroy can cancel them all at once.
     */
    CompositeSubscription mCompositeSubscription;
    private IEpassportBindWXView mBindView;

    private IWXAPI wxApi;
    private WXLoginReceiver receiver;
    private String requestToken;
    /**
     * -1 means no source was given; bindWX then leaves the bgSource parameter out.
     */
    private int bgSource;
    /**
     * Last code delivered by the receiver, kept so that onResume can bind a code that arrived
     * while the screen was paused.
     */
    private String code;
    /**
     * Set by onResume and cleared by onPause; one of the two conditions bindWX needs.
     */
    private boolean isOnResume;
    /**
     * Set when a code arrives and cleared by onPause; the other condition bindWX needs.
     */
    private boolean isOnReceive;

    static {
        Paladin.record(1823239144372345728L);
    }

    /**
     * Field defaults are set before the null check, but the exception still stops construction for
     * a null view.
     */
    public EpassportBindWXPresenter(IEpassportBindWXView view) {
        mCompositeSubscription = new CompositeSubscription();
        //初始化bgSource
        bgSource = -1;

        isOnResume = false;
        isOnReceive = false;

        if (view == null) {
            throw new NullPointerException("IEPassportLoginView is null");
        }

        mBindView = view;
        wxApi = WXAPIFactory.createWXAPI(mBindView.getFragmentActivity(), EPManifestUtil.getWeiXinAppKey(mBindView.getFragmentActivity()
                .getApplicationContext()), false);
        // Without WeChat no receiver exists, so no code can arrive and bindWX never sends
        // anything.
        if (wxApi.isWXAppInstalled()) {
            registerWXBroadcast();
        } else {
            mBindView.onWXIconVisible(false);
        }
    }

    public void addDisposable(final Subscription disposable) {
        mCompositeSubscription.add(disposable);
    }

    /**
     * Registers at most one receiver, and none at all if the activity is already finishing.
     */
    private void registerWXBroadcast() {
        if (LifecycleUtils.isActivityFinish(mBindView.getFragmentActivity())) {
            return;
        }

        //create filter
        if (receiver == null && mBindView != null) {
            IntentFilter filter = new IntentFilter();
            filter.addAction("weixinlogin");
            receiver = new WXLoginReceiver();
            receiver.setReceiver(new IWXRegisterReceiver() {

                @Override
                public void unregisterReceiver() {
                    unRegisterWXBroadcast();
                }

                @Override
                public void requestCodeSuccess(String resultCode) {
                    // The flag is set before calling bindWX, so the bind goes out at once if the
                    // screen is resumed; otherwise the next onResume sends it.
                    isOnReceive = true;
                    code = resultCode;
                    bindWX("WECHAT_MOBILE_APP", code);
                }

                @Override
                public void requestCodeFail() {
                    if (mBindView != null) {
                        mBindView.onWXGetCodeFailed();
                    }
                }
            });
            // If registration throws, the field is reset so unRegisterWXBroadcast does not try to
            // unregister a receiver that was never added.
            try {
                LocalBroadcastManager.getInstance(mBindView.getFragmentActivity())
                        .registerReceiver(receiver, filter);
            } catch (Exception e) {
                //context为空或者receiver为空
                receiver = null;
            }
        }
    }

    private void unRegisterWXBroadcast() {
        //unregister
        if (receiver != null && (mBindView != null && mBindView.getFragmentActivity() != null)) {
            LocalBroadcastManager.getInstance(mBindView.getFragmentActivity()).unregisterReceiver(receiver);
        }
        // The field is cleared even when unregistering is skipped, so the receiver is never
        // reused.
        receiver = null;
    }

    @Override
    public void requestThirdPlatformToken(@NonNull String accessToken) {
        requestThirdPlatformToken(accessToken, -1);
    }

    @Override
    public void requestThirdPlatformToken(@NonNull String accessToken, int source) {
        // Token and source are stored before the finishing check, so they persist even when no
        // WeChat request is sent.
        this.requestToken = accessToken;
        this.bgSource = source;
        if (LifecycleUtils.isActivityFinish(mBindView.getFragmentActivity())) {
            return;
        }

        if (wxApi.isWXAppInstalled()) {
            final SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "epassport";
            //发出请求
            wxApi.sendReq(req);
        } else {
            if (mBindView != null) {
                ToastUtil.show(mBindView.getFragmentActivity(), "请先安装微信");
            }
        }
    }

    @Override
    public void onResume() {
        isOnResume = true;
        // Completes a bind whose code arrived while paused; this does nothing unless a code was
        // received since the last pause.
        bindWX("WECHAT_MOBILE_APP", code);
    }

    @Override
    public void onPause() {
        isOnResume = false;
        // Clearing isOnReceive means a code is bound at most once per broadcast; a later pause and
        // resume without a new code sends nothing.
        isOnReceive = false;
    }

    private void bindWX(String thirdCategory, String code) {
        if (!(isOnReceive && isOnResume)) {
            return;
        }
        if (LifecycleUtils.isActivityFinish(mBindView.getFragmentActivity())) {
            return;
        }

        // For example, bgSource 3 adds "bgSource"="3" as a fifth parameter, while -1 sends only
        // the four fixed ones.
        Map<String, String> map = new HashMap<>();
        map.put("accessToken", requestToken);
        map.put("code", code);
        map.put("appid", EPManifestUtil.getWeiXinAppKey(mBindView.getFragmentActivity()));
        map.put("thirdCategory", thirdCategory);
        if (bgSource != -1) {
            map.put("bgSource", String.valueOf(bgSource));
        }

        mBindView.showLoading();
        mCompositeSubscription.add(ThirdPartyApiService
                .getInstance()
                .bindWX(map)
                .compose(RxTransformer.<NormalResponse>handleResumeResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<EPassportApiResponse<NormalResponse>>() {
                    @Override
                    public void call(final EPassportApiResponse<NormalResponse> bindWXResponse) {
                        mBindView.hideLoading();
                        mBindView.onWXBindSuccess();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(final Throwable throwable) {
                        mBindView.hideLoading();
                        mBindView.onWXBindFail(throwable);
                    }
                }));
    }

    @Override
    public void onDestroy() {
        // Cancelling the requests keeps their callbacks from reaching a destroyed view.
        mCompositeSubscription.clear();
        unRegisterWXBroadcast();
    }

    @Override
    public void onHiddenChanged(final boolean hidden) {

    }

}
