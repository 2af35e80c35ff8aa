/*
 * Wraps CategoryService calls for callers. Each method gets the service proxy from
 * WMNetwork.getService, builds the Observable for one endpoint, and passes it to WMNetwork.request
 * with the caller's subscriber and a tag. Methods that take a tagName use that value as the tag;
 * the others use the instance's requestTag. Callers either build their own instance with a tag or
 * use the shared one from getInstance, whose requestTag starts as null. Apart from requestTag, no
 * state is kept between calls.
 */
package com.sankuai.meituan.retail.net.api.service;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retail.category.domain.bean.KaCategoryStatus;
import com.sankuai.meituan.retail.category.domain.bean.PoiStatusBean;
import com.sankuai.meituan.retail.category.domain.bean.TemplateTagRetryBean;
import com.sankuai.meituan.retail.category.domain.bean.TemplateTagStatusBean;
import com.sankuai.meituan.retail.domain.bean.RetailBaseResponse;
import com.sankuai.meituan.retail.modules.food.api.FoodTagResponse;
import com.sankuai.meituan.retail.product.model.TagValue;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.StringResponse;

import java.util.List;

import rx.Observable;

public final class CategoryRequestManager {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The tag passed to WMNetwork.request by every method without a tagName parameter. It is
     * public and mutable, so a value assigned to it on the shared instance applies to all later
     * calls from every caller of getInstance.
     */
    @Nullable
    public String requestTag;

    /**
     * Used only by the holder class, so the shared instance starts with a null requestTag.
     */
    private CategoryRequestManager() {
    }

    public CategoryRequestManager(@Nullable String tag) {
        this.requestTag = tag;
    }

    /**
     * Holder idiom: the JVM initializes this class on the first getInstance call, so INSTANCE is
     * created once, lazily, with no explicit locking.
     */
    private static final class CategoryRequestManagerHolder {
        public static final CategoryRequestManager INSTANCE = new CategoryRequestManager();

        public static CategoryRequestManager getInstance() {
            return INSTANCE;
        }
    }

    public static CategoryRequestManager getInstance() {
        return CategoryRequestManagerHolder.getInstance();
    }

    /**
     * Each list is serialized to a JSON array string with a fresh Gson and sent as a form field.
     * For example, manualTags [3, 5] becomes "[3,5]" in manullayTags, and an empty intelligentTags
     * becomes "[]".
     */
    public void updateSort2(@NonNull List<Long> manualTags, @NonNull List<Long> intelligentTags, ResponseSubscriber<StringResponse> responseSubscriber) {
        Gson gson = new Gson();
        Observable<StringResponse> observable = WMNetwork.getService(CategoryService.class).updateSort(gson.toJson(manualTags), gson.toJson(intelligentTags));
        WMNetwork.request(observable, responseSubscriber, requestTag);
    }

    /**
     * Uses the tagName argument, not requestTag, for the request.
     */
    public void templateTagFailRetry2(ResponseSubscriber<RetailBaseResponse<TemplateTagRetryBean>> responseSubscriber, String tagName) {
        final Observable<RetailBaseResponse<TemplateTagRetryBean>> observable = WMNetwork.getService(CategoryService.class).templateTagFailRetry();
        WMNetwork.request(observable, responseSubscriber, tagName);
    }

    /**
     * The taskId is sent unchanged as the taskId form field; tagName is used as the request tag.
     */
    public final void getTemplateTagStatus2(int taskId, ResponseSubscriber<RetailBaseResponse<TemplateTagStatusBean>> responseSubscriber, String tagName) {
        final Observable<RetailBaseResponse<TemplateTagStatusBean>> observable = WMNetwork.getService(CategoryService.class).getTemplateTagStatus(taskId);
        WMNetwork.request(observable, responseSubscriber, tagName);
    }

    public void getKaCateStatus(ResponseSubscriber<RetailBaseResponse<KaCategoryStatus>> responseSubscriber) {
        final Observable<RetailBaseResponse<KaCategoryStatus>> observable = WMNetwork.getService(CategoryService.class).getKaCateStatus();
        WMNetwork.request(observable, responseSubscriber, requestTag);
    }

    public void getPoiStatus2(ResponseSubscriber<RetailBaseResponse<PoiStatusBean>> responseSubscriber, String tagName) {
        final Observable<RetailBaseResponse<PoiStatusBean>> observable = WMNetwork.getService(CategoryService.class).getPoiStatus();
        WMNetwork.request(observable, responseSubscriber, tagName);
    }

    /**
     * The caller must pass tagValueJson already serialized; it is sent unchanged as the tagVo
     * field.
     */
    public void saveFoodCategory(@NonNull String tagValueJson, ResponseSubscriber<BaseResponse> responseSubscriber) {
        final Observable<BaseResponse> observable = WMNetwork.getService(CategoryService.class).saveFoodCategory(tagValueJson);
        WMNetwork.request(observable, responseSubscriber, requestTag);
    }


    public void getFoodCategory(String tagId, ResponseSubscriber<BaseResponse<TagValue>> responseSubscriber) {
        final Observable<BaseResponse<TagValue>> observable = WMNetwork.getService(CategoryService.class).getFoodCategory(tagId);
        WMNetwork.request(observable, responseSubscriber, requestTag);
    }

    /**
     * Both strings are forwarded unchanged as the inRecycleBin and sellStatus fields, so their
     * format is up to the caller.
     */
    public void getAllCategory2(String isRecycle, String status, ResponseSubscriber<FoodTagResponse> responseSubscriber) {
        Observable<FoodTagResponse> observable = WMNetwork.getService(CategoryService.class).getAllCategory(isRecycle, status);
        WMNetwork.request(observable, responseSubscriber, requestTag);
    }

    /**
     * Calls the long-and-int overload of deleteCategory, so the request goes to the sink deleteTag
     * path, with level sent as the field named type.
     */
    public void deleteCategory3(long tagId, int level, ResponseSubscriber<BaseResponse> responseSubscriber) {
        Observable<BaseResponse> observable = WMNetwork.getService(CategoryService.class).deleteCategory(tagId, level);
        WMNetwork.request(observable, responseSubscriber, requestTag);
    }

}
