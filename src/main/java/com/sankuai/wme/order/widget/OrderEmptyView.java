/*
 * Reuses EmptyView unchanged except for the layout it shows, which getLayoutResID supplies as the
 * order empty-state layout; both constructors simply pass through to the parent.
 */
package com.sankuai.wme.order.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.widget.emptyview.EmptyView;

public class OrderEmptyView extends EmptyView {
    public OrderEmptyView(Context context) {
        super(context);
    }

    public OrderEmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutResID() {
        return com.meituan.android.paladin.b.a(R.layout.new_order_empty_view);
    }

}
