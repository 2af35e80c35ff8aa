/*
 * Click handler bound to one tab position of a PageTab. A click on a tab other than the selected
 * one selects it and then notifies the tab's listener, if one is set. A click on the already
 * selected tab only writes the log line.
 */
package com.sankuai.wme.base.widget.tab;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.tab.PageTab;
import com.sankuai.wme.utils.LogUtils;

import pnf.this_.object.does.not.Exist;

public final class PageTab$1 implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    public final int position;
    public final PageTab tab;

    public PageTab$1(PageTab pageTab, int i) {
        this.tab = pageTab;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{view}, this, patchRedirect, false, "c3fc6696e692243565ab0e25d0363fa6", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, patchRedirect, false, "c3fc6696e692243565ab0e25d0363fa6", new Class[]{View.class}, Void.TYPE);
            return;
        }
        LogUtils.log("PageTab", "on item click position : " + this.position + "\tmSelectPosition : " + this.tab.selectedIndex);
        // Re-clicking the current tab changes nothing, so listeners get no repeat onTabClick for
        // the same selection.
        if (this.tab.selectedIndex != this.position) {
            this.tab.setSelection(this.position);
            if (this.tab.tabListener != null) {
                this.tab.tabListener.onTabClick(this.position);
            }
        }
    }
}
