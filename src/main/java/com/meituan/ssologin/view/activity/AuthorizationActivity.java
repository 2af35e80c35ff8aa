/*
 * Obtains an ssoid for a client id taken from the launching intent, along with platform type,
 * requesting app and cookie map, by asking the presenter with the tgc held in TgcStore. Each
 * request arms a ten-second timeout on timeOutHandler, which fails the flow if no answer arrives.
 * If the presenter reports an expired tgc, an external re-authorization page is opened for result,
 * and a successful return issues a fresh request with the returned tgc. Every outcome is reported
 * to the callbacks in SsoLoginStore, after which the in-progress flag is reset and the callbacks
 * are cleared.
 */
package com.meituan.ssologin.view.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.ssologin.callback.ApproveCallback;
import com.meituan.ssologin.callback.LoginCallback;
import com.meituan.ssologin.entity.AuthFactor;
import com.meituan.ssologin.entity.response.TgcLoginResponse;
import com.meituan.ssologin.presenter.SsoLoginPresenter;
import com.meituan.ssologin.SsoLoginStore;
import com.meituan.ssologin.utils.CommonUtils;
import com.meituan.ssologin.utils.TgcStore;
import com.meituan.ssologin.utils.TokenManager;
import com.meituan.ssologin.view.api.SsoIdView;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class AuthorizationActivity extends BaseActivity implements SsoIdView {
    public static final String KEY_REQUEST_APP = "key_request_app";
    public static final String KEY_CLIENT_ID = "key_client_id";
    public static final String KEY_SHOW_UI = "key_show_ui";
    public static final String KEY_PLATFORM_TYPE = "key_platform_type";
    public static final String KEY_COOKIE_INFO = "key_cookie_info";

    public String requestApp;
    public String mMicroAppClientId;
    public String platformType;
    public TokenManager mTokenManager;
    public SsoLoginPresenter mPresenter;


    public static final int REQUEST_CODE_DX_AUTH = 1;
    public boolean showUIFlag = true;
    public View mLoadingContent;
    /**
     * Created on the main thread along with the activity, so its messages are handled there.
     * Message 0 is the only one posted or removed, and when it arrives the flow fails with code
     * -1.
     */
    public Handler timeOutHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            getSsoIdFailed(-1, "TIME OUT");
            super.handleMessage(msg);
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Paladin.trace(R.layout.activity_authorization));
        overridePendingTransition(R.anim.open_alpha_dialog, R.anim.close_alpha_dialog);
        CommonUtils.logMessage(this, "打开了授权页面");
        mLoadingContent = findViewById(R.id.loading_content);

        mMicroAppClientId = getIntent().getStringExtra(KEY_CLIENT_ID);
        platformType = getIntent().getStringExtra(KEY_PLATFORM_TYPE);
        requestApp = getIntent().getStringExtra(KEY_REQUEST_APP);
        // A missing extra becomes an empty map so the presenter is always given a non-null cookie
        // map.
        HashMap<String, String> cookieInfo = (HashMap<String, String>) getIntent().getSerializableExtra(KEY_COOKIE_INFO);
        if (cookieInfo == null) {
            cookieInfo = new HashMap<>();
        }

        // Defaults to true; false only hides the loading content, and the flow runs the same way.
        showUIFlag = getIntent().getBooleanExtra(KEY_SHOW_UI, true);
        if (!showUIFlag) {
            mLoadingContent.setVisibility(View.GONE);
        }

        mTokenManager = new TokenManager();
        mPresenter = new SsoLoginPresenter(this);
        // Without a client id no request is sent and no timeout is armed.
        if (null != mMicroAppClientId) {
            //去获取ssoId
            mPresenter.getSsoId(this, mMicroAppClientId, platformType, requestApp, TgcStore.getInstance().getTgc(), cookieInfo);
            // 10 * 1000 ms is ten seconds from the request; the delayed message triggers
            // timeOutHandler's failure unless it is removed first.
            timeOutHandler.sendEmptyMessageDelayed(0, 10 * 1000);
        }
        //设置登录状态中
        SsoLoginStore.instance.setLoggedIn(true);
    }


    @Override
    public void needDegraded() {
    }

    @Override
    public void onLoginAuth(int appKey, String callback, String sign, List<String> fileList, String phone, String location, List<AuthFactor> authList) {

    }

    @Override
    public void tgcExpires(String nccUrl) {
        //在大象中打开链接重新授权
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("imapp://www.corp.example/NAWebview"));
        intent.setAction("android.intent.action.VIEW");
        intent.addCategory("android.intent.category.DEFAULT");
        intent.putExtra("link_url", nccUrl);
        try {
            startActivityForResult(intent, REQUEST_CODE_DX_AUTH);
            // The timeout is cancelled only after the launch succeeds, so time the user spends on
            // the external page is not counted. If no app handles the intent, the exception is
            // logged and the pending timeout still ends the flow.
            timeOutHandler.removeMessages(0);
        } catch (Exception e) {
            CommonUtils.logException(e);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        //从大象Oauth返回
        if (requestCode == REQUEST_CODE_DX_AUTH) {
            if (resultCode == RESULT_OK) {
                if (null == intent) {
                    getSsoIdFailed(-1, "授权失败:数据为空");
                } else {
                    // A missing code extra yields -1, which falls through to the default branch as
                    // an unknown error.
                    int retCode = intent.getIntExtra("code", -1);
                    String retTgc = intent.getStringExtra("tgc");//tgc信息
                    switch (retCode) {
                        case 200: {
                            //去获取ssoId
                            mPresenter.getSsoId(this, mMicroAppClientId, platformType, requestApp, retTgc, new HashMap<>());
                            timeOutHandler.sendEmptyMessageDelayed(0, 10 * 1000);
                            TgcStore.getInstance().setTgc(retTgc);
                            break;
                        }
                        case 504: {
                            //超时
                            getSsoIdFailed(504, "授权超时，请重试");
                            break;
                        }

                        case 20103: {
                            // In this branch ApproveCallback instances receive onApproveFailure
                            // instead of onFailure, and the screen finishes at once, without the
                            // delayed close or the exit animation.
                            for (LoginCallback callback : SsoLoginStore.instance.callbacks) {
                                if (callback instanceof ApproveCallback) {
                                    ((ApproveCallback) callback).onApproveFailure(20103, "授权失败:从大象授权遇到未知错误");
                                } else {
                                    callback.onFailure(20103, "授权失败:从大象授权遇到未知错误");
                                }
                            }
                            //设置没有在登录状态
                            SsoLoginStore.instance.setLoggedIn(false);
                            SsoLoginStore.instance.clearCallbacks();
                            finish();
                            break;
                        }
                        case 20100: {
                            getSsoIdFailed(20100, "大象Oauth用户拒绝授权");
                            break;
                        }
                        case 20101: {
                            getSsoIdFailed(20101, "未从大象Oauth获取到用户信息");
                            break;
                        }
                        default: {
                            getSsoIdFailed(-1, "从大象授权遇到未知错误");
                            break;
                        }
                    }
                }
            } else {
                // Any result other than OK fails with -1; only the message separates a cancel from
                // other result codes.
                if (resultCode == RESULT_CANCELED) {
                    getSsoIdFailed(-1, "您已取消授权");
                } else {
                    getSsoIdFailed(-1, "授权失败");
                }
            }
        }
    }

    @Override
    public void getSsoIdSuccess(TgcLoginResponse tgcLoginResponse) {
        if (tgcLoginResponse != null && tgcLoginResponse.getData() != null) {
            // The tgc is stored before the ssoid is checked, so data with an empty ssoid still
            // replaces the stored tgc before the failure path runs.
            TgcStore.getInstance().setTgc(tgcLoginResponse.getData().getTgc());
            if (!TextUtils.isEmpty(tgcLoginResponse.getData().getSsoid())) {
                //授权成功
                for (LoginCallback callback : SsoLoginStore.instance.callbacks) {
                    callback.onSuccess(tgcLoginResponse.getData().getSsoid(), tgcLoginResponse.getData().getFirstLoginType());
                }
                //设置没有在登录状态
                SsoLoginStore.instance.setLoggedIn(false);
                // Clearing after notifying means each callback receives this result only once.
                SsoLoginStore.instance.clearCallbacks();
                closeActivity();
            } else {
                getSsoIdFailed(-1, "登录信息为空");
            }
        }
    }

    @Override
    public void getSsoIdFailed(int errorCode, String msg) {
        for (LoginCallback callback : SsoLoginStore.instance.callbacks) {
            // Unlike the 20103 branch, ApproveCallback instances also get plain onFailure here.
            callback.onFailure(errorCode, "授权失败:" + msg);
        }
        //设置没有在登录状态
        SsoLoginStore.instance.setLoggedIn(false);
        SsoLoginStore.instance.clearCallbacks();
        closeActivity();

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showProgress() {

    }

    private void closeActivity() {
        // Finishes after 500 ms on RxJava's default computation scheduler, with the same fade pair
        // used on open; timer errors are only logged.
        Observable.timer(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long aLong) throws Exception {
                finish();
                overridePendingTransition(R.anim.open_alpha_dialog, R.anim.close_alpha_dialog);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                CommonUtils.logException(throwable);
            }
        });
    }

    @Override
    public void onDestroy() {
        // Resets the flag and drops any pending timeout message so the handler cannot report a
        // failure after the screen is gone.
        SsoLoginStore.instance.setLoggedIn(false);
        timeOutHandler.removeMessages(0);
        super.onDestroy();
    }
}
