/*
 * Handles a click on one tab of a PageTab. It notifies tabListener only when the clicked position
 * differs from the current selection.
 */
package com.sankuai.meituan.retail.modules.reminder.view;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;

public final class PageTabClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final PageTab pageTab;
    public final int position;

    public PageTabClickListener(final PageTab pageTab, final int position) {
        this.pageTab = pageTab;
        this.position = position;
    }

    @Override
    public final void onClick(final View v) {
        if (this.pageTab.selection != this.position && this.pageTab.tabListener != null) {
            this.pageTab.tabListener.onTabSelected(this.position);
        }
        // Runs after the listener, so during onTabSelected pageTab.selection still holds the
        // previous tab.
        pageTab.setSelection(this.position);
    }
}
