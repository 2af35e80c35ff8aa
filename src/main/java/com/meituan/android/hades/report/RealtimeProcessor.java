package com.meituan.android.hades.report;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;

import java.util.List;
import java.util.concurrent.Executor;

/**
 * The producer could just keep delivering data to a {@link RealtimeProcessor#reportEvents(List, String, ReportConfigCallback)}.
 *
 */
public final class RealtimeProcessor extends BizReporter {

    public static final String LOG_TAG = "RealtimeProcessor";

    // the thread pool to consume the reports
    public Executor executor;

    // the delegate class to send report
    public ReportUploader delegate;

    static {
        Paladin.record(1025119141327491835L);
    }

    /**
     * Both arguments are stored as given; reportEvents dereferences them on every non-empty call.
     */
    public RealtimeProcessor(@NonNull Executor executor, @NonNull ReportUploader delegate) {
        this.executor = executor;
        this.delegate = delegate;
    }

    @Override
    public final void reportEvents(@Nullable final List<HadesBizEvent> eventList, final String type, final ReportConfigCallback callback) {
        // Null or empty lists are only logged, so the executor never receives an empty batch.
        if (eventList == null || eventList.isEmpty()) {
            HadesBizReporter.store.saveString(LOG_TAG, "eventList is null or empty");
            return;
        }

        // The upload runs later on the executor, so this returns at once and the list is read on
        // that thread afterwards.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.reportEvents(eventList, false, type, callback);
            }
        });
    }

}
