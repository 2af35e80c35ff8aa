/*
 * Adds a fragment to a container if it is not there yet and shows or hides it, all in one
 * transaction. switchFragment checks its arguments and queues the add. showOrHide queues the
 * visibility change and then commits, so that single commit in showOrHide covers both steps.
 */
package com.sankuai.meituan.retail.utils;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.common.util.TextStyleUtils;

/**
 * Fragment 工具类
 */
public final class FragmentUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(7503956779883773942L);
    }

    /**
     * 未添加时将fragment添加到容器中，并根据forShow对其进行show或hide处理
     */
    public static void switchFragment(FragmentManager fm, Fragment fragment, String tag, int containerViewId, boolean forShow) {
        if (PatchProxy.isSupport(new Object[]{fm, fragment, tag, containerViewId, forShow}, null,
                changeQuickRedirect, true, "273e6c3a1e30eddbf152ba0c368f4a35", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{fm, fragment, tag, containerViewId, forShow}, null, changeQuickRedirect,
                    true, "273e6c3a1e30eddbf152ba0c368f4a35");
            return;
        }
        // Any missing argument makes the call a no-op before a transaction is begun; a container
        // id of -1 counts as unset.
        if (fm == null || TextStyleUtils.isEmptyOrNull(tag) || containerViewId == -1 || fragment == null) {
            return;
        }
        FragmentTransaction transaction = fm.beginTransaction();
        // A fragment that is already added is not added again, so repeated calls only toggle its
        // visibility.
        if (!fragment.isAdded()) {
            transaction.add(containerViewId, fragment, tag);
        }
        // The transaction is still uncommitted at this point; showOrHide must run afterwards or
        // the queued add is never applied.
        showOrHide(transaction, fragment, forShow);
    }

    private static void showOrHide(FragmentTransaction transaction, Fragment fragment, boolean forShow) {
        if (PatchProxy.isSupport(new Object[]{transaction, fragment, forShow}, null,
                changeQuickRedirect, true, "54715218d4db8c313911fced18031714", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{transaction, fragment, forShow}, null, changeQuickRedirect,
                    true, "54715218d4db8c313911fced18031714");
            return;
        }
        if (forShow) {
            transaction.show(fragment);
        } else {
            transaction.hide(fragment);
        }
        // commitAllowingStateLoss lets the commit proceed even after the host's state has been
        // saved, at the risk that the change is lost if that state is later restored.
        transaction.commitAllowingStateLoss();
    }
}
