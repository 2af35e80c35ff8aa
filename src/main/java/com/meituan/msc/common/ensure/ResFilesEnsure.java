/*
 * Makes sure a set of package resource paths is present on disk, loading any missing ones through
 * the runtime's package loader and blocking until all are ready or one fails. ensureFiles turns
 * relative paths into full ones and turns a recorded failure into an exception. ensureFilesLoaded
 * does the work: it counts outstanding paths in an AtomicInteger and releases a single
 * CountDownLatch through countDownIfDone once that count reaches zero or is forced to -1 on error.
 * A rollback config flag decides whether the needsInject argument or a separate switch gates the
 * whole run.
 */
package com.meituan.msc.common.ensure;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.meituan.msc.modules.engine.JsEvalCallback;
import com.meituan.msc.modules.engine.MSCHornRollbackConfig;
import com.meituan.msc.modules.page.render.webview.WebViewFileFilter;
import com.meituan.msc.modules.reporter.ReporterLogger;
import com.meituan.msc.modules.update.PackageUpdateCallback;
import com.meituan.msc.modules.update.UpdateInfo;
import com.meituan.msc.modules.update.bean.PackageInfoWrapper;

import java.io.File;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicInteger;

public final class ResFilesEnsure {
    public static final String TAG = "ResFilesEnsure";

    /**
     * Resolves each path to a package entry and supplies the runtime whose package loader fetches
     * missing files.
     */
    public UpdateInfo updateInfo;

    public ResFilesEnsure(@NonNull UpdateInfo updateInfo) {
        this.updateInfo = updateInfo;
    }

    /**
     * Paths must be non-null; on success it returns quietly, and on any failure it throws with the
     * recorded message.
     */
    public final void ensureFiles(boolean needsInject, String basePath, String[] paths) throws WebViewFileFilter.IllegalPathAccessException {
        // With the rollback flag set, needsInject is ignored and the ensure-file switch alone
        // decides; otherwise needsInject does.
        if (MSCHornRollbackConfig.getConfig().rollbackInjectAdvanceBuildConfig) {
            ReporterLogger.logMessage(TAG, "injectMetaInfoConfig rollback");
            if (!MSCHornRollbackConfig.isEnableEnsureDioFile()) {
                return;
            }
        } else {
            if (!needsInject) {
                return;
            }
        }

        EnsureTask task = new EnsureTask();
        // The base must end with its own separator, since none is inserted: base "pkg/" and path "
        // /a.js " become "pkg/a.js".
        if (!TextUtils.isEmpty(basePath)) {
            String[] fillPaths = new String[paths.length];
            int i = 0;
            for (String path : paths) {
                String fullPath = path.trim();
                if (fullPath.startsWith("/")) {
                    fullPath = fullPath.substring(1);
                }
                fillPaths[i++] = basePath + fullPath;
            }
            task.paths = fillPaths;
        } else {
            task.paths = paths;
        }

        EnsureResult result = new EnsureResult(null);
        ensureFilesLoaded(true, task, result);
        if (!TextUtils.isEmpty(result.errorMessage)) {
            ReporterLogger.logError(TAG, "ensure result fail. => " + result.errorMessage);
            throw new WebViewFileFilter.IllegalPathAccessException(result.errorMessage);
        }
    }

