package com.meituan.msi.adapter.mtlogin;

import com.meituan.msi.annotations.MsiSupport;

/**
 * Result of the login API: the logged-in user's token, reported as the login code.
 */
@MsiSupport
public class MtLoginResponse {

    public String code;
}
