/*
 * Connects a RetailBackOpenBussinessGuide to its button. The public constructor finds the required
 * button in the source view, stores it both in the guide's backButton field and in backButtonView,
 * and sets a debounced listener that calls clickBackOpenBussiness. unbind undoes this once and
 * throws on a second call.
 */
package com.sankuai.meituan.retail.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class RetailBackOpenBussinessGuide_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-3152156610777181933L);
    }

    public RetailBackOpenBussinessGuide target;
    public View backButtonView;

    @UiThread
    private RetailBackOpenBussinessGuide_ViewBinding(RetailBackOpenBussinessGuide target) {
      this(target, target);
      Object[] objArr = {target};
      ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
      if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "a7234de2bc61397c94ea1205bba087ed", 6917529027641081856L)) {
          PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "a7234de2bc61397c94ea1205bba087ed");
      }
    }

    @UiThread
    public RetailBackOpenBussinessGuide_ViewBinding(final RetailBackOpenBussinessGuide target, View source) {
        Object[] objArr = {target, source};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy reports support, the binding below is skipped and target stays null, so
        // a later unbind reaches the exception.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "5e13a4df519fa80a4f781d8f65fb25e4", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "5e13a4df519fa80a4f781d8f65fb25e4");
            return;
        }
        this.target = target;
        // Throws if the source has no view with this id, with the description naming the field and
        // the click method.
        View view = Utils.findRequiredView(source, R.id.retail_product_back_open_bussiness_btn, "field 'backButton' and method 'clickBackOpenBussiness'");
        target.backButton = view;
        this.backButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void doClick(View p0) {
                target.clickBackOpenBussiness();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RetailBackOpenBussinessGuide target = this.target;
        // A non-null target means the binding is live; clearing it first makes a second unbind
        // reach the exception.
        if (target != null) {
            this.target = null;
            target.backButton = null;
            // Removing the listener releases the anonymous class's reference to the guide.
            this.backButtonView.setOnClickListener(null);
            this.backButtonView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
