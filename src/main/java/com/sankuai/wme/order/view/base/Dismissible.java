package com.sankuai.wme.order.view.base;

/**
 * Single-method contract; each implementer defines what show4 does.
 */
public interface Dismissible {

    void show4();
}
