package com.sankuai.meituan.retail.util;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.sankuai.meituan.retail.widget.DividerItemDecoration2;

/**
 * Look of the retail vertical lists (e.g. the chat list of RetailIMChatFragment): a divider
 * between the rows, as the other retail lists draw with DividerItemDecoration2.
 */
public final class ListHelper {

    private ListHelper() {
    }

    public static void setup(RecyclerView recyclerView) {
        recyclerView.addItemDecoration(new DividerItemDecoration2(recyclerView.getContext(), LinearLayoutManager.VERTICAL));
    }
}
