/*
 * Runnable that empties the directory from CacheUtils.getCacheDir() with CacheUtils.clear;
 * EditFoodProInfoPresenter queues it on ThreadManager's IO thread type after a video upload
 * succeeds or fails.
 */
package com.sankuai.wme.wmproduct.food.edit.pro;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.utils.CacheUtils;

public final class CacheClearTask implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final EditFoodProInfoPresenter presenter;

    public CacheClearTask(EditFoodProInfoPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void run() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy reports support for run through changeQuickRedirect, the call goes to
        // accessDispatch and the cache is not cleared here.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "9590fc72ccb028090b04d58131f1b642", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "9590fc72ccb028090b04d58131f1b642");
            return;
        }
        CacheUtils.clear(CacheUtils.getCacheDir());
    }
}
