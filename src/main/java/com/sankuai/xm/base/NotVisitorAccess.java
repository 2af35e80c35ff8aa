/*
 * Restricts data access for visitor accounts to the ids in mSupportData, while non-visitors and
 * every connect status are always allowed.
 */
package com.sankuai.xm.base;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.xm.base.util.CollectionUtils;
import com.sankuai.xm.login.AccountManager;

import java.util.Set;

public class NotVisitorAccess implements IAccess {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Volatile so a set swapped in by setSupportData is seen by threads calling allowAccessData;
     * the set is stored by reference, not copied.
     */
    public volatile Set<Integer> mSupportData;

    static {
        Paladin.record(3064872663447096384L);
    }

    // 访客只能访问此集合中的数据类型
    public void setSupportData(Set<Integer> supportData) {
        mSupportData = supportData;
    }

    @Override
    public boolean allowAccessData(int dataId) {
        if (AccountManager.getInstance().isVisitor()) {
            // A null or empty set denies every data id to a visitor.
            return !CollectionUtils.isEmpty(mSupportData) && mSupportData.contains(dataId);
        }
        return true;
    }

    @Override
    public boolean allowAccessConnectStatus(int status) {
        return true;
    }
}
