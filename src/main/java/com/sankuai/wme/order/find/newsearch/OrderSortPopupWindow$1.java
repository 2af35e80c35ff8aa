/*
 * Handles a click on the descending option of an OrderSortPopupWindow. It reports sort code 0 to
 * the popup's listener, shows the descending check icon and closes the popup.
 */
package com.sankuai.wme.order.find.newsearch;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class OrderSortPopupWindow$1 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * This handler reaches the popup's private listener and icon method through the popup's static
     * accessors.
     */
    public final OrderSortPopupWindow window;

    public OrderSortPopupWindow$1(OrderSortPopupWindow orderSortPopupWindow) {
        this.window = orderSortPopupWindow;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "769a30b8fc466641341cdee90abbf187", 4611686018427387906L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "769a30b8fc466641341cdee90abbf187");
        } else if (OrderSortPopupWindow.getListener(this.window) != null) {
            // The listener is told first, and only then do the icons change and the popup close.
            OrderSortPopupWindow.getListener(this.window).onSortSelected(0);
            OrderSortPopupWindow.setSortIcons(this.window, false);
            this.window.dismiss();
        }
    }
}
