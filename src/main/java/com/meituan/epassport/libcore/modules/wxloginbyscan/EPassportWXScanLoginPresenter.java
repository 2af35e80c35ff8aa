/*
 * Runs the WeChat QR-code login flow for one screen: building the presenter at once requests a
 * WeChat access token with the app key and secret read from the manifest, trades it for an SDK
 * ticket, signs a request and starts the WeChat SDK's scan authorization with the view as its
 * listener. The network chain and the authorization object are kept in fields, so stopAuth can
 * halt scanning and onDestroy can release both. A failure in either request reaches the view as a
 * general WeChat auth error.
 */
package com.meituan.epassport.libcore.modules.wxloginbyscan;

import com.meituan.android.common.statistics.utils.SHA1;
import com.meituan.android.paladin.b;
import com.meituan.epassport.libcore.modules.model.ScanSdkTicketBean;
import com.meituan.epassport.libcore.modules.model.ScanTokenBean;
import com.meituan.epassport.libcore.network.CallFactory;
import com.meituan.epassport.base.network.ConvertFactory;
import com.meituan.epassport.libcore.network.retrofit.IWXScanLoginApi;
import com.meituan.epassport.base.thirdparty.EPManifestUtil;
import com.meituan.epassport.utils.LifecycleUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retrofit2.Retrofit;
import com.sankuai.meituan.retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import com.tencent.mm.opensdk.diffdev.DiffDevOAuthFactory;
import com.tencent.mm.opensdk.diffdev.IDiffDevOAuth;
import com.tencent.mm.opensdk.diffdev.OAuthErrCode;

import java.util.UUID;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Owns the network subscription and the WeChat scan-auth session for a single view.
 */
public class EPassportWXScanLoginPresenter implements IEPassportWXScanLoginPresenter {
    static {
        b.a("d91a670dcd182e2b17d00658eee95902");
    }
    /**
     * Gets the loading state and the auth callbacks; it is never null once the constructor has
     * finished.
     */
    private IEPassportWXScanLoginView scanLoginView;

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Rebuilt on each getWXAccessToken call, and read again inside flatMap for the ticket request.
     */
    private IWXScanLoginApi loginApi;
    /**
     * Set only after the ticket arrives, so it is null before that and again after onDestroy.
     */
    private IDiffDevOAuth oAuth;
    private Subscription subscription;

