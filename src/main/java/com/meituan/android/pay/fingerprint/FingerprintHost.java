/*
 * Supplies the token and Context that FingerprintBridge returns once it is passed to init.
 */
package com.meituan.android.pay.fingerprint;

import android.content.Context;

public interface FingerprintHost {
    String getToken();

    Context getContext();
}
