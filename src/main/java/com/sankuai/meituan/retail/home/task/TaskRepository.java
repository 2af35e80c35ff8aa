/*
 * Shared entry point for the task screen's TaskService requests. Most methods hand one TaskService
 * request, plus the caller's ResponseSubscriber and tag, to WMNetwork.a. getTaskData and
 * fetchBadges instead build several requests on the io scheduler. Each request's failure is turned
 * into a coded fallback by onErrorReturn and then normalised by a flat-map function, and the
 * results are zipped into one bean delivered on the Android main thread. Every public method first
 * lets PatchProxy take over when changeQuickRedirect supports it.
 */
package com.sankuai.meituan.retail.home.task;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.modules.exfood.infomointor.data.InfoMonitorRespData;
import com.sankuai.meituan.retail.domain.bean.RetailBaseResponse;
import com.sankuai.meituan.retail.home.task.domain.bean.BadReplyBean;
import com.sankuai.meituan.retail.home.task.domain.bean.BadReviewResponse;
import com.sankuai.meituan.retail.home.task.domain.bean.Badge;
import com.sankuai.meituan.retail.home.task.domain.bean.TaskAllBadgeBean;
import com.sankuai.meituan.retail.home.task.domain.bean.TaskFragmentAllDataBean;
import com.sankuai.meituan.retail.home.task.domain.bean.TaskPack;
import com.sankuai.meituan.retail.home.task.domain.service.TaskService;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;

