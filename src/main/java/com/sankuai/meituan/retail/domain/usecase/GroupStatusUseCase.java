/*
 * Works out a user's state in an IM group session from two lookups run together on the IO
 * scheduler. One is a permit query that yields true when an enabled "fb" permit is present. The
 * other is a server status query that falls back to a locally cached status code when it errors.
 * onRequest zips the two, observes the result on the Android main thread and keeps the
 * Subscription so onDestroy can cancel it. StateCombiner merges the flag and code into a
 * UserGroupState and, for code 4, writes the code back under the same cache key that
 * loadCachedStatus reads. StatusSubscriber passes the outcome to the inherited callback.
 */
package com.sankuai.meituan.retail.domain.usecase;

import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.IMGroupRepository;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.common.util.CollectionUtils2;
import com.sankuai.meituan.retail.common.util.cache.CacheManager;
import com.sankuai.meituan.retail.common.util.cache.CacheStrategy;
import com.sankuai.meituan.retail.common.util.cache.DataConverter;
import com.sankuai.meituan.retail.domain.bean.UserGroupState;
import com.sankuai.meituan.retail.domain.bean.UserGroupState.UserGroupStateData;
import com.sankuai.meituan.retail.im.manager.RetailIMManager;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.xm.im.IMClient;
import com.sankuai.xm.im.session.SessionId;
import com.sankuai.xm.imui.controller.group.bean.GroupPermit;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 群状态刷新
 */
