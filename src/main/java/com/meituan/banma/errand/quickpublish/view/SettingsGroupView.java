/*
 * A vertical list container that draws a thin indented divider above every child after the first.
 * It overrides the addView overload that the other ViewGroup add paths, including XML inflation,
 * pass through, and inserts the divider as a separate child before calling the superclass.
 */
package com.meituan.banma.errand.quickpublish.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.meituan.banma.errand.common.utility.DisplayUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class SettingsGroupView extends LinearLayout {
	public static ChangeQuickRedirect redirect;

	static {
		com.meituan.android.paladin.b.a("16037dad826a34ce3f80d5747b8e180f");
	}

	public SettingsGroupView(Context context) {
		this(context, null);
		if (PatchProxy.isSupport(new Object[]{context}, this, redirect, false, "417c0f67c796ff55209aa7008fdca4b0", 6917529027641081856L)) {
			PatchProxy.accessDispatch(new Object[]{context}, this, redirect, false, "417c0f67c796ff55209aa7008fdca4b0");
		}
	}

	public SettingsGroupView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
		if (PatchProxy.isSupport(new Object[]{context, attrs}, this, redirect, false, "47e403ee86d582101e6e6b4d48cc717c", 6917529027641081856L)) {
			PatchProxy.accessDispatch(new Object[]{context, attrs}, this, redirect, false, "47e403ee86d582101e6e6b4d48cc717c");
		}
	}

	public SettingsGroupView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		// A dispatched call returns before setOrientation, leaving the superclass default
		// orientation.
		if (PatchProxy.isSupport(new Object[]{context, attrs, Integer.valueOf(defStyle)}, this, redirect, false, "aaa63a12a58475abaf1feb62287e9806", 6917529027641081856L)) {
			PatchProxy.accessDispatch(new Object[]{context, attrs, Integer.valueOf(defStyle)}, this, redirect, false, "aaa63a12a58475abaf1feb62287e9806");
			return;
		}
		setOrientation(VERTICAL);
	}

	/**
	 * Dividers are real children, so getChildCount and explicit indexes count them too.
	 */
	@Override
	public void addView(View child, int index, ViewGroup.LayoutParams params) {
		if (PatchProxy.isSupport(new Object[]{child, Integer.valueOf(index), params}, this, redirect, false, "e96d787984cd0127496acc8838339076", 4611686018427387904L)) {
			PatchProxy.accessDispatch(new Object[]{child, Integer.valueOf(index), params}, this, redirect, false, "e96d787984cd0127496acc8838339076");
			return;
		}
		// A negative index means append; turning it into the child count lets the divider check
		// below work. Example: adding A, B and C in turn gives A at 0, a divider at 1, B at 2, a
		// divider at 3 and C at 4, five children in all.
		if (index < 0) {
			index = getChildCount();
		}

		// every child but the first gets a divider line above it
		if (index > 0) {
			View divider = new View(getContext());
			// The divider is one pixel tall and spans the width, with a 16dp left margin that
			// indents its start.
			LayoutParams dividerParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1);
			dividerParams.leftMargin = DisplayUtil.dpToPx(16.0F);
			divider.setBackgroundColor(getResources().getColor(R.color.errand_qp_gray_tint));
			super.addView(divider, index, dividerParams);

			// Moves the index past the new divider so the child lands directly below it.
			++index;
		}

		super.addView(child, index, params);
	}
}
