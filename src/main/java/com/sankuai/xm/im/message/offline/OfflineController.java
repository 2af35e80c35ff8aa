/*
 * Pulls the messages a user missed while offline from HTTP endpoints for several categories, then
 * hands them to the message processor, notice processor and data-message controller. `pull()`
 * starts a counted batch of five category requests. Each `OfflineJsonCallback` decodes Base64
 * pages of packed protocol buffers into messages, cancels, notices and data messages, and re-posts
 * its own request with a new offset until the server reports no next page. Each parsed page is
 * stored on a queue thread. After a category's last page, a one-time per-user loss check may query
 * history per session. The shared `mOfflineFinishedCount` then fires a single sync-complete
 * notification once the four counted categories are done.
 */
package com.sankuai.xm.im.message.offline;

import android.os.SystemClock;
import android.util.Base64;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.base.ElephantAuthRequest;
import com.sankuai.xm.base.ElephantSharedPreference;
import com.sankuai.xm.base.proto.PMsgListRes;
import com.sankuai.xm.base.proto.PNotice;
import com.sankuai.xm.base.proto.cancel.PIMCancelGroupMsg;
import com.sankuai.xm.base.proto.cancel.PIMCancelMsg;
import com.sankuai.xm.base.proto.cancel.PPubCancelMsg;
import com.sankuai.xm.base.proto.data.PDataSendReq;
import com.sankuai.xm.base.proto.send.PIMSendGroupMsgReq;
import com.sankuai.xm.base.proto.send.PIMSendMsgReq;
import com.sankuai.xm.proto.kefu.PKFSendMsgReq;
import com.sankuai.xm.base.proto.send.PPubSendMsgKFReq;
import com.sankuai.xm.base.proto.send.PPubSendMsgReq;
import com.sankuai.xm.base.util.CollectionUtils;
import com.sankuai.xm.base.util.JSONObjectWrapper;
import com.sankuai.xm.base.util.net.NetMonitor;
import com.sankuai.xm.im.IMClient;
import com.sankuai.xm.im.ModuleConfig;
import com.sankuai.xm.im.VersionManager;
import com.sankuai.xm.im.http.HttpConst;
import com.sankuai.xm.im.message.MessageProcessor;
import com.sankuai.xm.im.message.bean.DataMessage;
import com.sankuai.xm.im.message.bean.IMMessage;
import com.sankuai.xm.im.notice.bean.IMNotice;
import com.sankuai.xm.im.session.SessionId;
import com.sankuai.xm.im.utils.IMLog;
import com.sankuai.xm.im.utils.IMSharedPreference;
import com.sankuai.xm.im.utils.MessageUtils;
import com.sankuai.xm.monitor.MonitorSDKUtils;
import com.sankuai.xm.network.httpurlconnection.HttpJsonCallback;
import com.sankuai.xm.network.httpurlconnection.HttpScheduler;
import com.sankuai.xm.network.httpurlconnection.retry.DefaultRetryStrategy;
import com.sankuai.xm.threadpool.scheduler.ThreadPoolScheduler;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Holds one `MessageProcessor` for its whole life and reuses it for every pull. The finished
 * counter and the statistics context are shared by all callbacks, which run on HTTP and queue
 * threads.
 */
public class OfflineController {

    /**
     * Every method below first asks `PatchProxy` whether a redirect is installed in this field. If
     * one is, the call is dispatched there and the rest of the method body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private static final String TAG = "OfflineController::";

    /**
     * Only categories 1, 2, 3 and 5 count toward this number. Category -2 is pulled too but is
     * excluded in `offlineProcessFinished`, so five requests yield four decrements.
     */
    private static final int OFFLINE_COUNT = 4;//需完成离线补齐的分类数量（单聊、群聊、系统通知、客服）

    private MessageProcessor mProcessor;
    /**
     * A value of -1 means no counted batch is running, so completions are ignored. `pull()` sets
     * it to 4, and each counted category decrements it. At 0, sync-complete is notified and the
     * value returns to -1.
     */
    private AtomicInteger mOfflineFinishedCount;
    /**
     * Created lazily by `getStatisticsContext`. The queue-thread runnable brackets each page's
     * database work with `dbActionStart`/`dbActionEnd` on it, keyed by the response id.
     */
    private OfflineSyncStatisticsContext mStatisticsContext;

    /**
     * Sent to the server as the `reason` query parameter for categories 1 and 2.
     * `PULL_OFFLINE_REASON_LOST` also bypasses the module check in `pullOfflineMessages`.
     */
    public static final int PULL_OFFLINE_REASON_LOGIN = 0;
    public static final int PULL_OFFLINE_REASON_LOST = 1;

    /**
     * Page size sent as the `lm` parameter. `onPreExecute` also falls back to it when the request
     * has no `lm` value.
     */
    public static final int PULL_MSG_NUM = 200;

