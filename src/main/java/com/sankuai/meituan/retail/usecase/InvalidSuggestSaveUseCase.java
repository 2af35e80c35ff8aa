/*
 * Sends a request that marks a suggestion as invalid. onRequest unpacks an InvalidSuggestParams
 * and passes its five values, together with the presenter's inherited tag, to
 * CategoryRepository.saveInvalidSuggest. The response subscriber's handlers have empty bodies, so
 * neither the returned string nor an error reaches the presenter's callback, and StringHolder,
 * named as the result type, is not filled here. The constructors and the request methods first ask
 * PatchProxy whether a redirect applies; if one does, they hand the call to accessDispatch and
 * skip their own body.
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
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;

/**
 * 标记推荐无效
 */
public final class InvalidSuggestSaveUseCase extends TaggedPresenter<InvalidSuggestSaveUseCase.InvalidSuggestParams,
        InvalidSuggestSaveUseCase.StringHolder> {

    /**
     * Class-wide redirect slot read by the PatchProxy checks in the outer class. Each nested class
     * keeps its own slot of the same name.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        // Runs once, when the class is first initialized.
        Paladin.record(7781444304968633359L);
    }

    @Override
    public final void onRequest(@Nullable InvalidSuggestParams params) {
        // Boxes the argument into an array so PatchProxy can forward it. The same array goes to
        // both isSupport and accessDispatch.
        Object[] objArr = {params};
        ChangeQuickRedirect changeQuickRedirect = InvalidSuggestSaveUseCase.changeQuickRedirect;
        // When this check succeeds, accessDispatch takes the call and the repository is not
        // contacted at all.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "298aded86347c6343f9a52d1a3144096",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false,
                    "298aded86347c6343f9a52d1a3144096");
        } else if (params != null) {
            // If params is null, no request is sent and nothing is reported. Otherwise the values
            // are sent in this order: poiId, categoryId, tagName, tagId, reason. The getters are
            // private, but this class can call them because InvalidSuggestParams is nested in it.
            CategoryRepository.getInstance().saveInvalidSuggest(this.tag, params.getPoiId(), params.getCategoryId(),
                    params.getTagName(), params.getTagId(),
                    params.getReason(), new ResponseSubscriber<RetailBaseResponse<String>>() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public final void onSuccess(@NonNull RetailBaseResponse<String> retailBaseResponse) {
                            // 空实现
                        }

                        // This override does not call super.handleError, so the base subscriber's
                        // error handling does not run either, and a failed save looks the same as
                        // a successful one.
                        @Override
                        public final void handleError(@NonNull ResponseWrapper responseWrapper) {
                            // 空实现
                        }

                        private void handleSaveResponse(@NonNull RetailBaseResponse<String> retailBaseResponse) {
                            // 空实现
                        }
                    });
        }
    }

    /**
     * 标记推荐无效
     *
     * @param params 入参
     */
    private void saveInvalidSuggest(@Nullable InvalidSuggestParams params) {
        // Follows the same steps as onRequest, but handles a null params with an early return
        // instead of a guarded else-branch.
        Object[] objArr = {params};
        ChangeQuickRedirect changeQuickRedirect = InvalidSuggestSaveUseCase.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "298aded86347c6343f9a52d1a3144096",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false,
                    "298aded86347c6343f9a52d1a3144096");
        } else if (params == null) {
            return;
        } else {
            CategoryRepository.getInstance().saveInvalidSuggest(this.tag, params.getPoiId(), params.getCategoryId(),
                    params.getTagName(), params.getTagId(),
                    params.getReason(), new ResponseSubscriber<RetailBaseResponse<String>>() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public final void onSuccess(@NonNull RetailBaseResponse<String> retailBaseResponse) {
                            // 空实现
                        }

                        @Override
                        public final void handleError(@NonNull ResponseWrapper responseWrapper) {
                            // 空实现
                        }

                        private void handleSaveResponse(@NonNull RetailBaseResponse<String> retailBaseResponse) {
                            // 空实现
                        }
                    });
        }
    }

    /**
     * 标记推荐无效入参
     */
    public static final class InvalidSuggestParams implements Request2 {

        public static ChangeQuickRedirect changeQuickRedirect;

        public InvalidSuggestParams(long poiId, long categoryId, String tagName,
                                    long tagId, String reason) {
            // Each long is boxed with new Long so that all five arguments fit in one Object array
            // for the redirect check.
            Object[] objArr = {new Long(poiId), new Long(categoryId), tagName, new Long(tagId), reason};
            ChangeQuickRedirect changeQuickRedirect = InvalidSuggestParams.changeQuickRedirect;
            // If a redirect takes the call, the assignments below are skipped. The fields then
            // stay at 0 and null unless the redirect sets them.
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "eac582b011b78643a18b03aeea0c090c",
                    6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false,
                        "eac582b011b78643a18b03aeea0c090c");
            } else {
                this.poiId = poiId;
                this.categoryId = categoryId;
                this.tagName = tagName;
                this.tagId = tagId;
                this.reason = reason;
            }
        }

        /**
         * The fields are public and not validated, so a null tagName or reason is passed to the
         * repository unchanged.
         */
        public long poiId;

        public long categoryId;

        public String tagName;

        public long tagId;

        public String reason;

        private long getPoiId() {
            return poiId;
        }

        private void setPoiId(long poiId) {
            this.poiId = poiId;
        }

        private long getCategoryId() {
            return categoryId;
        }

        private void setCategoryId(long categoryId) {
            this.categoryId = categoryId;
        }

        private String getTagName() {
            return tagName;
        }

        private void setTagName(String tagName) {
            this.tagName = tagName;
        }

        private long getTagId() {
            return tagId;
        }

        private void setTagId(long tagId) {
            this.tagId = tagId;
        }

        private String getReason() {
            return reason;
        }

        private void setReason(String reason) {
            this.reason = reason;
        }
    }

    /**
     * Result type named in the presenter's generic parameters; value is its only field.
     */
    public static final class StringHolder implements Response2 {

        public static ChangeQuickRedirect changeQuickRedirect;

        public String value;

        private String getValue() {
            return value;
        }

        private void setValue(String value) {
            this.value = value;
        }
    }

    /**
     * Java requires super(tag) to run first, so the redirect check happens after the base
     * presenter is built. Apart from that check, the constructor does no other setup.
     */
    public InvalidSuggestSaveUseCase(String tag) {
        super(tag);
        Object[] objArr = {tag};
        ChangeQuickRedirect changeQuickRedirect = InvalidSuggestSaveUseCase.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "4c8ffeabbb070be14a46217d8f21c038",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false,
                    "4c8ffeabbb070be14a46217d8f21c038");
        }
    }

}
