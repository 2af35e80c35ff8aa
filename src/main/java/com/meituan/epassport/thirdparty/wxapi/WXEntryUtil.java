/*
 * Turns WeChat SDK login and authorization results into a local broadcast with action weixinlogin.
 * The broadcast carries the authorization code under "code" and ERR_OK under "result", which are
 * the extras WXLoginReceiver reads. wxOnResp takes a raw BaseResp and broadcasts only on success,
 * while wxAuthFinish takes a code that is already extracted and broadcasts only when it is
 * non-empty. Each method first offers the call to PatchProxy and runs its own body only when no
 * patch takes it.
 */
package com.meituan.epassport.thirdparty.wxapi;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

/**
 * 微信登录结果分发
 */
public class WXEntryUtil {
    /**
     * Every method passes this to PatchProxy.isSupport; when that reports support, accessDispatch
     * handles the call and the method returns at once.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(3472531748770446991L);
    }

    /**
     * 微信登录 和 微信授权 返回结果
     *
     * @param context 上下文
     * @param baseResp resp对象
     */
    public static void wxOnResp(Context context, BaseResp baseResp) {
        Object[] os = {context, baseResp};
        ChangeQuickRedirect changeQuickRedirect = WXEntryUtil.changeQuickRedirect;
        if (PatchProxy.isSupport(os, null, changeQuickRedirect, true, "760832b1d15a7a02798b475b0fd603ae",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(os, null, changeQuickRedirect, true, "760832b1d15a7a02798b475b0fd603ae");
            return;
        }
        // 按错误码处理，仅成功时发送广播
        switch (baseResp.errCode) {
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                break;
            case BaseResp.ErrCode.ERR_BAN:
                break;
            case BaseResp.ErrCode.ERR_COMM:
                break;
            case BaseResp.ErrCode.ERR_SENT_FAILED:
                break;
            case BaseResp.ErrCode.ERR_OK:
                Intent intent = new Intent();
                intent.setAction("weixinlogin");
                // Only a SendAuth.Resp carries a code, so any other success response is sent with
                // a result but no code, which WXLoginReceiver treats as a failure.
                if (baseResp instanceof SendAuth.Resp) {
                    intent.putExtra("code", ((SendAuth.Resp) baseResp).code);
                }
                intent.putExtra("result", baseResp.errCode);
                LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
                break;
            case BaseResp.ErrCode.ERR_UNSUPPORT:
                break;
        }
    }

    /**
     * 微信登录结果回调
     *
     * @param context 上下文
     * @param code 授权码，为空时不发送广播
     */
    public static void wxAuthFinish(Context context, String code) {
        Object[] os = {context, code};
        ChangeQuickRedirect changeQuickRedirect = WXEntryUtil.changeQuickRedirect;
        if (PatchProxy.isSupport(os, null, changeQuickRedirect, true, "70d249b6e33f1d395e8629700f0def26",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(os, null, changeQuickRedirect, true, "70d249b6e33f1d395e8629700f0def26");
            return;
        }
        // A null or empty code returns silently, so no listener hears about the attempt.
        if (TextUtils.isEmpty(code)) {
            return;
        }
        Intent intent = new Intent();
        intent.setAction("weixinlogin");
        intent.putExtra("code", code);
        intent.putExtra("result", BaseResp.ErrCode.ERR_OK);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }
}