import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public final class TaskRepository {

    /**
     * Patch hook checked by PatchProxy.isSupport in the static getInstance and in every instance
     * method below.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(3651024153545346314L);
    }

    /**
     * Holder idiom: INSTANCE is created when SingletonHolder is first used, and the JVM runs that
     * class initialisation once and thread-safely, so getInstance needs no locking.
     */
    private static final class SingletonHolder {

        public static ChangeQuickRedirect changeQuickRedirect;

        public static final TaskRepository INSTANCE =
                new TaskRepository();

        public SingletonHolder() {
        }

        public static TaskRepository getInstance() {
            return INSTANCE;
        }
    }

    /**
     * Returns the one shared repository; the private constructor stops other classes from creating
     * more.
     */
    public static TaskRepository getInstance() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "6dfb24a98d5aa763233b37516dd7ecea", 4611686018427387904L)) {
            return (TaskRepository) PatchProxy.accessDispatch(new Object[0], null,
                    changeQuickRedirect, true, "6dfb24a98d5aa763233b37516dd7ecea");
        }
        return TaskRepository.SingletonHolder.getInstance();
    }

    private TaskRepository() {

    }

    /**
     * wnm_source is passed straight to getAllTaskInfo, while getTaskData sends the same request
     * with a fixed 1.
     */
    public void fetchAllTaskInfo(ResponseSubscriber<RetailBaseResponse<TaskPack>> resp, String tag, int wnm_source) {
        if (PatchProxy.isSupport(new Object[]{resp, tag, new Integer(wnm_source)}, this, changeQuickRedirect, false, "59025bcf43976d15e11a468b8851cd36", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{resp, tag, new Integer(wnm_source)}, this,
                    changeQuickRedirect, false, "59025bcf43976d15e11a468b8851cd36");
            return;
        }

        WMNetwork.a(WMNetwork.a(TaskService.class).getAllTaskInfo(wnm_source)
                , resp, tag);
    }

    /**
     * All five ints go to getAllBadReivewInfo in the same order. getTaskData calls it with
     * wnm_source 3, unSettled 0, isTemp 0 and its own paging values.
     */
    public void getAllBadReivewInfo(ResponseSubscriber<RetailBaseResponse<BadReviewResponse>> resp, String tag, int wnm_source, int unSettled, int isTemp, int pageNo, int pageSize) {
        if (PatchProxy.isSupport(new Object[]{resp, tag, new Integer(wnm_source), new Integer(unSettled), new Integer(isTemp), new Integer(pageNo), new Integer(pageSize)}, this, changeQuickRedirect, false, "8cfa830f12aef22d4b58919aff1c942f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{resp, tag, new Integer(wnm_source), new Integer(unSettled), new Integer(isTemp), new Integer(pageNo), new Integer(pageSize)}, this, changeQuickRedirect, false, "8cfa830f12aef22d4b58919aff1c942f");
            return;
        }

        WMNetwork.a(WMNetwork.a(TaskService.class).getAllBadReivewInfo(wnm_source, unSettled, isTemp, pageNo, pageSize)
                , resp, tag);
    }

    public void getMonitorInfo(ResponseSubscriber<RetailBaseResponse<InfoMonitorRespData>> resp, String tag) {
        if (PatchProxy.isSupport(new Object[]{resp, tag}, this, changeQuickRedirect, false, "0d6a0e59aaa246415525cd85b6c1a7f5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{resp, tag}, this, changeQuickRedirect, false, "0d6a0e59aaa246415525cd85b6c1a7f5");
            return;
        }

        WMNetwork.a(WMNetwork.a(TaskService.class).getMonitorInfo()
                , resp, tag);
    }

    public void getBadge(ResponseSubscriber<RetailBaseResponse<List<Badge>>> resp, String tag) {
        if (PatchProxy.isSupport(new Object[]{resp, tag}, this, changeQuickRedirect, false, "607d760e141815c2218fa5a06afcb011", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{resp, tag}, this, changeQuickRedirect, false, "607d760e141815c2218fa5a06afcb011");
            return;
        }

        WMNetwork.a(WMNetwork.a(TaskService.class).getBadge()
                , resp, tag);
    }

    /**
     * Loads the four task-screen sources concurrently and delivers one TaskFragmentAllDataBean to
     * subscriber. zip fails as soon as any source fails, so each source first converts its error
     * into a fallback response. A failed request then shows up as a bean field with mNetCode -1,
     * or for badges as a null or empty list, instead of ending the whole load. pageNum and
     * pageSize only affect the bad-review request.
     */
    public void getTaskData(final Subscriber<TaskFragmentAllDataBean> subscriber, int pageNum, int pageSize) {
        if (PatchProxy.isSupport(new Object[]{subscriber, new Integer(pageNum), new Integer(pageSize)}, this, changeQuickRedirect, false, "24dc4b46f9202180d1da941f54095970", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{subscriber, new Integer(pageNum), new Integer(pageSize)}, this, changeQuickRedirect, false, "24dc4b46f9202180d1da941f54095970");
            return;
        }

        // onErrorReturn comes before flatMap, so the flat-map function also sees the fallback and
        // stamps its code; subscribeOn io on each source lets the requests run in parallel.
        Observable<TaskPack> taskPackObservable = WMNetwork.a(TaskService.class).getAllTaskInfo(1)
                .onErrorReturn(new TaskErrorFunc(this))
                .flatMap(new TaskPackFlatMapFunc(this))
                .subscribeOn(Schedulers.io());

        Observable<BadReviewResponse> badReviewResponseObservable = WMNetwork.a(TaskService.class).getAllBadReivewInfo(3, 0, 0, pageNum, pageSize)
                .onErrorReturn(new BadReviewErrorFunc(this))
                .flatMap(new BadReviewFlatMapFunc(this))
                .subscribeOn(Schedulers.io());

        // The Alt fallback and Task flat-map variants used here differ from the ones in
        // fetchBadges only by their PatchProxy check.
        Observable<InfoMonitorRespData> infoMonitorRespDataObservable = WMNetwork.a(TaskService.class).getMonitorInfo()
                .onErrorReturn(new MonitorErrorAltFunc(this))
                .flatMap(new MonitorInfoTaskFlatMapFunc(this))
                .subscribeOn(Schedulers.io());

        // The badge fallback reports 0, not -1, so isSuccess decides whether a failure arrives as
        // null or as an empty list.
        Observable<List<Badge>> badgeListObservable = WMNetwork.a(TaskService.class).getBadge()
                .onErrorReturn(new BadgeErrorAltFunc(this))
                .flatMap(new BadgeTaskFlatMapFunc(this))
                .subscribeOn(Schedulers.io());

        // zip hands the items to CombineAllFunc in this source order, so any reordering here must
        // be matched there. observeOn moves the combined bean to the main thread before subscriber
        // sees it.
        Observable.zip(taskPackObservable, badReviewResponseObservable, infoMonitorRespDataObservable, badgeListObservable, new CombineAllFunc(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Same pattern as getTaskData but with only the monitor and badge sources. They are zipped by
     * CombineMonitorAndBadgeFunc into a TaskAllBadgeBean on the main thread, using the fallback
     * and flat-map variants that have no PatchProxy check.
     */
    public void fetchBadges(final Subscriber<TaskAllBadgeBean> subscriber) {
        if (PatchProxy.isSupport(new Object[]{subscriber}, this, changeQuickRedirect, false, "0c2579e8923e77fbeb1878450d76b2af", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{subscriber}, this, changeQuickRedirect, false, "0c2579e8923e77fbeb1878450d76b2af");
            return;
        }

        Observable<InfoMonitorRespData> infoMonitorRespDataObservable = WMNetwork.a(TaskService.class).getMonitorInfo()
                .onErrorReturn(new MonitorErrorFunc(this))
                .flatMap(new MonitorInfoFlatMapFunc(this))
                .subscribeOn(Schedulers.io());

        Observable<List<Badge>> badgeListObservable = WMNetwork.a(TaskService.class).getBadge()
                .onErrorReturn(new BadgeErrorFunc(this))
                .flatMap(new BadgeFlatMapFunc(this))
                .subscribeOn(Schedulers.io());

        Observable.zip(infoMonitorRespDataObservable, badgeListObservable, new CombineMonitorAndBadgeFunc(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * commentId is boxed as a Long for PatchProxy's argument array; it and comment are passed
     * straight to replyBadComment.
     */
    public void replyBadComment(ResponseSubscriber<RetailBaseResponse<BadReplyBean>> resp, String tag, long commentId, String comment) {
        if (PatchProxy.isSupport(new Object[]{resp, tag, new Long(commentId), comment}, this, changeQuickRedirect, false, "d868d324a3370e0966b57db1363073ea", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{resp, tag, new Long(commentId), comment}, this, changeQuickRedirect, false, "d868d324a3370e0966b57db1363073ea");
            return;
        }

        WMNetwork.a(WMNetwork.a(TaskService.class).replyBadComment(commentId, comment)
                , resp, tag);
    }

    /**
     * missionId is passed straight to finishMission, and the subscriber expects a plain
     * BaseResponse rather than a RetailBaseResponse.
     */
    public void finishMission(ResponseSubscriber<BaseResponse> resp, String tag, int missionId) {
        if (PatchProxy.isSupport(new Object[]{resp, tag, new Integer(missionId)}, this, changeQuickRedirect, false, "97243674c07f64512e28df102e9c85b8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{resp, tag, new Integer(missionId)}, this, changeQuickRedirect, false, "97243674c07f64512e28df102e9c85b8");
            return;
        }

        WMNetwork.a(WMNetwork.a(TaskService.class).finishMission(missionId)
                , resp, tag);
    }
}
