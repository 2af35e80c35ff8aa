/*
 * Asks the server for a suggested category for a product title, optionally narrowed by category
 * ids and texts, and delivers the answer to the presenter's callback. onRequest unpacks a
 * SuggestCategoryRequest and gives CategoryRepository's redirect the first chance to handle the
 * call. Otherwise it sends getCategoryByTitle through WMNetwork under this use case's tag.
 * CategorySubscriber keeps a reference to the use case and reads its callback only when the reply
 * arrives, so a callback set or cleared in the meantime decides who hears the outcome. Success
 * ends in onResult with a CategoryResult, and failure ends in onComplete after the base error
 * handling.
 */
package com.sankuai.meituan.retail.usecase;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.CategoryRepository;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.common.arch.mvp.TaggedPresenter;
import com.sankuai.meituan.retail.domain.bean.RetailBaseResponse;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.CategoryValue;
import com.sankuai.meituan.retail.service.SuggestCategoryAndTagValueService;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;

public final class SuggestCategoryUseCase extends TaggedPresenter {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Holds the suggested category taken from the reply's data. CategorySubscriber writes it
     * directly, and it is null when the reply carried no data.
     */
    public static final class CategoryResult implements BasePresenter3.Response2 {
        public static ChangeQuickRedirect changeQuickRedirect;

        public CategoryValue categoryValue;

        private void setCategoryValue(CategoryValue categoryValue) {
            this.categoryValue = categoryValue;
        }

        private CategoryValue getCategoryValue() {
            return this.categoryValue;
        }
    }

    /**
     * Holds the six query values, which go to getCategoryByTitle in the order title, firstId,
     * secondId, firstText, secondText, thirdId. The boxed Long ids may be null.
     */
    public static final class SuggestCategoryRequest implements BasePresenter3.Request2 {
        public static ChangeQuickRedirect changeQuickRedirect;

        public String title;

        public Long firstId;

        public Long secondId;

        public String firstText;

        public String secondText;

        public Long thirdId;

