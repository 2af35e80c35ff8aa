/*
 * Holds two LiveData values that are created lazily, so every caller of a getter on one ViewModel
 * instance shares the same object; the status starts at 3 and the page value at 50.
 */
package com.sankuai.meituan.retail.taskCube.domain;

import android.arch.lifecycle.ViewModel;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.mvp.domain.viewmodel.IntLiveData;
import com.sankuai.meituan.retail.mvp.domain.viewmodel.LongLiveData;

public class TaskCubeViewModel extends ViewModel {
  public static ChangeQuickRedirect changeQuickRedirect;

  static {
    Paladin.record(5970795146870802019L);
  }

  /**
   * Public and null until getStatusModel first runs, so a direct read of the field can see null.
   */
  public LongLiveData statusModel;

  public final LongLiveData getStatusModel() {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4f5964852a263263d366e0e269b2bdc2",
      4611686018427387904L)) {
      return (LongLiveData) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4f5964852a263263d366e0e269b2bdc2");
    }
    // The first call creates LongLiveData(3L) and stores it, and later calls return that same
    // instance.
    if (statusModel == null) {
      statusModel = new LongLiveData(3L);
    }
    return statusModel;
  }

  public IntLiveData pageModel;

  public final IntLiveData getPageModel() {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "fe5260444a44422379f88f3627b44668",
      4611686018427387904L)) {
      return (IntLiveData) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "fe5260444a44422379f88f3627b44668");
    }
    // Same lazy pattern as the status model, seeded with 50.
    if (pageModel == null) {
      pageModel = new IntLiveData(50);
    }
    return pageModel;
  }
}
