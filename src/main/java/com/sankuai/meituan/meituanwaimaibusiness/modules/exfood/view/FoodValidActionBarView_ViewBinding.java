/*
 * ButterKnife binding for FoodValidActionBarView. The public constructor looks up the title and
 * audit text views under the given root and writes them into the target's public fields. unbind
 * clears those fields and the target reference. The binding holds the target until unbind, and
 * unbind can succeed only once per binding.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.exfood.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import pnf.this_.object.does.not.Exist;

public class FoodValidActionBarView_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private FoodValidActionBarView target;

    /**
     * Uses the view itself as the search root.
     */
    @UiThread
    private FoodValidActionBarView_ViewBinding(FoodValidActionBarView foodValidActionBarView) {
        this(foodValidActionBarView, foodValidActionBarView);
        if (PatchProxy.isSupport(new Object[]{foodValidActionBarView}, this, changeQuickRedirect, false, "17d469432c79a188d169bce46ee21dd0", 6917529027641081856L, new Class[]{FoodValidActionBarView.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{foodValidActionBarView}, this, changeQuickRedirect, false, "17d469432c79a188d169bce46ee21dd0", new Class[]{FoodValidActionBarView.class}, Void.TYPE);
        }
    }

    @UiThread
    public FoodValidActionBarView_ViewBinding(FoodValidActionBarView foodValidActionBarView, View view) {
        if (PatchProxy.isSupport(new Object[]{foodValidActionBarView, view}, this, changeQuickRedirect, false, "b82541f5b2f991a1f69cf9c201ea582b", 6917529027641081856L, new Class[]{FoodValidActionBarView.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{foodValidActionBarView, view}, this, changeQuickRedirect, false, "b82541f5b2f991a1f69cf9c201ea582b", new Class[]{FoodValidActionBarView.class, View.class}, Void.TYPE);
            return;
        }
        this.target = foodValidActionBarView;
        // findRequiredViewAsType throws if the id is missing or the view is not a TextView, and
        // the quoted field name appears in that error.
        foodValidActionBarView.txtActionbarTitle = Utils.findRequiredViewAsType(view, R.id.txt_actionbar_title, "field 'txtActionbarTitle'", TextView.class);
        foodValidActionBarView.txtFoodAudit = Utils.findRequiredViewAsType(view, R.id.txt_food_audit, "field 'txtFoodAudit'", TextView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        Exist.mark(Exist.check() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "87ae7f356088ffdb038e7440523303e9", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "87ae7f356088ffdb038e7440523303e9", new Class[0], Void.TYPE);
            return;
        }
        FoodValidActionBarView foodValidActionBarView = this.target;
        // A cleared target means unbind already ran, so a second call fails loudly instead of
        // passing silently.
        if (foodValidActionBarView == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling the target and both view fields removes the references this binding and the view
        // hold to the bound text views.
        this.target = null;
        foodValidActionBarView.txtActionbarTitle = null;
        foodValidActionBarView.txtFoodAudit = null;
    }
}
