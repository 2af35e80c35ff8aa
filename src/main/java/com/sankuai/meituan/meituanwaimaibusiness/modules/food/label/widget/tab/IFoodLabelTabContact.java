/*
 * Defines the contract between the tab view of label categories and its presenter. The presenter
 * loads labels, switches the shown tab, records check changes and saves the selection. The view
 * renders the results as a full label list, an empty state, a total count or a single refreshed
 * cell.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.food.label.widget.tab;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.sankuai.wme.label.api.FoodLabelKeyInfo;
import com.sankuai.wme.label.bean.LabelTabItem;
import com.sankuai.wme.cell.model.CellModel;
import com.sankuai.wme.cell.presenter.IBasePresenterLayer;
import com.sankuai.wme.cell.view.CellView;

import java.util.ArrayList;

/**
 * @类描述：商品标签类别（即一级标签）contact
 */
public interface IFoodLabelTabContact {

    /**
     * View side, driven through the presenter it is typed with; showLabels takes the whole
     * non-null list, whereas updateLabelItem redraws only the cell at the given position.
     */
    interface FoodLabelTabView extends CellView<ILabelTabPresenter> {
        /**
         * 初始化各类别所包含的标签
         *
         * @param data
         */
        void showLabels(@NonNull ArrayList<LabelTabItem> data);

        /**
         * 数据为空
         */
        void showEmpty();

        /**
         * 显示标签数目
         *
         * @param total
         */
        void showLabelCount(int total);

        /**
         * 刷新对应位置的标签项（cell刷新）
         *
         * @param foodLabelItem
         * @param position
         */
        void updateLabelItem(LabelTabItem foodLabelItem, int position);

    }


    /**
     * Presenter side: a checked item is addressed by its tab index plus its index inside that tab,
     * and updateSelectedLabels requires labels and tabKeyInfo but accepts a null checkedItems.
     */
    interface ILabelTabPresenter extends IBasePresenterLayer<FoodLabelTabView, CellModel> {

        /**
         * 加载标签
         */
        void loadLabels();

        /**
         * 加载的是对应tab页的复选框信息
         *
         * @param currentCellIndex
         */
        void selectTab(int currentCellIndex);

        /**
         * 点击的标签项，是位于哪一个tab的第几项
         *
         * @param tabIndex
         * @param cellIndex
         * @param isChecked
         */
        void setLabelChecked(int tabIndex, int cellIndex, boolean isChecked);

        /**
         * 完成复选框保存操作
         *
         * @param labels       已选中的标签
         * @param tabKeyInfo   当前展示tab的labelKey类标签
         * @param checkedItems 当前展示tab下要更新的标签集合
         */
        void updateSelectedLabels(@NonNull ArrayList<FoodLabelKeyInfo> labels, @NonNull FoodLabelKeyInfo tabKeyInfo, @Nullable ArrayList<FoodLabelKeyInfo> checkedItems);
    }

}
