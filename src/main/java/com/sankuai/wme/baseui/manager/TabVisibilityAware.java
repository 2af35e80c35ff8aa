/*
 * Lets a tab fragment react just before TabSwitchHandler hides it because another tab was clicked.
 */
package com.sankuai.wme.baseui.manager;

public interface TabVisibilityAware {
    void onTabHide();
}
