package com.sankuai.wme.order.view.base;

/**
 * Single-method contract; each implementer defines what dismiss does.
 */
public interface Dismissible {

    void dismiss();
}
