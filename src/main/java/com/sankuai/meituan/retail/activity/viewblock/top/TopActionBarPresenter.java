/*
 * Drives the top action bar by loading four kinds of data and pushing each result into the shared
 * view: retail counts, draft product counts, guide status and audit banners. Each load method
 * builds params, attaches a use case through PresenterManager and passes an anonymous callback
 * that calls back into the view. Retail and draft counts reuse use cases made in the constructor.
 * Guide status and banners build a new use case per call and use a LifecycleCallback built with
 * the view's activity. The fetching flag is the only state the callbacks write back, and it drops
 * draft count calls made while one is pending.
 */
package com.sankuai.meituan.retail.activity.viewblock.top;

import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.common.arch.mvp.LifecycleCallback;
import com.sankuai.meituan.retail.common.arch.mvp.PresenterManager;
import com.sankuai.meituan.retail.domain.usecase.AuditBannerUseCase;
import com.sankuai.meituan.retail.domain.usecase.DraftProductCountUseCase;
import com.sankuai.meituan.retail.domain.usecase.GetGuideStatusUseCase;
import com.sankuai.meituan.retail.domain.usecase.RetailCountUseCase;
import com.sankuai.meituan.retail.model.DraftProductCountModel;
import com.sankuai.meituan.retail.model.RetailCount;
import com.sankuai.meituan.retail.pm.mix.switcher.AuditMixSwitcher;
import com.sankuai.wme.utils.AppLogger;

import java.util.List;

