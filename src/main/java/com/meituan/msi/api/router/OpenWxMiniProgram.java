/*
 * Launches a Wx mini program through IWXAPI, then waits for a "weixinshare" broadcast that reports
 * the outcome. openWxMiniProgram checks the app id, params, mini program id and type in that
 * order. It sends the request, and only when that returns true does it register a one-shot
 * MiniProgramListener and report success. The listener then dispatches an onOpenWxMiniProgramResp
 * event tagged with the original call id. The listener field is shared state, so at most one
 * receiver is registered at a time.
 */
package com.meituan.msi.api.router;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.meituan.android.paladin.Paladin;
import com.meituan.msi.MsiEnvironment;
import com.meituan.msi.annotations.MsiApiMethod;
import com.meituan.msi.api.ApiError;
import com.meituan.msi.api.IMsiApi;
import com.meituan.msi.bean.BroadcastEvent;
import com.meituan.msi.bean.MsiCallback;
import com.meituan.msi.dispather.EventDispatcher;
import com.meituan.msi.lifecycle.Lifecycle2;
import com.meituan.msi.util.AppUtils2;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;

public class OpenWxMiniProgram implements Lifecycle2, IMsiApi {

    public static final int ERROR_TYPE_OUT_OF_RANGE = 20001;
    public static final int ERROR_APP_ID_EMPTY = 20002;
    public static final int ERROR_PARAMS_NULL = 20003;
    public static final int ERROR_MINI_PROGRAM_ID_EMPTY = 20004;
    public static final int ERROR_SEND_FAILED = 20005;

    public static final String ACTION_WEIXIN_SHARE = "weixinshare";
    public static final String EXTRA_RESULT = "result";
    public static final String EXTRA_MESSAGE = "extra_message";
    public MiniProgramListener listener;

    static {
        Paladin.record(-3252516783628729184L);
    }

    @MsiApiMethod(name = "openWxMiniProgram", request = OpenWxMiniProgramParam.class)
    public void openWxMiniProgram(OpenWxMiniProgramParam params, MsiCallback apiCallback) {
        // 获取AppId
        String wxAppId = AppUtils2.getAppId(MsiEnvironment.getContext());
        // 检查 appId 是否有效
        if (TextUtils.isEmpty(wxAppId)) {
            apiCallback.fail(500, "wxAppId is empty", ApiError.error(ERROR_APP_ID_EMPTY));
            return;
        }
        if (params == null) {
            apiCallback.fail(500, "params is null", ApiError.error(ERROR_PARAMS_NULL));
            return;
        }
        final IWXAPI msgApi = WXAPIFactory.createWXAPI(MsiEnvironment.getContext(), wxAppId);
        // 检查 MiniProgramId 是否有效
        if (TextUtils.isEmpty(params.miniProgramId)) {
            apiCallback.fail(500, "no mini program id", ApiError.error(ERROR_MINI_PROGRAM_ID_EMPTY));
            return;
        }
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        // 小程序原始id
        req.userName = params.miniProgramId;
        // 检查 type 是否为指定范围内
        if (params.type > 2 || params.type < 0) {
            apiCallback.fail(500, "type setting is out of range ", ApiError.error(ERROR_TYPE_OUT_OF_RANGE));
            return;
        }
        req.miniprogramType = params.type;
        // 小程序页面路径
        req.path = params.path;
        // 跳转小程序
        boolean result = false;
        // A thrown exception and a false return both end in the same ERROR_SEND_FAILED failure.
        try {
            result = msgApi.sendReq(req);
        } catch (Exception e) {
            apiCallback.fail(500, "微信跳转失败", ApiError.error(ERROR_SEND_FAILED));
            return;
        }

        if (result) {
            // The receiver is registered before success is reported, so it is already in place
            // when the caller starts waiting for the response event.
            this.registerListener(apiCallback);
            apiCallback.success(null);
        } else {
            apiCallback.fail(500, "微信跳转失败", ApiError.error(ERROR_SEND_FAILED));
        }

    }

