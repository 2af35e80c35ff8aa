/*
 * Stacks one row per item of a SkuAttrAdapter2 in a vertical LinearLayoutCompat inside this
 * ScrollView, with dividers only between rows. setAdapter registers the shared ChangeListener on
 * the adapter and builds the rows; each onChanged from the adapter discards all rows and asks the
 * adapter to create them again. When an empty view has been supplied, this frame and that view
 * swap visibility by row count, and buildErrorMessage walks the rows to find the first required
 * one with nothing selected.
 */
package com.sankuai.meituan.retail.widgets;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.view.adapter.SkuAttrAdapter2;

/**
 * 用于放置多个 SkuAttrView 的容器
 */
public class SkuFrameView extends ScrollView {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-3766864186102940235L);
    }

    /**
     * The ScrollView's single direct child; every row goes in here, never into the ScrollView
     * itself.
     */
    public LinearLayoutCompat container;
    public View emptyView;
    public SkuAttrAdapter2 attrList;
    /**
     * One instance for the view's lifetime, handed to each adapter passed to setAdapter.
     */
    public final ChangeListener listener = new ChangeListener(); // 数据变化的回调


    public SkuFrameView(Context context) {
        super(context);
        initView();
    }

    public SkuFrameView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public SkuFrameView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public SkuFrameView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    private void initView() {
        container = new LinearLayoutCompat(getContext());
        LinearLayout.LayoutParams containerLP = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        container.setLayoutParams(containerLP);
        container.setOrientation(LinearLayout.VERTICAL);
        // SHOW_DIVIDER_MIDDLE draws the divider between rows only, not above the first row or
        // below the last.
        container.setShowDividers(LinearLayoutCompat.SHOW_DIVIDER_MIDDLE);
        container.setDividerDrawable(getResources().getDrawable(Paladin.trace(R.drawable.retail_product_sku_attr_divider)));
        addView(container);
    }

    /**
     * Only stored; visibility is first applied at the next refresh, so set it before setAdapter
     * for the initial empty state to show.
     */
    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
    }

    public void setAdapter(SkuAttrAdapter2 adapter) {
        if (PatchProxy.isSupport(new Object[]{adapter}, this, changeQuickRedirect, false, "7b1f979660c456c6aa82bee96e01d78e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{adapter}, this, changeQuickRedirect, false, "7b1f979660c456c6aa82bee96e01d78e");
            return;
        }
        this.attrList = adapter;
        // A null adapter is stored but leaves the current rows and the listener on the previous
        // adapter untouched.
        if (this.attrList != null) {
            this.attrList.changeListener = listener;
            refreshList();
        }
    }

    private void refreshList() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0d7ac563fc1b8e6b877925379f988876", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0d7ac563fc1b8e6b877925379f988876");
            return;
        }
        // Full rebuild: old rows and any state in them, such as an expanded tag list, are dropped,
        // then createView is called for indexes 0 to count-1.
        container.removeAllViews();

        final int count = this.attrList.getCount();
        for (int i = 0; i < count; i++) {
            final View view = this.attrList.createView(getContext(), i);
            container.addView(view);
        }
        updateEmptyState();
    }

    private void updateEmptyState() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a882f43f35a3772e4c4d1b86c6de0d21", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a882f43f35a3772e4c4d1b86c6de0d21");
            return;
        }
        // Does nothing unless both the adapter and the empty view are set; a count of 0 hides this
        // frame with GONE and shows the empty view, while a count of 2 does the opposite.
        if (attrList != null && emptyView != null) {
            final int count = attrList.getCount();
            setVisibility(count > 0 ? VISIBLE : GONE);
            emptyView.setVisibility(count > 0 ? GONE : VISIBLE);
        }
    }

    /**
     * Returns a prompt to add a specification when there are no rows, a prompt naming the first
     * required row with no selection, and an empty string when every required row has a selection.
     */
    private String buildErrorMessage() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "93422ed2259e0414a29cf7c9816365b3", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "93422ed2259e0414a29cf7c9816365b3");
        }
        final int childCount = container.getChildCount();
        if (childCount <= 0) {
            return "请添加规格";
        }
        for (int i = 0; i < childCount; i++) {
            // Each child is cast to SkuAttrView, so the adapter's createView must produce
            // SkuAttrView rows; children are checked in display order and the first failing row
            // decides the message.
            final SkuAttrView child = (SkuAttrView) container.getChildAt(i);
            if (child != null && child.isRequired() && child.getSelectedSkuItems().size() == 0) {
                return "请选择规格:" + child.getSkuBean().getAttrName();
            }
        }
        return "";
    }

    private final class ChangeListener implements SkuAttrAdapter2.ChangeListener {
        public static ChangeQuickRedirect changeQuickRedirect;

        private ChangeListener() {
            if (PatchProxy.isSupport(new Object[]{SkuFrameView.this}, this, changeQuickRedirect, false, "8636bf91ea495916ef8f12a1c0bddd9d", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{SkuFrameView.this}, this, changeQuickRedirect, false, "8636bf91ea495916ef8f12a1c0bddd9d");
            }
        }

        @Override
        public final void onChanged() {
            // Any change reported by the adapter rebuilds every row and the empty state.
            refreshList();
        }
    }
}
