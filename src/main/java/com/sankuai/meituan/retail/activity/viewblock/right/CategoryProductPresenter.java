/*
 * Loads the products of a selected category tag into a list view, and fetches store audit
 * statistics for the same view. onTagSelected cancels whatever request is still running under the
 * "getFoodListByCategory" tag. It then attaches a fresh CategoryMergeUseCase through
 * PresenterManager, with a SpuListCallback that remembers this request's refresh flag and tag.
 * That callback draws the products, the tag and the per-category counts into the shared view.
 * Every callback shares the tracer field with the constructor, which starts the meter, so the
 * reported timing spans from presenter creation to the first finished load. loadPoiAuditStatistics
 * picks HealthAuditManager or PoiAuditStatisticsUseCase by shop type, and both routes end in
 * view.showAuditStatistics.
 */
package com.sankuai.meituan.retail.activity.viewblock.right;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.common.arch.mvp.PresenterManager;
import com.sankuai.meituan.retail.domain.usecase.CategoryMergeUseCase;
import com.sankuai.meituan.retail.health.HealthAuditManager;
import com.sankuai.meituan.retail.modules.exfood.data.GetCategoryMergeData;
import com.sankuai.meituan.retail.product.model.TagValue;
import com.sankuai.meituan.retail.usecase.PoiAuditStatisticsUseCase;
import com.sankuai.meituan.retail.util.ContextUtil;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.wme.monitor.MonitorBuilder;
import com.sankuai.wme.monitor.MonitorManager2;

/**
 * Holds the activity and view passed at construction for its whole life, and every callback it
 * creates writes into that one view.
 */
public final class CategoryProductPresenter implements TagListContract.Presenter {

    /**
     * Static patch hook read by every PatchProxy.isSupport check in this class; when a check
     * reports support, accessDispatch runs instead and the method body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-7863792848206370648L);
    }

    public FragmentActivity activity;
    /**
     * Start-up meter shared with every SpuListCallback; once a load has reported it is null, and
     * no later load reports again.
     */
    @Nullable
    public MonitorBuilder tracer;
    public String loadingText;
    public TagListContract.View2 view;

