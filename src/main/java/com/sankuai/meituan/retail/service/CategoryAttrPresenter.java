/*
 * Fetches category attribute data for a shop and category and hands it to the presenter's callback
 * as a CategoryAttrResult. onRequest passes the request to fetchAttrAndValues, which drops a null
 * request. For any non-zero type, one service call is made and its list becomes the single entry
 * of the result's outer list. For TYPE_BOTH, an attribute call and a value call run on the io
 * scheduler and are zipped into a two-entry list, attributes first, which is observed on the main
 * thread. Failures end in callback.onComplete instead of onResult.
 */
package com.sankuai.meituan.retail.service;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.common.util.CollectionUtils2;
import com.sankuai.meituan.retail.domain.bean.RetailBaseResponse;
import com.sankuai.meituan.retail.framework.model.CategoryAttrAndValue;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.functions.Func2;
import rx.schedulers.Schedulers;

public final class CategoryAttrPresenter extends BasePresenter3<CategoryAttrPresenter.CategoryAttrRequest, CategoryAttrPresenter.CategoryAttrResult> {

    /**
     * Selects the fetch path through request.type; the TYPE_BOTH path sends TYPE_ATTR and
     * TYPE_VALUE as the type argument of its two service calls.
     */
    public static final int TYPE_BOTH = 0;
    public static final int TYPE_ATTR = 1;
    public static final int TYPE_VALUE = 2;

    static {
        Paladin.record(-2042583094676770964L);
    }

    /**
     * Passed along with the subscriber in the single-call branch; the TYPE_BOTH branch does not
     * use it.
     */
    public String requestTag;

    public CategoryAttrPresenter(String requestTag) {
        this.requestTag = requestTag;
    }

    @Override
    public final void onRequest(@Nullable final CategoryAttrRequest request) {
        fetchAttrAndValues(request);
    }

