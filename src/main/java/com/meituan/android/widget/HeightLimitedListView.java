package com.meituan.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public class HeightLimitedListView extends ListView {

	public static ChangeQuickRedirect changeQuickRedirect;
	// Maximum height in dp; values <= 0 mean no limit
	public int maxHeight = -1;
    static {
        Paladin.record(3093340872357565821L);
    }
	public HeightLimitedListView(Context context) {
		super(context);
	}

	public HeightLimitedListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public HeightLimitedListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public void setMaxHeight(int maxHeight) {
		this.maxHeight = maxHeight;
		// Relayout so the new cap applies on the next measure.
		requestLayout();
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		if (maxHeight > 0) {
			// Converts dp to pixels with truncation, so 150dp at density 1.5 gives 225px.
			int _maxHeight = (int) (maxHeight * getResources().getDisplayMetrics().density);
			// The mode is always AT_MOST, so the list wraps its content up to the smaller of the
			// parent size and the cap, or up to the cap alone when the parent leaves it unspecified.
			int parentHeight = View.MeasureSpec.getMode(heightMeasureSpec) == View.MeasureSpec.UNSPECIFIED
					? _maxHeight : View.MeasureSpec.getSize(heightMeasureSpec);
			heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(
					parentHeight > _maxHeight ? _maxHeight : parentHeight, View.MeasureSpec.AT_MOST);
		}
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

}
