/*
 * Maps each view that passes TextViewFilter to an RxBinding stream of its text changes, for the
 * flatMap step of GoodsAttrBasicView.subscribeValueChanges.
 */
package com.sankuai.meituan.retail.view.widget;

import android.view.View;
import android.widget.TextView;

import com.jakewharton.rxbinding.widget.RxTextView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.Observable;
import rx.functions.Func1;

public final class TextChangesFunc implements Func1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final GoodsAttrBasicView owner;

    public TextChangesFunc(GoodsAttrBasicView goodsAttrBasicView) {
        this.owner = goodsAttrBasicView;
    }

    @Override // rx.functions.Func1
    public final Object call(Object obj) {
        // The raw Func1 receives Object; the View cast holds because the stream's source is the
        // View array from getEditViews.
        return textChangesOf((View) obj);
    }

    /**
     * The TextView cast holds only after TextViewFilter has dropped other views; any other View
     * passed in directly throws ClassCastException.
     */
    private Observable<CharSequence> textChangesOf(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "207a457e86250c303b0b8f62aeb18fed", 4611686018427387904L)) {
            return (Observable) PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "207a457e86250c303b0b8f62aeb18fed");
        }
        // skip the current text emitted on subscribe, only later edits count
        return RxTextView.textChanges((TextView) view).skip(1);
    }
}
