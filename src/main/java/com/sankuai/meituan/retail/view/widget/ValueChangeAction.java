/*
 * Final step of the owner's text-change stream: each emitted text triggers
 * onValueChangeListener.onValueChanged, read from the owner at that moment.
 */
package com.sankuai.meituan.retail.view.widget;

import com.meituan.robust.ChangeQuickRedirect;

import rx.functions.Action1;

public final class ValueChangeAction implements Action1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final GoodsAttrBasicView owner;

    public ValueChangeAction(GoodsAttrBasicView goodsAttrBasicView) {
        this.owner = goodsAttrBasicView;
    }

    @Override // rx.functions.Action1
    public final void call(Object obj) {
        notifyValueChanged((CharSequence) obj);
    }

    /**
     * The emitted text is ignored, and a null listener drops the event without error.
     */
    private void notifyValueChanged(CharSequence charSequence) {
        if (this.owner.onValueChangeListener != null) {
            this.owner.onValueChangeListener.onValueChanged();
        }
    }
}
