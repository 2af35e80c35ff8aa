/*
 * Handles read receipts for chat messages: it sends a receipt packet when the user reads a
 * message, reacts to incoming receipt notices, and fetches receipt lists or counts over HTTP into
 * the local receipt cache. The public sendReceiptRead loads the message on the database read
 * executor, filters it, then hands it to the private overload, which builds and sends a protocol
 * packet by category. onReceiveReceiptReadMessage branches on the sender: when fromUid is not the
 * current uid it runs a count query and passes the result to listeners, and otherwise it marks the
 * local message and notifies listeners and the session list. The listener set is guarded by
 * synchronizing on the controller and is copied before listeners are called. The static sTaskMap
 * is shared by every instance and keeps the newest stamp per message uuid, so only the latest
 * pending count query for a message goes out.
 */
package com.sankuai.xm.im.message.receipt;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.base.ElephantAuthRequest;
import com.sankuai.xm.base.callback.Callback;
import com.sankuai.xm.base.proto.receipt.PIMReceiptGroupMsg;
import com.sankuai.xm.base.proto.receipt.PIMReceiptMsg;
import com.sankuai.xm.base.util.JSONObjectWrapper;
import com.sankuai.xm.im.IMClient;
import com.sankuai.xm.im.cache.DBProxy;
import com.sankuai.xm.im.cache.bean.DBMessage;
import com.sankuai.xm.im.cache.bean.DBReceipt;
import com.sankuai.xm.im.proto.IMProtoHandler;
import com.sankuai.xm.im.http.HttpConst;
import com.sankuai.xm.im.message.bean.IMMessage;
import com.sankuai.xm.im.message.bean.Receipt;
import com.sankuai.xm.im.NotifyCenter;
import com.sankuai.xm.im.notifier.NotifyInterfaceProxy;
import com.sankuai.xm.im.utils.IMLog;
import com.sankuai.xm.im.utils.MessageUtils;
import com.sankuai.xm.login.AccountManager;
import com.sankuai.xm.network.httpurlconnection.HttpJsonCallback;
import com.sankuai.xm.network.httpurlconnection.HttpScheduler;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 消息已读回执处理
 */
public class ReceiptController {

    private static final String TAG = "ReceiptController::";
    /**
     * Each method first asks PatchProxy.isSupport with this field; when it reports support, the
     * call goes to accessDispatch and the local body below is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 记录查询任务，防止重复处理
     * <msgUuid, stamp>
     */
    private static ConcurrentMap<String, Long> sTaskMap;
    /**
     * A plain HashSet, so each access in this class is wrapped in synchronized(this), and the
     * notify paths copy it first so listeners run outside the lock and may register or unregister
     * during a callback.
     */
    private HashSet<IMClient.ReadReceiptListener> mReadReceiptListeners;

    static {
        // Builds the shared task map unless the dispatch check takes over; a concurrent map lets
        // the FetchReceiptCountResult constructor write and onPreExecute read from any thread
        // without further locking.
        if (PatchProxy.isSupport(new Object[0], null, ReceiptController.changeQuickRedirect, true, "32ad21c9ea73736b211a9022624498f2", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, ReceiptController.changeQuickRedirect, true, "32ad21c9ea73736b211a9022624498f2", new Class[0], Void.TYPE);
        } else {
            sTaskMap = new ConcurrentHashMap<>();
        }
    }

    public ReceiptController() {
        if (PatchProxy.isSupport(new Object[0], this, ReceiptController.changeQuickRedirect, false, "3610d0394578e528dc55af6a5e8449b8", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, ReceiptController.changeQuickRedirect, false, "3610d0394578e528dc55af6a5e8449b8", new Class[0], Void.TYPE);
        } else {
            // The listener set is per instance, while sTaskMap is static and shared by all
            // controllers.
            this.mReadReceiptListeners = new HashSet<>();
        }
    }

