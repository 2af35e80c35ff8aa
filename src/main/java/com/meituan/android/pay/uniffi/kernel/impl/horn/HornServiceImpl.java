/*
 * Implements Horn2 by passing each call to the static HornManager and adapting its ResultCallback
 * to the caller's HornCallbackHandle. Results are dropped when the handle is null. The
 * string-valued parameter map is widened to the Object-valued map that HornManager expects.
 */
package com.meituan.android.pay.uniffi.kernel.impl.horn;

import com.meituan.android.pay.uniffi.kernel.Horn2;
import com.meituan.android.pay.uniffi.kernel.HornCallbackHandle;
import com.belnonex.lib.SimpleOptional;

import java.util.HashMap;
import java.util.Map;

public final class HornServiceImpl implements Horn2 {

    @Override
    public void registerKey(
            String hornKey,
            final HornCallbackHandle handler,
            Map<String, String> extraStringParams) {
        // The parameters are copied into a new map, so later changes to the caller's map do not
        // reach Horn.
        HornManager.register(hornKey, copyParams(extraStringParams), new HornManager.ResultCallback() {
            @Override
            public void onResult(boolean success, String json) {
                if (handler != null) {
                    handler.onChanged(success, json);
                }
            }
        });
    }

    @Override
    public SimpleOptional<String> getCached(String hornKey) {
        // A null cache value becomes an empty optional instead of a null reference.
        return SimpleOptional.ofNullable(HornManager.getCached(hornKey));
    }

    @Override
    public void accessCached(String hornKey, final HornCallbackHandle handler) {
        HornManager.fetchCached(hornKey, new HornManager.ResultCallback() {
            @Override
            public void onResult(boolean success, String json) {
                if (handler != null) {
                    handler.onChanged(success, json);
                }
            }
        });
    }

    @Override
    public void accessCachedWithTimeout(
            String hornKey,
            final HornCallbackHandle handler,
            Long timeoutMs) {
        // When the timeout fires first, the handle receives (false, "").
        HornManager.fetchWithTimeout(hornKey, new HornManager.ResultCallback() {
            @Override
            public void onResult(boolean success, String json) {
                if (handler != null) {
                    handler.onChanged(success, json);
                }
            }
        }, timeoutMs);
    }

    @Override
    public void setDebug(String biz, Boolean open) {
        HornManager.setDebug(biz, open);
    }

    /**
     * A null input gives an empty mutable map, so register never passes null parameters from here.
     */
    private Map<String, Object> copyParams(Map<String, String> input) {
        if (input == null) {
            return new HashMap<>();
        }
        return new HashMap<String, Object>(input);
    }
}
