/*
 * Wraps the accept action of the affected-tasks dialog: runs the given Runnable, then reports a
 * click event for the page, with op_res 0 when the operation is taking goods off shelf and 1
 * otherwise.
 */
package com.sankuai.meituan.retail.home.taskcenter2;

import android.content.DialogInterface;

import com.sankuai.meituan.retail.common.util.AnalyticsHelper;

class AcceptClickListener implements DialogInterface.OnClickListener {

    private final Runnable onAccept;
    private final String pageName;
    private final boolean isOffShelf;

    AcceptClickListener(Runnable onAccept, String pageName, boolean isOffShelf) {
        this.onAccept = onAccept;
        this.pageName = pageName;
        this.isOffShelf = isOffShelf;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        // The action runs before the analytics call, so the report is sent only if the Runnable
        // returns without throwing.
        onAccept.run();

        // 上报埋点
        AnalyticsHelper.createBuilder(pageName, "b_ixvoza_online_e_prb1vxbt_mc")
                .addParam("op_res", isOffShelf ? 0 : 1)
                .sendClick();
    }
}
