/*
 * When the common Horn config is enabled, it logs the payload, passes it to
 * HornCommonConfigUtil.getSpConfig, and then starts ErrorCodeStarter. A disabled config does
 * nothing.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mrn;

import com.meituan.android.common.horn.HornCallback;
import com.sankuai.wme.data.horn.HornCommonConfigUtil;
import com.sankuai.wme.errorcode.ErrorCodeStarter;
import com.sankuai.wme.utils.AppLogger;

public final class CommonConfigCallback implements HornCallback {
    @Override
    public void onChanged(boolean enable, String result) {
        if (!enable) {
            return;
        }
        AppLogger.log(String.format("registerCommonConfigCallback enable:%s result: %s", enable, result));
        HornCommonConfigUtil.getSpConfig(result);
        // Runs only after getSpConfig has received the payload, and again on every enabled push.
        ErrorCodeStarter.start();
    }
}
