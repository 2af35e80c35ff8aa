/*
 * RecyclerView that reports to a single EmptyCallback whether its list is empty. dataObserver is
 * moved onto each adapter passed to setAdapter, and it rechecks emptiness on data-set change,
 * insert, remove and move notifications. setAdapter and setEmptyCallback also run the check, so
 * the callback learns the current state whichever of the two is called last. Every touch event is
 * handed to TouchMoveAspect before normal RecyclerView handling.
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
import com.meituan.robust.PatchProxy;

public class EmptyRecyclerView extends RecyclerView {
	public static ChangeQuickRedirect changeQuickRedirect;

	public interface EmptyCallback {

		void onEmptyChanged(EmptyRecyclerView recyclerView, boolean isEmpty);

	}

	/**
	 * Single listener; while it is null, updateEmptyState returns without computing anything.
	 */
	public EmptyCallback emptyCallback;

	/**
	 * 监听数据变化
	 */
	public AdapterDataObserver dataObserver = new AdapterDataObserver() {
		// notifyItemChanged-style range updates are not overridden, so they keep the no-op default
		// and trigger no check.
		@Override
		public final void onChanged() {
			updateEmptyState();
		}

		@Override
		public final void onItemRangeInserted(int positionStart, int itemCount) {
			updateEmptyState();
		}

		@Override
		public final void onItemRangeRemoved(int positionStart, int itemCount) {
			updateEmptyState();
		}

		@Override
		public final void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
			updateEmptyState();
		}
	};

	static {
		Paladin.record(7399586126511848479L);
	}

	public EmptyRecyclerView(Context context) {
		this(context, null);
	}

	public EmptyRecyclerView(Context context, @Nullable AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public EmptyRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@Override
	public void setAdapter(Adapter adapter) {
		//避免重复添加
		// The current adapter is unregistered first, which also stops a second registration when
		// the same adapter is set again. The observable throws IllegalStateException for an
		// unknown or repeated observer, and both catches swallow it.
		Adapter oldAdapter = getAdapter();
		if (oldAdapter != null) {
			try {
				oldAdapter.unregisterAdapterDataObserver(dataObserver);
			} catch (Exception ignored) {
			}
		}
		if (adapter != null) {
			try {
				adapter.registerAdapterDataObserver(dataObserver);
			} catch (Exception ignored) {
			}
		}
		// super.setAdapter runs before the check, so updateEmptyState reads the new adapter
		// through getAdapter.
		super.setAdapter(adapter);
		updateEmptyState();
	}

	/**
	 * 更新空视图状态
	 */
	public final void updateEmptyState() {
		if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "65a06fdd377759ca4175dee3327ccb98", 4611686018427387904L)) {
			PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "65a06fdd377759ca4175dee3327ccb98");
			return;
		}
		if (emptyCallback == null) {
			return;
		}
		Adapter adapter = getAdapter();
		if (adapter == null) {
			// No adapter at all counts as empty.
			emptyCallback.onEmptyChanged(this, true);
		} else {
			boolean isEmpty = adapter.getItemCount() == 0;
			// For a BaseRecyclerAdapter, its own isEmpty result replaces the raw item-count test,
			// so the two answers can differ.
			if (adapter instanceof BaseRecyclerAdapter) {
				isEmpty = ((BaseRecyclerAdapter) adapter).isEmpty();
			}
			// No previous state is kept, so the callback fires on every update, even when
			// emptiness has not changed.
			emptyCallback.onEmptyChanged(this, isEmpty);
		}
	}

	/**
	 * 设置空状态回调
	 */
	public void setEmptyCallback(EmptyCallback callback) {
		if (PatchProxy.isSupport(new Object[]{callback}, this, changeQuickRedirect, false, "3e965e3eeedc9fb52a22e914fa52b555", 4611686018427387904L)) {
			PatchProxy.accessDispatch(new Object[]{callback}, this, changeQuickRedirect, false, "3e965e3eeedc9fb52a22e914fa52b555");
			return;
		}
		// Passing null stops further reports.
		emptyCallback = callback;
		//如果数据都已经初始化了，需要再次检查
		if (getAdapter() != null) {
			updateEmptyState();
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent e) {
		// The aspect only observes the event; the return value is still RecyclerView's own.
		TouchMoveAspect.onTouchMove(this, e);
		return super.onTouchEvent(e);
	}
	
}
