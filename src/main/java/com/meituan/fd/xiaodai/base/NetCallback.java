package com.meituan.fd.xiaodai.base;

import android.app.Activity;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.meituan.fd.xiaodai.adapter.CallBack;
import com.meituan.fd.xiaodai.base.model.NetResponse;
import com.meituan.fd.xiaodai.base.utils.ErrorReporter;
import com.meituan.fd.xiaodai.base.utils.ToastUtils;

import java.lang.ref.WeakReference;

/**
 * Screen-side callback of a loan request made through AppThemeManager: the host's CallBack with
 * the error JSON parsed into an ErrorBean. getErrorData hands the error to onCommonHandler, which
 * by default shows its message; screens that show their own error UI override onCommonHandler
 * with an empty body.
 */
public class NetCallback<T> implements CallBack<T> {

    private final WeakReference<Activity> activityRef;

    public NetCallback(Activity activity) {
        this.activityRef = new WeakReference<>(activity);
    }

    public Activity getActivity() {
        return activityRef.get();
    }

    @Override
    public void onResponseSuccessData(T data) {
        getSuccessData(data);
    }

    /**
     * errorJson is null when there was no response body or it could not be parsed; the screen
     * then gets a null ErrorBean.
     */
    @Override
    public void onResponseErrorData(String errorJson) {
        NetResponse.ErrorBean errorBean = null;
        if (!TextUtils.isEmpty(errorJson)) {
            try {
                errorBean = new Gson().fromJson(errorJson, NetResponse.ErrorBean.class);
            } catch (Exception e) {
                ErrorReporter.report(getClass(), e);
            }
        }
        getErrorData(errorBean);
    }

    public void getSuccessData(T data) {
    }

    public void getErrorData(NetResponse.ErrorBean errorBean) {
        onCommonHandler(errorBean);
    }

    /**
     * Shows the server's message, if any, while the screen is still open.
     */
    public void onCommonHandler(NetResponse.ErrorBean errorBean) {
        Activity activity = getActivity();
        if (activity == null || activity.isFinishing() || errorBean == null) {
            return;
        }
        if (!TextUtils.isEmpty(errorBean.getMessage())) {
            ToastUtils.getInstance().show(errorBean.getMessage());
        }
    }
}
