package com.sankuai.meituan.retail.workbench.view;

import android.content.Context;

import com.sankuai.wme.baseui.ProgressHost;
import com.sankuai.wme.orderapi.bean.Order;

import java.util.List;

/**
 * Order list of the order search screen (RetailSearchOrderActivity): the workbench order cards with the
 * result count header; the screen reads its orders back and clears them. Written from the screen's calls.
 */
public class SearchOrderAdapter extends RetailOrderListAdapter<Order> {

    public SearchOrderAdapter(Context context, String pageTag, int tabNum, ProgressHost progressHost) {
        super(context, pageTag, tabNum, progressHost);
    }

    /** The orders shown, or null before the first result. */
    public List<Order> getData() {
        return data;
    }

    /** Removes every order from the list. */
    public void clear() {
        setData(null);
    }
}
