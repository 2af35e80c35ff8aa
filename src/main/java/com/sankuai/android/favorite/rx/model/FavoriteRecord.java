/*
 * Describes one favorite with a title, a type, a start and end time and a priority, all public and
 * mutable; its single constructor fills every field unless a patch takes over the call.
 */
package com.sankuai.android.favorite.rx.model;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.model.NoProguard;

/**
 * 收藏记录
 */
@NoProguard
public final class FavoriteRecord {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(7760977710567838041L);
    }

    /**
     * 收藏标题
     */
    public String name;

    /**
     * 收藏类型
     */
    public int type;

    /**
     * 相关开始时间
     */
    public long startTime;

    /**
     * 相关结束时间
     */
    public long endTime;

    /**
     * 收藏优先级
     */
    public int priority;

    public FavoriteRecord(String title, int level, long startTime, long endTime, int priority) {
        Object[] objArr = {title, Integer.valueOf(level), Long.valueOf(startTime), Long.valueOf(endTime), Integer.valueOf(priority)};
        ChangeQuickRedirect changeQuickRedirect = FavoriteRecord.changeQuickRedirect;
        // If PatchProxy.isSupport reports a patch, accessDispatch handles the call and the early
        // return skips every assignment below, leaving 0 and null defaults unless the patch sets
        // them.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "812f5e791228f86c9a1cb24a1a078be8", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "812f5e791228f86c9a1cb24a1a078be8");
            return;
        }
        this.name = title;
        // The level argument is stored in type, not priority, which comes from its own argument;
        // new FavoriteRecord("A", 2, 100, 200, 5) gives type 2 and priority 5.
        this.type = level;
        this.startTime = startTime;
        this.endTime = endTime;
        this.priority = priority;
    }
}
