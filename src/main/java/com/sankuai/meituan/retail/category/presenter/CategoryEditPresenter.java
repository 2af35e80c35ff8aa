/*
 * Drives a screen that either creates a new child category or renames an existing one. attachView
 * reads the launch intent's extras. A parcelled TagValue under product_tag selects rename mode and
 * fills the name field; its absence selects create mode, and food_category_parent_id gives the
 * parent. submitName builds or updates the TagValue, shows progress and attaches a
 * SaveFoodCategoryUseCase through PresenterManager. The callback hides progress, shows a toast and
 * closes the view on a result; on onComplete it hides progress and reports an error event.
 * creating, tag, parentId and originalName must be set before submitName or isValidName runs.
 */
package com.sankuai.meituan.retail.category.presenter;

import com.sankuai.meituan.retail.common.arch.mvp.PresenterManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.category.domain.usecase.SaveFoodCategoryUseCase;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter2;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.common.arch.mvp.EmptyResponse2;
import com.sankuai.meituan.retail.common.arch.mvp.ViewHost;
import com.sankuai.meituan.retail.product.model.TagValue;
import com.sankuai.meituan.retail.service.ChainMonitorReporter;
import com.sankuai.wme.chainmonitor.info.ChainCompleteReportInfo;
import com.sankuai.wme.chainmonitor.info.ChainStartReportInfo;

