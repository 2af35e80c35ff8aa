package com.sankuai.ehcore.bridge;

import com.sankuai.ehcore.module.core.EHCoreModule;
import com.sankuai.ehcore.tools.EHLogger;

/**
 * The page's show and transition requests, carried out on its EH module.
 */
public final class EHBridgeActions {

    public interface EHBridgeCallback {
        void onSuccess(Object result);

        void onError();
    }

    private EHBridgeActions() {
    }

    /** Answers callback once the module has shown the page. */
    public static void show(EHCoreModule module, final EHBridgeCallback callback) {
        module.setShowListener(new EHCoreModule.ShowListener() {
            @Override
            public void onShown() {
                callback.onSuccess(null);
            }
        });
    }

    public static void trans(EHCoreModule module, int step, EHBridgeCallback callback) {
        try {
            module.trans(step);
        } catch (Exception e) {
            EHLogger.logException(e);
            callback.onError();
            return;
        }
        callback.onSuccess(null);
    }

    public static void transComplete(EHCoreModule module, int dr, boolean useAnimation, EHBridgeCallback callback) {
        try {
            module.transComplete(dr, useAnimation);
        } catch (Exception e) {
            EHLogger.logException(e);
            callback.onError();
            return;
        }
        callback.onSuccess(null);
    }
}