    public EPassportWXScanLoginPresenter(IEPassportWXScanLoginView scanLoginView) {
        // If a runtime patch is registered for this method, PatchProxy runs it and the original
        // body is skipped; the same check opens every method here.
        if (PatchProxy.isSupport(new Object[]{scanLoginView}, this, changeQuickRedirect, false, "61b46bea87949c13a54b519cac31d2ce",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{scanLoginView}, this, changeQuickRedirect, false, "61b46bea87949c13a54b519cac31d2ce");
            return;
        }
        // Rejects a null view up front, since every later step calls into it.
        if (scanLoginView == null) {
            throw new NullPointerException("IEPassportLoginView is null");
        }
        this.scanLoginView = scanLoginView;
        // The flow starts here, so the view must be ready to show loading when the presenter is
        // built.
        getWXAccessToken();
    }
    @Override
    public void onPause() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "d5120f023d189dfcd1ef63a3ab88b815",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "d5120f023d189dfcd1ef63a3ab88b815");
            return;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {

    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "2c461911139f2251a5c7f56743da3dd5",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "2c461911139f2251a5c7f56743da3dd5");
            return;
        }
        // Unsubscribing drops any pending token or ticket request, so its callbacks cannot reach a
        // destroyed view.
        if (subscription != null) {
            subscription.unsubscribe();
            subscription = null;
        }
        // Stops scanning and removes the listeners so the SDK no longer holds the view; clearing
        // the field makes a second onDestroy do nothing.
        if (oAuth != null) {
            oAuth.stopAuth();
            oAuth.removeAllListeners();
            oAuth = null;
        }
    }
    @Override
    public void getWXAccessToken() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "d0bfe4817a8b5cb2350c3289b89d31d0",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "d0bfe4817a8b5cb2350c3289b89d31d0");
            return;
        }
        // Returns early when the view's activity is finishing, so a closing screen gets no loading
        // indicator and no request.
        if (scanLoginView == null || LifecycleUtils.isActivityFinish(scanLoginView.getFragmentActivity())) {
            return;
        }
        scanLoginView.showLoading();
        final String weiXinAppKey = EPManifestUtil.getWeiXinAppKey(scanLoginView.getFragmentActivity().getApplicationContext());
        String appSecret = EPManifestUtil.getWeiXinAppSecret(scanLoginView.getFragmentActivity().getApplicationContext());
        // The call adapter runs the requests on the io scheduler, and Gson parses their responses.
        loginApi = new Retrofit.Builder()
                .baseUrl("https://api.weixin.qq.com/cgi-bin/")
                .callFactory(CallFactory.getInstance())
                .addConverterFactory(ConvertFactory.INSTANCE.getGsonConvertFactory())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.createWithScheduler(Schedulers.io()))
                .build().create(IWXScanLoginApi.class);
        // The token request uses the client_credential grant, and its access token feeds the
        // ticket request in flatMap, so a failure in either request goes to the single error
        // handler below.
        subscription = loginApi.getWXScanCodeToken("client_credential", weiXinAppKey, appSecret)
                .flatMap(new Func1<ScanTokenBean, Observable<ScanSdkTicketBean>>() {
                    @Override
                    public Observable<ScanSdkTicketBean> call(ScanTokenBean scanTokenBean) {
                        if (PatchProxy.isSupport(new Object[]{scanTokenBean}, this, changeQuickRedirect, false, "1b4a45ef088b25ee396d0b5c684e2403",
                                4611686018427387904L)) {
                            return (Observable<ScanSdkTicketBean>) PatchProxy.accessDispatch(new Object[]{scanTokenBean}, this, changeQuickRedirect, false, "1b4a45ef088b25ee396d0b5c684e2403");
                        }
                        return loginApi.getWXScanSdkTicket(scanTokenBean.getAccess_token(), "2");
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(scanSdkTicketBean -> {
                    if (PatchProxy.isSupport(new Object[]{weiXinAppKey, scanSdkTicketBean}, this, changeQuickRedirect, false, "a0cd1c28ec3220729e75822d04de36b7",
                            4611686018427387904L)) {
                        PatchProxy.accessDispatch(new Object[]{weiXinAppKey, scanSdkTicketBean}, this, changeQuickRedirect, false, "a0cd1c28ec3220729e75822d04de36b7");
                        return;
                    }
                    // The nonce is the first 16 of the 32 hex characters left after the four
                    // dashes are removed from a random UUID's 36-character string.
                    String sdkTicket = scanSdkTicketBean.getTicket();
                    //生成随机数
                    String noncestr = UUID.randomUUID().toString().replace("-", "").substring(0, 16);

                    // The timestamp is in epoch milliseconds, so it is currently a 13-digit
                    // string.
                    String timestamp = String.valueOf(System.currentTimeMillis());
                    // The signed string joins appid, noncestr, sdk_ticket and timestamp with &,
                    // keys in alphabetical order. Its SHA-1 digest becomes the signature passed to
                    // auth along with the same nonce and timestamp.
                    String sdf1TS = "appid=" + weiXinAppKey + "&noncestr=" + noncestr + "&sdk_ticket=" + sdkTicket + "&timestamp=" + timestamp;
                    String sdkSign = SHA1.SHA1Digest(sdf1TS);
                    // Kept in the field so stopAuth and onDestroy can end this session; the view
                    // passed as the last argument gets the SDK's callbacks.
                    oAuth = DiffDevOAuthFactory.getDiffDevOAuth();
                    oAuth.auth(weiXinAppKey, "snsapi_userinfo", noncestr, timestamp, sdkSign, scanLoginView);
                }, throwable -> {
                    if (PatchProxy.isSupport(new Object[]{throwable}, this, changeQuickRedirect, false, "5a64712396af2ae6bc0e7fb31d027b3f",
                            4611686018427387904L)) {
                        PatchProxy.accessDispatch(new Object[]{throwable}, this, changeQuickRedirect, false, "5a64712396af2ae6bc0e7fb31d027b3f");
                        return;
                    }
                    // Hides loading and reports WechatAuth_Err_NormalErr with a null code, so
                    // request failures take the view's usual auth-finish path.
                    scanLoginView.hideLoading();
                    scanLoginView.onAuthFinish(OAuthErrCode.WechatAuth_Err_NormalErr, null);
                });
    }

    @Override
    public void stopAuth() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "8dfe3a349c45c446628d7f03f856431c",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "8dfe3a349c45c446628d7f03f856431c");
            return;
        }
        // Unlike onDestroy, this keeps the oAuth reference and leaves the network subscription in
        // place; it does nothing if the ticket has not arrived yet.
        if (oAuth != null) {
            oAuth.stopAuth();
            oAuth.removeAllListeners();
        }
    }
}
