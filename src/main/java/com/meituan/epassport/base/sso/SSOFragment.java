/*
 * A dialog fragment that starts an SSO login as soon as it is created, reports the result through
 * SSOLoginCallback and then dismisses itself. onCreate configures the SSO SDK from the required
 * parameters and the environment, and keeps an agent only when the host app id is positive;
 * without an agent it reports failure at once. The login screen is started for result with
 * SSO_REQUEST_CODE, and onActivityResult reads the ssoid from the returned JSON. The callback must
 * be set before the fragment is created, or the result goes unreported.
 */
package com.meituan.epassport.base.sso;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.epassport.base.IRequiredParams;
import com.meituan.epassport.base.ParamsManager;
import com.meituan.epassport.base.SimpleDialogFragment;
import com.meituan.epassport.base.error.EpassportException;
import com.meituan.epassport.base.network.EPassportEnv;
import com.meituan.ssologin.HostType;
import com.meituan.ssologin.SsoLoginManager;
import com.meituan.ssologin.config.SSOConfig;
import com.meituan.ssologin.entity.AppInfo;
import com.meituan.ssologin.utils.CommonUtils;
import com.meituan.ssologin.utils.cat.CatMonitor2;
import com.meituan.ssologin.utils.raptor.RaptorMetricReporter;

import org.json.JSONException;
import org.json.JSONObject;

public class SSOFragment extends SimpleDialogFragment {

    static {
        Paladin.record(2410781722524467210L);
    }

    /**
     * May stay null; every use checks it first.
     */
    public SSOLoginCallback callback;
    public SsoLoginManager ssoLoginAgent;
    public static final int SSO_REQUEST_CODE = 10000;

    @Override
    public void onPostFailure(EpassportException error) {

    }

    @Override
    public void onPostSuccess(Object data) {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters: startSSOLogin reads ssoLoginAgent, which initSSO sets.
        initSSO();
        startSSOLogin();
    }

    @Override
    public int mode() {
        return 0;
    }

    /**
     * sso授权成功之后，会通过此回调，返回sso id
     * @param ssoLoginCallback
     */
    public void setSSOLoginCallback(SSOLoginCallback ssoLoginCallback){
        this.callback = ssoLoginCallback;
    }

    private void initSSO() {

        SSOConfig.setToastStyle(1);

        IRequiredParams params = ParamsManager.INSTANCE.getRequiredParams();
        SsoLoginManager.LoginConfigBuilder builder = new SsoLoginManager.LoginConfigBuilder();
        builder.showWelcome = false;
        builder.clientName = params.getSsoTitle();
        builder.clientId = "fe.epassport";
        builder.hostAppId = params.getSsoHostAppId();
        // An env type of 4 selects the production host; any other value selects the test host.
        builder.hostType = EPassportEnv.INSTANCE.getEnvType() != 4 ? HostType.TEST : HostType.PROD;

        //init sso sdk to do auth
        Context context = this.getContext();
        SsoLoginManager agent = null;
        CommonUtils.logMessage(builder, "build client: " + builder.clientId + ", hostType: " + builder.hostType + ", hostAppId:" + builder.hostAppId);
        // the agent is only created for a named client with a valid host app id
        if (!TextUtils.isEmpty(builder.clientId) && builder.hostAppId > 0) {
            SsoLoginManager loginManager = SsoLoginManager.getInstance();
            int hostAppId = builder.hostAppId;
            HostType hostType = builder.hostType;
            CommonUtils.logMessage(loginManager, "\u521d\u59cb\u5316sso sdk");
            AppInfo.getInstance().setHostAppId(hostAppId);
            RaptorMetricReporter.init(context, hostType.name());
            CatMonitor2.getInstance().init(context, hostAppId);
            agent = loginManager.initSdk(context, hostType, builder);
        }
        // Assigned even when null, so startSSOLogin can take the failure path.
        ssoLoginAgent = agent;
    }

    private void startSSOLogin() {
        if (ssoLoginAgent == null) {
            if (this.callback != null) {
                this.callback.onLoginFailed();
            }
            // dismissAllowingStateLoss avoids an exception if the state was already saved.
            dismissAllowingStateLoss();
            return;
        }
        ssoLoginAgent.startLogin(getActivity(), null, null, SSO_REQUEST_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        boolean isSuccess = false;
        String userId = "";
        // Other request codes or a cancelled result skip the callback entirely but still dismiss
        // below.
        if (requestCode == SSO_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            try {
                String loginDataSource = data.getStringExtra("login_result");

                JSONObject sourceObject = new JSONObject(loginDataSource);

                // A missing "ssoid" key or malformed JSON throws JSONException, leaving isSuccess
                // false so onLoginFailed is called.
                userId = sourceObject.getString("ssoid");
                isSuccess = true;
            } catch (JSONException e) {
                e.printStackTrace();
            }

            if(this.callback != null){
                if(isSuccess)
                    this.callback.onLoginSuccess(userId);
                else
                    this.callback.onLoginFailed();
            }
        }

        dismissAllowingStateLoss();
    }

}