    /**
     * Being a set, registering the same listener twice keeps a single entry, so it is called once
     * per event.
     */
    public void registerReadReceiptListener(IMClient.ReadReceiptListener l) {
        if (PatchProxy.isSupport(new Object[]{l}, this, ReceiptController.changeQuickRedirect, false, "5623cf36d90a0555e7895cc0131bbf11", 6917529027641081856L, new Class[]{IMClient.ReadReceiptListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{l}, this, ReceiptController.changeQuickRedirect, false, "5623cf36d90a0555e7895cc0131bbf11", new Class[]{IMClient.ReadReceiptListener.class}, Void.TYPE);
            return;
        }
        synchronized (this) {
            this.mReadReceiptListeners.add(l);
        }
    }

    /**
     * Removing a listener that was never registered leaves the set unchanged.
     */
    public void unRegisterReadReceiptListener(IMClient.ReadReceiptListener l) {
        if (PatchProxy.isSupport(new Object[]{l}, this, ReceiptController.changeQuickRedirect, false, "aa33632495db1af56be086bdf697df29", 6917529027641081856L, new Class[]{IMClient.ReadReceiptListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{l}, this, ReceiptController.changeQuickRedirect, false, "aa33632495db1af56be086bdf697df29", new Class[]{IMClient.ReadReceiptListener.class}, Void.TYPE);
            return;
        }
        synchronized (this) {
            this.mReadReceiptListeners.remove(l);
        }
    }

    /**
     * Returns at once; the lookup and checks run later as a Runnable on DBProxy's read executor,
     * so callers get no result or error back, only log lines.
     */
    public void sendReceiptRead(final String msgUuid, final int category) {
        if (PatchProxy.isSupport(new Object[]{msgUuid, new Integer(category)}, this, ReceiptController.changeQuickRedirect, false, "f34d087607c20d9460ebbc2d660f7028", 6917529027641081856L, new Class[]{String.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{msgUuid, new Integer(category)}, this, ReceiptController.changeQuickRedirect, false, "f34d087607c20d9460ebbc2d660f7028", new Class[]{String.class, Integer.TYPE}, Void.TYPE);
        } else {
            DBProxy.getInstance().executeReadAction(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void run() {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5e8ac025abe5baa25292055dc4875111", 6917529027641081856L, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5e8ac025abe5baa25292055dc4875111", new Class[0], Void.TYPE);
                    } else {
                        // Every failing check below logs and stops; only a found message, not sent
                        // by the current uid, flagged as a receipt message and with a nonzero
                        // msgId reaches the packet send.
                        DBMessage message = DBProxy.getInstance().getMessageDBProxy().get(category, msgUuid, true);
                        if (message == null) {
                            IMLog.e("ReceiptController::sendReceiptRead => msg is null.");
                        } else if (message.getFromUid() == IMClient.getInstance().getUid()) {
                            IMLog.e("ReceiptController::sendReceiptRead => msg is from yourself.");
                        } else if (!message.isReceipt()) {
                            IMLog.e("ReceiptController::sendReceiptRead => msg is not receipt.");
                        } else if (message.getMsgId() == 0) {
                            IMLog.e("ReceiptController::sendReceiptRead => msgId is zero.");
                        } else {
                            // Calls the private DBMessage overload, which picks a single or group
                            // packet from the message category.
                            ReceiptController.this.sendReceiptRead(message);
                        }
                    }
                }
            }, null);
        }
    }

