package com.meituan.android.mrn.config;

import android.content.Context;

import com.dianping.dataservice.mapi.MApiService;
import com.meituan.android.mrn.config.city.CityProvider;
import com.meituan.android.mrn.module.ModuleProvider;
import com.sankuai.meituan.android.knb.listener.OnAnalyzeParamsListener;

/** The host app's MRN strategy: the providers and look settings MRN pages use. */
public interface projection {
    ModuleProvider getModuleProvider(String pluginType);

    OnAnalyzeParamsListener getAnalyzeParamsListener();

    com.sankuai.meituan.retrofit2.raw.c.a getCallFactory(Context context);

    MApiService getMapiService(Context context);

    String getBundleName(String moduleName);

    CityProvider getCityProvider(Context context);

    int getThemeRes();

    int getEnterAnim();

    int getExitAnim();
}
