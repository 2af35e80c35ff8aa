package com.sankuai.ehcore.bridge.knb;

import com.dianping.titans.js.jshandler.BaseJsHandler;
import com.sankuai.ehcore.module.core.ActivityFilter;
import com.sankuai.ehcore.module.core.EHCoreModule;

/**
 * The EH module of the page a JS handler was called from; null when the page has none.
 */
final class EHModuleResolver {

    private EHModuleResolver() {
    }

    static EHCoreModule resolve(BaseJsHandler handler) {
        if (handler == null || handler.jsHost() == null) {
            return null;
        }
        return ActivityFilter.findModule(handler.jsHost().getActivity());
    }
}
