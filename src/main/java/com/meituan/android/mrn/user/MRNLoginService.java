package com.meituan.android.mrn.user;

/** Login service of the host app, registered with the service loader and looked up by MRN. */
public interface MRNLoginService {
}
