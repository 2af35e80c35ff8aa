package com.sankuai.wme.orderapi.controller;

import com.sankuai.wme.tab.PageTab;

import java.util.List;

/**
 * Gives the to-be-processed order page its tabs.
 */
public interface OrderController {

    /** The tabs to show, in order; null when there is nothing to show yet. */
    List<PageTab.TabItem> getTabs();
}