    /**
     * Each of these four prefixes is combined with `"_"` and the current uid to form a per-user
     * preference flag. The value 0 (the default) means the loss check is still due, and 1 means it
     * has been done.
     */
    public static final String OFFLINE_CHECK_STATUS_KEY = "IMLIB_IM-OFFLINE-CHECK-LOSS";
    public static final String GRP_OFFLINE_CHECK_STATUS_KEY = "IMLIB_IM-GRP-OFFLINE-CHECK-LOSS";
    public static final String PUB_OFFLINE_CHECK_STATUS_KEY = "IMLIB_IM-PUB-OFFLINE-CHECK-LOSS";
    public static final String KF_OFFLINE_CHECK_STATUS_KEY = "IMLIB_IM-KF-OFFLINE-CHECK-LOSS";

    public OfflineController(MessageProcessor processor) {
        if (PatchProxy.isSupport(new Object[]{processor}, this, changeQuickRedirect, false, "8981a6431f86bae17cf34a873e9c45e3", 6917529027641081856L, new Class[]{MessageProcessor.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{processor}, this, changeQuickRedirect, false, "8981a6431f86bae17cf34a873e9c45e3", new Class[]{MessageProcessor.class}, Void.TYPE);
            return;
        }
        // Starting at -1 means any completion reported before `pull()` runs is not counted.
        mOfflineFinishedCount = new AtomicInteger(-1);
        mProcessor = processor;
    }

    /**
     * 离线拉取消息
     * <p>
     * 单聊、群聊、系统通知、客服、大对象分别拉取
     */
    public void pull() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "178591f1f2f771e85e33314eaa0b55eb", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "178591f1f2f771e85e33314eaa0b55eb", new Class[0], Void.TYPE);
            return;
        }
        int pullReason = PULL_OFFLINE_REASON_LOGIN;

        // The counter must be armed before any request is posted. Otherwise a category finishing
        // immediately (for example, a disabled module) would hit the -1 guard and never be
        // counted.
        mOfflineFinishedCount.getAndSet(OFFLINE_COUNT);

        // The five calls below run one after another. Each only builds and posts a request, so
        // results arrive asynchronously and in any order.
        pullOfflineMessages(pullReason, 1);//单聊
        pullOfflineMessages(pullReason, 2);//群聊
        pullOfflineMessages(pullReason, 3);//系统通知
        pullOfflineMessages(pullReason, 5);//客服
        // Category -2 is requested like the others but never moves the finished counter.
        pullOfflineMessages(pullReason, -2);//大对象
    }

    /**
     * 获取离线同步（补齐）的统计上下文实体对象
     *
     * @param force true则强制重新创建，false则有必要时创建
     * @return 上下文实体对象
     */
    public OfflineSyncStatisticsContext getStatisticsContext(boolean force) {
        if (PatchProxy.isSupport(new Object[]{new Byte(force ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "e9ef14dc42a0b44dabab8145a45eadac", 6917529027641081856L, new Class[]{Boolean.TYPE}, OfflineSyncStatisticsContext.class)) {
            return (OfflineSyncStatisticsContext) PatchProxy.accessDispatch(new Object[]{new Byte(force ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "e9ef14dc42a0b44dabab8145a45eadac", new Class[]{Boolean.TYPE}, OfflineSyncStatisticsContext.class);
        }
        // This is a double-checked creation. With `force` true, every call replaces the context,
        // so earlier holders keep the old instance. With `force` false, the first caller creates
        // the instance and later callers reuse it.
        if (mStatisticsContext == null || force) {
            synchronized (this) {
                if (mStatisticsContext == null || force) {
                    mStatisticsContext = new OfflineSyncStatisticsContext();
                }
            }
        }
        return mStatisticsContext;
    }


    /**
     * Posts the first page request for one category. Later pages are posted by the callback
     * itself.
     */
    public void pullOfflineMessages(int pullReason, int category) {
        if (PatchProxy.isSupport(new Object[]{new Integer(pullReason), new Integer(category)}, this, changeQuickRedirect, false, "f982b73ed58497c97b7e537e78ea6079", 6917529027641081856L, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(pullReason), new Integer(category)}, this, changeQuickRedirect, false, "f982b73ed58497c97b7e537e78ea6079", new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        // A disabled module is skipped only for the login reason. It is still reported as finished
        // so the batch counter can reach zero. With the LOST reason, the request is sent even when
        // the module is off.
        if (!checkCondition(category) && pullReason != PULL_OFFLINE_REASON_LOST) {
            offlineProcessFinished(category);
            return;
        }
        // `os` (offset) starts at 0 and is replaced by the server's `next` value on each later
        // page. `lm` caps the page size at `PULL_MSG_NUM`.
        Map<String, Object> map = new HashMap<>();
        map.put("u", IMClient.getInstance().getUid());//uid
        map.put("ai", IMClient.getInstance().getAppId());//appid
        map.put("dt", (byte) 1);
        map.put("od", 0);
        map.put("os", 0);//offset
        map.put("lm", PULL_MSG_NUM);//limit
        String url = null;
        // Each category picks its own `svid` and endpoint from `HttpConst`. Only categories 1 and
        // 2 append the pull reason to the URL.
        if (category == 1) {//单聊
            map.put("svid", (short) 401);
            url = HttpConst.getUrl(11) + "?reason=" + pullReason;
        } else if (category == 2) {//群聊
            map.put("svid", (short) 401);
            url = HttpConst.getUrl(14) + "?reason=" + pullReason;
        } else if (category == 3) {//系统通知
            map.put("svid", (short) 410);
            url = HttpConst.getUrl(51);
        } else if (category == 5) {//客服
            map.put("svid", (short) 415);
            url = HttpConst.getUrl(64);
        } else if (category == -2) {//大对象
            map.put("svid", (short) 1101);
            url = HttpConst.getUrl(401);
        }


        ElephantAuthRequest offlineRequest = new ElephantAuthRequest(url, map, null);
        // The callback keeps a reference to this same request object, which lets it change `os`
        // and re-post it for the next page.
        offlineRequest.setCallBack(new OfflineJsonCallback(offlineRequest, category, pullReason));
        offlineRequest.setRetryStrategy(new DefaultRetryStrategy());
        // The first page is posted with no delay. Follow-up pages are posted from `onSuccess` with
        // a 1000 ms delay.
        HttpScheduler.getInstance().post(offlineRequest, 0);
    }

    private boolean checkCondition(int category) {
        if (PatchProxy.isSupport(new Object[]{new Integer(category)}, this, changeQuickRedirect, false, "2fb0677d50415dc5a024905573b0c716", 6917529027641081856L, new Class[]{Integer.TYPE}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(category)}, this, changeQuickRedirect, false, "2fb0677d50415dc5a024905573b0c716", new Class[]{Integer.TYPE}, Boolean.TYPE)).booleanValue();
        }
        // Any category not listed in the switch is treated as supported.
        boolean b = true;
        switch (category) {
            case 1: {
                b = ModuleConfig.support(ModuleConfig.Module.PEER_CHAT);
                break;
            }
            case 2: {
                b = ModuleConfig.support(ModuleConfig.Module.GROUP_CHAT);
                break;
            }
            case 3: {
                b = ModuleConfig.support(ModuleConfig.Module.PUB_CHAT);
                break;
            }
            case -2: {
                b = ModuleConfig.support(ModuleConfig.Module.DATA);
                break;
            }
            case 5: {
                b = ModuleConfig.support(ModuleConfig.Module.KF_CUSTOM);
                break;
            }
        }
        return b;
    }


    /**
     * Persists one parsed page off the HTTP callback thread by posting to queue thread 11.
     * Messages, cancels and notices are stored in that order between the statistics start and end
     * marks. The finish step then runs only on a category's last page, and data messages are
     * handed over after it.
     */
    private void onPullOfflineMessage(final OfflineMessageResponse response) {
        if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "a4c8344d77e26ce849ae1b6d59eaaf68", 6917529027641081856L, new Class[]{OfflineMessageResponse.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "a4c8344d77e26ce849ae1b6d59eaaf68", new Class[]{OfflineMessageResponse.class}, Void.TYPE);
            return;
        }
        //拉取的并且解析成功的消息在这里单独发送给mProcessor处理
        ThreadPoolScheduler.getInstance().runOnQueueThread(11, new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "008f44a10e9b0efa7115499013da5983", 6917529027641081856L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "008f44a10e9b0efa7115499013da5983", new Class[0], Void.TYPE);
                    return;
                }
                // The same response id is passed to `dbActionEnd` below, so each page's database
                // time is measured separately.
                getStatisticsContext(false).dbActionStart(response.mID);
                if (response.mMessages != null && !response.mMessages.isEmpty()) {
                    // Channel filling is applied to both normal and cancel messages before they
                    // are stored.
                    MessageUtils.checkAndSupplyChannel(response.mMessages, (short) -1);
                    //保存消息到数据库
                    final List<IMMessage> notifyMessage = mProcessor.onReceiveMessages(response.mMessages, 1, VersionManager.getIns().getMsgVersion());
                    // `notifyMessage` is the list returned by `onReceiveMessages`. Listeners are
                    // called only when it is non-empty, so a page whose messages are all filtered
                    // out produces no notification.
                    IMLog.i(TAG + "onPullOfflineMessage, " + response.mCategory + ",notifyMessage=" + (notifyMessage == null ? 0 : notifyMessage.size()));
                    if (notifyMessage != null && !notifyMessage.isEmpty()) {
                        mProcessor.notifyReceiveMessage(notifyMessage, true);
                    }
                }
                // Cancel messages are stored but not passed to the notify call above.
                if (response.mCancelMessages != null && !response.mCancelMessages.isEmpty()) {
                    IMLog.i(TAG + "onPullOfflineMessage, " + response.mCategory + ",notifyCancelMessages=" + response.mCancelMessages.size());
                    MessageUtils.checkAndSupplyChannel(response.mCancelMessages, (short) -1);
                    //保存消息到数据库
                    mProcessor.onReceiveCancelMessages(response.mCancelMessages, 2);
                }
                // Notices go to the notice processor rather than the message processor.
                if (response.mNotices != null && !response.mNotices.isEmpty()) {
                    //保存通知到数据库
                    IMClient.getInstance().getNoticeProcessor().onReceiveNotices(response.mNotices);
                }
                getStatisticsContext(false).dbActionEnd(response.mID);
                // `mAllMessages` is set only on the last page (`next <= 0`), so intermediate pages
                // never trigger the finish step. Category -2 is excluded here and therefore does
                // not run the loss check on this path.
                if (response.mAllMessages != null && response.mCategory != -2) {
                    IMLog.i(TAG + "onPullOfflineMessage end , " + response.mCategory + ",mAllMessages=" + response.mAllMessages.size());
                    onPullOfflineMessageFinished(true, response.mCategory, response.mAllMessages);
                }
                // Data messages are delivered after the finish step for this page has run.
                if (response.mDataMessages != null && !response.mDataMessages.isEmpty()) {
                    IMClient.getInstance().getMessageProcessor().getDataMsgController().onReceiveDataMsg(response.mDataMessages, true);
                }
            }
        });
    }

    /**
     * Runs after a category's last page, after an empty response, or after retries are exhausted.
     * It may run the one-time loss check, and it always reports the category as finished to the
     * batch counter.
     */
    private void onPullOfflineMessageFinished(boolean success, int category, List<IMMessage> messages) {
        if (PatchProxy.isSupport(new Object[]{new Byte(success ? (byte) 1 : (byte) 0), new Integer(category), messages}, this, changeQuickRedirect, false, "da2fc8a825e884d4b86c0537f45e6a8d", 6917529027641081856L, new Class[]{Boolean.TYPE, Integer.TYPE, List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(success ? (byte) 1 : (byte) 0), new Integer(category), messages}, this, changeQuickRedirect, false, "da2fc8a825e884d4b86c0537f45e6a8d", new Class[]{Boolean.TYPE, Integer.TYPE, List.class}, Void.TYPE);
            return;
        }
        // The check runs only while the per-user flag for this category is still 0. Once a
        // successful run sets it to 1, later pulls skip straight to `offlineProcessFinished`.
        if (needCheckMessageLoss(category)) {

            //合并迁移数据中该分类的原始消息
            List<IMMessage> lossMessages = IMClient.getInstance().getDataMigrateProcessor().getOriginMessagesByCategory(category);
            // Migrated original messages for this category are appended to the caller's list. For
            // a callback, that list is its accumulated `mMessages`. The migrated copies are then
            // cleared so they are merged only once.
            if (lossMessages != null && !lossMessages.isEmpty()) {
                messages.addAll(lossMessages);
                IMClient.getInstance().getDataMigrateProcessor().clearOriginMessagesByCategory(IMClient.getInstance().getUid(), category);
            }

            // With no pulled or migrated messages the map is empty and no history query is issued.
            Map<SessionId, List<Long>> lossMessageMap = classifyBySession(messages);
            if (lossMessageMap.size() > 0) {
                for (Map.Entry<SessionId, List<Long>> entry : lossMessageMap.entrySet()) {
                    // Category 3 re-reads the latest history of each session with the arguments
                    // `0` and `100`. Categories 1 and 2 ask for the specific message ids collected
                    // for each session. Category 5 sessions are grouped but no query is made for
                    // them.
                    if (category == 3) {
                        mProcessor.getHistoryController().queryMessageHistoryByID(entry.getKey(), 0, 100, false, null);
                    } else if (category == 2 || category == 1) {
                        mProcessor.getHistoryController().queryMessageHistoryLoss(entry.getKey(), entry.getValue(), null);
                    }
                }
            }
            // On failure the flag stays 0, so the loss check runs again on the next pull.
            if (success) {
                setMessageLossChecked(category);
            }
        }
        offlineProcessFinished(category);
    }

    /**
     * Groups message ids by conversation while keeping their input order within each session. For
     * example, messages A and C in one chat and B in another give two entries: [A, C] and [B].
     */
    private Map<SessionId, List<Long>> classifyBySession(List<IMMessage> messages) {
        if (PatchProxy.isSupport(new Object[]{messages}, this, changeQuickRedirect, false, "6fda9315d28132a91f30cb76c1e93e9e", 6917529027641081856L, new Class[]{List.class}, Map.class)) {
            return (Map) PatchProxy.accessDispatch(new Object[]{messages}, this, changeQuickRedirect, false, "6fda9315d28132a91f30cb76c1e93e9e", new Class[]{List.class}, Map.class);
        }
        Map<SessionId, List<Long>> lossMessages = new HashMap<>();
        for (IMMessage message : messages) {
            // The key combines chat id, peer uid, category, peer app id and channel. Messages that
            // differ in any of these go into different lists.
            SessionId sessionId = SessionId.obtain(message.getChatId(), message.getPeerUid(), message.getCategory(), message.getPeerAppId(), message.getChannel());
            List<Long> ids;
            if (lossMessages.containsKey(sessionId)) {
                ids = lossMessages.get(sessionId);
            } else {
                ids = new ArrayList<>();
                lossMessages.put(sessionId, ids);
            }
            ids.add(message.getMsgId());
        }
        return lossMessages;
    }


    /**
     * Builds the same per-user key as `setMessageLossChecked`. For example, uid 123 and category 2
     * give `GRP_OFFLINE_CHECK_STATUS_KEY + "_123"`. A stored 0 or a missing value means the check
     * is still needed.
     */
    private boolean needCheckMessageLoss(int category) {
        if (PatchProxy.isSupport(new Object[]{new Integer(category)}, this, changeQuickRedirect, false, "4a81594ca55ba5213c9b535326dc5e1d", 6917529027641081856L, new Class[]{Integer.TYPE}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(category)}, this, changeQuickRedirect, false, "4a81594ca55ba5213c9b535326dc5e1d", new Class[]{Integer.TYPE}, Boolean.TYPE)).booleanValue();
        }
        String key = "";
        if (category == 1) {
            key = OFFLINE_CHECK_STATUS_KEY + "_" + IMClient.getInstance().getUid();
        } else if (category == 2) {
            key = GRP_OFFLINE_CHECK_STATUS_KEY + "_" + IMClient.getInstance().getUid();
        } else if (category == 3) {
            key = PUB_OFFLINE_CHECK_STATUS_KEY + "_" + IMClient.getInstance().getUid();
        } else if (category == 5) {
            key = KF_OFFLINE_CHECK_STATUS_KEY + "_" + IMClient.getInstance().getUid();
        }
        return IMSharedPreference.getInstance().getInt(key, 0) == 0;
    }

    /**
     * Marks the loss check as done for this user and category by writing 1 under the same key that
     * `needCheckMessageLoss` reads.
     */
    private void setMessageLossChecked(int category) {
        if (PatchProxy.isSupport(new Object[]{new Integer(category)}, this, changeQuickRedirect, false, "dd620639af0c0998d775897bfe02f548", 6917529027641081856L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(category)}, this, changeQuickRedirect, false, "dd620639af0c0998d775897bfe02f548", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        String key = "";
        if (category == 1) {
            key = OFFLINE_CHECK_STATUS_KEY + "_" + IMClient.getInstance().getUid();
        } else if (category == 2) {
            key = GRP_OFFLINE_CHECK_STATUS_KEY + "_" + IMClient.getInstance().getUid();
        } else if (category == 3) {
            key = PUB_OFFLINE_CHECK_STATUS_KEY + "_" + IMClient.getInstance().getUid();
        } else if (category == 5) {
            key = KF_OFFLINE_CHECK_STATUS_KEY + "_" + IMClient.getInstance().getUid();
        }
        // The write is queued through `IMSharedPreference.apply`.
        IMSharedPreference.apply(IMSharedPreference.getInstance().putInt(key, 1));
    }


    /**
     * Records one finished category in the current batch. For example, after `pull()` the counter
     * goes 4→3→2→1→0 as categories 1, 2, 3 and 5 complete. On 0 the processor is notified once and
     * the counter is reset.
     */
    private void offlineProcessFinished(int category) {
        if (PatchProxy.isSupport(new Object[]{new Integer(category)}, this, changeQuickRedirect, false, "e76052a0cb87f9f9f40312cdba6e48ec", 6917529027641081856L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(category)}, this, changeQuickRedirect, false, "e76052a0cb87f9f9f40312cdba6e48ec", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        //大对象类型不计入离线补齐完成数
        if (category == -2) {
            // Category -2 returns here, so it can neither complete a batch nor change the counter.
            IMLog.i(TAG + "offlineProcessFinished, category:" + category);
            return;
        }
        // `getAndAdd(0)` only reads the value. While it is -1, no batch is armed, for example
        // after a LOST-reason pull that did not go through `pull()`, and the completion is
        // ignored.
        if (mOfflineFinishedCount.getAndAdd(0) == -1) {
            return;
        }
        // Only the call that brings the counter to exactly 0 sends the notification.
        if (mOfflineFinishedCount.decrementAndGet() == 0) {
            if (mProcessor != null) {
                mProcessor.notifySyncMessageComplete();
            }
            // Resetting to -1 makes any later completion a no-op until `pull()` arms a new batch.
            mOfflineFinishedCount.getAndSet(-1);
        }
        IMLog.i(TAG + "offlineProcessFinished: " + mOfflineFinishedCount + ", category:" + category);
    }

    /**
     * One instance serves every page of one category's pull, because the same request is re-posted
     * with this callback still attached. Its `mMessages` therefore accumulates messages across
     * pages.
     */
    private class OfflineJsonCallback extends HttpJsonCallback {
        public static ChangeQuickRedirect changeQuickRedirect;
        private ElephantAuthRequest mRequest;
        private int mCategory;
        private int mReason;
        /**
         * Collects the normal messages from every page. It is the list given to the finish step
         * and the total reported on the last page.
         */
        private List<IMMessage> mMessages;
        /**
         * Reset on each execution, so `time` in the success event covers only the latest page
         * request.
         */
        private long mStartTime;

        public OfflineJsonCallback(ElephantAuthRequest req, int category, int reason) {
            if (PatchProxy.isSupport(new Object[]{OfflineController.this, req, new Integer(category), new Integer(reason)}, this, changeQuickRedirect, false, "b1601c12d31706cec485fa5df498516c", 6917529027641081856L, new Class[]{OfflineController.class, ElephantAuthRequest.class, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{OfflineController.this, req, new Integer(category), new Integer(reason)}, this, changeQuickRedirect, false, "b1601c12d31706cec485fa5df498516c", new Class[]{OfflineController.class, ElephantAuthRequest.class, Integer.TYPE, Integer.TYPE}, Void.TYPE);
                return;
            }
            mRequest = req;
            mCategory = category;
            mReason = reason;
            mMessages = new ArrayList<>();
        }

        @Override
        public void onPreExecute() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "47b747e8e5e83760d608989b1f5fcc38", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "47b747e8e5e83760d608989b1f5fcc38", new Class[0], Void.TYPE);
                return;
            }
            // Reads the current offset and limit from the request. A later page therefore reports
            // the server's `next` value as its offset.
            super.onPreExecute();
            int offset = 0;
            // Falls back to `PULL_MSG_NUM` and offset 0 when the parameters are missing.
            int limit = mRequest.getParam("lm") == null ? PULL_MSG_NUM : (Integer) mRequest.getParam("lm");
            if (mRequest.getParam("os") != null) {
                offset = (Integer) mRequest.getParam("os");
            }
            offlineStartEvent(offset, limit, mReason, mCategory);
            mStartTime = SystemClock.uptimeMillis();
        }

        @Override
        public void onSuccess(JSONObject json) throws Exception {
            if (PatchProxy.isSupport(new Object[]{json}, this, changeQuickRedirect, false, "86728565289489a211359c904d2de7eb", 6917529027641081856L, new Class[]{JSONObject.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{json}, this, changeQuickRedirect, false, "86728565289489a211359c904d2de7eb", new Class[]{JSONObject.class}, Void.TYPE);
                return;
            }
            // The body is expected under `data`, with `res` holding Base64 strings and `next`
            // holding the offset of the next page.
            JSONObjectWrapper wrapper = new JSONObjectWrapper(json).getJsonObjectWrapper("data");
            JSONArray resArray = wrapper.getJsonArray("res");
            // A missing or empty `res` takes the else branch, which ends this category's pull.
            if (resArray != null && resArray.length() != 0) {
                //解析离线消息
                OfflineMessageResponse response = new OfflineMessageResponse(mCategory);
                // The four lists belong to a fresh response created for this page, and
                // `parseOfflineMessages` fills them in place.
                List<IMMessage> msgList = response.mMessages;
                List<IMMessage> cancelList = response.mCancelMessages;
                List<IMNotice> noticeList = response.mNotices;
                List<DataMessage> dataList = response.mDataMessages;
                // Each entry decodes to a `PMsgListRes` that may carry several packed messages.
                // Entries that decode to empty bytes are skipped.
                for (int i = 0; i < resArray.length(); i++) {
                    byte[] buf = Base64.decode(resArray.getString(i), Base64.DEFAULT);
                    if (buf != null && buf.length != 0) {
                        PMsgListRes res = new PMsgListRes();
                        res.unmarshall(buf);
                        byte[][] msgs = res.getMsgs();
                        if (msgs != null) {
                            parseOfflineMessages(msgs, msgList, cancelList, noticeList, dataList);
                        }
                    }
                }

                // A value greater than 0 means more data remains and is used as the next offset. A
                // value of 0 or less ends the pull.
                int next = wrapper.getInt("next");

                //保存所有离线数据
                mMessages.addAll(msgList);

                //离线事件
                offlineSuccessEvent(next, msgList.size(), mStartTime, mCategory);

                //判断补齐是否全部结束
                if (next <= 0) {
                    // `mAllMessages` is only attached on the last page. Its presence is what lets
                    // the queue-thread runnable call `onPullOfflineMessageFinished`.
                    response.mAllMessages = mMessages;
                }

                // This only schedules storage on the queue thread. The next page below may be
                // posted before this page has been saved.
                onPullOfflineMessage(response);

                // Example: with `next` = 200 the request is re-posted with `os` = 200 after 1000
                // ms, and this same callback handles the reply.
                if (next > 0) {
                    IMLog.d(TAG + "PullOffLineMsgTask.run, next > 0, next=" + next);
                    //发现还有离线消息，延迟1秒拉取下一页
                    mRequest.updateParam("os", next);
                    // A new `DefaultRetryStrategy` is set so the retry count used by `onFailure`
                    // starts over for each page.
                    mRequest.setRetryStrategy(new DefaultRetryStrategy());
                    HttpScheduler.getInstance().post(mRequest, 1000);
                }
            } else {
                IMLog.w(TAG + "OfflineJsonCallback, Res = 0");
                // An empty page finishes the category with whatever earlier pages collected, and
                // marks the pull as successful.
                onPullOfflineMessageFinished(true, mCategory, mMessages);
                //离线事件
                offlineSuccessEvent(0, 0, mStartTime, mCategory);
            }
        }


        @Override
        public void onFailure(int code, String message) {
            if (PatchProxy.isSupport(new Object[]{new Integer(code), message}, this, changeQuickRedirect, false, "244eb4d09b32eac1e2a5a0376fedf919", 6917529027641081856L, new Class[]{Integer.TYPE, String.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Integer(code), message}, this, changeQuickRedirect, false, "244eb4d09b32eac1e2a5a0376fedf919", new Class[]{Integer.TYPE, String.class}, Void.TYPE);
                return;
            }
            // A failure event is logged for every failed attempt, including those that will be
            // retried.
            offlineFailedEvent(code, mCategory);

            // The category is finished only once retries are exhausted, with `success` false so
            // the loss-check flag is not set. Earlier failures are left to the retry strategy.
            if (mRequest.getRetryStrategy().getCurrentRetryCount() >= mRequest.getRetryStrategy().getRetries()) {
                onPullOfflineMessageFinished(false, mCategory, mMessages);
            }

        }

        /**
         * Sorts each packed buffer into one of the four output lists according to a type value
         * read from its header. Send requests go to `msgList`, cancels to `cancelList`, notices to
         * `noticeList` and data messages to `dataList`.
         */
        private void parseOfflineMessages(byte[][] msgs, List<IMMessage> msgList, List<IMMessage> cancelList, List<IMNotice> noticeList, List<DataMessage> dataList) {
            if (PatchProxy.isSupport(new Object[]{msgs, msgList, cancelList, noticeList, dataList}, this, changeQuickRedirect, false, "4830075d9d6308ffa3e172ac0c0a5d25", 6917529027641081856L, new Class[]{byte[][].class, List.class, List.class, List.class, List.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{msgs, msgList, cancelList, noticeList, dataList}, this, changeQuickRedirect, false, "4830075d9d6308ffa3e172ac0c0a5d25", new Class[]{byte[][].class, List.class, List.class, List.class, List.class}, Void.TYPE);
                return;
            }
            for (byte[] buf : msgs) {
                // Empty entries are logged and skipped so the rest of the page can still be
                // parsed.
                if (buf == null || buf.length == 0) {
                    IMLog.e(TAG + "parseOfflineMessages => some thing wrong in server");
                    continue;
                }
                // The header is read with the `ByteBuffer` default big-endian order. The full
                // buffer, header included, is then passed to the matching `unmarshall`.
                ByteBuffer byteBuffer = ByteBuffer.wrap(buf);
                int len = byteBuffer.getInt();
                int SeqId = byteBuffer.getInt();
                short uri = byteBuffer.getShort();
                // The branch is chosen by the second 4-byte header value, not by the first int or
                // the short that follows it.
                switch (SeqId) {
                    // In the five send-request branches, a null result from `protoToIMMessage` is
                    // dropped.
                    case 26279937: {
                        PIMSendMsgReq pIMSendMsgReq = new PIMSendMsgReq();
                        pIMSendMsgReq.unmarshall(buf);
                        IMMessage message = MessageUtils.protoToIMMessage(pIMSendMsgReq);
                        if (message != null) {
                            msgList.add(message);
                        }
                    }
                    break;
                    case 26869761: {
                        PPubSendMsgReq pPubSendMsgReq = new PPubSendMsgReq();
                        pPubSendMsgReq.unmarshall(buf);
                        IMMessage message = MessageUtils.protoToIMMessage(pPubSendMsgReq);
                        if (message != null) {
                            msgList.add(message);
                        }
                    }
                    break;
                    case 26869777: {
                        PPubSendMsgKFReq pPubSendMsgReq = new PPubSendMsgKFReq();
                        pPubSendMsgReq.unmarshall(buf);
                        IMMessage message = MessageUtils.protoToIMMessage(pPubSendMsgReq);
                        if (message != null) {
                            msgList.add(message);
                        }
                    }
                    break;
                    case 26279939: {
                        PIMSendGroupMsgReq pIMSendMsgReq = new PIMSendGroupMsgReq();
                        pIMSendMsgReq.unmarshall(buf);
                        IMMessage message = MessageUtils.protoToIMMessage(pIMSendMsgReq);
                        if (message != null) {
                            msgList.add(message);
                        }
                    }
                    break;
                    case 27197441: {
                        PKFSendMsgReq pkfSendMsgReq = new PKFSendMsgReq();
                        pkfSendMsgReq.unmarshall(buf);
                        IMMessage message = MessageUtils.protoToIMMessage(pkfSendMsgReq);
                        if (message != null) {
                            msgList.add(message);
                        }
                    }
                    break;
                    // In the cancel, notice and data branches, the converted value is added
                    // without a null check.
                    case 26280237: {
                        PIMCancelMsg pimCancelMsg = new PIMCancelMsg();
                        pimCancelMsg.unmarshall(buf);
                        IMMessage message = MessageUtils.protoToIMMessage(pimCancelMsg);
                        cancelList.add(message);
                    }
                    break;

                    case 26280239: {
                        PIMCancelGroupMsg pimCancelMsg = new PIMCancelGroupMsg();
                        pimCancelMsg.unmarshall(buf);
                        IMMessage message = MessageUtils.protoToIMMessage(pimCancelMsg);
                        cancelList.add(message);
                    }
                    break;

                    case 26869809: {
                        PPubCancelMsg pubCancelMsg = new PPubCancelMsg();
                        pubCancelMsg.unmarshall(buf);
                        IMMessage message = MessageUtils.protoToIMMessage(pubCancelMsg);
                        cancelList.add(message);
                    }
                    break;
                    // These three header values all decode as `PNotice` and end up in the notice
                    // list.
                    case 26279964:
                    case 26279966:
                    case 27197449: {
                        PNotice notice = new PNotice();
                        notice.unmarshall(buf);
                        IMNotice imNotice = MessageUtils.protoToNotice(notice);
                        noticeList.add(imNotice);
                    }
                    break;
                    case 72155137: {
                        PDataSendReq pDataSendReq = new PDataSendReq();
                        pDataSendReq.unmarshall(buf);
                        DataMessage message = MessageUtils.protoToDataMessage(pDataSendReq);
                        dataList.add(message);
                        break;
                    }
                    // Buffers with any other header value are ignored without logging.
                    default:
                        break;
                }

            }
        }

        /**
         * 离线开始事件
         */
        private void offlineStartEvent(int offset, int limit, int reason, int category) {
            // Logs the start of one page request with its offset, limit and pull reason. The event
            // name depends on the category.
            if (PatchProxy.isSupport(new Object[]{new Integer(offset), new Integer(limit), new Integer(reason), new Integer(category)}, this, changeQuickRedirect, false, "7fef5089fcaea8a2ccb7f88d46075412", 6917529027641081856L, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Integer(offset), new Integer(limit), new Integer(reason), new Integer(category)}, this, changeQuickRedirect, false, "7fef5089fcaea8a2ccb7f88d46075412", new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE);
                return;
            }
            Map<String, Object> map = new HashMap<>();
            map.put("offset", offset);
            map.put("limit", limit);
            map.put("reason", reason);

            // Category 2 and category 1 each have their own event name. Every other category,
            // including 3, 5 and -2, shares the third name.
            if (category == 2) {
                MonitorSDKUtils.logEvent("gpofst", map);
            } else if (category == 1) {
                MonitorSDKUtils.logEvent("imofst", map);
            } else {
                MonitorSDKUtils.logEvent("pbofst", map);
            }
        }

        /**
         * 离线成功事件
         */
        private void offlineSuccessEvent(int next, int count, long startTime, int category) {
            // Logs one successful page with its message count, next offset, network type and
            // elapsed time. On the last page it also adds the accumulated total and the time since
            // the previous completed pull.
            if (PatchProxy.isSupport(new Object[]{new Integer(next), new Integer(count), new Long(startTime), new Integer(category)}, this, changeQuickRedirect, false, "c550a2e9b987013fb717e56a74d5fbba", 6917529027641081856L, new Class[]{Integer.TYPE, Integer.TYPE, Long.TYPE, Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Integer(next), new Integer(count), new Long(startTime), new Integer(category)}, this, changeQuickRedirect, false, "c550a2e9b987013fb717e56a74d5fbba", new Class[]{Integer.TYPE, Integer.TYPE, Long.TYPE, Integer.TYPE}, Void.TYPE);
                return;
            }
            Map<String, Object> map = new HashMap<>();
            map.put("count", count);
            map.put("next", next);
            map.put("net", NetMonitor.detectNetwork(IMClient.getInstance().getContext()));
            // Uses `SystemClock.uptimeMillis`, which matches `mStartTime` as set in
            // `onPreExecute`.
            map.put("time", SystemClock.uptimeMillis() - startTime);
            // `total` and `backtime` are only added on the last page of a category. `total` comes
            // from `mMessages`, which already includes this page because `onSuccess` adds it
            // before logging.
            if (next <= 0) {
                map.put("total", CollectionUtils.getSize(mMessages));
                //最后一次回退时间
                String key = String.format("last_offline_%s_%s", IMClient.getInstance().getUid(), category);
                // The time of the last completed pull is stored per uid and category under keys of
                // the form `last_offline_<uid>_<category>`. `backtime` is reported only when a
                // previous value greater than 0 exists.
                long last = ElephantSharedPreference.getInstance().getLong(key, 0);
                long currentTime = System.currentTimeMillis();
                if (last > 0) {
                    map.put("backtime", currentTime - last);
                }
                // Saves the current wall-clock time so the next completed pull of this category
                // can report `backtime`.
                ElephantSharedPreference.getInstance().edit().putLong(key, currentTime).apply();
            }

            // Uses the same three-way category-to-name mapping as the start event.
            if (category == 2) {
                MonitorSDKUtils.logEvent("gpofss", map);
            } else if (category == 1) {
                MonitorSDKUtils.logEvent("imofss", map);
            } else {
                MonitorSDKUtils.logEvent("pbofss", map);
            }
        }

        /**
         * 离线失败
         */
        private void offlineFailedEvent(int reason, int category) {
            // Records the failure code passed in as `reason`, together with the current network
            // type, on every failed attempt.
            if (PatchProxy.isSupport(new Object[]{new Integer(reason), new Integer(category)}, this, changeQuickRedirect, false, "4336b9725b118ad2d17a3d8b5546ae55", 6917529027641081856L, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Integer(reason), new Integer(category)}, this, changeQuickRedirect, false, "4336b9725b118ad2d17a3d8b5546ae55", new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
                return;
            }
            Map<String, Object> map = new HashMap<>();
            map.put("reason", reason);
            map.put("net", NetMonitor.detectNetwork(IMClient.getInstance().getContext()));

            // Uses the same three-way category-to-name mapping as the start and success events.
            if (category == 2) {
                MonitorSDKUtils.logEvent("gpofer", map);
            } else if (category == 1) {
                MonitorSDKUtils.logEvent("imofer", map);
            } else {
                MonitorSDKUtils.logEvent("pbofer", map);
            }
        }
    }

}
