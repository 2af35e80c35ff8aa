/*
 * A LinearLayout that inflates an icon-and-label empty-state layout into itself and lets callers
 * fill both parts. Each public constructor calls initViews, so iconView and labelView are bound
 * before setEmptyTextImage is used.
 */
package com.sankuai.meituan.retail.view.widgets;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class SortEmptyView extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    public ImageView iconView;
    public TextView labelView;

    static {
        Paladin.record(7785998696191458003L);
    }

    public SortEmptyView(final Context context) {
        super(context);
        initViews();
    }

    public SortEmptyView(final Context context, @Nullable final AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public SortEmptyView(final Context context, @Nullable final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private SortEmptyView(final Context context, final AttributeSet attrs, final int defStyleAttr, final int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews();
    }

    /**
     * 初始化视图
     */
    private void initViews() {
        // With attachToRoot true the inflated views become children of this layout, which is why
        // findViewById on this view finds them.
        LayoutInflater.from(getContext()).inflate(Paladin.trace(R.layout.retail_product_empty_view), this, true);
        // Null if the inflated layout has no view with this id.
        iconView = (ImageView) findViewById(R.id.icon);
        labelView = (TextView) findViewById(R.id.label);
    }

    /**
     * 设置图片和文案
     */
    public void setEmptyTextImage(final int res, final String label) {
        // res is a drawable resource id. Both views must have been found in initViews, or this
        // call fails.
        iconView.setImageResource(res);
        labelView.setText(label);
    }

}
