/*
 * Provides one shared entry point for category suggestion, tag-value and audit requests. Each
 * request method first asks PatchProxy whether a patch handles it. If one does, the method
 * forwards its arguments there and does nothing else. Otherwise it takes a service interface from
 * WMNetwork.getService, builds the call from its own arguments, and passes that call, the
 * subscriber and the tag to WMNetwork.request. No field holds request state, so the methods can be
 * called in any order, and because they return void, results reach callers only through the
 * subscriber.
 */
package com.sankuai.meituan.retail;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.domain.bean.RetailBaseResponse;
import com.sankuai.meituan.retail.framework.model.RecommendCategoryAttrValue;
import com.sankuai.meituan.retail.model.TagFlagOfPoiStatus;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.CategoryValue;
import com.sankuai.meituan.retail.product.model.TagValue;
import com.sankuai.meituan.retail.service.AuditService;
import com.sankuai.meituan.retail.service.SuggestCategoryAndTagValueService;
import com.sankuai.meituan.retail.usecase.CancelAuditUseCase;
import com.sankuai.meituan.retail.usecase.CategoryNeedAuditUseCase;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;

import java.util.List;

public final class CategoryRepository {
    /**
     * Patch redirect used by every PatchProxy check in this class; each method copies it into a
     * local and passes that same value to both isSupport and accessDispatch.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    static {
        Paladin.record(-5005612710996461845L);
    }

    /**
     * Returns the holder's instance unless a patch supplies a value instead. The JVM initializes
     * SingletonHolder on its first use, so the instance is built lazily and once, and
     * class-initialization locking covers concurrent first calls.
     */
    public static CategoryRepository getInstance() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        return PatchProxy.isSupport(args, null, redirect, true, "d9b7fb0a2c66cd43d91730c60340a319", 4611686018427387904L) ? (CategoryRepository) PatchProxy.accessDispatch(args, null, redirect, true, "d9b7fb0a2c66cd43d91730c60340a319") : SingletonHolder.getInstance();
    }

    /**
     * Asks SuggestCategoryAndTagValueService.getTypeByCategoryId for the tag values of one
     * category; categoryId is boxed into args only for the patch check, and the request gets the
     * primitive.
     */
    public void loadCategoryTagValues(String tag, long categoryId, ResponseSubscriber<RetailBaseResponse<List<TagValue>>> subscriber) {
        Object[] args = {tag, Long.valueOf(categoryId), subscriber};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // When a patch is present, accessDispatch receives the same argument array and the request
        // in the else branch is never made; every method below follows this shape.
        if (PatchProxy.isSupport(args, this, redirect, false, "f3b72a8ee24277be19e6050875268f21", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "f3b72a8ee24277be19e6050875268f21");
        } else {
            WMNetwork.request(WMNetwork.getService(SuggestCategoryAndTagValueService.class).getTypeByCategoryId(categoryId), subscriber, tag);
        }
    }

    /**
     * Forwards all five values to invalidSuggestSave in declaration order with no checks, so null
     * names go out as given.
     */
    public void saveInvalidSuggest(String tag, long spuId, long categoryId, String categoryName, long tagId, String tagName, ResponseSubscriber<RetailBaseResponse<String>> subscriber) {
        Object[] args = {tag, Long.valueOf(spuId), Long.valueOf(categoryId), categoryName, Long.valueOf(tagId), tagName, subscriber};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "66e62270d7f9e36b7d0c9bf95e2bab00", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "66e62270d7f9e36b7d0c9bf95e2bab00");
        } else {
            WMNetwork.request(WMNetwork.getService(SuggestCategoryAndTagValueService.class).invalidSuggestSave(spuId, categoryId, categoryName, tagId, tagName), subscriber, tag);
        }
    }

    /**
     * The Long parameters are object types and are passed on unchanged, so a null spuId, tagId or
     * poiId reaches getCategoryByTitle as null rather than as a default.
     */
    public void loadCategoryByTitle(String tag, String title, Long spuId, Long tagId, String barcode, String source, Long poiId, ResponseSubscriber<RetailBaseResponse<CategoryValue>> subscriber) {
        Object[] args = {tag, title, spuId, tagId, barcode, source, poiId, subscriber};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "63984d85c5f697dd32369eef7055bd32", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "63984d85c5f697dd32369eef7055bd32");
        } else {
            WMNetwork.request(WMNetwork.getService(SuggestCategoryAndTagValueService.class).getCategoryByTitle(title, spuId, tagId, barcode, source, poiId), subscriber, tag);
        }
    }

    /**
     * Takes no request input beyond the tag and subscriber that every method hands to
     * WMNetwork.request.
     */
    public void loadTagFlagOfPoiStatus(String tag, ResponseSubscriber<RetailBaseResponse<TagFlagOfPoiStatus>> subscriber) {
        Object[] args = {tag, subscriber};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "804d8d11f60a4f96866eaf66e1571184", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "804d8d11f60a4f96866eaf66e1571184");
        } else {
            WMNetwork.request(WMNetwork.getService(SuggestCategoryAndTagValueService.class).getTagFlagOfPoiStatus(), subscriber, tag);
        }
    }

    /**
     * Uses AuditService rather than the suggestion service, and its response type comes from
     * CategoryNeedAuditUseCase.ResponseBean.
     */
    public void loadCategoryNeedAudit(String tag, long categoryId, ResponseSubscriber<RetailBaseResponse<CategoryNeedAuditUseCase.ResponseBean>> subscriber) {
        Object[] args = {tag, Long.valueOf(categoryId), subscriber};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "1bdf20688ea0c612d3721d8427adfec5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "1bdf20688ea0c612d3721d8427adfec5");
        } else {
            WMNetwork.request(WMNetwork.getService(AuditService.class).cateNeedAudit(categoryId), subscriber, tag);
        }
    }

    /**
     * Sends only spuId to AuditService.cancelAudit; as with the other methods, nothing is returned
     * and the outcome arrives through the subscriber.
     */
    public void cancelAudit(String tag, long spuId, ResponseSubscriber<RetailBaseResponse<CancelAuditUseCase.ResponseBean>> subscriber) {
        Object[] args = {tag, Long.valueOf(spuId), subscriber};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "684a48983919d98de838f61c99ce9562", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "684a48983919d98de838f61c99ce9562");
        } else {
            WMNetwork.request(WMNetwork.getService(AuditService.class).cancelAudit(spuId), subscriber, tag);
        }
    }

    /**
     * Integer.valueOf boxes scene for the patch args; the eight request values go to
     * getRecommendCategoryAttr in the same order they appear here.
     */
    public void loadRecommendCategoryAttr(String tag, int scene, Long categoryId, String name, Long spuId, Long tagId, String barcode, String picture, String extra, ResponseSubscriber<RetailBaseResponse<RecommendCategoryAttrValue>> subscriber) {
        Object[] args = {tag, Integer.valueOf(scene), categoryId, name, spuId, tagId, barcode, picture, extra, subscriber};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "70aa1ae89817736bfccc8023ded70f45", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "70aa1ae89817736bfccc8023ded70f45");
        } else {
            WMNetwork.request(WMNetwork.getService(SuggestCategoryAndTagValueService.class).getRecommendCategoryAttr(scene, categoryId, name, spuId, tagId, barcode, picture, extra), subscriber, tag);
        }
    }

    /**
     * Holds the lazily created instance; INSTANCE is assigned during this class's static
     * initialization, which runs on the first call to its getInstance.
     */
    private static final class SingletonHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public static final CategoryRepository INSTANCE = new CategoryRepository();

        public SingletonHolder() {
        }

        public static CategoryRepository getInstance() {
            return INSTANCE;
        }
    }

    /**
     * Private, so instances come only from code inside this class, such as the nested
     * SingletonHolder, which may call it.
     */
    private CategoryRepository() {
    }
}
