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
         * 点击
         */
        void onClick();

        void showLabel(int mode);

        void hideLabel(int mode);
    }

    interface IActionPresenter extends IBasePresenterLayer<ActionView, CellModel> {
        /**
         * 选中module
         * @param module
         */
        void selectAction(int module);

        /**
         * 移动选中
         * @param originModule
         * @param targetModule
         */
        void selectActionRange(int originModule, int targetModule);

        void onDestroy();

        //刷新
        void refresh();
    }
}
