/*
 * Groups the three interfaces that tie the optimize cell to its presenter: the view receives the
 * fetched result and exposes the edit model, the presenter starts the fetch, and the model adds
 * nothing to CellModel.
 */
package com.sankuai.wme.wmproduct.food.edit.optimize;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.wme.cell.model.CellModel;
import com.sankuai.wme.cell.presenter.IBasePresenterLayer;
import com.sankuai.wme.cell.view.CellView;
import com.sankuai.wme.wmproduct.food.edit.EditFoodModel;

public final class OptimizeInfoContract {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        PaladinResolver.register("07dc1030f159c0125087d0823ca62eec");
    }

    interface OptimizeInfoView extends CellView<IoptimizePresenter> {
        void showOptimizeInfo(final OptimizedInfoResponse p0);

        /**
         * The presenter reads the product being edited through this to get its id.
         */
        EditFoodModel getModel();
    }

    interface IoptimizePresenter extends IBasePresenterLayer<OptimizeInfoView, OptimizeInfoModel> {
        void fetchOptimizeInfo();
    }

    interface OptimizeInfoModel extends CellModel {
    }
}
