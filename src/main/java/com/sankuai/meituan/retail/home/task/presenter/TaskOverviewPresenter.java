/*
 * Presents a list of bad reviews and a list of badges to an attached ReviewContract.ReviewView.
 * onReviewClick builds two requests from the view's net tag, then passes each use case, its
 * request and a matching inner callback to the inherited state.attach. Each callback sends its
 * result through the static notifyBadReviews or notifyBadges. Those two methods leave the view
 * alone whenever isReviewEnabled reports that view is null. Each method and constructor first asks
 * PatchProxy.isSupport whether changeQuickRedirect supplies a replacement; if it does,
 * accessDispatch runs instead and the local body is skipped.
 */
package com.sankuai.meituan.retail.home.task.presenter;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter2;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.common.arch.mvp.ViewHost;
import com.sankuai.meituan.retail.home.task.ReviewContract;
import com.sankuai.meituan.retail.home.task.domain.bean.BadReview;
import com.sankuai.meituan.retail.home.task.domain.bean.Badge;
import com.sankuai.meituan.retail.home.task.domain.usecase.BadReviewUseCase;
import com.sankuai.meituan.retail.home.task.domain.usecase.BadgeUseCase;

import java.util.ArrayList;
import java.util.List;

/**
 * 差评列表与差评印章Presenter
 */
public final class TaskOverviewPresenter extends BasePresenter2 implements ReviewContract.ReviewPresenter {
    /**
     * Shared by all instances of this class. When it holds a replacement for a method,
     * PatchProxy.isSupport returns true and that method's own body does not run.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Page number and page size sent with the bad-review request, so one click asks for page 1
     * with 5 entries.
     */
    public static final int PAGE_ONE = 1;
    public static final int PAGE_SIZE = 5;

    // Usecase
    public BadReviewUseCase badReviewUseCase;                 // 差评Usecase
    public BadgeUseCase badgeUseCase;                         // 差评印章Usecase

    static {
        Paladin.record(-6531411947353053869L);
    }

