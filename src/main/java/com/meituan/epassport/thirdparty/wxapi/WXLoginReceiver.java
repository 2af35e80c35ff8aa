/*
 * Receives the weixinlogin local broadcasts and passes success results to the IWXRegisterReceiver
 * set through setReceiver. A non-empty code goes to requestCodeSuccess, and a missing or empty
 * code goes to requestCodeFail.
 */
package com.meituan.epassport.thirdparty.wxapi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.tencent.mm.opensdk.modelbase.BaseResp;

public class WXLoginReceiver extends BroadcastReceiver {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Must be set before a successful result arrives, or onReceive throws a NullPointerException.
     */
    public IWXRegisterReceiver receiver;

    public void setReceiver(IWXRegisterReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Intents with no result, or with any result other than ERR_OK, are dropped without a
        // callback.
        if (intent.hasExtra("result")) {
            int result = intent.getIntExtra("result", BaseResp.ErrCode.ERR_USER_CANCEL);
            String code = intent.getStringExtra("code");
            if (result == BaseResp.ErrCode.ERR_OK) {
                if (TextUtils.isEmpty(code)) {
                    receiver.requestCodeFail();
                } else {
                    receiver.requestCodeSuccess(code);
                }
            }
        }
    }

    static {
        Paladin.record(-1336275341473301823L);
    }
}
