package com.sankuai.meituan.meituanwaimaibusiness.net.api;

import android.content.Context;

import com.sankuai.commontask.report.ReportAppInfoApi;

/**
 * The old app-info report of AsyncTaskService (task 6); hands on to the newer ReportAppInfoApi,
 * which gathers and uploads the app's info. Written from its caller (not the original).
 */
public final class AppInfoApi {

    private AppInfoApi() {
    }

    public static void request(String serviceKey, Context context) {
        ReportAppInfoApi.uploadAppInfo(context);
    }
}
