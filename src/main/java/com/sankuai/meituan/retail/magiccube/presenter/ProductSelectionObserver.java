/*
 * Applies each single add or remove event from the view model's product result to the presenter's
 * selection set, then posts the set back to the live data so SelectedProductObserver sees every
 * change. When the selection size reaches the choice limit in the repository's pageSize, or drops
 * just below it, the view is told to refresh its sub page lists.
 */
package com.sankuai.meituan.retail.magiccube.presenter;

import android.arch.lifecycle.Observer;
import android.support.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.common.util.CollectionUtils2;
import com.sankuai.meituan.retail.domain.model.TaggedValue;
import com.sankuai.meituan.retail.magiccube.contract.MagicCubeCategoryContract.CategoryListView;
import com.sankuai.meituan.retail.magiccube.data.MagicCubeCategoryRepository;
import com.sankuai.meituan.retail.magiccube.domain.bean.MagicCubeProduct;

import java.util.LinkedHashSet;

public final class ProductSelectionObserver implements Observer<TaggedValue<MagicCubeProduct>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final MagicCubePresenter presenter;

    public ProductSelectionObserver(MagicCubePresenter magicCubePresenter) {
        this.presenter = magicCubePresenter;
    }

    @Override
    public final void onChanged(@Nullable TaggedValue<MagicCubeProduct> taggedValue) {
        Object[] objArr = {taggedValue};
        ChangeQuickRedirect changeQuickRedirect = ProductSelectionObserver.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "23bbba802f85894e26693b3378fc7cae", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "23bbba802f85894e26693b3378fc7cae");
        } else if (taggedValue != null && this.presenter.view != null) {
            LinkedHashSet set = MagicCubePresenter.getSelectedLiveData(this.presenter).getSet();
            // Refresh sub pages when the selection reaches or leaves the choice limit.
            if (taggedValue.flag) {
                // A true flag means add and a false flag means remove.
                set.add(taggedValue.value);
                // With pageSize 5, adding the fifth product makes the size 5 and sends the notice;
                // adding a product already in the set while the size is 5 sends it too, since only
                // the size is compared.
                if (CollectionUtils2.getSize(set) == MagicCubeCategoryRepository.getInstance().pageSize) {
                    ((CategoryListView) this.presenter.view).notifySubPageListDataChanged(1);
                }
            } else {
                set.remove(taggedValue.value);
                // With pageSize 5, removing one product from 5 leaves 4, which equals pageSize - 1
                // and sends the notice; removals at smaller sizes do not.
                if (CollectionUtils2.getSize(set) == MagicCubeCategoryRepository.getInstance().pageSize - 1) {
                    ((CategoryListView) this.presenter.view).notifySubPageListDataChanged(1);
                }
            }
            // setValue posts the changed set to the live data, which notifies its observers, such
            // as SelectedProductObserver.
            MagicCubePresenter.getSelectedLiveData(this.presenter).setValue(set);
        }
    }
}