    /**
     * Blocks the calling thread until every path is on disk or loaded, reporting failure through
     * result.errorMessage rather than by throwing.
     */
    public final void ensureFilesLoaded(
            boolean needsInject, @NonNull EnsureTask task, @NonNull EnsureResult result) {
        if (MSCHornRollbackConfig.getConfig().rollbackInjectAdvanceBuildConfig) {
            ReporterLogger.logMessage(TAG, "injectMetaInfoConfig rollback");
            if (!MSCHornRollbackConfig.isEnableEnsureDioFile()) {
                return;
            }
        } else {
            if (!needsInject) {
                return;
            }
        }

        final String[] paths = task.paths;
        final CountDownLatch latch = new CountDownLatch(1);
        // Every handled path decrements this, and any failure sets it to -1 so the latch opens at
        // once. Example: with three paths, one empty, one already on disk and one loaded, the
        // count reaches zero only when the loader reports success.
        final AtomicInteger remaining = new AtomicInteger(paths.length);

        for (final String path : paths) {
            // Empty entries count as done without a lookup.
            if (TextUtils.isEmpty(path)) {
                remaining.decrementAndGet();
                countDownIfDone(latch, remaining);
                continue;
            }

            final PackageInfoWrapper fileInfo = updateInfo.getPackageInfo(path, false);
            // A path with no package entry ends the run at once, returning without waiting for
            // loads already started.
            if (fileInfo == null) {
                result.errorMessage = "path is not illegal.";
                remaining.set(-1);
                countDownIfDone(latch, remaining);
                return;
            } else {
                String fullPath = fileInfo.getFilePath();
                // A file already on disk needs no load.
                if (!TextUtils.isEmpty(fullPath) && new File(fullPath).exists()) {
                    remaining.decrementAndGet();
                    countDownIfDone(latch, remaining);
                    ReporterLogger.logParts("AppService", "importScripts: ", path, " -> ", fileInfo);
                    continue;
                }
            }

            // Success decrements the count; an error records its message, overwriting any earlier
            // one, and forces the count to -1.
            final JsEvalCallback callback =
                    new JsEvalCallback() {
                        @Override
                        public final void onReceiveValue(String value) {
                            remaining.decrementAndGet();
                            countDownIfDone(latch, remaining);
                        }

                        private void onComplete(String value) {
                            remaining.decrementAndGet();
                            countDownIfDone(latch, remaining);
                        }

                        @Override
                        public final void onError(Exception e) {
                            result.errorMessage = e.getMessage();
                            remaining.set(-1);
                            countDownIfDone(latch, remaining);
                        }
                    };

            // Without a runtime or package loader the path fails at once through the same
            // callback; later paths are still processed, and only a missing entry stops the loop.
            if (updateInfo.getRuntime() != null &&
                    updateInfo.getRuntime().getPackageLoader() != null) {
                updateInfo.getRuntime().getPackageLoader().loadPackage(fileInfo, "launch", new PackageUpdateCallback() {
                    @Override
                    public void onStart() {
                        callback.onError(new Exception("package load canceled."));
                    }

                    @Override
                    public void onSuccess(PackageInfoWrapper packageInfoWrapper) {
                        callback.onReceiveValue(null);
                    }

                    @Override
                    public void onError(String path, Exception e) {
                        callback.onError(e);
                    }

                    @Override
                    public void onListLoaded(List<PackageInfoWrapper> packageInfoWrapper) {
                    }
                });
            } else {
                callback.onError(new Exception("runtime is not suitable."));
            }
            ReporterLogger.logParts("AppService", "importScripts: ", path, " -> ", fileInfo);
        }

        // Releases the latch right away when there was nothing to load.
        countDownIfDone(latch, remaining);

        // Blocks until every path is available or one of them fails.
        try {
            latch.await();
        } catch (final InterruptedException ex) {
            // Interruption ends the wait early and is reported to the caller as a failure.
            Thread.currentThread().interrupt();
            // The interrupt flag is restored first so callers can still see it.
            result.errorMessage = "ensure interrupted.";
            ReporterLogger.logMessage(TAG, ex.getMessage());
        }
    }

    /**
     * Counts the latch down at most once; the getCount check keeps later calls harmless, including
     * those after the count drops below zero on error.
     */
    private void countDownIfDone(@NonNull CountDownLatch latch, @NonNull AtomicInteger remaining) {
        if (remaining.get() <= 0) {
            if (latch.getCount() > 0) {
                latch.countDown();
            }
        }
    }
}
