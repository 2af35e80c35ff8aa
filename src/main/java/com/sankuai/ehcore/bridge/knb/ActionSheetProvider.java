package com.sankuai.ehcore.bridge.knb;

import com.dianping.titans.js.jshandler.BaseJsHandler;
import com.sankuai.ehcore.module.core.EnhanceCore;

/**
 * The EH core of the page an action sheet is asked for.
 */
final class ActionSheetProvider {

    private ActionSheetProvider() {
    }

    static EnhanceCore getCore(BaseJsHandler handler) {
        return EHModuleResolver.resolve(handler);
    }
}
