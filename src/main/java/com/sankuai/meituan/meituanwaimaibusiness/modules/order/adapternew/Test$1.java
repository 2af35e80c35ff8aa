/*
 * Click handler for the union-delivery phone row: it sends a click report tagged with the owning
 * adapter's channel, then starts a call to the stored mobile number when the context is a
 * BaseActivity. Test.showCampusDetail creates it only when that number is non-empty.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.order.adapternew;

import android.content.Context;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.util.CallHelper;
import com.sankuai.wme.baseui.activity.BaseActivity;

public final class Test$1 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final Test owner;
    public final Context context;

    public final String mobile;

    public Test$1(Test test, Context context, String str) {
        this.owner = test;
        this.context = context;
        this.mobile = str;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy reports a replacement for this method, the call goes to that replacement
        // and the body below is skipped.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "", 4611686018427387906L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "");
            return;
        }
        OrderItemHelper.reportClick(this.context, Test.getChannel(this.owner), "", "");
        // For any other context type the report above is still sent, but no call is placed.
        if (this.context instanceof BaseActivity) {
            CallHelper.call(null, (BaseActivity) this.context, "", this.mobile);
        }
    }
}
