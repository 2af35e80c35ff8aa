/*
 * Group entry for GroupedAdapter that carries a ViewBinderCallback and an int position, adding
 * only these two public mutable fields to GroupInfo.
 */
package com.sankuai.wme.order.base;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.control.viewbinder.ViewBinderCallback;
import com.sankuai.wme.baseui.widget.recycleview.GroupedAdapter;

public final class OrderListItemHolder extends GroupedAdapter.GroupInfo {

	public static ChangeQuickRedirect changeQuickRedirect;
	public ViewBinderCallback viewBinder;
	public int position;

	static {
		Paladin.record(972547094947503462L);
	}
}
