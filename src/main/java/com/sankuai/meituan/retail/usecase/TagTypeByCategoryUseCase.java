/*
 * Fetches the list of tag values for one category and delivers it to the presenter's callback.
 * onRequest reads the id from a CategoryIdHolder and calls
 * CategoryRepository.loadCategoryTagValues with the inherited tag. On success the subscriber wraps
 * the list in a TagValueListHolder for callback.onResult; on failure it runs the base error
 * handling and then callback.onComplete. A null holder ends the call before any request, so the
 * callback hears nothing at all. The request methods, the constructor, the subscriber handlers and
 * CategoryIdHolder.setCategoryId check PatchProxy for a redirect first, while CategoryIdHolder's
 * constructor does not.
 */
package com.sankuai.meituan.retail.usecase;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.CategoryRepository;
import com.sankuai.meituan.retail.common.arch.mvp.TaggedPresenter;
import com.sankuai.meituan.retail.common.arch.mvp.UseCase.Request2;
import com.sankuai.meituan.retail.common.arch.mvp.UseCase.Response2;
import com.sankuai.meituan.retail.domain.bean.RetailBaseResponse;
import com.sankuai.meituan.retail.product.model.TagValue;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;

import java.util.List;

/**
 * 根据类目Id获取标值类型信息
 */
