package com.sankuai.meituan.shell.environment.knb;

import com.dianping.titans.js.IJSHandlerDelegate;
import com.dianping.titansmodel.TTResult;
import com.sankuai.meituan.waimaib.account.user.UserCenter2;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.environment.app.AppEnvironmentBase;
import com.sankuai.wme.environment.app.IAppEnvironment;
import com.sankuai.wme.environment.sdk.knb.KnbAppEnvironment;
import com.sankuai.wme.environment.sdk.network.NetWorkAppEnvironment;
import com.sankuai.wme.knb.webprocess.ipc.AccountJsHandler;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

/**
 * 壳工程的 KNB 环境：ServiceLoader 以 KnbAppEnvironment 注册的唯一实现。
 * app 信息取自 AppEnvironmentBase，用户信息取自 UserCenter2，header 与网络请求的公共 header 相同。
 */
public class WmKnbAppEnvironment extends KnbAppEnvironment {

    @Override
    public String getAppKey() {
        return AppEnvironmentBase.getInstance().getAppKey();
    }

    @Override
    public String getUserToken() {
        return UserCenter2.getAccessToken();
    }

    @Override
    public void getUserInfo(IJSHandlerDelegate<TTResult> callback) {
        JSONObject info = new JSONObject();
        try {
            info.put("userId", UserCenter2.getAcctId());
            info.put("token", UserCenter2.getAccessToken());
        } catch (JSONException e) {
            callback.failCallback(result("fail", info));
            return;
        }
        callback.successCallback(result("success", info));
    }

    @Override
    public String getCityId() {
        return String.valueOf(UserCenter2.getCityId());
    }

    @Override
    public void getAppInfo(IJSHandlerDelegate<TTResult> callback) {
        IAppEnvironment app = AppEnvironmentBase.getInstance();
        JSONObject info = new JSONObject();
        try {
            info.put("appKey", app.getAppKey());
            info.put("version", app.getAppVersion());
            info.put("channel", app.getChannel());
        } catch (JSONException e) {
            callback.failCallback(result("fail", info));
            return;
        }
        callback.successCallback(result("success", info));
    }

    @Override
    public String getChannel() {
        return AppEnvironmentBase.getInstance().getChannel();
    }

    @Override
    public Map<String, String> getHeaders() {
        return NetWorkAppEnvironment.getInstance().getHeaders(null);
    }

    @Override
    public void logout() {
        AccountJsHandler.logout(AppEnv.getAppContext());
    }

    private static TTResult result(String status, JSONObject info) {
        TTResult result = new TTResult();
        result.status = status;
        result.result = info.toString();
        return result;
    }
}
