/*
 * Forwards each enabled Horn payload unchanged to ImHornSwitchConfig.updateConfig. Disabled pushes
 * return without touching it.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mrn;

import com.meituan.android.common.horn.HornCallback;
import com.sankuai.wme.data.horn.ImHornSwitchConfig;

public final class DataHornConfigCallback implements HornCallback {
    @Override
    public void onChanged(boolean enable, String result) {
        if (!enable) {
            return;
        }
        ImHornSwitchConfig.updateConfig(result);
    }
}
