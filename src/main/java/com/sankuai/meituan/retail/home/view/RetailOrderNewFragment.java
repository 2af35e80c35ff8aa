/*
 * Reuses the shared new-order fragment's behaviour and inflates the retail layout, overriding only
 * the layout id.
 */
package com.sankuai.meituan.retail.home.view;

import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.order.today.increase.OrderNewFragment;

/**
 * {@link com.sankuai.wme.order.today.increase.OrderNewFragment}
 */
public class RetailOrderNewFragment extends OrderNewFragment {

    @Override
    public final int getLayoutId() {
        return R.layout.retail_fragment_order_new;
    }
}
