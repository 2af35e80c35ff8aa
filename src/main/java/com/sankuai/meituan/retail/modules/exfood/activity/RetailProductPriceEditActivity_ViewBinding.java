/*
 * Binds the views of the product price edit screen to fields of its activity and releases them
 * again. The constructor looks up each view by resource id under the given root view and stores it
 * in the target. unbind() nulls the same fields and drops the target, so it can succeed once per
 * binding.
 */
package com.sankuai.meituan.retail.modules.exfood.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.R;
import com.sankuai.meituan.retail.widget.EmptyCategoryView;
import com.sankuai.meituan.retail.widget.recyclerview.EmptyRecyclerView;
import com.sankuai.wme.baseui.widget.emptyview.EmptyView;
import com.sankuai.wme.baseui.widget.pulltorefresh.PullToRefreshView;

public class RetailProductPriceEditActivity_ViewBinding<T extends RetailProductPriceEditActivity> implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Activity whose fields are filled; it is set at construction and nulled by unbind(), and that
     * null is how unbind() detects a repeat call.
     */
    protected T target;

    @UiThread
    public RetailProductPriceEditActivity_ViewBinding(T t, View view) {
        Object[] objArr = {t, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy.isSupport reports a replacement, accessDispatch runs it and the
        // constructor returns, so target stays null and no field below is set.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "ea280cb44900684e51580e84d760b74a", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "ea280cb44900684e51580e84d760b74a");
            return;
        }
        this.target = t;
        // findRequiredViewAsType throws IllegalStateException, naming the quoted field, when the
        // id is missing under view or the view has another class, so the layout must hold all ten
        // ids.
        t.foodEmptyCategoryNone = Utils.findRequiredViewAsType(view, R.id.food_empty_category_none, "field 'foodEmptyCategoryNone'", EmptyCategoryView.class);
        t.llRefresh = Utils.findRequiredViewAsType(view, R.id.refresh, "field 'llRefresh'", LinearLayout.class);
        t.listFoodcategory = Utils.findRequiredViewAsType(view, R.id.list_foodcategory, "field 'listFoodcategory'", RecyclerView.class);
        t.mPrvListFood = Utils.findRequiredViewAsType(view, R.id.prv_list_food, "field 'mPrvListFood'", PullToRefreshView.class);
        t.listFood = Utils.findRequiredViewAsType(view, R.id.list_food, "field 'listFood'", EmptyRecyclerView.class);
        t.foodEmpty = Utils.findRequiredViewAsType(view, R.id.food_empty, "field 'foodEmpty'", EmptyView.class);
        t.mTvSave = Utils.findRequiredViewAsType(view, R.id.tv_save, "field 'mTvSave'", TextView.class);
        t.mEtFormat = Utils.findRequiredViewAsType(view, R.id.et_format, "field 'mEtFormat'", EditText.class);
        t.mRlEditSave = Utils.findRequiredViewAsType(view, R.id.rl_edit_save, "field 'mRlEditSave'", RelativeLayout.class);
        // v_bottom is stored as a plain View, so any view class under that id is accepted.
        t.mVBottom = Utils.findRequiredView(view, R.id.v_bottom, "field 'mVBottom'");
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "6f64662632a733e15e90e06414fb3084", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "6f64662632a733e15e90e06414fb3084");
            return;
        }
        T t = this.target;
        // Only the first call finds a target; nulling every field lets the activity's views be
        // collected, and clearing target sends a repeat call to the exception below.
        if (t != null) {
            t.foodEmptyCategoryNone = null;
            t.llRefresh = null;
            t.listFoodcategory = null;
            t.mPrvListFood = null;
            t.listFood = null;
            t.foodEmpty = null;
            t.mTvSave = null;
            t.mEtFormat = null;
            t.mRlEditSave = null;
            t.mVBottom = null;
            this.target = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