    /**
     * Creates both use cases once, and every later onReviewClick reuses them. If a redirect takes
     * over, the early return leaves both fields null, and onReviewClick would then pass null use
     * cases to state.attach unless the redirect assigns them.
     */
    public TaskOverviewPresenter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b34456205a73e95b7d0aeadf92e36954", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b34456205a73e95b7d0aeadf92e36954");
            return;
        }
        badReviewUseCase = new BadReviewUseCase();
        badgeUseCase = new BadgeUseCase();
    }

    @Override
    public final void attachView(ViewHost viewHost, @Nullable Bundle savedInstanceState) {
        // The cast runs before the redirect check, so a ViewHost that is not a ReviewView throws
        // ClassCastException even when a redirect exists. The later casts of view to ReviewView
        // depend on this.
        ReviewContract.ReviewView reviewView = (ReviewContract.ReviewView) viewHost;
        if (PatchProxy.isSupport(new Object[]{reviewView, savedInstanceState}, this, changeQuickRedirect, false, "db13aff0c268188952f03c9f731c8e34", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{reviewView, savedInstanceState}, this, changeQuickRedirect, false, "db13aff0c268188952f03c9f731c8e34");
        } else {
            super.attachView(reviewView, savedInstanceState);
        }
    }

    /**
     * Private typed overload with the same dispatch key as the public attachView. Calls made
     * through a ViewHost reach the public method instead.
     */
    private void attachView(ReviewContract.ReviewView reviewView, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{reviewView, savedInstanceState}, this, changeQuickRedirect, false, "db13aff0c268188952f03c9f731c8e34", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{reviewView, savedInstanceState}, this, changeQuickRedirect, false, "db13aff0c268188952f03c9f731c8e34");
            return;
        }
        super.attachView(reviewView, savedInstanceState);
    }

    /**
     * 请求差评列表和差评印章列表。
     */
    @Override
    public final void onReviewClick() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1a9582a5d7cb1b372ec6639615b97e70", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1a9582a5d7cb1b372ec6639615b97e70");
            return;
        }
        // Fixed request values: 3 in the first numeric slot, reviewRequestType 0 in both of the
        // next two slots, then page 1 of size 5.
        int bookId = 3;

        int reviewRequestType = 0;
        int pageNo = PAGE_ONE, pageSize = PAGE_SIZE;
        // view is cast and dereferenced with no isReviewEnabled check, so this method needs an
        // attached view. With view null, getNetTag throws NullPointerException.
        BadReviewUseCase.BadReviewRequest reviewRequest = new BadReviewUseCase.BadReviewRequest(((ReviewContract.ReviewView) view).getNetTag(), bookId, reviewRequestType, reviewRequestType, pageNo, pageSize);
        // The two requests are attached one after the other and do not depend on each other. Each
        // result reaches the view through its own callback.
        state.attach(badReviewUseCase, reviewRequest, new BadReviewCallback());

        BadgeUseCase.BadgeRequest badgeRequest = new BadgeUseCase.BadgeRequest(((ReviewContract.ReviewView) view).getNetTag());
        state.attach(badgeUseCase, badgeRequest, new BadgeCallback());
    }

    /**
     * 差评列表请求回调，失败时展示空列表
     */
    public final class BadReviewCallback implements BasePresenter3.PresenterCallback {
        /**
         * Nested classes keep their own static redirect field, separate from the outer class's
         * field.
         */
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * The outer presenter is the only dispatch argument. Because the constructor is private,
         * only the enclosing presenter creates these callbacks.
         */
        private BadReviewCallback() {
            if (PatchProxy.isSupport(new Object[]{TaskOverviewPresenter.this}, this, changeQuickRedirect, false, "61bf925d0ea07adf9aa928aecb2f01ba", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{TaskOverviewPresenter.this}, this, changeQuickRedirect, false, "61bf925d0ea07adf9aa928aecb2f01ba");
            }
        }

        @Override
        public final void onResult(@NonNull Object response) {
            // The cast comes before the redirect check, so a response that is not a
            // BadReviewResult throws ClassCastException. result.badReviews is forwarded unchanged,
            // whether it is empty or null.
            BadReviewUseCase.BadReviewResult result = (BadReviewUseCase.BadReviewResult) response;
            if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, "0329ca0a31137371254592ba3de5e059", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{result}, this, changeQuickRedirect, false, "0329ca0a31137371254592ba3de5e059");
            } else {
                TaskOverviewPresenter.notifyBadReviews(TaskOverviewPresenter.this, result.badReviews);
            }
        }

        /**
         * Same dispatch key and body as onResult, but it takes the typed result directly.
         */
        private void onSuccess(@NonNull BadReviewUseCase.BadReviewResult result) {
            if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, "0329ca0a31137371254592ba3de5e059", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{result}, this, changeQuickRedirect, false, "0329ca0a31137371254592ba3de5e059");
                return;
            }
            TaskOverviewPresenter.notifyBadReviews(TaskOverviewPresenter.this, result.badReviews);
        }

        @Override
        public final void onComplete() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "38837f278d836373d61392497bf6d0a6", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "38837f278d836373d61392497bf6d0a6");
                return;
            }
            // Sends a fresh empty ArrayList, so whenever this runs the view is given an empty
            // review list. It goes through the same null-view check as onResult.
            TaskOverviewPresenter.notifyBadReviews(TaskOverviewPresenter.this, new ArrayList());
        }
    }

    /**
     * 差评印章列表请求回调，失败时传入null
     */
    public final class BadgeCallback implements BasePresenter3.PresenterCallback {
        public static ChangeQuickRedirect changeQuickRedirect;

        private BadgeCallback() {
            if (PatchProxy.isSupport(new Object[]{TaskOverviewPresenter.this}, this, changeQuickRedirect, false, "4779671232150859a3f6036dae046e03", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{TaskOverviewPresenter.this}, this, changeQuickRedirect, false, "4779671232150859a3f6036dae046e03");
            }
        }

        @Override
        public final void onResult(@NonNull Object response) {
            // Same cast-before-check order as BadReviewCallback.onResult. result.badges reaches
            // the view unchanged.
            BadgeUseCase.BadgeResult result = (BadgeUseCase.BadgeResult) response;
            if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, "18ff10ea3d1b5e3ee720c769c927a910", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{result}, this, changeQuickRedirect, false, "18ff10ea3d1b5e3ee720c769c927a910");
            } else {
                TaskOverviewPresenter.notifyBadges(TaskOverviewPresenter.this, result.badges);
            }
        }

        private void onSuccess(@NonNull BadgeUseCase.BadgeResult result) {
            if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, "18ff10ea3d1b5e3ee720c769c927a910", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{result}, this, changeQuickRedirect, false, "18ff10ea3d1b5e3ee720c769c927a910");
                return;
            }
            TaskOverviewPresenter.notifyBadges(TaskOverviewPresenter.this, result.badges);
        }

        @Override
        public final void onComplete() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b1ff62942bf850583c235d0989c10634", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b1ff62942bf850583c235d0989c10634");
                return;
            }
            // Passes null, where the review callback passes an empty list, so
            // ReviewView.showBadges receives null from this path.
            TaskOverviewPresenter.notifyBadges(TaskOverviewPresenter.this, null);
        }
    }

    /**
     * Static so the inner callbacks can reach the view through an explicit presenter argument. The
     * redirect check passes only the list as argument and the presenter as target. The empty
     * branch drops the result when isReviewEnabled is true, meaning view is null. Otherwise the
     * raw List goes to ReviewView.showBadReviews.
     */
    public static void notifyBadReviews(TaskOverviewPresenter taskOverviewPresenter, List badReviews) {
        if (PatchProxy.isSupport(new Object[]{badReviews}, taskOverviewPresenter, changeQuickRedirect, false, "28cb699c079fee99cb0eb3059ac1a4b6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{badReviews}, taskOverviewPresenter, changeQuickRedirect, false, "28cb699c079fee99cb0eb3059ac1a4b6");
        } else if (taskOverviewPresenter.isReviewEnabled()) {
        } else {
            ((ReviewContract.ReviewView) taskOverviewPresenter.view).showBadReviews(badReviews);
        }
    }

    /**
     * 视图仍在时更新差评列表。
     */
    private void showBadReviews(List<BadReview> badReviews) {
        // Instance form of notifyBadReviews, with the same dispatch key and the same null-view
        // check.
        if (PatchProxy.isSupport(new Object[]{badReviews}, this, changeQuickRedirect, false, "28cb699c079fee99cb0eb3059ac1a4b6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{badReviews}, this, changeQuickRedirect, false, "28cb699c079fee99cb0eb3059ac1a4b6");
            return;
        }
        if (isReviewEnabled()) return;
        ((ReviewContract.ReviewView) view).showBadReviews(badReviews);
    }

    /**
     * Works like notifyBadReviews: a null view drops the badge list, and otherwise the list goes
     * to ReviewView.showBadges even when it is null.
     */
    public static void notifyBadges(TaskOverviewPresenter taskOverviewPresenter, List badges) {
        if (PatchProxy.isSupport(new Object[]{badges}, taskOverviewPresenter, changeQuickRedirect, false, "515e081f32a068631f59cf1b7952a039", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{badges}, taskOverviewPresenter, changeQuickRedirect, false, "515e081f32a068631f59cf1b7952a039");
        } else if (taskOverviewPresenter.isReviewEnabled()) {
        } else {
            ((ReviewContract.ReviewView) taskOverviewPresenter.view).showBadges(badges);
        }
    }

    /**
     * 视图仍在时更新差评印章列表。
     */
    private void showBadges(List<Badge> badges) {
        if (PatchProxy.isSupport(new Object[]{badges}, this, changeQuickRedirect, false, "515e081f32a068631f59cf1b7952a039", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{badges}, this, changeQuickRedirect, false, "515e081f32a068631f59cf1b7952a039");
            return;
        }
        if (isReviewEnabled()) return;
        ((ReviewContract.ReviewView) view).showBadges(badges);
    }

    /**
     * 视图已解绑时返回true。
     */
    @Override
    public final boolean isReviewEnabled() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ae0f774827f83b899c51261634e1fd84", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ae0f774827f83b899c51261634e1fd84");
        }
        // true means no view is held. Both notify paths test this before touching view, so a
        // callback that arrives after view is cleared does nothing.
        return view == null;
    }
}
