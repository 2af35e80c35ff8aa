/*
 * Wraps the IM module's data calls. Network requests for conversation info, per-user first states,
 * scene tags, rights popups and quick replies become RxJava Observables or callback requests, and
 * local reads fetch each user's latest order from the Orders table. Conversation info is requested
 * in batches of at most 50, and the batch lists are zipped back into one list. Local order lookups
 * run in batches of 40 on the database scheduler. The WMNetwork-backed Observables subscribe on
 * the io scheduler and deliver on the Android main thread; two of them turn a failed request into
 * an empty result instead of an error.
 */
package com.sankuai.wme.im.chat.model;

import android.database.Cursor;
import android.support.annotation.Keep;
import android.support.annotation.NonNull;
import android.support.annotation.WorkerThread;
import android.text.TextUtils;

import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retrofit2.http.Field;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.meituan.wmnetwork.response.StringResponse;
import com.sankuai.wme.chainmonitor.ChainMonitorManager2;
import com.sankuai.wme.chainmonitor.info.ChainCompleteReportInfo;
import com.sankuai.wme.chainmonitor.info.ChainStartReportInfo;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.db.DbHelper;
import com.sankuai.wme.im.chat.bean.AutoReplyResponse;
import com.sankuai.wme.im.chat.bean.GeneralChatResult;
import com.sankuai.wme.im.chat.bean.RecommendTagResult;
import com.sankuai.wme.im.chat.bean.UnionGray;
import com.sankuai.wme.im.chat.request.IMHomeBuilder;
import com.sankuai.wme.im.chat.request.QuickReplyBuilder;
import com.sankuai.wme.im.manager.IMManager;
import com.sankuai.wme.im.utils.IMUtils2;
import com.sankuai.wme.im.view.generalMsg.bean.IMQuickReplyItem;
import com.sankuai.wme.json.JsonUtils2;
import com.sankuai.wme.orderapi.CustomerDisplay;
import com.sankuai.wme.orderapi.bean.common.IMOrderInfo;
import com.sankuai.wme.thread.SchedulerFactory;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.CollectionUtil;
import com.sankuai.wme.utils.text.TextResources;
import com.sankuai.xm.im.IMClient;
import com.sankuai.xm.im.session.entry.Session;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.functions.FuncN;
import rx.schedulers.Schedulers;

public final class IMApi {

    /**
     * Module name sent with the chain-monitor start and complete reports around
     * queryOrdersByUserIds.
     */
    public final static String MODULE_NAME = "module_query_im_from_order";
    /**
     * Keeps, for each wmUserId, only the rows whose customer_order_time equals that user's
     * maximum. If user A has orders at times 100 and 200, only the 200 row is returned, and two
     * rows tied at 200 both come back. The text ends at "in ", so the caller must append a
     * parenthesised placeholder list.
     */
    public final static String ORDER_SQL_LATEST_BY_USER =
            "select customer_name,recipientPhoneShow,wmUserId,order_num,customer_order_time from Orders " +
            "where exists(select 1 from (select wmUserId,max(customer_order_time) as customer_order_time " +
            "from Orders group by wmUserId) b where " +
            "Orders.wmUserId=b.wmUserId and Orders.customer_order_time =b.customer_order_time)" +
            "and wmUserId in ";

    @Keep
    public static class ImConversationResult {
        public long groupId;
        public long orderId;
        public long commentId;
        public int conversationType;
        public int seg;
        public int orderDaySeq;
        public String tailNumber;
        public String riderName;
        public String userName;
        public int isRider;
        public String commentContent;
    }

    @Keep
    public static class IMInfo {
        @Keep
        public final long conversationId;

        @Keep
        public final int seq;

        public IMInfo(long conversationId, int seq) {
            this.conversationId = conversationId;
            this.seq = seq;
        }
    }


    /**
     * Runs the database query synchronously on the calling thread, which is why
     * queryOrdersByUserIds calls it from the database scheduler.
     */
    public static List<CustomerDisplay> queryOrdersByUsers(List<String> userIdList) {
        return queryOrdersFromDb(userIdList);
    }

