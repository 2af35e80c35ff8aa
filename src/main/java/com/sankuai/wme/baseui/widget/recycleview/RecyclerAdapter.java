package com.sankuai.wme.baseui.widget.recycleview;

/**
 * List adapter with header and footer views whose rows come from a binder (the VH argument).
 */
public abstract class RecyclerAdapter<VH extends DelegateManager, D> extends HeaderFooterAdapter<VH, D> {
}
