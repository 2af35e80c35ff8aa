/*
 * Asks the category repository for recommended category attributes and passes them to the
 * presenter's callback. onRequest casts the request to RecommendCategoryAttrParams and hands its
 * fields, together with the presenter tag, to loadRecommendCategoryAttr. On success it wraps the
 * response's recommendCategoryAttrList in a CategoryAttrResult for callback.onResult. On error it
 * calls callback.onComplete after the subscriber's own error handling. A null request returns at
 * once and sends nothing.
 */
package com.sankuai.meituan.retail.usecase;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.retail.CategoryRepository;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.common.arch.mvp.TaggedPresenter;
import com.sankuai.meituan.retail.domain.bean.RetailBaseResponse;
import com.sankuai.meituan.retail.framework.model.CategoryAttrAndValue;
import com.sankuai.meituan.retail.framework.model.RecommendCategoryAttrValue;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;

import java.util.List;
import java.util.Objects;

public final class RecommendCategoryAttrUseCase extends TaggedPresenter {

    static {
        Paladin.record(-4796602342682339299L);
    }

    public RecommendCategoryAttrUseCase(String tag) {
        super(tag);
    }

    @Override
    public final void onRequest(@Nullable final BasePresenter3.Request2 params) {
        // params must be a RecommendCategoryAttrParams or null; any other Request2 type throws
        // ClassCastException at this cast.
        final RecommendCategoryAttrParams requestParam = (RecommendCategoryAttrParams) params;
        if (requestParam == null) {
            return;
        }
        // The tag inherited from the constructor goes first. The params fields then follow in the
        // repository method's order, which is not the order of the params constructor.
        CategoryRepository.getInstance()
                .loadRecommendCategoryAttr(tag, requestParam.sourceType, requestParam.firstCategoryId, requestParam.keyword, requestParam.secondCategoryId, requestParam.tagValueId, requestParam.tagName, requestParam.specName, requestParam.extraInfo, new ResponseSubscriber<RetailBaseResponse<RecommendCategoryAttrValue>>() {
                    @Override
                    public void onSuccess(@NonNull RetailBaseResponse<RecommendCategoryAttrValue> response) {
                        // A result is delivered only when a callback is set and both response and
                        // response.data are non-null. A success that fails this check triggers
                        // neither onResult nor onComplete.
                        if (callback != null && response != null && response.data != null) {
                            CategoryAttrResult result = new CategoryAttrResult();
                            // The list reference is handed over as is, so categoryAttrList is null
                            // whenever the server sent no list.
                            result.categoryAttrList = response.data.recommendCategoryAttrList;
                            callback.onResult(result);
                        }
                    }

                    @Override
                    public void handleError(@NonNull ResponseWrapper responseWrapper) {
                        // The base error handling runs before the callback hears of it. Only this
                        // error path calls onComplete; the success path does not.
                        super.handleError(responseWrapper);
                        if (callback != null) {
                            callback.onComplete();
                        }
                    }
                });
    }

    public static final class RecommendCategoryAttrParams implements BasePresenter3.Request2 {
        public int sourceType;
        // 一级商品类目Id
        public long firstCategoryId;
        // 关键字线上title
        public String keyword;
        // 二级商品类目Id
        public long secondCategoryId;
        // 业务标签Id
        public long tagValueId;
        // 业务标签名
        public String tagName;
        // 规格名称
        public String specName;
        // 扩充信息标签
        public String extraInfo;

        /**
         * Empty and null tagName or extraInfo are both stored as null, so params built with
         * tagName "" and with tagName null compare equal. keyword and specName are kept exactly as
         * given.
         */
        public RecommendCategoryAttrParams(long firstCategoryId, long secondCategoryId, int sourceType, String keyword, long tagValueId, String tagName, String specName, String extraInfo) {
            this.firstCategoryId = firstCategoryId;
            this.secondCategoryId = secondCategoryId;
            this.sourceType = sourceType;
            this.keyword = keyword;
            this.tagValueId = tagValueId;
            this.tagName = TextUtils.isEmpty(tagName) ? null : tagName;
            this.specName = specName;
            this.extraInfo = TextUtils.isEmpty(extraInfo) ? null : extraInfo;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            RecommendCategoryAttrParams that = (RecommendCategoryAttrParams) o;
            // sourceType and specName are left out, so two params that differ only in those fields
            // are equal. The long ids are autoboxed and compared by value.
            return Objects.equals(firstCategoryId, that.firstCategoryId) && Objects.equals(secondCategoryId, that.secondCategoryId) && Objects.equals(keyword, that.keyword) && Objects.equals(tagValueId, that.tagValueId) && Objects.equals(tagName, that.tagName) && Objects.equals(extraInfo, that.extraInfo);
        }

        @Override
        public int hashCode() {
            // Hashes the same six fields that equals compares, so equal params always hash alike.
            return Objects.hash(firstCategoryId, secondCategoryId, keyword, tagValueId, tagName, extraInfo);
        }
    }

    /**
     * Carries the attribute list given to callback.onResult; the public field is the only way the
     * shown code reads it.
     */
    public static final class CategoryAttrResult implements BasePresenter3.Response2 {
        public List<CategoryAttrAndValue> categoryAttrList;

        private void setCategoryAttrList(List<CategoryAttrAndValue> categoryAttrList) {
            this.categoryAttrList = categoryAttrList;
        }

        private List<CategoryAttrAndValue> getCategoryAttrList() {
            return categoryAttrList;
        }
    }
}
