/*
 * Supplies the call factory for requests sent through the NV network service. One shared instance
 * holds a delegate built from an NVDefaultNetworkService and forwards each request to it. The
 * constructor builds that delegate, and each get call builds it again if it is still null.
 * Requests can therefore only be served once NVGlobal is initialized and an app context is set.
 */
package com.meituan.android.recce.bridge.parallel.networkrequest.shark;

import com.dianping.nvnetwork.NVDefaultNetworkService;
import com.dianping.nvnetwork.NVGlobal;
import com.meituan.android.paladin.Paladin;
import com.meituan.android.recce.RecceManager;
import com.meituan.android.recce.dev.RecceDevManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retrofit2.Request;

public final class SharkCallFactory implements com.sankuai.meituan.retrofit2.raw.c.a {
  public static ChangeQuickRedirect changeQuickRedirect;

  static {
    Paladin.record(196527738279445435L);
  }

  /**
   * Volatile, so a delegate built in get by one thread is seen by the others. It stays null for as
   * long as createDelegate keeps returning null.
   */
  public volatile com.sankuai.meituan.retrofit2.raw.c.a delegate;
  public static volatile SharkCallFactory instance;

  /**
   * Creates the shared instance lazily with double-checked locking. Because the instance field is
   * volatile, other threads never see a partly built object.
   */
  public static SharkCallFactory getInstance() {
    Object[] args = new Object[0];
    ChangeQuickRedirect redirect = SharkCallFactory.changeQuickRedirect;
    if (PatchProxy.isSupport(args, null, redirect, true, "7e554f17560c5153cff164ca1706e020",
      4611686018427387904L)) {
      return (SharkCallFactory) PatchProxy.accessDispatch(args, null, redirect, true,
        "7e554f17560c5153cff164ca1706e020");
    }
    if (instance == null) {
      synchronized (SharkCallFactory.class) {
        if (instance == null) {
          instance = new SharkCallFactory();
        }
      }
    }
    return instance;
  }

  public SharkCallFactory() {
    // A null result from createDelegate is retried on the next get call.
    delegate = createDelegate();
  }

  /**
   * Builds the delegate here if the constructor could not, then passes the request to it
   * unchanged.
   */
  @Override
  public final com.sankuai.meituan.retrofit2.raw.c get(Request sankuaiRequest) {
    if (delegate == null) {
      delegate = createDelegate();
    }
    return delegate.get(sankuaiRequest);
  }

  /**
   * Returns null instead of failing while NVGlobal is not initialized or there is no app context.
   * Otherwise it registers SharkRequestInterceptor before SharkInterceptor. Mock responses are
   * turned on only when the dev manager reports that it is enabled.
   */
  private com.sankuai.meituan.retrofit2.callfactory.nvnetwork.b createDelegate() {
    Object[] args = new Object[0];
    ChangeQuickRedirect redirect = SharkCallFactory.changeQuickRedirect;
    if (PatchProxy.isSupport(args, this, redirect, false, "778775fa3590ab341243b412fc30a4c9",
      4611686018427387904L)) {
      return (com.sankuai.meituan.retrofit2.callfactory.nvnetwork.b) PatchProxy.accessDispatch(args, this,
        redirect, false, "778775fa3590ab341243b412fc30a4c9");
    }
    if(!NVGlobal.isInit()||RecceManager.getAppContext() == null) {
      return null;
    }
    NVDefaultNetworkService.Builder builder = new NVDefaultNetworkService.
      Builder(RecceManager.getAppContext());
    builder.addRxInterceptor(new SharkRequestInterceptor());
    builder.addRxInterceptor(new SharkInterceptor(RecceManager.getAppContext()));
    if(RecceDevManager.getInstance().isEnabled()) {
      builder.enableMock(true);
    }
    return com.sankuai.meituan.retrofit2.callfactory.nvnetwork.b.a(builder.build());
  }
}
