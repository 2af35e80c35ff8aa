/*
 * Base for list cells. Subclasses build their row in createView and cache it in view, and
 * hasDetail defaults to true.
 */
package com.meituan.android.uitool.biz.uitest.base.item;

import android.content.Context;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;

public abstract class BaseItem {
    public static ChangeQuickRedirect changeQuickRedirect;
    public View view;
    public abstract View createView(Context context);

    //是否显示右侧详情
    public boolean hasDetail() {
        return true;
    }
}
