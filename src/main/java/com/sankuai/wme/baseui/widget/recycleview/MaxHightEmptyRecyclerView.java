/*
 * RecyclerView that can cap its measured height and swaps visibility with a separate empty view.
 * setAdapter moves adapterObserver from the old adapter to the new one and runs one check. At 0
 * items the empty view is shown and this list is set GONE; otherwise the reverse. When
 * listViewHeight is above -1, onMeasure turns the height spec into AT_MOST that value.
 */
package com.sankuai.wme.baseui.widget.recycleview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * 可以设置高度,数据为空时,隐藏recyclerView,即显示emptyView
 */

public class MaxHightEmptyRecyclerView extends RecyclerView {
	public static ChangeQuickRedirect changeQuickRedirect;
	/**
	 * This class never adds the view to a layout; the caller places it, and only its visibility is
	 * changed here.
	 */
	public View emptyView;
	/**
	 * -1 means no cap; any value from 0 up caps the height.
	 */
	public int listViewHeight = -1;

	static {
		Paladin.record(7604340508145102566L);
	}

	public int getListViewHeight() {
		return listViewHeight;
	}

	public void setListViewHeight(int listViewHeight) {
		this.listViewHeight = listViewHeight;
	}

	/**
	 * Setting the view runs no check; visibility first changes at the next setAdapter or
	 * qualifying notification.
	 */
	public void setEmptyView(View emptyView) {
		this.emptyView = emptyView;
	}

	public MaxHightEmptyRecyclerView(Context context) {
		super(context);
	}

	public MaxHightEmptyRecyclerView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MaxHightEmptyRecyclerView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public void setAdapter(Adapter adapter) {
		Adapter oldAdapter = getAdapter();
		if (oldAdapter != null) {
			oldAdapter.unregisterAdapterDataObserver(adapterObserver);
		}
		// super.setAdapter runs before the check below, so onChanged reads the new adapter.
		// Passing null leaves both views' visibility as they were.
		super.setAdapter(adapter);
		if (adapter != null) {
			adapter.registerAdapterDataObserver(adapterObserver);
		}
		adapterObserver.onChanged();
	}

	public AdapterDataObserver adapterObserver = new AdapterDataObserver() {
		// notifyDataSetChanged and removals reach this. Insert and move notifications use the
		// default no-op methods, so they never toggle the empty view. Nothing happens unless both
		// an adapter and an emptyView are set.
		@Override
		public final void onChanged() {
			Adapter adapter = getAdapter();
			if (adapter != null && emptyView != null) {
				if (adapter.getItemCount() == 0) {
					emptyView.setVisibility(View.VISIBLE);
					setVisibility(View.GONE);
				} else {
					emptyView.setVisibility(View.GONE);
					setVisibility(View.VISIBLE);
				}
			}
		}

		@Override
		public final void onItemRangeRemoved(int positionStart, int itemCount) {
			// Removals take the same path as a full data-set change.
			onChanged();
		}
	};

	@Override
	public void onMeasure(int widthSpec, int heightSpec) {
		if (getListViewHeight() > -1) {
			// With listViewHeight 600, any parent spec, including EXACTLY, becomes AT_MOST 600, so
			// the list measures no taller than 600 pixels.
			heightSpec = MeasureSpec.makeMeasureSpec(getListViewHeight(), MeasureSpec.AT_MOST);
		}
		super.onMeasure(widthSpec, heightSpec);
	}
	
	
	
}
