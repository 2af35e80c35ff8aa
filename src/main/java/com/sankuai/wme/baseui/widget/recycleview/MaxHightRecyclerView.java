/*
 * RecyclerView whose measured height is capped at listViewHeight whenever that value is above -1.
 */
package com.sankuai.wme.baseui.widget.recycleview;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * 可以设置高度的recyclerview
 */

public class MaxHightRecyclerView extends RecyclerView {
	public static ChangeQuickRedirect changeQuickRedirect;

	/**
	 * -1 means no cap. The setter does not request a layout, so a new value applies at the next
	 * measure pass.
	 */
	public int listViewHeight = -1;

	static {
		Paladin.record(1759804641932659548L);
	}

	public int getListViewHeight() {
		return listViewHeight;
	}

	public void setListViewHeight(int listViewHeight) {
		this.listViewHeight = listViewHeight;
	}

	public MaxHightRecyclerView(Context context) {
		super(context);
	}

	public MaxHightRecyclerView(Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
	}

	public MaxHightRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@Override
	public void onMeasure(int widthSpec, int heightSpec) {
		if (getListViewHeight() > -1) {
			// Any value from 0 up replaces the parent's spec, even an EXACTLY height, with AT_MOST
			// that value; 0 caps the height at zero.
			heightSpec = MeasureSpec.makeMeasureSpec(getListViewHeight(), MeasureSpec.AT_MOST);
		}
		super.onMeasure(widthSpec, heightSpec);
	}
}
