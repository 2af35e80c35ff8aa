/*
 * Hands the raw result of an enabled remote config update to TabGrayConfig.saveGrayData without
 * parsing it here; a disabled update is ignored.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mrn;

import com.meituan.android.common.horn.HornCallback;
import com.sankuai.wme.TabGrayConfig;
import com.sankuai.wme.utils.AppLogger;

public final class TabGrayCallback implements HornCallback {
    @Override
    public final void onChanged(boolean enable, String result) {
        if (!enable) {
            return;
        }

        AppLogger.debug(String.format("---->>registerTabConfigCallBack enable:%s result: %s", enable, result));
        TabGrayConfig.getInstance().saveGrayData(result);
    }
}
