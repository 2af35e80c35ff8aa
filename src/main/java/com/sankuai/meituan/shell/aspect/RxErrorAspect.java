/*
 * Wraps RxJava's internal action that runs when a subscription has no error handler. Because
 * aroundOnError never calls proceed, that action's own body is replaced. Under AppEnv.isCurrentEnv
 * the error is reported to MonitorManager2 and swallowed. Otherwise it is logged, and in debug
 * mode it is rethrown so that the catch block reports it and rethrows it wrapped in
 * IllegalStateException.
 */
package com.sankuai.meituan.shell.aspect;

import android.util.Log;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.monitor.MonitorManager2;
import com.sankuai.wme.utils.AppLogger;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

@Aspect
public final class RxErrorAspect {
    public static final String TAG = "RxErrorAspect";
    public static ChangeQuickRedirect changeQuickRedirect;

  static {
    Paladin.record(-5199789932768291837L);
  }

  /**
   * The within clause limits matches to code inside rx.internal.util and its subpackages.
   */
  @Pointcut("execution(* rx.internal.util.InternalObservableUtils$ErrorNotImplementedAction.call(..)) && within(rx.internal.util..*)")
  private void onError() {
  }


  @Around("onError()")
  private void aroundOnError(final ProceedingJoinPoint joinPoint) {
    if (PatchProxy.isSupport(new Object[]{joinPoint}, this, changeQuickRedirect, false, "231e7efe2a2ed5f2f22be5f84054e869", 4611686018427387904L)) {
      PatchProxy.accessDispatch(new Object[]{joinPoint}, this, changeQuickRedirect, false, "231e7efe2a2ed5f2f22be5f84054e869");
      return;
    }
    try {
      if (AppEnv.isCurrentEnv()) {
        AppLogger.logInfo("RxOnError", "Rx.OnError");
          // getArgs()[0] is taken as the Throwable; a non-Throwable argument fails the cast and
          // lands in the catch below.
          MonitorManager2.getInstance().reportError((Throwable) joinPoint.getArgs()[0], "Rx.OnError");
          return;
      }
        Log.e(TAG, "onError: " + AppLogger.describeThrowable((Throwable) joinPoint.getArgs()[0]));
        if (AppEnv.isDebugMode()) {
            // This throw is caught just below, so in debug mode the error leaves as an
            // IllegalStateException after being logged and reported a second time.
            throw ((Throwable) joinPoint.getArgs()[0]);
        }
    } catch (Throwable ex) {
      AppLogger.logError(TAG, "onError crash: " + AppLogger.describeThrowable(ex), new Object[0]);
        MonitorManager2.getInstance().reportError(ex, TAG);
        if (AppEnv.isDebugMode()) {
            throw new IllegalStateException(ex);
        }
    }

  }
}
