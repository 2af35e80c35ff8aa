/*
 * Builds the Retrofit call for a report, choosing the endpoint on HadesReportRetrofitService from
 * the param's version and the HadesBizReporter gzip switch. createReportBizCall has four paths: v1
 * or v2, each plain or gzip. The key-route and sample-log factories ignore the version and have
 * only v1 plain and gzip paths. Every path returns null when the param is not the class its
 * endpoint takes, and logs the chosen path to the Store under "HadesBizReporter".
 */
package com.meituan.android.hades.report;

import android.text.TextUtils;

import com.meituan.android.hades.Store;
import com.meituan.android.hades.impl.net.HadesReportRetrofitService;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retrofit2.Call;

public final class ReportCallFactory {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(1000039522884095313L);
    }

    public static Call<ApiResponse2<Object>> createReportBizCall(HadesReportRetrofitService hadesReportRetrofitService, HadesBaseBizParam hadesBaseBizParam, Store store) {
        Object[] objArr = {hadesReportRetrofitService, hadesBaseBizParam, store};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "7ff49e60253688a5f80ade77c592427c", 4611686018427387904L)) {
            return (Call) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "7ff49e60253688a5f80ade77c592427c");
        }
        // Only the exact string "2.0" selects V2. Any other value, including null (which
        // TextUtils.equals accepts), takes the v1 branch. The param itself must be non-null, since
        // getVersion is called on it.
        if (TextUtils.equals("2.0", hadesBaseBizParam.getVersion())) {
            if (HadesBizReporter.isReportEnableGzip()) {
                // Version and class must agree: a "2.0" param that is not a HadesBizParamV2 gets
                // null rather than falling back to v1. For example, version "2.0" with gzip on and
                // a HadesBizParamV2 gives gzipReportHadesBizV2.
                if (!(hadesBaseBizParam instanceof HadesBizParamV2)) {
                    return null;
                }
                store.saveString("HadesBizReporter", "v2 gzip reportHadesBiz");
                return hadesReportRetrofitService.gzipReportHadesBizV2((HadesBizParamV2) hadesBaseBizParam);
            } else if (!(hadesBaseBizParam instanceof HadesBizParamV2)) {
                return null;
            } else {
                store.saveString("HadesBizReporter", "v2 reportHadesBiz");
                return hadesReportRetrofitService.reportHadesBizV2((HadesBizParamV2) hadesBaseBizParam);
            }
        } else if (HadesBizReporter.isReportEnableGzip()) {
            if (!(hadesBaseBizParam instanceof HadesBizParam)) {
                return null;
            }
            store.saveString("HadesBizReporter", "v1 gzip reportHadesBiz");
            return hadesReportRetrofitService.gzipReportHadesBiz((HadesBizParam) hadesBaseBizParam);
        } else if (!(hadesBaseBizParam instanceof HadesBizParam)) {
            return null;
        } else {
            store.saveString("HadesBizReporter", "v1 reportHadesBiz");
            return hadesReportRetrofitService.reportHadesBiz((HadesBizParam) hadesBaseBizParam);
        }
    }

    /**
     * Any param that is not a HadesBizParam yields null, whatever its version. A null param also
     * yields null here, because instanceof is false for null.
     */
    public static Call<ApiResponse2<Object>> createKeyRouteLogCall(HadesReportRetrofitService hadesReportRetrofitService, HadesBaseBizParam hadesBaseBizParam, Store store) {
        Object[] objArr = {hadesReportRetrofitService, hadesBaseBizParam, store};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "19146a3d3df1118da5c383df8a863d2b", 4611686018427387904L)) {
            return (Call) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "19146a3d3df1118da5c383df8a863d2b");
        } else if (HadesBizReporter.isReportEnableGzip()) {
            if (!(hadesBaseBizParam instanceof HadesBizParam)) {
                return null;
            }
            store.saveString("HadesBizReporter", "v1 gzip reportHadesKeyRouteLog");
            return hadesReportRetrofitService.gzipReportHadesKeyRouteLog((HadesBizParam) hadesBaseBizParam);
        } else if (!(hadesBaseBizParam instanceof HadesBizParam)) {
            return null;
        } else {
            store.saveString("HadesBizReporter", "v1 reportHadesKeyRouteLog");
            return hadesReportRetrofitService.reportHadesKeyRouteLog((HadesBizParam) hadesBaseBizParam);
        }
    }

    /**
     * Uses the same gzip and class selection as createKeyRouteLogCall, but targets the sample-log
     * endpoints.
     */
    public static Call<ApiResponse2<Object>> createSampleLogCall(HadesReportRetrofitService hadesReportRetrofitService, HadesBaseBizParam hadesBaseBizParam, Store store) {
        Object[] objArr = {hadesReportRetrofitService, hadesBaseBizParam, store};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "c733361e5f8870f2f9179a6fca51ec21", 4611686018427387904L)) {
            return (Call) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "c733361e5f8870f2f9179a6fca51ec21");
        } else if (HadesBizReporter.isReportEnableGzip()) {
            if (!(hadesBaseBizParam instanceof HadesBizParam)) {
                return null;
            }
            store.saveString("HadesBizReporter", "v1 gzip reportHadesSampleLog");
            return hadesReportRetrofitService.gzipReportHadesSampleLog((HadesBizParam) hadesBaseBizParam);
        } else if (!(hadesBaseBizParam instanceof HadesBizParam)) {
            return null;
        } else {
            store.saveString("HadesBizReporter", "v1 reportHadesSampleLog");
            return hadesReportRetrofitService.reportHadesSampleLog((HadesBizParam) hadesBaseBizParam);
        }
    }
}
