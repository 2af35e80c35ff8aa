package com.meituan.android.mrn.user;

/** Result of a login started through MRNLoginService. */
public interface LoginCallback {

    void onResult(boolean success);
}
