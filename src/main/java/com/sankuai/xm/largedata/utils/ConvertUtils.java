/*
 * Converts between UserInfo records and the PDataSendSliceSession and PDataSendSliceReq protocol
 * objects by copying uid, app id and device type from one to the other. Lists of receivers become
 * session sets and back, and a request's sender fields (fromUid, appid, deviceType) become either
 * a session's target or a UserInfo. ackReqToReceiver is built from ackReqToSession followed by
 * sessionToReceiver, so it depends on both keeping the same field mapping. Every method is static
 * and holds no state beyond the shared changeQuickRedirect field.
 */
package com.sankuai.xm.largedata.utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.base.proto.data.PDataSendSliceReq;
import com.sankuai.xm.base.proto.inner.PDataSendSliceSession;
import com.sankuai.xm.base.util.CollectionUtils;
import com.sankuai.xm.largedata.UserInfo;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import pnf.this_.object.does.not.Exist;

public class ConvertUtils {
    /**
     * Shared by every method here: each method first asks PatchProxy whether it supports the call
     * with this field, and if it does, returns the dispatched result and skips the body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public ConvertUtils() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d4da51f0fa69df14b67c3ee4383006f1", 6917529027641081856L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d4da51f0fa69df14b67c3ee4383006f1", new Class[0], void.class);
        }
    }

    /**
     * Always returns a new set, empty when the receiver list is empty, so callers need no null
     * check on the result.
     */
    public static Set<PDataSendSliceSession> convertReceivers(List<UserInfo> receivers) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{receivers}, (Object)null, changeQuickRedirect, true, "8c027af4d5f69b36a6b49c64e123160b", 6917529027641081856L, new Class[]{List.class}, Set.class)) {
            return (Set)PatchProxy.accessDispatch(new Object[]{receivers}, (Object)null, changeQuickRedirect, true, "8c027af4d5f69b36a6b49c64e123160b", new Class[]{List.class}, Set.class);
        } else {
            Set<PDataSendSliceSession> result = new HashSet();
            // Whether two receivers collapse into one entry depends on how PDataSendSliceSession
            // defines equality, since the result is a HashSet.
            if (!CollectionUtils.isEmpty(receivers)) {
                Iterator iterator = receivers.iterator();

                while(iterator.hasNext()) {
                    UserInfo session = (UserInfo)iterator.next();
                    PDataSendSliceSession sliceSession = new PDataSendSliceSession();
                    // The byte cast narrows the device type, so a value outside -128..127 wraps;
                    // for example 300 would be stored as 44.
                    sliceSession.setDeviceType((byte)session.getDeviceType());
                    sliceSession.setToAppId(session.getAppId());
                    sliceSession.setToUid(session.getUid());
                    result.add(sliceSession);
                }
            }

            return result;
        }
    }

    /**
     * Unlike convertReceivers, an empty input yields null rather than an empty list, so callers
     * must check for null.
     */
    public static List<UserInfo> convertSessions(Set<PDataSendSliceSession> sessions) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{sessions}, (Object)null, changeQuickRedirect, true, "71abc7c075d232973e8dd769ca10dac7", 6917529027641081856L, new Class[]{Set.class}, List.class)) {
            return (List)PatchProxy.accessDispatch(new Object[]{sessions}, (Object)null, changeQuickRedirect, true, "71abc7c075d232973e8dd769ca10dac7", new Class[]{Set.class}, List.class);
        } else if (CollectionUtils.isEmpty(sessions)) {
            return null;
        } else {
            // Sized to the input, and filled in the input set's iteration order by delegating each
            // element to sessionToReceiver.
            List<UserInfo> result = new ArrayList(sessions.size());
            Iterator iterator = sessions.iterator();

            while(iterator.hasNext()) {
                PDataSendSliceSession session = (PDataSendSliceSession)iterator.next();
                result.add(sessionToReceiver(session));
            }

            return result;
        }
    }

    /**
     * The request's fromUid is written into the session's toUid, so the sender of the request
     * becomes the destination of the resulting session.
     */
    public static PDataSendSliceSession ackReqToSession(PDataSendSliceReq ackReq) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{ackReq}, (Object)null, changeQuickRedirect, true, "5314112b63ab52fe345fcd07faa4fe17", 6917529027641081856L, new Class[]{PDataSendSliceReq.class}, PDataSendSliceSession.class)) {
            return (PDataSendSliceSession)PatchProxy.accessDispatch(new Object[]{ackReq}, (Object)null, changeQuickRedirect, true, "5314112b63ab52fe345fcd07faa4fe17", new Class[]{PDataSendSliceReq.class}, PDataSendSliceSession.class);
        } else {
            PDataSendSliceSession session = new PDataSendSliceSession();
            session.setToUid(ackReq.getFromUid());
            session.setToAppId(ackReq.getAppid());
            session.setDeviceType(ackReq.getDeviceType());
            return session;
        }
    }

    /**
     * Reverses the field copy in convertReceivers, reading the to-side fields back into uid, appId
     * and deviceType, with no narrowing cast on this side.
     */
    public static UserInfo sessionToReceiver(PDataSendSliceSession sliceSession) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{sliceSession}, (Object)null, changeQuickRedirect, true, "04eee043ac66ad46420d8eaad6160dac", 6917529027641081856L, new Class[]{PDataSendSliceSession.class}, UserInfo.class)) {
            return (UserInfo)PatchProxy.accessDispatch(new Object[]{sliceSession}, (Object)null, changeQuickRedirect, true, "04eee043ac66ad46420d8eaad6160dac", new Class[]{PDataSendSliceSession.class}, UserInfo.class);
        } else {
            UserInfo info = new UserInfo();
            info.setUid(sliceSession.getToUid());
            info.setAppId(sliceSession.getToAppId());
            info.setDeviceType(sliceSession.getDeviceType());
            return info;
        }
    }

    /**
     * Goes through an intermediate session, so any change to the mapping in ackReqToSession or
     * sessionToReceiver also changes this result.
     */
    public static UserInfo ackReqToReceiver(PDataSendSliceReq ackReq) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{ackReq}, (Object)null, changeQuickRedirect, true, "a490076603dea9e868a995b0ba3af0bc", 6917529027641081856L, new Class[]{PDataSendSliceReq.class}, UserInfo.class)) {
            return (UserInfo)PatchProxy.accessDispatch(new Object[]{ackReq}, (Object)null, changeQuickRedirect, true, "a490076603dea9e868a995b0ba3af0bc", new Class[]{PDataSendSliceReq.class}, UserInfo.class);
        } else {
            PDataSendSliceSession session = ackReqToSession(ackReq);
            return sessionToReceiver(session);
        }
    }

    /**
     * Copies the same three request fields directly into a UserInfo, without building a session
     * first.
     */
    public static UserInfo sliceReqToDataSender(PDataSendSliceReq sliceReq) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{sliceReq}, (Object)null, changeQuickRedirect, true, "00f899aab31b269981efc99eb1721d3f", 6917529027641081856L, new Class[]{PDataSendSliceReq.class}, UserInfo.class)) {
            return (UserInfo)PatchProxy.accessDispatch(new Object[]{sliceReq}, (Object)null, changeQuickRedirect, true, "00f899aab31b269981efc99eb1721d3f", new Class[]{PDataSendSliceReq.class}, UserInfo.class);
        } else {
            UserInfo dataSender = new UserInfo();
            dataSender.setAppId(sliceReq.getAppid());
            dataSender.setUid(sliceReq.getFromUid());
            dataSender.setDeviceType(sliceReq.getDeviceType());
            return dataSender;
        }
    }
}
