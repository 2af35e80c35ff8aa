package com.sankuai.wme.order.view.base;

/**
 * Declares one no-argument refresh operation; implementers define its effect.
 */
public interface Refreshable {

    void refresh();
}
