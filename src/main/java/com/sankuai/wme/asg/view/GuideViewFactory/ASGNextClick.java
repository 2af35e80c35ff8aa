/*
 * Callback a guide card invokes when the user asks to continue.
 */
package com.sankuai.wme.asg.view.GuideViewFactory;

import com.sankuai.wme.asg.model.ActionItem;

public interface ASGNextClick {
    void nextClick(ActionItem actionItem);
}
