package com.meituan.android.mrn.config;

import java.util.Map;

/** Supplies the logged-in user's information to MRN pages. */
public interface MrnUserInfoProvider {
    Map<String, String> getUserInfo();
}
