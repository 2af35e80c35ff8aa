/*
 * Loads a category list for a tag and hands it to the presenter callback. onRequest casts the
 * incoming request to CategoriesRequest and passes it to fetchCategories, which builds a
 * CategoriesCallback and asks the CategoryTreeManager instance to load the list for that tag. The
 * subscriber takes a reference to the use case's callback when it is built. A successful response
 * reaches that callback through onResult as a CategoriesResult, while a failure runs the base
 * error handling and then onComplete. Every method checks PatchProxy first, and when it reports a
 * redirect, accessDispatch runs instead and the body is skipped.
 */
package com.sankuai.meituan.retail.domain.usecase;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.CategoryTreeManager;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.domain.bean.CategoryTreeValue;
import com.sankuai.meituan.retail.modules.exfood.api.ApiService;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;

import java.util.ArrayList;

public final class CategoryListUseCase extends BasePresenter3 {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Request carrying only the tag string, which fetchCategories passes to the manager as the
     * first argument of loadCategoryList.
     */
    public static final class CategoriesRequest implements BasePresenter3.Request2 {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final String tag;

        public CategoriesRequest(String str) {
            this.tag = str;
        }
    }

    /**
     * Response wrapping the list taken from the server response; the list is stored as given, so
     * it is null if the response carried no data.
     */
    public static final class CategoriesResult implements BasePresenter3.Response2 {
        public static ChangeQuickRedirect changeQuickRedirect;
        public ArrayList<CategoryTreeValue> categories;

        public CategoriesResult(ArrayList<CategoryTreeValue> arrayList) {
            Object[] objArr = {arrayList};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            // When a redirect is registered, accessDispatch runs it and the constructor returns
            // before the assignment, so categories is left unset by this body.
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "5883618c21e90d44deacb2728c2e8f16", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "5883618c21e90d44deacb2728c2e8f16");
                return;
            }
            this.categories = arrayList;
        }
    }

    /**
     * Non-static so it can read the enclosing use case's callback; fetchCategories creates a new
     * instance for each request.
     */
    private final class CategoriesCallback extends ResponseSubscriber<BaseResponse<ArrayList<CategoryTreeValue>>> {
        public static ChangeQuickRedirect changeQuickRedirect;
        public PresenterCallback<CategoriesResult> callback;

        public CategoriesCallback() {
            Object[] objArr = {CategoryListUseCase.this};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "a26aca42b4735fc731231f5d0fddec15", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "a26aca42b4735fc731231f5d0fddec15");
            } else {
                // Copies the reference at construction time: a callback set on the use case after
                // the request starts is not seen by this subscriber, and if it was null here, no
                // result is ever delivered.
                this.callback = CategoryListUseCase.this.callback;
            }
        }

        @Override
        public final void onSuccess(@NonNull BaseResponse<ArrayList<CategoryTreeValue>> baseResponse) {
            Object[] objArr = {baseResponse};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "4abae3eedec4679f4eda827286854f46", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "4abae3eedec4679f4eda827286854f46");
                return;
            }
            // data goes on without a null check, so an empty body reaches the listener as a
            // CategoriesResult holding null.
            ArrayList<CategoryTreeValue> arrayList = baseResponse.data;
            if (this.callback != null) {
                this.callback.onResult(new CategoriesResult(arrayList));
            }
        }

        @Override
        public final void handleError(@NonNull ResponseWrapper<BaseResponse<ArrayList<CategoryTreeValue>>> responseWrapper) {
            Object[] objArr = {responseWrapper};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "3f508962cef2d90a6a1ff803617326be", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "3f508962cef2d90a6a1ff803617326be");
                return;
            }
            // Base-class error handling runs before the listener hears anything; on failure the
            // listener gets onComplete but never onResult, and in this class onComplete is called
            // only on this path.
            super.handleError(responseWrapper);
            if (this.callback != null) {
                this.callback.onComplete();
            }
        }
    }

    static {
        Paladin.record(4620465906498477983L);
    }

    @Override
    public final void onRequest(@Nullable Request2 request2) {
        Object[] objArr = {request2};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (!PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "0f35695e8e1c9989b6e2ba0c0b4e1214", 4611686018427387904L)) {
            // The cast lets null through but throws ClassCastException for any other Request2
            // type.
            fetchCategories((CategoriesRequest) request2);
        } else {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "0f35695e8e1c9989b6e2ba0c0b4e1214");
        }
    }

    private void fetchCategories(@Nullable CategoriesRequest categoriesRequest) {
        Object[] objArr = {categoriesRequest};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "0f35695e8e1c9989b6e2ba0c0b4e1214", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "0f35695e8e1c9989b6e2ba0c0b4e1214");
            return;
        }
        // The tag and a fresh subscriber go to the manager, so the listener sees the outcome only
        // through that subscriber's onSuccess or handleError.
        CategoryTreeManager instance = CategoryTreeManager.getInstance();
        String str = categoriesRequest.tag;
        CategoriesCallback categoriesCallback = new CategoriesCallback();
        // The manager turns the flat list into a tree before the callback sees it.
        instance.loadCategoryList(str, categoriesCallback);
    }
}
