/*
 * Loads a filterable category list and saves the tags the user selected, reporting both outcomes
 * back to a TagListContract view. Attaching a view starts the first load at once. Each request
 * reads its inputs from the view, shows the loading indicator, and hands a use case, its params
 * and a callback to the PresenterManager singleton. The callbacks check view for null before
 * touching it, so an outcome that arrives while no view is set is dropped.
 */
package com.sankuai.meituan.retail.presenter;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.sankuai.meituan.retail.TagListContract;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter2;
import com.sankuai.meituan.retail.common.arch.mvp.PresenterManager;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.domain.usecase.FoodTagUseCase2;
import com.sankuai.meituan.retail.domain.usecase.FoodTagUseCase3;

public final class CategoryPresenter extends BasePresenter2<TagListContract.View2> implements TagListContract.Presenter {

    /**
     * Both use cases are built once in the constructor and reused by every later load or save.
     */
    public FoodTagUseCase3 categoryUseCase;
    public FoodTagUseCase2 saveUseCase;

    public CategoryPresenter() {
        categoryUseCase = new FoodTagUseCase3();
        saveUseCase = new FoodTagUseCase2();
    }

    @Override
    public void attachView(TagListContract.View2 tagListView, @Nullable Bundle args) {
        super.attachView(tagListView, args);
        // super.attachView runs first because loadCategories reads its filters from view straight
        // away.
        loadCategories();
    }

    @Override
    public void loadCategories() {
        view.showOrDismissLoading(true);
        // The filters are the recycle-bin flag, the sell status and the network tag, all read from
        // the view at call time, so a reload picks up their current values.
        FoodTagUseCase3.FoodTagParams params = new FoodTagUseCase3.FoodTagParams(view
                .getInRecycleBin(), view.getSellStatus(), view.getNetWorkTag());
        // The callback is a fresh inner instance per request and reads the outer presenter's view
        // field when it fires, not when it was created.
        PresenterManager.getInstance().attach(categoryUseCase, params, new CategoryListCallback());
    }

    @Override
    public void saveTags() {
        view.showOrDismissLoading(true);
        FoodTagUseCase2.FoodTagParams params = new FoodTagUseCase2.FoodTagParams(view.getSpName(),
                view.getSelectedIds(), view.getNetWorkTag());
        // The params carry the view's sp name, its selected ids and its network tag.
        PresenterManager.getInstance().attach(saveUseCase, params, new SaveCallback());
    }

    /**
     * Private, so only this presenter can create it.
     */
    private final class CategoryListCallback implements BasePresenter3.PresenterCallback {
        @Override
        public void onResult(@NonNull Object result) {
            // The result is cast to FoodTagUseCase3.FoodTagResult, and its response field is what
            // reaches the view.
            FoodTagUseCase3.FoodTagResult tagResult = (FoodTagUseCase3.FoodTagResult) result;
            if (view == null) {
                return;
            }
            view.loadCategoryListSuccess(tagResult.response);
        }

        @Override
        public void onComplete() {
            if (view == null) {
                return;
            }
            view.loadCategoryListFail();
        }

    }

    /**
     * The class is public, but its constructor is private, so only this presenter can create
     * instances.
     */
    public final class SaveCallback implements BasePresenter3.PresenterCallback {
        private SaveCallback() {
        }

        @Override
        public void onResult(@NonNull Object result) {
            FoodTagUseCase2.FoodTagResult saveResult = (FoodTagUseCase2.FoodTagResult) result;
            if (view != null) {
                view.onSaveFail(saveResult.response);
            }
        }

        @Override
        public void onComplete() {
            if (view == null) {
                return;
            }
            view.onSaveSuccess();
        }
    }
}