    private void fetchAttrAndValues(@Nullable final CategoryAttrRequest request) {

        if (request == null) {
            return;
        }

        // Any type other than TYPE_BOTH takes this path, including values other than 1 or 2, and
        // is sent to the service unchanged.
        if (request.type != TYPE_BOTH) {

            // A category id of 1 is sent as no category
            Observable<RetailBaseResponse<List<CategoryAttrAndValue>>> attrValueListCall = WMNetwork
                    .a(CategoryAttrAndValueService.class)
                    .getCategoryAttrAndValueList(
                            request.type,
                            request.shopId,
                            request.categoryId == 1 ? null : request.categoryId);
            WMNetwork.a(attrValueListCall, new ResponseSubscriber<RetailBaseResponse<List<CategoryAttrAndValue>>>() {

                @Override
                public void onSuccess(@NonNull RetailBaseResponse<List<CategoryAttrAndValue>> response) {
                    deliverResult(response);
                }

                private void deliverResult(
                        @NonNull final RetailBaseResponse<List<CategoryAttrAndValue>> response) {
                    if (callback != null) {
                        CategoryAttrResult result = new CategoryAttrResult();
                        result.setType(request.type);
                        List<List<CategoryAttrAndValue>> responseData = new ArrayList<>();
                        // A null data list is replaced with an empty one, so result.data always
                        // holds exactly one inner list on this path.
                        responseData.add(response.data != null ? response.data : new ArrayList<CategoryAttrAndValue>());
                        result.setData(responseData);
                        callback.onResult(result);
                    }
                }

                @Override
                public void handleError(@NonNull ResponseWrapper<RetailBaseResponse<List<CategoryAttrAndValue>>> responseWrapper) {
                    // On failure the view gets onComplete but never onResult, so it sees no result
                    // object for this request.
                    super.handleError(responseWrapper);
                    if (callback != null) {
                        callback.onComplete();
                    }
                }
            }, requestTag);

        } else {

            // onErrorReturn turns a thrown call into a response with no data, and toObservable
            // turns that into an empty list, so one failed call does not fail the zip and the
            // other list is still delivered.
            Observable<List<CategoryAttrAndValue>> mAttrListOkObs = WMNetwork
                    .a(CategoryAttrAndValueService.class)
                    .getCategoryAttrAndValueList(TYPE_ATTR, request.shopId, request.categoryId)
                    .onErrorReturn(new Func1<Throwable, RetailBaseResponse<List<CategoryAttrAndValue>>>() {
                        @Override
                        public RetailBaseResponse<List<CategoryAttrAndValue>> call(Throwable throwable) {
                            return toErrorResponse(throwable);
                        }
                    })
                    .flatMap(new Func1<RetailBaseResponse<List<CategoryAttrAndValue>>, Observable<List<CategoryAttrAndValue>>>() {
                        @Override
                        public Observable<List<CategoryAttrAndValue>> call(RetailBaseResponse<List<CategoryAttrAndValue>> response) {
                            return toObservable(response);
                        }
                    }).subscribeOn(Schedulers.io());

            // Built the same way as the attribute stream, so a failed value call also becomes an
            // empty list.
            Observable<List<CategoryAttrAndValue>> mAttrValueOkObs = WMNetwork
                    .a(CategoryAttrAndValueService.class)
                    .getCategoryAttrAndValueList(TYPE_VALUE, request.shopId, request.categoryId)
                    .onErrorReturn(new Func1<Throwable, RetailBaseResponse<List<CategoryAttrAndValue>>>() {
                        @Override
                        public RetailBaseResponse<List<CategoryAttrAndValue>> call(Throwable throwable) {
                            return toErrorResponse(throwable);
                        }
                    })
                    .flatMap(new Func1<RetailBaseResponse<List<CategoryAttrAndValue>>, Observable<List<CategoryAttrAndValue>>>() {
                        @Override
                        public Observable<List<CategoryAttrAndValue>> call(RetailBaseResponse<List<CategoryAttrAndValue>> response) {
                            return toObservable(response);
                        }
                    })
                    .subscribeOn(Schedulers.io());

            // Both lists are fetched in parallel and delivered together
            Observable.zip(mAttrListOkObs, mAttrValueOkObs, new Func2<List<CategoryAttrAndValue>, List<CategoryAttrAndValue>, List<List<CategoryAttrAndValue>>>() {
                @Override
                public List<List<CategoryAttrAndValue>> call(List<CategoryAttrAndValue> attrList, List<CategoryAttrAndValue> valueList) {
                    return combine(attrList, valueList);
                }

                // Keeps a fixed order: index 0 holds attributes and index 1 holds values, and an
                // empty or null list becomes a new empty list. For example, three attributes with
                // a failed value call give [[a, b, c], []].
                private List<List<CategoryAttrAndValue>> combine(List<CategoryAttrAndValue> attrList, List<CategoryAttrAndValue> valueList) {
                    List<List<CategoryAttrAndValue>> responseList = new ArrayList<>();
                    if (!CollectionUtils2.isEmpty(attrList)) {
                        responseList.add(attrList);
                    } else {
                        responseList.add(new ArrayList<CategoryAttrAndValue>());
                    }

                    if (!CollectionUtils2.isEmpty(valueList)) {
                        responseList.add(valueList);
                    } else {
                        responseList.add(new ArrayList<CategoryAttrAndValue>());
                    }
                    return responseList;
                }
            })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<List<List<CategoryAttrAndValue>>>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            if (callback != null) {
                                callback.onComplete();
                            }
                        }

                        @Override
                        public void onNext(List<List<CategoryAttrAndValue>> responseList) {
                            deliverResults(responseList);
                        }

                        private void deliverResults(List<List<CategoryAttrAndValue>> responseList) {
                            if (callback != null) {
                                CategoryAttrResult result = new CategoryAttrResult();
                                // request.type is TYPE_BOTH here, which tells the receiver that
                                // data has two entries.
                                result.setType(request.type);
                                result.setData(responseList);
                                callback.onResult(result);
                            }
                        }
                    });

        }
    }

    /**
     * The throwable is ignored, and the returned response has code 0 and no data set here, so
     * toObservable maps it to an empty list.
     */
    private RetailBaseResponse<List<CategoryAttrAndValue>> toErrorResponse(Throwable throwable) {
        RetailBaseResponse errorResponse = new RetailBaseResponse();
        errorResponse.code = 0;
        return errorResponse;
    }

    /**
     * A null response, an unsuccessful one, or one with null data all give an empty list, so the
     * zipped streams never emit null.
     */
    private Observable<List<CategoryAttrAndValue>> toObservable(RetailBaseResponse<List<CategoryAttrAndValue>> response) {
        List<CategoryAttrAndValue> list = null;
        if (response != null && response.isSuccess()) {
            list = response.data;
        }
        return Observable.just(list == null ? new ArrayList<CategoryAttrAndValue>() : list);
    }

    /**
     * The fields are public and read directly by fetchAttrAndValues; a type other than TYPE_BOTH
     * is also forwarded to the service.
     */
    public static final class CategoryAttrRequest implements Request2 {
        public int type;
        public long shopId;
        public long categoryId;

        private void setType(int type) {
            this.type = type;
        }

        private void setShopId(long shopId) {
            this.shopId = shopId;
        }

        private void setCategoryId(long categoryId) {
            this.categoryId = categoryId;
        }
    }

    /**
     * data holds one inner list for single-type requests, and two for TYPE_BOTH with attributes at
     * index 0; type echoes the request type so the receiver can tell the two layouts apart.
     */
    public static final class CategoryAttrResult implements Response2 {
        public int type;
        /**
         * Starts as an empty list, and fetchAttrAndValues always replaces it through setData
         * before delivery.
         */
        public List<List<CategoryAttrAndValue>> data = new ArrayList<>();

        private int getType() {
            return type;
        }

        private void setType(int type) {
            this.type = type;
        }

        private List<List<CategoryAttrAndValue>> getData() {
            return data;
        }

        private void setData(List<List<CategoryAttrAndValue>> data) {
            this.data = data;
        }
    }

}
