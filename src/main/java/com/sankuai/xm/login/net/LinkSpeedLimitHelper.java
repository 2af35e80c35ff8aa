/*
 * Counts requests in fixed time windows and flags those beyond a per-window packet limit, then
 * files an over-limit event with the request's header details. autoAddRequest is the entry point:
 * it reads the window start, restarts the window through reset when it has expired, then
 * increments the request counter and compares it with mPacketCount. The window start, request
 * count and report count are atomic fields shared by these methods, and reset clears all three
 * together. Each public method except reset first asks PatchProxy whether to dispatch the call
 * elsewhere and, if so, returns that result instead.
 */
package com.sankuai.xm.login.net;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.base.proto.protobase.ProtoHeaderV2;
import com.sankuai.xm.base.proto.protobase.ProtoPacketV2;
import com.sankuai.xm.base.service.ServiceManager;
import com.sankuai.xm.base.util.TextUtils;
import com.sankuai.xm.login.CoreLog;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

/**
 * 链接限速控制类，超限时上报
 */
public class LinkSpeedLimitHelper {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * When false, autoAddRequest never counts and always returns 0.
     */
    public boolean mOpen;
    /**
     * Window length in milliseconds, compared against System.currentTimeMillis differences.
     */
    public long mTime;
    public int mPacketCount;
    /**
     * Reports filed in the current window; capped by reportRequestCountOverLimit and zeroed by
     * reset.
     */
    public AtomicInteger mReportCount;
    public AtomicInteger mRequestingCount;
    public AtomicLong mLastRequestTime;

    static {
        Paladin.record(-7644078253951250928L);
    }

    public LinkSpeedLimitHelper(boolean open, long time, int packetCount) {
        Object[] args = {new Byte(open ? (byte) 1 : (byte) 0), new Long(time), new Integer(packetCount)};
        ChangeQuickRedirect redirect = LinkSpeedLimitHelper.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "ef22837bb7b784553b0c29894aeb7358",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "ef22837bb7b784553b0c29894aeb7358");
            return;
        }
        mOpen = open;
        mTime = time;
        mPacketCount = packetCount;
        mReportCount = new AtomicInteger(0);
        mRequestingCount = new AtomicInteger(0);
        mLastRequestTime = new AtomicLong(0);
        // Must follow the atomic field setup, since reset dereferences all three; it also starts
        // the first window at the current time.
        reset();
    }

    public long getLastRequestTime() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = LinkSpeedLimitHelper.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "e5375b53ba832ce0040662224ef46e8c",
                6917529027641081856L)) {
            return (Long) PatchProxy.accessDispatch(args, this, redirect, false,
                    "e5375b53ba832ce0040662224ef46e8c");
        }
        // Returns the current window start unchanged, since the value written back is the one just
        // read.
        return mLastRequestTime.getAndSet(mLastRequestTime.get());
    }

    public int addRequestingCount() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = LinkSpeedLimitHelper.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "1a9aea9b6f5fe848d677455307f1d7dd",
                6917529027641081856L)) {
            return (Integer) PatchProxy.accessDispatch(args, this, redirect, false,
                    "1a9aea9b6f5fe848d677455307f1d7dd");
        }
        return mRequestingCount.incrementAndGet();
    }

    public void reset() {
        mRequestingCount.getAndSet(0);
        mLastRequestTime.getAndSet(System.currentTimeMillis());
        mReportCount.getAndSet(0);
    }

    //自动计数、重置并判断超限时返回
    public int autoAddRequest() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = LinkSpeedLimitHelper.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "3c37f86f8afd928890cfaaaeb244c516",
                6917529027641081856L)) {
            return (Integer) PatchProxy.accessDispatch(args, this, redirect, false,
                    "3c37f86f8afd928890cfaaaeb244c516");
        }
        if (!mOpen) {
            return 0;
        }
        long currentTime = System.currentTimeMillis();
        long time = getLastRequestTime();
        // A negative difference, meaning the clock moved backwards, also restarts the window
        // rather than keeping an old count.
        if (currentTime - time > mTime || currentTime - time < 0) {
            reset();
        }
        // With mTime 1000 and mPacketCount 2, three calls within one second get counts 1, 2 and 3,
        // so only the third returns 1.
        if (addRequestingCount() > mPacketCount) {
            return 1;
        }
        return 0;
    }

    public void reportRequestCountOverLimit(String info, byte[] data) {
        Object[] args = {info, data};
        ChangeQuickRedirect redirect = LinkSpeedLimitHelper.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "0082c03ac8aa70dd10790443baff56f7",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "0082c03ac8aa70dd10790443baff56f7");
            return;
        }
        // The counter rises even when the header cannot be parsed, so at most 999 events are filed
        // per window before reset zeroes it.
        if (mReportCount.incrementAndGet() < 1000) {
            ProtoHeaderV2 header = ProtoPacketV2.getPacketHeader(data);
            if (header == null) {
                CoreLog.d("LinkSpeedLimitHelper::reportRequestCountOverLimit parse packet fail");
                return;
            }
            Map<String, Object> params = new HashMap<>();
            params.put("type", header.mUri);
            params.put("seqId", header.mRequestSeq);
            params.put("size", header.mLen);
            // Sends the window's request count so far, not a byte size.
            params.put("totalsize", mRequestingCount.get());
            params.put("limit", mPacketCount);
            params.put("time", mTime);
            params.put("msgcount", mReportCount.get());
            params.put("message", TextUtils.isEmpty(info) ? "" : info);
            ServiceManager.reporterService().reportEvent("rate_limit", params);
        }
    }
}