    /**
     * 取消监听
     */
    private void unregisterListener() {
        // Any exception is swallowed, and the field is cleared only after unregisterReceiver
        // returns normally.
        try {
            if (MsiEnvironment.getContext() != null) {
                if (listener != null) {
                    MsiEnvironment.getContext().unregisterReceiver(listener);
                    listener = null;
                }
            }
        } catch (Exception ignoreException) {
        }
    }

    /**
     * 注册监听
     */
    private void registerListener(MsiCallback apiCallback) {
        if (MsiEnvironment.getContext() != null) {
            // Dropping the old receiver first means a newer launch replaces an earlier one, and
            // the earlier call's response is then never dispatched.
            unregisterListener();
            if (listener == null) {
                listener = new MiniProgramListener(apiCallback);
            }
            IntentFilter filter = new IntentFilter();
            filter.addAction(ACTION_WEIXIN_SHARE);
            // On Android 13 and later the receiver is registered as not exported, so only
            // broadcasts from this app reach it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                MsiEnvironment.getContext().registerReceiver(listener, filter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                MsiEnvironment.getContext().registerReceiver(listener, filter);
            }
        }
    }

    /**
     * The body is empty; the annotation declares the event name and the
     * OnOpenWxMiniProgramResponse shape that MiniProgramListener dispatches.
     */
    @MsiApiMethod(name = "onOpenWxMiniProgramResp", response = OnOpenWxMiniProgramResponse.class, isCallback = true)
    public void onOpenWxMiniProgramResp(MsiCallback apiCallback) {

    }


    public class MiniProgramListener extends BroadcastReceiver {
        public EventDispatcher dispatcher;
        public String callId;

        /**
         * The dispatcher and call id are captured at launch, because the broadcast arrives after
         * the original callback has already succeeded.
         */
        public MiniProgramListener(MsiCallback apiCallback) {
            dispatcher = apiCallback.getDispatcher();
            callId = getCallId(apiCallback);
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if (ACTION_WEIXIN_SHARE.equals(intent.getAction())) {
                // The receiver unregisters on the first matching broadcast, even one without a
                // result extra, so later broadcasts are ignored.
                unregisterListener();
                if (intent.hasExtra(EXTRA_RESULT) && dispatcher != null) {
                    OnOpenWxMiniProgramResponse response = new OnOpenWxMiniProgramResponse();
                    //返回错误码
                    response.code = intent.getIntExtra(EXTRA_RESULT, -3);

                    //透传字段，使用innerData字段
                    Map<String, String> innerData = new HashMap<>();
                    // The call id lets the caller match this event to its launch; it is null when
                    // the request had no callId inner arg.
                    innerData.put("callId", callId);
                    //返回错误信息
                    response.extMsg = intent.hasExtra(EXTRA_MESSAGE) ? intent.getStringExtra(EXTRA_MESSAGE) : "";
                    BroadcastEvent e = new BroadcastEvent("onOpenWxMiniProgramResp", response);
                    //设置事件返回值
                    e.setInnerData(innerData);
                    dispatcher.dispatch(e);
                }
            }
        }
    }

    private String getCallId(MsiCallback apiCallback) {
        JsonObject innerArgs = apiCallback.apiRequest.getInnerArgs();

        if (innerArgs != null && innerArgs.has("callId")) {
            return innerArgs.get("callId").getAsString();
        }
        return null;
    }

    @Override
    public final void onDestroy() {
        // Removes the receiver when this API instance's lifecycle ends.
        if (listener != null) {
            MsiEnvironment.getContext().unregisterReceiver(listener);
            listener = null;
        }
    }


    @Override
    public final void onCreate() {
    }

    @Override
    public final void onPause() {
    }

    @Override
    public final void onResume() {
    }
}
