/*
 * Single-method contract that shows a guide built from a RouteBuilder.
 */
package com.sankuai.wme.orderapi;

import com.sankuai.wme.RouteBuilder;

public interface GuideView2 {
    void showGuide(RouteBuilder builder);
}
