/*
 * Binds and unbinds BaseSearchFragment's four view fields through ButterKnife. inject looks each
 * view up by resource id in the given source and assigns it to the matching public field; reset
 * sets the same four fields back to null. inject has to run before any code reads those fields,
 * and reset is its counterpart once the views are no longer needed.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.exfood.retail.fragment;

import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class BaseSearchFragment$$ViewInjector {
    public static ChangeQuickRedirect changeQuickRedirect;

    public BaseSearchFragment$$ViewInjector() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d2157f6c0d8322ee506c982cbd5f7e82", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d2157f6c0d8322ee506c982cbd5f7e82", new Class[0], Void.TYPE);
        }
    }

    public static void inject(ButterKnife.Finder finder, BaseSearchFragment target, Object source) {
        // Static method, so the patch check passes null as the instance; when a patch handles the
        // call, no views are bound here.
        if (PatchProxy.isSupport(new Object[]{finder, target, source}, null, changeQuickRedirect, true, "57437f25ff05475271b59536abfb653c", 4611686018427387904L, new Class[]{ButterKnife.Finder.class, BaseSearchFragment.class, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{finder, target, source}, null, changeQuickRedirect, true, "57437f25ff05475271b59536abfb653c", new Class[]{ButterKnife.Finder.class, BaseSearchFragment.class, Object.class}, Void.TYPE);
            return;
        }
        // findRequiredView fails with an error that includes the quoted field text if the id is
        // not in the source view, so a layout missing one of these ids stops binding at that line,
        // leaving earlier fields set.
        target.mRvSearchSug = (RecyclerView) finder.findRequiredView(source, R.id.rv_search_sug, "field 'mRvSearchSug'");
        target.mLlSearchSave = (LinearLayout) finder.findRequiredView(source, R.id.ll_search_save, "field 'mLlSearchSave'");
        target.mBtnFoodSearchSave = (Button) finder.findRequiredView(source, R.id.btn_food_search_save, "field 'mBtnFoodSearchSave'");
        target.mTvSaveDesc = (TextView) finder.findRequiredView(source, R.id.tv_save_desc, "field 'mTvSaveDesc'");
    }

    public static void reset(BaseSearchFragment target) {
        if (PatchProxy.isSupport(new Object[]{target}, null, changeQuickRedirect, true, "f348f9fbe3f409464b92110e5564d4f8", 4611686018427387904L, new Class[]{BaseSearchFragment.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target}, null, changeQuickRedirect, true, "f348f9fbe3f409464b92110e5564d4f8", new Class[]{BaseSearchFragment.class}, Void.TYPE);
            return;
        }
        // Dropping these references lets the views be collected while the fragment object itself
        // lives on.
        target.mRvSearchSug = null;
        target.mLlSearchSave = null;
        target.mBtnFoodSearchSave = null;
        target.mTvSaveDesc = null;
    }
}
