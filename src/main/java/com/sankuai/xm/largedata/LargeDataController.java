/*
 * Moves large byte payloads between users as sliced transfer tasks keyed by a task UUID, in both
 * directions. Outgoing data is checked by checkMsg, queued as a DataSendTask, and promoted by
 * startNextSend into mSendingMap up to the configured concurrency limit; SendCallback frees the
 * slot when a task reports its result and starts the next one. Incoming slice info creates one
 * DataReceiveTask per UUID, slice data is forwarded to it, and ThreadSafeRecvListener records
 * finished or failed UUIDs and fans events out to per-channel listeners. mSendLock guards the
 * send-side collections, mRecvLock the receive-side ones, and the controller's own monitor guards
 * the listener map and lazy config loading.
 */
package com.sankuai.xm.largedata;

import com.sankuai.xm.IMCore;
import com.sankuai.xm.base.proto.data.PDataSendSliceReq;
import com.sankuai.xm.base.proto.inner.PDataSendSliceData;
import com.sankuai.xm.base.proto.inner.PDataSendSliceDataAck;
import com.sankuai.xm.base.proto.inner.PDataSendSliceInfo;
import com.sankuai.xm.base.proto.inner.PDataSendSliceInfoAck;
import com.sankuai.xm.base.proto.inner.PDataSendSliceSession;
import com.sankuai.xm.base.util.CollectionUtils;
import com.sankuai.xm.base.util.TextUtils;
import com.sankuai.xm.extendwrapper.MatrixConfigWrapper;
import com.sankuai.xm.extendwrapper.ThreadPoolWrapper;
import com.sankuai.xm.largedata.utils.ConvertUtils;
import com.sankuai.xm.login.CoreLog;
import com.sankuai.xm.login.LoginConst;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.json.JSONObject;

/**
 * Used as a process-wide singleton through getInstance; all slice acks, slice packets and send
 * requests pass through the one instance.
 */
public class LargeDataController {
    /**
     * Passed with pool id 16 on every dispatch of a user callback or listener.
     */
    private static final int CALLBACK_THREAD_COUNT = 2;

    /**
     * Null until the first obtainConfig call; after that the same object is returned for the life
     * of the instance.
     */
    private LargeDataConfig mConfig;

    /**
     * Tasks accepted by sendDataMsg but not yet started; drained in FIFO order by startNextSend.
     */
    private Queue<DataSendTask> mPendingTaskQueue;
    /**
     * Tasks currently running, keyed by task UUID; its size is what startNextSend compares against
     * the concurrency limit.
     */
    private Map<String, DataSendTask> mSendingMap;
    /**
     * User callbacks keyed by task UUID; an entry lives from sendDataMsg until
     * SendCallback.onResult removes it.
     */
    private Map<String, LargeDataSendCallback> mCallbackMap;
    private Object mSendLock;

    private SendCallback mSendCallback;

    /**
     * Active receive tasks keyed by task UUID; at most one task per UUID is created while an entry
     * exists.
     */
    private Map<String, DataReceiveTask> mReceivingMap;
    /**
     * UUIDs whose receive finished; later info or data for them is acknowledged at once instead of
     * being received again.
     */
    private Set<String> mReceivedSet;
    /**
     * UUIDs whose receive failed; an entry only changes logging in onSliceInfo and is cleared when
     * the same UUID later completes.
     */
    private Set<String> mReceiveFailedSet;
    private Object mRecvLock;
    private ThreadSafeRecvListener mRecvListener;
    /**
     * Listeners per channel; channel -1 holds listeners that getListeners adds for every channel.
     */
    private Map<Short, Set<OnReceiveDataListener>> mListeners;

