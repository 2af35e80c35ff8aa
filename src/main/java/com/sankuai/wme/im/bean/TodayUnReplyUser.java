/*
 * Tracks, next to poiId, which user ids have been recorded as unreplied on the current day, keyed
 * by the date string TimeUtil2.getTodayDate returns. addUnReplyUser records an id and tells the
 * caller whether it was already recorded today, dropping earlier days' entries when a new day
 * starts.
 */
package com.sankuai.wme.im.bean;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.common.TimeUtil2;
import com.sankuai.wme.user.base.BaseBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TodayUnReplyUser extends BaseBean<TodayUnReplyUser> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String poiId;

    /**
     * {日期: 用户id列表}
     */
    public HashMap<String, List<String>> user;

    public TodayUnReplyUser() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d56826972926136a6e07ff1d72ce79f4", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d56826972926136a6e07ff1d72ce79f4", new Class[0], Void.TYPE);
        }
    }

    /**
     * Returns true only when str is already in today's list, and otherwise adds it and returns
     * false. For example, the first call with "u1" returns false, a second call on the same day
     * returns true, and the first call on the next day returns false again.
     */
    public boolean addUnReplyUser(String str) {
        // The lock keeps two concurrent calls from both missing the same id and adding it twice.
        synchronized (this) {
            if (PatchProxy.isSupport(new Object[]{str}, this, changeQuickRedirect, false, "4bbfe6ad43fe5647ea1f067278be3ce0", 4611686018427387904L, new Class[]{String.class}, Boolean.TYPE)) {
                return ((Boolean) PatchProxy.accessDispatch(new Object[]{str}, this, changeQuickRedirect, false, "4bbfe6ad43fe5647ea1f067278be3ce0", new Class[]{String.class}, Boolean.TYPE)).booleanValue();
            }
            String today = TimeUtil2.getTodayDate();
            if (this.user == null) {
                this.user = new HashMap<>();
                ArrayList arrayList = new ArrayList();
                arrayList.add(str);
                this.user.put(today, arrayList);
                return false;
            } else if (this.user.get(today) != null) {
                List<String> list = this.user.get(today);
                boolean contains = list.contains(str);
                if (!contains) {
                    list.add(str);
                }
                return contains;
            } else {
                ArrayList arrayList2 = new ArrayList();
                arrayList2.add(str);
                // Older dates are dropped, so after this branch the map holds only today's list.
                this.user.clear();
                this.user.put(today, arrayList2);
                return false;
            }
        }
    }
}
