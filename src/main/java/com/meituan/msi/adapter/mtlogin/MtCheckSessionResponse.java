package com.meituan.msi.adapter.mtlogin;

import com.meituan.msi.annotations.MsiSupport;

/**
 * Result of the session check: whether a user is logged in (false unless set).
 */
@MsiSupport
public class MtCheckSessionResponse {

    public boolean isLogin;
}
