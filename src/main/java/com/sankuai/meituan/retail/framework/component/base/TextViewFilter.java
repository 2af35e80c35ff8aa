/*
 * Filter step of the text-change pipeline: keeps only TextViews, and null entries fail instanceof
 * and are dropped too, so the cast in TextViewChangeFunc cannot fail.
 */
package com.sankuai.meituan.retail.framework.component.base;

import android.view.View;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;

import rx.functions.Func1;

public final class TextViewFilter implements Func1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final DynamicAttrComponent2 owner;
    public TextViewFilter(DynamicAttrComponent2 owner) {
        this.owner = owner;
    }
    @Override
    public final Object call(Object object) {
        View view = (View) object;
        return isTextView(view);
    }
    private Boolean isTextView(View view) {
        return view instanceof TextView;
    }
}
