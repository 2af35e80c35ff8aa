/*
 * Connects a SellDateDynamicView to its label layout, time layout, value text and tag text inside
 * an inflated root, and later releases them. The constructor keeps the component as target before
 * looking up the four ids. unbind nulls target and those four fields, and throws if the bindings
 * were already cleared.
 */
package com.sankuai.meituan.retail.framework.component;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.widget.ItemLeftTitleView;

public class SellDateDynamicView_ViewBinding implements Unbinder {
    /**
     * Static hook read only by the constructor's PatchProxy guard.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public SellDateDynamicView target;

    static {
        Paladin.record(-5798776992138920630L);
    }

    @UiThread
    public SellDateDynamicView_ViewBinding(SellDateDynamicView sellDateDynamicView, View view) {
        Object[] objArr = {sellDateDynamicView, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "195ec386835a122a2fad346caff7f192", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "195ec386835a122a2fad346caff7f192");
            return;
        }
        this.target = sellDateDynamicView;
        sellDateDynamicView.labelLayout = Utils.findRequiredViewAsType(view, R.id.labelLayout, "field 'labelLayout'", ItemLeftTitleView.class);
        sellDateDynamicView.mTimeLayout = Utils.findRequiredView(view, R.id.timeLayout, "field 'mTimeLayout'");
        sellDateDynamicView.mValueTV = Utils.findRequiredViewAsType(view, R.id.valueTextView, "field 'mValueTV'", TextView.class);
        sellDateDynamicView.mTagTV = Utils.findRequiredViewAsType(view, R.id.tagTextView, "field 'mTagTV'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SellDateDynamicView sellDateDynamicView = this.target;
        if (sellDateDynamicView == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is set to null first, so a second unbind fails at the null check rather than
        // clearing the fields again.
        this.target = null;
        sellDateDynamicView.labelLayout = null;
        sellDateDynamicView.mTimeLayout = null;
        sellDateDynamicView.mValueTV = null;
        sellDateDynamicView.mTagTV = null;
    }
}
