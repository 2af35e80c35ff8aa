/*
 * Holds the category item a fragment shows in a MutableLiveData that is created on first request
 * and kept for the ViewModel's life, so observers that fetch it later get the same object.
 */
package com.sankuai.meituan.retail.rubikCube.domain.viewModel;

import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.MutableLiveData;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.rubikCube.domain.bean.RubikCategoryItem;

public class RubikCubeFragmentModel extends ViewModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Public and null until getCategories is first called; read it through that getter.
     */
    public MutableLiveData<RubikCategoryItem> categories;

    static {
        Paladin.record(4882282210308501838L);
    }

    public final MutableLiveData<RubikCategoryItem> getCategories() {
        Object[] os = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = RubikCubeFragmentModel.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "ac3f60b94a1cb0ff6cb6b275a07a09aa",
                4611686018427387904L)) {
            return (MutableLiveData) PatchProxy.accessDispatch(os, this, changeQuickRedirect, false,
                    "ac3f60b94a1cb0ff6cb6b275a07a09aa");
        }
        // Later calls return the same instance, so earlier observers keep receiving updates.
        if (categories == null) {
            categories = new MutableLiveData<>();
        }
        return categories;
    }
}