public final class TagTypeByCategoryUseCase extends TaggedPresenter<TagTypeByCategoryUseCase.CategoryIdHolder,
        TagTypeByCategoryUseCase.TagValueListHolder> {

    /**
     * Redirect slot read by the outer class's checks. CategoryIdHolder, TagValueListHolder and
     * each subscriber declare their own.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        // Runs once, when the class is first initialized.
        Paladin.record(-5968373301784559880L);
    }

    @Override
    public final void onRequest(@Nullable CategoryIdHolder holder) {
        // The holder is packed for the redirect check whether it is null or not, because that
        // check comes before the null test.
        Object[] objArr = {holder};
        ChangeQuickRedirect changeQuickRedirect = TagTypeByCategoryUseCase.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "f0f7c5b6e4656ac83e9547fa63ba0d24",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false,
                    "f0f7c5b6e4656ac83e9547fa63ba0d24");
        } else if (holder != null) {
            // Example: a holder built with 42 sends categoryId 42 along with the tag. The id is
            // not range-checked, so 0 or a negative value is sent as given.
            CategoryRepository.getInstance().loadCategoryTagValues(this.tag, holder.getCategoryId(), new ResponseSubscriber<RetailBaseResponse<List<TagValue>>>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onSuccess(@NonNull RetailBaseResponse<List<TagValue>> retailBaseResponse) {
                    // The subscriber's own redirect field is read here; it hides the local
                    // variable of the same name in onRequest.
                    Object[] objArr = {retailBaseResponse};
                    ChangeQuickRedirect redirect = changeQuickRedirect;
                    if (PatchProxy.isSupport(objArr, this, redirect, false,
                            "5a31e2e90bec3d62874e0bc2015d9a69", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(objArr, this, redirect, false,
                                "5a31e2e90bec3d62874e0bc2015d9a69");
                    } else if (callback != null) {
                        // Each success builds a new holder that keeps the response list by
                        // reference. An empty list therefore arrives empty, and a null list
                        // arrives as null.
                        TagValueListHolder responseHolder = new TagValueListHolder();
                        responseHolder.setTagValues(retailBaseResponse.data);
                        callback.onResult(responseHolder);
                    }
                }

                @Override
                public final void handleError(@NonNull ResponseWrapper responseWrapper) {
                    Object[] objArr = {responseWrapper};
                    ChangeQuickRedirect redirect = changeQuickRedirect;
                    if (PatchProxy.isSupport(objArr, this, redirect, false,
                            "fd1c6a5df81164ae75d4562d65ef729c", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(objArr, this, redirect, false,
                                "fd1c6a5df81164ae75d4562d65ef729c");
                        // The explicit return keeps both the base handling and onComplete from
                        // running after a redirect.
                        return;
                    }
                    // Base error handling runs first, then onComplete, so the callback learns the
                    // load ended without data and never gets onResult.
                    super.handleError(responseWrapper);
                    if (callback != null) {
                        callback.onComplete();
                    }
                }

                // Repeats the onSuccess steps: nothing happens without a callback, and the list
                // is wrapped unchecked.
                private void handleTagValuesResponse(@NonNull RetailBaseResponse<List<TagValue>> retailBaseResponse) {
                    Object[] objArr = {retailBaseResponse};
                    ChangeQuickRedirect redirect = changeQuickRedirect;
                    if (PatchProxy.isSupport(objArr, this, redirect, false,
                            "5a31e2e90bec3d62874e0bc2015d9a69", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(objArr, this, redirect, false,
                                "5a31e2e90bec3d62874e0bc2015d9a69");
                        return;
                    }
                    if (callback != null) {
                        TagValueListHolder responseHolder = new TagValueListHolder();
                        responseHolder.setTagValues(retailBaseResponse.data);
                        callback.onResult(responseHolder);
                    }
                }
            });
        }
    }

    /**
     * super(tag) must come first. The redirect check follows, and nothing else is set up.
     */
    public TagTypeByCategoryUseCase(String tag) {
        super(tag);
        Object[] objArr = {tag};
        ChangeQuickRedirect changeQuickRedirect = TagTypeByCategoryUseCase.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "363e5d9a9560213473d8bba408213843",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false,
                    "363e5d9a9560213473d8bba408213843");
        }
    }

    /**
     * 按类目获取标值
     *
     * @param holder 入参
     */
    private void loadTagValuesByCategory(@Nullable CategoryIdHolder holder) {
        // Same flow as onRequest, but with an early return for a null holder. The redirect check
        // still runs before that test.
        Object[] objArr = {holder};
        ChangeQuickRedirect changeQuickRedirect = TagTypeByCategoryUseCase.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "f0f7c5b6e4656ac83e9547fa63ba0d24",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false,
                    "f0f7c5b6e4656ac83e9547fa63ba0d24");
        } else if (holder == null) {
            return;
        } else {
            // The subscriber built here behaves exactly like the one in onRequest: on success
            // onResult gets a holder with the list, and on failure onComplete runs.
            CategoryRepository.getInstance().loadCategoryTagValues(this.tag, holder.getCategoryId(), new ResponseSubscriber<RetailBaseResponse<List<TagValue>>>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onSuccess(@NonNull RetailBaseResponse<List<TagValue>> retailBaseResponse) {
                    Object[] objArr = {retailBaseResponse};
                    ChangeQuickRedirect redirect = changeQuickRedirect;
                    if (PatchProxy.isSupport(objArr, this, redirect, false,
                            "5a31e2e90bec3d62874e0bc2015d9a69", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(objArr, this, redirect, false,
                                "5a31e2e90bec3d62874e0bc2015d9a69");
                    } else if (callback != null) {
                        TagValueListHolder responseHolder = new TagValueListHolder();
                        responseHolder.setTagValues(retailBaseResponse.data);
                        callback.onResult(responseHolder);
                    }
                }

                @Override
                public final void handleError(@NonNull ResponseWrapper responseWrapper) {
                    Object[] objArr = {responseWrapper};
                    ChangeQuickRedirect redirect = changeQuickRedirect;
                    if (PatchProxy.isSupport(objArr, this, redirect, false,
                            "fd1c6a5df81164ae75d4562d65ef729c", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(objArr, this, redirect, false,
                                "fd1c6a5df81164ae75d4562d65ef729c");
                        return;
                    }
                    super.handleError(responseWrapper);
                    if (callback != null) {
                        callback.onComplete();
                    }
                }

                private void handleTagValuesResponse(@NonNull RetailBaseResponse<List<TagValue>> retailBaseResponse) {
                    Object[] objArr = {retailBaseResponse};
                    ChangeQuickRedirect redirect = changeQuickRedirect;
                    if (PatchProxy.isSupport(objArr, this, redirect, false,
                            "5a31e2e90bec3d62874e0bc2015d9a69", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(objArr, this, redirect, false,
                                "5a31e2e90bec3d62874e0bc2015d9a69");
                        return;
                    }
                    if (callback != null) {
                        TagValueListHolder responseHolder = new TagValueListHolder();
                        responseHolder.setTagValues(retailBaseResponse.data);
                        callback.onResult(responseHolder);
                    }
                }
            });
        }

    }

    /**
     * 入参
     */
    public static final class CategoryIdHolder implements Request2 {

        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Assigns the id directly with no redirect check, unlike setCategoryId below. For example,
         * new CategoryIdHolder(42L) holds 42 right away.
         */
        public CategoryIdHolder(long categoryId) {
            this.categoryId = categoryId;
        }

        /**
         * Public and mutable. onRequest reads it through getCategoryId when the request is made,
         * so the value at that moment is what gets sent.
         */
        public long categoryId;

        /**
         * Private, but the use case can call it because CategoryIdHolder is nested in it.
         */
        private long getCategoryId() {
            return categoryId;
        }

        private void setCategoryId(long categoryId) {
            // Boxes the long for the redirect check. If a redirect takes the call, the field keeps
            // its old value unless the redirect changes it.
            Object[] objArr = {new Long(categoryId)};
            ChangeQuickRedirect changeQuickRedirect = CategoryIdHolder.changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false,
                    "59e9bc4f09713b2d3cf502bc3e8949c6", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false,
                        "59e9bc4f09713b2d3cf502bc3e8949c6");
            } else {
                this.categoryId = categoryId;
            }
        }

    }

    /**
     * 查询结果
     */
    public static final class TagValueListHolder implements Response2 {

        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * The list handed to callback.onResult. It is null or empty exactly when the response data
         * was.
         */
        public List<TagValue> tagValues;

        private List<TagValue> getTagValues() {
            return tagValues;
        }

        /**
         * Keeps the caller's list itself, not a copy, so later changes to that list show through
         * this holder.
         */
        private void setTagValues(List<TagValue> tagValues) {
            this.tagValues = tagValues;
        }

    }

}
