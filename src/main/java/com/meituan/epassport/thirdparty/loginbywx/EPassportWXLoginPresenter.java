/*
 * Drives WeChat sign-in for a login view. The constructor creates the WeChat API handle and
 * registers a local broadcast receiver for the "weixinlogin" action; the authorization code
 * arrives through that receiver, is stored, and is passed to the view. requestThirdPlatformToken
 * either sends an auth request to the installed WeChat app or, depending on bindType, shows a
 * toast or opens a scan page. wxPlatformLogin posts the code, app key and category to the login
 * API, retries through the verification and SSO handlers, and stores the account on success.
 * onDestroy must be called to cancel pending requests and unregister the receiver.
 */
package com.meituan.epassport.thirdparty.loginbywx;

import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.epassport.base.VerifyTransform;
import com.meituan.epassport.base.datastore.EPassportPersistUtil;
import com.meituan.epassport.base.network.errorhandling.ServerException;
import com.meituan.epassport.base.rx.RxTransformer;
import com.meituan.epassport.base.rx.TokenMapper;
import com.meituan.epassport.base.sso.SSOTransform;
import com.meituan.epassport.base.thirdparty.EPManifestUtil;
import com.meituan.epassport.base.thirdparty.loginbywx.IEPassportWXLoginPresenter;
import com.meituan.epassport.base.thirdparty.loginbywx.IEPassportWXLoginView;
import com.meituan.epassport.base.utils.LifecycleUtils;
import com.meituan.epassport.base.utils.LogUtils;
import com.meituan.epassport.base.utils.ToastUtil;
import com.meituan.epassport.thirdparty.network.ThirdPartyApiService;
import com.meituan.epassport.thirdparty.wxapi.IWXRegisterReceiver;
import com.meituan.epassport.thirdparty.wxapi.WXLoginReceiver;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class EPassportWXLoginPresenter implements IEPassportWXLoginPresenter {
    static {
        Paladin.record(-6533002300051406416L);
    }

    public static final String TAG = "EPassportWXLoginPresenter";

    public final IEPassportWXLoginView mLoginView; // 登录页面View
    public final IWXAPI wxApi;
    /**
     * Holds every login request started by wxLogin, including retries. onDestroy clears it so
     * results no longer reach a destroyed view.
     */
    public final CompositeSubscription mCompositeSubscription = new CompositeSubscription();
    /**
     * Set only by the receiver's requestCodeSuccess. The 1201 branch of wxLogin reports this
     * stored value, not the code passed to wxPlatformLogin.
     */
    public String wxCode;
    public WXLoginReceiver receiver;  // 微信code广播Receiver
    /**
     * The values 2 and 3 send the user to the scan page. A value of 2 does so even when WeChat is
     * installed.
     */
    public int bindType; // 绑定类型
    public Uri scanActivityUri; // 扫码页面Uri

    public EPassportWXLoginPresenter(final IEPassportWXLoginView loginView) {
        // Defaults to bindType 1 with no uri. If WeChat is installed, an auth code is requested;
        // otherwise the "install WeChat" toast is shown.
        this(loginView, 1, null);
    }

    public EPassportWXLoginPresenter(final IEPassportWXLoginView loginView, final int bindType, final Uri uri) {
        if (loginView == null) {
            throw new NullPointerException("IEPassportLoginView is null");
        }
        mLoginView = loginView;
        // 微信id
        final String weiXinAppKey = EPManifestUtil.getWeiXinAppKey(mLoginView.getFragmentActivity().getApplicationContext());
        wxApi = WXAPIFactory.createWXAPI(mLoginView.getFragmentActivity(), weiXinAppKey, false);
        // Registration runs before bindType is assigned, because the receiver depends only on the
        // view.
        registerWXBroadcast();
        this.bindType = bindType;
        // A null uri leaves the field null, so unInstallWX builds its default uri later.
        if (uri != null) {
            scanActivityUri = uri;
        }
    }

    @Override
    public String getWXCode() {
        return wxCode;
    }

    public void setTypeAndUri(final int bindType, final Uri uri) {
        this.bindType = bindType;
        // A null uri keeps the previously set uri instead of clearing it.
        if (uri == null) {
            return;
        }
        scanActivityUri = uri;
    }

    @Override
    public void onPause() {

    }

    @Override
    public void onHiddenChanged(final boolean hidden) {

    }

    @Override
    public void onDestroy() {
        // clear() unsubscribes all requests still in flight, but the composite can still accept
        // new subscriptions afterwards.
        mCompositeSubscription.clear();
        unRegisterWXBroadcast();
    }

    /**
     * 注册微信code广播，用于接收微信回调结果
     */
    private void registerWXBroadcast() {
        //Activity finished or null then return.
        if (LifecycleUtils.isActivityFinish(mLoginView.getFragmentActivity())) {
            // If the activity is finishing, no receiver is registered, so no WeChat code will ever
            // reach this presenter.
            return;
        }
        // Checking for an existing receiver prevents registering a second one.
        if (receiver == null && mLoginView != null) {
            IntentFilter filter = new IntentFilter();
            filter.addAction("weixinlogin");
            receiver = new WXLoginReceiver();
            IWXRegisterReceiver registerReceiver = new IWXRegisterReceiver() {
                @Override
                public void unregisterReceiver() {
                    unRegisterWXBroadcast();
                }

                @Override
                public void requestCodeSuccess(final String code) {
                    wxCode = code;
                    if (mLoginView != null) {
                        mLoginView.onWXCodeSuccess(code);

                    }
                }

                @Override
                public void requestCodeFail() {
                    if (mLoginView != null) {
                        mLoginView.onWXCodeFail();
                    }
                }
            };
            receiver.setReceiver(registerReceiver);
            try {
                LocalBroadcastManager.getInstance(mLoginView.getFragmentActivity()).registerReceiver(receiver,
                        filter);
            } catch (Exception e) {
                // Resetting to null on failure makes unRegisterWXBroadcast skip the unregister
                // call.
                receiver = null;
            }
        }
    }


    /**
     * 关闭receiver
     */
    private void unRegisterWXBroadcast() {
        if (receiver != null && mLoginView != null && mLoginView.getFragmentActivity() != null) {
            LocalBroadcastManager.getInstance(mLoginView.getFragmentActivity()).unregisterReceiver(receiver);
            LogUtils.message(TAG, "unregister receiver!");
        }
        // The field is cleared even when unregistering was skipped, so the receiver is never
        // unregistered twice.
        receiver = null;
    }

    /**
     * 请求微信授权码，判断微信是否有安装，分别处理
     */
    @Override
    public void requestThirdPlatformToken() {

        if (LifecycleUtils.isActivityFinish(mLoginView.getFragmentActivity())) {
            return;
        }
        boolean isWXInstall = wxApi.isWXAppInstalled();
        if (isWXInstall) {
            //微信已安装
            installWX();
        } else {
            if (mLoginView != null) {
                //微信未安装
                unInstallWX();
            }
        }
    }

    private void installWX() {
        // bindType 2 opens the scan page even when the app is installed. Every other value starts
        // the in-app auth request.
        if (bindType == 2) {
            unInstallWX();
        } else {
            requestWXCode();
        }
    }

    /*发起微信授权登录，等待获取微信授权码*/
    private void requestWXCode() {
        LogUtils.message(TAG, "request wx code");
        SendAuth.Req req = new SendAuth.Req();
        // The WeChat SDK's snsapi_userinfo scope asks for user-info authorization. The state value
        // is echoed back in WeChat's response.
        req.scope = "snsapi_userinfo";
        req.state = "epassport";
        wxApi.sendReq(req);
    }

    private void unInstallWX() {
        // Example: bindType 1 shows only a toast, while bindType 2 or 3 launches an ACTION_VIEW
        // intent for scanActivityUri.
        if (bindType != 2 && bindType != 3) {
            ToastUtil.show(mLoginView.getFragmentActivity(), "请先安装微信");
        } else {
            if (scanActivityUri == null) {
                // The built default is cached in the field, so later calls reuse it.
                scanActivityUri = new Uri.Builder().scheme("epassport")
                        .authority("passport.example").path("/wx_scan").build();
            }
            final Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.setData(scanActivityUri);
            mLoginView.getFragmentActivity().startActivity(intent);
        }
    }

    @Override
    public void wxPlatformLogin(final String thirdCategory, final String code) {
        //参数校验
        if (TextUtils.isEmpty(code)) {
            // A null or empty code returns silently, without showing loading or calling any view
            // callback.
            return;
        }

        //Activity finished or null then return.
        if (LifecycleUtils.isActivityFinish(mLoginView.getFragmentActivity())) {
            return;
        }
        final Map<String, String> params = new HashMap<>();
        params.put("code", code);
        // APP ID
        params.put("appid",
                EPManifestUtil.getWeiXinAppKey(mLoginView.getFragmentActivity()));
        params.put("thirdCategory", thirdCategory);
        wxLogin(params);
    }

    /**
     * 微信登录
     *
     * @param params 微信Code、AppID、thirdCategory
     */
    private void wxLogin(final Map<String, String> params) {
        // The request is subscribed on the IO scheduler. Its result passes through
        // handleResumeResult and TokenMapper, then is observed on the main thread, where all view
        // callbacks run.
        LogUtils.message(TAG, "wxLogin");

        mLoginView.showLoading();
        // 请求登录接口返回Token
        mCompositeSubscription.add(ThirdPartyApiService.getInstance().loginByWX(params)
                .compose(RxTransformer.handleResumeResult())
                .subscribeOn(Schedulers.io())
                .map(TokenMapper.map())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(e -> {
                    // Any error first goes to VerifyTransform. When verification is needed, it can
                    // call wxLogin again with the same params, which starts a fresh request.
                    mLoginView.hideLoading();
                    // 需要验证时先进行验证，再重新登录
                    return VerifyTransform.onErrorYodaVerification(mLoginView.getFragmentActivity(), e, params,
                            EPassportWXLoginPresenter.this::wxLogin);
                })
                .onErrorResumeNext(e -> {
                    // This handler receives errors that the verification step passed on, and gives
                    // SSO handling a chance to log in again through wxLogin.
                    mLoginView.hideLoading();
                    // SSO登录错误处理后重新登录
                    return SSOTransform.onErrorSSOLogin(mLoginView.getFragmentActivity(), e, params,
                            EPassportWXLoginPresenter.this::wxLogin);
                })
                .subscribe(
                        wxToken -> {
                            LogUtils.message(TAG, "wxLogin success");
                            mLoginView.hideLoading();
                            // The account is stored before the view is notified, so
                            // getTokenBaseModel returns the newly saved token.
                            EPassportPersistUtil.setAccount(wxToken.getData());
                            mLoginView.onWXLoginSuccess(EPassportPersistUtil.getTokenBaseModel());
                        },
                        e -> {
                            mLoginView.hideLoading();
                            if (e instanceof ServerException) {
                                final int code = ((ServerException) e).code;
                                // 需要绑定账号
                                if (code == 1201) {
                                    mLoginView.onWXLoginNeedBind(wxCode, true);
                                }
                            }
                            if (mLoginView != null) {
                                mLoginView.onWXLoginFail(e);
                            }
                        }));
    }
}
