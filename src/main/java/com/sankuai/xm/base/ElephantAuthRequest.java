package com.sankuai.xm.base;

import com.sankuai.xm.login.AccountManager;
import com.sankuai.xm.network.httpurlconnection.HttpJsonCallback;
import com.sankuai.xm.network.httpurlconnection.HttpJsonRequest;

import org.json.JSONObject;

import java.util.Map;

/**
 * A JSON request to the IM servers carrying the logged-in account: headers "u" (uid, "0" when not
 * logged in), "ai" (app id), "al" (auth token) and "ck" (cookie), read when the request is built.
 */
public class ElephantAuthRequest extends HttpJsonRequest {

    public ElephantAuthRequest(String url, HttpJsonCallback callback) {
        super(url, callback);
        addAuthHeaders();
    }

    public ElephantAuthRequest(String url, Map<String, Object> params, HttpJsonCallback callback) {
        this(url, callback);
        setParams(params);
    }

    public ElephantAuthRequest(String url, JSONObject params, HttpJsonCallback callback) {
        this(url, callback);
        setParams(params);
    }

    private void addAuthHeaders() {
        AccountManager account = AccountManager.getInstance();
        addHeader("u", String.valueOf(account.getUid()));
        addHeader("ai", String.valueOf(account.getAppId()));
        String alToken = account.getAlToken();
        addHeader("al", alToken == null ? "" : alToken);
        String cookie = account.getCookie();
        if (cookie != null) {
            addHeader("ck", cookie);
        }
    }
}
