/*
 * Entry points for the verify and preverify flows. init stores configuration and then either
 * initializes CrashReport at once or, when privacy is denied, defers that until
 * setPrivacyAccepted(true). preverify and verify each start a VerifyThread with a fresh
 * VerifyLogger. Outcomes from that thread, its TimeoutThread and the carrier callbacks all go
 * through deliverResult or the same class lock, so only the first one claims the caller's
 * callback. TimeoutThread reads timeoutMillis when it starts sleeping.
 */
package com.quaretec.impl;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

public final class CuVerifier {
  public static long timeoutMillis = 5000;
  // set when init was deferred until privacy is granted
  private static boolean initPending = false;

  /**
   * Returns {operator, Integer} built from login info that has at least three elements, or null
   * when that info is still missing after one retry. Element 2 must parse as an int, otherwise
   * NumberFormatException goes up to the caller.
   */
  static Object[] prepareCarrier(VerifyLogger verifyLogger) {
    String[] result = CrashReport.getInstance().getCuccLoginInfo();
    // On null, init runs once and the info is read again. A second null falls through to return
    // null.
    if (result == null) {
      CrashReport.getInstance().init();
      result = CrashReport.getInstance().getCuccLoginInfo();
    }
    // Fewer than three elements is handled the same way as missing info.
    if (result != null && result.length >= 3) {
      String appId = result[0];
      verifyLogger.logEvent("get_cc", appId, false, 200, null, 200, null, false);
      AbstractOperator operator = new AbstractOperator();
      // appContext is assigned through the class, so this sets it for every AbstractOperator.
      AbstractOperator.appContext = SdkConfig.getContext();
      operator.clientId = result[0].trim();
      operator.clientSecret = result[1].trim();
      operator.operator = "CUCC";
      return new Object[]{operator, Integer.parseInt(result[2])};
    }
    return null;
  }

  private static void setTimeoutMillis(long timeout) {
    timeoutMillis = timeout;
  }

  /**
   * When privacy is denied, CrashReport.init is postponed, and initPending records this for
   * setPrivacyAccepted.
   */
  public static void init(Context ctx, String appId, String appKey) {
    SdkConfig.init(ctx, appId, appKey);
    if (SdkConfig.isPrivacyDenied()) {
      initPending = true;
    } else {
      CrashReport.getInstance().init();
    }
  }

  public static void preverify(ResultCallback<AuthResult2> callback) {
    startVerify(callback, true);
  }

  private static void startVerify(ResultCallback<AuthResult2> callback, boolean isPreverify) {
    VerifyLogger verifyLogger = new VerifyLogger(isPreverify ? "preverify" : "verify");
    try {
      new VerifyThread(callback, verifyLogger, isPreverify).start();
    } catch (Throwable throwable) {
      ErrorCode2 errCode = isPreverify ? ErrorCode2.C_PREVERIFY_CATCH : ErrorCode2.C_VERIFY_CATCH;
      reportError(verifyLogger, callback, throwable, errCode);
    }
  }

  public static void verify(final ResultCallback<AuthResult2> callback) {
    startVerify(callback, false);
  }

  /**
   * Only a true value clears initPending and runs the deferred init. Passing false just stores the
   * flag. Repeated true calls run init once per deferral.
   */
  public static void setPrivacyAccepted(boolean accepted) {
    SdkConfig.setPrivacyGranted(accepted);
    if (initPending && accepted) {
      initPending = false;
      CrashReport.getInstance().init();
    }
  }

  /**
   * Synchronized on the class, as TimeoutThread is, so the done check and set happen as one step.
   * The callback itself runs later through ExceptionFactory.post. If result and error are both
   * null, the callback is marked done but neither method is called.
   */
  static synchronized void deliverResult(final ResultCallback callback, final AuthResult2 result, final AuthException error) {
    if (callback != null && !callback.isDone()) {
      callback.setDone(true);
      ExceptionFactory.post(0, new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
          if (result != null) {
            callback.onSuccess(result);
          } else if (error != null) {
            callback.onError(error);
          }

          return false;
        }
      });
    }
  }

  /**
   * When the flag is true this returns 0 on wifi and 1 otherwise. When it is false it returns 2
   * for wifi, 4 for none and 3 for anything else. Matching ignores case, so "WIFI" also yields 0
   * or 2.
   */
  static int getNetworkType(boolean isPreverify) {
    String networkType = NetworkInfo2.getInstance(SdkConfig.getContext()).getNetworkType();
    if (isPreverify && "wifi".equalsIgnoreCase(networkType)) {
      return 0;
    } else if (isPreverify) {
      return 1;
    } else if ("wifi".equalsIgnoreCase(networkType)) {
      return 2;
    } else if ("none".equalsIgnoreCase(networkType)) {
      return 4;
    } else {
      return 3;
    }
  }

  /**
   * The failure is logged under the event name "preverify" in both flows, and only when privacy is
   * not denied. The error is delivered to the callback in every case.
   */
  static void reportError(VerifyLogger verifyLogger, ResultCallback callback, Throwable throwable, ErrorCode2 code) {
    AuthException exception = new AuthException(code);

    if (!SdkConfig.isPrivacyDenied()) {
      verifyLogger.logEvent("preverify", null, true, exception.getCode(), exception.getMessage(), code.getCode(),
          CacheStore.getStackTraceString(throwable), false);
      verifyLogger.flushLogs();
    }

    deliverResult(callback, null, exception);
  }
}
