/*
 * Handles the "ffpAddCustomDetails" MSI call by validating the request and turning it into up to
 * three page-step events, one each for the BIZ, CONTAINER and FFP layers, which are sent through
 * the Weaver. addCustomDetails checks the remote feature switch, null arguments, the timestamp
 * range and that customDetails is a non-empty map, then resolves an id for the caller's activity
 * and calls addStep once per layer. addStep picks that layer's sub-map, trims the page path and
 * weaves an event only when stepLevel is ONLINE_METRICS. A throwable raised inside the try block
 * is reported to the callback with ERROR_CODE.
 */
package com.meituan.android.common.weaver.impl.msi;

import android.text.TextUtils;

import com.meituan.android.common.weaver.impl.PageStepEvent;
import com.meituan.android.common.weaver.impl.RemoteConfig;
import com.meituan.android.common.weaver.impl.utils.Logger;
import com.meituan.android.common.weaver.interfaces.Weaver;
import com.meituan.android.common.weaver.interfaces.diagnose.PageStepLayer;
import com.meituan.android.common.weaver.interfaces.ffp.FFPUtil;
import com.meituan.android.paladin.Paladin;
import com.meituan.msi.annotations.MsiApiMethod;
import com.meituan.msi.api.IMsiApi;
import com.meituan.msi.bean.EmptyResponse;
import com.meituan.msi.bean.MsiCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

public class FFPAddCustomDetailsAPI implements IMsiApi {

    public static ChangeQuickRedirect changeQuickRedirect;
    static {
        Paladin.record(6161717313102733357L);
    }

    /**
     * Every failure this API reports uses this single code; callers tell failures apart only by
     * the message text.
     */
    public static final int ERROR_CODE = 29999;

    @MsiApiMethod(name = "ffpAddCustomDetails", onSerializedThread = true, request = FFPAddCustomDetailsParam.class)
    public void addCustomDetails(FFPAddCustomDetailsParam param, MsiCallback callback) {
        Object[] objectArr = {param, callback};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When a patch is registered for this method, it runs in place of the body below.
        if (PatchProxy.isSupport(objectArr, this, changeQuickRedirect2, false, "2cc80e4ecb0f17bd96dd12c194e0c029", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objectArr, this, changeQuickRedirect2, false, "2cc80e4ecb0f17bd96dd12c194e0c029");
            return;
        }
        try {
            Logger.getLogger().d("ffpAddCustomDetails:", param, ", context:", callback);
            // A disabled feature, or a null param or callback, ends the call without calling
            // onSuccess or onError.
            if (!RemoteConfig.sConfig.featureAddCustomDetails()) {
                return;
            }
            if (param == null || callback == null) {
                return;
            }
            final long currentTimeMs = FFPUtil.currentTimeMillis();
            // Accepted range is 0 through the current time, inclusive; for example, with
            // currentTimeMs 1000, a timestamp of 1001 is rejected as lying in the future.
            if (param.timestamp < 0 || param.timestamp > currentTimeMs) {
                callback.onError(ERROR_CODE, String.format("timestamp is invalid, timestamp: %d, currentTimeMillis: %d", param.timestamp, currentTimeMs));
                return;
            }
            if (!(param.customDetails instanceof Map)) {
                callback.onError(ERROR_CODE, "customDetails is not map");
                return;
            }

            // noinspection unchecked
            final Map<String, Object> customDetails = (Map<String, Object>) param.customDetails;
            if (customDetails.isEmpty()) {
                callback.onError(ERROR_CODE, "customDetails is empty");
                return;
            }

            // The id derived from the caller's activity links the emitted steps to that page
            // instance.
            final Object activity = callback.pageContext.getActivity();
            final String obj = FFPUtil.idOfObj(activity);

            // Each layer is handled on its own, so a missing or empty sub-map for one layer does
            // not stop the other layers.
            addStep(PageStepLayer.BIZ, param, customDetails, obj);
            addStep(PageStepLayer.CONTAINER, param, customDetails, obj);
            addStep(PageStepLayer.FFP, param, customDetails, obj);

            // Success is reported even when addStep emitted nothing, for example when stepLevel is
            // ONLINE_TRACE or no layer key holds a map.
            callback.onSuccess(EmptyResponse.INSTANCE);
        } catch (Throwable ignored) {
            Logger.getLogger().d("!!!", "catch FFPAddCustomDetailsAPI.addCustomDetails");
            callback.onError(ERROR_CODE, "FFPAddCustomDetailsAPI.addCustomDetails");
        }
    }

    // noinspection unchecked
    private void addStep(PageStepLayer layer, FFPAddCustomDetailsParam param, Map<String, Object> customDetails, String objId) {
        Object[] objectArr = {layer, param, customDetails, objId};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objectArr, this, changeQuickRedirect2, false, "089c7af6e3870c908a13492c2da09940", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objectArr, this, changeQuickRedirect2, false, "089c7af6e3870c908a13492c2da09940");
            return;
        }
        // Only ONLINE_METRICS produces events; the other allowed levels and a null stepLevel are
        // silently ignored.
        if (!"ONLINE_METRICS".equals(param.stepLevel)) {
            return;
        }
        Object data = null;
        // Each layer reads its own key: BIZ uses ffp_biz_step, CONTAINER uses ffp_container_step
        // and FFP uses ffp_sdk_step.
        switch (layer) {
            case BIZ:
                data = customDetails.get("ffp_biz_step");
                break;
            case CONTAINER:
                data = customDetails.get("ffp_container_step");
                break;
            case FFP:
                data = customDetails.get("ffp_sdk_step");
                break;
            default:
                break;
        }

        // An absent key, a value that is not a map, or an empty map skips this layer without any
        // error.
        if (!(data instanceof Map)) {
            return;
        }
        Map<String, Object> step = (Map<String, Object>) data;
        if (step.isEmpty()) {
            return;
        }

        // drop everything before the second slash of the first "//"
        String pagePath = param.pagePath;
        if (!TextUtils.isEmpty(pagePath)) {
            int idx = pagePath.indexOf("//");
            if (idx != -1 && idx + 1 < pagePath.length()) {
                pagePath = pagePath.substring(idx + 1);
            }
        }

        // The event carries the layer, the trimmed path, the activity id, the caller's timestamp
        // and that layer's step map.
        Weaver.getWeaver().weave(PageStepEvent.create(layer, pagePath, objId, param.timestamp, step));
    }
}
