/*
 * Loads a group's announcement and one page of its files, and delivers both as one
 * IMGroupSpaceBean through the callback inherited from BasePresenter3. onRequest builds two query
 * chains from IMGroupRepository. Each chain has an onErrorReturn fallback (ErrorResponseFunc or
 * FileErrorResponseFunc) and a flatMap that unwraps the data (NoticeFunc or FilesFunc), and
 * Observable.zip joins them with CombineFunc. The pipeline is subscribed on the io scheduler and
 * observed on the Android main thread. GroupSpaceSubscriber therefore reports on the main thread:
 * onNext sends a GroupSpaceResult to callback.onResult, and onError calls callback.onComplete.
 */
package com.sankuai.meituan.retail.domain.usecase;

import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.IMGroupRepository;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.domain.bean.IMGroupSpaceBean;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public final class GroupSpaceUseCase extends BasePresenter3 {
    // Response code given to a request that failed with an exception
    public static final int ERROR_CODE = 435;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created with the use case and replaced by a fresh one for each request made through onRequest.
     */
    public GroupSpaceSubscriber subscriber;

    static {
        Paladin.record(-380335897413181052L);
    }

    /**
     * Creates the first subscriber so the field is set before any request. When a redirect
     * applies, the constructor returns early and the field stays null.
     */
    public GroupSpaceUseCase() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "b766cbbd149c133a91877250e3ecebde", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "b766cbbd149c133a91877250e3ecebde");
            return;
        }
        this.subscriber = new GroupSpaceSubscriber();
    }

    // Loads the announcement and the file list together; a failed request yields an empty response
    @Override // com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3
    public final void onRequest(@Nullable BasePresenter3.Request2 request2) {
        // The cast comes before the null check. A null request passes it and ends the method with
        // no query, while any other Request2 type throws ClassCastException.
        GroupSpaceParams groupSpaceParams = (GroupSpaceParams) request2;
        Object[] objArr = {groupSpaceParams};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "e189d0cbeaf20480bf7d5ba07f2b3aa8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "e189d0cbeaf20480bf7d5ba07f2b3aa8");
        } else if (groupSpaceParams == null) {
        } else {
            // An earlier load that is still running keeps its own subscriber, and it can still
            // deliver to callback after this new one starts.
            this.subscriber = new GroupSpaceSubscriber();
            // zip emits only after both chains have an item, and pairs them in order. Example:
            // queryAnnouncement2 fails and queryGroupFiles2 returns file list F. The first chain
            // then emits a response with code 435 and null data, and NoticeFunc turns it into
            // null. CombineFunc receives (null, F), and onNext gets a bean with no announcement
            // and files F.
            Observable.zip(IMGroupRepository.getInstance().queryAnnouncement2(groupSpaceParams.groupId).onErrorReturn(new ErrorResponseFunc(this)).flatMap(new NoticeFunc(this)), IMGroupRepository.getInstance().queryGroupFiles2(groupSpaceParams.groupId, groupSpaceParams.pageNo, groupSpaceParams.pageSize).onErrorReturn(new FileErrorResponseFunc(this)).flatMap(new FilesFunc(this)), new CombineFunc(this)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(this.subscriber);
        }
    }

    /**
     * Same pipeline as onRequest for a params object that is already typed. It subscribes whatever
     * subscriber the field holds and does not create a new one.
     */
    private void loadGroupSpace(@Nullable GroupSpaceParams groupSpaceParams) {
        Object[] objArr = {groupSpaceParams};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "e189d0cbeaf20480bf7d5ba07f2b3aa8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "e189d0cbeaf20480bf7d5ba07f2b3aa8");
        } else if (groupSpaceParams == null) {
        } else {
            Observable.zip(IMGroupRepository.getInstance().queryAnnouncement2(groupSpaceParams.groupId).onErrorReturn(new ErrorResponseFunc(this)).flatMap(new NoticeFunc(this)), IMGroupRepository.getInstance().queryGroupFiles2(groupSpaceParams.groupId, groupSpaceParams.pageNo, groupSpaceParams.pageSize).onErrorReturn(new FileErrorResponseFunc(this)).flatMap(new FilesFunc(this)), new CombineFunc(this)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(this.subscriber);
        }
    }

    /**
     * Request for onRequest. groupId selects the group for both queries, and pageNo and pageSize
     * go only to queryGroupFiles2. onRequest passes cursor to neither query.
     */
    public static final class GroupSpaceParams implements BasePresenter3.Request2 {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String cursor;
        public long groupId;
        public int pageNo;
        public int pageSize;

        public GroupSpaceParams(long groupId, int pageNo, int pageSize, String cursor) {
            this.groupId = groupId;
            this.pageNo = pageNo;
            this.pageSize = pageSize;
            this.cursor = cursor;
        }
    }

    /**
     * Inner class, so each result keeps a reference to the use case that created it. groupSpace
     * holds the combined bean, and either of its parts may be null.
     */
    public final class GroupSpaceResult implements BasePresenter3.Response2 {
        public static ChangeQuickRedirect changeQuickRedirect;
        public IMGroupSpaceBean groupSpace;

        public GroupSpaceResult(IMGroupSpaceBean iMGroupSpaceBean) {
            Object[] objArr = {GroupSpaceUseCase.this, iMGroupSpaceBean};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            // groupSpace is assigned only when no redirect applies.
            if (!PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "d08ecee7d1c72e7883d476ead82f8629", 6917529027641081856L)) {
                this.groupSpace = iMGroupSpaceBean;
                return;
            }
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "d08ecee7d1c72e7883d476ead82f8629");
        }
    }

    /**
     * Final subscriber of the zipped pipeline. Because of observeOn it runs on the main thread,
     * and it reads callback at delivery time, so a null callback drops the outcome.
     */
    private final class GroupSpaceSubscriber extends Subscriber<IMGroupSpaceBean> {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override // rx.Observer
        public void onCompleted() {
        }

        private GroupSpaceSubscriber() {
            Object[] objArr = {GroupSpaceUseCase.this};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "e5e183957320ae20fa46658f9c43a629", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "e5e183957320ae20fa46658f9c43a629");
            }
        }

        /**
         * Each combined bean is wrapped in a new GroupSpaceResult. Since both sides of the zip
         * emit one item per response, a request whose queries each return one response yields one
         * onNext call.
         */
        @Override // rx.Observer
        public void onNext(IMGroupSpaceBean iMGroupSpaceBean) {
            Object[] objArr = {iMGroupSpaceBean};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "4fdfb7586a001ddbc408b32dc8f6ab41", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "4fdfb7586a001ddbc408b32dc8f6ab41");
            } else if (GroupSpaceUseCase.this.callback != null) {
                GroupSpaceUseCase.this.callback.onResult(new GroupSpaceResult(iMGroupSpaceBean));
            }
        }

        /**
         * Errors from the two queries are already replaced by onErrorReturn, so this runs only for
         * failures those fallbacks don't cover, such as an exception thrown in the flatMap or zip
         * functions. The Throwable is not passed on; only onComplete is called.
         */
        @Override // rx.Observer
        public void onError(Throwable th) {
            Object[] objArr = {th};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "8484f694c6111b8ba93722d3102bb4e5", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "8484f694c6111b8ba93722d3102bb4e5");
            } else if (GroupSpaceUseCase.this.callback != null) {
                GroupSpaceUseCase.this.callback.onComplete();
            }
        }
    }
}
