package com.meituan.elsa.netservice;

import com.meituan.elsa.effect.glview.EffectGLView;
import com.meituan.elsa.netservice.entity.RenderResult;

/**
 * Results of EdfuEffectService: resource downloads, primary/secondary ability lists and server
 * image processing. Written for the build from its callers: no version of it exists in the tree.
 */
public interface EdfuEffectServiceListener {

    void onDownloadResourceResult(boolean success, String resName, String resPath, EffectGLView glView);

    /**
     * netResult is the JSON array string for a primary ability reply and a SecondaryAbilityResult
     * for a secondary one; null on a transport error (code -1).
     */
    void onEdfuEffectServiceResult(int code, String message, ResultType resultType, Object netResult, EffectGLView glView);

    void onProcessImageServiceResult(int code, String message, String key, RenderResult renderResult);

    enum ResultType {
        RESULT_TYPE_PRIMARY_ABILITY,
        RESULT_TYPE_SECONDARY_ABILITY
    }
}
