/*
 * Loads group data for a GroupInfoView as soon as it attaches, and again on later refresh calls.
 * attachView casts the host and passes it to BasePresenter2, then calls refreshAll. refreshAll and
 * refreshMembers each build a fresh use case, a request-parameter object and an observer tied to
 * the page's lifecycle, and hand all three to the inherited state through attach. Each public
 * method first checks that view is non-null, so a call made while no view is stored returns
 * without work. The inner observer classes receive results typed to their use case and pass them
 * to private handlers.
 */
package com.sankuai.meituan.retail.presenter;

import android.arch.lifecycle.LifecycleOwner;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.GroupInfoContract;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter2;
import com.sankuai.meituan.retail.common.arch.mvp.EmptyResponse2;
import com.sankuai.meituan.retail.common.arch.mvp.LifecycleCallback;
import com.sankuai.meituan.retail.common.arch.mvp.ViewHost;
import com.sankuai.meituan.retail.domain.usecase.FansGroupSpaceUseCase;
import com.sankuai.meituan.retail.domain.usecase.PlaceholderUseCase;

public final class MealCategoryPresenter extends BasePresenter2 implements GroupInfoContract.GroupInfoPresenter {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-1530341327919338826L);
    }

    @Override
    public final void attachView(ViewHost viewHost, @Nullable Bundle savedInstanceState) {
        GroupInfoContract.GroupInfoView infoView = (GroupInfoContract.GroupInfoView) viewHost;
        // Like the other methods that open with this check, when PatchProxy.isSupport finds a
        // redirect for this method's key on changeQuickRedirect, the arguments go to
        // PatchProxy.accessDispatch and the method returns without running its own body; methods
        // with a result return whatever accessDispatch gives back, cast to their type.
        if (PatchProxy.isSupport(new Object[]{infoView, savedInstanceState}, this, changeQuickRedirect, false, "bed14f1a72c1a3a0a903f916952c62de", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{infoView, savedInstanceState}, this, changeQuickRedirect, false, "bed14f1a72c1a3a0a903f916952c62de");
            return;
        }
        super.attachView(infoView, savedInstanceState);
        // Calling refreshAll here starts the first load at attach time instead of waiting for the
        // view to ask; it returns at once if view is still null at this point.
        refreshAll();
    }

    @Override
    public final void openGroupDetail(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "a3c84fdb88c8cae0c61c4a8c58c41736", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "a3c84fdb88c8cae0c61c4a8c58c41736");
            return;
        }
        if (!isViewAttached()) {
            return;
        }
    }

    @Override
    public final void openGroupNotice(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "cfa450bedf7831a3bccc9e43013a2e1d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "cfa450bedf7831a3bccc9e43013a2e1d");
            return;
        }
        if (!isViewAttached()) {
            return;
        }
    }

    @Override
    public final void refreshAll() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c4534de9d54ce15b834266cbcc8e293b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c4534de9d54ce15b834266cbcc8e293b");
            return;
        }
        // Returning early while view is null means a call made before attachView neither builds a
        // use case nor casts a missing view below.
        if (!isViewAttached()) {
            return;
        }
        // Every call builds new objects, so two refreshAll calls pass two separate use case and
        // observer pairs to state.attach.
        FansGroupSpaceUseCase fansGroupSpaceUseCase = new FansGroupSpaceUseCase();
        // The observer is bound to the page lifecycle owner taken from the view, not to the
        // presenter itself.
        RequestObserver requestObserver = new RequestObserver(((GroupInfoContract.GroupInfoView) view).getPageLifecycleOwner());
        state.attach(fansGroupSpaceUseCase, getView(), requestObserver);
    }

    /**
     * Returns a new, empty FansGroupSpaceUseCase parameter object on each call; refreshAll passes
     * it straight to state.attach.
     */
    private FansGroupSpaceUseCase.EmptyFansGroupSpaceParams getView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "424d2ae69f21c54229b955a250582be1", 4611686018427387904L)) {
            return (FansGroupSpaceUseCase.EmptyFansGroupSpaceParams) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "424d2ae69f21c54229b955a250582be1");
        }
        return new FansGroupSpaceUseCase.EmptyFansGroupSpaceParams();
    }

    @Override
    public final void refreshMembers() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0bd5f9aef0081b347abf9ee28d1baa7d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0bd5f9aef0081b347abf9ee28d1baa7d");
            return;
        }
        if (!isViewAttached()) {
            return;
        }
        // Same pattern as refreshAll, but with PlaceholderUseCase and a SummaryObserver whose
        // results are EmptyResponse2.
        PlaceholderUseCase useCase = new PlaceholderUseCase();
        PlaceholderUseCase.PlaceholderRequestValues requestValues = createSummaryParams();
        SummaryObserver observer = new SummaryObserver(((GroupInfoContract.GroupInfoView) view).getPageLifecycleOwner());
        state.attach(useCase, requestValues, observer);
    }

    /**
     * Returns a new PlaceholderRequestValues built with its no-argument constructor;
     * refreshMembers passes it to state.attach.
     */
    private PlaceholderUseCase.PlaceholderRequestValues createSummaryParams() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "193b30260ecb0fcb5988f6286900981a", 4611686018427387904L)) {
            return (PlaceholderUseCase.PlaceholderRequestValues) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "193b30260ecb0fcb5988f6286900981a");
        }
        return new PlaceholderUseCase.PlaceholderRequestValues();
    }

    /**
     * The attach test used by refreshAll, refreshMembers and both open methods: true whenever the
     * inherited view field is non-null.
     */
    private boolean isViewAttached() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f2afe6dd999d0f14958a43b2bc964d3d", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f2afe6dd999d0f14958a43b2bc964d3d");
        }
        return view != null;
    }

    /**
     * Receives FansGroupSpaceResult values for requests started by refreshAll and forwards each
     * one to handleResponse.
     */
    private final class RequestObserver extends LifecycleCallback<FansGroupSpaceUseCase.FansGroupSpaceResult> {

        public static ChangeQuickRedirect changeQuickRedirect;

        public RequestObserver(@NonNull LifecycleOwner lifecycleOwner) {
            super(lifecycleOwner);
            // The outer presenter is listed with lifecycleOwner because a non-static inner class
            // constructor receives it as a hidden argument; the check sits after
            // super(lifecycleOwner) because Java requires that call to come first.
            if (PatchProxy.isSupport(new Object[]{MealCategoryPresenter.this, lifecycleOwner}, this, changeQuickRedirect, false, "ba89f18108ea51f0f4fb49d56d1d8814", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{MealCategoryPresenter.this, lifecycleOwner}, this, changeQuickRedirect, false, "ba89f18108ea51f0f4fb49d56d1d8814");
                return;
            }
        }

        @Override
        public final void handleResult(@NonNull FansGroupSpaceUseCase.FansGroupSpaceResult result) {
            handleResponse(result);
        }

        @Override
        public final void handleComplete() {

        }

        private void handleResponse(@NonNull FansGroupSpaceUseCase.FansGroupSpaceResult result) {
        }
    }

    /**
     * Receives EmptyResponse2 results for requests started by refreshMembers and forwards each one
     * to handleSummary.
     */
    private final class SummaryObserver extends LifecycleCallback<EmptyResponse2> {

        public static ChangeQuickRedirect changeQuickRedirect;

        public SummaryObserver(@NonNull LifecycleOwner lifecycleOwner) {
            super(lifecycleOwner);
            if (PatchProxy.isSupport(new Object[]{MealCategoryPresenter.this, lifecycleOwner}, this, changeQuickRedirect, false, "e140a1dfad3885f6e68c7c4368d24e99", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{MealCategoryPresenter.this, lifecycleOwner}, this, changeQuickRedirect, false, "e140a1dfad3885f6e68c7c4368d24e99");
                return;
            }
        }

        @Override
        public final void handleResult(@NonNull EmptyResponse2 response) {
            handleSummary(response);
        }

        @Override
        public final void handleComplete() {

        }

        private void handleSummary(@NonNull EmptyResponse2 response) {
        }
    }
}
