/*
 * Collects timing and size metrics for a sliced large-data transfer and reports each as a named
 * event through DataReportMagicWrapper. The per-slice methods for sends, received info and data
 * slices, and received acks all go through reportSliceReq. It fills one map with fixed keys and
 * measures elapsed time from the slice's cts against the server-adjusted clock. Task and session
 * start methods store a wall-clock start time in the shared static sTimeRecord, keyed by "send-…"
 * or "recv-…" strings. The matching end methods remove that entry and report the elapsed
 * milliseconds, or -1 when no start was stored, so a start must come before its end with the same
 * mid and session.
 */
package com.sankuai.xm.largedata;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.IMCore;
import com.sankuai.xm.base.proto.inner.PDataSendSlice;
import com.sankuai.xm.base.proto.inner.PDataSendSliceData;
import com.sankuai.xm.base.proto.inner.PDataSendSliceDataAck;
import com.sankuai.xm.base.proto.inner.PDataSendSliceInfo;
import com.sankuai.xm.base.proto.inner.PDataSendSliceInfoAck;
import com.sankuai.xm.base.proto.inner.PDataSendSliceSession;
import com.sankuai.xm.base.util.CollectionUtils;
import com.sankuai.xm.extendwrapper.DataReportMagicWrapper;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import pnf.this_.object.does.not.Exist;

/**
 * Every member is static and instances hold no state, so callers use the class methods directly.
 */
