/*
 * Splits a byte array into an info slice (sequence 0) and fixed-size data slices, then sends them
 * to a set of receiver sessions over the large-data protocol until each session has acknowledged
 * every slice or has been marked failed. start() builds the slices and sends the info slice. Info
 * acks release the data phase once sequence 0 has no session still pending. Data acks then keep
 * sending the remaining slices in ascending order. A RetryMemo maps each sequence id to the
 * sessions that still owe an ack; success, failure, progress and completion are all derived from
 * it. A timer task on a shared timer resends the info slice or the pending data slices after a
 * quiet period, and fails sessions once the retry limit is passed; state changes run under the
 * instance monitor.
 */
package com.sankuai.xm.largedata;

import com.sankuai.xm.IMCore;
import com.sankuai.xm.base.proto.data.PDataSendSliceReq;
import com.sankuai.xm.base.proto.inner.PDataSendSlice;
import com.sankuai.xm.base.proto.inner.PDataSendSliceData;
import com.sankuai.xm.base.proto.inner.PDataSendSliceDataAck;
import com.sankuai.xm.base.proto.inner.PDataSendSliceInfo;
import com.sankuai.xm.base.proto.inner.PDataSendSliceInfoAck;
import com.sankuai.xm.base.proto.inner.PDataSendSliceSession;
import com.sankuai.xm.base.util.CollectionUtils;
import com.sankuai.xm.extendwrapper.PlatformHelperWrapper;
import com.sankuai.xm.largedata.utils.ConvertUtils;
import com.sankuai.xm.largedata.utils.RetryMemo;
import com.sankuai.xm.login.CoreLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class DataSendTask {
    /**
     * The info slice always uses sequence 0, and data slices are numbered upward from 1.
     */
    private static final short FIRST_SEQ_ID = 0;
    /**
     * States only move forward: IDLE, PREPARE, SEND_INFO, SEND_DATA, FINISH.
     */
    private static final int STATE_IDLE = 0;
    private static final int STATE_PREPARE = 1;
    private static final int STATE_SEND_INFO = 2;
    private static final int STATE_SEND_DATA = 3;
    private static final int STATE_FINISH = 4;
    /**
     * Built once in prepare() and read by the send, progress and statistics paths; cleared by
     * stop().
     */
    private Map<Short, SliceWrapper> mDataSlices = new ConcurrentHashMap<>();
    /**
     * Sequence ids that were sent and are awaiting an ack. sendData() skips them, acks remove
     * them, and the retry timer empties the set so every pending slice becomes eligible to be
     * resent.
     */
    private Set<Short> mSendingSeqIds = new HashSet<>();
    private RetryTask mRetryTask;
    private byte[] mData;
    private int mDataLength;
    private List<UserInfo> mReceivers;
    //记录数据发送中分片序号和到达Session的关系
    private RetryMemo mRetryMemo = new RetryMemo();
    private short mChannel;
    private Set<PDataSendSliceSession> mReceiverSessions = new HashSet<>(); //需要发送给哪些接收者
    private Set<PDataSendSliceSession> mFailedSessions = new HashSet<>(); //发送失败的接收者
    private Set<PDataSendSliceSession> mSucessSessions = new HashSet<>(); //发送成功的接收者

    private LargeDataController.LargeDataSendCallback mCallback;
    private String mTaskUuid;
    /**
     * Volatile because RetryTask reads it on the timer thread without taking the lock.
     */
    private volatile int mState = STATE_IDLE;
    /**
     * Counts consecutive timer retries with no ack in between; any ack resets it, so the limit
     * bounds silent rounds rather than total resends.
     */
    private AtomicInteger mRetryCount = new AtomicInteger(0);
    private short mCurrentMaxSendingSeqId = FIRST_SEQ_ID;
    /**
     * Set by prepare(), by every ack and by every timer retry; RetryTask measures the quiet
     * interval from it.
     */
    private volatile long mLastActiveTimeStamp;
    /**
     * One timer thread is shared by every task; each task keeps at most one scheduled RetryTask.
     */
    private static final Timer sRetryTimer = new Timer();

    public DataSendTask(byte[] data, String uuid, short channel,
            List<UserInfo> receivers, LargeDataController.LargeDataSendCallback callback) {
        mData = data;
        // Kept separately because stop() sets mData to null while the per-session statistics still
        // need the original length.
        mDataLength = data.length;
        mChannel = channel;
        mReceivers = receivers;
        mTaskUuid = uuid;
        mCallback = callback;
    }

    public String getTaskUuid() {
        return mTaskUuid;
    }

    public long getDataSize() {
        // Returns 0 once stop() has released the data.
        return mData == null ? 0 : mData.length;
    }

    public void start() {
        synchronized (DataSendTask.this) {
            // Only the first call acts; later calls, including calls after stop, return here.
            if (mState != STATE_IDLE) {
                return;
            }
            CoreLog.i("DataSendTask::start taskId: %s started.", getTaskUuid());
            LargeDataStaticstics.reportSendTaskStart(mTaskUuid);
            prepare();
            sendInfo(false);
        }
    }

    public void stop() {
        synchronized (DataSendTask.this) {
            CoreLog.i("DataSendTask::stop taskId: %s stopped.", getTaskUuid());
            if (mData != null) {
                // Skipped on a second stop, because the first stop cleared mData.
                LargeDataStaticstics.reportSendTaskEnd(mTaskUuid, mData.length, mReceiverSessions, mFailedSessions);
            }
            cancelRetryTask();
            mData = null;
            mReceivers = null;
            mCallback = null;
            mDataSlices.clear();
            mRetryMemo.clear();
            mReceiverSessions.clear();
            mFailedSessions.clear();
        }
    }

    /**
     * The state check accepts SEND_DATA because other receivers may still be acknowledging the
     * info slice after data sending has begun.
     */
    public void onSliceInfoAck(PDataSendSliceReq request, PDataSendSliceInfoAck ack) {
        if (request == null || ack == null) {
            CoreLog.w("DataSendTask::onSliceInfoAck taskId: %s, req or info ack is null.", getTaskUuid());
            return;
        }
        if (mState != STATE_SEND_INFO && mState != STATE_SEND_DATA) {
            CoreLog.w("DataSendTask::onSliceInfoAck taskId: %s, current state %d is incorrect.", getTaskUuid(), mState);
            return;
        }
        // isReceived is passed through as infoRecved. When it is true, removeSessions gets null
        // instead of the acked sequence set, so the session is not limited to sequence 0.
        onSliceAck(request, Collections.singleton(FIRST_SEQ_ID), ack.isReceived());
        LargeDataStaticstics.reportInfoAckRecv(mTaskUuid, ConvertUtils.ackReqToSession(request), ack, request.getData().length);
        // Data sending starts only when no session still owes the info ack and the memo is not
        // empty. If the data fit entirely in the info slice, the memo is already empty and
        // checkFinish() has finished the task.
        if (shouldStartSendData()) {
            CoreLog.d("DataSendTask::onSliceInfoAck start to send data.");
            sendData(false);
        }
    }

    public void onSliceDataAck(PDataSendSliceReq request, PDataSendSliceDataAck ack) {
        if (request == null || ack == null) {
            CoreLog.w("DataSendTask::onSliceDataAck taskId: %s, req or data ack is null.", getTaskUuid());
            return;
        }
        if (mState != STATE_SEND_DATA) {
            CoreLog.w("DataSendTask::onSliceDataAck taskId: %s, current state %d is incorrect.", getTaskUuid(), mState);
            return;
        }
        // A data ack can cover several sequence ids. It never carries the whole-data flag, so
        // false is passed.
        onSliceAck(request, ack.getSeqIds(), false);
        LargeDataStaticstics.reportDataAckRecv(mTaskUuid, ConvertUtils.ackReqToSession(request), ack, request.getData().length);
    }

    /**
     * Shared ack path: records activity, clears retries, drops the acked pairs from the memo,
     * reports per-session progress and result, then either finishes or sends more data.
     */
    private void onSliceAck(PDataSendSliceReq request, Set<Short> ackseqs, boolean infoRecved) {
        synchronized (DataSendTask.this) {
            if (mState == STATE_FINISH) {
                return;
            }
            mLastActiveTimeStamp = System.currentTimeMillis();
            mRetryCount.set(0); //重置掉重试次数
            PDataSendSliceSession session = ConvertUtils.ackReqToSession(request);
            for (Short seq : ackseqs) {
                // The seq is removed from mSendingSeqIds just below. So only the first ack for a
                // sent seq reports the slice, whichever session it comes from.
                if (mSendingSeqIds.contains(seq)) {
                    LargeDataStaticstics.reportSliceSend(mTaskUuid, session, 0, (short) 0 == seq, mDataSlices.get(seq).slice);
                }
            }
            // If other sessions still owe an ack for a removed seq, the seq stays in the memo, and
            // the next sendData() sends it again to those sessions only.
            mSendingSeqIds.removeAll(ackseqs);

            mRetryMemo.removeSessions(infoRecved ? null : ackseqs, Collections.singleton(session));
            CoreLog.d("DataSendTask::onSliceAck taskId: %s, mRetryMemo size %d, seqIds %s.", getTaskUuid(), mRetryMemo.size(), ackseqs);

            // Each session gets progress callbacks until it has no sequence left in the memo. At
            // that point it gets a single success result and joins mSucessSessions.
            if (!mSucessSessions.contains(session)) {
                UserInfo receiver = ConvertUtils.ackReqToReceiver(request);
                if (mCallback != null) {
                    mCallback.onItemProgress(getTaskUuid(), receiver, calculateProgress(session));
                }
                if (!mRetryMemo.containsSession(session)) {
                    mSucessSessions.add(session);
                    if (mCallback != null) {
                        mCallback.onItemResult(getTaskUuid(), receiver, 0);
                    }
                    LargeDataStaticstics.reportSendForSessionEnd(mTaskUuid, session, 0, mDataSlices.size(), mDataSlices.size(), mDataLength);
                }
            }

            if (checkFinish()) {
                CoreLog.i("DataSendTask::onSliceAck taskId: %s, task is finished.", getTaskUuid());
                cancelRetryTask();
            } else {
                // An info ack does not send data here; onSliceInfoAck decides that through
                // shouldStartSendData() after this returns.
                if (!ackseqs.contains(FIRST_SEQ_ID)) {
                    sendData(false);
                }
            }
        }
    }

    /**
     * Finishes once the memo is empty in a send state. The state then becomes FINISH, so onResult
     * fires only once; mReceiverSessions by then holds only the sessions not moved to the failed
     * set.
     */
    private boolean checkFinish() {
        if (mState == STATE_FINISH) {
            return true;
        }
        if ((mState == STATE_SEND_INFO || mState == STATE_SEND_DATA) && mRetryMemo.isEmpty()) {
            mState = STATE_FINISH;
            CoreLog.i("DataSendTask::checkFinish taskId: %s is finished success[%d]/failed[%d].",
                      getTaskUuid(), mReceiverSessions.size(), mFailedSessions.size());
            if (mCallback != null) {
                mCallback.onResult(getTaskUuid(), ConvertUtils.convertSessions(mReceiverSessions), ConvertUtils.convertSessions(mFailedSessions));
            }
            return true;
        }
        return false;
    }

    //将数据按固定大小分片，准备好每一片数据
    private void prepare() {
        if (mState != STATE_IDLE) {
            return;
        }
        mState = STATE_PREPARE;
        mReceiverSessions.addAll(ConvertUtils.convertReceivers(mReceivers));
        short sliceSeq = FIRST_SEQ_ID;
        int dataLen = mData.length;
        int tickSize = 0;
        int sliceInfoSize = getConfig().getSliceInfoSize();
        if (sliceInfoSize > 61440) {
            sliceInfoSize = 61440;
        }
        int sliceDataSize = getConfig().getSliceDataSize();
        if (sliceDataSize > 61440) {
            sliceDataSize = 61440;
        }
        SliceWrapper wrapper = new SliceWrapper(); //分片信息
        PDataSendSliceInfo sliceInfo = new PDataSendSliceInfo();
        sliceInfo.setRetries((byte) 0);
        sliceInfo.setSize(dataLen);
        wrapper.slice = sliceInfo;
        wrapper.start = 0;
        // The info slice also carries the first bytes of the data, not just metadata.
        wrapper.len = dataLen > sliceInfoSize ? sliceInfoSize : dataLen;
        mDataSlices.put(FIRST_SEQ_ID, wrapper);
        // Every slice, the info slice included, starts out owed by every receiver session.
        mRetryMemo.putSeqIdAndSession(FIRST_SEQ_ID, mReceiverSessions);
        // Advances by the full info size even when the data is shorter; the loop is then skipped
        // and only the info slice exists.
        tickSize += sliceInfoSize;
        while (tickSize < dataLen) {
            sliceSeq++;  //分片序列号
            SliceWrapper dataWrapper = new SliceWrapper(); //分片数据
            PDataSendSliceData sliceData = new PDataSendSliceData();
            sliceData.setRetries((byte) 0);
            sliceData.setSliceSeq(sliceSeq);
            dataWrapper.slice = sliceData;
            dataWrapper.start = tickSize;
            // The last slice takes whatever remains. With 95000 bytes in the example above, slice
            // 3 gets 25000 bytes.
            dataWrapper.len = (tickSize + sliceDataSize) <= dataLen ? sliceDataSize : dataLen - tickSize;
            tickSize += sliceDataSize;
            mDataSlices.put(sliceSeq, dataWrapper);
            //每个分片都需要对每个接收方发一遍，所以都需要在memo中存一份
            mRetryMemo.putSeqIdAndSession(sliceSeq, mReceiverSessions);
        }
        // The total includes the info slice, which is why it is the last sequence id plus one.
        sliceInfo.setSlices((short) (sliceSeq + 1));
        mLastActiveTimeStamp = System.currentTimeMillis();
        CoreLog.i("DataSendTask::prepare taskId: %s, data len = %d, receivers size = %d, slices = %d.",
                  getTaskUuid(), dataLen, mReceiverSessions.size(), (sliceSeq + 1));
    }

    private void sendInfo(boolean retry) {
        synchronized (DataSendTask.this) {
            SliceWrapper infoSlice = mDataSlices.get(FIRST_SEQ_ID);
            if (infoSlice == null) {
                return;
            }
            if (mState != STATE_PREPARE && mState != STATE_SEND_INFO) {
                return;
            }
            mState = STATE_SEND_INFO;
            // Only the sessions that have not yet acknowledged sequence 0 are addressed, so a
            // retry skips receivers that already answered.
            PDataSendSliceSession[] ticketSesions = mRetryMemo.getSessionBySeqId(FIRST_SEQ_ID);
            if (CollectionUtils.isEmpty(ticketSesions)) {
                CoreLog.i("DataSendTask::sendInfo taskId: %s, sessions is empty.", getTaskUuid());
                return;
            }
            if (retry) {
                // The retry count lives in the slice itself and goes out with it; the first send
                // carries 0.
                int retries = infoSlice.slice.getRetries() + 1;
                infoSlice.slice.setRetries((byte) retries);
                //撤销重传之前的sendInfo
                IMCore.getInstance().cancel(getTaskUuid());
            } else {
                if (mCallback != null) {
                    mCallback.onPreSend(getTaskUuid());
                }
                LargeDataStaticstics.reportSendForSessionStart(mTaskUuid, mReceiverSessions);
            }
            CoreLog.i("DataSendTask::sendInfo taskId: %s, retry %d.", getTaskUuid(), infoSlice.slice.getRetries());
            // The timestamp is refreshed on every send and shifted to the server clock.
            infoSlice.slice.setCts(IMCore.getInstance().getConnectionClient().adjustByServerStamp(System.currentTimeMillis()));
            infoSlice.sessions = ticketSesions;
            send(FIRST_SEQ_ID, infoSlice);
        }
    }

    //根据接收状况，一片一片发送直到结束          
    private void sendData(boolean retry) {
        synchronized (DataSendTask.this) {
            if (mDataSlices.isEmpty()) {
                return;
            }
            if (mState != STATE_SEND_INFO && mState != STATE_SEND_DATA) {
                return;
            }
            mState = STATE_SEND_DATA;
            if (retry) {
                // Pending sends under this task id are cancelled before the whole pending set is
                // resent.
                IMCore.getInstance().cancel(getTaskUuid());
            }
            List<Short> seqs = new ArrayList<>(mRetryMemo.keySet());
            Collections.sort(seqs);
            int maxSize = getConfig().getMaxConcurrentSliceCount();
            int count = 0;
            for (Short seqId : seqs) {
                SliceWrapper wrapper = mDataSlices.get(seqId);
                if (wrapper == null) {
                    continue;
                }
                if (mSendingSeqIds.contains(seqId)) {//已经发过，正在等待ACK
                    continue;
                }
                PDataSendSliceSession[] tickSessions = mRetryMemo.getSessionBySeqId(seqId);
                if (CollectionUtils.isEmpty(tickSessions)) {
                    CoreLog.w("DataSendTask::sendData taskId: %s, sessions is empty.", getTaskUuid());
                    continue;
                }
                count++;
                // The cap counts only slices sent by this call, because in-flight slices are
                // skipped before counting. A value of zero or less means no cap.
                if (maxSize > 0 && count > maxSize) {
                    return;
                }
                if (retry) {
                    int retries = wrapper.slice.getRetries() + 1;
                    CoreLog.i("DataSendTask::sendData taskId: %s, seqId: %d, retry: %d.", getTaskUuid(), seqId, retries);
                    wrapper.slice.setRetries((byte) retries);
                }
                mSendingSeqIds.add(seqId);
                wrapper.slice.setCts(IMCore.getInstance().getConnectionClient().adjustByServerStamp(System.currentTimeMillis()));
                wrapper.sessions = tickSessions;
                CoreLog.d("DataSendTask::sendData taskId: %s, seqId: %d", getTaskUuid(), seqId);
                int error = send(seqId, wrapper);
                //发送出错，直接返回
                if (error != 0) {
                    onError(null, error);
                    return;
                }
            }
        }
    }

    /**
     * Any failure while marshalling or sending returns 12008 after failing all pending sessions. A
     * successful send makes sure the retry timer is running.
     */
    private int send(int seqId, SliceWrapper wrapper) {
        try {
            CoreLog.d("DataSendTask::send taskId: %s, seqId: %d", getTaskUuid(), seqId);
            LargeDataProtoHandler.sendData(getTaskUuid(), (short) 1101, wrapper.marshall());
        } catch (Throwable ex) {
            CoreLog.e(ex, "DataSendTask::send taskId: %s, msg: %s", getTaskUuid(), ex.getMessage());
            onError(null, 12008);
            return 12008;
        }
        postRetryTask();
        return 0;
    }
    
    /**
     * Example: with 100000 bytes and 30000 bytes of slices still owed by this session, the result
     * is 100 - 30 = 70. It returns 100 when the memo is empty or there is no data.
     */
    private int calculateProgress(PDataSendSliceSession session) {
        int result = 100;
        if (!mRetryMemo.isEmpty() && getDataSize() != 0) {
            long remainLength = 0;
            Set<Short> ids = mRetryMemo.getSeqIdsBySession(session);
            for (Short id : ids) {
                SliceWrapper wrapper = mDataSlices.get(id);
                if (wrapper != null) {
                    remainLength += wrapper.len;
                }
            }
            result = (int) (100 - (((double) remainLength) / getDataSize()) * 100);
        }
        return result;
    }

    private boolean shouldStartSendData() {
        synchronized (DataSendTask.this) {
            return !mRetryMemo.containsKey(FIRST_SEQ_ID) && !mRetryMemo.isEmpty();
        }
    }

    /**
     * Starts with no delay, but the first run finds mLastActiveTimeStamp recent and does nothing.
     * The period is fixed at scheduling time, so later config changes do not alter it.
     */
    private void postRetryTask() {
        if (mRetryTask == null) {
            mRetryTask = new RetryTask();
            long interval = getConfig().getSliceTimerInterval();
            CoreLog.i("DataSendTask::postRetryTask taskId: %s, interval %d.", getTaskUuid(), interval);
            sRetryTimer.scheduleAtFixedRate(mRetryTask, 0, interval);
        }
    }

    private void cancelRetryTask() {
        if (mRetryTask != null) {
            mRetryTask.cancel();
            mRetryTask = null;
        }
        // Removes cancelled tasks from the shared timer's queue, since other tasks keep that timer
        // alive.
        sRetryTimer.purge();
    }

    /**
     * With a seq, only sessions still owing that slice fail; with null, every pending session
     * fails. Each affected session moves from the receiver set to the failed set and gets
     * onItemResult with the reason. The end statistic is reported only on a session's first
     * failure.
     */
    private void onError(Short seqId, int reason) {
        synchronized (DataSendTask.this) {
            Set<PDataSendSliceSession> errorSession = null;
            if (seqId != null) {
                errorSession = mRetryMemo.get(seqId);
            } else {
                errorSession = mRetryMemo.getAllSessions();
            }

            CoreLog.i("DataSendTask::onError taskId: %s is timeout, session: %s.", getTaskUuid(), errorSession);
            if (!CollectionUtils.isEmpty(errorSession)) {
                for (PDataSendSliceSession session : errorSession) {
                    if (!mFailedSessions.contains(session)) {
                        LargeDataStaticstics.reportSendForSessionEnd(mTaskUuid, session, reason, mDataSlices.size(), mDataSlices.size(), mDataLength);
                    }
                    mFailedSessions.add(session);
                    mReceiverSessions.remove(session);
                    if (mCallback != null) {
                        mCallback.onItemResult(getTaskUuid(), ConvertUtils.sessionToReceiver(session), reason);
                    }
                }
            }
            if (seqId != null) {
                mRetryMemo.remove(seqId); //可能提前收到一个(sess1/l1,sess1/l2)的ACK，所以需要把(sess1/l2)给删除
                mRetryMemo.removeSessions(null, mFailedSessions);//所以这里需要把后续ACK所对应的Session(sess1/l1)中的Session给删除
            } else {
                mRetryMemo.clear();
            }
            // Failing sessions can empty the memo, so this may complete the task and fire
            // onResult.
            checkFinish();
        }
    }

    private LargeDataConfig getConfig() {
        // The config is fetched on each call, so sizes, limits and intervals are read fresh
        // wherever they are used.
        return LargeDataController.getInstance().obtainConfig();
    }

    /**
     * Describes one slice as a range of mData plus the sessions it is addressed to. Its bytes are
     * copied once and cached. Each marshall() clears and refills the slice, then wraps it in a
     * request built from the current sessions.
     */
    public final class SliceWrapper {
        public PDataSendSlice slice;
        public PDataSendSliceSession[] sessions;
        public int start;
        public int len;
        private byte[] data = null;

        public final byte[] marshall() {
            slice.clear();
            if (data == null) {
                // The copy is taken lazily, so it fails if stop() has already nulled mData.
                data = Arrays.copyOfRange(mData, start, start + len);
            }
            slice.setData(data);
            slice.setAppId(IMCore.getInstance().getAppId());
            PDataSendSliceReq req = new PDataSendSliceReq();
            req.setFromUid(IMCore.getInstance().getUid());
            req.setTaskUuid(mTaskUuid);
            req.setChannel(mChannel);
            req.setToSessions(sessions);
            req.setDeviceType((byte) PlatformHelperWrapper.getInstance().getServerDeviceType());
            req.setAppId(IMCore.getInstance().getAppId());
            req.setData(slice.marshall());
            return req.marshall();
        }
    }

    /**
     * Runs on the shared timer thread and retries only after the phase's configured quiet
     * interval. In the info phase, once the retry limit is passed it fails the sessions still
     * owing sequence 0, then starts data sending if any work remains. In the data phase, it fails
     * every pending session once the limit is passed.
     */
    private class RetryTask extends TimerTask {
        @Override
        public void run() {
            long interval = System.currentTimeMillis() - mLastActiveTimeStamp;
            LargeDataConfig config = getConfig();
            if (mState == STATE_SEND_INFO) {
                if (interval >= config.getSliceInfoSendInterval()) {
                    // Refreshed before retrying, so the next retry waits a full interval again.
                    mLastActiveTimeStamp = System.currentTimeMillis();
                    CoreLog.i("DataSendTask::RetryTask::run sendInfo taskId: %s need to retry, delta: %s.", getTaskUuid(), interval);
                    if (mRetryCount.incrementAndGet() <= config.getSliceInfoSendMaxRetry()) {
                        sendInfo(true);
                    } else {
                        onError(FIRST_SEQ_ID, 12004);
                        if (shouldStartSendData()) {
                            sendData(false);
                        }
                    }
                }
            } else if (mState == STATE_SEND_DATA) {
                if (interval >= config.getSliceDataSendInterval()) {
                    mLastActiveTimeStamp = System.currentTimeMillis();
                    synchronized (DataSendTask.this) {
                        // Everything in flight is treated as lost, so sendData(true) resends every
                        // pending slice up to the concurrency cap.
                        mSendingSeqIds.clear();
                    }
                    CoreLog.i("DataSendTask::RetryTask::run sendData taskId: %s need to retry, delta: %s.", getTaskUuid(), interval);
                    if (mRetryCount.incrementAndGet() <= config.getSliceDataSendMaxRetry()) {
                        sendData(true);
                    } else {
                        onError(null, 12004);
                    }
                }
            }
        }
    }
}
