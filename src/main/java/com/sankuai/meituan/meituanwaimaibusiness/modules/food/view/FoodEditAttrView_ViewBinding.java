/*
 * Fills the bound fields of a FoodEditAttrView from its inflated layout and clears them again on
 * unbind. The constructor first fetches the tv_edit_attr child, stores it as tvEditAttr and routes
 * its debounced clicks to onClickAttr. It then looks up the empty-state layout and the
 * FoodAttributeShowView. unbind nulls those three fields and detaches the listener, and only one
 * unbind is allowed per binding.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.food.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import pnf.this_.object.does.not.Exist;

public class FoodEditAttrView_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect patchRedirect;
    private FoodEditAttrView target;
    /**
     * Held so unbind can detach the click listener from tv_edit_attr.
     */
    private View editAttrView;

    @UiThread
    private FoodEditAttrView_ViewBinding(FoodEditAttrView foodEditAttrView) {
        // Uses the view itself as the search root; the delegated constructor binds before this
        // constructor's own patch check runs.
        this(foodEditAttrView, foodEditAttrView);
        if (PatchProxy.isSupport(new Object[]{foodEditAttrView}, this, patchRedirect, false, "c305fc28a1f4ef15c4b17a0e990f6a6b", 6917529027641081856L, new Class[]{FoodEditAttrView.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{foodEditAttrView}, this, patchRedirect, false, "c305fc28a1f4ef15c4b17a0e990f6a6b", new Class[]{FoodEditAttrView.class}, Void.TYPE);
        }
    }

    @UiThread
    public FoodEditAttrView_ViewBinding(final FoodEditAttrView foodEditAttrView, View view) {
        if (PatchProxy.isSupport(new Object[]{foodEditAttrView, view}, this, patchRedirect, false, "f8cdcf03f7aa8af999a414861f8c7763", 6917529027641081856L, new Class[]{FoodEditAttrView.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{foodEditAttrView, view}, this, patchRedirect, false, "f8cdcf03f7aa8af999a414861f8c7763", new Class[]{FoodEditAttrView.class, View.class}, Void.TYPE);
            return;
        }
        // Assigned before any lookup, so if a lookup below throws, target is already set while
        // later fields stay unfilled.
        this.target = foodEditAttrView;
        // The description names both the field and the method, so a missing-id failure reports
        // everything that depended on this child.
        View findRequiredView = Utils.findRequiredView(view, R.id.tv_edit_attr, "field 'tvEditAttr' and method 'onClickAttr'");
        foodEditAttrView.tvEditAttr = Utils.castView(findRequiredView, R.id.tv_edit_attr, "field 'tvEditAttr'", TextView.class);
        this.editAttrView = findRequiredView;
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public final void doClick(View view2) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{view2}, this, patchRedirect, false, "b1c249a531410426d4c046dcc4e7bf2b", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view2}, this, patchRedirect, false, "b1c249a531410426d4c046dcc4e7bf2b", new Class[]{View.class}, Void.TYPE);
                } else {
                    foodEditAttrView.onClickAttr();
                }
            }
        });
        // Like the lookup above, these throw if the id is absent or the view is of a different
        // class.
        foodEditAttrView.llEmputyAttr = Utils.findRequiredViewAsType(view, R.id.ll_emputy_attr, "field 'llEmputyAttr'", LinearLayout.class);
        foodEditAttrView.mLlAttrView = Utils.findRequiredViewAsType(view, R.id.ll_attr_view, "field 'mLlAttrView'", FoodAttributeShowView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "4e636cbd22d693ecded58aeab2446531", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "4e636cbd22d693ecded58aeab2446531", new Class[0], Void.TYPE);
            return;
        }
        FoodEditAttrView foodEditAttrView = this.target;
        // A second unbind, or one after a patched constructor returned early, finds target null
        // and throws.
        if (foodEditAttrView == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        foodEditAttrView.tvEditAttr = null;
        foodEditAttrView.llEmputyAttr = null;
        foodEditAttrView.mLlAttrView = null;
        // Removing the listener releases the anonymous listener's reference to the view being
        // unbound.
        this.editAttrView.setOnClickListener(null);
        this.editAttrView = null;
    }
}
