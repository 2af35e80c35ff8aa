/*
 * Reassembles one large payload that a peer sends as numbered slices. Slice 0 carries the total
 * size, the slice count and the first chunk; each later slice is copied into one byte array at an
 * offset derived from its number. The owner calls start(), feeds incoming slices to onSliceInfo
 * and onSliceData, and calls stop() to tear down, while a listener hears begin, progress, end and
 * error. A small state machine decides which slices are stored, and a contiguous-prefix counter
 * decides completion. Acks return to the sender either per slice or in batches from a TimerTask on
 * one static Timer, which also runs the inactivity timeout check.
 */
package com.sankuai.xm.largedata;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.RobustBitConfig;
import com.sankuai.xm.IMCore;
import com.sankuai.xm.base.proto.data.PDataSendSliceReq;
import com.sankuai.xm.base.proto.inner.PDataSendSliceData;
import com.sankuai.xm.base.proto.inner.PDataSendSliceDataAck;
import com.sankuai.xm.base.proto.inner.PDataSendSliceInfo;
import com.sankuai.xm.base.proto.inner.PDataSendSliceInfoAck;
import com.sankuai.xm.base.proto.inner.PDataSendSliceSession;
import com.sankuai.xm.base.util.CollectionUtils;
import com.sankuai.xm.extendwrapper.PlatformHelperWrapper;
import com.sankuai.xm.largedata.utils.ConvertUtils;
import com.sankuai.xm.login.CoreLog;

import java.util.HashSet;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Description: 大数据接收任务管理
 */
public class DataReceiveTask {

    /**
     * Consulted by the PatchProxy.isSupport check that opens most methods here; when that check
     * succeeds, PatchProxy.accessDispatch runs in place of the method body and its result is
     * returned.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * start moves IDLE to WAIT_INFO, an info slice moves it to WAIT_DATA, and checkFinish or
     * onError ends it in SUCCESS or FAILED; only WAIT_DATA lets data slices be stored.
     */
    private final static int STATE_IDLE = 0;        // 空闲状态
    private final static int STATE_WAIT_INFO = 1;   // 等待Info分片
    private final static int STATE_WAIT_DATA = 2;   // 等待Data分片
    private final static int STATE_FAILED = 3;      // 接收失败
    private final static int STATE_SUCCESS = 4;     // 接收成功

    /**
     * Slice 0 is always the info slice, so data slices are numbered from 1.
     */
    private final static short FIRST_SEQ_ID = 0;                     // 分片最小序号

    /**
     * One background thread shared by every receive task, running both timeout checks and batched
     * acks, so a slow run delays the others.
     */
    private static final Timer sTimer = new Timer();// 其它定时器

    private volatile int mState;                    // 任务状态
    /**
     * Holds every stored sequence number, including ones past a gap; it rejects duplicates and
     * lets mMaxContinuousSeqId jump over a filled gap.
     */
    private Set<Short> mReceivedSeqIdSet;           // 分片接收集合
    /**
     * Sequence numbers seen since the last ack flush, including duplicates and slices dropped
     * outside WAIT_DATA; sendDataAck drains it.
     */
    private Set<Short> mAckSeqIdSet;                // ACK分片集合
    /**
     * Volatile because TimeoutCheckTask reads it on the timer thread.
     */
    private volatile long mLastTimeStamp;           // 时间戳
    /**
     * -1 means slice 0 is not stored yet; the payload is complete once this equals mSlices - 1.
     */
    private short mMaxContinuousSeqId;              // 最大序号(序号0~x)
    private volatile int mReceivedSize;             // 总共接收字节数
    /**
     * Holds the configured size after start and becomes the real length of slice 0 once stored;
     * every later slice offset is built on it.
     */
    private int mInfoSliceLength;                   // 第一个Slice的Data长度
    /**
     * Stays the configured size until slice 1 arrives, so a higher slice that arrives before slice
     * 1 is placed using the configured size.
     */
    private int mDataSliceLength;                   // 第二个Slice的Data长度
    private int mErrorCode;                         // 错误码
    private String mTaskUuid;                       // 任务ID
    /**
     * Stays 0 until the first accepted info slice sets it.
     */
    private short mSlices;                          // 总分片
    private byte[] mData;                           // 接收的数据
    private PDataSendSliceReq mSliceReq;            // 协议头
    private UserInfo mSender;
    private LargeDataController.OnReceiveDataListener mListener;
    /**
     * Holds the single ack target built in the constructor; statistics reports use entry 0.
     */
    private PDataSendSliceSession[] mAckReceivers;  // 接收者
    /**
     * Created in start but scheduled only when the first info slice is accepted.
     */
    private TimeoutCheckTask mTimeoutCheckTask;     // 接收超时检测
    /**
     * Created lazily by the first stored data slice when a positive ack interval is configured.
     */
    private SendAckTask mSendAckTask;

