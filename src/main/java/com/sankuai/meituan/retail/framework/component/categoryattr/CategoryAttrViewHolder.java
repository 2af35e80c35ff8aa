/*
 * Holds the container, value text and action text of one category attribute row. The constructor
 * wires the action view's click to whatever clickListener holds when the click happens, so the
 * listener can be set or replaced later without rewiring. bindText either shows the value or hides
 * the whole row.
 */
package com.sankuai.meituan.retail.framework.component.categoryattr;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CategoryAttrViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-2504992592797776811L);
    }

    public View container;
    public TextView valueView;
    public TextView actionView;
    /**
     * Read on each click rather than captured in the constructor; while it is null, clicks on the
     * action view are ignored.
     */
    public View.OnClickListener clickListener;
    
    public CategoryAttrViewHolder(View container, TextView contentView, TextView actionView) {
        Object[] objArr = {container, contentView, actionView};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When a patch behind changeQuickRedirect supports this constructor, the call is
        // dispatched there and none of the fields are assigned.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "8c6914cbb488eaff0bd1ecc12a98854d", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "8c6914cbb488eaff0bd1ecc12a98854d");
            return;
        }
        this.container = container;
        this.valueView = contentView;
        this.actionView = actionView;
        // A null action view gets no click handler, but the row can still bind text.
        if (actionView != null) {
            actionView.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public final void onClick(View view) {
                    if (CategoryAttrViewHolder.this.clickListener != null) {
                        CategoryAttrViewHolder.this.clickListener.onClick(view);
                    }
                }
            });
        }
    }

    private void setClickListener(View.OnClickListener listener) {
        this.clickListener = listener;
    }

    private void bindText(String contentValue, boolean hasRecommend) {
        // Without both the container and the value view there is nothing to bind, so visibility is
        // left unchanged.
        if (this.container == null || this.valueView == null) {
            return;
        }
        // Example: the value "500g" with hasRecommend false shows the row. The same value with
        // hasRecommend true, or an empty or null value, hides the container with GONE, so the row
        // takes no layout space.
        if (TextUtils.isEmpty(contentValue) || hasRecommend) {
            this.container.setVisibility(View.GONE);
            return;
        }
        this.container.setVisibility(View.VISIBLE);
        this.valueView.setText(contentValue);
    }
}
