/*
 * A RecyclerView that can cap its measured height and swap itself for an empty view when its
 * adapter has no items. setAdapter moves one shared data observer from the old adapter to the new
 * one and runs it at once, so the empty view and the list show the right state straight away.
 * Later full-change and removal notifications from the adapter rerun that check. onMeasure
 * replaces the parent's height spec with an AT_MOST limit whenever listViewHeight is zero or more.
 */
package com.sankuai.meituan.retail.sort.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class MaxHightEmptyRecyclerView extends RecyclerView {
    public static ChangeQuickRedirect changeQuickRedirect;
    static {
        Paladin.record(-8818118725451320001L);
    }

    /**
     * Shown in place of this list when the adapter has zero items; while it is null the observer
     * changes nothing.
     */
    public View emptyView;
    public int listViewHeight = -1;

    public int getListViewHeight() {
        return listViewHeight;
    }

    /**
     * Only stores the value; it takes effect at the next measure pass, which this setter does not
     * request.
     */
    public void setListViewHeight(int listViewHeight) {
        this.listViewHeight = listViewHeight;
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

    public void setEmptyView(View view) {
        this.emptyView = view;
    }

    @Override
    public void setAdapter(Adapter adapter) {
        Object[] objArr = new Object[]{adapter};
        ChangeQuickRedirect changeQuickRedirect = MaxHightEmptyRecyclerView.changeQuickRedirect;
        // When the redirect hook handles the call, the adapter swap and the observer moves below
        // are all skipped.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "49a7a5d8fa3a99c665d045b0e4d0ed27", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "49a7a5d8fa3a99c665d045b0e4d0ed27");
            return;
        }
        Adapter oldAdapter = getAdapter();
        if (oldAdapter != null) {
            // Detaching from the old adapter stops its later notifications from toggling this view
            // once it has been replaced.
            oldAdapter.unregisterAdapterDataObserver(this.adapterDataObserver);
        }
        super.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(this.adapterDataObserver);
        }
        // Runs the check once for the new adapter; with a null adapter the check is skipped and
        // visibility stays as it was.
        this.adapterDataObserver.onChanged();
    }

    // Caps the height at listViewHeight when it is set.
    @Override
    public void onMeasure(int widthSpec, int heightSpec) {
        // With listViewHeight 600, the height is at most 600 px whatever the parent allows. Set -1
        // or less to use the parent's spec. The field starts at -1.
        super.onMeasure(widthSpec,
                listViewHeight > -1 ?
                        MeasureSpec.makeMeasureSpec(listViewHeight, MeasureSpec.AT_MOST) :
                        heightSpec);
    }

    public RecyclerView.AdapterDataObserver adapterDataObserver = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            // Full data-set and removal notifications toggle the views. Other ranged item
            // notifications do not.
            if (getAdapter() != null && emptyView != null) {
                if (getAdapter().getItemCount() == 0) {
                    emptyView.setVisibility(View.VISIBLE);
                    MaxHightEmptyRecyclerView.this.setVisibility(View.GONE);
                } else {
                    emptyView.setVisibility(View.GONE);
                    MaxHightEmptyRecyclerView.this.setVisibility(View.VISIBLE);
                }
            }
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            // Removing the last of one item leaves a count of 0, so the empty view appears and
            // this list goes GONE.
            onChanged();
        }
    };
}
