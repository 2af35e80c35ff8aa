/*
 * Opens a claim link when the view it is attached to is clicked, using the URL and context
 * captured at construction. When TextStyleUtils.isEmptyOrNull reports the URL as empty, the click
 * does nothing; otherwise a route is built from the router helper instance and the URL, then
 * opened with the stored context.
 */
package com.sankuai.meituan.retail.card2.refundreturn;

import android.content.Context;
import android.view.View;

import com.sankuai.meituan.retail.common.util.TextStyleUtils;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.wme.WmRouterHelper;

public final class ClaimUrlClickListener implements View.OnClickListener {

    private final String url;
    private final Context context;

    public ClaimUrlClickListener(String claimUrl, Context context) {
        url = claimUrl;
        this.context = context;
    }

    @Override
    public final void onClick(View v) {
        if (!TextStyleUtils.isEmptyOrNull(url)) {
            MemoryGcHook.createRoute(WmRouterHelper.getInstance(), url).open(context);
        }
    }
}
