/*
 * Adapts a ManagerCallback for one sub-bundle load to a ResultListener. On success, the item is
 * posted to the main thread, where SubBundleResultRunnable checks its type and calls the listener.
 * On failure, MachManager.handleSubBundleFailure is called directly with the name, TreeListHost,
 * listener and exception. The fields are package-private because SubBundleResultRunnable reads the
 * listener and the name back from this object.
 */
package com.sankuai.waimai.mach.manager_new;

import android.support.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.waimai.mach.Mach;
import com.sankuai.waimai.mach.manager.MachTemplateManager.ManagerCallback;
import com.sankuai.waimai.mach.manager.MachTemplateManager.ResultListener;
import com.sankuai.waimai.mach.manager.cache.CacheException;
import com.sankuai.waimai.mach.manager.cache.CacheItem;
import com.sankuai.waimai.mach.manager_new.MachManager.TreeListHost;

/**
 * 子包加载回调
 */
final class SubBundleLoadCallback implements ManagerCallback {
  public static ChangeQuickRedirect changeQuickRedirect;
  final MachManager machManager;
  final ResultListener resultListener;
  final String subBundleName;
  final TreeListHost treeListHost;

  SubBundleLoadCallback(MachManager machManager, ResultListener resultListener, String subBundleName, TreeListHost treeListHost) {
    this.machManager = machManager;
    this.resultListener = resultListener;
    this.subBundleName = subBundleName;
    this.treeListHost = treeListHost;
  }

  @Override
  public void onSuccess(@NonNull CacheItem cacheItem) {
    // If PatchProxy reports a patch for this method, the call goes to it and nothing is posted.
    if (PatchProxy.isSupport(new Object[]{cacheItem}, this, changeQuickRedirect, false, "5fabf16502a81e916908c7b6131ba352", 4611686018427387904L)) {
      PatchProxy.accessDispatch(new Object[]{cacheItem}, this, changeQuickRedirect, false, "5fabf16502a81e916908c7b6131ba352");
      return;
    }
    // Posting the result, rather than calling the listener here, moves delivery onto the main
    // thread no matter which thread reported success.
    Mach.getMainHandler().post(new SubBundleResultRunnable(this,cacheItem));
  }

  @Override
  public void onFailure(@NonNull CacheException exception) {
    // Failure is not posted, so it is handled on the thread that reported it.
    MachManager.handleSubBundleFailure(this.machManager, this.subBundleName, this.treeListHost, this.resultListener, exception);
  }
}