public final class TopActionBarPresenter implements TopActionBarContract.Presenter {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(1600572132789611030L);
    }

    public AuditBannerUseCase auditBannerUseCase;
    public DraftProductCountUseCase draftCountUseCase;
    /**
     * True from the moment a draft count request is attached until its onResult or onComplete
     * runs. loadDraftCount returns at once while it is set, so calls made in that window are
     * dropped rather than queued.
     */
    public boolean fetching;
    /**
     * One use case reused by every loadRetailCount call.
     */
    public RetailCountUseCase retailCountUseCase;
    public TopActionBarContract.View2 view;

    /**
     * Builds the retail count and draft count use cases up front and starts with fetching false,
     * so the first loadDraftCount is not dropped.
     */
    public TopActionBarPresenter(TopActionBarContract.View2 view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "5c8caef227edb3d86c40ca717ef83fa7", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "5c8caef227edb3d86c40ca717ef83fa7");
            return;
        }
        this.retailCountUseCase = new RetailCountUseCase();
        this.draftCountUseCase = new DraftProductCountUseCase();
        this.fetching = false;
        this.view = view;
        this.auditBannerUseCase = new AuditBannerUseCase();
    }

    /**
     * Requests retail counts with str and z passed through unchanged. onComplete does nothing, so
     * a load that ends without a result leaves the view's current counts in place.
     */
    @Override // com.sankuai.meituan.retail.activity.viewblock.top.TopActionBarContract.Presenter
    public final void loadRetailCount(String str, boolean z) {
        Object[] objArr = {str, Byte.valueOf(z ? (byte) 1 : 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "2ceb26b7fb5eed4f9b157e095be3a8cd", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "2ceb26b7fb5eed4f9b157e095be3a8cd");
            return;
        }
        RetailCountUseCase.RetailCountParams retailCountParams = new RetailCountUseCase.RetailCountParams(str, z);
        PresenterManager.getInstance().attach(this.retailCountUseCase, retailCountParams, new BasePresenter3.PresenterCallback<RetailCountUseCase.RetailCountResult>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3.PresenterCallback
            public final void onResult(@NonNull RetailCountUseCase.RetailCountResult retailCountResult) {
                Object[] objArr2 = {retailCountResult};
                ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "ce070cc37ef21a3e5dcf7c35a8a487f1", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "ce070cc37ef21a3e5dcf7c35a8a487f1");
                    return;
                }
                RetailCount retailCount = retailCountResult.count;
                // A null count leaves the shown count untouched rather than clearing it.
                if (retailCount != null) {
                    TopActionBarPresenter.this.view.showRetailCount(retailCount);
                }
            }

            @Override // com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3.PresenterCallback
            public final void onComplete() {
            }
        });
    }

    /**
     * Requests the draft product count for str unless one is already pending; in that case it
     * returns without a request and without calling the view.
     */
    @Override // com.sankuai.meituan.retail.activity.viewblock.top.TopActionBarContract.Presenter
    public final void loadDraftCount(String str) {
        Object[] objArr = {str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "7bffe219a9acc86803bc3afb5a488f2b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "7bffe219a9acc86803bc3afb5a488f2b");
            return;
        }
        if (this.fetching) {
            return;
        }
        // Set before attaching, so a second call made before this request finishes is dropped by
        // the check above.
        this.fetching = true;
        DraftProductCountUseCase.DraftProductCountParams draftProductCountParams = new DraftProductCountUseCase.DraftProductCountParams(str);
        PresenterManager.getInstance().attach(this.draftCountUseCase, draftProductCountParams, new BasePresenter3.PresenterCallback<DraftProductCountUseCase.DraftProductCountResult>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3.PresenterCallback
            public final void onResult(@NonNull DraftProductCountUseCase.DraftProductCountResult draftProductCountResult) {
                Object[] objArr2 = {draftProductCountResult};
                ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "26fdf61a54bcc507d946e43037e6f749", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "26fdf61a54bcc507d946e43037e6f749");
                    return;
                }
                // Cleared before showDraftCount, so a loadDraftCount call made from within
                // showDraftCount would not be dropped.
                TopActionBarPresenter.this.fetching = false;
                DraftProductCountModel draftProductCountModel = draftProductCountResult.count;
                if (draftProductCountModel != null) {
                    TopActionBarPresenter.this.view.showDraftCount(draftProductCountModel);
                }
            }

            @Override // com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3.PresenterCallback
            public final void onComplete() {
                Object[] objArr2 = new Object[0];
                ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "e7fc92fd4bdb9145eaace6f15685786e", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "e7fc92fd4bdb9145eaace6f15685786e");
                } else {
                    // Cleared here too, so whichever of the two callbacks runs, the next
                    // loadDraftCount is let through.
                    TopActionBarPresenter.this.fetching = false;
                }
            }
        });
    }

    /**
     * Asks which guides to show for the ids in list, with str passed to the use case's
     * constructor. A null or empty list, a null str or a null view means nothing is requested and
     * the view is left as it is.
     */
    @Override // com.sankuai.meituan.retail.activity.viewblock.top.TopActionBarContract.Presenter
    public final void loadGuideStatus(List<Integer> list, String str) {
        Object[] objArr = {list, str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "11b64723bf73eac14d5c4fbcfef961ec", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "11b64723bf73eac14d5c4fbcfef961ec");
        } else if (list == null || list.isEmpty() || this.view == null || str == null) {
        } else {
            // A new use case per call, bound to str.
            GetGuideStatusUseCase getGuideStatusUseCase = new GetGuideStatusUseCase(str);
            // The callback is built with the view's activity, and results arrive through its
            // handleResult and handleComplete.
            PresenterManager.getInstance().attach(getGuideStatusUseCase, new GetGuideStatusUseCase.GuideStatusParams(list), new LifecycleCallback<GetGuideStatusUseCase.GuideStatusResult>(this.view.getActivity4()) {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override // com.sankuai.meituan.retail.common.arch.mvp.LifecycleCallback
                public final void handleResult(@NonNull GetGuideStatusUseCase.GuideStatusResult guideStatusResult) {
                    GetGuideStatusUseCase.GuideStatusResult guideStatusResult2 = guideStatusResult;
                    Object[] objArr2 = {guideStatusResult2};
                    ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                    if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "241be2f14fdd5ba484d057afb443a22c", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "241be2f14fdd5ba484d057afb443a22c");
                    } else if (guideStatusResult2.status != null && (guideStatusResult2.status.canShowSpuTutorialsGuide == 0 || guideStatusResult2.status.canShowSpuHousekeeperGuide == 0)) {
                        // Shown when the status is present and at least one of its two flags is 0.
                        // Tutorials 0 with housekeeper 1 shows it, and so do 1 and 0; both flags
                        // at 1, or no status at all, take the branch below.
                        TopActionBarPresenter.this.view.showGuideStatus(guideStatusResult2.status);
                    } else if (TopActionBarPresenter.this.view != null) {
                        // Hides and then sets visible, in that order; what each call does is left
                        // to the view.
                        TopActionBarPresenter.this.view.hide();
                        TopActionBarPresenter.this.view.setVisible(true);
                    }
                }

                @Override // com.sankuai.meituan.retail.common.arch.mvp.LifecycleCallback
                public final void handleComplete() {
                }
            });
        }
    }

    /**
     * Loads the audit banners unless AuditMixSwitcher.isPmMixEnabled() is true, in which case it
     * returns before any request and the view is not touched. Unlike the other load methods it has
     * no PatchProxy check.
     */
    @Override // com.sankuai.meituan.retail.activity.viewblock.top.TopActionBarContract.Presenter
    public final void loadAuditBanner() {
        if (AuditMixSwitcher.isPmMixEnabled()) {
            return;
        }
        // A new use case per call; the params carry no values.
        AuditBannerUseCase auditBannerUseCase = new AuditBannerUseCase();
        PresenterManager.getInstance().attach(auditBannerUseCase, new AuditBannerUseCase.AuditBannerParams(), new LifecycleCallback<AuditBannerUseCase.AuditBannerResult>(this.view.getActivity4()) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // com.sankuai.meituan.retail.common.arch.mvp.LifecycleCallback
            public final void handleResult(@NonNull AuditBannerUseCase.AuditBannerResult auditBannerResult) {
                AuditBannerUseCase.AuditBannerResult auditBannerResult2 = auditBannerResult;
                Object[] objArr = {auditBannerResult2};
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "386b6b593cd6c68f1fbaa367854e7427", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "386b6b593cd6c68f1fbaa367854e7427");
                } else {
                    // auditScenes is passed to showAuditBanners unchanged.
                    TopActionBarPresenter.this.view.showAuditBanners(auditBannerResult2.auditScenes);
                }
            }

            // Completion only writes a log line; the view is not updated here.
            @Override // com.sankuai.meituan.retail.common.arch.mvp.LifecycleCallback
            public final void handleComplete() {
                Object[] objArr = new Object[0];
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "62a7dd6f2ea8fd0313bbc5f7410bc98a", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "62a7dd6f2ea8fd0313bbc5f7410bc98a");
                    return;
                }
                AppLogger.log("TopActionBarTipPresenter", "fetchAuditBannerInfo error", new Object[0]);
            }
        });
    }
}
