/*
 * Exposes two MSI custom APIs in the "raptor" scope, sendRaptorLogs and addWebPoint, which pass
 * log and web-point payloads to LinkerManager. Both APIs first run validateRequest, which rejects
 * null arguments and any container whose version is not "knb". Next they check the Horn component
 * switch; when it is off they answer success without forwarding anything. Trace ids from accepted
 * requests are kept in traceIds, and onDestroy removes each one as a global tag from LinkerManager
 * and then empties the map. Every failure goes back to the caller through reportError.
 */
package com.meituan.andorid.raptor.linker.msi;

import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.raptor.linker.AddWebPointParam;
import com.meituan.android.raptor.linker.ContainerLinker;
import com.meituan.android.raptor.linker.HornConfigManager;
import com.meituan.android.raptor.linker.LinkerManager;
import com.meituan.android.raptor.linker.RaptorLog;
import com.meituan.android.raptor.linker.SendRaptorLogsParam;
import com.meituan.android.raptor.linker.WebPointInfo;
import com.meituan.msi.annotations.MsiApiMethod;
import com.meituan.msi.api.IError;
import com.meituan.msi.api.IMsiCustomApi;
import com.meituan.msi.bean.ApiRequest2;
import com.meituan.msi.bean.ContainerInfo;
import com.meituan.msi.lifecycle.Lifecycle2;

import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class RaptorLinker implements IMsiCustomApi, Lifecycle2 {

    /**
     * Sent both as the onError code and as the errno of the attached IError, so the two always
     * match.
     */
    public static final int ERROR_CODE = 20001;
    /**
     * validateRequest compares this against ContainerInfo.version; any other version is rejected.
     */
    public static final String KNB_CONTAINER = "knb";
    /**
     * Acts as a concurrent set of trace ids: the value is always true. Both API methods add to it,
     * and onDestroy drains it.
     */
    public final ConcurrentHashMap<String, Boolean> traceIds = new ConcurrentHashMap<>();

    static {
        Paladin.record(5827465628058538854L);
    }

    @MsiApiMethod(name = "sendRaptorLogs", request = SendRaptorLogsParam.class, scope = "raptor")
    public void msiExtendApi(SendRaptorLogsParam request, final ApiRequest2 apiRequest) {
        if (!validateRequest(request, apiRequest)) {
            return;
        }

        // A disabled component still reports success, so the caller sees no error, but no logs are
        // sent and no traceId is recorded.
        if (!HornConfigManager.getInstance().isCompoEnabled()) {
            apiRequest.onSuccess(null);
            return;
        }

        String traceId = request.getTraceId();
        List<RaptorLog> logs = request.getLogs();
        // One null entry rejects the whole list; for example, [log, null] produces an error and
        // sends nothing.
        if (logs == null || logs.isEmpty() || logs.contains(null)) {
            reportError(apiRequest, "日志列表参数异常");
            return;
        }
        // traceId is optional here. A null or empty id still sends the logs, but it is not tracked
        // for later tag removal.
        if (!TextUtils.isEmpty(traceId)) {
            traceIds.put(traceId, true);
        }
        // ContainerLinker.getInstance() runs before every LinkerManager call in this class.
        ContainerLinker.getInstance();
        // The param's copy() result is what LinkerManager receives, after the traceId has been
        // recorded.
        LinkerManager.getInstance().sendRaptorLogs(request.copy());
        apiRequest.onSuccess(null);
    }

    @MsiApiMethod(name = "addWebPoint", request = AddWebPointParam.class, scope = "raptor")
    public void msiExtendApi(AddWebPointParam request, final ApiRequest2 apiRequest) {
        if (!validateRequest(request, apiRequest)) {
            return;
        }

        if (!HornConfigManager.getInstance().isCompoEnabled()) {
            apiRequest.onSuccess(null);
            return;
        }

        String traceId = request.getTraceId();
        List<WebPointInfo> speed = request.getSpeed();
        // Unlike sendRaptorLogs, a traceId is required here, and the speed list is checked only
        // for null or empty, not for null entries.
        if (TextUtils.isEmpty(traceId) || speed == null || speed.isEmpty()) {
            reportError(apiRequest, "traceId 或 speed 参数异常");
            return;
        }
        traceIds.put(traceId, true);
        ContainerLinker.getInstance();
        LinkerManager.getInstance().addWebPoint(request.copy());

        apiRequest.onSuccess(null);
    }

    /**
     * 验证请求合法性
     */
    private boolean validateRequest(Object requestParams, ApiRequest2 apiRequest) {
        // reportError does nothing when apiRequest is null, so in that case the caller gets no
        // callback at all.
        if (apiRequest == null || requestParams == null) {
            reportError(apiRequest, "参数异常");
            return false;
        }
        ContainerInfo containerInfo = apiRequest.apiContext.getContainerInfo();
        if (containerInfo == null || !KNB_CONTAINER.equals(containerInfo.version)) {
            reportError(apiRequest, "容器信息异常");
            return false;
        }
        return true;
    }

    /**
     * 上报错误
     */
    private void reportError(ApiRequest2 apiRequest,
                             String message) {

        if (apiRequest != null) {
            // The error level is fixed at 2 for every error this class reports.
            apiRequest.onError(ERROR_CODE, message, new com.meituan.msi.api.IError() {
                @Override
                public final int getErrorLevel() {
                    return 2;
                }

                @Override
                public final int getErrno() {
                    return ERROR_CODE;
                }
            });
        }
    }

    /**
     * onCreate, onResume and onPause do nothing; only onDestroy acts on the stored state.
     */
    @Override
    public final void onCreate() {

    }

    @Override
    public final void onResume() {

    }

    @Override
    public final void onPause() {

    }

    @Override
    public final void onDestroy() {
        // This is a live view of the ConcurrentHashMap, so iterating it while other threads add
        // ids does not throw ConcurrentModificationException.
        Set<String> keySet = traceIds.keySet();
        // getInstance runs on each pass, before the empty check. Empty ids are skipped, though both
        // APIs only store non-empty ones.
        for (String traceId: keySet) {
            ContainerLinker.getInstance();
            if (TextUtils.isEmpty(traceId)) {
                continue;
            }
            LinkerManager.getInstance().removeGlobalTag(traceId);
        }
        traceIds.clear();
    }
}
