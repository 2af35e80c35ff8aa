/*
 * Binds and unbinds the order details list on OrderDetailsActivity: inject finds the required
 * ListView by ID in the source and stores it in mListOrder, and reset clears it.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.order;

import android.widget.ListView;

import butterknife.ButterKnife;

import com.sankuai.meituan.meituanwaimaibusiness.R;

public class OrderDetailsActivity$$ViewInjector {
    @SuppressWarnings("UnusedDeclaration")
    public static void inject(ButterKnife.Finder finder, final com.sankuai.meituan.meituanwaimaibusiness.modules.order.OrderDetailsActivity target, Object source) {
        // findRequiredView is strict, so a layout without this ID makes injection throw, naming
        // this field.
        target.mListOrder = (ListView) finder.findRequiredView(source, R.id.list_order_details, "field 'mListOrder'");
    }

    @SuppressWarnings("UnusedDeclaration")
    public static void reset(com.sankuai.meituan.meituanwaimaibusiness.modules.order.OrderDetailsActivity target) {
        target.mListOrder = null;
    }
}
