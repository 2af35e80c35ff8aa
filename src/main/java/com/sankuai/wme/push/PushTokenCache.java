/*
 * Keeps an in-memory map from a push message's unique token to the server time it arrived, so that
 * a second delivery of the same message can be spotted and dropped. tryAddToken is the entry
 * point: it looks the token up through getTokenTime, stores it through recordToken on first sight
 * and removes it on a repeat. clearExpiredTokensIfDue runs removeExpiredTokens at most once per
 * day, timed against a value kept in SpManager. It drops entries older than a day. The map is
 * shared through the getInstance singleton, and each method first lets PatchProxy run an installed
 * redirect instead of its own body.
 */
package com.sankuai.wme.push;

import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.common.TimeUtil2;
import com.sankuai.wme.sp.SpManager;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * 通讯消息token缓存，用于判重
 */
public class PushTokenCache {
    /**
     * Marks an unknown token. getTokenTime returns the literal -1, which equals this value, and
     * tryAddToken tests for that literal.
     */
    public static final long NOT_FOUND = -1L;
    /**
     * Equals 86,400,000 ms. It is both the minimum gap between two cleanups and the age past which
     * a stored token is removed.
     */
    public static final long ONE_DAY_MILLIS = 1000L * 60 * 60 * 24;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created lazily in getInstance. It is volatile so that a thread which reads a non-null value
     * also sees a fully built object under double-checked locking.
     */
    public static volatile PushTokenCache INSTANCE;

    /**
     * 推送的uniuqToken时间缓存
     */
    public Map<String, Long> tokenTimeMap = new HashMap<>();

    static {
        Paladin.record(1325625224855790071L);
    }

    public static PushTokenCache getInstance() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "6a2710a6741443a78682325af37b70ef", 4611686018427387904L)) {
            return (PushTokenCache) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "6a2710a6741443a78682325af37b70ef");
        }
        // Double-checked creation. The unlocked test skips the lock once the instance exists, and
        // the second test inside the lock stops two racing threads from each creating one.
        if (INSTANCE == null) {
            synchronized (PushTokenCache.class) {
                if (INSTANCE == null) {
                    INSTANCE = new PushTokenCache();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * 记录新到来的消息token
     */
    public final void recordToken(String token) {
        Object[] objArr = {token};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "4ee1731db6474268e993d7740d03837e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "4ee1731db6474268e993d7740d03837e");
        } else if (TextUtils.isEmpty(token)) {
        } else {
            // The map is public and not final, so outside code can null it; it is rebuilt here
            // before use.
            if (tokenTimeMap == null) {
                tokenTimeMap = new HashMap<>();
            }
            // Uses the same server clock that clearExpiredTokensIfDue ages entries against.
            // Recording a token that is already present overwrites its earlier time.
            long serverTimeMillis = TimeUtil2.getServerTimeMillis();
            tokenTimeMap.put(token, serverTimeMillis);
        }
    }

    /**
     * 获取token收到时间，token非法或从未收到时返回NOT_FOUND
     */
    public final long getTokenTime(String token) {
        Object[] objArr = {token};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "a1a5734f338921f53276879d76e6ce40", 4611686018427387904L)) {
            return ((Long) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "a1a5734f338921f53276879d76e6ce40")).longValue();
        } else if (TextUtils.isEmpty(token)) {
            // Null and empty tokens are reported as never received.
            return -1;
        } else {
            if (tokenTimeMap == null) {
                tokenTimeMap = new HashMap<>();
            }
            // A token missing from the map makes get return null, which is mapped to -1.
            return tokenTimeMap.get(token) != null ? tokenTimeMap.get(token).longValue() : -1;
        }
    }

    /**
     * 尝试添加token记录，判断是否已存在，存在则直接丢弃此消息，不存在则记录此token，到达时间
     */
    public final boolean tryAddToken(String token) {
        Object[] objArr = {token};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f2e253437b1079ef25ba301f00ada0c3", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f2e253437b1079ef25ba301f00ada0c3")).booleanValue();
        } else if (getTokenTime(token) == -1) {
            recordToken(token);
            return true;
        } else {
            removeToken(token);
            return false;
        }
    }

    /**
     * 移除消息token记录
     */
    public final void removeToken(String token) {
        Object[] objArr = {token};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "87af97f86cff06c5d767094686885fd4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "87af97f86cff06c5d767094686885fd4");
        } else if (TextUtils.isEmpty(token)) {
        } else {
            if (tokenTimeMap == null) {
                tokenTimeMap = new HashMap<>();
            }
            if (getTokenTime(token) != -1) {
                tokenTimeMap.remove(token);
            }
        }
    }

    /**
     * 判断是否需要清理过期token
     */
    public final void clearExpiredTokensIfDue() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "085f1ab08ce305a14ce21a77933d45fb", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "085f1ab08ce305a14ce21a77933d45fb");
            return;
        }
        // The time of the last cleanup persists under account_voice_common /
        // clear_push_unique_token. The default -1 makes the gap now+1 ms, which exceeds a day for
        // any current server time, so the first call always cleans.
        long longValue = SpManager.clearObservers().getLongValue("account_voice_common", "clear_push_unique_token", -1L);
        long serverTimeMillis = TimeUtil2.getServerTimeMillis();
        // Example: last cleanup at time T. A call at T+23h sees a gap below 86,400,000 and
        // returns. A call at T+25h cleans and stores the new time.
        if (serverTimeMillis - longValue < ONE_DAY_MILLIS) {
            return;
        }
        // The new timestamp is stored only after removal, and it is the same now value that
        // removal measured against.
        removeExpiredTokens(serverTimeMillis);
        SpManager.clearObservers().putLongValue("account_voice_common", "clear_push_unique_token", serverTimeMillis);
    }

    /**
     * 移除过期token记录
     */
    private void removeExpiredTokens(long currentTimeMillis) {
        Object[] objArr = {new Long(currentTimeMillis)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "7326bdee738cc34364a49ec74b147717", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "7326bdee738cc34364a49ec74b147717");
        } else if (tokenTimeMap != null && tokenTimeMap.size() > 0) {
            // Entries are removed through the iterator, because removing from the map directly
            // while iterating its entry set throws ConcurrentModificationException.
            Iterator<Map.Entry<String, Long>> it = tokenTimeMap.entrySet().iterator();
            while (it.hasNext()) {
                // The comparison is strict, so a token exactly one day old survives until the next
                // cleanup.
                if (currentTimeMillis - it.next().getValue().longValue() > ONE_DAY_MILLIS) {
                    it.remove();
                }
            }
        }
    }
}
