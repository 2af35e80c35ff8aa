/*
 * Handles a failed bind-phone SMS request: it restores the "SMS will be sent to" line with the
 * formatted number, shows the exception message as the fragment's error text when there is one,
 * and logs the failure.
 */
package com.meituan.passport.bindphone;

import com.meituan.passport.converter.ErrorCallback;
import com.meituan.passport.exception.ApiException;
import com.meituan.passport.exception.babel.BabelLogger;
import com.meituan.passport.utils.Utils;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public final class SmsFailureCallback implements ErrorCallback {

    public final DynamicBindPhoneFragment fragment;


    public SmsFailureCallback(DynamicBindPhoneFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean failed(ApiException exception, boolean retryEnabled) {
        DynamicBindPhoneFragment.getSendToText(fragment).setText(Utils.formatString(fragment.getContext(), R.string.passport_sms_will_send_to_mobile, new Object[]{fragment.getFormattedMobile()}));
        // A null exception leaves the error text as it was; the send button's click handler
        // already cleared it.
        if (exception != null) {
            fragment.loginErrorTextView.setText(exception.getMessage());
        }
        BabelLogger.addLog("三方绑定获取短信失败");
        return false;
    }
}
