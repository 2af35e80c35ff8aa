/*
 * Lays out every item of a ListAdapter as a child of this LinearLayout, with no scrolling or view
 * recycling, and can place a divider layout between neighbouring items. The divider comes from the
 * retail_order_divider attribute, read at construction. setAdapter registers an observer on the
 * adapter. Each data change then runs populateViews, which removes all children and inflates a
 * fresh view for every position. setAdapter itself adds no children, so views appear only once the
 * adapter reports a change.
 */
package com.sankuai.meituan.retail.order.modules.order.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.database.DataSetObserver;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class RetailOrderMultiItemsView extends LinearLayout {

    /**
     * Layout resource for the divider; 0 means no dividers are added.
     */
    public int dividerResId;

    public static ChangeQuickRedirect changeQuickRedirect;
    static {
        Paladin.record(-7426316160305135379L);
    }

    public RetailOrderMultiItemsView(Context context) {
        this(context, null);
    }

    public RetailOrderMultiItemsView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Reads only the divider attribute, with no default style, so dividerResId stays 0 when attrs
     * is null or the attribute is unset.
     */
    public RetailOrderMultiItemsView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, new int[]{R.attr.retail_order_divider}, 0, 0);
            if (typedArray != null) {
                dividerResId = typedArray.getResourceId(0, 0);
                typedArray.recycle();
            }
        }
    }

    /**
     * Performs the same divider read as the three-argument constructor, but passes defStyleAttr
     * through as the default style attribute.
     */
    private void readAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        if (attrs == null) {
            return;
        }
        TypedArray typedArray = context.obtainStyledAttributes(attrs, new int[]{R.attr.retail_order_divider}, defStyleAttr, 0);
        if (typedArray == null) {
            return;
        }
        dividerResId = typedArray.getResourceId(0, 0);
        typedArray.recycle();
    }

    public ListAdapter adapter;

    public DataSetObserver adapterObserver;

    public void setAdapter(ListAdapter adapter) {
        // A null adapter is ignored, and the current adapter and observer stay in place.
        if (adapter == null) {
            return;
        }
        // 先从旧的 adapter 上注销旧的 observer
        if (this.adapterObserver != null) {
            this.adapter.unregisterDataSetObserver(this.adapterObserver);
        }
        this.adapter = adapter;

        // Each adapter gets its own new observer, and that observer rebuilds all children on every
        // onChanged.
        this.adapterObserver = new AdapterDataObserver();

        // 注册数据观察者
        this.adapter.registerDataSetObserver(this.adapterObserver);
    }

    /**
     * Static form of the rebuild, called by the observer, with the divider inflation written
     * inline. getView receives a null convertView, so every rebuild inflates new views and reuses
     * none.
     */
    public static void populateViews(RetailOrderMultiItemsView multiItemsView) {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy reports a replacement for this method, it runs that instead and the
        // rebuild below is skipped.
        if (PatchProxy.isSupport(objArr, multiItemsView, changeQuickRedirect2, false, "6fe6cf857bae40bc624c2f9cb93796f4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, multiItemsView, changeQuickRedirect2, false, "6fe6cf857bae40bc624c2f9cb93796f4");
            return;
        }
        multiItemsView.removeAllViews();
        for (int i = 0; i < multiItemsView.adapter.getCount(); i++) {
            View view = multiItemsView.adapter.getView(i, null, multiItemsView);
            multiItemsView.addView(view);

            // A divider follows every item except the last: with 3 items and a divider set, the
            // children are item, divider, item, divider, item, which is 5 views.
            if (multiItemsView.dividerResId != 0 && i != multiItemsView.adapter.getCount() - 1) {
                Object[] objArr2 = new Object[0];
                ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr2, multiItemsView, changeQuickRedirect3, false, "9436c50fb59870f506e15556a1fc9959", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr2, multiItemsView, changeQuickRedirect3, false, "9436c50fb59870f506e15556a1fc9959");
                } else {
                    // Inflated against this view as parent but not attached, so the divider gets
                    // LinearLayout layout params before addView adds it.
                    View dividerView = LayoutInflater.from(multiItemsView.getContext()).inflate(multiItemsView.dividerResId, multiItemsView, false);
                    if (dividerView != null) {
                        multiItemsView.addView(dividerView);
                    }
                }
            }
        }
    }

    /**
     * Instance form of the same rebuild, delegating each divider to addDivider.
     */
    private void populateViews() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "6fe6cf857bae40bc624c2f9cb93796f4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "6fe6cf857bae40bc624c2f9cb93796f4");
            return;
        }
        this.removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            View view = adapter.getView(i, null, this);
            addView(view);

            if (dividerResId != 0 && i != adapter.getCount() - 1) {
                addDivider();
            }
        }
    }

    /**
     * Inflates one divider from dividerResId and appends it; callers check first that dividerResId
     * is non-zero.
     */
    private void addDivider() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "9436c50fb59870f506e15556a1fc9959", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "9436c50fb59870f506e15556a1fc9959");
            return;
        }
        View dividerView = LayoutInflater.from(getContext()).inflate(dividerResId, this, false);
        if (dividerView != null) {
            addView(dividerView);
        }
    }

    /**
     * onInvalidated is not overridden, so only onChanged triggers a rebuild.
     */
    public final class AdapterDataObserver extends DataSetObserver {

        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public final void onChanged() {
            super.onChanged();
            populateViews(RetailOrderMultiItemsView.this);
        }
    }
}