    public static Observable<List<Session>> getAllSessions() {
        // Emits the session list once and completes when the IM client's callback fires. No
        // scheduler is applied and no error path exists, so a callback that never fires leaves the
        // subscriber waiting.
        return Observable.create(new Observable.OnSubscribe<List<Session>>() {
            @Override
            public void call(final Subscriber<? super List<Session>> subscriber) {
                IMManager.getInstance().getIMClient()
                        .getAllSession(new IMClient.OperationCallback<List<Session>>() {
                            @Override
                            public void onResult(List<Session> sessions) {
                                subscriber.onNext(sessions);
                                subscriber.onCompleted();
                            }
                        });
            }
        });
    }


    /**
     * Builds one request Observable per batch. For 120 infos, three requests are made and their
     * lists are concatenated into one result of up to 120 entries.
     */
    public static Observable<List<ImConversationResult>> getConversationResults(
            @Nonnull final List<IMInfo> imInfos) {
        // split into batches of at most 50 and merge the batch results
        List<List<IMInfo>> splitImInfos = CollectionUtil.partition(imInfos, 50);
        if (!splitImInfos.isEmpty()) {
            List<Observable<List<ImConversationResult>>> singleConversationObservables = new ArrayList<>();
            for (List<IMInfo> each : splitImInfos) {
                singleConversationObservables.add(getConversationResultsBatch(each));
            }

            // zip waits until every batch has emitted, and passes the results in the same order as
            // the list, so batch order is kept in the merged list.
            return Observable.zip(singleConversationObservables, new FuncN<List<ImConversationResult>>() {
                @Override
                public List<ImConversationResult> call(Object... args) {
                    List<ImConversationResult> ret = new ArrayList<>();
                    for (Object each : args) {
                        ret.addAll((List<ImConversationResult>) each);
                    }
                    return ret;
                }
            });
        }

        // Reached only when partition yields no batches, such as an empty input; a single request
        // is then sent with the list as given.
        return getConversationResultsBatch(imInfos);
    }


