/*
 * Base RecyclerView adapter for a single-selection tag list. setTags wraps a list of CategoryValue
 * in a CategorySelector and selects a starting index. Each bound row shows a check box whose
 * checked state and text come from the selector's item, and clicks on a row come back through
 * setSelectedPosition. Every selection change redraws the whole list with notifyDataSetChanged,
 * and only user clicks (flag true) reach the OnTagClickListener. Subclasses supply the row layout
 * through getLayoutId and may override setSelectedPosition to do work before calling this one.
 * getItemCount is zero until setTags supplies a list, so rows are bound only once tagList exists.
 */
package com.sankuai.meituan.retail.modules.exfood.selector.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.CategoryValue;
import com.sankuai.meituan.retail.modules.exfood.selector.helper.CategorySelector;
import com.sankuai.meituan.retail.modules.exfood.selector.helper.SelectableCategory;

import java.util.List;

public abstract class RetailTagBaseAdapter extends RecyclerView.Adapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Receives only user-initiated selections; assigned through the private setter below.
     */
    public OnTagClickListener clickListener;
    /**
     * Created lazily from the first parent's context and reused for every later row.
     */
    public LayoutInflater inflater;
    /**
     * Holds the tag items and the selection; null until setTags receives a non-null list.
     */
    public CategorySelector tagList;

    /**
     * Returns the row layout resource for a view type; both subclasses here return one fixed
     * layout.
     */
    public abstract int getLayoutId(int i);

    public interface OnTagClickListener {
        /**
         * Called with the selected value and its index as held by the selector.
         */
        void onTagClick(CategoryValue categoryValue, int i);
    }

    static class SGViewHolder extends RecyclerView.ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        @BindView(2131496486)
        public LinearLayout mRootlayout;
        @BindView(R.layout.layout_bottom_round_corner_dialog)
        public AppCompatCheckBox mTagCheckBox;

        public SGViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    private void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        this.clickListener = onTagClickListener;
    }

    /**
     * A null list is ignored, keeping any earlier tags and selection. A non-null list replaces the
     * selector entirely, and index i is then selected without notifying the listener.
     */
    public final void setTags(List<CategoryValue> list, @Nullable int i) {
        Object[] objArr = {list, new Integer(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "010852c18dad1479c4e35902b5aa44b2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "010852c18dad1479c4e35902b5aa44b2");
        } else if (list != null) {
            this.tagList = new CategorySelector(list);
            // selectAt passes false to setSelectedPosition, which also calls notifyDataSetChanged,
            // so no separate refresh is needed after replacing the list.
            selectAt(i);
        }
    }

    /**
     * Programmatic selection: same as a click but with the user flag false, so the tag click
     * listener and the subclasses' analytics are skipped.
     */
    public final void selectAt(int i) {
        Object[] objArr = {new Integer(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "08c7ef8480abb0411d94b1932f638548", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "08c7ef8480abb0411d94b1932f638548");
        } else {
            setSelectedPosition(i, false);
        }
    }

    @CallSuper
    public void setSelectedPosition(int i, boolean z) {
        Object[] objArr = {new Integer(i), new Byte(z ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "21c511b196493b5f021feff66211a613", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "21c511b196493b5f021feff66211a613");
        } else if (this.tagList != null) {
            // Order matters: the selector is changed before notifyDataSetChanged, so the rows
            // rebind against the new selection.
            this.tagList.selectItem(i);
            notifyDataSetChanged();
            // only user clicks are reported to the listener
            if (z && this.clickListener != null) {
                // Value and index are reported as the selector holds them after selectItem, not
                // taken from i directly.
                this.clickListener.onTagClick(this.tagList.getSelectedValue(), this.tagList.selectedIndex);
            }
        }
    }

    /**
     * Empties the selector's item list in place but keeps the selector, so getItemCount drops to 0
     * and the list redraws empty.
     */
    private void clearTags() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "645afb3ecee3a8d7c41d8a9cbe99e9b6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "645afb3ecee3a8d7c41d8a9cbe99e9b6");
        } else if (this.tagList != null) {
            if (this.tagList.items != null) {
                this.tagList.items.clear();
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Mirrors onCreateViewHolder, including its patch key.
     */
    private SGViewHolder createHolder(ViewGroup viewGroup, int i) {
        Object[] objArr = {viewGroup, new Integer(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "adfe4fd4dbdd22fe6d2cc159ae5709b9", 4611686018427387904L)) {
            return (SGViewHolder) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "adfe4fd4dbdd22fe6d2cc159ae5709b9");
        } else if (this.inflater == null) {
            this.inflater = LayoutInflater.from(viewGroup.getContext());
            return new SGViewHolder(this.inflater.inflate(getLayoutId(i), null));
        } else {
            return new SGViewHolder(this.inflater.inflate(getLayoutId(i), null));
        }
    }

    /**
     * Mirrors onBindViewHolder, including its patch key.
     */
    private void bindHolder(SGViewHolder sGViewHolder, int i) {
        Object[] objArr = {sGViewHolder, new Integer(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "5a0d5d13ab5cada035d6048fe178afab", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "5a0d5d13ab5cada035d6048fe178afab");
            return;
        }
        SelectableCategory item = this.tagList.getItem(i);
        if (item != null) {
            RetailTagBaseAdapter$1 listener = new RetailTagBaseAdapter$1(this, sGViewHolder);
            sGViewHolder.mRootlayout.setOnClickListener(listener);
            sGViewHolder.mTagCheckBox.setOnClickListener(listener);
            sGViewHolder.mTagCheckBox.setChecked(item.selected);
            String str = "";
            sGViewHolder.mTagCheckBox.setText(item.categoryValue == null ? str : item.categoryValue.name);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Object[] objArr = {viewGroup, new Integer(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "adfe4fd4dbdd22fe6d2cc159ae5709b9", 4611686018427387904L)) {
            return (SGViewHolder) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "adfe4fd4dbdd22fe6d2cc159ae5709b9");
        } else if (this.inflater == null) {
            this.inflater = LayoutInflater.from(viewGroup.getContext());
            return new SGViewHolder(this.inflater.inflate(getLayoutId(i), null));
        } else {
            return new SGViewHolder(this.inflater.inflate(getLayoutId(i), null));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // Every holder comes from onCreateViewHolder above, so the cast matches the type it
        // created.
        SGViewHolder sGViewHolder = (SGViewHolder) viewHolder;
        Object[] objArr = {sGViewHolder, new Integer(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "5a0d5d13ab5cada035d6048fe178afab", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "5a0d5d13ab5cada035d6048fe178afab");
            return;
        }
        SelectableCategory item = this.tagList.getItem(i);
        // A null item skips binding entirely, so the holder keeps its previous listeners, check
        // state and text.
        if (item != null) {
            // A fresh listener on each bind is shared by the row and the check box, so clicking
            // either one selects the row.
            RetailTagBaseAdapter$1 listener = new RetailTagBaseAdapter$1(this, sGViewHolder);
            sGViewHolder.mRootlayout.setOnClickListener(listener);
            sGViewHolder.mTagCheckBox.setOnClickListener(listener);
            // Checked state comes from the item's flag rather than the box's own toggle, and is
            // reapplied on each rebind after notifyDataSetChanged.
            sGViewHolder.mTagCheckBox.setChecked(item.selected);
            String str = "";
            // A missing category value shows an empty label.
            sGViewHolder.mTagCheckBox.setText(item.categoryValue == null ? str : item.categoryValue.name);
        }
    }

    @Override
    public int getItemCount() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "945a0f9685087099005e68e4132e9da5", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "945a0f9685087099005e68e4132e9da5")).intValue();
        }
        // Returns 0 while tagList or its item list is null, for example before setTags or after a
        // null list.
        int i = 0;
        if (this.tagList != null) {
            if (this.tagList.items != null) {
                i = this.tagList.items.size();
            }
        }
        return i;
    }
}
