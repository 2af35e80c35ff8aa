/*
 * Receives the outcome of each import started by AsyncScriptImporter.doImportAsync and moves the
 * shared counter and latch toward release. A success decrements the counter. An error writes its
 * details into the shared EnsureResult and forces the counter negative, so the waiting importer
 * wakes at once.
 */
package com.meituan.msc.modules.engine.async;

import com.meituan.msc.common.ensure.EnsureResult;
import com.meituan.msc.common.ensure.EnsureTask;
import com.meituan.msc.modules.engine.JsEvalCallback;
import com.meituan.msc.modules.reporter.ReporterLogger;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicInteger;

public final class ImportCallback implements JsEvalCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final AsyncScriptImporter importer;
    public final EnsureResult result;
    public final EnsureTask task;
    public final AtomicInteger remaining;
    public final CountDownLatch latch;

    public ImportCallback(AsyncScriptImporter importer, EnsureResult result, EnsureTask task, AtomicInteger counter, CountDownLatch latch) {
        this.importer = importer;
        this.result = result;
        this.task = task;
        this.remaining = counter;
        this.latch = latch;
    }

    @Override
    public final void onReceiveValue(String value) {
        handleValue(value);
    }

    @Override
    public final void onError(Exception exception) {
        ReporterLogger.d("BaseImportScriptsAsync", "#onReceiveFailValue,", exception.getMessage());
        result.errorMessage = exception.getMessage();
        result.exception = exception;
        // task.runtime holds the onFail callback set in convertToOpts, so the failure is delivered
        // there.
        result.runtime = task.runtime;
        // Using -1 keeps the counter at or below zero even as later successes decrement it, so the
        // latch stays released.
        remaining.set(-1);
        importer.countDownIfDone(latch, remaining);
    }

    private void handleValue(String value) {
        ReporterLogger.d("BaseImportScriptsAsync", "#onReceiveValue,", String.valueOf(value));
        remaining.decrementAndGet();
        importer.countDownIfDone(latch, remaining);
    }
}
