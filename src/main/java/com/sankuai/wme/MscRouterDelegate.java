/*
 * Routes Android intents through a chain that the constructor assembles once and that every later
 * call reuses. The constructor fills a router request object with three scheme URIs and two enable
 * flags, builds the chain from it, and stores the result in router; processIntent only forwards to
 * that chain. Each of the four request steps can be replaced by a registered Robust patch through
 * PatchProxy, and in that case the patch's return value is used instead of the inline code.
 */
package com.sankuai.wme;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.dev.aop.ac;
import com.meituan.msc.modules.container.IntentInstrumentationBase;
import com.meituan.msc.modules.engine.MSCHornRollbackConfig;
import com.meituan.msc.modules.manager.MSCRuntimeException;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class MscRouterDelegate extends IntentInstrumentationBase {

  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Scheme URIs parsed into the request below: mmp_uri goes into f, msc_uri into g and knb_uri
   * into h.
   */
  private static final String msc_uri = "itakeawaybiz://routes.example/msc";
  private static final String mmp_uri = "itakeawaybiz://routes.example/mmp";
  private static final String knb_uri = "itakeawaybiz://routes.example/web";

  static {
    Paladin.record(2466540504178607750L);
  }

  /**
   * The built chain, set as the constructor's final step and used by processIntent for every
   * intent.
   */
  public IntentInstrumentationBase router;

  public MscRouterDelegate(final Context context) {
    super(context);
    com.meituan.msc.modules.router.j.a routerRequest =
        new com.meituan.msc.modules.router.j.a(context);
    // With c and d both true, the build step below needs f and h; if either is still null it
    // throws MSCRuntimeException, so the two URI steps must stay ahead of the build.
    routerRequest.c = true;
    routerRequest.d = true;
    // 依次设置MMP、MSC、Web的scheme，然后构建路由链
    Object[] mmpArgs = {mmp_uri};
    ChangeQuickRedirect mmpRedirect = com.meituan.msc.modules.router.j.a.changeQuickRedirect;
    // A registered patch returns the request object to continue with; otherwise the URI is parsed
    // only when it is non-empty, which this constant always is.
    if (PatchProxy.isSupport(mmpArgs, routerRequest, mmpRedirect, false,
            "7555feae9eea76d44983303cb8f92329", 4611686018427387904L)) {
      routerRequest = (com.meituan.msc.modules.router.j.a) PatchProxy.accessDispatch(mmpArgs,
              routerRequest, mmpRedirect, false, "7555feae9eea76d44983303cb8f92329");
    } else if (!TextUtils.isEmpty(mmp_uri)) {
      routerRequest.f = Uri.parse(mmp_uri);
    }
    Object[] mscArgs = {msc_uri};
    ChangeQuickRedirect mscRedirect = com.meituan.msc.modules.router.j.a.changeQuickRedirect;
    if (PatchProxy.isSupport(mscArgs, routerRequest, mscRedirect, false,
            "9e9dd1a0e06071850d86cba3fb67bb7c", 4611686018427387904L)) {
      routerRequest = (com.meituan.msc.modules.router.j.a) PatchProxy.accessDispatch(mscArgs,
              routerRequest, mscRedirect, false, "9e9dd1a0e06071850d86cba3fb67bb7c");
    } else if (!TextUtils.isEmpty(msc_uri)) {
      routerRequest.g = Uri.parse(msc_uri);
    }
    Object[] knbArgs = {knb_uri};
    ChangeQuickRedirect knbRedirect = com.meituan.msc.modules.router.j.a.changeQuickRedirect;
    if (PatchProxy.isSupport(knbArgs, routerRequest, knbRedirect, false,
            "c20ac978d0ce5da9db480869dac1c34e", 4611686018427387904L)) {
      routerRequest = (com.meituan.msc.modules.router.j.a) PatchProxy.accessDispatch(knbArgs,
              routerRequest, knbRedirect, false, "c20ac978d0ce5da9db480869dac1c34e");
    } else if (!TextUtils.isEmpty(knb_uri)) {
      routerRequest.h = Uri.parse(knb_uri);
    }
    Object[] buildArgs = new Object[0];
    ChangeQuickRedirect buildRedirect = com.meituan.msc.modules.router.j.a.changeQuickRedirect;
    com.meituan.msc.modules.router.j routerChain;
    if (PatchProxy.isSupport(buildArgs, routerRequest, buildRedirect, false,
            "e2ab922d17e2473950b023daab07f8e1", 4611686018427387904L)) {
      routerChain = (com.meituan.msc.modules.router.j) PatchProxy.accessDispatch(buildArgs,
              routerRequest, buildRedirect, false, "e2ab922d17e2473950b023daab07f8e1");
    } else {
      ac.a(routerRequest);
      routerChain = new com.meituan.msc.modules.router.j(routerRequest.a);
      com.meituan.msc.modules.router.j.a(routerRequest.g);
      com.meituan.msc.modules.router.j.b(routerRequest.f);
      // Holds the URI routers. It joins the chain only if at least one was added; with c and d set
      // here that means three, two built from f and one from h.
      com.meituan.msc.modules.router.n uriRouters =
          new com.meituan.msc.modules.router.n(routerRequest.a);
      if (routerRequest.c) {
        if (routerRequest.f == null) {
          throw new MSCRuntimeException("MSCInstrumentation enableMMPRouter must setMMPRouterSchema");
        }
        uriRouters.a(new com.meituan.msc.modules.router.g(routerRequest.a, routerRequest.f, routerRequest.e));
        uriRouters.a(new com.meituan.msc.modules.router.i(routerRequest.a, routerRequest.f));
      }
      if (routerRequest.d) {
        if (routerRequest.h == null) {
          throw new MSCRuntimeException("MSCInstrumentation enableKNBRouter must setKNBRouterSchema");
        }
        uriRouters.a(new com.meituan.msc.modules.router.d(routerRequest.a, routerRequest.h));
      }
      if (uriRouters.c.size() > 0) {
        routerChain.a(uriRouters);
      }
      // These five are appended unconditionally after the URI group, in this fixed order; m and o
      // both receive g, the MSC scheme.
      routerChain.a(new com.meituan.msc.modules.router.e(routerRequest.a));
      routerChain.a(new com.meituan.msc.modules.router.m(routerRequest.a, routerRequest.g));
      routerChain.a(new com.meituan.msc.modules.router.o(routerRequest.a, routerRequest.g));
      routerChain.a(new com.meituan.msc.modules.router.b(routerRequest.a));
      routerChain.a(new com.meituan.msc.modules.router.k(routerRequest.a));
      // This constructor never sets b or fills i, so these two additions depend on what the
      // request already holds from its own construction.
      if (routerRequest.b) {
        routerChain.a(new com.meituan.msc.modules.container.fusion.d(routerRequest.a));
      }
      if (routerRequest.i != null && !routerRequest.i.isEmpty()) {
        for (IntentInstrumentationBase interceptor : routerRequest.i) {
          routerChain.a(interceptor);
        }
      }
      // Appended last, and only when MSCHornRollbackConfig.aM() returns true at construction time;
      // later changes to that value do not alter this chain.
      if (MSCHornRollbackConfig.aM()) {
        routerChain.a(new com.meituan.msc.modules.router.l(routerRequest.a));
      }
    }
    router = routerChain;
  }

  @Override
  public final boolean processIntent(Context context, Intent intent, boolean exported) {
    // Returns whatever the chain reports for the intent, with the exported flag passed through
    // unchanged.
    return router.processIntent(context, intent, exported);
  }
}
