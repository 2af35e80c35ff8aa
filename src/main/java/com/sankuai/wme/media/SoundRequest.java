/*
 * Describes one sound to play: its type, an optional URI or text-to-speech message, the order
 * sequence numbers and view ids it concerns, play-count bookkeeping, playback flags, and optional
 * order, completion, progress and availability callbacks. Identity rests on soundType alone
 * through equals and hashCode. The order lists start null and are created lazily by the add
 * methods and by mergeFrom, which appends another request's lists onto this one. setSessionId, the
 * add methods, hasOrderSeq, mergeFrom and isPlayCountReached first ask PatchProxy.isSupport
 * whether a redirect applies, and if so they hand the call to accessDispatch instead of running
 * their body.
 */
package com.sankuai.wme.media;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.utils.ListUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

/**
 * 播放语音请求
 */
public final class SoundRequest {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-7788988818759409198L);
    }

    public interface OrderListener {
        void onOrderUpdate(List<Long> currentViewIds, int orderSeq);

        void onOrderUpdateWithEmbed(List<Long> currentViewIds, boolean useEmbed, int orderSeqOverall, int newOrderCount);
    }

    public interface CompletionCallback {
        /**
         * 播放完成后执行方法
         */
        void onComplete();
    }

    public interface ProgressCallback {
        void onProgress(int progress);
    }

    public interface AvailabilityChecker{
        /**
         * @return true 表示可以执行， false 表示不能执行
         */
        Observable<Boolean> check();
    }

    /**
     * This is final and is the only field equals and hashCode read, so it fixes the request's
     * identity for its whole lifetime.
     */
    public final int soundType;
    /**
     * Set by the two-argument constructor or setSoundUri; the one-argument constructor leaves it
     * null.
     */
    @Nullable
    public String soundUri;
    @Nullable
    public String ttsMsg;
    /**
     * Null until addOrderSeq, addOrderSeqs or mergeFrom first creates it. Entries keep insertion
     * order, and duplicates are not removed.
     */
    public List<Integer> orderSeqList;
    /**
     * Null until addOrderViewIds or mergeFrom creates it; it holds the boxed view ids in the order
     * they were added.
     */
    public List<Long> orderViewIdList;
    public boolean useEmbed = false;
    public int priority;
    /**
     * 播放次数
     */
    public int playCount = 1;
    /**
     * isPlayCountReached compares this with playCount; no method of this class changes it.
     */
    public int playedCount = 0;
    public boolean autoRelease = true;
    public boolean playImmediately;
    public boolean cancelable;
    public String sessionId;

    public boolean silent = false;
    public boolean looping = false;
    public boolean persistent = false;
    /**
     * Marks a soundUri that is a network address (set by the Flutter playSoundUrl path); nothing
     * in this build reads it yet.
     */
    public boolean isRemote = false;

    @Nullable
    public OrderListener orderListener;

    @Nullable
    public CompletionCallback completionCallback;

    @Nullable
    public ProgressCallback progressCallback;

    @Nullable
    public AvailabilityChecker availabilityChecker;

    public SoundRequest(int soundType) {
        this.soundType = soundType;
    }

    public SoundRequest(int soundType, @NonNull String soundUri) {
        this.soundType = soundType;
        this.soundUri = soundUri;
    }

    @Override
    public final boolean equals(Object obj) {
        // Any two requests with the same soundType are equal even if their URIs, texts, order
        // lists or callbacks differ, so a hash-based collection of requests keeps at most one per
        // type.
        if (obj instanceof SoundRequest) {
            return ((SoundRequest) obj).soundType == this.soundType;
        }
        // obj is not a SoundRequest here, so the identity check in Object.equals returns false,
        // including for null.
        return super.equals(obj);
    }

    @Override
    public final int hashCode() {
        // The type value itself is the hash, so soundType 5 hashes to 5, which stays consistent
        // with equals comparing only soundType.
        return soundType;
    }

    @Override
    public final String toString() {
        // The labels differ from the field names in places: hasPlayCount reports playedCount, and
        // the two list labels carry an m prefix.
        return "(soundType=" + soundType +
                ", soundUri=" + soundUri +
                ", ttsMsg=" + ttsMsg +
                ", mOrderSeqList=" + ListUtils.joinList(orderSeqList) +
                ", mOrderViewIdList=" + ListUtils.joinList(orderViewIdList) +
                ", priority=" + priority +
                ", mUseEmbed=" + useEmbed +
                ", playCount=" + playCount +
                ", hasPlayCount=" + playedCount +
                ", playImmediately=" + playImmediately +
                ", sessionId=" + sessionId +
                ")";
    }

    // region getter / setter
    @NonNull
    private String getSoundUri() {
        return soundUri;
    }

    private void setSoundUri(@NonNull String soundUri) {
        this.soundUri = soundUri;
    }

    private SoundRequest setPlayCount(int playCount) {
        this.playCount = playCount;
        return this;
    }

    private SoundRequest setTtsMsg(String msg) {
        this.ttsMsg = msg;
        return this;
    }

    private SoundRequest setUseEmbed(boolean useEmbed) {
        this.useEmbed = useEmbed;
        return this;
    }

    private SoundRequest setPriority(int priority) {
        this.priority = priority;
        return this;
    }

    private SoundRequest setOrderListener(@Nullable OrderListener callback) {
        this.orderListener = callback;
        return this;
    }

    private SoundRequest setCompletionCallback(@Nullable CompletionCallback callback) {
        this.completionCallback = callback;
        return this;
    }

    private SoundRequest setProgressCallback(@Nullable ProgressCallback callback) {
        this.progressCallback = callback;
        return this;
    }

    private SoundRequest setAvailabilityChecker(@Nullable AvailabilityChecker checker) {
        this.availabilityChecker = checker;
        return this;
    }

    private SoundRequest setPlayImmediately(boolean playImmediately) {
        this.playImmediately = playImmediately;
        return this;
    }

    private SoundRequest setCancelable(@Nullable boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public final SoundRequest setSessionId(String sessionId) {
        // When a redirect applies, the result of accessDispatch is cast to SoundRequest and
        // returned, and sessionId is left untouched.
        if (PatchProxy.isSupport(new Object[]{sessionId}, this, changeQuickRedirect, false, "0caa4b35ad83a795c7ac6f4138668e53", 4611686018427387904L)) {
            return (SoundRequest) PatchProxy.accessDispatch(new Object[]{sessionId}, this, changeQuickRedirect, false, "0caa4b35ad83a795c7ac6f4138668e53");
        }
        // Null is mapped to an empty string, so after this call sessionId is never null, although
        // it starts null on a new request.
        this.sessionId = (sessionId == null ? "" : sessionId);
        return this;
    }

    private SoundRequest setSilent(boolean silent) {
        this.silent = silent;
        return this;
    }

    public final SoundRequest addOrderSeq(int orderSeq) {
        if (PatchProxy.isSupport(new Object[]{orderSeq}, this, changeQuickRedirect, false, "89119f2ddc98a0784a2188696a9e841a", 4611686018427387904L)) {
            return (SoundRequest) PatchProxy.accessDispatch(new Object[]{orderSeq}, this, changeQuickRedirect, false, "89119f2ddc98a0784a2188696a9e841a");
        }
        // The list is created even when orderSeq is rejected below, so addOrderSeq(0) leaves an
        // empty, non-null list, and hasOrderSeq still returns false.
        if (orderSeqList == null) {
            orderSeqList = new ArrayList<>();
        }

        // Only positive sequence numbers are kept: 3 is appended, while 0 and -1 are dropped
        // silently. Repeats of the same positive value are all appended.
        if (orderSeq > 0) {
            orderSeqList.add(orderSeq);
        }
        return this;
    }

    public final SoundRequest addOrderSeqs(List<Integer> orderSeqs) {
        if (PatchProxy.isSupport(new Object[]{orderSeqs}, this, changeQuickRedirect, false, "deac79a1a4c7fd1e2f8c35f0dae412f1", 4611686018427387904L)) {
            return (SoundRequest) PatchProxy.accessDispatch(new Object[]{orderSeqs}, this, changeQuickRedirect, false, "deac79a1a4c7fd1e2f8c35f0dae412f1");
        }
        if (orderSeqList == null) {
            orderSeqList = new ArrayList<>();
        }
        // Unlike addOrderSeq, this applies no positive check, so zero or negative values are
        // appended as given. A null orderSeqs makes ArrayList.addAll throw NullPointerException.
        orderSeqList.addAll(orderSeqs);
        return this;
    }

    public final SoundRequest addOrderViewIds(long[] orderViewIds) {
        if (PatchProxy.isSupport(new Object[]{orderViewIds}, this, changeQuickRedirect, false, "c7168bdf18bc921a0abf1ef80cc5b260", 4611686018427387904L)) {
            return (SoundRequest) PatchProxy.accessDispatch(new Object[]{orderViewIds}, this, changeQuickRedirect, false, "c7168bdf18bc921a0abf1ef80cc5b260");
        }
        if (orderViewIdList == null) {
            orderViewIdList = new ArrayList<>();
        }
        // Each long is autoboxed and appended in array order. A null array throws
        // NullPointerException on length after the list has already been created.
        for (int i = 0; i < orderViewIds.length; i++) {
            orderViewIdList.add(orderViewIds[i]);
        }
        return this;
    }

    private void setLooping(boolean looping) {
        this.looping = looping;
    }

    private SoundRequest setPersistent(boolean persistent) {
        this.persistent = persistent;
        return this;
    }

    private boolean isPersistent() {
        return this.persistent;
    }
    // endregion

    public final boolean hasOrderSeq() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "525948bdb487d9fa98b9a598328720f6", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "525948bdb487d9fa98b9a598328720f6");
        }
        // True only when at least one entry was stored; a null list and an empty list both give
        // false.
        return orderSeqList != null && orderSeqList.size() > 0;
    }

    private void mergeFrom(SoundRequest from) {
        if (PatchProxy.isSupport(new Object[]{from}, this, changeQuickRedirect, false, "e35df63febac996c02482488affc2f2f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{from}, this, changeQuickRedirect, false, "e35df63febac996c02482488affc2f2f");
            return;
        }
        // Both lists are created before copying, so after a merge neither is null, even when from
        // carried no orders.
        if (orderSeqList == null) {
            orderSeqList = new ArrayList<>();
        }

        if (orderViewIdList == null) {
            orderViewIdList = new ArrayList<>();
        }

        // These locals shadow the fields of the same names, which is why the appends below go
        // through this. The lists of from are only read, and entries already present here are
        // appended again rather than merged.
        List<Integer> orderSeqList = from.orderSeqList;
        if (orderSeqList != null) {
            this.orderSeqList.addAll(orderSeqList);
        }

        List<Long> orderViewIdList = from.orderViewIdList;
        if (orderViewIdList != null) {
            this.orderViewIdList.addAll(orderViewIdList);
        }
    }

    /**
     * 某个声音是否播放完成了全部播放
     */
    private boolean isPlayCountReached() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "eeab21791331eaa5f8490c40bbbb74dd", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "eeab21791331eaa5f8490c40bbbb74dd");
        }
        // With the defaults of playCount 1 and playedCount 0, this is false until playedCount
        // reaches 1. A playCount of 0 or less makes it true before any play.
        return playedCount >= playCount;
    }
}
