/*
 * Connects the fee fragment's layout to its fields. The constructor fills seven view fields from
 * the given root and makes the commit button call commitTipFee on click, and unbind nulls them
 * again. The clickable view is kept in commitFeeView so unbind can remove its listener, and unbind
 * throws when no target is bound.
 */
package com.sankuai.meituan.retail.card.logistics;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class RetailLogisticsFeeFragment_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The fragment being bound. unbind clears it first, and that null state is what makes a repeat
     * unbind throw.
     */
    public RetailLogisticsFeeFragment target;
    public View commitFeeView;

    static {
        Paladin.record(-6515444169714431291L);
    }

    @UiThread
    public RetailLogisticsFeeFragment_ViewBinding(final RetailLogisticsFeeFragment retailLogisticsFeeFragment, View view) {
        Object[] objArr = {retailLogisticsFeeFragment, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // If PatchProxy takes over, the constructor returns before any lookup, so target stays
        // null and a later unbind throws.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "0812256275a81c8d116123d77e0498bc", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "0812256275a81c8d116123d77e0498bc");
            return;
        }
        this.target = retailLogisticsFeeFragment;
        retailLogisticsFeeFragment.feeTitle = Utils.findRequiredViewAsType(view, R.id.fee_title, "field 'feeTitle'", TextView.class);
        // divider, emptyImg and emptyTxt are looked up as plain View with no type check, unlike
        // the typed lookups around them.
        retailLogisticsFeeFragment.divider = Utils.findRequiredView(view, R.id.divider, "field 'divider'");
        retailLogisticsFeeFragment.recyclerView = Utils.findRequiredViewAsType(view, R.id.recycle_view, "field 'recyclerView'", RecyclerView.class);
        retailLogisticsFeeFragment.emptyImg = Utils.findRequiredView(view, R.id.empty_img, "field 'emptyImg'");
        retailLogisticsFeeFragment.emptyTxt = Utils.findRequiredView(view, R.id.empty_txt, "field 'emptyTxt'");
        retailLogisticsFeeFragment.feeContent = Utils.findRequiredViewAsType(view, R.id.fee_content, "field 'feeContent'", TextView.class);
        // One lookup serves both the commitFee field and the click target, and castView then
        // checks that the view is a Button.
        View findRequiredView = Utils.findRequiredView(view, R.id.commit_fee, "field 'commitFee' and method 'commitTipFee'");
        retailLogisticsFeeFragment.commitFee = Utils.castView(findRequiredView, R.id.commit_fee, "field 'commitFee'", Button.class);
        this.commitFeeView = findRequiredView;
        // Debounced, so a repeated tap before the first one is handled does not call commitTipFee
        // twice.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            /**
             * 具体子类实现doClick方法，设置点击事件。
             */
            @Override
            public final void doClick(View view) {
                retailLogisticsFeeFragment.commitTipFee();
            }
        });
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        RetailLogisticsFeeFragment retailLogisticsFeeFragment = this.target;
        if (retailLogisticsFeeFragment != null) {
            this.target = null;
            retailLogisticsFeeFragment.feeTitle = null;
            retailLogisticsFeeFragment.divider = null;
            retailLogisticsFeeFragment.recyclerView = null;
            retailLogisticsFeeFragment.emptyImg = null;
            retailLogisticsFeeFragment.emptyTxt = null;
            retailLogisticsFeeFragment.feeContent = null;
            retailLogisticsFeeFragment.commitFee = null;
            // Removing the listener ends the view's hold on the fragment captured by the anonymous
            // listener.
            this.commitFeeView.setOnClickListener(null);
            this.commitFeeView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