public final class GroupStatusUseCase extends BasePresenter3<GroupStatusUseCase.GroupStatusParams, GroupStatusUseCase.GroupStateResult> {
    /**
     * Set by onRequest and cancelled by onDestroy; each onRequest overwrites it, so onDestroy can
     * cancel only the most recent request.
     */
    public Subscription subscription;

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(4894369674933453567L);
    }

    /**
     * Static form of the fb-permit test, called by PermitCallback with the use case passed in. It
     * returns true at the first non-null permit named "fb" whose value is 1, and false otherwise.
     * Example: [{fb, 0}, {fb, 1}] skips index 0 and returns true at index 1, while [{other, 1}]
     * returns false.
     */
    public static boolean checkFbPermit(GroupStatusUseCase useCase, List<GroupPermit> groupPermits) {
        Object[] objArr = {groupPermits};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy reports support for this method, the dispatched result replaces the body
        // below; the same guard opens most methods and constructors in these files.
        if (PatchProxy.isSupport(objArr, useCase, changeQuickRedirect2, false, "312b99e222c62c063c78c2c5c29c61d4", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, useCase, changeQuickRedirect2, false, "312b99e222c62c063c78c2c5c29c61d4")).booleanValue();
        }
        // An empty list, as CollectionUtils2 judges it, counts as having no fb permit.
        if (CollectionUtils2.isEmpty(groupPermits)) {
            return false;
        }
        for (int i = 0; i < groupPermits.size(); i++) {
            GroupPermit permit = groupPermits.get(i);
            // an enabled "fb" permit marks the group as forbidden
            if (permit != null && "fb".equals(permit.getName()) && 1 == permit.getValue()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void onRequest(@Nullable GroupStatusParams groupStatusParams) {
        Object[] objArr = {groupStatusParams};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "a79656bbbd30fa5b4ca3f7f592ba051a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "a79656bbbd30fa5b4ca3f7f592ba051a");
        } else if (groupStatusParams != null && groupStatusParams.sessionId != null) {
            // buildStatusObservable already subscribes on the IO scheduler; observeOn moves every
            // event to the main thread before StatusSubscriber hands it to the callback.
            this.subscription = buildStatusObservable(groupStatusParams).observeOn(AndroidSchedulers.mainThread()).subscribe(new StatusSubscriber(this));
        }
    }

    /**
     * Request value for onRequest. sessionId supplies the chat id for the status query, the permit
     * lookup and the cache key, and uid is sent with the server status query.
     */
    public static final class GroupStatusParams implements BasePresenter3.Request2 {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String extra;
        public SessionId sessionId;
        public String uid;

        public GroupStatusParams(SessionId sessionId2, String str, String str2) {
            Object[] objArr = {sessionId2, str, str2};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "25f3e2b04cff6afdde4fd343a7072594", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "25f3e2b04cff6afdde4fd343a7072594");
                return;
            }
            this.sessionId = sessionId2;
            this.uid = str;
            this.extra = str2;
        }
    }

    /**
     * Forwards the stream's outcome to the use case's callback, which is checked for null on each
     * event, so a missing callback silently drops results.
     */
    private static final class StatusSubscriber extends Subscriber<UserGroupState> {
        public static ChangeQuickRedirect changeQuickRedirect;
        private final GroupStatusUseCase useCase;

        public StatusSubscriber(GroupStatusUseCase groupStatusUseCase) {
            this.useCase = groupStatusUseCase;
        }

        /**
         * Nothing to do here; any result was already delivered in onNext.
         */
        @Override
        public void onCompleted() {
        }

        /**
         * An error from zip, such as the cache read failing after the server query failed, ends
         * with onComplete and no onResult. The callback therefore learns only that the request
         * finished.
         */
        @Override
        public void onError(Throwable th) {
            Object[] objArr = {th};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "41d3f63860f3e6da3fdf8d8265f546cd", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "41d3f63860f3e6da3fdf8d8265f546cd");
            } else if (this.useCase.callback != null) {
                this.useCase.callback.onComplete();
            }
        }

        @Override
        public void onNext(UserGroupState userGroupState) {
            Object[] objArr = {userGroupState};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "b1a804f668a351b8c9143870b339b3ba", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "b1a804f668a351b8c9143870b339b3ba");
            } else if (this.useCase.callback != null) {
                this.useCase.callback.onResult(new GroupStateResult(userGroupState));
            }
        }
    }

    /**
     * Response value passed to callback.onResult, wrapping the merged UserGroupState built by
     * StateCombiner.
     */
    public static final class GroupStateResult implements BasePresenter3.Response2 {
        public static ChangeQuickRedirect changeQuickRedirect;
        public UserGroupState state;

        public GroupStateResult(UserGroupState userGroupState) {
            Object[] objArr = {userGroupState};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "dd4cd3ac164294296d4bea4047cf479a", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "dd4cd3ac164294296d4bea4047cf479a");
                return;
            }
            this.state = userGroupState;
        }
    }

    /**
     * Unsubscribes the latest request if it is still active, so no result reaches the callback
     * afterwards. Calling it before onRequest or a second time does nothing.
     */
    public final void onDestroy() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "cf3094b3e4dce912641142fc4e69424d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "cf3094b3e4dce912641142fc4e69424d");
            return;
        }
        Subscription subscription2 = this.subscription;
        if (subscription2 != null && !subscription2.isUnsubscribed()) {
            this.subscription.unsubscribe();
        }
    }

    /**
     * Observable.create runs PermitOnSubscribe on each subscription, which starts the IM permit
     * query. PermitWrapper's flatMap re-emits the flag unchanged, so this source yields the single
     * flag that PermitCallback sends and then completes.
     */
    private Observable<Boolean> fetchPermits(SessionId sessionId) {
        Object[] objArr = {sessionId};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "8c967d7a7e780118c2fdd9471730fc2a", 4611686018427387904L) ? (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "8c967d7a7e780118c2fdd9471730fc2a") : Observable.create(new PermitOnSubscribe(this, sessionId)).flatMap(new PermitWrapper(this));
    }

    /**
     * zip pairs one permit flag with one status code before StateCombiner runs, so a state appears
     * only after both lookups have answered. subscribeOn(io) starts both lookups off the main
     * thread, and an error in either source that is not recovered makes zip error.
     */
    private Observable<UserGroupState> buildStatusObservable(GroupStatusParams groupStatusParams) {
        Object[] objArr = {groupStatusParams};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return (Observable) (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "0f0e63fb1c7fbf2a01ac5b138ff4fc99", 4611686018427387904L) ? PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "0f0e63fb1c7fbf2a01ac5b138ff4fc99") : Observable.zip(fetchPermits(groupStatusParams.sessionId), queryGroupStatus(groupStatusParams), new StateCombiner(this, groupStatusParams)).subscribeOn(Schedulers.io()));
    }

    /**
     * Queries IMGroupRepository with uid and the chat id as a string. Any error switches to the
     * cached code through StatusFallbackFunc. StatusTypeExtractor then reduces whichever response
     * arrives to an Integer, which is 0 unless the response has code 0 and data.
     */
    private Observable<Integer> queryGroupStatus(GroupStatusParams groupStatusParams) {
        Object[] objArr = {groupStatusParams};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "19fccc6c8151ab14f8b9916c1846b2f8", 4611686018427387904L) ? (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "19fccc6c8151ab14f8b9916c1846b2f8") : IMGroupRepository.getInstance().queryGroupStatus(groupStatusParams.uid, String.valueOf(groupStatusParams.sessionId.getChatId())).onErrorResumeNext(new StatusFallbackFunc(this, groupStatusParams)).map(new StatusTypeExtractor(this)).asObservable();
    }

    /**
     * Stores the code in the "group_status" cache with the EXPIRES_NULL_CLEAR strategy, an expiry
     * base of the current time and a unit of 7 days. Null params or a null session id skip the
     * write. StateCombiner calls this only for code 4.
     */
    void cacheStatus(GroupStatusParams groupStatusParams, int i) {
        Object[] objArr = {groupStatusParams, Integer.valueOf(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "9afde9dc6c93cecf540381f033f888ad", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "9afde9dc6c93cecf540381f033f888ad");
        } else if (groupStatusParams != null && groupStatusParams.sessionId != null) {
            RetailIMManager.getInstance();
            // Cache key is the IM client uid and the chat id joined by "_"; uid 1001 and chat 42
            // give "1001_42". loadCachedStatus builds the same string, so both must change
            // together.
            String str = IMClient.getInstance().getUid() + "_" + groupStatusParams.sessionId.getChatId();
            CacheManager.create().withKey("group_status").withExpiry(System.currentTimeMillis()).withStrategy(CacheStrategy.EXPIRES_NULL_CLEAR).withExpiryUnit(7L, TimeUnit.DAYS).put(str, Integer.valueOf(i), new StatusCacheAdapter());
        }
    }

    /**
     * Reads the code stored under the same key and shapes it like a successful server reply.
     * Cached "4" becomes 4, then data with statusType 4, then a BaseResponse with code 0, which
     * StatusTypeExtractor turns back into 4.
     */
    Observable<BaseResponse<UserGroupStateData>> loadCachedStatus(GroupStatusParams groupStatusParams) {
        Object[] objArr = {groupStatusParams};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "bb3d19192be5bbbd540820e8af895308", 4611686018427387904L)) {
            return (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "bb3d19192be5bbbd540820e8af895308");
        }
        RetailIMManager.getInstance();
        String str = IMClient.getInstance().getUid() + "_" + groupStatusParams.sessionId.getChatId();
        return CacheManager.create().withKey("group_status").get(str, new StatusCacheAdapter()).map(new StatusDataMapper(this)).map(new ResponseWrapper(this)).asObservable();
    }

    /**
     * Converts cached status codes between Integer and the cache's string form.
     */
    final class StatusCacheAdapter implements DataConverter<Integer> {
        public static ChangeQuickRedirect changeQuickRedirect;

        StatusCacheAdapter() {
            Object[] objArr = {GroupStatusUseCase.this};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "b70eda823065df12ebf063fbbc936f8b", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "b70eda823065df12ebf063fbbc936f8b");
            }
        }

        @Override
        public String serialize(Integer num) {
            return String.valueOf(num);
        }

        @Override
        public Integer deserialize(String str) {
            // Text that does not parse as an integer is reported through
            // AppLogger.failFastException and read as 0, a code that sets none of the status flags
            // in StateCombiner.
            try {
                return Integer.valueOf(str);
            } catch (Exception e) {
                AppLogger.failFastException(e);
                return 0;
            }
        }
    }

    /**
     * Instance form of the same test as checkFbPermit: true at the first non-null permit named
     * "fb" with value 1, false for an empty list or no match.
     */
    private boolean hasFbPermit(List<GroupPermit> list) {
        Object[] objArr = {list};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "312b99e222c62c063c78c2c5c29c61d4", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "312b99e222c62c063c78c2c5c29c61d4")).booleanValue();
        }
        if (CollectionUtils2.isEmpty(list)) {
            return false;
        }
        for (int i = 0; i < list.size(); i++) {
            GroupPermit permit = list.get(i);
            if (permit != null && "fb".equals(permit.getName()) && 1 == permit.getValue()) {
                return true;
            }
        }
        return false;
    }
}
