package com.meituan.android.recce.views.base.uimanager;

import com.facebook.yoga.YogaConfig;
import com.facebook.yoga.YogaConfigFactory;

/** Lazily builds the one YogaConfig shared by all Recce shadow nodes. */
public class RecceYogaConfigProvider {

    private static YogaConfig sYogaConfig;

    public static synchronized YogaConfig get() {
        if (sYogaConfig == null) {
            sYogaConfig = YogaConfigFactory.create();
            sYogaConfig.setPointScaleFactor(0f);
            sYogaConfig.setUseLegacyStretchBehaviour(true);
        }
        return sYogaConfig;
    }
}
