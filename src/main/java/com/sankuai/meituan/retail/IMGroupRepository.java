/*
 * Shared entry point for IM group data. loadGroupInfos answers a list of group ids from the local
 * cache when the cached list covers every id; otherwise it sends a group-info request and caches
 * the result for CACHE_DAYS days. The steps of that chain are small Func1 and Action1 classes,
 * each holding this repository. The other methods each wrap one IMService call: some return the
 * service Observable for the caller to subscribe, and others hand it to WMNetwork.request with a
 * listener and a string. Most methods begin with a PatchProxy check, and a reported redirect
 * replaces the body with the dispatched result.
 */
package com.sankuai.meituan.retail;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.common.util.Utils;
import com.sankuai.meituan.retail.common.util.cache.DataConverter;
import com.sankuai.meituan.retail.domain.bean.AutoSendBean;
import com.sankuai.meituan.retail.domain.bean.GroupInfoBean;
import com.sankuai.meituan.retail.domain.bean.IMBDInfoBean;
import com.sankuai.meituan.retail.domain.bean.MessageInfo;
import com.sankuai.meituan.retail.domain.bean.IMCouponListBean;
import com.sankuai.meituan.retail.domain.bean.IMFansGroupStateBean;
import com.sankuai.meituan.retail.domain.bean.IMFilePreviewUrlBean;
import com.sankuai.meituan.retail.domain.bean.IMGroupSpaceFileBean;
import com.sankuai.meituan.retail.domain.bean.RetailBaseResponse;
import com.sankuai.meituan.retail.domain.bean.SessionConfig;
import com.sankuai.meituan.retail.domain.bean.UserGroupState;
import com.sankuai.meituan.retail.domain.service.IMService;
import com.sankuai.meituan.retail.im.domain.model.SGGroupNoticeModel;
import com.sankuai.meituan.retail.im.general.model.GeneralCouponMsgBean;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.StringResponse;
import com.sankuai.wme.json.JsonUtils2;

import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.schedulers.Schedulers;

/**
 * Instances come from getInstance, which returns the single InstanceHolder.INSTANCE unless a
 * PatchProxy redirect supplies another.
 */
public final class IMGroupRepository {

    /**
     * Lifetime, in days, that GroupListCacheWriter gives the cached group list.
     */
    public static final int CACHE_DAYS = 7;
    /**
     * The single cache key for the whole group list. GroupListCacheWriter writes it and
     * CachedGroupListLoader reads it, so all group ids share one entry.
     */
    public static final String GROUP_LIST_KEY = "groupList_key";
    /**
     * Redirect slot passed to PatchProxy at the start of most methods here; the converter below
     * declares its own.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        // Runs once, when the class is initialized.
        Paladin.record(1417045543540642668L);
    }

    /**
     * JSON converter shared by the cache read and the cache write, so both sides use the same
     * format. Serialize writes the list with JsonUtils2.toJson10, and deserialize reads it back
     * with fromJsonList as GroupInfoBean items.
     */
    public static final DataConverter<List<GroupInfoBean>> groupListCache = new DataConverter() {
        // Shadows the outer changeQuickRedirect, so the converter's redirects are looked up apart
        // from the repository's.
        public static ChangeQuickRedirect changeQuickRedirect;

        private String serialize(List<GroupInfoBean> data) {
            Object[] objArr = {data};
            ChangeQuickRedirect redirect = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, redirect, false, "b03ac474dbd4822d88f9dc55836b6f0f", 4611686018427387904L)) {
                return (String) PatchProxy.accessDispatch(objArr, this, redirect, false, "b03ac474dbd4822d88f9dc55836b6f0f");
            }

