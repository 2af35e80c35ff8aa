/*
 * Carries one content string, set by the constructor and kept in a public, mutable field.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.order.event;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class OrderEvent {
	public static ChangeQuickRedirect changeQuickRedirect;
	public String content;

	static {
		Paladin.record(-5597455452525945240L);
	}

	public OrderEvent(String content) {
		this.content = content;
	}
}