    public LargeDataController() {
        mPendingTaskQueue = new ConcurrentLinkedQueue<>();
        mSendingMap = new ConcurrentHashMap<>();
        mCallbackMap = new ConcurrentHashMap<>();
        mSendLock = new Object();
        mSendCallback = new SendCallback();

        mReceivingMap = new ConcurrentHashMap<>();
        mReceivedSet = new HashSet<>();
        mReceiveFailedSet = new HashSet<>();
        mRecvLock = new Object();
        mRecvListener = new ThreadSafeRecvListener();
        mListeners = new ConcurrentHashMap<>();
    }

    public static LargeDataController getInstance() {
        return HOLDER.sInstance;
    }

    /**
     * Double-checked lazy load: reads the large-data config string from MatrixConfigWrapper and
     * parses it as JSON. An empty string or any parse or constructor exception leaves mConfig
     * null, so the default built from null is cached instead and never retried.
     */
    public LargeDataConfig obtainConfig() {
        if (mConfig != null) {
            return mConfig;
        }

        synchronized (this) {
            if (mConfig != null) {
                return mConfig;
            }

            try {
                String configStr = MatrixConfigWrapper.getInstance().getConfigStringValue(LoginConst.MatrixConifg.LARGE_DATA_TRANS_CONFIG);
                if (!TextUtils.isEmpty(configStr)) {
                    mConfig = new LargeDataConfig(new JSONObject(configStr));
                }
            } catch (Exception e) {
                CoreLog.e(e);
            }

            if (mConfig == null) {
                mConfig = new LargeDataConfig(null);
            }

            return mConfig;
        }
    }

    /**
     * Routes a slice-info ack to the sending task with the same UUID; acks for a UUID not in
     * mSendingMap, for example after cancelAllSendTask, are dropped.
     */
    public void onSliceInfoAck(final PDataSendSliceReq sendSliceReq, final PDataSendSliceInfoAck infoAck) {
        final String taskId = sendSliceReq.getTaskUuid();
        final DataSendTask task;
        synchronized (mSendLock) {
            task = mSendingMap.get(taskId);
        }

        if (task != null) {
            // The task handler runs through ThreadPoolWrapper's queue thread 11, the same id every
            // slice handler in this class uses, not on the calling thread.
            ThreadPoolWrapper.getInstance().runOnQueueThread(11, new Runnable() {
                @Override
                public void run() {
                    task.onSliceInfoAck(sendSliceReq, infoAck);
                }
            });
        }
    }

    public void onSliceDataAck(final PDataSendSliceReq sendSliceReq, final PDataSendSliceDataAck dataAck) {
        final String taskId = sendSliceReq.getTaskUuid();
        final DataSendTask task;
        synchronized (mSendLock) {
            task = mSendingMap.get(taskId);
        }

        if (task != null) {
            ThreadPoolWrapper.getInstance().runOnQueueThread(11, new Runnable() {
                @Override
                public void run() {
                    task.onSliceDataAck(sendSliceReq, dataAck);
                }
            });
        }
    }

    /**
     * Entry point for a peer's slice-info packet: acks finished transfers directly, otherwise
     * finds or creates the receive task and forwards the info to it.
     */
    public void onSliceInfo(final PDataSendSliceReq req, final PDataSendSliceInfo info) {
        final String taskId = req.getTaskUuid();
        boolean isNewTask = false;
        DataReceiveTask task;
        synchronized (mRecvLock) {
            if (mReceivedSet.contains(taskId)) {
                // already received, should send ack to let peer know
                PDataSendSliceSession session = ConvertUtils.ackReqToSession(req);
                // The ack is built from the request alone, since no receive task exists any more
                // for a finished UUID.
                DataReceiveTask.sendInfoAck(taskId, new PDataSendSliceSession[]{session}, true);
                return;
            } else if (mReceiveFailedSet.contains(taskId)) {
                // the previous receive of this task failed, the sender is resending it
                CoreLog.i("LargeDataController::onSliceInfo:: receive a resend task, taskId: %s, retry: %s", taskId, info.getRetries());
            }

            // Reusing the existing task means repeated info packets for one UUID never create or
            // start a second receiver.
            task = mReceivingMap.get(taskId);
            if (task == null) {
                task = new DataReceiveTask(req);
                task.setListener(mRecvListener);
                mReceivingMap.put(taskId, task);
                isNewTask = true;
            }
        }

        // start is called outside mRecvLock and only once, by the caller that inserted the task.
        if (isNewTask) {
            task.start();
        }

        final DataReceiveTask finalTask = task;
        // Every info packet is forwarded, including the one that just created the task.
        ThreadPoolWrapper.getInstance().runOnQueueThread(11, new Runnable() {
            @Override
            public void run() {
                finalTask.onSliceInfo(info);
            }
        });
    }