    /**
     * Starts the "RetailProductList"/"onCreate" meter here, so the reported span begins when the
     * presenter is built, not when the first tag is selected.
     */
    public CategoryProductPresenter(final FragmentActivity activity, TagListContract.View2 view) {
        Object[] objArr = {activity, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "91b217cdfe2701ec50703fcecb9289ea", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "91b217cdfe2701ec50703fcecb9289ea");
            return;
        }
        this.loadingText = ContextUtil.getString(R.string.commonutil_data_loading);
        this.activity = activity;
        this.view = view;
        this.tracer = MonitorManager2.getInstance().startMeter("RetailProductList", "onCreate");
    }

    /**
     * Requests the products of one tag. i, i2, i3 and i4 go into the request params unchanged, z
     * becomes the callback's refresh flag, and z2 only decides whether the loading state is shown
     * up front; str is not used.
     */
    @Override // com.sankuai.meituan.retail.activity.viewblock.right.TagListContract.Presenter
    public final void onTagSelected(String str, final TagValue tagValue, int i, final int i2, final int i3, final boolean z, int i4, boolean z2) {
        Object[] objArr = {str, tagValue, Integer.valueOf(i), Integer.valueOf(i2), Integer.valueOf(i3), Byte.valueOf(z ? (byte) 1 : 0), Integer.valueOf(i4), Byte.valueOf(z2 ? (byte) 1 : 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "b9f7aab647eea28b25d1e6619d4f30e0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "b9f7aab647eea28b25d1e6619d4f30e0");
            return;
        }
        // With an activity present, a null tag closes the screen instead of loading anything.
        if (tagValue == null && this.activity != null) {
            this.activity.finish();
            return;
        }
        // The loading state shows only for i2 == 1 with z2 false: i2 = 1 and z2 = false shows it,
        // while i2 = 2, or z2 = true, leaves the view as it is until the result arrives.
        if (this.activity != null && i2 == 1 && !z2) {
            this.view.showLoading();
        }
        // Reaches 0 only when tagValue is null, which past the check above means activity is null
        // too.
        long j = tagValue == null ? 0L : tagValue.id;
        // Cancels requests still running under this tag; the params below carry the same string,
        // so each new request is issued under the tag that the next selection cancels.
        WMNetwork.cancelByTag("getFoodListByCategory");
        CategoryMergeUseCase categoryMergeUseCase = new CategoryMergeUseCase();
        CategoryMergeUseCase.CategoryMergeParams categoryMergeParams = new CategoryMergeUseCase.CategoryMergeParams("getFoodListByCategory", j, i, i2, i3, i4);
        // Each request gets its own SpuListCallback, so the refresh flag and tag drawn with a
        // result are those of the call that started it, even if another tag has been selected
        // since.
        PresenterManager.getInstance().attach(categoryMergeUseCase, categoryMergeParams, new SpuListCallback(z, tagValue));
    }

    /**
     * Fetches audit statistics for the store and passes the statistics field of the result to
     * view.showAuditStatistics. Shops that HealthAuditManager reports as medical use its
     * fetchAuditStatistics, and all others build a fresh PoiAuditStatisticsUseCase named
     * "getPoiAuditStatistics". In both branches onComplete does nothing, so the view is not
     * touched when no result arrives.
     */
    public final void loadPoiAuditStatistics() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "afb701072a98207e34efeafcbcbf4967", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "afb701072a98207e34efeafcbcbf4967");
        } else if (HealthAuditManager.getInstance().isMedicalShop()) {
            HealthAuditManager.getInstance().fetchAuditStatistics(new BasePresenter3.PresenterCallback<PoiAuditStatisticsUseCase.PoiAuditStatisticsResult>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override // com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3.PresenterCallback
                public final void onResult(@NonNull PoiAuditStatisticsUseCase.PoiAuditStatisticsResult poiAuditStatisticsResult) {
                    CategoryProductPresenter.this.view.showAuditStatistics(poiAuditStatisticsResult.statistics);
                }

                @Override // com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3.PresenterCallback
                public final void onComplete() {
                }
            });
        } else {
            new PoiAuditStatisticsUseCase("getPoiAuditStatistics").setCallback(new BasePresenter3.PresenterCallback<PoiAuditStatisticsUseCase.PoiAuditStatisticsResult>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override // com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3.PresenterCallback
                public final void onResult(@NonNull PoiAuditStatisticsUseCase.PoiAuditStatisticsResult poiAuditStatisticsResult) {
                    Object[] objArr2 = {poiAuditStatisticsResult};
                    ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                    if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "ce1fb51e7365a590fa7239d78857a0a2", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "ce1fb51e7365a590fa7239d78857a0a2");
                    } else {
                        CategoryProductPresenter.this.view.showAuditStatistics(poiAuditStatisticsResult.statistics);
                    }
                }

                @Override // com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3.PresenterCallback
                public final void onComplete() {
                }
            });
        }
    }

    /**
     * Callback for a single tag load; as an inner class it reaches the presenter's view and
     * tracer, and it keeps its own refresh flag and tag.
     */
    private final class SpuListCallback implements BasePresenter3.PresenterCallback<CategoryMergeUseCase.CategoryMergeResult> {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * The z passed to onTagSelected, handed to showProducts together with the product list.
         */
        public boolean refresh;
        /**
         * The tag this load was started for; it may be null and is passed to showTag as is.
         */
        public TagValue tag;

        public SpuListCallback(boolean z, TagValue tagValue) {
            // The enclosing presenter is the hidden first constructor argument of this inner
            // class, so it leads the patch arguments.
            Object[] objArr = {CategoryProductPresenter.this, Byte.valueOf(z ? (byte) 1 : 0), tagValue};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "bf1bc5b1d488b776640a8d9b0ea31493", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "bf1bc5b1d488b776640a8d9b0ea31493");
                return;
            }
            this.refresh = z;
            this.tag = tagValue;
        }

        /**
         * Draws a finished load in a fixed order. showLoading and onLoadingFinished bracket the
         * product update, then come the tag, the per-category counts from concreteCategoryList and
         * a header/footer reset. The meter is committed only if no earlier load has done so.
         */
        @Override // com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3.PresenterCallback
        public final void onResult(@NonNull CategoryMergeUseCase.CategoryMergeResult categoryMergeResult) {
            Object[] objArr = {categoryMergeResult};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "b565f00289c345b0521a70342ce573fe", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "b565f00289c345b0521a70342ce573fe");
                return;
            }
            GetCategoryMergeData getCategoryMergeData = categoryMergeResult.mergeData;
            CategoryProductPresenter.this.view.showLoading();
            CategoryProductPresenter.this.view.showProducts(getCategoryMergeData.spuVoList, this.refresh);
            CategoryProductPresenter.this.view.onLoadingFinished();
            CategoryProductPresenter.this.view.showTag(this.tag);
            CategoryProductPresenter.this.view.showTagCounts(getCategoryMergeData.concreteCategoryList);
            CategoryProductPresenter.this.view.resetHeaderOrFooter();
            // The trace is committed once, on the first result or completion.
            if (CategoryProductPresenter.this.tracer != null) {
                CategoryProductPresenter.this.tracer.withKey("getSpuInTag finished").commit();
                CategoryProductPresenter.this.tracer = null;
            }
        }

        private void renderResult(@NonNull CategoryMergeUseCase.CategoryMergeResult categoryMergeResult) {
            Object[] objArr = {categoryMergeResult};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "b565f00289c345b0521a70342ce573fe", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "b565f00289c345b0521a70342ce573fe");
                return;
            }
            GetCategoryMergeData getCategoryMergeData = categoryMergeResult.mergeData;
            CategoryProductPresenter.this.view.showLoading();
            CategoryProductPresenter.this.view.showProducts(getCategoryMergeData.spuVoList, this.refresh);
            CategoryProductPresenter.this.view.onLoadingFinished();
            CategoryProductPresenter.this.view.showTag(this.tag);
            CategoryProductPresenter.this.view.showTagCounts(getCategoryMergeData.concreteCategoryList);
            CategoryProductPresenter.this.view.resetHeaderOrFooter();
            if (CategoryProductPresenter.this.tracer != null) {
                CategoryProductPresenter.this.tracer.withKey("getSpuInTag finished").commit();
            }
        }

        /**
         * Completion path without data: it resets the header/footer, ends the loading state and
         * shows the tag, leaving the product list and counts as they were. It also commits and
         * clears the meter if it is still set, so a load that completes without a result still
         * ends the start-up timing.
         */
        @Override // com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3.PresenterCallback
        public final void onComplete() {
            Object[] objArr = new Object[0];
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "d0e9dafa67fdf6aa4507b095bbe9a187", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "d0e9dafa67fdf6aa4507b095bbe9a187");
                return;
            }
            CategoryProductPresenter.this.view.resetHeaderOrFooter();
            CategoryProductPresenter.this.view.onLoadingFinished();
            CategoryProductPresenter.this.view.showTag(this.tag);
            if (CategoryProductPresenter.this.tracer != null) {
                CategoryProductPresenter.this.tracer.withKey("getSpuInTag finished").commit();
                CategoryProductPresenter.this.tracer = null;
            }
        }
    }
}