    public void onReceiveReceiptReadMessage(long mid, String msgUuid, long fromUid, int category) {
        if (PatchProxy.isSupport(new Object[]{new Long(mid), msgUuid, new Long(fromUid), new Integer(category)}, this, ReceiptController.changeQuickRedirect, false, "efe58d3e670b6c9e4b1bf3480b9fa857", 6917529027641081856L, new Class[]{Long.TYPE, String.class, Long.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(mid), msgUuid, new Long(fromUid), new Integer(category)}, this, ReceiptController.changeQuickRedirect, false, "efe58d3e670b6c9e4b1bf3480b9fa857", new Class[]{Long.TYPE, String.class, Long.TYPE, Integer.TYPE}, Void.TYPE);
        } else if (fromUid != IMClient.getInstance().getUid()) {
            // When fromUid is not the current uid, the notice only triggers a fresh count query;
            // the local message is not changed in this branch.
            queryReceiptCount(mid, msgUuid, new Callback<Receipt>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onSuccess(final Receipt receipt) {
                    if (PatchProxy.isSupport(new Object[]{receipt}, this, changeQuickRedirect, false, "4fa9cff04648fc7cd44799faae0755d9", 6917529027641081856L, new Class[]{Receipt.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{receipt}, this, changeQuickRedirect, false, "4fa9cff04648fc7cd44799faae0755d9", new Class[]{Receipt.class}, Void.TYPE);
                        return;
                    }
                    // Takes a snapshot under the controller lock, so the set can change while
                    // listeners are being notified without affecting this round.
                    final HashSet<IMClient.ReadReceiptListener> listeners = new HashSet<>();
                    synchronized (ReceiptController.this) {
                        listeners.addAll(ReceiptController.this.mReadReceiptListeners);
                    }
                    // When nobody is registered, nothing is handed to NotifyCenter.
                    if (!listeners.isEmpty()) {
                        // NotifyCenter runs this proxy, and its run method passes the same Receipt
                        // to each listener in the snapshot through onReceiptCountChanged.
                        NotifyCenter.notify(new NotifyInterfaceProxy(IMClient.ReadReceiptListener.class) {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public void run() throws Exception {
                                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "15ac1e7a21bdab168b28acf83fdcb1ea", 6917529027641081856L, new Class[0], Void.TYPE)) {
                                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "15ac1e7a21bdab168b28acf83fdcb1ea", new Class[0], Void.TYPE);
                                    return;
                                }
                                for (IMClient.ReadReceiptListener l : listeners) {
                                    l.onReceiptCountChanged(receipt);
                                }
                            }
                        });
                    }
                }

                @Override
                public void onFailure(int errorCode, String message) {
                    if (PatchProxy.isSupport(new Object[]{new Integer(errorCode), message}, this, changeQuickRedirect, false, "4532097568c650ee0e8a535a9dd72219", 6917529027641081856L, new Class[]{Integer.TYPE, String.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{new Integer(errorCode), message}, this, changeQuickRedirect, false, "4532097568c650ee0e8a535a9dd72219", new Class[]{Integer.TYPE, String.class}, Void.TYPE);
                        return;
                    }
                    // A failed count query is only logged; listeners are not told.
                    IMLog.e("ReceiptController::onReceiveReceipt => query receipt failed.");
                }
            });
        } else {
            // In the own-uid branch the message is read and written synchronously on the caller's
            // thread, unlike sendReceiptRead, which queues its read.
            DBMessage dbMessage = DBProxy.getInstance().getMessageDBProxy().get(category, msgUuid, true);
            if (dbMessage != null) {
                // Sets status 17 and saves it; listeners and the session are updated only when
                // addOrUpdate returns a non-null record.
                dbMessage.setMsgStatus(17);
                DBMessage dbMessage2 = DBProxy.getInstance().getMessageDBProxy().addOrUpdate(dbMessage);
                if (dbMessage2 != null) {
                    // The record returned by the save, not the one passed in, is turned into the
                    // IMMessage handed to listeners.
                    IMMessage imMessage = MessageUtils.dbMessageToIMMessage(dbMessage2);
                    HashSet<IMClient.ReadReceiptListener> set1 = new HashSet<>();
                    synchronized (this) {
                        set1.addAll(this.mReadReceiptListeners);
                    }
                    // Unlike the count branch, these listeners are called directly on the current
                    // thread instead of through NotifyCenter.
                    Iterator<IMClient.ReadReceiptListener> it = set1.iterator();
                    while (it.hasNext()) {
                        IMClient.ReadReceiptListener l = it.next();
                        l.onReceiptRead(imMessage);
                    }
                    // The session is refreshed after all listeners have been called, using the
                    // saved record.
                    IMClient.getInstance().getSessionProcessor().updateSession(dbMessage2);
                }
            }
        }
    }

    /**
     * A null or empty uuid returns null without touching the database; otherwise the cached
     * receipt row is returned, which can itself be null.
     */
    public Receipt getReceipt(String msgUuid) {
        if (PatchProxy.isSupport(new Object[]{msgUuid}, this, ReceiptController.changeQuickRedirect, false, "3a83c1445957dbebe70c609264bf7728", 6917529027641081856L, new Class[]{String.class}, Receipt.class)) {
            return (Receipt) PatchProxy.accessDispatch(new Object[]{msgUuid}, this, ReceiptController.changeQuickRedirect, false, "3a83c1445957dbebe70c609264bf7728", new Class[]{String.class}, Receipt.class);
        } else if (TextUtils.isEmpty(msgUuid)) {
            return null;
        } else {
            return DBProxy.getInstance().getReceiptDBProxy().get(msgUuid);
        }
    }

    /**
     * Fetches the full read and unread uid lists for one message from HttpConst URL 301, posted
     * with no delay, and caches them before calling back.
     */
    public void queryReceipt(final long msgId, final String msgUuid, final Callback<Receipt> callback) {
        if (PatchProxy.isSupport(new Object[]{new Long(msgId), msgUuid, callback}, this, ReceiptController.changeQuickRedirect, false, "61d37300cb3e5da74dd70d4ebf9bf4e0", 6917529027641081856L, new Class[]{Long.TYPE, String.class, Callback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(msgId), msgUuid, callback}, this, ReceiptController.changeQuickRedirect, false, "61d37300cb3e5da74dd70d4ebf9bf4e0", new Class[]{Long.TYPE, String.class, Callback.class}, Void.TYPE);
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("mid", Long.valueOf(msgId));
        ElephantAuthRequest request = new ElephantAuthRequest(HttpConst.getUrl(301), map, new HttpJsonCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSuccess(JSONObject result) throws Exception {
                if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, "7b2aef53b0fa2f2b1ec21de25d49b38f", 6917529027641081856L, new Class[]{JSONObject.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{result}, this, changeQuickRedirect, false, "7b2aef53b0fa2f2b1ec21de25d49b38f", new Class[]{JSONObject.class}, Void.TYPE);
                    return;
                }
                // Reads data.receipt_uid and data.unreceipt_uid as JSON arrays of uids.
                JSONObjectWrapper data = new JSONObjectWrapper(result).getJsonObjectWrapper("data");
                JSONArray unReceiptUid = data.getJsonArray("unreceipt_uid");
                JSONArray receiptUid = data.getJsonArray("receipt_uid");
                DBReceipt dbReceipt = new DBReceipt();
                dbReceipt.setMsgId(msgId);
                dbReceipt.setMsgUuid(msgUuid);
                // Lists are stored as JSON text and counts are their lengths; for receipt_uid
                // [11,12] and unreceipt_uid [13], receiptUids is "[11,12]", receiptCount 2 and
                // unReceiptCount 1.
                dbReceipt.setReceiptUids(receiptUid.toString());
                dbReceipt.setUnReceiptUids(unReceiptUid.toString());
                dbReceipt.setUnReceiptCount(unReceiptUid.length());
                dbReceipt.setReceiptCount(receiptUid.length());
                // The stamp is the client's last cts value, not wall-clock time.
                dbReceipt.setStamp(IMClient.getInstance().getLastCts());
                dbReceipt.setMsgId(msgId);
                int unReceiptCount = unReceiptUid.length();
                int receiptCount = receiptUid.length();
                // Only when at least one array is non-empty is the whole record written; with both
                // empty, only the stamp column is named, so cached lists and counts stay, yet the
                // callback still gets the empty record.
                if (unReceiptCount + receiptCount > 0) {
                    DBProxy.getInstance().getReceiptDBProxy().addOrUpdate(dbReceipt, null);
                    callback.onSuccess(dbReceipt);
                    return;
                }
                String[] cols = {"stamp"};
                DBProxy.getInstance().getReceiptDBProxy().addOrUpdate(dbReceipt, cols, null);
                callback.onSuccess(dbReceipt);
            }

            @Override
            public void onFailure(int errorCode, String message) {
                if (PatchProxy.isSupport(new Object[]{new Integer(errorCode), message}, this, changeQuickRedirect, false, "44c0adcfe4dd7997ac7ce6e1c20868d0", 6917529027641081856L, new Class[]{Integer.TYPE, String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{new Integer(errorCode), message}, this, changeQuickRedirect, false, "44c0adcfe4dd7997ac7ce6e1c20868d0", new Class[]{Integer.TYPE, String.class}, Void.TYPE);
                } else {
                    // Every HTTP failure reaches the caller as code 10100 with an empty message;
                    // the original code and text are dropped.
                    callback.onFailure(10100, "");
                }
            }
        });
        HttpScheduler.getInstance().post(request, 0L);
    }

    /**
     * Fetches only read and total counts from HttpConst URL 302, posted with a 200 ms delay so
     * newer queries for the same uuid can supersede it.
     */
    public void queryReceiptCount(long mid, String msgUuid, Callback<Receipt> callback) {
        if (PatchProxy.isSupport(new Object[]{new Long(mid), msgUuid, callback}, this, ReceiptController.changeQuickRedirect, false, "5af262ae243fb21c460499589875eeab", 6917529027641081856L, new Class[]{Long.TYPE, String.class, Callback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(mid), msgUuid, callback}, this, ReceiptController.changeQuickRedirect, false, "5af262ae243fb21c460499589875eeab", new Class[]{Long.TYPE, String.class, Callback.class}, Void.TYPE);
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("mid", Long.valueOf(mid));
        // The request starts without a callback because FetchReceiptCountResult needs the request
        // to cancel it; setCallBack links them afterwards.
        ElephantAuthRequest request = new ElephantAuthRequest(HttpConst.getUrl(302), map, null);
        // The stamp is wall-clock millis; e.g. calls at 1000 and 1050 for the same uuid leave 1050
        // in sTaskMap, so the first request is cancelled in onPreExecute and only the second runs.
        // Two calls in the same millisecond both pass.
        FetchReceiptCountResult result = new FetchReceiptCountResult(request, System.currentTimeMillis(), msgUuid, mid);
        // The callback is set after construction; onSuccess and onFailure check it for null.
        result.setCallback(callback);
        request.setCallBack(result);
        HttpScheduler.getInstance().post(request, 200L);
    }

    /**
     * One instance per count query, holding the request, its stamp, the message uuid and msgId
     * needed to decide in onPreExecute whether to proceed and to build the cached record.
     */
    private class FetchReceiptCountResult extends HttpJsonCallback {
        public static ChangeQuickRedirect changeQuickRedirect;
        private Callback<Receipt> callback;
        private ElephantAuthRequest request;
        private long stamp;
        private String msgUuid;
        private long msgId;

        public FetchReceiptCountResult(ElephantAuthRequest request, long stamp, String msgUuid, long msgId) {
            if (PatchProxy.isSupport(new Object[]{ReceiptController.this, request, new Long(stamp), msgUuid, new Long(msgId)}, this, FetchReceiptCountResult.changeQuickRedirect, false, "4790c24a5f1cf5336f55cc6314796daf", 6917529027641081856L, new Class[]{ReceiptController.class, ElephantAuthRequest.class, Long.TYPE, String.class, Long.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{ReceiptController.this, request, new Long(stamp), msgUuid, new Long(msgId)}, this, FetchReceiptCountResult.changeQuickRedirect, false, "4790c24a5f1cf5336f55cc6314796daf", new Class[]{ReceiptController.class, ElephantAuthRequest.class, Long.TYPE, String.class, Long.TYPE}, Void.TYPE);
                return;
            }
            this.request = request;
            this.stamp = stamp;
            this.msgUuid = msgUuid;
            this.msgId = msgId;
            // Overwrites any earlier stamp for this uuid, which marks older queued queries as
            // stale; a null msgUuid makes ConcurrentHashMap.put throw NullPointerException, so
            // callers must pass a uuid.
            sTaskMap.put(msgUuid, stamp);
        }

        public void setCallback(Callback<Receipt> callback) {
            this.callback = callback;
        }

        @Override
        public void onPreExecute() {
            if (PatchProxy.isSupport(new Object[0], this, FetchReceiptCountResult.changeQuickRedirect, false, "f4bc099aac67cb87b282ff4d651b9138", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, FetchReceiptCountResult.changeQuickRedirect, false, "f4bc099aac67cb87b282ff4d651b9138", new Class[0], Void.TYPE);
                return;
            }
            super.onPreExecute();
            // 同一消息已有更新的查询任务时，取消本次请求
            if (this.stamp != sTaskMap.get(this.msgUuid).longValue()) {
                HttpScheduler.getInstance().cancel(this.request);
            } else if (this.msgId == 0) {
                IMLog.e("ReceiptController::FetchReceiptCountTask => msg not found.");
                HttpScheduler.getInstance().cancel(this.request);
            }
        }

        @Override
        public void onSuccess(JSONObject result) throws Exception {
            if (PatchProxy.isSupport(new Object[]{result}, this, FetchReceiptCountResult.changeQuickRedirect, false, "781a3892b876bcbde25b4d8779bf1dea", 6917529027641081856L, new Class[]{JSONObject.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{result}, this, FetchReceiptCountResult.changeQuickRedirect, false, "781a3892b876bcbde25b4d8779bf1dea", new Class[]{JSONObject.class}, Void.TYPE);
                return;
            }
            // Unread count is derived as total minus read; for total_count 5 and receipt_count 3,
            // receiptCount is 3 and unReceiptCount 2.
            JSONObjectWrapper data = new JSONObjectWrapper(result).getJsonObjectWrapper("data");
            int total = data.getInt("total_count");
            int count = data.getInt("receipt_count");
            // This record carries only the uuid, counts and stamp; msgId and the uid lists are not
            // set here.
            DBReceipt dbReceipt = new DBReceipt();
            dbReceipt.setMsgUuid(this.msgUuid);
            dbReceipt.setUnReceiptCount(total - count);
            dbReceipt.setReceiptCount(count);
            dbReceipt.setStamp(IMClient.getInstance().getLastCts());
            // A nonzero total names only the two count columns, leaving cached uid lists alone; a
            // total of 0 names only stamp, keeping any earlier counts.
            if (total != 0) {
                DBProxy.getInstance().getReceiptDBProxy().addOrUpdate(dbReceipt, new String[]{"receiptCount", "unReceiptCount"}, null);
            } else {
                DBProxy.getInstance().getReceiptDBProxy().addOrUpdate(dbReceipt, new String[]{"stamp"}, null);
            }
            // The caller receives the computed record even when total is 0, with both counts 0.
            if (this.callback != null) {
                this.callback.onSuccess(dbReceipt);
            }
        }

        @Override
        public void onFailure(int errorCode, String message) {
            if (PatchProxy.isSupport(new Object[]{new Integer(errorCode), message}, this, FetchReceiptCountResult.changeQuickRedirect, false, "51e79e5b03f7153747817a4db51cd37d", 6917529027641081856L, new Class[]{Integer.TYPE, String.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Integer(errorCode), message}, this, FetchReceiptCountResult.changeQuickRedirect, false, "51e79e5b03f7153747817a4db51cd37d", new Class[]{Integer.TYPE, String.class}, Void.TYPE);
            } else if (this.callback != null) {
                // Unlike queryReceipt, the server's error code and message reach the caller
                // unchanged.
                this.callback.onFailure(errorCode, message);
            }
        }
    }

    /**
     * Category 1 builds a one-to-one receipt and category 2 a group receipt; any other category
     * leaves payload null, so nothing is sent.
     */
    private void sendReceiptRead(DBMessage dbMessage) {
        if (PatchProxy.isSupport(new Object[]{dbMessage}, this, ReceiptController.changeQuickRedirect, false, "d7c2875723bee9f90aa04b2199147772", 6917529027641081856L, new Class[]{DBMessage.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dbMessage}, this, ReceiptController.changeQuickRedirect, false, "d7c2875723bee9f90aa04b2199147772", new Class[]{DBMessage.class}, Void.TYPE);
            return;
        }
        byte[] payload = null;
        switch (dbMessage.getCategory()) {
            case 1:
                PIMReceiptMsg receiptMsg = new PIMReceiptMsg();
                receiptMsg.setUri(26279967);
                // Both packet types share these fields: cts from the client, device type 1, sender
                // from AccountManager, and the receiver set to the original message's sender.
                receiptMsg.setCts(IMClient.getInstance().getLastCts());
                receiptMsg.setDeviceType((byte) 1);
                receiptMsg.setFromUid(AccountManager.getInstance().getUid());
                receiptMsg.setMsgId(dbMessage.getMsgId());
                receiptMsg.setAppId(AccountManager.getInstance().getAppId());
                receiptMsg.setToUid(dbMessage.getFromUid());
                receiptMsg.setMsgUuid(dbMessage.getMsgUuid());
                payload = receiptMsg.marshall();
                break;
            case 2:
                PIMReceiptGroupMsg groupReceiptMsg = new PIMReceiptGroupMsg();
                groupReceiptMsg.setUri(26279968);
                groupReceiptMsg.setCts(IMClient.getInstance().getLastCts());
                groupReceiptMsg.setDeviceType((byte) 1);
                groupReceiptMsg.setFromUid(AccountManager.getInstance().getUid());
                groupReceiptMsg.setMsgId(dbMessage.getMsgId());
                groupReceiptMsg.setAppId(AccountManager.getInstance().getAppId());
                groupReceiptMsg.setToUid(dbMessage.getFromUid());
                // The group packet also carries the message's chat id as the group target.
                groupReceiptMsg.setToGuid(dbMessage.getChatId());
                groupReceiptMsg.setMsgUuid(dbMessage.getMsgUuid());
                payload = groupReceiptMsg.marshall();
                break;
        }
        if (payload != null) {
            // The marshalled bytes go out through IMProtoHandler.sendTransUp with type 401; no
            // result or failure comes back to this method.
            IMProtoHandler.sendTransUp((short) 401, payload);
        }
    }
}
