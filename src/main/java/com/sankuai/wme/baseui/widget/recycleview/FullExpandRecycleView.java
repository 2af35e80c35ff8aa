/*
 * RecyclerView that measures itself to its full content height and refuses all touch events, so
 * its parent receives the gestures.
 */
package com.sankuai.wme.baseui.widget.recycleview;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.dev.aop.TouchMoveAspect;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * 高度按内容完全展开，自身不拦截也不消费触摸事件
 */
public class FullExpandRecycleView extends RecyclerView {
	public static ChangeQuickRedirect changeQuickRedirect;

	static {
		Paladin.record(-1005276562243978909L);
	}

	public FullExpandRecycleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	public FullExpandRecycleView(Context context, @Nullable AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public FullExpandRecycleView(Context context) {
		this(context, null);
	}

	@Override
	public void onMeasure(int widthSpec, int heightSpec) {
		// The incoming height spec is discarded. Integer.MAX_VALUE >> 2 is 536870911, which fits
		// the 30-bit size field of a MeasureSpec, whose top two bits hold the mode. With AT_MOST
		// this large, the list measures tall enough to lay out every row.
		super.onMeasure(widthSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent e) {
		// Never intercepts, so child views still get events first.
		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent e) {
		TouchMoveAspect.onTouchMove(this, e);
		// Returning false after the aspect means the list never scrolls itself, and the event
		// falls back to the parent.
		return false;
	}


}
