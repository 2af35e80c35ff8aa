/*
 * Receives OAuth callback broadcasts and hands their outcome to the OauthBaseHandler in the public
 * oauthHandler field. The result code and request code are read from intent extras. Only request
 * codes 10000, 10001 and 11 are handled, and only while the handler's activity reference still
 * yields an Activity. For 10000 and 10001, an OK result is parsed into OAuthInfo and passed to
 * doOauth, and any other result unregisters the receiver and reports failure. For 11, the outcome
 * goes to the handler's callback and the receiver is then unregistered.
 */
package com.meituan.passport.oauthlogin.handler.broadcast;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.passport.exception.babel.BabelLogger;
import com.meituan.passport.exception.skyeyemonitor.module.LoginProcessReporter;
import com.meituan.passport.oauthlogin.OAuthResultParser;
import com.meituan.passport.oauthlogin.handler.api.OauthBaseHandler;
import com.meituan.passport.oauthlogin.handler.exception.OauthException;
import com.meituan.passport.oauthlogin.model.OAuthInfo;
import com.meituan.passport.utils.LogUtils3;
import com.meituan.passport.utils.Utils;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class OauthMsgBroadcastReceiver extends BroadcastReceiver {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(3867499247738205714L);
    }

    /**
     * Must be assigned before a broadcast arrives; while it is null, every callback broadcast is
     * dropped.
     */
    public OauthBaseHandler oauthHandler;

    private void setOauthHandler(OauthBaseHandler oauthHandler) {
        this.oauthHandler = oauthHandler;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A null action must be caught here because switching on a null String throws
        // NullPointerException.
        if (context == null || intent == null || intent.getAction() == null) {
            return;
        }
        String action = intent.getAction();
        // Missing extras default to 0. A request code of 0 matches no handled case, so the
        // broadcast does nothing. A result code of 0 equals Activity.RESULT_CANCELED, so it takes
        // the failure branches.
        int resultCode = intent.getIntExtra("key_result_code", 0);
        int requestCode = intent.getIntExtra("key_result_request_code", 0);
        switch (action) {
            case "com.meituan.passport.action.oauth.msg.callback":
                if (oauthHandler != null) {
                    LogUtils3.log("OauthMsgBroadcastReceiver.onReceive",
                            "resultCode = " + resultCode, "requestCode = " + requestCode);
                    if (requestCode == 10000 || requestCode == 11 || requestCode == 10001) {
                        // If the reference is null or the Activity is gone, the result is dropped
                        // without any callback and without unregistering.
                        if (oauthHandler.activityRef != null) {
                            Activity activity = oauthHandler.activityRef.get();
                            if (activity != null) {
                                if (requestCode == 10001 || requestCode == 10000) {
                                    if (resultCode == Activity.RESULT_OK) {
                                        OAuthInfo info = OAuthResultParser.getInstance().parseOAuthInfo(intent);
                                        // A null parse result or a host that is not a
                                        // FragmentActivity drops the successful result silently.
                                        if (info != null && activity instanceof FragmentActivity) {
                                            oauthHandler.doOauth((FragmentActivity) activity, info);
                                        }
                                    } else {
                                        // Every failure path for 10000 and 10001 unregisters
                                        // first, before the handler is told about the failure.
                                        oauthHandler.unregisterReceiver();
                                        String msg = OAuthResultParser.getInstance().getErrorMessage(intent);
                                        // For 10001, a nonzero parsed error code goes to
                                        // onOauthError with the message. A zero code falls back to
                                        // onOauthResult with the raw result code and intent, e.g.
                                        // resultCode 0 with no error code calls onOauthResult(0,
                                        // intent).
                                        if (requestCode == 10001) {
                                            int bizCode = OAuthResultParser.getInstance().getErrorCode(intent);
                                            if (bizCode != 0) {
                                                oauthHandler.onOauthError(bizCode, msg);
                                            } else {
                                                oauthHandler.onOauthResult(resultCode, intent);
                                            }
                                        } else {
                                            // For 10000, after onOauthFail, a log entry is added
                                            // in a branch chosen by whether the provider equals
                                            // "weixin", and a login-process failure is reported.
                                            oauthHandler.onOauthFail(msg);
                                            if (requestCode == 10000) {
                                                if (TextUtils.equals("weixin", oauthHandler.provider)) {
                                                    BabelLogger.addLog("");
                                                } else {
                                                    BabelLogger.addLog("");
                                                }
                                                LoginProcessReporter.reportLoginProcessFailure();
                                            }
                                        }
                                    }
                                } else if (requestCode == 11) {
                                    // result of the bind phone page
                                    if (resultCode == Activity.RESULT_OK) {
                                        // The callback is optional; when it is null, the receiver
                                        // still logs and unregisters.
                                        if (oauthHandler.callback != null) {
                                            oauthHandler.callback.onSuccess();
                                        }
                                        LogUtils3.log("OauthBaseHandler.onActivityResult", "bind phone success", "");
                                    } else {
                                        if (oauthHandler.callback != null) {
                                            // The failure message is a string resource resolved
                                            // against the still-live activity.
                                            OauthException oauthException = new OauthException(Utils.getString(activity, R.string.passport_bind_phone_failed));
                                            oauthHandler.callback.onFailure(oauthException);
                                        }
                                        LogUtils3.log("OauthBaseHandler.onActivityResult", "bind phone failed", "");
                                    }
                                    // Runs for both the OK and failed outcomes of request code 11.
                                    oauthHandler.unregisterReceiver();
                                }
                            }
                        }
                    }
                }
                break;
            default:
                break;
        }

    }
}
