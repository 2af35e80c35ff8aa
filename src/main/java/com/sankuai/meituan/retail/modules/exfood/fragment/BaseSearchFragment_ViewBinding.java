/*
 * Fills BaseSearchFragment's seven view fields from an inflated view tree and clears them again.
 * The constructor looks up each view by id under source and casts it to the field's type. The
 * instance keeps target so that unbind can later null the same fields. unbind works once: the
 * first call clears target, and a second call throws.
 */
package com.sankuai.meituan.retail.modules.exfood.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class BaseSearchFragment_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public BaseSearchFragment target;

    static {
        Paladin.record(-4744479180911546978L);
    }

    @UiThread
    public BaseSearchFragment_ViewBinding(BaseSearchFragment target, View source) {
        Object[] objArr = {target, source};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When isSupport reports a replacement, the arguments go to accessDispatch and the
        // constructor returns before anything is bound, so target stays null and a later unbind
        // throws.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "fa9757b1cbbced562c6e8c8b4a99f8ac", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "fa9757b1cbbced562c6e8c8b4a99f8ac");
            return;
        }
        this.target = target;
        // The quoted string names the field in the exception ButterKnife raises when the id is
        // absent from source or the view has a different type, so one missing view aborts the
        // whole binding.
        target.mRvSearchSug = Utils.findRequiredViewAsType(source, R.id.rv_search_sug, "field 'mRvSearchSug'", RecyclerView.class);
        target.mLlSearchSave = Utils.findRequiredViewAsType(source, R.id.ll_search_save, "field 'mLlSearchSave'", LinearLayout.class);
        target.mBtnFoodSearchSave = Utils.findRequiredViewAsType(source, R.id.btn_food_search_save, "field 'mBtnFoodSearchSave'", Button.class);
        target.mTvSaveDesc = Utils.findRequiredViewAsType(source, R.id.tv_save_desc, "field 'mTvSaveDesc'", TextView.class);
        target.mRlFullNameSearchNoProduct = Utils.findRequiredViewAsType(source, R.id.rl_full_name_search_no_product, "field 'mRlFullNameSearchNoProduct'", RelativeLayout.class);
        target.mTvProductInfo = Utils.findRequiredViewAsType(source, R.id.tv_product_info, "field 'mTvProductInfo'", TextView.class);
        target.mTvSaveProduct = Utils.findRequiredViewAsType(source, R.id.tv_save_product, "field 'mTvSaveProduct'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // target is copied to a local and the field is nulled before the views are, so any
        // repeated call sees null and reaches the exception below.
        BaseSearchFragment target = this.target;
        if (target != null) {
            this.target = null;
            target.mRvSearchSug = null;
            target.mLlSearchSave = null;
            target.mBtnFoodSearchSave = null;
            target.mTvSaveDesc = null;
            target.mRlFullNameSearchNoProduct = null;
            target.mTvProductInfo = null;
            target.mTvSaveProduct = null;
            return;
        }
        // Reached on a second unbind, or when the constructor returned early through the patch
        // dispatch without setting target.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
