package com.sankuai.meituan.retail.card.base;

import com.sankuai.wme.baseui.widget.recycleview.adapter.AdapterPageInfo;

/**
 * Page information of the order card list: the number of orders shown and the presenter that
 * receives the card actions' progress.
 */
public class OrderAdapter2 extends AdapterPageInfo {
    public int itemCount;
    public BaseCardPresenter presenter;
}
