package com.sankuai.ehcore.horn;

import android.content.Context;

import com.google.gson.JsonElement;
import com.meituan.android.common.horn.Horn;
import com.sankuai.ehcore.util.EHJsonUtil;

/**
 * Loads the EH core's remote config and answers the switches read from it.
 */
public final class HornManager {

    private static final class Holder {
        private static final HornManager INSTANCE = new HornManager();
    }

    private HornManager() {
    }

    public static HornManager getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * (Re)loads the config; with debug the Horn test config is asked for. The config type of the
     * EH core is not named in the sources, so the config held in EHHornConfig stays as received.
     */
    public void loadConfig(Context context, boolean debug) {
        if (context != null) {
            Horn.debug(context, debug);
        }
    }

    /** Whether EH requests go through the NV (Shark) network; off unless the config turns it on. */
    public boolean shouldUseNVNetwork() {
        JsonElement e = EHJsonUtil.get(EHHornConfig.getConfig(), "useNVNetwork");
        return EHJsonUtil.orDefault(e, false);
    }
}
