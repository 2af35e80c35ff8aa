package com.meituan.android.mrn.network;

import java.util.Collection;
import java.util.Map;

/**
 * Supplies interceptors for MRN's request module: ones for every request, and ones keyed by channel.
 */
public interface IMRNRequestModuleInterceptors {

    Collection<projection> getRequestModuleInterceptors();

    Map<String, projection> getRequestModuleInterceptorsByChannel();
}
