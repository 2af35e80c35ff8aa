/*
 * Describes a tag list page. The presenter loads categories and saves tags. The page exposes
 * string getters for the sp name, sell status, recycle-bin flag, selected ids and network tag, and
 * it receives load and save outcomes, an empty-view description and a loading toggle.
 */
package com.sankuai.meituan.retail;

import com.sankuai.meituan.retail.common.arch.mvp.MarkerInterface;
import com.sankuai.meituan.retail.common.arch.mvp.ViewHost;
import com.sankuai.meituan.retail.modules.food.api.FoodTagResponse;
import com.sankuai.meituan.retail.product.model.TagValue;

/**
 * 标签列表页面
 */
public interface TagListContract {
    public interface Presenter extends MarkerInterface {
        void loadCategories();
        void saveTags();
    }

    public interface View2 extends ViewHost {
        String getSpName();

        String getSellStatus();

        String getInRecycleBin();

        String getSelectedIds();

        String getNetWorkTag();

        void loadCategoryListSuccess(FoodTagResponse response);

        void loadCategoryListFail();

        void setEmptyViewDesc(TagValue tagValue);

        void showOrDismissLoading(boolean visible);

        void onSaveSuccess();

        void onSaveFail(FoodTagResponse response);
    }
}
