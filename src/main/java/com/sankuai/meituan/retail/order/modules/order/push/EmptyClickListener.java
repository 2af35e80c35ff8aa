/*
 * A dialog button listener whose click does nothing, for buttons that need a listener but no
 * action.
 */
package com.sankuai.meituan.retail.order.modules.order.push;

import android.content.DialogInterface;

public final class EmptyClickListener implements DialogInterface.OnClickListener {

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        //什么都不做
    }
}
