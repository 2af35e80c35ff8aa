/*
 * Predicate for the owner's Rx stream: keeps only views that are TextViews, such as the EditText
 * etContent, so the next step can cast them to TextView.
 */
package com.sankuai.meituan.retail.view.widget;

import android.view.View;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Func1;

public final class TextViewFilter implements Func1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final GoodsAttrBasicView owner;

    public TextViewFilter(GoodsAttrBasicView goodsAttrBasicView) {
        this.owner = goodsAttrBasicView;
    }

    @Override // rx.functions.Func1
    public final Object call(Object obj) {
        return isTextView((View) obj);
    }

    private Boolean isTextView(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "0e736700e141920acbd87599c651f43f", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "0e736700e141920acbd87599c651f43f");
        }
        // instanceof is false for null, so a null entry from getEditViews is dropped before it
        // reaches the cast downstream.
        return Boolean.valueOf(view instanceof TextView);
    }
}
