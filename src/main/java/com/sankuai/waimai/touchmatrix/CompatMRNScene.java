// Stand-in for TouchMatrix's CompatMRNScene (com.sankuai.waimai.touchmatrix): written from the app's calls (not the original).
package com.sankuai.waimai.touchmatrix;

import com.sankuai.waimai.touchmatrix.data.TMatrixMessage;
import com.sankuai.waimai.touchmatrix.rebuild.utils.TMatrixLogger;

/**
 * Entry for pages outside the native scenes (web, MRN) that hand a touch-point message to
 * TouchMatrix for a business. This build carries no TouchMatrix display engine, so a message
 * handed over is only logged, not shown.
 */
public final class CompatMRNScene {

    private CompatMRNScene() {
    }

    public static void BizRegistry(String biz, TMatrixMessage message) {
        TMatrixLogger.info("CompatMRNScene: " + biz + " " + message.showType + " message, template "
                + message.templateId + ", not shown (no TouchMatrix engine)");
    }

    /**
     * A custom message: the caller's JSON is passed on unchanged.
     */
    public static void BizRegistry(String biz, String json) {
        TMatrixLogger.info("CompatMRNScene: " + biz + " custom message " + json + ", not shown (no TouchMatrix engine)");
    }
}