    /**
     * Slice data only reaches an existing receive task; data for a UUID with no task yet, or one
     * already removed after an error, is dropped without an ack.
     */
    public void onSliceData(PDataSendSliceReq req, final PDataSendSliceData data) {
        final String taskId = req.getTaskUuid();
        final DataReceiveTask task;
        synchronized (mRecvLock) {
            if (mReceivedSet.contains(taskId)) {
                // already received, should send ack to let peer know
                Set<Short> sliceSeq = new HashSet<>();
                sliceSeq.add(data.getSliceSeq());
                PDataSendSliceSession session = ConvertUtils.ackReqToSession(req);
                DataReceiveTask.sendDataAck(taskId, new PDataSendSliceSession[]{session}, sliceSeq);
                return;
            }

            task = mReceivingMap.get(taskId);
        }

        if (task != null) {
            ThreadPoolWrapper.getInstance().runOnQueueThread(11, new Runnable() {
                @Override
                public void run() {
                    task.onSliceData(data);
                }
            });
        }
    }

    /**
     * Returns 0 once the task is queued, otherwise the first non-zero code from checkMsg; 0 does
     * not mean the task has started.
     */
    public int sendDataMsg(final byte[] data, final String taskUuid, final short channel, final List<UserInfo> receivers, LargeDataSendCallback callback) {
        int code = checkMsg(data, taskUuid, receivers);
        if (code != 0) {
            return code;
        }

        DataSendTask task = new DataSendTask(data, taskUuid, channel, receivers, mSendCallback);
        synchronized (mSendLock) {
            // The callback is stored before the task is queued so SendCallback can find it as soon
            // as the task reports anything.
            if (callback != null) {
                mCallbackMap.put(task.getTaskUuid(), callback);
            }
            mPendingTaskQueue.add(task);
        }

        // If the sending map is already at the limit this returns without starting anything, and
        // the task waits for a finishing task's onResult.
        startNextSend();
        return 0;
    }

    /**
     * A null listener is ignored; because each channel's listeners are a HashSet, registering the
     * same listener twice on one channel has no further effect.
     */
    public void registerReceiveDataListener(short channel, OnReceiveDataListener listener) {
        synchronized (this) {
            if (listener != null) {
                Set<OnReceiveDataListener> listeners = mListeners.get(channel);
                if (listeners == null) {
                    listeners = new HashSet<>();
                    mListeners.put(channel, listeners);
                }
                listeners.add(listener);
            }
        }
    }

    public void unregisterReceiveDataListener(short channel, OnReceiveDataListener listener) {
        synchronized (this) {
            Set<OnReceiveDataListener> listeners = mListeners.get(channel);
            if (!CollectionUtils.isEmpty(listeners)) {
                listeners.remove(listener);
            }

            // Removing the channel once its set is empty keeps mListeners free of empty entries.
            if (CollectionUtils.isEmpty(listeners)) {
                mListeners.remove(channel);
            }
        }
    }

    /**
     * Snapshots and clears mSendingMap under the lock, then stops the tasks outside it; tasks
     * still in mPendingTaskQueue and entries in mCallbackMap are left in place.
     */
    public void cancelAllSendTask() {
        Set<DataSendTask> tasks;
        synchronized (mSendLock) {
            tasks = new HashSet<>(mSendingMap.values());
            mSendingMap.clear();
        }

        for (DataSendTask task : tasks) {
            task.stop();
        }
    }