public final class CategoryEditPresenter extends BasePresenter2
        implements CategoryNameContract.Presenter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Null until loadTagFromIntent finds a product_tag extra, or until submitName creates a fresh
     * TagValue in create mode.
     */
    @Nullable
    public TagValue tag;
    /**
     * Read from the extras with a default of 0. In create mode, 0 makes submitName close the view
     * without saving.
     */
    public long parentId;
    /**
     * The name at load time. Rename mode compares against it to skip saves that would change
     * nothing.
     */
    public String originalName;
    /**
     * True only when the extras exist and hold no product_tag. It stays false if the view, the
     * intent or the extras are missing, because loadTagFromIntent then sets nothing.
     */
    public boolean creating;

    static {
        Paladin.record(-1076224935490588139L);
    }

    /**
     * The ViewHost is cast to CategoryView, so only views implementing that interface work here.
     * loadTagFromIntent reads this.view and does nothing while it is null, which is why it runs
     * after super.attachView.
     */
    @Override
    public void attachView(ViewHost viewHost, @Nullable Bundle bundle) {
        CategoryNameContract.CategoryView categoryView = (CategoryNameContract.CategoryView) viewHost;
        Object[] objArr = {categoryView, bundle};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "85efe052e019881570244e22af765e71", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "85efe052e019881570244e22af765e71");
            return;
        }
        super.attachView(categoryView, bundle);
        loadTagFromIntent();
    }

    private void attachView(CategoryNameContract.CategoryView categoryView, @Nullable Bundle bundle) {
        Object[] objArr = {categoryView, bundle};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "85efe052e019881570244e22af765e71", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "85efe052e019881570244e22af765e71");
            return;
        }
        super.attachView(categoryView, bundle);
        loadTagFromIntent();
    }

    private void loadTagFromIntent() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "22cef2e2d63621a33669f1c2584f5d71", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "22cef2e2d63621a33669f1c2584f5d71");
        } else if (this.view != null && ((CategoryNameContract.CategoryView) this.view).getIntent() != null) {
            Bundle extras = ((CategoryNameContract.CategoryView) this.view).getIntent().getExtras();
            if (extras != null) {
                this.tag = (TagValue) extras.getParcelable("product_tag");
                if (this.tag != null) {
                    this.originalName = this.tag.name;
                    ((CategoryNameContract.CategoryView) this.view).onSetNameET(this.originalName);
                }
                // The tip is shown only in create mode. For example, no product_tag together with
                // category_has_product true shows the tip.
                this.creating = this.tag == null;
                if (this.creating && extras.getBoolean("category_has_product", false)) {
                    ((CategoryNameContract.CategoryView) this.view).onSetTip();
                }
                // getLong returns 0 when the key is absent, and submitName treats 0 as having no
                // parent.
                this.parentId = extras.getLong("food_category_parent_id");
            }
        }
    }

    @Override
    public final boolean isCreating() {
        return this.creating;
    }

    /**
     * Traced cases: in create mode with parentId 5, a TagValue with parentId 5 and name str is
     * saved. In create mode with parentId 0, the view just finishes. In rename mode, the view
     * finishes without a request when there is no tag or when str equals originalName.
     */
    @Override
    public final void submitName(@NonNull String str) {
        Object[] objArr = {str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "4e79ecc331a1d5499f2129498a0d5908", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "4e79ecc331a1d5499f2129498a0d5908");
            return;
        }
        if (this.creating) {
            if (this.parentId != 0) {
                this.tag = new TagValue();
                this.tag.parentId = this.parentId;
            } else {
                ((CategoryNameContract.CategoryView) this.view).finish();
                return;
            }
        } else if (this.tag == null || str.equals(this.originalName)) {
            ((CategoryNameContract.CategoryView) this.view).finish();
            return;
        }
        // In rename mode this writes into the TagValue taken from the intent, so that object is
        // modified in place before it is sent.
        this.tag.name = str;
        // The start event is reported only when a request is about to be sent; the early finishes
        // above report nothing.
        ChainMonitorReporter.reportChainStart(new ChainStartReportInfo("retail_chain", "category_create_second_link", "create_second_save_begin", ""));
        ((CategoryNameContract.CategoryView) this.view).showProgress(R.string.retail_save_data);
        // The view's network tag is handed to the use case. PresenterManager receives the use
        // case, its params and this callback together.
        PresenterManager.getInstance().attach(new SaveFoodCategoryUseCase(((CategoryNameContract.CategoryView) this.view).getNetWorkTag()), new SaveFoodCategoryUseCase.SaveFoodCategoryParams(this.tag), new BasePresenter3.PresenterCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            private void handleSuccess(@NonNull EmptyResponse2 response) {
                if (CategoryEditPresenter.this.view != null) {
                    ((CategoryNameContract.CategoryView) CategoryEditPresenter.this.view).hideProgress();
                    ((CategoryNameContract.CategoryView) CategoryEditPresenter.this.view).showToast(R.string.retail_toast_save_success);
                    ChainMonitorReporter.reportChainFailure(new ChainCompleteReportInfo("retail_chain", "category_create_second_link", "success", ""));
                    ((CategoryNameContract.CategoryView) CategoryEditPresenter.this.view).finish();
                }
            }

            // Progress is hidden only if a view is still attached, but the create_second_error
            // event is reported either way.
            @Override
            public final void onComplete() {
                if (CategoryEditPresenter.this.view != null) {
                    ((CategoryNameContract.CategoryView) CategoryEditPresenter.this.view).hideProgress();
                }
                ChainMonitorReporter.reportChainFailure(new ChainCompleteReportInfo("retail_chain", "category_create_second_link", "create_second_error", ""));
            }

            // When the view is gone by the time the result arrives, no toast, finish or success
            // event happens, because all of them sit inside the null check.
            @Override
            public final void onResult(@NonNull Object obj) {
                EmptyResponse2 response = (EmptyResponse2) obj;
                if (CategoryEditPresenter.this.view != null) {
                    ((CategoryNameContract.CategoryView) CategoryEditPresenter.this.view).hideProgress();
                    ((CategoryNameContract.CategoryView) CategoryEditPresenter.this.view).showToast(R.string.retail_toast_save_success);
                    ChainMonitorReporter.reportChainSuccess(new ChainCompleteReportInfo("retail_chain", "category_create_second_link", "success", ""));
                    ((CategoryNameContract.CategoryView) CategoryEditPresenter.this.view).finish();
                }
            }
        });
    }

    /**
     * In create mode, any non-empty text is valid. In rename mode, any text different from
     * originalName is valid; for example, renaming "Fruit" accepts "Fruits" but not "Fruit". In
     * rename mode str must be non-null, since equals is called on it.
     */
    @Override
    public final boolean isValidName(String str) {
        Object[] objArr = {str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "4531e875b70bbda3999bead8a85da8d7", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "4531e875b70bbda3999bead8a85da8d7")).booleanValue();
        }
        return this.creating ? !TextUtils.isEmpty(str) : !str.equals(this.originalName);
    }
}
