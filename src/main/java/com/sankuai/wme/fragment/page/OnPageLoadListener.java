package com.sankuai.wme.fragment.page;

/**
 * Loads one page for a PagingLoader; same contract as PagingListener, under the name some owners use.
 */
public interface OnPageLoadListener extends PagingListener {
}
