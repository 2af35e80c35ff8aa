/*
 * Serves the MSI method getIMPreloadData, which returns IM data that was preloaded under a preload
 * identity id. The id comes from the request params or, failing that, from the page path's query
 * string. Data is fetched from MSCNativePreloadManager, the wait is timed and reported through a
 * speed-meter timer, and the result map is sent back as a JSON string. A missing id fails with
 * 20001 and an interrupted wait with 20002.
 */
package com.meituan.android.ptcommonim;

import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.ptcommonim.bean.PreloadDataRequest;
import com.meituan.android.ptcommonim.bean.PreloadDataResponse;
import com.meituan.android.ptcommonim.router.utils.RouterLogger;
import com.meituan.metrics.speedmeter.SpeedMeterTimer;
import com.meituan.msc.common.utils.PathUtils;
import com.meituan.msi.annotations.MsiApiMethod;
import com.meituan.msi.api.IError;
import com.meituan.msi.api.IMsiCustomApi;
import com.meituan.msi.bean.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.common.utils.JsonUtils2;
import com.sankuai.wme.im.preload.MSCNativePreloadManager;

import java.util.Map;

public class WMIMApi implements IMsiCustomApi {
    /**
     * Step names that mark the start and end of the timed preload wait.
     */
    public static final String PRELOAD_DATA_AWAIT_START = "preloadDataAwaitStart";
    public static final String PRELOAD_DATA_AWAIT_END = "preloadDataAwaitEND";
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(5967006502470772137L);
    }

    /**
     * Exposed to MSI under scope "wm"; every exit ends in exactly one onError or onSuccess call on
     * the request.
     */
    @MsiApiMethod(name = "getIMPreloadData", request = PreloadDataRequest.class,
            response = PreloadDataResponse.class, scope = "wm")
    public void getIMPreloadData(PreloadDataRequest params, ApiRequest2 request) {
        Object[] args = {params, request};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "1959ed0cabcc34001f4847d244f63d75",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "1959ed0cabcc34001f4847d244f63d75");
            return;
        }
        RouterLogger.log("IM-getIMPreloadData 调用");
        // An explicit params value wins; only an empty one falls back to the page path, e.g.
        // "pages/im?preloadIdentityId=42" yields "42".
        final String preloadIdentityId = TextUtils.isEmpty(params.preloadIdentityId) ? PathUtils.getQueryParameter(request.getPagePath(), "preloadIdentityId") : params.preloadIdentityId;

        if (TextUtils.isEmpty(preloadIdentityId)) {
            RouterLogger.log("IM-getIMPreloadData preloadIdentityId 为空");
            // Reported as error 20001 at error level 2.
            request.onError(20001, "preloadIdentityId 为空", new IError() {
                @Override
                public int getErrno() {
                    return 20001;
                }

                @Override
                public int getErrorLevel() {
                    return 2;
                }
            });
            return;
        }
        Map<String, Object> result;
        try {
            // getPreloadData can throw InterruptedException, so it may block; the timer measures
            // how long it waits.
            SpeedMeterTimer timer = SpeedMeterTimer.create("dzim_preload_data_await_time");
            timer.recordStep(PRELOAD_DATA_AWAIT_START);
            result = MSCNativePreloadManager.Holder.INSTANCE.getPreloadData(preloadIdentityId);
            // The timing is reported only when the wait completes, not when it is interrupted.
            timer.recordStep(PRELOAD_DATA_AWAIT_END).report(null, null);
        } catch (InterruptedException e) {
            request.onError(20002, "多线程异常", new IError() {
                @Override
                public int getErrno() {
                    return 20002;
                }

                @Override
                public int getErrorLevel() {
                    return 2;
                }
            });
            return;
        }
        RouterLogger.log("IM-getIMPreloadData 调用返回");
        // The preload map is serialized to a JSON string before it is wrapped in the response.
        request.onSuccess(new PreloadDataResponse(JsonUtils2.toJson(result)));
    }
}
