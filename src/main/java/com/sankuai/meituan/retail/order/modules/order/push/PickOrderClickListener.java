/*
 * When its dialog button is clicked, builds the app's main intent with page code 17 under
 * "extra_page_code" and starts it from the activity on top of the tracked stack, not from the
 * stored context.
 */
package com.sankuai.meituan.retail.order.modules.order.push;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.sankuai.meituan.meituanwaimaibusiness.util.ActivityStackTracker;
import com.sankuai.wme.router.RouterHelper;

public final class PickOrderClickListener implements DialogInterface.OnClickListener {
    private final Context context;

    public PickOrderClickListener(Context context) {
        this.context = context;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Intent intent = RouterHelper.createMainIntent(context);
        intent.putExtra("extra_page_code", 17);
        ActivityStackTracker.getCurrentActivityIfIncluded().startActivity(intent);
    }
}
