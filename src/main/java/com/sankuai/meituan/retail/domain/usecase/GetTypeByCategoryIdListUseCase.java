/*
 * Fetches type tags for a list of categories: the tags in a CategoryRequest are turned into JSON
 * and sent through SpuInfoRepository, and the reply goes back to the presenter's callback. On
 * success, the server's list of ResponseBean groups is wrapped in a CategoryResponse and passed to
 * onResult. On failure, the default error handling runs and then onComplete is called. Each
 * outcome reaches the callback by a different method, so callers must handle both.
 */
package com.sankuai.meituan.retail.domain.usecase;

import android.support.annotation.Keep;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.sankuai.meituan.retail.SpuInfoRepository;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3.Request2;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3.Response2;
import com.sankuai.meituan.retail.common.arch.mvp.TaggedPresenter;
import com.sankuai.meituan.retail.common.util.JsonUtils2;
import com.sankuai.meituan.retail.domain.bean.RetailBaseResponse;
import com.sankuai.meituan.retail.product.model.TagValue;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;

import java.util.List;

public final class GetTypeByCategoryIdListUseCase extends TaggedPresenter {

    @Keep
    public static class ResponseBean {
        public int positionCode;

        public List<TagValue> list;
    }

    public static final class CategoryTag {
        public int typeCode;
        public String name;
        public Long value;

        private CategoryTag(int typeCode, String name, Long value) {
            this.typeCode = typeCode;
            this.name = name;
            this.value = value;
        }
    }

    public static final class CategoryRequest implements Request2 {
        public List<CategoryTag> categories;

        private CategoryRequest(List<CategoryTag> categories) {
            this.categories = categories;
        }

        private List<CategoryTag> getCategories() {
            return categories;
        }

        private void setCategories(List<CategoryTag> categories) {
            this.categories = categories;
        }
    }

    public static final class CategoryResponse implements Response2 {
        public List<ResponseBean> items;

        private List<ResponseBean> getItems() {
            return items;
        }

        private void setItems(List<ResponseBean> items) {
            this.items = items;
        }
    }

    private GetTypeByCategoryIdListUseCase(String tag) {
        super(tag);
    }

    @Override
    public final void onRequest(@Nullable Request2 request2) {
        // The cast means any Request2 other than a CategoryRequest throws ClassCastException,
        // while a null passes the cast and is handled in requestTypes.
        requestTypes((CategoryRequest) request2);
    }

    private void requestTypes(@Nullable final CategoryRequest request) {
        // A null request sends nothing and never touches the callback, so the caller gets neither
        // a result nor a completion signal.
        if (request == null) {
            return;
        }
        // Only the categories list is converted to JSON, not the CategoryRequest wrapper around
        // it.
        SpuInfoRepository.getInstance()
                .getTypeByCategoryIdList(tag, JsonUtils2.toJson(request.categories),
                        new ResponseSubscriber<RetailBaseResponse<List<ResponseBean>>>() {
                            @Override
                            public void onSuccess(@NonNull RetailBaseResponse<List<ResponseBean>> baseResponse) {
                                // With no callback set, the response is dropped; baseResponse.data
                                // is stored as it arrives, without copying or checking.
                                if (null != callback) {
                                    CategoryResponse categoryResponse = new CategoryResponse();
                                    categoryResponse.setItems(baseResponse.data);
                                    callback.onResult(categoryResponse);
                                }
                            }

                            @Override
                            public void handleError(@NonNull ResponseWrapper responseWrapper) {
                                // The inherited error handling runs first, then onComplete tells
                                // the caller the request ended; no CategoryResponse is delivered
                                // on this path.
                                super.handleError(responseWrapper);
                                if (null != callback) {
                                    callback.onComplete();
                                }
                            }
                        });
    }
}
