/*
 * Click handler bound to one tab position. Each click is logged. A click on a tab other than the
 * selected one moves the selection and notifies tabListener, while tabClickListener hears every
 * click.
 */
package com.sankuai.wme.tab;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.wme.utils.AppLogger;

public final class PageTab$1 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final PageTab tab;
    public final int position;

    public PageTab$1(PageTab pageTab, int i) {
        this.tab = pageTab;
        this.position = i;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AppLogger.logInfo("PageTab", "on item click position : " + this.position + "\tmSelectPosition : " + this.tab.selectedIndex);
        // A click on the tab that is already selected skips setSelection and tabListener.
        if (this.tab.selectedIndex != this.position) {
            this.tab.setSelection(this.position);
            if (this.tab.tabListener != null) {
                this.tab.tabListener.onTabClick(this.position);
            }
        }
        if (this.tab.tabClickListener != null) {
            this.tab.tabClickListener.onTabClick(this.position);
        }
    }
}
