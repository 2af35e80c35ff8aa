/*
 * Receives the result of the https cookie write that TgcRenewMapper makes on API 21 and above, and
 * logs it through the mapper's SsoLoginManager.
 */
package com.meituan.ssologin;

import android.webkit.ValueCallback;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.ssologin.utils.CommonUtils;

public final class HttpsCookieCallback implements ValueCallback<Boolean> {

    public static ChangeQuickRedirect changeQuickRedirect;
    public final TgcRenewMapper mapper;

    public HttpsCookieCallback(TgcRenewMapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public final void onReceiveValue(Boolean value) {
        logHttpsCookieResult(value);
    }

    private void logHttpsCookieResult(Boolean value) {
        // A null value is logged as the text null rather than throwing.
        CommonUtils.logMessage(mapper.manager, "renewalSsoid https setCookie  = " + value);
    }
}
