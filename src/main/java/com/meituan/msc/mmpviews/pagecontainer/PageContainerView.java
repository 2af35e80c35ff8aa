/*
 * View group for the page container that, when given a non-null helper, registers itself with it
 * so the helper can reach the view; a null helper is stored as is.
 */
package com.meituan.msc.mmpviews.pagecontainer;

import android.content.Context;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.mmpviews.shell.MPBaseViewGroup;

public class PageContainerView extends MPBaseViewGroup {
    static {
        Paladin.record(-5381122678813797239L);
    }

    public PageContainerHelper helper;

    public PageContainerView(Context context, PageContainerHelper helper) {
        super(context);
        this.helper = helper;
        if (helper != null) {
            helper.setPageContainerView(this);
        }
    }

    public PageContainerHelper getHelper() {
        return helper;
    }
}
