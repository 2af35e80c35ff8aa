/*
 * Contract for building an MApiService from an Android Context.
 */
package com.meituan.android.mrn.network;

import android.content.Context;

import com.dianping.dataservice.mapi.MApiService;

public interface MApiServiceFactory {
    MApiService createService(Context context);
}