    /**
     * Same pattern for receivers; mReceivedSet and mReceiveFailedSet are kept, so finished UUIDs
     * are still acknowledged afterwards.
     */
    public void cancelAllRecvTask() {
        Set<DataReceiveTask> tasks;
        synchronized (mRecvLock) {
            tasks = new HashSet<>(mReceivingMap.values());
            mReceivingMap.clear();
        }

        for (DataReceiveTask task : tasks) {
            task.stop();
        }
    }

    /**
     * Checks run in a fixed order and the first failing one returns its code: login, UUID shape,
     * empty data, data size, receiver count limit, empty receivers, then total queued size.
     */
    private int checkMsg(byte[] data, String taskUuid, List<UserInfo> receivers) {
        if (IMCore.getInstance().getUid() == 0) {
            CoreLog.w("LargeDataController::checkMsg:: not login");
            return 10007;
        }

        // Requires exactly five dash-separated parts: "a-b-c-d-e" passes, while "a-b-c-d-" splits
        // to four parts because String.split drops trailing empty strings and is rejected.
        if (TextUtils.isEmpty(taskUuid) || taskUuid.split("-").length != 5) {
            CoreLog.w("LargeDataController::checkMsg:: task: %s, invalid task uuid", taskUuid);
            return 12007;
        }

        if (data == null || data.length == 0) {
            CoreLog.w("LargeDataController::checkMsg:: task: %s, data is empty", taskUuid);
            return 12001;
        }

        if (data.length > obtainConfig().getMaxLargeDataSize()) {
            CoreLog.w("LargeDataController::checkMsg:: task: %s, data is oversize %s", taskUuid, data.length);
            return 12002;
        }

        // The upper limit is tested before emptiness, so a null or empty list falls through to the
        // 12006 check.
        int receiverSize = CollectionUtils.getSize(receivers);
        if (receiverSize > obtainConfig().getMaxReceiverCount()) {
            CoreLog.w("LargeDataController::checkMsg:: task: %s, receivers is oversize %s", taskUuid, receiverSize);
            return 12005;
        }

        if (receiverSize <= 0) {
            CoreLog.w("LargeDataController::checkMsg:: task: %s, receivers is empty", taskUuid);
            return 12006;
        }

        // Sums the new payload with every sending and pending task; for example 3 bytes sending, 2
        // pending and 4 new give 9, which fails if the configured total is 8.
        int totalSize = data.length;
        synchronized (mSendLock) {
            for (DataSendTask task : mSendingMap.values()) {
                totalSize += task.getDataSize();
            }
            for (DataSendTask task : mPendingTaskQueue) {
                totalSize += task.getDataSize();
            }
        }

        if (totalSize > obtainConfig().getMaxLargeDataTotalSize()) {
            CoreLog.w("LargeDataController::checkMsg:: task: %s, task queue is oversize %s", taskUuid, totalSize);
            return 12003;
        }

        return 0;
    }

    /**
     * Starts at most one task per call; since it runs after each enqueue and each finished task,
     * the running set refills one slot at a time.
     */
    private void startNextSend() {
        final int maxCount = obtainConfig().getMaxConcurrentTaskCount();

        final DataSendTask task;
        synchronized (mSendLock) {
            CoreLog.i("LargeDataController::startNextSend sending size:%s, maxCount: %s", mSendingMap.size(), maxCount);
            // Example: with a limit of 2 and two tasks already sending, this returns and the new
            // task stays pending until one onResult frees a slot.
            if (mSendingMap.size() >= maxCount) {
                return;
            }

            if (mPendingTaskQueue.isEmpty()) {
                return;
            }

            task = mPendingTaskQueue.poll();
            if (task != null) {
                // The task is put in mSendingMap before start so acks that arrive right after
                // starting can be routed to it.
                mSendingMap.put(task.getTaskUuid(), task);
            }
        }

        if (task != null) {
            // Started outside mSendLock, so the task's own callbacks, which take that lock in
            // onResult, run without it held here.
            task.start();
        }
    }

