/*
 * Binds the five widget fields of a second-level category row holder to views found in its row
 * layout, and clears them on unbind. Lookup and release cover the same fields. The holder
 * reference doubles as the flag that unbind has not run yet, so a second unbind throws
 * IllegalStateException.
 */
package com.sankuai.meituan.retail.presenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class BaseCategoryListPresenter$SecondCategoryVH$SecondCategoryViewHolder_ViewBinding implements Unbinder {
    /**
     * When PatchProxy.isSupport accepts this hook, the constructor call is handed to
     * accessDispatch and no field is bound.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public BaseCategoryListPresenter.SecondCategoryVH.SecondCategoryViewHolder target;

    @UiThread
    public BaseCategoryListPresenter$SecondCategoryVH$SecondCategoryViewHolder_ViewBinding(BaseCategoryListPresenter.SecondCategoryVH.SecondCategoryViewHolder secondCategoryViewHolder, View view) {
        Object[] objArr = {secondCategoryViewHolder, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "8f428ead6544e67bd5c511e261cd00a8", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "8f428ead6544e67bd5c511e261cd00a8");
            return;
        }
        this.target = secondCategoryViewHolder;
        // Required lookups: a missing id or a view of the wrong class raises IllegalStateException
        // naming the quoted field. categoryChildLine is taken as a plain View with no cast.
        secondCategoryViewHolder.tvDot = Utils.findRequiredViewAsType(view, R.id.tv_dot, "field 'tvDot'", TextView.class);
        secondCategoryViewHolder.childName = Utils.findRequiredViewAsType(view, R.id.child_name, "field 'childName'", TextView.class);
        secondCategoryViewHolder.categoryChildLine = Utils.findRequiredView(view, R.id.category_child_line, "field 'categoryChildLine'");
        secondCategoryViewHolder.categoryChild = Utils.findRequiredViewAsType(view, R.id.category_child, "field 'categoryChild'", LinearLayout.class);
        secondCategoryViewHolder.itemRoot = Utils.findRequiredViewAsType(view, R.id.fl_itemview, "field 'itemRoot'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BaseCategoryListPresenter.SecondCategoryVH.SecondCategoryViewHolder secondCategoryViewHolder = this.target;
        if (secondCategoryViewHolder != null) {
            // Clearing target first means a later unbind reaches the exception below instead of
            // nulling the same holder again.
            this.target = null;
            secondCategoryViewHolder.tvDot = null;
            secondCategoryViewHolder.childName = null;
            secondCategoryViewHolder.categoryChildLine = null;
            secondCategoryViewHolder.categoryChild = null;
            secondCategoryViewHolder.itemRoot = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
