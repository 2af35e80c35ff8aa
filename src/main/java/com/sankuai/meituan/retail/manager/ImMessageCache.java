/*
 * Keeps one shared map from user id to the count that GetUserOrderCountUseCase returns for IM
 * sessions. fetchStatus calls reportState first. collectMessageIds then pulls user ids from the
 * sessions, and at most the first 20 are sent as a JSON array through the use case. The callback
 * merges the returned entries into cache, re-applies labels through SessionMergeManager and
 * notifies the listener. getStatus reads that same map, so it returns null for a user until a
 * fetch has returned them, and clearCache empties it. Methods other than clearCache and the
 * constructor first offer the call to PatchProxy and run their own body only when no redirect
 * applies.
 */
package com.sankuai.meituan.retail.manager;

import android.arch.lifecycle.Lifecycle;
import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.common.arch.mvp.LifecycleCallback;
import com.sankuai.meituan.retail.domain.bean.IMSessionUIModel;
import com.sankuai.meituan.retail.domain.usecase.GetUserOrderCountUseCase;
import com.sankuai.meituan.retail.im.MsgUtils;
import com.sankuai.wme.json.JsonUtils2;
import com.sankuai.wme.utils.ObjectIdentity;
import com.sankuai.xm.im.message.bean.IMMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ImMessageCache {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holder idiom: INSTANCE is built when this nested class is initialized, on the first
     * getInstance call, and JVM class initialization runs that creation once.
     */
    private static final class InstanceHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public static final ImMessageCache INSTANCE;

        static {
            INSTANCE = new ImMessageCache();
        }

        public static ImMessageCache getInstance() {
            return INSTANCE;
        }
    }

    // Upper bound of user ids sent in one request
    public static final int maxSize = 20;
    /**
     * Built in the constructor from tag; every request from fetchStatus and requestStatus goes
     * through it.
     */
    public GetUserOrderCountUseCase useCase;
    /**
     * Maps user id to the value taken from the result's orderCounts. Within this class, entries
     * are only added or overwritten by results and removed by clearCache. An id missing from a
     * later response keeps its older value.
     */
    public Map<Long, Integer> cache = new HashMap<>();
    /**
     * Class name plus this instance's identity hash code; passed to the use case constructor and
     * to ObjectIdentity.setBaseUrl in reportState.
     */
    public final String tag = getClass().getName() + hashCode();

    static {
        Paladin.record(5367834491025167843L);
    }

    public static ImMessageCache getInstance() {
        Object[] os = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = ImMessageCache.changeQuickRedirect;
        return PatchProxy.isSupport(os, null, changeQuickRedirect, true, "77e50aa4549c14155ce0e47467ffe94c",
                4611686018427387904L) ? (ImMessageCache) PatchProxy.accessDispatch(os, null, changeQuickRedirect, true,
                "77e50aa4549c14155ce0e47467ffe94c") : InstanceHolder.getInstance();
    }

    /**
     * Returns null when no result has carried this user yet or after clearCache, so callers must
     * check before unboxing.
     */
    public final Integer getStatus(long userId) {
        Object[] os = new Object[]{new Long(userId)};
        ChangeQuickRedirect changeQuickRedirect = ImMessageCache.changeQuickRedirect;
        return PatchProxy.isSupport(os, this, changeQuickRedirect, false, "5093ce5b847ec552c908faa7ad020479",
                4611686018427387904L) ? (Integer) PatchProxy.accessDispatch(os, this, changeQuickRedirect, false,
                "5093ce5b847ec552c908faa7ad020479") : cache.get(Long.valueOf(userId));
    }

    /**
     * lifecycle goes to the LifecycleCallback that receives the result; statusListener may be
     * null.
     */
    public final void fetchStatus(List<IMSessionUIModel> list, Lifecycle lifecycle,
                                  StatusListener statusListener) {
        Object[] objArr = {list, lifecycle, statusListener};
        ChangeQuickRedirect changeQuickRedirect = ImMessageCache.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "e8e0c83b17c8583a360e4bb45461570d",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false,
                    "e8e0c83b17c8583a360e4bb45461570d");
            return;
        }
        // Runs on every call, before the ids are collected, even when the list yields no ids.
        reportState();
        List collectMessageIds = collectMessageIds(list);
        int size = collectMessageIds.size();
        // With no ids, no request is made and statusListener is never called.
        if (size != 0) {
            // Only the first maxSize ids are sent: 25 collected ids give subList(0, 20), so the
            // last five are not requested in this call, while 3 ids give subList(0, 3). Duplicates
            // are not removed and each one takes a slot.
            String json = JsonUtils2.toJson10(collectMessageIds.subList(0, Math.min(maxSize, size)));
            Object[] objArr2 = {list, json, lifecycle, statusListener};
            ChangeQuickRedirect changeQuickRedirect2 = ImMessageCache.changeQuickRedirect;
            // Uses the same redirect key as requestStatus, so a redirect for requestStatus also
            // takes over this inline request.
            if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect2, false, "8b7c86a777888e264bbeb7d99b6e43ba",
                    4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect2, false,
                        "8b7c86a777888e264bbeb7d99b6e43ba");
                return;
            }
            this.useCase.execute(new GetUserOrderCountUseCase.UserOrderCountParams(json),
                    new LifecycleCallback(lifecycle) {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void handleResult(@NonNull Object o) {
                            GetUserOrderCountUseCase.UserOrderCountResult userOrderCountResult =
                                    (GetUserOrderCountUseCase.UserOrderCountResult) o;
                            Object[] objArr = {userOrderCountResult};
                            ChangeQuickRedirect redirect = changeQuickRedirect;
                            if (PatchProxy.isSupport(objArr, this, redirect, false,
                                    "89bb7caa4e1ad3676a1f4aeb89925952", 4611686018427387904L)) {
                                PatchProxy.accessDispatch(objArr, this, redirect, false,
                                        "89bb7caa4e1ad3676a1f4aeb89925952");
                                return;
                            }
                            // Merges rather than replaces, so users absent from this response keep
                            // their earlier entries.
                            for (Map.Entry entry : userOrderCountResult.orderCounts.entrySet()) {
                                ImMessageCache.this.cache.put((Long) entry.getKey(), (Integer) entry.getValue());
                            }
                            // Runs after the merge, so anything that reads this cache while labels
                            // are applied sees the new values.
                            SessionMergeManager.getInstance().applyLabelsToAll();
                            // Only a result reaches the listener; handleComplete is empty.
                            if (statusListener != null) {
                                statusListener.onLoaded();
                            }
                        }

                        @Override
                        public void handleComplete() {
                        }
                    });
        }
    }

    public void clearCache() {
        this.cache.clear();
    }

    /**
     * Does the same request-and-merge steps as the block inside fetchStatus, but takes an id list
     * already serialized to JSON in str.
     */
    private void requestStatus(List<IMSessionUIModel> list, String str, Lifecycle lifecycle,
                               StatusListener statusListener) {
        Object[] objArr = {list, str, lifecycle, statusListener};
        ChangeQuickRedirect changeQuickRedirect = ImMessageCache.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "8b7c86a777888e264bbeb7d99b6e43ba",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false,
                    "8b7c86a777888e264bbeb7d99b6e43ba");
            return;
        }
        this.useCase.execute(new GetUserOrderCountUseCase.UserOrderCountParams(str), new LifecycleCallback(lifecycle) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void handleResult(@NonNull Object o) {
                GetUserOrderCountUseCase.UserOrderCountResult userOrderCountResult =
                        (GetUserOrderCountUseCase.UserOrderCountResult) o;
                Object[] objArr = {userOrderCountResult};
                ChangeQuickRedirect redirect = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, redirect, false, "89bb7caa4e1ad3676a1f4aeb89925952",
                        4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr, this, redirect, false,
                            "89bb7caa4e1ad3676a1f4aeb89925952");
                    return;
                }
                for (Map.Entry entry : userOrderCountResult.orderCounts.entrySet()) {
                    ImMessageCache.this.cache.put((Long) entry.getKey(), (Integer) entry.getValue());
                }
                SessionMergeManager.getInstance().applyLabelsToAll();
                if (statusListener != null) {
                    statusListener.onLoaded();
                }
            }

            @Override
            public void handleComplete() {
            }
        });
    }

    /**
     * Private, so the holder's instance is the only one; field initializers have already set tag
     * before this body uses it.
     */
    private ImMessageCache() {
        this.useCase = new GetUserOrderCountUseCase(this.tag);
    }

    private void reportState() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = ImMessageCache.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "ad1a78852b5b58ac2b07a559e8c4d72b",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false,
                    "ad1a78852b5b58ac2b07a559e8c4d72b");
        } else {
            ObjectIdentity.setBaseUrl(this.tag);
        }
    }

    /**
     * Keeps a session only when it is non-null, has base info, its channel equals 1001 and it
     * carries a message. It then adds MsgUtils.getUserId of that message unless that is -1. Input
     * order is kept, and a null list throws when iterated.
     */
    private List<Long> collectMessageIds(List<IMSessionUIModel> list) {
        Object[] objArr = {list};
        ChangeQuickRedirect changeQuickRedirect = ImMessageCache.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "dd72b42eeca93e395d4d8dfbb6876482",
                4611686018427387904L)) {
            return (List) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false,
                    "dd72b42eeca93e395d4d8dfbb6876482");
        }
        ArrayList arrayList = new ArrayList();
        for (IMSessionUIModel iMSessionUIModel : list) {
            if (iMSessionUIModel != null && iMSessionUIModel.getBaseInfo() != null && iMSessionUIModel.getBaseInfo()
                    .getChannel() == 1001) {
                IMMessage message = iMSessionUIModel.getBaseInfo().getMessage();
                if (message != null) {
                    long userId = MsgUtils.getUserId(message);
                    if (userId != -1) {
                        arrayList.add(Long.valueOf(userId));
                    }
                }
            }
        }
        return arrayList;
    }

    /**
     * Takes no arguments; results are read back through getStatus.
     */
    public interface StatusListener {
        void onLoaded();
    }
}
