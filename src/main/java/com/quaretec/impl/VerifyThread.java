/*
 * Runs one preverify or verify attempt off the caller's thread. It stops early with an error when
 * privacy is denied, when the SIM operator does not map to "CUCC", or when prepareCarrier yields
 * no configuration. Otherwise it starts a TimeoutThread and gives an AbstractOperator a
 * ResultCallback that logs network and outcome events, flushes, and passes the result or a wrapped
 * error to CuVerifier.deliverResult. Preverify calls login from this thread, while verify starts
 * an AuthThread. TimeoutThread reads the three fields, and whichever of it and the carrier
 * callback takes the class lock first decides the outcome.
 */
package com.quaretec.impl;

final class VerifyThread extends Thread {


    /**
     * Shared with TimeoutThread, which may claim it before the carrier answers.
     */
    final ResultCallback callback;
    final VerifyLogger logger;
    final boolean preverify;

    VerifyThread(ResultCallback callback, VerifyLogger logger, boolean preverfy) {
        this.callback = callback;
        this.logger = logger;
        this.preverify = preverfy;
    }

    @Override
    public void run() {
        AuthException authError = null;
        try {
            // A denied-privacy result is delivered without logging, so no event is queued or sent
            // on this path.
            if (SdkConfig.isPrivacyDenied()) {
                authError = new AuthException(ErrorCode2.C_MOB_PRIVACY_NOT_ACCEPTED_ERROR);
                CuVerifier.deliverResult(callback, null, authError);
            } else {
                // This is the logger's first event, so all later step times are measured from it.
                this.logger.logEvent("start", null, false, 200, null, 200, null, false);
                String operator = NetworkInfo2.getInstance(SdkConfig.getContext()).getOperator();
                // A null or unmapped operator also takes this branch, and the raw operator string
                // is logged as the inner description.
                if (!"CUCC".equals(CacheStore.operatorNames.get(operator))) {
                    authError = new AuthException(ErrorCode2.C_UNSUPPORTED_OPERATOR);
                    this.logger.logEvent(this.preverify ? "preverify" : "verify", null, true, authError.getCode(),
                            authError.getMessage(), ErrorCode2.INNER_UNKNOWN_OPERATOR.getCode(), operator, false);
                    this.logger.flushLogs();
                    CuVerifier.deliverResult(this.callback, null, authError);
                } else {
                    // The timer starts before carrier setup, so the time spent in prepareCarrier
                    // counts toward the timeout. If the start fails, the failure is ignored and
                    // the flow runs with no timeout.
                    try {
                        (new TimeoutThread(this)).start();
                    } catch (Throwable ignored) {
                    }

                    // Index 0 holds the AbstractOperator and index 1 holds the Integer parsed from
                    // the login info. prepareCarrier may itself run CrashReport.init.
                    Object[] cuccData = CuVerifier.prepareCarrier(this.logger);
                    if (cuccData == null) {
                        authError = new AuthException(ErrorCode2.C_CONFIG_ERROR);
                        this.logger.logEvent(this.preverify ? "preverify" : "verify", null, true, authError.getCode(), authError.getMessage(),
                                ErrorCode2.INNER_NO_INIT_RETRY.getCode(), ErrorCode2.INNER_NO_INIT_RETRY.getDesc(), false);
                        this.logger.flushLogs();
                        CuVerifier.deliverResult(this.callback, null, authError);
                        // deliverResult has claimed the callback, so the running TimeoutThread
                        // later finds it done and does nothing.
                        return;
                    }

                    // Read once before the carrier call and passed as getNetworkType's flag. When
                    // true, cell_wifi events report 0 on wifi and 1 otherwise. When false, they
                    // report 2, 4 or 3.
                    final boolean flag = CacheStore.isMobileDataEnabled(SdkConfig.getContext());
                    ResultCallback cuccCb;
                    if (this.preverify) {
                        // A positive count starts a CuccUsageReporter with the token on each
                        // success. Zero or a negative count skips it.
                        final int retryCount = ((Integer) cuccData[1]).intValue();
                        cuccCb = new ResultCallback() {
                            // Repeats the onSuccess steps for a result that is already typed.
                            private void handleSuccess(AuthResult2 result) {
                                if (retryCount > 0) {
                                    CrashReport crashReport = CrashReport.getInstance();
                                    String token = result.getToken();
                                    try {
                                        new CuccUsageReporter(crashReport, token).start();
                                    } catch (Throwable ignored) {
                                    }
                                }

                                VerifyThread.this.logger.logEvent("cell_wifi", result.getAppId(), false, 200,
                                        String.valueOf(CuVerifier.getNetworkType(flag)), 200, null, false);
                                VerifyThread.this.logger.logEvent("preverify", result.getAppId(), false, 200, null, 200, null, false);
                                VerifyThread.this.logger.flushLogs();
                                CuVerifier.deliverResult(VerifyThread.this.callback, result, null);
                            }

                            @Override
                            public void onError(AuthException error) {
                                VerifyThread.this.logger.logEvent("cell_wifi", null, false, 200,
                                        String.valueOf(CuVerifier.getNetworkType(flag)), 200, null, false);
                                // The caller always receives the fixed access-code error, the same
                                // code the timeout uses for preverify. The carrier's own error is
                                // kept only as the inner code and message.
                                AuthException caught = new AuthException(ErrorCode2.C_ONE_KEY_OBTAIN_CU_OPERATOR_ACCESS_CODE_ERR);
                                VerifyThread.this.logger.logEvent("preverify", null, true, caught.getCode(), caught.getMessage(),
                                        error.getCode(), error.getMessage(), false);
                                VerifyThread.this.logger.flushLogs();
                                CuVerifier.deliverResult(VerifyThread.this.callback, null, caught);
                            }

                            @Override
                            public void onSuccess(Object response) {
                                // Any response that is not an AuthResult2 throws
                                // ClassCastException to whatever invoked onSuccess.
                                AuthResult2 result = (AuthResult2) response;
                                if (retryCount > 0) {
                                    CrashReport crashReport = CrashReport.getInstance();
                                    String token = result.getToken();
                                    try {
                                        new CuccUsageReporter(crashReport, token).start();
                                    } catch (Throwable ignored) {
                                    }
                                }

                                VerifyThread.this.logger.logEvent("cell_wifi", result.getAppId(), false, 200,
                                        String.valueOf(CuVerifier.getNetworkType(flag)), 200, null, false);
                                // Both events are queued before the flush, so they go out in the
                                // same upload. Delivery does not wait for that upload.
                                VerifyThread.this.logger.logEvent("preverify", result.getAppId(), false, 200, null, 200, null, false);
                                VerifyThread.this.logger.flushLogs();
                                // If the timeout already claimed the callback, this delivery is
                                // dropped, but the events above are still logged.
                                CuVerifier.deliverResult(VerifyThread.this.callback, result, null);
                            }
                        };

                        ((AbstractOperator) cuccData[0]).login(cuccCb);
                    } else {
                        cuccCb = new ResultCallback() {
                            private void handleSuccess(AuthResult2 response) {
                                VerifyThread.this.logger.logEvent("cell_wifi", response.getAppId(), false, 200,
                                        String.valueOf(CuVerifier.getNetworkType(flag)), 200, null, false);
                                // The key is the original token followed directly by the
                                // subscription id, with no separator. A stored value is copied
                                // into the result, the result is flagged as from cache, and the
                                // entry is cleared by writing null.
                                String cacheKey = response.getToken() + CacheStore.getSubId();
                                String cacheToken = CrashReport.getInstance().getMapValue(cacheKey);
                                String backUpToken = response.getBackupToken();
                                if (cacheToken != null) {
                                    response.setCachedToken(cacheToken);
                                    response.setFromCache(1);
                                    CrashReport.getInstance().putMapValue(cacheKey, null);
                                }

                                // The token is replaced only after the cache key has been built
                                // from the original token. buildToken receives this logger's
                                // serial id, which includes the latest preverify id when one
                                // exists.
                                response.setToken(CrashReport.getInstance().buildToken(response, VerifyThread.this.logger.getSerialId(), backUpToken));
                                VerifyThread.this.logger.logEvent("verify", response.getAppId(), false, 200, null, 200, null, false);
                                VerifyThread.this.logger.flushLogs();
                                CuVerifier.deliverResult(VerifyThread.this.callback, response, null);
                            }

                            @Override
                            public void onError(AuthException error) {
                                VerifyThread.this.logger.logEvent("cell_wifi", null, false, 200,
                                        String.valueOf(CuVerifier.getNetworkType(flag)), 200, null, false);
                                // Verify failures map to the access-token error, the same public
                                // code the timeout uses for verify.
                                AuthException caught = new AuthException(ErrorCode2.C_ONE_KEY_OBTAIN_CU_OPERATOR_ACCESS_TOKEN_ERR);
                                VerifyThread.this.logger.logEvent("verify", null, true, caught.getCode(), caught.getMessage(),
                                        error.getCode(), error.getMessage(), false);
                                VerifyThread.this.logger.flushLogs();
                                CuVerifier.deliverResult(VerifyThread.this.callback, null, caught);
                            }

                            @Override
                            public void onSuccess(Object response) {
                                // Performs the same cast, cache lookup and token rebuild as
                                // handleSuccess, then delivers.
                                AuthResult2 result = (AuthResult2) response;
                                VerifyThread.this.logger.logEvent("cell_wifi", result.getAppId(), false, 200,
                                        String.valueOf(CuVerifier.getNetworkType(flag)), 200, null, false);
                                String cacheKey = result.getToken() + CacheStore.getSubId();
                                String cacheToken = CrashReport.getInstance().getMapValue(cacheKey);
                                String backUpToken = result.getBackupToken();
                                if (cacheToken != null) {
                                    result.setCachedToken(cacheToken);
                                    result.setFromCache(1);
                                    CrashReport.getInstance().putMapValue(cacheKey, null);
                                }

                                result.setToken(CrashReport.getInstance().buildToken(result, VerifyThread.this.logger.getSerialId(), backUpToken));
                                VerifyThread.this.logger.logEvent("verify", result.getAppId(), false, 200, null, 200, null, false);
                                VerifyThread.this.logger.flushLogs();
                                CuVerifier.deliverResult(VerifyThread.this.callback, result, null);
                            }
                        };

                        // AuthThread runs the operator with cuccCb on its own thread. If it cannot
                        // start, the error is ignored and TimeoutThread is left to answer the
                        // caller.
                        try {
                            (new AuthThread((AbstractOperator) cuccData[0], cuccCb)).start();
                        } catch (Throwable ignored) {
                        }
                    }
                }
            }
        } catch (Throwable throwable) {
            // Any throwable from the steps above, such as a non-numeric count in prepareCarrier,
            // is turned into the flow's catch error.
            CuVerifier.reportError(this.logger, this.callback, throwable,
                    this.preverify ? ErrorCode2.C_PREVERIFY_CATCH : ErrorCode2.C_VERIFY_CATCH);
        }

    }
}