    private static Observable<List<ImConversationResult>> getConversationResultsBatch(
            @Nonnull final List<IMInfo> imInfos) {
        // Only debug builds throw for more than 50 infos; release builds send the oversized list
        // in one request.
        if (AppEnv.isDebugMode() && !CollectionUtil.isEmpty(imInfos) && imInfos.size() > 50) {
            throw new RuntimeException("imInfos 不能大于50个");
        }

        return Observable.create(new Observable.OnSubscribe<List<ImConversationResult>>() {
            @Override
            public void call(final Subscriber<? super List<ImConversationResult>> subscriber) {
                // The service call is created inside call, so nothing is requested until
                // subscription, and then on the io thread.
                WMNetwork.request(fetchConversationInfo(imInfos),
                        new ResponseSubscriber<BaseResponse<List<ImConversationResult>>>() {
                            @Override
                            public void onSuccess(@NonNull BaseResponse<List<ImConversationResult>> baseResponse) {
                                subscriber.onNext(baseResponse.data);
                                subscriber.onCompleted();
                            }

                            @Override
                            public void handleError(@NonNull ResponseWrapper<BaseResponse<List<ImConversationResult>>> response) {
                                AppLogger.logError("IMAPI_ERROR", "getSingleConversationInfos:" + response);
                                super.handleError(response);
                                // A failed batch emits an empty list and completes, so the zip in
                                // getConversationResults still produces a result without that
                                // batch's entries.
                                subscriber.onNext(new ArrayList<ImConversationResult>());
                                subscriber.onCompleted();
                            }
                        }, null);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Emits the server's map of user state values once.
     */
    public static Observable<Map<String, Integer>> getAllUserFirstStates() {
        return Observable.create(new Observable.OnSubscribe<Map<String, Integer>>() {
            @Override
            public void call(final Subscriber<? super Map<String, Integer>> subscriber) {
                WMNetwork.request(fetchAllUserFirstState(),
                        new ResponseSubscriber<BaseResponse<Map<String, Integer>>>() {
                            @Override
                            public void onSuccess(@NonNull BaseResponse<Map<String, Integer>> baseResponse) {
                                subscriber.onNext(baseResponse.data);
                                subscriber.onCompleted();
                            }

                            @Override
                            public void handleError(@NonNull ResponseWrapper<BaseResponse<Map<String, Integer>>> response) {
                                AppLogger.logError("IMAPI_ERROR", "getAllUserFirstList:" + response);
                                super.handleError(response);
                                // Unlike the conversation and scene-tag calls, a failure here
                                // reaches the subscriber as onError, so callers must handle the
                                // error.
                                subscriber.onError(response.error);
                            }
                        }, null);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Emits the raw StringResponse from the scene-tag endpoint.
     */
    public static Observable<StringResponse> getSceneTag2() {
        return Observable.create(new Observable.OnSubscribe<StringResponse>() {
            @Override
            public void call(final Subscriber<? super StringResponse> subscriber) {
                WMNetwork.request(WMNetwork.getService(IMService.class).getSceneTag(),
                        new ResponseSubscriber<StringResponse>() {
                            @Override
                            public void onSuccess(@NonNull StringResponse stringResponse) {
                                subscriber.onNext(stringResponse);
                                subscriber.onCompleted();
                            }

                            @Override
                            public void handleError(@NonNull ResponseWrapper response) {
                                super.handleError(response);

                                AppLogger.logError("IMAPI_ERROR", "getSceneTag:" + response);
                                // On failure a fresh empty StringResponse is emitted and the
                                // stream completes, so callers must check its content rather than
                                // expect onError.
                                subscriber.onNext(new StringResponse());
                                subscriber.onCompleted();
                            }
                        }, null);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Endpoint declarations for the retrofit-style client; methods marked FormUrlEncoded send
     * their Field parameters as form fields. getAllUserFirst and getSceneTag post with no
     * parameters.
     */
    public static interface IMService {

        String CONVERSATION_INFO_PATH = "api/instant/message/conversation/info";

        String ALL_USER_FIRST_STATE_PATH = "gw/api/im/smart/session/getAllUserFirstState";
        String ALL_SCENE_TAG_PATH = "gw/api/im/smart/session/getAllSceneTag";
        String RECOMMEND_TAG_PATH = "/gw/api/im/smart/getRecomReplyAndSceneTag";
        String UNION_GRAY_PATH = "/gw/api/friday/invioce/common/unionGary";

        String GENERAL_CHAT_PATH = "/gw/api/friday/invioce/general/chat";

        @FormUrlEncoded
        @POST(CONVERSATION_INFO_PATH)
        Observable<BaseResponse<List<ImConversationResult>>> getConversationInfo(
                @Field("imInfos") String imInfos);

        @POST(ALL_USER_FIRST_STATE_PATH)
        Observable<BaseResponse<Map<String, Integer>>> getAllUserFirst();



        @POST(ALL_SCENE_TAG_PATH)
        Observable<StringResponse> getSceneTag();

        @FormUrlEncoded
        @POST(RECOMMEND_TAG_PATH)
        Observable<BaseResponse<RecommendTagResult>> getRecommendTag(
                @Field("sessionId") String sessionId,
                @Field("sessionType") long sessionType);

        @FormUrlEncoded
        @POST(GENERAL_CHAT_PATH)
        Observable<BaseResponse<GeneralChatResult>> getGeneralChat(
                @Field("sceneType") String sceneType,
                @Field("context") String context
        );

        @FormUrlEncoded
        @POST(UNION_GRAY_PATH)
        Observable<BaseResponse<UnionGray>> getUnionGray(
                @Field("sceneTag") String sceneTag,
                @Field("moseSceneTag") String moseSceneTag
        );
    };

    @WorkerThread
    public static Observable<BaseResponse<List<ImConversationResult>>>
            fetchConversationInfo(@Nonnull final List<IMInfo> imInfos) {

        // The whole list goes as one JSON string in a single form field; batching is the caller's
        // job.
        return WMNetwork.getService(IMService.class).getConversationInfo(JsonUtils2.toJson10(imInfos));
    }

    @WorkerThread
    public static Observable<BaseResponse<Map<String, Integer>>> fetchAllUserFirstState() {

        return WMNetwork.getService(IMService.class).getAllUserFirst();
    }

    /**
     * This and the following request methods hand the caller's subscriber and tag straight to
     * WMNetwork.request. Success and error handling live entirely in the subscriber.
     */
    public static void requestRightUpgradePopups(
            String tag,// 请求tag
           ResponseSubscriber<BaseResponse<IMRight.IMRightUpgradePopups>> imRightResponseSubscriber) {
        WMNetwork.request(WMNetwork.getService(IMHomeBuilder.class).getRightUpgradePopups(), imRightResponseSubscriber,
                tag);
    }

    public static void requestRightPopups(String tag,//请求Tag
                           ResponseSubscriber<BaseResponse<IMRight.IMRgightPopups>> imRightResponseSubscriber) {
        WMNetwork.request(WMNetwork.getService(IMHomeBuilder.class).getRightPopups(), imRightResponseSubscriber,
                tag);
    }

    public static void requestRightToptips(String tag,//请求Tag
                         ResponseSubscriber< BaseResponse<IMRight.IMRightToptips>> imRightResponseSubscriber) {
        WMNetwork.request(WMNetwork.getService(IMHomeBuilder.class).getRightToptip(), imRightResponseSubscriber,
                tag);
    }

    /**
     * isOpen is forwarded unchanged to the auto-send switch endpoint.
     */
    public static void requestAutoSendSwitch(String tag,//请求Tag
                         ResponseSubscriber< AutoReplyResponse > autoReplyResponseResponseSubscriber, int isOpen) {
        WMNetwork.request(WMNetwork.getService(IMHomeBuilder.class).getAutoSendSwitch( isOpen), autoReplyResponseResponseSubscriber,
                tag);
    }

    public static void requestQuickReplyInfo(String tag,
                              ResponseSubscriber<BaseResponse<List<IMQuickReplyItem.QuickReply>>> result) {
        WMNetwork.request(WMNetwork.getService(QuickReplyBuilder.class).quickReplyInfo(), result,
                tag);
    }

    /**
     * jsonData is sent as already serialized by the caller; it is not validated or re-encoded
     * here.
     */
    public static void saveQuickReply(String tag,
                         ResponseSubscriber<StringResponse> responseSubscriber, String jsonData){
        WMNetwork.request(WMNetwork.getService(QuickReplyBuilder.class).saveQuickReply(jsonData), responseSubscriber,
                tag);
    }


    @Nonnull
    @WorkerThread
    private static List<CustomerDisplay> queryOrdersFromDb(List<String> userIdList) {
        // one bound placeholder per user id
        String placeholders = TextUtils.join(",", Collections.nCopies(userIdList.size(), "?"));
        Cursor cursor = DbHelper.rawQuery(ORDER_SQL_LATEST_BY_USER + "(" + placeholders + ")",
                userIdList.toArray(new String[0]));
        List<CustomerDisplay> result = new LinkedList<>();
        try {
            // moveToFirst is false for an empty result, which leaves the empty list to be
            // returned.
            if (cursor != null && cursor.moveToFirst()) {
                // Column indexes are looked up once, before the loop, and reused for every row.
                int nameIndex = cursor.getColumnIndex("customer_name");
                int phoneIndex = cursor.getColumnIndex("recipientPhoneShow");
                int userIndex = cursor.getColumnIndex("wmUserId");
                int numIndex = cursor.getColumnIndex("order_num");
                int dateIndex = cursor.getColumnIndex("customer_order_time");
                do {
                    CustomerDisplay customerDisplay = new CustomerDisplay();
                    customerDisplay.customerName = cursor.getString(nameIndex);
                    String phoneCandidate = cursor.getString(phoneIndex);
                    int phoneCandidateLength = phoneCandidate == null ? 0 : phoneCandidate.length();
                    // Keeps only the last four characters. "138****5678" becomes "5678"; a null,
                    // empty or shorter value gives null.
                    customerDisplay.phoneTail = (TextUtils.isEmpty(phoneCandidate) || phoneCandidateLength < 4)? null : phoneCandidate.substring(phoneCandidateLength - 4, phoneCandidateLength);
                    customerDisplay.userId = cursor.getString(userIndex);
                    customerDisplay.orderNum = cursor.getInt(numIndex);
                    customerDisplay.orderTime = cursor.getLong(dateIndex);
                    result.add(customerDisplay);
                } while (cursor.moveToNext());
            }
        } catch (Exception ex) {
            // Any failure is logged and swallowed, so the caller gets the rows read before the
            // failure, possibly none.
            AppLogger.logThrowableWithTag(ex);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return result;
    }

    public static Observable<CustomerDisplay> queryOrderById(long orderId) {
        // Non-positive ids skip the lookup and emit a single null, which subscribers must
        // tolerate.
        if (orderId <= 0) {
            return Observable.just(null);
        }
        // The order lookup's result is mapped on the database scheduler and then delivered on the
        // main thread.
        return IMUtils2.getOrderInfo(String.valueOf(orderId))
                .observeOn(SchedulerFactory.getDbScheduler())
                .map(new Func1<IMOrderInfo, CustomerDisplay>() {
                    @Override
                    public CustomerDisplay call(IMOrderInfo imOrderInfo) {
                        return toCustomerDisplay(imOrderInfo);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());

    }

    private static CustomerDisplay toCustomerDisplay(IMOrderInfo orderInfo) {
        // Mirrors the null that queryOrderById emits for bad ids.
        if (null == orderInfo){
            return null;
        }
        CustomerDisplay customerDisplay = new CustomerDisplay();
        // Food-safe orders replace the customer name with a default string resource and hide the
        // order count.
        customerDisplay.customerName = orderInfo.isFoodSafe ? TextResources.getString13(R.string.im_c_name_default) : orderInfo.customer_name;
        String fullPhone = orderInfo.recipientPhoneShow;
        int fullPhoneLength = fullPhone == null ? 0 : fullPhone.length();
        // The tail rule matches the database path, except that food-safe orders get an empty
        // string rather than null. "13900001234" gives "1234".
        customerDisplay.phoneTail = orderInfo.isFoodSafe ? "" : (TextUtils.isEmpty(fullPhone) || fullPhoneLength < 4) ? null : fullPhone.substring(fullPhoneLength - 4, fullPhoneLength);
        customerDisplay.userId = orderInfo.wmUserId;
        customerDisplay.orderNum = orderInfo.isFoodSafe ? 0 :orderInfo.order_num;
        customerDisplay.orderTime = orderInfo.customer_order_time;

        return customerDisplay;
    }

    public static Observable<List<CustomerDisplay>> queryOrdersByUserIds(List<String> userIds) {
        // just emits the id list, and observeOn moves the map, including the blocking database
        // queries, onto the database scheduler.
        return Observable.just(userIds).observeOn(SchedulerFactory.getDbScheduler()).map(new Func1<List<String>, List<CustomerDisplay>>() {
            @Override
            public List<CustomerDisplay> call(List<String> userIdList) {
                ChainStartReportInfo startInfo = new ChainStartReportInfo("native侧订单逻辑", MODULE_NAME, "start", "");
                ChainMonitorManager2.reportStart(startInfo);
                List<CustomerDisplay> result = new LinkedList<>();
                // Each query binds at most 40 ids. For 100 ids, three queries run with 40, 40 and
                // 20 ids, and their rows are appended in that order.
                List<List<String>> splitUserList = CollectionUtil.partition(userIdList, 40);
                if (!splitUserList.isEmpty()) {
                    for (List<String> eachUserList : splitUserList) {
                        result.addAll(queryOrdersByUsers(eachUserList));
                    }
                }
                ChainCompleteReportInfo completeInfo = new ChainCompleteReportInfo(
                        "native侧订单逻辑", MODULE_NAME, "queryEnd", "");
                // Reported after every batch has been queried; because queryOrdersFromDb swallows
                // its own errors, a failed batch still reaches this report.
                ChainMonitorManager2.reportCompleteNormal(completeInfo);
                return result;
            }
        }).observeOn(AndroidSchedulers.mainThread());
    }
}