public class LargeDataStaticstics {
    /**
     * Every method first asks PatchProxy.isSupport with this field; when it reports support, the
     * call goes through accessDispatch and the local body below is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    // Start timestamps keyed by "send-..." / "recv-..." identifiers
    private static final Map<String, Long> sTimeRecord;

    static {
        Exist.b(Exist.a() ? 1 : 0);
        Map<String, Long> timeRecord = null;
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "d649164addaa2ca114bd279df9912329", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "d649164addaa2ca114bd279df9912329", new Class[0], Void.TYPE);
        } else {
            timeRecord = new HashMap<>();
        }
        // Assigned once to the final field; all start and end methods read and write this same
        // map.
        sTimeRecord = timeRecord;
    }

    public LargeDataStaticstics() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4a37deb12236256612159b352ac31618", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4a37deb12236256612159b352ac31618", new Class[0], Void.TYPE);
        }
    }

    public static void reportSliceSend(String mid, PDataSendSliceSession pDataSendSliceSession, int result, boolean isInfo, PDataSendSlice pDataSendSlice) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{mid, pDataSendSliceSession, new Integer(result), new Byte(isInfo ? (byte) 1 : 0), pDataSendSlice}, null, changeQuickRedirect, true, "cf44c9c74c94fd68ba1f31a86afcf136", 6917529027641081856L, new Class[]{String.class, PDataSendSliceSession.class, Integer.TYPE, Boolean.TYPE, PDataSendSlice.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{mid, pDataSendSliceSession, new Integer(result), Byte.valueOf(isInfo ? (byte) 1 : (byte) 0), pDataSendSlice}, null, changeQuickRedirect, true, "cf44c9c74c94fd68ba1f31a86afcf136", new Class[]{String.class, PDataSendSliceSession.class, Integer.TYPE, Boolean.TYPE, PDataSendSlice.class}, Void.TYPE);
        } else {
            // Outgoing slices are reported with type 1, and isInfo picks msgType 0 for an info
            // slice or 1 for a data slice; size is the payload byte length, e.g. a data slice with
            // 512 bytes gives msgType 1 and size 512.
            reportSliceReq(mid, pDataSendSliceSession, result, 1, isInfo ? 0 : 1, pDataSendSlice.getRetries(), pDataSendSlice.getCts(), pDataSendSlice.getData().length);
        }
    }

    public static void reportInfoRecv(String mid, PDataSendSliceSession pDataSendSliceSession, PDataSendSliceInfo pDataSendSliceInfo) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{mid, pDataSendSliceSession, pDataSendSliceInfo}, null, changeQuickRedirect, true, "12b1cb85343d09c584ea15eedc52265e", 6917529027641081856L, new Class[]{String.class, PDataSendSliceSession.class, PDataSendSliceInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{mid, pDataSendSliceSession, pDataSendSliceInfo}, null, changeQuickRedirect, true, "12b1cb85343d09c584ea15eedc52265e", new Class[]{String.class, PDataSendSliceSession.class, PDataSendSliceInfo.class}, Void.TYPE);
        } else {
            // A received info slice has no result of its own, so result is 0; type 0 marks the
            // incoming direction and msgType 0 marks info.
            reportSliceReq(mid, pDataSendSliceSession, 0, 0, 0, pDataSendSliceInfo.getRetries(), pDataSendSliceInfo.getCts(), pDataSendSliceInfo.getData().length);
        }
    }

    public static void reportDataRecv(String mid, PDataSendSliceSession pDataSendSliceSession, PDataSendSliceData pDataSendSliceData) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{mid, pDataSendSliceSession, pDataSendSliceData}, null, changeQuickRedirect, true, "919b3f8e10ffd7fdfeaa603581a36207", 6917529027641081856L, new Class[]{String.class, PDataSendSliceSession.class, PDataSendSliceData.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{mid, pDataSendSliceSession, pDataSendSliceData}, null, changeQuickRedirect, true, "919b3f8e10ffd7fdfeaa603581a36207", new Class[]{String.class, PDataSendSliceSession.class, PDataSendSliceData.class}, Void.TYPE);
        } else {
            // Same msgType 1 as an outgoing data slice; only type 0 tells the two directions apart
            // in the report.
            reportSliceReq(mid, pDataSendSliceSession, 0, 0, 1, pDataSendSliceData.getRetries(), pDataSendSliceData.getCts(), pDataSendSliceData.getData().length);
        }
    }

    public static void reportInfoAckRecv(String mid, PDataSendSliceSession pDataSendSliceSession, PDataSendSliceInfoAck pDataSendSliceInfoAck, int size) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{mid, pDataSendSliceSession, pDataSendSliceInfoAck, new Integer(size)}, null, changeQuickRedirect, true, "c2ea5c46d3d02b1b62c92395cb0eba16", 6917529027641081856L, new Class[]{String.class, PDataSendSliceSession.class, PDataSendSliceInfoAck.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{mid, pDataSendSliceSession, pDataSendSliceInfoAck, new Integer(size)}, null, changeQuickRedirect, true, "c2ea5c46d3d02b1b62c92395cb0eba16", new Class[]{String.class, PDataSendSliceSession.class, PDataSendSliceInfoAck.class, Integer.TYPE}, Void.TYPE);
        } else {
            // Acks are logged with msgType 2 (info ack) and retries 0, and the size comes from the
            // caller rather than from a payload array.
            reportSliceReq(mid, pDataSendSliceSession, 0, 0, 2, 0, pDataSendSliceInfoAck.getCts(), size);
        }
    }

    public static void reportDataAckRecv(String mid, PDataSendSliceSession pDataSendSliceSession, PDataSendSliceDataAck pDataSendSliceDataAck, int size) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{mid, pDataSendSliceSession, pDataSendSliceDataAck, new Integer(size)}, null, changeQuickRedirect, true, "2cb4207c114e60f78f7e297ce82f6eb0", 6917529027641081856L, new Class[]{String.class, PDataSendSliceSession.class, PDataSendSliceDataAck.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{mid, pDataSendSliceSession, pDataSendSliceDataAck, new Integer(size)}, null, changeQuickRedirect, true, "2cb4207c114e60f78f7e297ce82f6eb0", new Class[]{String.class, PDataSendSliceSession.class, PDataSendSliceDataAck.class, Integer.TYPE}, Void.TYPE);
        } else {
            // msgType 3 marks a data ack; the other values follow reportInfoAckRecv.
            reportSliceReq(mid, pDataSendSliceSession, 0, 0, 3, 0, pDataSendSliceDataAck.getCts(), size);
        }
    }

    /**
     * Shared sink for all per-slice events, logged as "largedataslicereq"; msgType codes used by
     * its callers are 0 info, 1 data, 2 info ack, 3 data ack, with type 1 for sent and 0 for
     * received.
     */
    private static void reportSliceReq(String mid, PDataSendSliceSession pDataSendSliceSession, int result, int type, int msgType, int retries, long cts, int size) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{mid, pDataSendSliceSession, new Integer(result), new Integer(type), new Integer(msgType), new Integer(retries), new Long(cts), new Integer(size)}, null, changeQuickRedirect, true, "94c82280047f6088c2619237261d5630", 6917529027641081856L, new Class[]{String.class, PDataSendSliceSession.class, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Long.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{mid, pDataSendSliceSession, new Integer(result), new Integer(type), new Integer(msgType), new Integer(retries), new Long(cts), new Integer(size)}, null, changeQuickRedirect, true, "94c82280047f6088c2619237261d5630", new Class[]{String.class, PDataSendSliceSession.class, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Long.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        HashMap hashMap = new HashMap();
        // Elapsed time since the slice's timestamp, measured against the server clock
        long time = IMCore.getInstance().getConnectionClient().adjustByServerStamp(System.currentTimeMillis()) - cts;
        hashMap.put("mid", mid);
        // Requires a non-null session, because makeSessionStr reads its fields directly.
        hashMap.put("sessionId", makeSessionStr(pDataSendSliceSession));
        hashMap.put("result", Integer.valueOf(result));
        hashMap.put("type", Integer.valueOf(type));
        hashMap.put("msgtype", Integer.valueOf(msgType));
        hashMap.put("retries", Integer.valueOf(retries));
        hashMap.put("time", Long.valueOf(time));
        hashMap.put("size", Integer.valueOf(size));
        DataReportMagicWrapper.getInstance().logEvent("largedataslicereq", hashMap);
    }

    /**
     * Records one start time per session under "send-<uid>_<appId>_<device>-<mid>"; a null or
     * empty set records nothing, and calling again for the same session and mid overwrites the
     * earlier time.
     */
    public static void reportSendForSessionStart(String mid, Set<PDataSendSliceSession> sessions) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{mid, sessions}, null, changeQuickRedirect, true, "7b840ef201c8f2dcb947e7967d6d2113", 6917529027641081856L, new Class[]{String.class, Set.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{mid, sessions}, null, changeQuickRedirect, true, "7b840ef201c8f2dcb947e7967d6d2113", new Class[]{String.class, Set.class}, Void.TYPE);
            return;
        }
        if (!CollectionUtils.isEmpty(sessions)) {
            for (PDataSendSliceSession pDataSendSliceSession : sessions) {
                Map<String, Long> map = sTimeRecord;
                // Each iteration reads the clock separately, so sessions in one call can get
                // slightly different start times.
                map.put("send-" + makeSessionStr(pDataSendSliceSession) + "-" + mid, Long.valueOf(System.currentTimeMillis()));
            }
        }
    }

    public static void reportSendForSessionEnd(String mid, PDataSendSliceSession dataSendSliceSession, int result, int msgCount, int count, int size) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{mid, dataSendSliceSession, new Integer(result), new Integer(msgCount), new Integer(count), new Integer(size)}, null, changeQuickRedirect, true, "57e1b5db15131f6344ddddd0a82b966b", 6917529027641081856L, new Class[]{String.class, PDataSendSliceSession.class, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{mid, dataSendSliceSession, new Integer(result), new Integer(msgCount), new Integer(count), new Integer(size)}, null, changeQuickRedirect, true, "57e1b5db15131f6344ddddd0a82b966b", new Class[]{String.class, PDataSendSliceSession.class, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        HashMap hashMap = new HashMap();
        // Must build exactly the key written by reportSendForSessionStart, with the same session
        // fields and mid, or the lookup misses and time becomes -1.
        String key = "send-" + makeSessionStr(dataSendSliceSession) + "-" + mid;
        // remove consumes the start entry, so a second end for the same key reports -1. Example:
        // start at 10000 and end at 10450 give time 450.
        long time = sTimeRecord.containsKey(key) ? System.currentTimeMillis() - sTimeRecord.remove(key).longValue() : -1;
        hashMap.put("mid", mid);
        hashMap.put("result", Integer.valueOf(result));
        hashMap.put("time", Long.valueOf(time));
        hashMap.put("msgcount", Integer.valueOf(msgCount));
        hashMap.put("count", Integer.valueOf(count));
        hashMap.put("size", Integer.valueOf(size));
        DataReportMagicWrapper.getInstance().logEvent("sendslicesession", hashMap);
    }

    public static void reportSendTaskStart(String mid) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{mid}, null, changeQuickRedirect, true, "95e02623208d2a15b28527bf69f683a8", 6917529027641081856L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{mid}, null, changeQuickRedirect, true, "95e02623208d2a15b28527bf69f683a8", new Class[]{String.class}, Void.TYPE);
        } else {
            // Uses the key "send-"+mid with no session part, so it does not collide with the
            // per-session keys; a repeated start for the same mid overwrites the earlier time.
            sTimeRecord.put("send-" + mid, Long.valueOf(System.currentTimeMillis()));
        }
    }

    public static void reportSendTaskEnd(String mid, int totalSize, Set<PDataSendSliceSession> sessions, Set<PDataSendSliceSession> otherSessions) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{mid, new Integer(totalSize), sessions, otherSessions}, null, changeQuickRedirect, true, "35f739b09ac73dd688514d1510449608", 6917529027641081856L, new Class[]{String.class, Integer.TYPE, Set.class, Set.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{mid, new Integer(totalSize), sessions, otherSessions}, null, changeQuickRedirect, true, "35f739b09ac73dd688514d1510449608", new Class[]{String.class, Integer.TYPE, Set.class, Set.class}, Void.TYPE);
            return;
        }
        HashMap hashMap = new HashMap();
        String key = "send-" + mid;
        // Consumes the task start entry the same way as the session end; a missing start reports
        // -1.
        long time = sTimeRecord.containsKey(key) ? System.currentTimeMillis() - sTimeRecord.remove(key).longValue() : -1;
        hashMap.put("mid", mid);
        hashMap.put("time", Long.valueOf(time));
        hashMap.put("totalsize", Integer.valueOf(totalSize));
        // sessions are reported under msgcount and sessionId, otherSessions under msg_num and ids,
        // and count is their sum, e.g. 3 and 2 sessions give count 5.
        hashMap.put("msgcount", Integer.valueOf(CollectionUtils.getSize(sessions)));
        hashMap.put("sessionId", makeSessionsStr(sessions));
        hashMap.put("msg_num", Integer.valueOf(CollectionUtils.getSize(otherSessions)));
        hashMap.put("ids", makeSessionsStr(otherSessions));
        hashMap.put("count", Integer.valueOf(CollectionUtils.getSize(sessions) + CollectionUtils.getSize(otherSessions)));
        DataReportMagicWrapper.getInstance().logEvent("sendslicetask", hashMap);
    }

    public static void reportReceiveTaskStart(String mid) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{mid}, null, changeQuickRedirect, true, "1dd88ca563d4d9dc241b58ffb79250c1", 6917529027641081856L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{mid}, null, changeQuickRedirect, true, "1dd88ca563d4d9dc241b58ffb79250c1", new Class[]{String.class}, Void.TYPE);
        } else {
            // The "recv-" prefix keeps receive timing apart from "send-" timing, so one mid can be
            // timed in both directions at once.
            sTimeRecord.put("recv-" + mid, Long.valueOf(System.currentTimeMillis()));
        }
    }

    public static void reportReceiveTaskEnd(String mid, int size, int totalSize, int result, PDataSendSliceSession pDataSendSliceSession) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{mid, new Integer(size), new Integer(totalSize), new Integer(result), pDataSendSliceSession}, null, changeQuickRedirect, true, "921e0095fb92e9b513a04484b8e1343f", 6917529027641081856L, new Class[]{String.class, Integer.TYPE, Integer.TYPE, Integer.TYPE, PDataSendSliceSession.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{mid, new Integer(size), new Integer(totalSize), new Integer(result), pDataSendSliceSession}, null, changeQuickRedirect, true, "921e0095fb92e9b513a04484b8e1343f", new Class[]{String.class, Integer.TYPE, Integer.TYPE, Integer.TYPE, PDataSendSliceSession.class}, Void.TYPE);
            return;
        }
        HashMap hashMap = new HashMap();
        String key = "recv-" + mid;
        // Reads and removes the start time stored by reportReceiveTaskStart for this mid, or
        // reports -1 when none exists.
        long time = sTimeRecord.containsKey(key) ? System.currentTimeMillis() - sTimeRecord.remove(key).longValue() : -1;
        hashMap.put("mid", mid);
        hashMap.put("result", Integer.valueOf(result));
        hashMap.put("totalsize", Integer.valueOf(totalSize));
        hashMap.put("time", Long.valueOf(time));
        hashMap.put("size", Integer.valueOf(size));
        hashMap.put("sessionId", makeSessionStr(pDataSendSliceSession));
        DataReportMagicWrapper.getInstance().logEvent("sendslicetask", hashMap);
    }

    /**
     * Formats a session as "toUid_toAppId_deviceType", e.g. uid 42, app 1 and device 2 give
     * "42_1_2"; the session must not be null.
     */
    private static String makeSessionStr(PDataSendSliceSession pDataSendSliceSession) {
        Exist.b(Exist.a() ? 1 : 0);
        return PatchProxy.isSupport(new Object[]{pDataSendSliceSession}, null, changeQuickRedirect, true, "5316b6ddf6dec346b77ebdc9c3607625", 6917529027641081856L, new Class[]{PDataSendSliceSession.class}, String.class) ? (String) PatchProxy.accessDispatch(new Object[]{pDataSendSliceSession}, null, changeQuickRedirect, true, "5316b6ddf6dec346b77ebdc9c3607625", new Class[]{PDataSendSliceSession.class}, String.class) : String.format("%s_%s_%s", Long.valueOf(pDataSendSliceSession.getToUid()), Short.valueOf(pDataSendSliceSession.getToAppId()), Byte.valueOf(pDataSendSliceSession.getDeviceType()));
    }

    /**
     * Joins session strings into a bracketed list, e.g. "[42_1_2,43_1_2]"; null gives "" but an
     * empty set gives "[]".
     */
    private static String makeSessionsStr(Set<PDataSendSliceSession> sessions) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{sessions}, null, changeQuickRedirect, true, "5b9a8abd3bf82dd2528af9cf46f1c7fd", 6917529027641081856L, new Class[]{Set.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{sessions}, null, changeQuickRedirect, true, "5b9a8abd3bf82dd2528af9cf46f1c7fd", new Class[]{Set.class}, String.class);
        }
        if (sessions == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder("[");
        for (PDataSendSliceSession pDataSendSliceSession : sessions) {
            sb.append(makeSessionStr(pDataSendSliceSession));
            sb.append(",");
        }
        // Session strings hold only numbers and underscores, so the last comma is always the
        // trailing one added by the loop; with no sessions lastIndexOf returns -1 and nothing is
        // deleted.
        int lastIndexOf = sb.lastIndexOf(",");
        if (lastIndexOf >= 0) {
            sb.deleteCharAt(lastIndexOf);
        }
        sb.append("]");
        return sb.toString();
    }
}