    /**
     * Holder idiom: the instance is created when getInstance first touches this class.
     */
    private static final class HOLDER {
        public static final LargeDataController sInstance = new LargeDataController();
    }

    /**
     * Single callback given to every DataSendTask; it keeps the controller's bookkeeping and
     * relays each event to the user callback stored for that UUID on the callback pool.
     */
    private final class SendCallback implements LargeDataSendCallback {
        @Override
        public final void onPreSend(final String taskUuid) {
            // get rather than remove, so the callback stays registered for later progress and
            // result events.
            final LargeDataSendCallback callback = mCallbackMap.get(taskUuid);
            if (callback != null) {
                ThreadPoolWrapper.getInstance().runOnPoolThread(16, CALLBACK_THREAD_COUNT, new Runnable() {
                    @Override
                    public void run() {
                        callback.onPreSend(taskUuid);
                    }
                });
            }
        }

        @Override
        public final void onResult(final String taskUuid, final List<UserInfo> successReceiverList, final List<UserInfo> failedReceiverList) {
            // Removes both the task and its callback under mSendLock, so later events for this
            // UUID find no callback and are not relayed.
            final DataSendTask task;
            synchronized (mSendLock) {
                task = mSendingMap.remove(taskUuid);
                final LargeDataSendCallback callback = mCallbackMap.remove(taskUuid);

                if (callback != null) {
                    ThreadPoolWrapper.getInstance().runOnPoolThread(16, CALLBACK_THREAD_COUNT, new Runnable() {
                        @Override
                        public void run() {
                            callback.onResult(taskUuid, successReceiverList, failedReceiverList);
                        }
                    });
                }
            }

            // Stops the finished task once it is out of the sending map.
            if (task != null) {
                task.stop();
            }

            // The slot just freed lets the next pending task start.
            startNextSend();
        }

        @Override
        public final void onItemProgress(final String taskUuid, final UserInfo receiver, final int percent) {
            final LargeDataSendCallback callback = mCallbackMap.get(taskUuid);
            if (callback != null) {
                ThreadPoolWrapper.getInstance().runOnPoolThread(16, CALLBACK_THREAD_COUNT, new Runnable() {
                    @Override
                    public void run() {
                        callback.onItemProgress(taskUuid, receiver, percent);
                    }
                });
            }
        }

        @Override
        public final void onItemResult(final String taskUuid, final UserInfo receiver, final int resCode) {
            final LargeDataSendCallback callback = mCallbackMap.get(taskUuid);
            if (callback != null) {
                ThreadPoolWrapper.getInstance().runOnPoolThread(16, CALLBACK_THREAD_COUNT, new Runnable() {
                    @Override
                    public void run() {
                        callback.onItemResult(taskUuid, receiver, resCode);
                    }
                });
            }
        }
    }

    /**
     * Listener given to every DataReceiveTask; it updates the receive bookkeeping and copies each
     * event to the registered listeners of the task's channel on the callback pool.
     */
    private final class ThreadSafeRecvListener implements OnReceiveDataListener {
        @Override
        public final void onBegin(final String taskUuid, final UserInfo sender, final short channel, final int length) {
            for (final OnReceiveDataListener listener : getListeners(channel)) {
                ThreadPoolWrapper.getInstance().runOnPoolThread(16, CALLBACK_THREAD_COUNT, new Runnable() {
                    @Override
                    public void run() {
                        listener.onBegin(taskUuid, sender, channel, length);
                    }
                });
            }
        }

