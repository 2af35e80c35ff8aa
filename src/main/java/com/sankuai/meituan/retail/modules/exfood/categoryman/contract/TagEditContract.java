/*
 * Presenter and view contract for editing a tag: the presenter loads a tag's detail and saves a
 * TagValue, and the view receives the loaded detail or a save notice.
 */
package com.sankuai.meituan.retail.modules.exfood.categoryman.contract;

import com.sankuai.meituan.retail.contract.ExfoodContract;
import com.sankuai.meituan.retail.modules.exfood.categoryman.data.GetTagDetailRespData;
import com.sankuai.meituan.retail.product.model.TagValue;

public interface TagEditContract {
    interface Presenter extends ExfoodContract.ExfoodPresenter {
        void loadTagDetail(String str);

        void saveFoodCategory(TagValue tagValue);
    }

    interface View extends ExfoodContract.ExfoodView {
        void onGetTagDetail(GetTagDetailRespData getTagDetailRespData);

        void onSaveFoodCategory();
    }
}
