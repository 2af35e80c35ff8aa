/*
 * Runs an authorization round trip as a short-lived screen. On creation it starts the external
 * login for result with request code 1001 and marks a login as in progress in SsoLoginState. When
 * that result returns successfully, the presenter is asked for an ssoid using the stored tgc and
 * answers through getSsoIdSuccess or getSsoIdFailed. Both outcomes notify every callback
 * registered in SsoLoginState, reset the in-progress flag, clear the callbacks and close the
 * screen after a short delay.
 */
package com.meituan.ssologin.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.ssologin.SsoLoginManager;
import com.meituan.ssologin.SsoLoginState;
import com.meituan.ssologin.callback.LoginCallback;
import com.meituan.ssologin.entity.AuthFactor;
import com.meituan.ssologin.entity.response.TgcLoginResponse;
import com.meituan.ssologin.presenter.SsoLoginPresenter;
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

public class AuthLoginActivity extends BaseActivity implements SsoIdView {
    public static final String KEY_CLIENT_ID = "key_client_id";
    public static final String KEY_SHOW_UI = "key_show_ui";
    public static final int REQUEST_CODE_DX_AUTH = 1001;

    public String mMicroAppClientId;
    public TokenManager mTokenManager;
    public SsoLoginPresenter mPresenter;


    public View mLoadingContent;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Paladin.trace(R.layout.activity_authorization));
        overridePendingTransition(R.anim.open_alpha_dialog, R.anim.close_alpha_dialog);
        CommonUtils.logMessage(this, "打开了授权页面");
        mLoadingContent = findViewById(R.id.loading_content);
        // May be null when the launching intent lacks the extra; onActivityResult then takes the
        // failure path instead of requesting an ssoid.
        mMicroAppClientId = getIntent().getStringExtra(KEY_CLIENT_ID);
        mTokenManager = new TokenManager();
        mPresenter = new SsoLoginPresenter(this);
        // REQUEST_CODE_DX_AUTH is passed so onActivityResult can recognise the answer; results
        // carrying any other request code are ignored there.
        SsoLoginManager.getInstance().startLogin(this, "", "", REQUEST_CODE_DX_AUTH);
        //设置登录状态中
        SsoLoginState.instance.setLoggedIn(true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        //从大象Oauth返回
        if (requestCode == REQUEST_CODE_DX_AUTH) {
            // Only the presence of the returned intent is checked and its extras are not read; the
            // request reuses the tgc already held by TgcStore, with empty platform, app and cookie
            // arguments.
            if (resultCode == RESULT_OK) {
                if (null != intent && null != mMicroAppClientId) {
                    //去获取ssoId
                    mPresenter.getSsoId(this, mMicroAppClientId, "", "", TgcStore.getInstance().getTgc(), new HashMap<>());
                } else {
                    getSsoIdFailed(-1, "从大象授权遇到未知错误");
                }
            } else {
                // Every non-OK result fails with code -1; only the message tells a user cancel
                // apart from other result codes.
                if (resultCode == RESULT_CANCELED) {
                    getSsoIdFailed(-1, "您已取消授权");
                } else {
                    getSsoIdFailed(-1, "授权失败");
                }
            }
        }
    }

    /**
     * The remaining SsoIdView callbacks are left empty, so degrade, login-auth, progress and
     * tgc-expiry events have no effect on this screen.
     */
    @Override
    public void needDegraded() {

    }

    @Override
    public void onLoginAuth(int appKey, String callback, String sign, List<String> fileList, String phone, String location, List<AuthFactor> authList) {

    }


    @Override
    public void getSsoIdSuccess(TgcLoginResponse tgcLoginResponse) {
        // A null response or null data goes to the failure path, like an empty ssoid.
        if (tgcLoginResponse != null && tgcLoginResponse.getData() != null) {
            // The tgc is stored before the ssoid is checked, so a response with data but an empty
            // ssoid still replaces the stored tgc.
            TgcStore.getInstance().setTgc(tgcLoginResponse.getData().getTgc());
            if (!TextUtils.isEmpty(tgcLoginResponse.getData().getSsoid())) {
                //授权成功
                for (LoginCallback callback : SsoLoginState.instance.callbacks) {
                    callback.onSuccess(tgcLoginResponse.getData().getSsoid(), tgcLoginResponse.getData().getFirstLoginType());
                }
                //设置没有在登录状态
                SsoLoginState.instance.setLoggedIn(false);
                // Clearing after notifying means each callback hears about this login once and is
                // not notified again by a later attempt.
                SsoLoginState.instance.clearCallbacks();
                closeActivity();
            } else {
                getSsoIdFailed(-1, "登录信息为空");
            }
        } else {
            getSsoIdFailed(-1, "登录信息为空");
        }
    }

    @Override
    public void getSsoIdFailed(int errorCode, String msg) {
        for (LoginCallback callback : SsoLoginState.instance.callbacks) {
            // Every reason is sent with the same failure prefix, for example prepended to the
            // cancel message from onActivityResult.
            callback.onFailure(errorCode, "授权失败:" + msg);
        }
        //设置没有在登录状态
        SsoLoginState.instance.setLoggedIn(false);
        SsoLoginState.instance.clearCallbacks();
        closeActivity();
    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showProgress() {

    }


    @Override
    public void tgcExpires(String nccUrl) {

    }

    private void closeActivity() {
        // Waits 500 ms before finishing, using RxJava's default computation scheduler, then leaves
        // with the same fade pair used on open; any error the timer signals is only logged.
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
}
