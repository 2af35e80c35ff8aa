/*
 * Keeps, for each short sequence id, the set of sessions still tied to it, as a HashMap from seqId
 * to session set. putSeqIdAndSession merges sessions into a seqId's set, and removeSessions strips
 * given sessions from chosen seqIds, dropping any seqId left with no sessions. Lookups either read
 * one seqId's set as an array, union all sets, or scan every seqId to find which ones hold a given
 * session. Sets are created and owned by the memo, so caller sets are only copied from, never
 * stored.
 */
package com.sankuai.xm.largedata.utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.base.proto.inner.PDataSendSliceSession;
import com.sankuai.xm.base.util.CollectionUtils;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import pnf.this_.object.does.not.Exist;

public class RetryMemo extends HashMap<Short, Set<PDataSendSliceSession>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final long serialVersionUID = 1482646582181202967L;

    public RetryMemo() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "34eb254dcf377d5176b78e2c2d9dde25", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "34eb254dcf377d5176b78e2c2d9dde25", new Class[0], Void.TYPE);
        }
    }

    /**
     * Passing null for seqIds applies the removal to every key; for example, with {1:{A,B},
     * 2:{B}}, removeSessions(null, {B}) leaves {1:{A}}.
     */
    public void removeSessions(Set<Short> seqIds, Set<PDataSendSliceSession> failedSessions) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{seqIds, failedSessions}, this, changeQuickRedirect, false, "05f48eedc78d2f3f8038afe404d5dea4", 6917529027641081856L, new Class[]{Set.class, Set.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{seqIds, failedSessions}, this, changeQuickRedirect, false, "05f48eedc78d2f3f8038afe404d5dea4", new Class[]{Set.class, Set.class}, Void.TYPE);
        } else {
            if (seqIds == null) {
                // The key set is copied because the loop below calls remove on this map, and
                // iterating the live key set while removing would fail.
                seqIds = new HashSet(this.keySet());
            }

            // Nothing is changed when there are no failed sessions or the memo itself is empty.
            if (!CollectionUtils.isAnyEmpty(failedSessions) && !this.isEmpty()) {
                Iterator iterator = seqIds.iterator();

                while(iterator.hasNext()) {
                    // The value is unboxed to short, then boxed back to Short by get and remove,
                    // which keeps the lookup type matching the map's key type.
                    short seqId = (Short)iterator.next();
                    Set<PDataSendSliceSession> sessions = (Set)this.get(seqId);
                    if (!CollectionUtils.isEmpty(sessions)) {
                        sessions.removeAll(failedSessions);
                    }

                    // Removing keys whose set has emptied keeps the rule that no seqId maps to an
                    // empty set, which putSeqIdAndSession also respects.
                    if (CollectionUtils.isEmpty(sessions)) {
                        this.remove(seqId);
                    }
                }

            }
        }
    }

    /**
     * Empty input is ignored, so a seqId is never added with no sessions; new sessions are merged
     * into any set already held for that seqId.
     */
    public void putSeqIdAndSession(short seqId, Set<PDataSendSliceSession> sessions) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{seqId, sessions}, this, changeQuickRedirect, false, "73715e65ba404330b4f5754668e880c9", 6917529027641081856L, new Class[]{Short.TYPE, Set.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{seqId, sessions}, this, changeQuickRedirect, false, "73715e65ba404330b4f5754668e880c9", new Class[]{Short.TYPE, Set.class}, Void.TYPE);
        } else {
            if (!CollectionUtils.isEmpty(sessions)) {
                Set<PDataSendSliceSession> set = (Set)this.get(seqId);
                if (set == null) {
                    // The memo creates its own set and copies into it, so later changes to the
                    // caller's set do not affect what is stored.
                    set = new HashSet();
                    this.put(seqId, set);
                }

                ((Set)set).addAll(sessions);
            }

        }
    }

    /**
     * Returns null, not an empty array, when the seqId is absent or holds no sessions; the array
     * is a snapshot of the stored set.
     */
    public PDataSendSliceSession[] getSessionBySeqId(short seqId) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{seqId}, this, changeQuickRedirect, false, "19f4f07aac4adab437873a815af6b2c3", 6917529027641081856L, new Class[]{Short.TYPE}, PDataSendSliceSession[].class)) {
            return (PDataSendSliceSession[])PatchProxy.accessDispatch(new Object[]{seqId}, this, changeQuickRedirect, false, "19f4f07aac4adab437873a815af6b2c3", new Class[]{Short.TYPE}, PDataSendSliceSession[].class);
        } else {
            Set<PDataSendSliceSession> set = (Set)this.get(seqId);
            int size = CollectionUtils.getSize(set);
            return size <= 0 ? null : set.toArray(new PDataSendSliceSession[size]);
        }
    }

    /**
     * Unions every seqId's set into a new set, so a session under several seqIds appears once and
     * the result is never null.
     */
    public Set<PDataSendSliceSession> getAllSessions() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f9791e14b833ddac6083eb44eb8b1504", 6917529027641081856L, new Class[0], Set.class)) {
            return (Set)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f9791e14b833ddac6083eb44eb8b1504", new Class[0], Set.class);
        } else {
            Set<PDataSendSliceSession> sliceSessions = new HashSet();
            if (!this.isEmpty()) {
                Iterator iterator = this.values().iterator();

                while(iterator.hasNext()) {
                    Set<PDataSendSliceSession> sessions = (Set)iterator.next();
                    if (!CollectionUtils.isEmpty(sessions)) {
                        sliceSessions.addAll(sessions);
                    }
                }
            }

            return sliceSessions;
        }
    }

    /**
     * Decided by the full scan in getSeqIdsBySession, so the cost grows with the number of seqIds.
     */
    public boolean containsSession(PDataSendSliceSession session) {
        Exist.b(Exist.a() ? 1 : 0);
        return PatchProxy.isSupport(new Object[]{session}, this, changeQuickRedirect, false, "268c6756e2b0667684eea0365861cc35", 6917529027641081856L, new Class[]{PDataSendSliceSession.class}, Boolean.TYPE) ? (Boolean)PatchProxy.accessDispatch(new Object[]{session}, this, changeQuickRedirect, false, "268c6756e2b0667684eea0365861cc35", new Class[]{PDataSendSliceSession.class}, Boolean.TYPE) : !this.isEmpty() && !this.getSeqIdsBySession(session).isEmpty();
    }

    /**
     * Walks every key and tests membership with the set's contains, so matching relies on
     * PDataSendSliceSession equality; an unmatched session yields an empty set.
     */
    public Set<Short> getSeqIdsBySession(PDataSendSliceSession session) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{session}, this, changeQuickRedirect, false, "642e098b4fc69cf4d1592960516c2ac7", 6917529027641081856L, new Class[]{PDataSendSliceSession.class}, Set.class)) {
            return (Set)PatchProxy.accessDispatch(new Object[]{session}, this, changeQuickRedirect, false, "642e098b4fc69cf4d1592960516c2ac7", new Class[]{PDataSendSliceSession.class}, Set.class);
        } else {
            Set<Short> result = new HashSet();
            Iterator iterator = this.keySet().iterator();

            while(iterator.hasNext()) {
                short seqId = (Short)iterator.next();
                Set<PDataSendSliceSession> sessions = (Set)this.get(seqId);
                if (!CollectionUtils.isEmpty(sessions) && sessions.contains(session)) {
                    result.add(seqId);
                }
            }

            return result;
        }
    }
}