    public DataReceiveTask(PDataSendSliceReq sliceReq) {
        mState = STATE_IDLE;
        mReceivedSeqIdSet = new HashSet<>();
        mAckSeqIdSet = new HashSet<>();
        // -1 marks that no slice, not even slice 0, is stored yet.
        mMaxContinuousSeqId = -1;
        mReceivedSize = 0;
        mErrorCode = 0;
        mSliceReq = sliceReq;
        mTaskUuid = sliceReq.getTaskUuid();

        // Acks go back to the requester, addressed by the uid, app id and device type taken from
        // the incoming request.
        final PDataSendSliceSession ackReceiver = new PDataSendSliceSession();
        // 给发送者回复ACK
        ackReceiver.setToUid(sliceReq.getFromUid());
        ackReceiver.setToAppId(sliceReq.getAppid());
        ackReceiver.setDeviceType(sliceReq.getDeviceType());
        mAckReceivers = new PDataSendSliceSession[]{ackReceiver};
        mSender = ConvertUtils.sliceReqToDataSender(sliceReq);
    }

    public void setListener(LargeDataController.OnReceiveDataListener listener) {
        mListener = listener;
    }

    public String getTaskUuid() {
        return mTaskUuid;
    }

    /**
     * Channel from the request header; it is passed to every listener callback.
     */
    public short getChannel() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a62049320f1b9e61f94204b7805bdb27", RobustBitConfig.DEFAULT_VALUE, new Class[0], Short.TYPE) ? ((Short) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a62049320f1b9e61f94204b7805bdb27", new Class[0], Short.TYPE)).shortValue() : mSliceReq.getChannel();
    }

    public byte[] getData() {
        return mData;
    }

    public UserInfo getSender() {
        return mSender;
    }

    // 文件开始传输
    public void start() {
        synchronized (this) {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e992bac928d0e73689de7b861f3d76d9", RobustBitConfig.DEFAULT_VALUE, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e992bac928d0e73689de7b861f3d76d9", new Class[0], Void.TYPE);
            } else if (mState == STATE_IDLE) {
                CoreLog.i("DataReceiveTask::start taskId: %s is started.", getTaskUuid());
                mState = STATE_WAIT_INFO;
                mLastTimeStamp = System.currentTimeMillis();
                // Configured slice sizes serve as offsets until real lengths arrive with slices 0
                // and 1.
                mInfoSliceLength = getConfig().getSliceInfoSize();
                mDataSliceLength = getConfig().getSliceDataSize();
                mTimeoutCheckTask = new TimeoutCheckTask();
                LargeDataStaticstics.reportReceiveTaskStart(mTaskUuid);
            }
        }
    }

    // 文件传输结束
    public void stop() {
        synchronized (this) {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4870ac734c1e8da9153633fe9dbb3182", RobustBitConfig.DEFAULT_VALUE, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4870ac734c1e8da9153633fe9dbb3182", new Class[0], Void.TYPE);
            } else {
                CoreLog.i("DataReceiveTask::start taskId: %s is stopped.", getTaskUuid());
                // Flushes acks still pending before teardown so the sender hears about the last
                // slices.
                sendDataAck();
                // mData is null when no info slice was accepted or the data was already released,
                // and then no end statistics are reported.
                if (mData != null) {
                    LargeDataStaticstics.reportReceiveTaskEnd(mTaskUuid, mReceivedSize, mData.length, mErrorCode, mAckReceivers[0]);
                }
                mData = null;
                if (mTimeoutCheckTask != null) {
                    mTimeoutCheckTask.cancel();
                    mTimeoutCheckTask = null;
                }
                if (mSendAckTask != null) {
                    mSendAckTask.cancel();
                    mSendAckTask = null;
                }
                // 清理计时器任务
                sTimer.purge();
            }
        }
    }

    // 收到文件描述包
    public void onSliceInfo(PDataSendSliceInfo sliceInfo) {
        synchronized (this) {
            if (PatchProxy.isSupport(new Object[]{sliceInfo}, this, changeQuickRedirect, false, "e3cbcbe078a4983112fcee996a517709", RobustBitConfig.DEFAULT_VALUE, new Class[]{PDataSendSliceInfo.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{sliceInfo}, this, changeQuickRedirect, false, "e3cbcbe078a4983112fcee996a517709", new Class[]{PDataSendSliceInfo.class}, Void.TYPE);
                return;
            }
            mLastTimeStamp = System.currentTimeMillis();
            // Every info slice is acked in any state, duplicates and post-failure copies included.
            sendInfoAck();
            if (mState == STATE_WAIT_INFO || mState == STATE_WAIT_DATA) {
                mState = STATE_WAIT_DATA;
                CoreLog.i("DataReceiveTask::onSliceInfo taskId: %s  slices: %d, length: %d.",
                        getTaskUuid(), sliceInfo.getSlices(), sliceInfo.getSize());
                // Only the first info slice is processed; later copies are acked but neither
                // reallocate the buffer nor reschedule mTimeoutCheckTask, which as a TimerTask
                // could not be scheduled twice.
                if (mMaxContinuousSeqId < 0 && !mReceivedSeqIdSet.contains(FIRST_SEQ_ID)) {
                    mSlices = sliceInfo.getSlices();
                    // 启动超时检测
                    final long interval = getConfig().getSliceTimerInterval();
                    CoreLog.i("DataReceiveTask::onSliceInfo taskId: %s interval = %d.", getTaskUuid(), interval);
                    // Delay 0 makes the first timeout check run at once, then every interval
                    // milliseconds at fixed rate.
                    sTimer.scheduleAtFixedRate(mTimeoutCheckTask, 0, interval);
                    // 更新data字段
                    final int totalSize = sliceInfo.getSize();
                    // A negative size or one above the configured maximum leaves an empty buffer
                    // and fails the task.
                    final boolean sizeValid = totalSize >= 0 && totalSize <= getConfig().getMaxLargeDataSize();
                    mData = new byte[sizeValid ? totalSize : 0];
                    byte[] dataBytes = sliceInfo.getData();
                    // The chunk in slice 0 must fit inside the declared total size.
                    if (!sizeValid || dataBytes == null || dataBytes.length > mData.length) {
                        CoreLog.e("DataReceiveTask::onSliceInfo taskId: %s data is invalid, len = %d.", getTaskUuid(), dataBytes == null ? -1 : dataBytes.length);
                        onError(12008);
                    } else {
                        mReceivedSize += dataBytes.length;
                        System.arraycopy(dataBytes, 0, mData, 0, dataBytes.length);
                        // The real chunk length replaces the configured one so data slice offsets
                        // match the sender's cut.
                        mInfoSliceLength = dataBytes.length;
                        // 更新收包标记
                        updateMaxSeqId(FIRST_SEQ_ID);
                        if (mListener != null) {
                            mListener.onBegin(getTaskUuid(), getSender(), getChannel(), sliceInfo.getSize());
                        }
                    }
                }
                // A payload of one slice finishes here: mSlices 1 equals 0 + 1.
                checkFinish();
                LargeDataStaticstics.reportInfoRecv(mTaskUuid, mAckReceivers[0], sliceInfo);
            }
        }
    }

    // 收到文件数据包
    public void onSliceData(PDataSendSliceData sliceData) {
        synchronized (this) {
            if (PatchProxy.isSupport(new Object[]{sliceData}, this, changeQuickRedirect, false, "a0b736387b6690438553c102e3570d8f", RobustBitConfig.DEFAULT_VALUE, new Class[]{PDataSendSliceData.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{sliceData}, this, changeQuickRedirect, false, "a0b736387b6690438553c102e3570d8f", new Class[]{PDataSendSliceData.class}, Void.TYPE);
                return;
            }
            mLastTimeStamp = System.currentTimeMillis();
            // 暂存收到的包ID
            final short sliceSeq = sliceData.getSliceSeq();
            // Recorded before the state check so even dropped slices are acknowledged.
            mAckSeqIdSet.add(sliceSeq);
            if (mState != STATE_WAIT_DATA) {
                // Outside WAIT_DATA (before info, after failure or after success) the slice is
                // acked immediately and not stored.
                sendDataAck();
                return;
            }
            // A number at or below the contiguous prefix, or already stored past a gap, is not
            // written again but still reaches checkFinish and the statistics.
            if (sliceSeq > mMaxContinuousSeqId && !mReceivedSeqIdSet.contains(sliceSeq)) {
                byte[] dataBytes = sliceData.getData();
                int sliceStartPos = getSliceStartPos(sliceSeq);
                // Example: info slice 100 bytes, data slices 200, sequence 3 starts at 500, so its
                // 200 bytes need a buffer of at least 700.
                if (dataBytes == null || dataBytes.length + sliceStartPos > mData.length) {
                    CoreLog.e("DataReceiveTask::onSliceData taskId: %s data is invalid, len = %d.", getTaskUuid(), dataBytes == null ? -1 : dataBytes.length);
                    onError(12008);
                } else {
                    // Slice 1 fixes the data slice length used for later offsets.
                    if (sliceSeq == 1) {
                        mDataSliceLength = dataBytes.length;
                    }
                    mReceivedSize += dataBytes.length;
                    System.arraycopy(dataBytes, 0, mData, sliceStartPos, dataBytes.length);
                    updateMaxSeqId(sliceData.getSliceSeq());
                    // 实时发送ACK开关
                    if (getConfig().getSliceAckInterval() > 0) {
                        if (mSendAckTask == null) {
                            mSendAckTask = new SendAckTask();
                            sTimer.scheduleAtFixedRate(mSendAckTask, 0, getConfig().getSliceAckInterval());
                        }
                    } else {
                        sendDataAck();
                    }
                    if (mListener != null) {
                        // Example: 3000 of 10000 bytes gives 0.3 and progress 30; the int cast
                        // truncates, so 99.9% reports 99.
                        final float percent = 1.0f * mReceivedSize / mData.length;
                        int progress = (int) (percent * 100);
                        mListener.onProgress(getTaskUuid(), getSender(), getChannel(), progress);
                    }
                }
            }
            checkFinish();
            LargeDataStaticstics.reportDataRecv(mTaskUuid, mAckReceivers[0], sliceData);
        }
    }

    private LargeDataConfig getConfig() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6077226ee3b3fd3ecfd5327bf420a1c0", RobustBitConfig.DEFAULT_VALUE, new Class[0], LargeDataConfig.class) ? (LargeDataConfig) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6077226ee3b3fd3ecfd5327bf420a1c0", new Class[0], LargeDataConfig.class) : LargeDataController.getInstance().obtainConfig();
    }

    private boolean checkFinish() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "77a4a88452bd63a4c76619c0ad5c1b2c", RobustBitConfig.DEFAULT_VALUE, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "77a4a88452bd63a4c76619c0ad5c1b2c", new Class[0], Boolean.TYPE)).booleanValue();
        }
        CoreLog.d("DataReceiveTask::checkFinish taskId: %s, mMaxContinuousSeqId = %d.", getTaskUuid(), mMaxContinuousSeqId);
        // Example: mSlices 4 completes only when slices 0 to 3 are contiguous, i.e.
        // mMaxContinuousSeqId is 3.
        if (mSlices == mMaxContinuousSeqId + 1) {    // Is Last Slice
            mState = STATE_SUCCESS;
            CoreLog.i("DataReceiveTask::checkFinish taskId: %s is finished.", getTaskUuid());
            if (mListener != null) {
                mListener.onEnd(getTaskUuid(), getSender(), getChannel(), getData());
            }
            return true;
        }
        return false;
    }

    // 发送info包回执
    private void sendInfoAck() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ddbbf85e06c365d821e905d6b0ed53b3", RobustBitConfig.DEFAULT_VALUE, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ddbbf85e06c365d821e905d6b0ed53b3", new Class[0], Void.TYPE);
            return;
        }
        CoreLog.d("DataReceiveTask::sendInfoAck taskId: %s, seqId = 0.", getTaskUuid());
        sendInfoAck(mTaskUuid, mAckReceivers, false);
    }

    // 发送data包回执
    private void sendDataAck() {
        synchronized (this) {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5e0bff56104d6e9138c1648e07885af0", RobustBitConfig.DEFAULT_VALUE, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5e0bff56104d6e9138c1648e07885af0", new Class[0], Void.TYPE);
            } else {
                CoreLog.d("DataReceiveTask::SendAckTask taskId: %s, seqId = %s.", getTaskUuid(), mAckSeqIdSet);
                // 每次清空,避免重复发送
                Set<Short> seqIds;
                synchronized (this) {
                    seqIds = new HashSet<>(mAckSeqIdSet);
                    mAckSeqIdSet.clear();
                }
                // An empty batch sends nothing, so the periodic ack task stays quiet when no
                // slices arrived.
                if (!CollectionUtils.isEmpty(seqIds)) {
                    sendDataAck(mTaskUuid, mAckReceivers, seqIds);
                }
            }
        }
    }

    // 获取slice开始位置
    private int getSliceStartPos(short sliceSeq) {
        if (PatchProxy.isSupport(new Object[]{new Short(sliceSeq)}, this, changeQuickRedirect, false, "61c14e842477d99fd442679c78418324", RobustBitConfig.DEFAULT_VALUE, new Class[]{Short.TYPE}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{new Short(sliceSeq)}, this, changeQuickRedirect, false, "61c14e842477d99fd442679c78418324", new Class[]{Short.TYPE}, Integer.TYPE)).intValue();
        }
        // Example: info length 100 and data length 200 put sequence 1 at 100 and sequence 3 at 100
        // + 2 * 200 = 500.
        if (sliceSeq == FIRST_SEQ_ID) {
            return 0;
        }
        return mInfoSliceLength + (sliceSeq - 1) * mDataSliceLength;
    }

    // 更新分片连续序号
    private void updateMaxSeqId(short sliceSeq) {
        if (PatchProxy.isSupport(new Object[]{new Short(sliceSeq)}, this, changeQuickRedirect, false, "e94829f312847b2ab6de1df45cb71405", RobustBitConfig.DEFAULT_VALUE, new Class[]{Short.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Short(sliceSeq)}, this, changeQuickRedirect, false, "e94829f312847b2ab6de1df45cb71405", new Class[]{Short.TYPE}, Void.TYPE);
        } else {
            // A duplicate leaves the prefix unchanged.
            if (mReceivedSeqIdSet.contains(sliceSeq)){
                return;
            }
            mReceivedSeqIdSet.add(sliceSeq);
            // Example: stored {0, 1, 3} with prefix 1; storing 2 walks the loop through 2 and 3,
            // stopping at 4. The bound mSlices keeps numbers at or beyond the slice count from
            // extending the prefix.
            for (short i = (short) (mMaxContinuousSeqId + 1); i < mSlices && mReceivedSeqIdSet.contains(i); ++i) {
                mMaxContinuousSeqId = i;
            }
        }
    }

    private void onError(int errorCode) {
        if (PatchProxy.isSupport(new Object[]{new Integer(errorCode)}, this, changeQuickRedirect, false, "a89f9e595de28143224b69851683d7bf", RobustBitConfig.DEFAULT_VALUE, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(errorCode)}, this, changeQuickRedirect, false, "a89f9e595de28143224b69851683d7bf", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        // Marked failed before the listener runs: the controller stops the task (mData becomes
        // null), and slices already queued for it then only get an ack in onSliceData.
        mState = STATE_FAILED;
        // Kept so stop can include it in the end statistics.
        mErrorCode = errorCode;
        if (mListener != null) {
            mListener.onError(getTaskUuid(), getSender(), getChannel(), errorCode);
        }
    }

    // 以下是Static工具函数
    public static void sendInfoAck(final String taskUuid, final PDataSendSliceSession[] receivers, final boolean isReceived) {
        if (PatchProxy.isSupport(new Object[]{taskUuid, receivers, new Byte(isReceived ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "c8433c2b7000ca1bcef7091b2446e109", RobustBitConfig.DEFAULT_VALUE, new Class[]{String.class, PDataSendSliceSession[].class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{taskUuid, receivers, new Byte(isReceived ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "c8433c2b7000ca1bcef7091b2446e109", new Class[]{String.class, PDataSendSliceSession[].class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        // The header carries this client's own app id, uid and device type and is addressed to the
        // given receivers.
        PDataSendSliceReq sendSliceReq = new PDataSendSliceReq();
        sendSliceReq.setAppId(IMCore.getInstance().getAppId());
        sendSliceReq.setFromUid(IMCore.getInstance().getUid());
        sendSliceReq.setDeviceType((byte) PlatformHelperWrapper.getInstance().getServerDeviceType());
        sendSliceReq.setToSessions(receivers);
        sendSliceReq.setTaskUuid(taskUuid);
        // ACK Payload
        PDataSendSliceInfoAck sliceAck = new PDataSendSliceInfoAck();
        sliceAck.setCts(System.currentTimeMillis());
        // The instance method always passes false here.
        sliceAck.setReceived(isReceived);
        sliceAck.setAppId(sendSliceReq.getAppid());
        // The marshalled ack becomes the payload of the marshalled request sent below.
        sendSliceReq.setData(sliceAck.marshall());
        LargeDataProtoHandler.sendData(null, (short) 1101,
                sendSliceReq.marshall());
        CoreLog.i("DataReceiveTask::sendInfoAck taskId: %s, seqId = 0.", taskUuid);
    }

    public static void sendDataAck(final String taskUuid, final PDataSendSliceSession[] receivers, final Set<Short> seqIds) {
        if (PatchProxy.isSupport(new Object[]{taskUuid, receivers, seqIds}, null, changeQuickRedirect, true, "a81846a1cb3640085faadec4a0ab056f", RobustBitConfig.DEFAULT_VALUE, new Class[]{String.class, PDataSendSliceSession[].class, Set.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{taskUuid, receivers, seqIds}, null, changeQuickRedirect, true, "a81846a1cb3640085faadec4a0ab056f", new Class[]{String.class, PDataSendSliceSession[].class, Set.class}, Void.TYPE);
            return;
        }
        PDataSendSliceReq sendSliceReq = new PDataSendSliceReq();
        sendSliceReq.setAppId(IMCore.getInstance().getAppId());
        sendSliceReq.setFromUid(IMCore.getInstance().getUid());
        sendSliceReq.setDeviceType((byte)PlatformHelperWrapper.getInstance().getServerDeviceType());
        sendSliceReq.setToSessions(receivers);
        sendSliceReq.setTaskUuid(taskUuid);
        // ACK Payload
        PDataSendSliceDataAck sendSliceDataAck = new PDataSendSliceDataAck();
        sendSliceDataAck.setAppId(sendSliceReq.getAppid());
        // One message carries the whole batch of sequence numbers.
        sendSliceDataAck.setSeqIds(seqIds);
        sendSliceDataAck.setCts(System.currentTimeMillis());
        sendSliceReq.setData(sendSliceDataAck.marshall());
        LargeDataProtoHandler.sendData(null, (short) 1101,
                sendSliceReq.marshall());
        CoreLog.i("DataReceiveTask::sendDataAck taskId: %s, seqId = 0.", taskUuid);
    }

    // 接收超时检测
    private class TimeoutCheckTask extends TimerTask {
        @Override
        public void run() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "cccfdcebf7ee13236ba135804f20fe89", RobustBitConfig.DEFAULT_VALUE, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "cccfdcebf7ee13236ba135804f20fe89", new Class[0], Void.TYPE);
                return;
            }
            final LargeDataConfig conf = getConfig();
            // The timeout is measured from the last slice, or from start if none arrived. Example:
            // a 30000 ms timeout with the last slice 31 s ago raises the error, and it keeps
            // firing each interval until stop cancels the task.
            if (System.currentTimeMillis() - mLastTimeStamp >= conf.getSliceRecvTimeout()) {
                CoreLog.i("DataReceiveTask::TimeoutCheckTask taskId: %s is timeout.", getTaskUuid());
                onError(12004);
            }
        }
    }

    private class SendAckTask extends TimerTask {

        @Override
        public void run() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d1c0b662ccef33076c8d39d18c605387", RobustBitConfig.DEFAULT_VALUE, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d1c0b662ccef33076c8d39d18c605387", new Class[0], Void.TYPE);
            } else {
                // Flushes the acks gathered since the previous run; sendDataAck takes the task
                // monitor, so the flush cannot interleave with onSliceData.
                sendDataAck();
            }
        }
    }
}
