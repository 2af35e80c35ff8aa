package com.sankuai.wme.baseui.widget.recycleview.adapter;

/**
 * Page-level information an adapter hands to its item binders when they create view holders.
 * Adapters subclass it to pass more (for example a presenter).
 */
public class AdapterPageInfo {
    /**
     * Tag of the page the adapter belongs to.
     */
    public String pageTag;
}
