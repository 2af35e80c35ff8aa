/*
 * Forwards each new selection set from the presenter's selectedProducts live data to the view's
 * onSelectedProductChanged, so the view redraws whenever ProductSelectionObserver or anything else
 * posts the set.
 */
package com.sankuai.meituan.retail.magiccube.presenter;

import android.arch.lifecycle.Observer;
import android.support.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.magiccube.contract.MagicCubeCategoryContract.CategoryListView;
import com.sankuai.meituan.retail.magiccube.domain.bean.MagicCubeProduct;

import java.util.LinkedHashSet;

public final class SelectedProductObserver implements Observer<LinkedHashSet<MagicCubeProduct>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The view is read through the presenter on each change, so it follows whatever view is
     * attached at that moment.
     */
    private final MagicCubePresenter presenter;

    public SelectedProductObserver(MagicCubePresenter magicCubePresenter) {
        this.presenter = magicCubePresenter;
    }

    /**
     * A null set is passed on unchanged; only the presence of a view is checked.
     */
    @Override
    public final void onChanged(@Nullable LinkedHashSet<MagicCubeProduct> linkedHashSet) {
        Object[] objArr = {linkedHashSet};
        ChangeQuickRedirect changeQuickRedirect = SelectedProductObserver.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "d4c78dcc06669b057c957afa4c08b8ea", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "d4c78dcc06669b057c957afa4c08b8ea");
            return;
        }
        // With no attached view the change is skipped and is not replayed here later.
        if (this.presenter.view != null) {
            ((CategoryListView) this.presenter.view).onSelectedProductChanged(linkedHashSet);
        }
    }
}
