/*
 * Started by a VerifyThread, this waits timeoutMillis. If no result has claimed that thread's
 * callback by then, it marks the callback done, logs an inner-timeout error and flushes, then
 * posts a TimeoutCallback carrying the flow's carrier error.
 */
package com.quaretec.impl;

final class TimeoutThread extends Thread {
  final VerifyThread verifyThread;

  TimeoutThread(VerifyThread verifyThread) {
    this.verifyThread = verifyThread;
  }

  @Override
  public void run() {
    try {
      // An interrupt ends the sleep early, and the check below still runs.
      Thread.sleep(CuVerifier.timeoutMillis);
    } catch (InterruptedException ignored) {
    }

    boolean timedOut;
    // Same lock as CuVerifier.deliverResult, so only one of result and timeout claims the callback.
    synchronized (CuVerifier.class) {
      timedOut = verifyThread.callback != null && !verifyThread.callback.isDone();
      if (timedOut) {
        verifyThread.callback.setDone(true);
      }
    }
    if (timedOut) {
      // The public code depends on the flow: the access-code error for preverify and the
      // access-token error for verify. The inner code records the timeout.
      ErrorCode2 code = verifyThread.preverify ? ErrorCode2.C_ONE_KEY_OBTAIN_CU_OPERATOR_ACCESS_CODE_ERR
          : ErrorCode2.C_ONE_KEY_OBTAIN_CU_OPERATOR_ACCESS_TOKEN_ERR;
      final AuthException authError = new AuthException(code);
      verifyThread.logger.logEvent(verifyThread.preverify ? "preverify" : "verify", null, true, authError.getCode(),
          authError.getMessage(), ErrorCode2.INNER_TIMEOUT_ERR.getCode(), ErrorCode2.INNER_TIMEOUT_ERR.getDesc(), false);
      verifyThread.logger.flushLogs();
      // Delivery goes through TimeoutCallback, not deliverResult, because deliverResult would now
      // see the callback as done and drop it.
      ExceptionFactory.post(0, new TimeoutCallback(this, authError));
    }
  }
}
