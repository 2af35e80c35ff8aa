package com.meituan.android.mss.msi.upload.auth;

import android.support.annotation.Keep;

/**
 * Answer of the caller's signing service: the Authorization value for the string to sign.
 */
@Keep
public class AuthResponse {
    public String auth;
}
