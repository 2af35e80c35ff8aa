package com.meituan.banma.errand.quicklibrary.util;

import com.meituan.banma.errand.common.utility.AppContext;
import com.meituan.banma.errand.quickpublish.utility.OneClickState;

import org.json.JSONObject;

/**
 * The quick-order info handed to the quick-publish pages (QuickPublishEnv.Provider.getQuickInfo): JSON text of the
 * platforms switched on (1) or off (0), e.g. {"meituan":1,"eleme":1,"baidu":0}; null until the first refresh.
 * refresh() rebuilds it from the switches kept on the device (OneClickState): no server call for it is known here.
 */
public final class QuickInfoUtil {

    private static String info;

    private QuickInfoUtil() {
    }

    public static String getInfo() {
        return info;
    }

    /** Keeps the last info while the errand module has no context yet (the switches can't be read). */
    public static void refresh() {
        if (AppContext.getContext() == null) {
            return;
        }
        info = new JSONObject(OneClickState.getStateParams()).toString();
    }
}
