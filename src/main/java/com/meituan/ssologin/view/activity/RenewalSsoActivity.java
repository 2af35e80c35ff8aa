/*
 * Renews an SSO ticket and reports the outcome to the listeners held by LoginStateManager, then
 * closes itself. When a client id is given, onCreate sends a TGC login request built from the
 * stored TGC, and the presenter's observer reports back through getSsoIdSuccess, getSsoIdFailed or
 * onLoginAuth. onLoginAuth opens AuthActivity, and startLogin can later bring this same instance
 * back with a JSON login result that onNewIntent parses. Every finishing path notifies the
 * listeners, resets the login state, clears the listeners and closes the screen. A delayed handler
 * message forces a failure if nothing ends the flow within ten seconds.
 */
package com.meituan.ssologin.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.ssologin.LoginCallback;
import com.meituan.ssologin.LoginStateManager;
import com.meituan.ssologin.entity.AuthFactor;
import com.meituan.ssologin.entity.request.TgcLoginRequest;
import com.meituan.ssologin.entity.response.TgcLoginResponse;
import com.meituan.ssologin.presenter.SsoAuthObserver;
import com.meituan.ssologin.presenter.SsoLoginPresenter;
import com.meituan.ssologin.retrofit.RxHelper;
import com.meituan.ssologin.utils.CommonUtils;
import com.meituan.ssologin.utils.TgcStore;
import com.meituan.ssologin.utils.TokenManager;
import com.meituan.ssologin.view.api.SsoIdView;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import io.reactivex.functions.Consumer;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public class RenewalSsoActivity extends BaseActivity implements SsoIdView {

    public static final int REQUEST_CODE_DX_AUTH = 0x01;
    public static final String KEY_CLIENT_ID = "key_client_id";
    public static final String KEY_SHOW_UI = "key_show_ui";

    /**
     * This is read from KEY_SHOW_UI and defaults to true, and false hides the loading view.
     */
    public boolean showUIFlag = true;
    public View mLoadingContent;
    public SsoLoginPresenter mPresenter;
    /**
     * onLoginAuth sets this to true and onNewIntent sets it to false. An onResume that still sees
     * true means the user came back from the auth screen without a login result.
     */
    public boolean isBack;
    public TokenManager mTokenManager;
    public String mMicroAppClientId;

    /**
     * Any message here reports a -1 "TIME OUT" failure. The what=0 message is removed by
     * onLoginAuth and onDestroy, so it only fires when neither ran first.
     */
    public Handler timeOutHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            CommonUtils.logMessage(this, "handleMessage TIME OUT");
            getSsoIdFailed(-1, "TIME OUT");
            super.handleMessage(msg);
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Paladin.trace(R.layout.activity_authorization));
        overridePendingTransition(R.anim.open_alpha_dialog, R.anim.close_alpha_dialog);
        CommonUtils.logMessage(this, "打开ssoid续期页面");
        mLoadingContent = findViewById(R.id.loading_content);
        mMicroAppClientId =  getIntent().getStringExtra(KEY_CLIENT_ID);
        showUIFlag = getIntent().getBooleanExtra( KEY_SHOW_UI,true);
        if(!showUIFlag){
            mLoadingContent.setVisibility(View.GONE);
        }

        mTokenManager = new TokenManager();
        mPresenter = new SsoLoginPresenter(this);
        // Without a client id no request is sent, so only the timeout or a later new intent ends
        // this screen.
        if (mMicroAppClientId!=null){
            CommonUtils.logMessage(this, "onCreate tgclogin");
            String tgc = TgcStore.getInstance().getTgc();
            TgcLoginRequest request = new TgcLoginRequest(mMicroAppClientId, tgc, CommonUtils.getRiskRuleLoginContext(this));
            // The start time is taken before subscribing and is passed to the observer along with
            // the client id and TGC.
            long uptimeMillis = SystemClock.uptimeMillis();
            CommonUtils.logMessage(mPresenter, "getSsioIdAuth tgc present : " + !TextUtils.isEmpty(tgc));
            mPresenter.bizImpl.getSsoIdAuth2(request)
                    .compose(RxHelper.singleModeThread())
                    .subscribe(new SsoAuthObserver(mPresenter, uptimeMillis, mMicroAppClientId, tgc));
        }
        //设置超时时间，防止账号服务无返回的情况
        timeOutHandler.sendEmptyMessageDelayed(0,10000);

    }

    public static void startLogin(Activity mContext,String result) {
        Intent i = new Intent(mContext,RenewalSsoActivity.class);
        // With CLEAR_TOP plus SINGLE_TOP, an instance already on the stack is reused, so its
        // onNewIntent receives login_result and no second copy is created.
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        i.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        i.putExtra("login_result",result);
        mContext.startActivity(i);
    }


    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The reset comes first because onResume follows onNewIntent, and a stale true would
        // report a cancellation right after a real result arrived.
        isBack = false;
        String  str = intent.getStringExtra("login_result");
        CommonUtils.logMessage(this, "onNewIntent  str empty ： " + TextUtils.isEmpty(str));
        if (TextUtils.isEmpty(str)){
            getSsoIdFailed(-1, "登录信息为空");
            return ;
        }

        try {
            JSONObject jsonObject = new JSONObject(str);
            String  ssoid = jsonObject.optString("ssoid");
            String tgc = jsonObject.optString("tgc");
            int     tgcCookieExpireTime = jsonObject.optInt("tgcCookieExpireTime");
            String  tgcCookieName = jsonObject.optString("tgcCookieName");
            String  account =  jsonObject.optString("account");
            long ssoIdExpireTime =  jsonObject.optLong("ssoIdExpireTime");

            // The TGC is stored before the ssoid is checked, so a result without an ssoid still
            // overwrites it, with "" when the key is absent because optString returns "" then.
            TgcStore.getInstance().setTgc(tgc);

            if(!TextUtils.isEmpty(ssoid)){

                // This path sends only onTicketIssued, unlike getSsoIdSuccess, which also sends
                // onLoginSucceeded.
                for(LoginCallback callback : LoginStateManager.instance.listeners) {
                    callback.onTicketIssued(ssoid,ssoIdExpireTime,jsonObject.optString("firstLoginType"));
                }
                CommonUtils.logMessage(this, "走了new intent中的 授权返回成功");
                LoginStateManager.instance.setLoggedIn(false);
                LoginStateManager.instance.clearListeners();
                closeActivity();
            }else{
                getSsoIdFailed(-1, "登录信息为空");
            }

        }catch (Exception e){
            // Malformed JSON ends the same way as an empty result, with code -1.
            getSsoIdFailed(-1, "登录信息为空");
            CommonUtils.logException(e);
        }
    }

    /**
     * 需要对用户进行授权操作
     */
    @Override
    public void onLoginAuth(int code, String msg,final String account, List<String> loginTypeList, String loginToken ,String ctx,List<AuthFactor> authFactorList) {
        // The casts require both lists to be ArrayList instances.
        AuthActivity.start(this,account,(ArrayList<String>) loginTypeList,loginToken,ctx,(ArrayList<AuthFactor>) authFactorList);
        CommonUtils.logMessage(this, "RenewalSsoActivity onLoginAuth " + msg);
        // The timeout is removed so that time spent on the auth screen cannot end the flow, and
        // isBack arms the cancellation check in onResume.
        timeOutHandler.removeMessages(0);
        isBack = true;
    }

    @Override
    public void getSsoIdSuccess(final TgcLoginResponse response) {
        CommonUtils.logMessage(this, "getSsoIdSuccess =======：");
        // A null response or null data returns without notifying anyone, leaving the pending
        // timeout as the only thing that closes the screen.
        if (response == null || response.getData() == null) {
            return;
        }
        // As in onNewIntent, the returned TGC is stored even when the ssoid turns out to be empty.
        TgcStore.getInstance().setTgc(response.getData().getTgc());
        String  ssoid = response.getData().getSsoid();
        CommonUtils.logMessage(this, "getSsoIdSuccess ssoid ：" + ssoid);
        if (!TextUtils.isEmpty(ssoid)){
            CommonUtils.logMessage(this, "getSsoIdSuccess-----");
            // Every listener gets onTicketIssued with the ssoid, its expiry and the first login
            // type, then onLoginSucceeded with the whole response.
            for(LoginCallback callback : LoginStateManager.instance.listeners){
               callback.onTicketIssued(response.getData().getSsoid(),response.getData().getSsoIdExpireTime(),response.getData().getFirstLoginType());
               callback.onLoginSucceeded(response);
            }

            LoginStateManager.instance.setLoggedIn(false);
            LoginStateManager.instance.clearListeners();
            closeActivity();

        }else{
            getSsoIdFailed(-1, "登录信息为空");
        }
    }

    @Override
    public void needDegraded() {

    }

    @Override
    public void tgcExpires(String tgc) {


    }

    @Override
    public void showProgress() {


    }

    @Override
    public void hideProgress() {


    }

    @Override
    public void onResume() {
        super.onResume();
        if(isBack){
            CommonUtils.logMessage(this, "RenewalSsoActivity 用户主动返回");
            // Reaching here means AuthActivity was left without passing a result back through
            // onNewIntent, so the flow fails with code -1.
            getSsoIdFailed(-1, "登录信息为空");
        }

    }

    @Override
    public void getSsoIdFailed(int code,String result) {
        CommonUtils.logMessage(this, "getSsoIdFailed" + result);
        //这里只给上层一个错误
        for(LoginCallback callback : LoginStateManager.instance.listeners){
            // Each listener gets the same code and message. The listeners are then cleared, so any
            // later call to this method would find the list empty.
            callback.onError(code,result);
        }
        LoginStateManager.instance.setLoggedIn(false);
        LoginStateManager.instance.clearListeners();
        closeActivity();


    }


    @Override
    public void onDestroy() {
        CommonUtils.logMessage(this, "RenewalSsoActivity onDestroy");
        // The presenter's reference to this view is dropped, and the pending timeout is removed so
        // it cannot report a failure after destruction.
        mPresenter.viewRef = null;
        timeOutHandler.removeMessages(0);
        super.onDestroy();
    }

    private void closeActivity(){
        // Observable.timer without a scheduler emits on RxJava's computation scheduler, so finish
        // and the transition run after the current callback has returned rather than inside it. An
        // error is only logged.
        Observable.timer(0L,TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Long>() {

                    @Override
                    public void accept(Long aLong) throws Exception {
                        finish();
                        overridePendingTransition(R.anim.open_alpha_dialog, R.anim.close_alpha_dialog);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable o) throws Exception {
                        CommonUtils.logException(o);
                    }
                });
    }
}
