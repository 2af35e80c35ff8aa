/*
 * Receives the server image-processing result that EffectResourceManager relays from its service
 * callback.
 */
package com.meituan.elsa.effect.resource;

import com.meituan.elsa.netservice.entity.RenderResult;

public interface ProcessImageCallback {

    void onProcessImageResult(int resultCode, String message, String key, RenderResult renderResult);
}
