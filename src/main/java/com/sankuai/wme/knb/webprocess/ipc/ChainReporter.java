/*
 * Forwards WebView chain-monitoring reports to ChainReportBridge, one call per report kind, unless
 * a patch takes over. Start and event reports keep their names. Normal completion goes to
 * reportCompleteNormal, and reportCompleteEvent goes to reportCompleteException.
 */
package com.sankuai.wme.knb.webprocess.ipc;

import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.chainmonitor.info.ChainCompleteReportInfo;
import com.sankuai.wme.chainmonitor.info.ChainEventReportInfo;
import com.sankuai.wme.chainmonitor.info.ChainStartReportInfo;
import com.sankuai.wme.knb.WebViewMonitor;

/**
 * Declared final, along with every override, so subclasses cannot change this report routing.
 */
public final class ChainReporter extends WebViewMonitor {
  public static ChangeQuickRedirect changeQuickRedirect;

  static {
    Paladin.record(-2202790301991313519L);
  }

  @Override
  public final void reportStart(@NonNull ChainStartReportInfo reportInfo) {
    if (PatchProxy.isSupport(new Object[] { reportInfo }, this, changeQuickRedirect, false, "5e7251ba0ea9c4c865c8c9b2890f2c2d", 4611686018427387904L)) {
      PatchProxy.accessDispatch(new Object[] { reportInfo }, this, changeQuickRedirect, false, "5e7251ba0ea9c4c865c8c9b2890f2c2d");
    } else {
      // Passed through unchanged; any filtering or process hopping lies in ChainReportBridge.
      ChainReportBridge.reportStart(reportInfo);
    }
  }

  @Override
  public final void reportEvent(@NonNull ChainEventReportInfo reportInfo) {
    if (PatchProxy.isSupport(new Object[] { reportInfo }, this, changeQuickRedirect, false, "d3e0b8085bdd51b5deb5ea7628dc6fbc", 4611686018427387904L)) {
      PatchProxy.accessDispatch(new Object[] { reportInfo }, this, changeQuickRedirect, false, "d3e0b8085bdd51b5deb5ea7628dc6fbc");
    } else {
      // Event reports keep the same info object and the same bridge method name.
      ChainReportBridge.reportEvent(reportInfo);
    }
  }

  @Override
  public final void reportComplete(@NonNull ChainCompleteReportInfo reportInfo) {
    if (PatchProxy.isSupport(new Object[] { reportInfo }, this, changeQuickRedirect, false, "5a4ac1696d9c4d52502e94babeea2d4e", 4611686018427387904L)) {
      PatchProxy.accessDispatch(new Object[] { reportInfo }, this, changeQuickRedirect, false, "5a4ac1696d9c4d52502e94babeea2d4e");
    } else {
      // Plain completion is routed to the bridge's normal-completion path.
      ChainReportBridge.reportCompleteNormal(reportInfo);
    }
  }


  @Override
  public final void reportCompleteEvent(@NonNull ChainCompleteReportInfo reportInfo) {
    if (PatchProxy.isSupport(new Object[] { reportInfo }, this, changeQuickRedirect, false, "17a87bf67fa1b4db6c1f37d39a44125f", 4611686018427387904L)) {
      PatchProxy.accessDispatch(new Object[] { reportInfo }, this, changeQuickRedirect, false, "17a87bf67fa1b4db6c1f37d39a44125f");
    } else {
      // Despite the method name, this maps to the exception-completion path of the bridge, so
      // changing either side means keeping this pairing.
      ChainReportBridge.reportCompleteException(reportInfo);
    }
  }
}