        /**
         * Sets only the title and the first two ids. firstText, secondText and thirdId stay null
         * unless callers assign the public fields, since their setters are private. If a redirect
         * is registered, the constructor returns before any field is set, leaving all six null.
         */
        public SuggestCategoryRequest(String title, Long firstId, Long secondId) {
            Object[] objArr = {title, firstId, secondId};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "a4d040e721c840873029ce1d575993d3", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "a4d040e721c840873029ce1d575993d3");
                return;
            }
            this.title = title;
            this.firstId = firstId;
            this.secondId = secondId;
        }

        private void setTitle(String title) {
            this.title = title;
        }

        private String getTitle() {
            return this.title;
        }

        private Long getFirstId() {
            return this.firstId;
        }

        private void setFirstId(Long firstId) {
            this.firstId = firstId;
        }

        private Long getSecondId() {
            return this.secondId;
        }

        private void setSecondId(Long secondId) {
            this.secondId = secondId;
        }

        private String getFirstText() {
            return this.firstText;
        }

        private void setFirstText(String firstText) {
            this.firstText = firstText;
        }

        private String getSecondText() {
            return this.secondText;
        }

        private void setSecondText(String secondText) {
            this.secondText = secondText;
        }

        private Long getThirdId() {
            return this.thirdId;
        }

        private void setThirdId(Long thirdId) {
            this.thirdId = thirdId;
        }
    }

    static {
        Paladin.record(-523224908124598818L);
    }

    /**
     * The string goes to TaggedPresenter, and the redirect check follows because super(str) must
     * come first.
     */
    public SuggestCategoryUseCase(String str) {
        super(str);
        Object[] objArr = {str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "9be6c584edbacfaa33250a3440adc02e", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "9be6c584edbacfaa33250a3440adc02e");
        }
    }

    /**
     * A request of another class fails the cast. A null request returns without a network call and
     * without touching the callback, so a caller waiting for onComplete hears nothing.
     */
    @Override
    public final void onRequest(@Nullable BasePresenter3.Request2 request) {
        SuggestCategoryRequest suggestCategoryRequest = (SuggestCategoryRequest) request;
        Object[] objArr = {suggestCategoryRequest};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "e3c0fa4ad4fa984f19f4d006ccf055f6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "e3c0fa4ad4fa984f19f4d006ccf055f6");
        } else if (suggestCategoryRequest == null) {
        } else {
            // The tag, the six request values and a new subscriber are gathered first because both
            // branches below need them. The repository redirect receives them as one array, while
            // the network path passes them one by one.
            CategoryRepository repository = CategoryRepository.getInstance();
            String tag = this.tag;
            String title = suggestCategoryRequest.title;
            Long firstId = suggestCategoryRequest.firstId;
            Long secondId = suggestCategoryRequest.secondId;
            String firstText = suggestCategoryRequest.firstText;
            String secondText = suggestCategoryRequest.secondText;
            Long thirdId = suggestCategoryRequest.thirdId;
            CategorySubscriber subscriber = new CategorySubscriber(this);
            // The repository's request, still patchable through the repository's own redirect
            Object[] objArr2 = {tag, title, firstId, secondId, firstText, secondText, thirdId, subscriber};
            // When this redirect handles the call, the method returns and sends nothing itself;
            // the subscriber and tag are left for the redirect to use.
            ChangeQuickRedirect changeQuickRedirect3 = CategoryRepository.changeQuickRedirect;
            if (PatchProxy.isSupport(objArr2, repository, changeQuickRedirect3, false, "63984d85c5f697dd32369eef7055bd32", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr2, repository, changeQuickRedirect3, false, "63984d85c5f697dd32369eef7055bd32");
                return;
            }
            // Without a redirect, the service call is built from the six request values in order.
            // It is handed to WMNetwork with the subscriber, which later receives the reply, and
            // with this use case's tag.
            SuggestCategoryAndTagValueService suggestCategoryAndTagValueService = WMNetwork.getService(SuggestCategoryAndTagValueService.class);
            WMNetwork.request(suggestCategoryAndTagValueService.getCategoryByTitle(title, firstId, secondId, firstText, secondText, thirdId), subscriber, tag);
        }
    }

    /**
     * Same body and same redirect key as onRequest, but it takes the typed request directly
     * instead of casting it.
     */
    private void requestCategory(@Nullable final SuggestCategoryRequest suggestCategoryRequest) {
        Object[] objArr = {suggestCategoryRequest};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "e3c0fa4ad4fa984f19f4d006ccf055f6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "e3c0fa4ad4fa984f19f4d006ccf055f6");
        } else if (suggestCategoryRequest == null) {
        } else {
            CategoryRepository repository = CategoryRepository.getInstance();
            String tag = this.tag;
            String title = suggestCategoryRequest.title;
            Long firstId = suggestCategoryRequest.firstId;
            Long secondId = suggestCategoryRequest.secondId;
            String firstText = suggestCategoryRequest.firstText;
            String secondText = suggestCategoryRequest.secondText;
            Long thirdId = suggestCategoryRequest.thirdId;
            CategorySubscriber subscriber = new CategorySubscriber(this);
            Object[] objArr2 = {tag, title, firstId, secondId, firstText, secondText, thirdId, subscriber};
            ChangeQuickRedirect changeQuickRedirect3 = CategoryRepository.changeQuickRedirect;
            if (PatchProxy.isSupport(objArr2, repository, changeQuickRedirect3, false, "63984d85c5f697dd32369eef7055bd32", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr2, repository, changeQuickRedirect3, false, "63984d85c5f697dd32369eef7055bd32");
                return;
            }
            SuggestCategoryAndTagValueService suggestCategoryAndTagValueService = WMNetwork.getService(SuggestCategoryAndTagValueService.class);
            WMNetwork.request(suggestCategoryAndTagValueService.getCategoryByTitle(title, firstId, secondId, firstText, secondText, thirdId), subscriber, tag);
        }
    }

    /**
     * Bridges a network reply to the use case's callback. It reads useCase.callback at reply time,
     * not at construction, and skips delivery when that field is null.
     */
    public static final class CategorySubscriber extends ResponseSubscriber {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final SuggestCategoryUseCase useCase;

        public CategorySubscriber(SuggestCategoryUseCase useCase) {
            this.useCase = useCase;
        }

        @Override
        public final void onSuccess(@NonNull BaseResponse baseResponse) {
            // The reply must be a RetailBaseResponse or this cast throws. Its data is then cast to
            // CategoryValue without a check.
            RetailBaseResponse retailBaseResponse = (RetailBaseResponse) baseResponse;
            Object[] objArr = {retailBaseResponse};
            ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect3, false, "d4e405d9c8f8c257cc3c80292b42dc39", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect3, false, "d4e405d9c8f8c257cc3c80292b42dc39");
            } else if (useCase.callback != null) {
                CategoryResult categoryResult = new CategoryResult();
                // A null data field yields a result whose categoryValue is null, and the callback
                // still receives it.
                categoryResult.categoryValue = (CategoryValue) retailBaseResponse.data;
                useCase.callback.onResult(categoryResult);
            }
        }

        /**
         * Typed twin of onSuccess under the same patch key.
         */
        private void handleSuccess(@NonNull RetailBaseResponse<CategoryValue> retailBaseResponse) {
            Object[] objArr = {retailBaseResponse};
            ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect3, false, "d4e405d9c8f8c257cc3c80292b42dc39", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect3, false, "d4e405d9c8f8c257cc3c80292b42dc39");
                return;
            }
            // Same delivery as onSuccess, but the generic type removes the need to cast data.
            if (useCase.callback != null) {
                CategoryResult categoryResult = new CategoryResult();
                categoryResult.categoryValue = retailBaseResponse.data;
                useCase.callback.onResult(categoryResult);
            }
        }

        @Override
        public final void handleError(@NonNull ResponseWrapper responseWrapper) {
            Object[] objArr = {responseWrapper};
            ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect3, false, "3d9fbf87dee69f2d12c9a9c5c544f890", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect3, false, "3d9fbf87dee69f2d12c9a9c5c544f890");
                return;
            }
            // The base handling runs before the callback is told, so its error handling happens
            // even when no callback is set. The callback then receives onComplete and no result.
            super.handleError(responseWrapper);
            if (useCase.callback != null) {
                useCase.callback.onComplete();
            }
        }
    }
}
