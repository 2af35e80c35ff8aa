package com.sankuai.wme.baseui.widget.recycleview;

/**
 * Row binder of the recycle adapters: a delegate manager whose delegates build and bind the rows.
 */
public class BaseRecycleViewBinder<D> extends DelegateManager<D> {
}
