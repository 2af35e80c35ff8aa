/*
 * Fetches one food category by id. onRequest takes a FoodCategoryRequest and sends its categoryId
 * through a CategoryRequestManager built with this presenter's tag. It passes a
 * FoodCategoryCallback that turns the reply into a FoodCategoryResult for the listener in the
 * inherited callback field. FoodCategoryRequest carries the id in, and FoodCategoryResult carries
 * the returned TagValue out. Each call builds a new manager and a new callback, so the only state
 * requests share here is the use case's callback.
 */
package com.sankuai.meituan.retail.category.domain.usecase;

import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.common.arch.mvp.TaggedPresenter;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.net.api.service.CategoryRequestManager;
import com.sankuai.meituan.retail.product.model.TagValue;

public final class FoodCategoryUseCase extends TaggedPresenter {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        // Runs once when the class is first loaded, recording the class with Paladin.
        Paladin.record(-5328473431182279310L);
    }

    public FoodCategoryUseCase(String str) {
        super(str);
        // Robust's PatchProxy check: if a replacement for this constructor is loaded,
        // accessDispatch runs it with the same tag string.
        if (PatchProxy.isSupport(new Object[]{str}, this, changeQuickRedirect, false, "42da62e6e6cc70c65418eb912618e030", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{str}, this, changeQuickRedirect, false, "42da62e6e6cc70c65418eb912618e030");
        }
    }

    @Override
    public final void onRequest(@Nullable BasePresenter3.Request2 request) {
        // The cast comes before any other check, so a Request2 of another class fails here with
        // ClassCastException, while null passes the cast.
        FoodCategoryRequest categoryRequest = (FoodCategoryRequest) request;
        // When a loaded replacement handles this method, it runs instead and the request below is
        // not sent.
        if (PatchProxy.isSupport(new Object[]{categoryRequest}, this, changeQuickRedirect, false, "2026f32dadf731919b3a3dabf657a220", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{categoryRequest}, this, changeQuickRedirect, false, "2026f32dadf731919b3a3dabf657a220");
            return;
        }
        // A null request sends nothing, and the listener then hears neither onResult nor
        // onComplete. The id goes out as decimal text: categoryId 1024 becomes "1024", and a
        // negative id such as -5 becomes "-5" with no check.
        if (categoryRequest != null) {
            new CategoryRequestManager(this.tag).getFoodCategory(String.valueOf(categoryRequest.categoryId), new FoodCategoryCallback(this));
        }
    }

    private void requestFoodCategory(@Nullable FoodCategoryRequest request) {
        if (PatchProxy.isSupport(new Object[]{request}, this, changeQuickRedirect, false, "2026f32dadf731919b3a3dabf657a220", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{request}, this, changeQuickRedirect, false, "2026f32dadf731919b3a3dabf657a220");
            return;
        }
        if (request != null) {
            new CategoryRequestManager(this.tag).getFoodCategory(String.valueOf(request.categoryId), new FoodCategoryCallback(this));
        }
    }

    /**
     * Input for onRequest holding the category id to fetch. The field is public and mutable, so
     * its value is whatever it holds when onRequest reads it.
     */
    public static final class FoodCategoryRequest implements BasePresenter3.Request2 {
        public static ChangeQuickRedirect changeQuickRedirect;
        public long categoryId;

        public FoodCategoryRequest(long categoryId) {
            this.categoryId = categoryId;
        }

        private static long getCategoryId(FoodCategoryRequest request) {
            return request.categoryId;
        }

        private void setCategoryId(long categoryId) {
            if (PatchProxy.isSupport(new Object[]{new Long(categoryId)}, this, changeQuickRedirect, false, "2deff01c7659320472164616963bc1fe", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{new Long(categoryId)}, this, changeQuickRedirect, false, "2deff01c7659320472164616963bc1fe");
                return;
            }
            this.categoryId = categoryId;
        }
    }

    /**
     * Output handed to the listener's onResult. tagValue is exactly the response's data, including
     * null when the response carried none.
     */
    public static final class FoodCategoryResult implements BasePresenter3.Response2 {
        public static ChangeQuickRedirect changeQuickRedirect;
        @Nullable
        public TagValue tagValue;

        public FoodCategoryResult(@Nullable TagValue tagValue) {
            this.tagValue = tagValue;
        }

        @Nullable
        private TagValue getTagValue() {
            return tagValue;
        }
    }
}
