/*
 * Throttles error reporting for one named kind of error. report pushes each throwable into a
 * subject that is created on first use. The subject debounces the errors, and only the last error
 * of a burst is handled, on the io scheduler. There, preference values for the last report time
 * and an error count decide whether to report it. At most one throwable is sent per six-hour
 * window, along with how many errors were counted. Errors inside the window only raise the stored
 * count.
 */
package com.meituan.qcs.carrier.monitor;

import android.support.annotation.NonNull;

import com.meituan.android.time.SntpClock;
import com.meituan.qcs.carrier.Carrier;
import com.meituan.qcs.carrier.CarrierPrefs;

import java.util.concurrent.TimeUnit;

import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subjects.BehaviorSubject;

/**
 * 错误上报节流器：每个时间窗内只上报一次，其余错误只计数
 *
 */
public final class ThrottledErrorReporter {
    public final String name;
    public final String reportTimeKey;
    public final String errorCountKey;

    /**
     * Stays null until the first report, then is reused for every later call.
     */
    public BehaviorSubject<Throwable> subject = null;

    public ThrottledErrorReporter(@NonNull String name, @NonNull String reportTimeKey,
                                  @NonNull String errorCountKey) {
        this.name = name;
        this.reportTimeKey = reportTimeKey;
        this.errorCountKey = errorCountKey;
    }

    public final void report(Throwable throwable) {
        if (!initSubject()) {
            return;
        }

        subject.onNext(throwable);
    }

    /**
     * Checks again under the lock, so two racing first calls build only one subject and one
     * subscription.
     */
    private boolean initSubject() {
        if (subject != null) {
            return true;
        }
        synchronized (this) { // ensure initialize complete
            if (subject == null) {
                subject = BehaviorSubject.create();
                // Debounce waits for 3 seconds with no new error. For example, errors at 0 s, 1 s
                // and 2 s yield only the 2 s one, handled at 5 s. The count therefore tracks
                // handled bursts, not raw errors.
                subject
                        .debounce(getDebounceSeconds(), TimeUnit.SECONDS)
                        .observeOn(Schedulers.io())
                        .subscribe(new Action1<Throwable>() {
                            @Override
                            public final void call(Throwable throwable) {
                                try {
                                    long reportTime = CarrierPrefs.getLongWithLazyCommit(reportTimeKey, 0L);
                                    long currentTime = SntpClock.currentTimeMillis();
                                    int errorCount = CarrierPrefs.getInt(ThrottledErrorReporter.this.errorCountKey,
                                            0);

                                    // With the default time of 0, the first handled error passes
                                    // this check. The window is 6 × 3600 × 1000 = 21,600,000 ms,
                                    // which fits in an int.
                                    if ((currentTime - reportTime) >= getWindowMillis()) {
                                        CarrierPrefs.setLongWithLazyCommit(reportTimeKey, currentTime);
                                        CarrierPrefs.setInt(ThrottledErrorReporter.this.errorCountKey, 0);
                                        Carrier.reportThrowable(
                                                ThrottledErrorReporter.this.name,
                                                throwable);
                                        // Sends the count including this error: if 4 were counted
                                        // during the window, 5 is reported.
                                        Carrier.countHit(ThrottledErrorReporter.this.errorCountKey, ThrottledErrorReporter.this.errorCountKey,
                                                errorCount + 1);
                                    } else {
                                        // Inside the window the error is only counted, not
                                        // reported.
                                        CarrierPrefs.setInt(ThrottledErrorReporter.this.errorCountKey, errorCount + 1);
                                    }
                                } catch (Throwable t) {
                                    // Catching here stops an exception from propagating out of
                                    // call, so the subscription keeps handling later errors.
                                    t.printStackTrace();
                                }
                            }
                        });
            }
        }
        return subject != null;
    }

    /**
     * 短时间内有多次错误时，只处理最后一次
     */
    private long getDebounceSeconds() {
        return 3;
    }

    /**
     * 上报的限频时间: 6小时
     */
    private long getWindowMillis() {
        return 6 * 3600 * 1000;
    }
}
