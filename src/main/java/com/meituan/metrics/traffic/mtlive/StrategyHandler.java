/*
 * Base link of the strategy chain: handle asks the subclass's accept, reports the request and
 * stops if it is accepted, and otherwise forwards it to next when next is set.
 */
package com.meituan.metrics.traffic.mtlive;

import android.support.annotation.NonNull;

public abstract class StrategyHandler implements Strategy2 {
  public static final String TAG = "CommonStrategyHandler";

  public Strategy2 next;

  @Override
  public final void setNext(@NonNull Strategy2 next) {
    this.next = next;
  }

  public abstract boolean accept(@NonNull StrategyRequest request);

  @Override
  public final boolean handle(@NonNull StrategyRequest request) {
    // Returns false whenever this link rejects, even if a later link then accepted and reported
    // the request.
    if (!accept(request)) {
      if (next != null) {
        next.handle(request);
      }
      return false;
    }
    report(request);
    return true;
  }

  @Override
  public final void report(@NonNull StrategyRequest request) {
    // handleRequest runs before report, on the same request.
    ReportUtil.handleRequest(request);
    // 上报
    ReportUtil.report(request);
  }

}
