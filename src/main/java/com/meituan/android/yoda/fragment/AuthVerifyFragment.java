package com.meituan.android.yoda.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.meituan.android.yoda.bean.Prompt;
import com.meituan.android.yoda.config.ErrorConfig;
import com.meituan.android.yoda.monitor.log.YodaLogger;
import com.meituan.android.yoda.retrofit.Error;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.util.HashMap;
import java.util.Map;

/**
 * 实名认证页面：取得页面信息（机构和应用的标识）后，由用户点击按钮经 AuthActivity 交给认证客户端认证，
 * 认证结果再提交验证。
 */
public class AuthVerifyFragment extends BaseFragment {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String TAG = "AuthVerifyFragment";
    /** Request code of the AuthActivity launch. */
    private static final int REQUEST_AUTH = 208;

    /** Business serial number of the authentication: the request code of this verification. */
    public String bizSeq;

    private View verifyButton;
    private TextView hintView;
    private String orgId;
    private String appId;
    private int authType;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.yoda_fragment_auth_verify, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bizSeq = requestCode;
        verifyButton = view.findViewById(R.id.yoda_auth_verify_btn);
        hintView = (TextView) view.findViewById(R.id.yoda_auth_verify_hint);
        showProgress();
        requestData(null, new AuthVerifyFragment$1(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_AUTH || resultCode != Activity.RESULT_OK || data == null || data.getExtras() == null) {
            return;
        }
        // What the authentication app answered goes to the service as it came.
        HashMap<String, String> params = new HashMap<>();
        for (String key : data.getExtras().keySet()) {
            Object value = data.getExtras().get(key);
            if (value != null) {
                params.put(key, String.valueOf(value));
            }
        }
        showProgress();
        verify(params, new com.meituan.android.yoda.interfaces.YodaCallback() {
            @Override
            public void onYodaResponse(String requestCode, String responseCode) {
                hideProgress();
                if (yodaCallback != null) {
                    yodaCallback.onYodaResponse(requestCode, responseCode);
                }
            }

            @Override
            public void onError(String requestCode, Error error) {
                hideProgress();
                processError(requestCode, error, true);
            }
        });
    }

    public static String getLogTag(AuthVerifyFragment fragment) {
        return TAG;
    }

    public static View getVerifyButton(AuthVerifyFragment fragment) {
        return fragment.verifyButton;
    }

    public static void setOrgId(AuthVerifyFragment fragment, String orgId) {
        fragment.orgId = orgId;
    }

    public static String getOrgId(AuthVerifyFragment fragment) {
        return fragment.orgId;
    }

    public static void setAppId(AuthVerifyFragment fragment, String appId) {
        fragment.appId = appId;
    }

    public static String getAppId(AuthVerifyFragment fragment) {
        return fragment.appId;
    }

    public static int getAuthType(AuthVerifyFragment fragment) {
        return fragment.authType;
    }

    /** The page info's own hint replaces the default one. */
    public static void setCustomHint(AuthVerifyFragment fragment, String customHint) {
        if (!TextUtils.isEmpty(customHint) && fragment.hintView != null) {
            fragment.hintView.setText(customHint);
        }
    }

    public static void trackClick(AuthVerifyFragment fragment) {
        YodaLogger.log(TAG, "auth verify click, requestCode: " + fragment.requestCode, true);
    }

    public static void handleAppNotInstalled(AuthVerifyFragment fragment) {
        if (!fragment.isUnavailable()) {
            Toast.makeText(fragment.getActivity(), R.string.yoda_auth_verify_app_missing, Toast.LENGTH_SHORT).show();
        }
    }

    /** The page info's prompt (a map of the service's answer). */
    public Prompt parsePrompt(Object prompt) {
        Gson gson = new Gson();
        return gson.fromJson(gson.toJson(prompt), Prompt.class);
    }

    public void processError(String requestCode, Error error, boolean showTips) {
        handleError(requestCode, error, showTips);
    }

    public boolean isNetworkError(Error error) {
        return ErrorConfig.isNetworkError(error);
    }

    /** Records how the page's launch went (code) under key. */
    public void reportStatus(String key, @Nullable Map<String, Object> extra, boolean upload, int code) {
        YodaLogger.log(TAG, key + ": " + code + (extra != null ? " " + extra : ""), upload);
    }

    public void reportPageLaunch(String key, @Nullable Map<String, Object> extra) {
        YodaLogger.log(TAG, key + ": launched, requestCode: " + requestCode + (extra != null ? " " + extra : ""), true);
    }
}
