package com.sankuai.wme.label.widget.action;

import com.sankuai.wme.cell.model.CellModel;
import com.sankuai.wme.cell.presenter.IBasePresenterLayer;
import com.sankuai.wme.cell.view.CellView;

/**
 * Contract between a label action cell view and its presenter. The view is a CellView bound to
 * IActionPresenter, and the presenter works with that view and a CellModel.
 */
public interface IFoodLabelActionContact {
    int MODE_FIRST = 1;
    int MODE_SECOND = 2;

    interface ActionView extends CellView<IActionPresenter> {

        /**
         * Step page state: "previous" shown except on step 0, "next" shown, "complete" hidden.
         */
        void showPageState(int step);

        /**
         * Last step: "complete" replaces "next".
         */
        void showCompleteState();

        /**
         * 1 shows "next"; any other value shows only "complete".
         */
        void updateButtonState(int nextState);
    }

    interface IActionPresenter extends IBasePresenterLayer<ActionView, CellModel> {
        void onStart();

        void onStop();

        /**
         * The bar shows the complete state when currentStep is lastStep, else the page state.
         */
        void onStepChanged(int currentStep, int lastStep);

        void onStepSelected(int currentStep);

        /** Name the hot-words dialog uses for onStepSelected. */
        default void selectAction(int module) {
            onStepSelected(module);
        }

        /** Name the category dialog uses for onStepSelected. */
        default void setActionType(int type) {
            onStepSelected(type);
        }

        /** Name the input dialog uses for onStepSelected. */
        default void setMode(int mode) {
            onStepSelected(mode);
        }

        /** Name the input dialog uses for onStepChanged. */
        default void updateProgress(int currentStep, int lastStep) {
            onStepChanged(currentStep, lastStep);
        }
    }
}
