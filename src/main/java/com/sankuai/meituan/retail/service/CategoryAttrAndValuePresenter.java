/*
 * Requests the attributes of a category at a given level from the network service and hands the
 * result to the presenter's callback. A caller passes a CategoryAttrAndValueParams to onRequest.
 * fetchCategoryAttrAndValues builds the service call from the params' three fields and sends it
 * with a CategoryAttrAndValueSubscriber that holds this presenter. That subscriber later wraps the
 * returned list in a CategoryAttrAndValueResult. The tag given at construction is passed along
 * with every request.
 */
package com.sankuai.meituan.retail.service;

import android.support.annotation.Nullable;

import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.framework.model.CategoryAttrAndValue;
import com.sankuai.meituan.wmnetwork.WMNetwork;

import java.util.List;

/**
 * 获取类目属性及属性值
 */
public final class CategoryAttrAndValuePresenter extends BasePresenter3 {

    /**
     * These are the values for CategoryAttrAndValueParams.valueType: 1 asks for the first level
     * and 2 for the second.
     */
    public static final int MODE_FIRST = 1;//第一级
    public static final int MODE_SECOND = 2;//第二级

    public String tag;

    public CategoryAttrAndValuePresenter(String tag) {
        this.tag = tag;
    }

    @Override
    public final void onRequest(@Nullable Request2 request) {
        // The request must be a CategoryAttrAndValueParams or null; any other Request2 type throws
        // ClassCastException at this cast.
        fetchCategoryAttrAndValues((CategoryAttrAndValueParams) request);
    }

    private void fetchCategoryAttrAndValues(@Nullable CategoryAttrAndValueParams params) {
        // A null request sends nothing, so no subscriber is created and the callback hears nothing
        // for it.
        if (params == null) {
            return;
        }
        final CategoryAttrAndValueService categoryAttrAndValueService = WMNetwork.getService(CategoryAttrAndValueService.class);
        // The subscriber gets this presenter so it can reach presenter.callback when the response
        // or error arrives.
        WMNetwork.sendRequest(categoryAttrAndValueService.getCategoryAttrAndValueList(params.valueType, params.categoryId, params.shopId), new CategoryAttrAndValueSubscriber(this), tag);
    }

    public final static class CategoryAttrAndValueResult implements Response2 {

        /**
         * The subscriber copies response data here unchanged, so this is null whenever the
         * response carried no data.
         */
        @Nullable
        public List<CategoryAttrAndValue> attrValues;

        @Nullable
        private List<CategoryAttrAndValue> getAttrValueList() {
            return attrValues;
        }
    }

    public final static class CategoryAttrAndValueParams implements Request2 {

        public int valueType; // 1：查询第一级 2：查询第二级
        public long categoryId;
        public long shopId;

        /**
         * @param valueType 1：查询第一级 2：查询第二级
         */
        private void setValueType(int valueType) {
            this.valueType = valueType;
        }

        private void setCategoryId(long categoryId) {
            this.categoryId = categoryId;
        }

        private void setShopId(long shopId) {
            this.shopId = shopId;
        }
    }
}