            return JsonUtils2.toJson10(data);
        }

        private List<GroupInfoBean> deserializeList(String raw) {
            Object[] objArr = {raw};
            ChangeQuickRedirect redirect = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, redirect, false, "6199b9d4553c6f2bb359676057962c34", 4611686018427387904L)) {
                return (List) PatchProxy.accessDispatch(objArr, this, redirect, false, "6199b9d4553c6f2bb359676057962c34");
            }

            // The beans parsed here supply the ids that ContainsAllGroupIds and GroupIdMatchFilter
            // compare against the request.
            return JsonUtils2.fromJsonList(raw, GroupInfoBean.class);
        }

        @Override
        public final String serialize(Object data) {
            // The cast makes overload resolution pick the private serialize(List) method; without
            // it, the call would pick serialize(Object) and recurse into itself.
            return serialize((List) data);
        }

        @Override
        public final Object deserialize(String raw) {
            // Delegates to deserializeList, so that method's PatchProxy check also covers cache
            // reads.
            return deserializeList(raw);
        }
    };

    /**
     * Raw-typed accessor the helper classes use to pass the converter to CacheManager; every call
     * returns the same static instance.
     */
    public static DataConverter getGroupListCache() {
        return groupListCache;
    }

    /**
     * Lazy holder: INSTANCE is created when getInstance first touches InstanceHolder, and JVM
     * class initialization makes that creation happen once, even with concurrent callers.
     */
    private static final class InstanceHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public static final IMGroupRepository INSTANCE = new IMGroupRepository();

        public InstanceHolder() {
        }

        public static IMGroupRepository getInstance() {
            return INSTANCE;
        }
    }

    public static IMGroupRepository getInstance() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = IMGroupRepository.changeQuickRedirect;
        // The redirect check here runs with no receiver object, as this method is static.
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "c0d953e83ec3dc36a5e917888c741adc", 4611686018427387904L)) {
            return (IMGroupRepository) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "c0d953e83ec3dc36a5e917888c741adc");
        }

        return InstanceHolder.getInstance();
    }

    public final Observable<List<GroupInfoBean>> loadGroupInfos(List<Long> list) {
        Object[] objArr = {list};
        ChangeQuickRedirect changeQuickRedirect = IMGroupRepository.changeQuickRedirect;
        // When PatchProxy reports a redirect, the dispatched Observable is returned and none of
        // the chain below is built.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "4145c2cebbe88bcb9bb7c2f97cc7d14c", 4611686018427387904L)) {
            return (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "4145c2cebbe88bcb9bb7c2f97cc7d14c");
        }
        // Concat subscribes to the network leg only after the cache leg completes, and first()
        // keeps only the first list emitted, so a cache hit sends no request. When the cache leg
        // emits nothing, the network list is the result, and it is empty after a failed request.
        // Both legs are assembled here, but their steps run only once subscribed, on the io
        // scheduler; no observeOn is set.
        return Observable.concat(loadCachedGroups(list), loadGroupsFromNetwork(list)).first().subscribeOn(Schedulers.io());
    }

    /**
     * Cache leg: it emits only when the stored list covers every requested id, and then only the
     * beans for those ids.
     */
    private Observable<List<GroupInfoBean>> loadCachedGroups(List<Long> groupIds) {
        Object[] objArr = {groupIds};
        ChangeQuickRedirect changeQuickRedirect = IMGroupRepository.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "196064b60464eaaf44aeb3c2ed41ed8d", 4611686018427387904L)) {
            return (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "196064b60464eaaf44aeb3c2ed41ed8d");
        }
        // The cache is read only for a non-empty id list.
        Observable<List<Long>> notEmpty = Observable.just(groupIds).filter(new IdListNotEmptyPrimitive(this));
        // FlatMap reads the stored list; an empty stored list is dropped here.
        Observable<List<GroupInfoBean>> cachedGroupsFlat = notEmpty.flatMap(new CachedGroupListLoader(this)).filter(new GroupListNotEmpty(this));
        // If any requested id is missing from the stored list, nothing passes, and concat falls
        // through to the network.
        Observable<List<GroupInfoBean>> filtered = cachedGroupsFlat.filter(new ContainsAllGroupIds(this, groupIds));
        // The stored list may hold other groups, so it is split into single beans, filtered to the
        // requested ids and regrouped. Buffer emits each time it holds groupIds.size() beans, a
        // size taken when the chain is built, and it emits any remainder on completion. For
        // example, request [1, 2] with cache [1, 2, 3] gives 1, 2, 3, then 1, 2, then the list [1,
        // 2].
        return filtered.flatMap(new GroupListFlattener(this)).filter(new GroupIdMatchFilter(this, groupIds)).buffer(groupIds.size());
    }

    /**
     * Network leg: it sends one group-info request for the whole id list and converts failures
     * into an empty list.
     */
    private Observable<List<GroupInfoBean>> loadGroupsFromNetwork(List<Long> groupIds) {
        Object[] objArr = {groupIds};
        ChangeQuickRedirect changeQuickRedirect = IMGroupRepository.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "c312388c955af9dcd935684588e0c735", 4611686018427387904L)) {
            return (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "c312388c955af9dcd935684588e0c735");
        }
        // An empty id list ends the leg here, before any JSON is built or any request is sent.
        Observable<List<Long>> notEmpty = Observable.just(groupIds).filter(new IdListNotEmpty(this));
        Observable<String> map = notEmpty.map(new GroupIdListToJson(this));
        Observable<BaseResponse<List<GroupInfoBean>>> fetched = map.flatMap(new GroupInfoFetcher(this));
        // OnErrorReturn sits after flatMap, so a failed request becomes a code-0 response with an
        // empty list and completes instead of passing the error to loadGroupInfos.
        Observable<BaseResponse<List<GroupInfoBean>>> safe = fetched.onErrorReturn(new ErrorToEmptyResponse(this));
        // ResponseDataExtractor unwraps the data, and GroupListCacheWriter then stores non-empty
        // lists before they reach first() in loadGroupInfos; asObservable exposes the chain only
        // as a plain Observable.
        return safe.map(new ResponseDataExtractor(this)).doOnNext(new GroupListCacheWriter(this)).asObservable();
    }

    /**
     * 查询群内空间的群文件
     */
    public final Observable<BaseResponse<IMGroupSpaceFileBean>> queryGroupFiles2(long groupId, int pageSize, int page) {
        // Returns the service Observable without subscribing; getGroupFiles is the listener form,
        // which passes it to WMNetwork.request.
        Object[] objArr = {new Long(groupId), new Integer(pageSize), new Integer(page)};
        ChangeQuickRedirect changeQuickRedirect = IMGroupRepository.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "63c811fce593ea3f14dc051750457572", 4611686018427387904L)) {
            return (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "63c811fce593ea3f14dc051750457572");
        }
        return WMNetwork.getService(IMService.class).queryGroupFiles(groupId, pageSize, page);
    }

    /**
     * 查询群公告
     */
    public final Observable<BaseResponse<SGGroupNoticeModel>> queryAnnouncement2(long groupId) {
        // Returns the service Observable unsubscribed; getGroupNotice wraps this same call for
        // listener-based callers.
        Object[] objArr = {new Long(groupId)};
        ChangeQuickRedirect changeQuickRedirect = IMGroupRepository.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "7d87f3e98b7b1e0bc1b34bc087230763", 4611686018427387904L)) {
            return (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "7d87f3e98b7b1e0bc1b34bc087230763");
        }
        return WMNetwork.getService(IMService.class).queryAnnouncement(groupId);
    }

    /**
     * Builds the Observable through queryGroupFiles2, so that method's PatchProxy check also
     * applies, then lets WMNetwork.request subscribe it with listener and pageName.
     */
    public final void getGroupFiles(long groupId, int pageSize, int pageIndex, String pageName, ResponseSubscriber<BaseResponse<IMGroupSpaceFileBean>> listener) {
        Object[] objArr = {new Long(groupId), new Integer(pageSize), new Integer(pageIndex), pageName, listener};
        ChangeQuickRedirect changeQuickRedirect = IMGroupRepository.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "562eb724e06320621850da61793df885", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "562eb724e06320621850da61793df885");
            return;
        }
        WMNetwork.request(queryGroupFiles2(groupId, pageSize, pageIndex), listener, pageName);
    }

    /**
     * Listener form of queryAnnouncement2, which it reuses to build the request.
     */
    public final void getGroupNotice(long groupId, String pageName, ResponseSubscriber<BaseResponse<SGGroupNoticeModel>> listener) {
        Object[] objArr = {new Long(groupId), pageName, listener};
        ChangeQuickRedirect changeQuickRedirect = IMGroupRepository.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "f6899ca3a9b09b36fe3578e3b0643cf7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "f6899ca3a9b09b36fe3578e3b0643cf7");
            return;
        }
        WMNetwork.request(queryAnnouncement2(groupId), listener, pageName);
    }

    /**
     * GroupId, messageId and businessType go to the preview-URL service call; token is only the
     * string handed to WMNetwork.request.
     */
    public final void requestFilePreviewUrl(String groupId, String messageId, String businessType, String token, ResponseSubscriber<BaseResponse<IMFilePreviewUrlBean>> listener) {
        Object[] objArr = {groupId, messageId, businessType, token, listener};
        ChangeQuickRedirect changeQuickRedirect = IMGroupRepository.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "43589ac56677886979ac87ca3b72fd52", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "43589ac56677886979ac87ca3b72fd52");
            return;
        }
        WMNetwork.request(WMNetwork.getService(IMService.class).queryGroupFilePreviewUrl(groupId, messageId, businessType), listener, token);
    }

    /**
     * 批量查询用户订单数
     *
     * @return key is userId, value is order count
     */
    public Observable<BaseResponse<Map<Long, Integer>>> queryOrderCounts(List<Long> userIds) {
        Object[] objArr = {userIds};
        ChangeQuickRedirect changeQuickRedirect = IMGroupRepository.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "66e9dab7e7db5f70989f6def18f82d04", 4611686018427387904L)) {
            return (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "66e9dab7e7db5f70989f6def18f82d04");
        }
        // Utils.format turns the id list into the single argument the service takes.
        return WMNetwork.getService(IMService.class).queryOrderCountByUserIds(Utils.format(userIds));
    }

    /**
     * Fetches the IM config messages and delivers the response to listener through
     * WMNetwork.request.
     */
    public void fetchImConfig(String pageName, ResponseSubscriber<BaseResponse<List<MessageInfo>>> listener) {
        Object[] objArr = {pageName, listener};
        ChangeQuickRedirect changeQuickRedirect = IMGroupRepository.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "65feb327128254da4027e37bb3656972", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "65feb327128254da4027e37bb3656972");
            return;
        }
        Observable<BaseResponse<List<MessageInfo>>> rspObs = WMNetwork.getService(IMService.class).getIMConfig();
        WMNetwork.request(rspObs, listener, pageName);
    }

    /**
     * Requests one page of the coupon list, forwarding page and pageSize unchanged.
     */
    public final void requestCouponList(String pageName, ResponseSubscriber<BaseResponse<IMCouponListBean>> listener, int page, int pageSize) {
        Object[] objArr = {pageName, listener, new Integer(page), new Integer(pageSize)};
        ChangeQuickRedirect changeQuickRedirect = IMGroupRepository.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "7525a4e1cfd809fbf24343baf42e941e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "7525a4e1cfd809fbf24343baf42e941e");
            return;
        }
        WMNetwork.request(WMNetwork.getService(IMService.class).queryCouponListInfo(page, pageSize), listener, pageName);
    }

    /**
     * Uses the ResponseCallback form of WMNetwork.request rather than ResponseSubscriber, and
     * sends all four coupon fields to IMService.createCoupon as given.
     */
    private void createCoupon2(String pageName, ResponseCallback<BaseResponse> listener, String couponName, String couponContent, int useType, int count) {
        Object[] objArr = {pageName, listener, couponName, couponContent, new Integer(useType), new Integer(count)};
        ChangeQuickRedirect changeQuickRedirect = IMGroupRepository.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "f439cede27d42727cc8920c3476e9da2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "f439cede27d42727cc8920c3476e9da2");
            return;
        }
        WMNetwork.request(WMNetwork.getService(IMService.class).createCoupon(couponName, couponContent, useType, count), listener, pageName);
    }

    /**
     * Also uses the ResponseCallback form, and the service call takes no parameters.
     */
    private void queryBdInfo(String pageName, ResponseCallback<BaseResponse<IMBDInfoBean>> listener) {
        Object[] objArr = {pageName, listener};
        ChangeQuickRedirect changeQuickRedirect = IMGroupRepository.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "f3570364ae699c24919bf608dd839eb7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "f3570364ae699c24919bf608dd839eb7");
            return;
        }
        Observable<BaseResponse<IMBDInfoBean>> rspObs = WMNetwork.getService(IMService.class).queryBDInfo();
        WMNetwork.request(rspObs, listener, pageName);
    }

    /**
     * Only couponId is sent; token is the string given to WMNetwork.request.
     */
    public final void deletedCoupon(String token, ResponseSubscriber<BaseResponse> listener, String couponId) {
        Object[] objArr = {token, listener, couponId};
        ChangeQuickRedirect changeQuickRedirect = IMGroupRepository.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "c6ab61b8fd5efd8cf00978010fd82443", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "c6ab61b8fd5efd8cf00978010fd82443");
            return;
        }
        WMNetwork.request(WMNetwork.getService(IMService.class).deletedCoupon(couponId), listener, token);
    }

    /**
     * 查询粉丝群状态
     */
    public final void queryFansGroupState(String pageName, ResponseSubscriber<BaseResponse<IMFansGroupStateBean>> listener, long groupId, long shopId) {
        // GroupId and shopId go to the service; pageName and listener only take part in handling
        // the response.
        Object[] objArr = {pageName, listener, new Long(groupId), new Long(shopId)};
        ChangeQuickRedirect changeQuickRedirect = IMGroupRepository.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "896b4dfc1208c5f95d098eaa297a91d2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "896b4dfc1208c5f95d098eaa297a91d2");
            return;
        }
        WMNetwork.request(WMNetwork.getService(IMService.class).queryFansGroupState(groupId, shopId), listener, pageName);
    }

    /**
     * 退群
     */
    private void leaveGroup2(String tag, ResponseCallback<BaseResponse> listener, long userIM2) {
        // UserIM2 is the only value sent to leaveGroup; tag and listener go to WMNetwork.request.
        Object[] objArr = {tag, listener, new Long(userIM2)};
        ChangeQuickRedirect changeQuickRedirect = IMGroupRepository.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "a5ede89f4b971fec66e793ebcff38423", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "a5ede89f4b971fec66e793ebcff38423");
            return;
        }
        WMNetwork.request(WMNetwork.getService(IMService.class).leaveGroup(userIM2), listener, tag);
    }

    /**
     * 获取会话配置
     */
    public final void getSessionConfig(String group, ResponseSubscriber<BaseResponse<SessionConfig>> listener, int chatWindowVersion) {
        // The service receives chatWindowVersion and a constant second argument of 1; group is
        // only the string given to WMNetwork.request, not a request field.
        Object[] objArr = {group, listener, new Integer(chatWindowVersion)};
        ChangeQuickRedirect changeQuickRedirect = IMGroupRepository.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "5d849921b711c5b4f7d3bca674357ca6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "5d849921b711c5b4f7d3bca674357ca6");
            return;
        }
        WMNetwork.request(WMNetwork.getService(IMService.class).getSessionConfig(chatWindowVersion, 1), listener, group);
    }

    /**
     * 发送群优惠券
     */
    public final void getCouponData(String pageToken, String groupId, String couponId, int maxSendTimes, int writeOffTimes, ResponseSubscriber<BaseResponse<GeneralCouponMsgBean.CouponData>> listener) {
        // Calls IMService.sendGroupCouponRequest with groupId as a String; the CouponData response
        // is delivered to listener.
        Object[] objArr = {pageToken, groupId, couponId, new Integer(maxSendTimes), new Integer(writeOffTimes), listener};
        ChangeQuickRedirect changeQuickRedirect = IMGroupRepository.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "6117924df69291b8eb3d178f69349276", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "6117924df69291b8eb3d178f69349276");
            return;
        }
        WMNetwork.request(WMNetwork.getService(IMService.class).sendGroupCouponRequest(groupId, couponId, maxSendTimes, writeOffTimes), listener, pageToken);
    }

    /**
     * 发送优惠券
     */
    public final void sendCoupon(String pageToken, long groupId, String couponId, String couponContent, int maxSendTimes, ResponseSubscriber<BaseResponse<GeneralCouponMsgBean.CouponData>> listener) {
        // Same response type as getCouponData, but groupId is a long here, and couponContent is
        // sent in place of writeOffTimes.
        Object[] objArr = {pageToken, new Long(groupId), couponId, couponContent, new Integer(maxSendTimes), listener};
        ChangeQuickRedirect changeQuickRedirect = IMGroupRepository.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "41db6cfb2486097f480c1038fd87143a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "41db6cfb2486097f480c1038fd87143a");
            return;
        }
        WMNetwork.request(WMNetwork.getService(IMService.class).sendCouponRequest(groupId, couponId, couponContent, maxSendTimes), listener, pageToken);
    }

    /**
     * 查询自动发送信息
     */
    public final void getPoiAutoAcceptList(String groupId, String pageToken, ResponseSubscriber<RetailBaseResponse<List<AutoSendBean>>> listener) {
        // Only groupId is sent; the response uses RetailBaseResponse rather than the BaseResponse
        // wrapper used by the other calls.
        Object[] objArr = {groupId, pageToken, listener};
        ChangeQuickRedirect changeQuickRedirect = IMGroupRepository.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "978d3878c25e8e8b8ae8c82f223d3f9a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "978d3878c25e8e8b8ae8c82f223d3f9a");
            return;
        }
        WMNetwork.request(WMNetwork.getService(IMService.class).getAutoSend(groupId), listener, pageToken);
    }

    /**
     * Forwards state and groupId as ints to updateState, with a StringResponse delivered through
     * the ResponseCallback form.
     */
    private void updateState2(int state, int groupId, String pageToken, ResponseCallback<StringResponse> listener) {
        Object[] objArr = {new Integer(state), new Integer(groupId), pageToken, listener};
        ChangeQuickRedirect changeQuickRedirect = IMGroupRepository.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "b9a7818567f8e517dae702c8aef9b5fd", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "b9a7818567f8e517dae702c8aef9b5fd");
            return;
        }
        WMNetwork.request(WMNetwork.getService(IMService.class).updateState(state, groupId), listener, pageToken);
    }

    /**
     * Forwards groupId and content to updateContent, with a StringResponse delivered through the
     * ResponseCallback form.
     */
    private void updateContent2(int groupId, String content, String pageToken, ResponseCallback<StringResponse> listener) {
        Object[] objArr = {new Integer(groupId), content, pageToken, listener};
        ChangeQuickRedirect changeQuickRedirect = IMGroupRepository.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "e45922c78bc2796823e8ec3d48897382", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "e45922c78bc2796823e8ec3d48897382");
            return;
        }
        WMNetwork.request(WMNetwork.getService(IMService.class).updateContent(groupId, content), listener, pageToken);
    }

    /**
     * 查询群状态（已弃用）
     */
    @Deprecated
    private void queryGroupStatus3(String pageToken, String groupId, String shopId, ResponseCallback<StringResponse> listener) {
        // Listener form against IMService.queryGroupStatus; the public queryGroupStatus below
        // calls queryGroupStatus2 instead.
        Object[] objArr = {pageToken, groupId, shopId, listener};
        ChangeQuickRedirect changeQuickRedirect = IMGroupRepository.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "a1ccaf5af4796f84de6f95840739131b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "a1ccaf5af4796f84de6f95840739131b");
            return;
        }
        WMNetwork.request(WMNetwork.getService(IMService.class).queryGroupStatus(groupId, shopId), listener, pageToken);
    }

    /**
     * 查询用户的群状态
     */
    public final Observable<BaseResponse<UserGroupState.UserGroupStateData>> queryGroupStatus(String groupId, String shopId) {
        // Returns the queryGroupStatus2 Observable unsubscribed, leaving threading and
        // subscription to the caller.
        Object[] objArr = {groupId, shopId};
        ChangeQuickRedirect changeQuickRedirect = IMGroupRepository.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "ff1645b6d60fdbd5fdb44954f7ddce4d", 4611686018427387904L)) {
            return (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "ff1645b6d60fdbd5fdb44954f7ddce4d");
        }
        return WMNetwork.getService(IMService.class).queryGroupStatus2(groupId, shopId);
    }
}
