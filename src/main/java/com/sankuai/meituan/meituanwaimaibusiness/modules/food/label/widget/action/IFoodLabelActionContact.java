/*
 * Pairs the action bar's view and presenter interfaces so that each side reaches the other only
 * through them, and defines the step codes passed to onStepChanged.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.food.label.widget.action;

import com.sankuai.wme.cell.model.CellModel;
import com.sankuai.wme.cell.presenter.IBasePresenterLayer;
import com.sankuai.wme.cell.view.CellView;

public interface IFoodLabelActionContact {
    /**
     * Only STEP_NEXT is matched by value in updateButtonsForStep. STEP_COMPLETE and every other
     * int take its default branch.
     */
    public static final int STEP_COMPLETE = 2;
    public static final int STEP_NEXT = 1;

    public interface ActionView extends CellView<IActionPresenter> {
        void showCompleteButton();

        void updateButtonsForStep(int i);

        void updateNavigation(int i);
    }

    public interface IActionPresenter extends IBasePresenterLayer<ActionView, CellModel> {
        void onSelectionChanged(int i, int i2);

        void onStart();

        void onStepChanged(int i);

        void onStop();
    }
}
