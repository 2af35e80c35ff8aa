package com.dianping.base.push.pushservice.xiaomi;

import android.content.Context;
import android.content.Intent;

/**
 * Handles the jump of a Xiaomi push message that HWPushDetailActivity relays (registered by the
 * xiaomipush module into HWPushDetailActivity.xiaomiRedirect).
 */
public interface XiaomiRedirectInterface {

    void handleTransitJump(Context context, Intent intent);
}
