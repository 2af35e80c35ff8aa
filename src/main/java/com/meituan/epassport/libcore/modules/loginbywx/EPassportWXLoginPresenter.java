package com.meituan.epassport.libcore.modules.loginbywx;

import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.meituan.epassport.base.network.model.EPassportApiResponse;
import com.meituan.epassport.base.network.model.TokenBaseModel;
import com.meituan.epassport.base.thirdparty.EPManifestUtil;
import com.meituan.epassport.libcore.networkv2.ApiService;
import com.meituan.epassport.libcore.networkv2.RxTransformerV2;
import com.meituan.epassport.network.errorhanding.ServerException;
import com.meituan.epassport.thirdparty.wxapi.IWXRegisterReceiver;
import com.meituan.epassport.thirdparty.wxapi.WXLoginReceiver;
import com.meituan.epassport.utils.LifecycleUtils;
import com.meituan.epassport.utils.ToastUtil;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Presenter for WeChat login on the libcore login pages: asks WeChat for an auth code, receives it
 * on the local "weixinlogin" broadcast and, once the page is resumed, logs in with it. Bind types
 * 2 and 3 fall back to the scan page when WeChat is missing.
 */
public class EPassportWXLoginPresenter implements IEPassportWXLoginPresenter {

    public static final String TAG = "EPassportWXLoginPresenter";

    private final IEPassportWXLoginView mLoginView;
    private final IWXAPI wxApi;
    private final CompositeSubscription mCompositeSubscription = new CompositeSubscription();
    private WXLoginReceiver receiver;
    private int bindType;
    private Uri scanActivityUri;

    private String wxCode;
    /**
     * WeChat access token and openId handed to a later login-and-bind. Only the auth code comes
     * back from WeChat in this build, so both stay null until something sets them.
     */
    private String accessToken;
    private String openId;

    private boolean isOnResume;
    private boolean isOnReceive;

    public EPassportWXLoginPresenter(IEPassportWXLoginView loginView) {
        this(loginView, 1, null);
    }

    public EPassportWXLoginPresenter(IEPassportWXLoginView loginView, int bindType, Uri uri) {
        if (loginView == null) {
            throw new NullPointerException("IEPassportLoginView is null");
        }
        mLoginView = loginView;
        wxApi = WXAPIFactory.createWXAPI(mLoginView.getFragmentActivity(),
                EPManifestUtil.getWeiXinAppKey(mLoginView.getFragmentActivity().getApplicationContext()), false);
        registerWXBroadcast();
        this.bindType = bindType;
        if (uri != null) {
            scanActivityUri = uri;
        }
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getOpenId() {
        return openId;
    }

    private void registerWXBroadcast() {
        if (LifecycleUtils.isActivityFinish(mLoginView.getFragmentActivity())) {
            return;
        }
        if (receiver == null) {
            IntentFilter filter = new IntentFilter();
            filter.addAction("weixinlogin");
            receiver = new WXLoginReceiver();
            receiver.setReceiver(new IWXRegisterReceiver() {
                @Override
                public void requestCodeSuccess(String code) {
                    wxCode = code;
                    // The login runs now if the page is already resumed, otherwise from onResume.
                    isOnReceive = true;
                    wxLogin();
                }

                @Override
                public void requestCodeFail() {
                    mLoginView.onWXGetTokenFailed();
                }

                @Override
                public void unregisterReceiver() {
                    unRegisterWXBroadcast();
                }
            });
            try {
                LocalBroadcastManager.getInstance(mLoginView.getFragmentActivity()).registerReceiver(receiver, filter);
            } catch (Exception e) {
                receiver = null;
            }
        }
    }

    private void unRegisterWXBroadcast() {
        if (receiver != null && mLoginView.getFragmentActivity() != null) {
            LocalBroadcastManager.getInstance(mLoginView.getFragmentActivity()).unregisterReceiver(receiver);
        }
        receiver = null;
    }

    @Override
    public void requestThirdPlatformToken() {
        if (LifecycleUtils.isActivityFinish(mLoginView.getFragmentActivity())) {
            return;
        }
        // Bind type 2 goes to the scan page even when WeChat is installed.
        if (wxApi.isWXAppInstalled() && bindType != 2) {
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "epassport";
            wxApi.sendReq(req);
        } else if (bindType != 2 && bindType != 3) {
            ToastUtil.show(mLoginView.getFragmentActivity(), "请先安装微信");
        } else {
            if (scanActivityUri == null) {
                scanActivityUri = new Uri.Builder().scheme("epassport")
                        .authority("passport.example").path("/wx_scan").build();
            }
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.setData(scanActivityUri);
            mLoginView.getFragmentActivity().startActivity(intent);
        }
    }

    @Override
    public void onResume() {
        isOnResume = true;
        wxLogin();
    }

    // Logs in only once the WeChat code has arrived and the page is resumed; the code is used once.
    private void wxLogin() {
        if (!isOnReceive || !isOnResume || TextUtils.isEmpty(wxCode)) {
            return;
        }
        if (LifecycleUtils.isActivityFinish(mLoginView.getFragmentActivity())) {
            return;
        }
        isOnReceive = false;
        final String code = wxCode;
        Map<String, String> params = new HashMap<>();
        params.put("thirdCategory", "WECHAT_MOBILE_APP");
        params.put("code", code);
        params.put("appid", EPManifestUtil.getWeiXinAppKey(mLoginView.getFragmentActivity()));
        mLoginView.showLoading();
        mCompositeSubscription.add(ApiService.getInstance().loginByWX(params)
                .compose(RxTransformerV2.handleResumeResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onLoginSuccess, e -> onLoginFailure(code, e)));
    }

    final void onLoginSuccess(EPassportApiResponse<TokenBaseModel> response) {
        mLoginView.hideLoading();
        mLoginView.onWXLoginSuccess(response.getData());
    }

    final void onLoginFailure(String code, Throwable e) {
        mLoginView.hideLoading();
        // 1201: the WeChat account is bound to no account yet, so the page switches to bind mode.
        if (e instanceof ServerException && ((ServerException) e).code == 1201) {
            mLoginView.onWXLoginNeedBind(openId, code, true);
        }
        mLoginView.onWXLoginFail(e);
    }

    @Override
    public void onPause() {
        isOnResume = false;
    }

    @Override
    public void onDestroy() {
        mCompositeSubscription.clear();
        unRegisterWXBroadcast();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
    }
}
