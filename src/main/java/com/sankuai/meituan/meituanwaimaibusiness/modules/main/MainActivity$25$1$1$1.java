/*
 * Click handler for the reminder dialog's confirm button: whatever button index it receives, it
 * opens the page through WmRouterHelper, using the MainActivity reached through the chain of
 * enclosing instances as the context.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.main;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.wme.WmRouterHelper;

public final class MainActivity$25$1$1$1 implements DialogInterface.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    public final MainActivity$25$1$1 this$3;

    public MainActivity$25$1$1$1(MainActivity$25$1$1 parent) {
        this.this$3 = parent;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // opens the rate plan explanation page
        WmRouterHelper.getInstance().buildMtfPage("new/fee/ratePlanExplanation").open(this.this$3.this$2.this$1.this$0);
    }
}
