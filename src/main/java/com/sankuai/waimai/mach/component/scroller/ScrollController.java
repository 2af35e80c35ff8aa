package com.sankuai.waimai.mach.component.scroller;

/**
 * Scroll helper a Mach container may be given (MachBaseViewContainer.scrollHelper); nothing in the
 * sources calls into it, so it declares no methods.
 */
public interface ScrollController {
}