        @Override
        public final void onEnd(final String taskUuid, final UserInfo sender, final short channel, final byte[] data) {
            // Marks the UUID as received before removing the task, so a packet arriving in between
            // is acked by onSliceInfo or onSliceData instead of starting a new receive.
            synchronized (mRecvLock) {
                mReceivedSet.add(taskUuid);
                mReceiveFailedSet.remove(taskUuid);
            }

            final DataReceiveTask task = mReceivingMap.remove(taskUuid);
            // Listeners get onEnd only if this call removed the task, so a second onEnd for the
            // same UUID delivers nothing.
            if (task != null) {
                task.stop();

                for (final OnReceiveDataListener listener : getListeners(channel)) {
                    ThreadPoolWrapper.getInstance().runOnPoolThread(16, CALLBACK_THREAD_COUNT, new Runnable() {
                        @Override
                        public void run() {
                            listener.onEnd(taskUuid, sender, channel, data);
                        }
                    });
                }
            }
        }

        @Override
        public final void onProgress(final String taskId, final UserInfo sender, final short channel, final int percent) {
            for (final OnReceiveDataListener listener : getListeners(channel)) {
                ThreadPoolWrapper.getInstance().runOnPoolThread(16, CALLBACK_THREAD_COUNT, new Runnable() {
                    @Override
                    public void run() {
                        listener.onProgress(taskId, sender, channel, percent);
                    }
                });
            }
        }

        @Override
        public final void onError(final String taskUuid, final UserInfo sender, final short channel, final int errorCode) {
            // Recording the failure lets onSliceInfo log the sender's resend; the next info packet
            // for this UUID creates a fresh task since this one is removed below.
            synchronized (mRecvLock) {
                mReceiveFailedSet.add(taskUuid);
            }

            DataReceiveTask task = mReceivingMap.remove(taskUuid);
            if (task != null) {
                task.stop();
            }

            // Unlike onEnd, listeners are told of the error even if the task was already removed.
            for (final OnReceiveDataListener listener : getListeners(channel)) {
                ThreadPoolWrapper.getInstance().runOnPoolThread(16, CALLBACK_THREAD_COUNT, new Runnable() {
                    @Override
                    public void run() {
                        listener.onError(taskUuid, sender, channel, errorCode);
                    }
                });
            }
        }

        /**
         * Returns a new set copied under the controller monitor, so listeners run without the
         * lock. Example: listener A on channel 3 and B on channel -1 give {A, B} for channel 3,
         * and only {B} for channel -1.
         */
        private Set<OnReceiveDataListener> getListeners(short channel) {
            Set<OnReceiveDataListener> listeners = new HashSet<>();
            synchronized (LargeDataController.this) {
                Set<OnReceiveDataListener> channelListeners = mListeners.get(channel);
                if (!CollectionUtils.isEmpty(channelListeners)) {
                    listeners.addAll(channelListeners);
                }

                // listeners registered on channel -1 are notified for every channel
                if (channel != -1) {
                    channelListeners = mListeners.get((short) -1);
                    if (!CollectionUtils.isEmpty(channelListeners)) {
                        listeners.addAll(channelListeners);
                    }
                }
            }
            return listeners;
        }
    }

    /**
     * Per-task send events; onResult is the last event relayed for a UUID because it removes the
     * callback.
     */
    public interface LargeDataSendCallback {
        void onPreSend(String taskUuid);

        void onResult(String taskUuid, List<UserInfo> successReceiverList, List<UserInfo> failedReceiverList);

        void onItemProgress(String taskUuid, UserInfo receiver, int percent);

        void onItemResult(String taskUuid, UserInfo receiver, int resCode);
    }

    /**
     * Receive events for one task UUID, delivered per channel through ThreadSafeRecvListener.
     */
    public interface OnReceiveDataListener {
        void onBegin(String taskUuid, UserInfo sender, short channel, int size);

        void onEnd(String taskUuid, UserInfo sender, short channel, byte[] data);

        void onProgress(String taskUuid, UserInfo sender, short channel, int percent);

        void onError(String taskUuid, UserInfo sender, short channel, int errorCode);
    }
}
