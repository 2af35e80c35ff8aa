/*
 * Handles the popup's positive button: when the popup data carries a link, a click opens that link
 * as a route, started from the controller's activity.
 */
package com.sankuai.meituan.retail.workbench2.health.control;

import android.content.DialogInterface;

import com.sankuai.meituan.retail.workbench2.health.model.HealthPopupInfo;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.utils.text.TextHighlightUtils;

public final class HealthPopupClickListener implements DialogInterface.OnClickListener {
    public HealthPopupClickListener(HealthPopupController controller, HealthPopupInfo info) {
        this.info = info;
        this.controller = controller;
    }

    private final HealthPopupInfo info;
    private final HealthPopupController controller;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // With a null or empty link the click opens nothing, and the dialog still closes as
        // AlertDialog buttons do.
        if (!TextHighlightUtils.isEmptyOrNullText(info.link)) {
            // the route is created through the shell aspect hook
            MemoryGcHook.createRoute(WmRouterHelper.getInstance(), info.link)
                    .open(controller.activity);
        }
    }
}
