/*
 * Connects a RetailBrandView to its inflated views. It finds the title, the brand text and the
 * required marker by id, sets them on the view's fields and loads the right-arrow drawable. Taps
 * on the brand text go to onClickBrand() through a debounced listener. unbind() may run once after
 * binding: it nulls those three fields and the listener, and a second call throws
 * IllegalStateException. The public constructor, the click handler and unbind() first offer the
 * call to the patch proxy and skip their body when it takes the call.
 */
package com.sankuai.meituan.retail.modules.exfood.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.R;

import pnf.this_.object.does.not.Exist;

public class RetailBrandView_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect patchRedirect;
    private RetailBrandView target;
    /**
     * Same instance as mTvCommodityBrandEdit, kept so unbind() can remove its listener after that
     * field is nulled.
     */
    private View viewCommodityBrandEdit;

    @UiThread
    private RetailBrandView_ViewBinding(RetailBrandView retailBrandView) {
        // Uses the view itself as the lookup root. The patch check that follows runs only after
        // binding is done.
        this(retailBrandView, retailBrandView);
        if (PatchProxy.isSupport(new Object[]{retailBrandView}, this, patchRedirect, false, "7fd24c1493f97749e60309850edb7117", 6917529027641081856L, new Class[]{RetailBrandView.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{retailBrandView}, this, patchRedirect, false, "7fd24c1493f97749e60309850edb7117", new Class[]{RetailBrandView.class}, Void.TYPE);
        }
    }

    @UiThread
    public RetailBrandView_ViewBinding(final RetailBrandView retailBrandView, View view) {
        if (PatchProxy.isSupport(new Object[]{retailBrandView, view}, this, patchRedirect, false, "2b4c0ed5dc0fa7b512b30dfa524df5e5", 6917529027641081856L, new Class[]{RetailBrandView.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{retailBrandView, view}, this, patchRedirect, false, "2b4c0ed5dc0fa7b512b30dfa524df5e5", new Class[]{RetailBrandView.class, View.class}, Void.TYPE);
            // Returning here skips all binding, leaving target and the kept view null.
            return;
        }
        this.target = retailBrandView;
        // Throws if the id is absent or the view is another type; the quoted text names the field
        // in that error.
        retailBrandView.mTvCommodityBrand = Utils.findRequiredViewAsType(view, R.id.tv_commodity_brand, "field 'mTvCommodityBrand'", TextView.class);
        // Found once so the same view both fills the field and receives the click listener.
        View findRequiredView = Utils.findRequiredView(view, R.id.tv_commodity_brand_edit, "field 'mTvCommodityBrandEdit' and method 'onClickBrand'");
        retailBrandView.mTvCommodityBrandEdit = Utils.castView(findRequiredView, R.id.tv_commodity_brand_edit, "field 'mTvCommodityBrandEdit'", TextView.class);
        this.viewCommodityBrandEdit = findRequiredView;
        // The debouncing listener drops clicks that come before its posted re-enable runs, so a
        // double tap opens search once.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public final void doClick(View v) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{v}, this, patchRedirect, false, "9be8c1a8f86883a9cf8312a61c1f50d7", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, patchRedirect, false, "9be8c1a8f86883a9cf8312a61c1f50d7", new Class[]{View.class}, Void.TYPE);
                } else {
                    // Calls through the captured constructor parameter, not target, so only
                    // removing the listener stops these calls.
                    retailBrandView.onClickBrand();
                }
            }
        });
        retailBrandView.mIvBrand = Utils.findRequiredViewAsType(view, R.id.iv_commodity_brand, "field 'mIvBrand'", ImageView.class);
        // Loaded through the view's context with ContextCompat; initData() places this arrow for
        // editable brands.
        retailBrandView.imgIcRight = ContextCompat.getDrawable(view.getContext(), R.drawable.retail_ic_right);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "d31f880ba535a05457449fce21514779", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "d31f880ba535a05457449fce21514779", new Class[0], Void.TYPE);
            return;
        }
        RetailBrandView retailBrandView = this.target;
        // A null target means bindings were already cleared or were never made.
        if (retailBrandView == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        retailBrandView.mTvCommodityBrand = null;
        retailBrandView.mTvCommodityBrandEdit = null;
        // Only the three view fields are cleared; imgIcRight keeps its drawable.
        retailBrandView.mIvBrand = null;
        // Done through the kept view because the target's field was nulled just above.
        this.viewCommodityBrandEdit.setOnClickListener(null);
        this.viewCommodityBrandEdit = null;
    }
}
