/*
 * initIM only looks up the IIM module through AdapterManager and disconnects it when one is found;
 * it opens no connection.
 */
package com.sankuai.wme.im.manager;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.adapter.AdapterManager;
import com.sankuai.wme.api.IOpenBusinessIMInitApi;
import com.sankuai.wme.im.IIM;

public class OpenBusinessManager implements IOpenBusinessIMInitApi {
  public static final String TAG = "ImApi";

  public static ChangeQuickRedirect changeQuickRedirect;

  static {
    Paladin.record(-3785035955620431025L);
  }

  @Override
  public final void initIM() {
    Object[] objArr = new Object[0];
    ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "c9b92201f987f6fcdec3b3ae3f5fd714", 4611686018427387904L)) {
      PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "c9b92201f987f6fcdec3b3ae3f5fd714");
      // When a patch handles the call, it returns here so the lookup and disconnect are skipped.
      return;
    }

    IIM imModule = AdapterManager.getInstance().findAdapter(IIM.class, true);
    // With no IIM adapter found, nothing happens.
    if (imModule != null) {
      imModule.disconnect();

    }
  }
}
