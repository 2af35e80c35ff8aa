/*
 * Looks up the IMe implementation registered with the shared AdapterManager, so callers depend
 * only on the interface. Before that lookup, PatchProxy may redirect the call through
 * changeQuickRedirect and return the redirect's result instead.
 */
package com.sankuai.wme.meapi;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.adapter.AdapterManager;

public final class MeApiFactory {
  static {
    Paladin.record(4886015483105059706L);
  }

  public static ChangeQuickRedirect changeQuickRedirect;

  public static IMe getMeApi() {
    if (PatchProxy.isSupport(new Object[]{}, null, changeQuickRedirect, true, "fed0c84a7391613d8e1de6197db10e72", 4611686018427387904L)) {
      return (IMe)PatchProxy.accessDispatch(new Object[]{}, null, changeQuickRedirect, true, "fed0c84a7391613d8e1de6197db10e72");
    }else {
      return AdapterManager.getInstance().getAdapter(IMe.class);
    }
  }
}
