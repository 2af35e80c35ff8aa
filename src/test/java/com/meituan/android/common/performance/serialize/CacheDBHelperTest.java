package com.meituan.android.common.performance.serialize;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.database.Cursor;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * The performance cache database: close() only schedules the close, and a query made before the
 * delayed close takes hold cancels it, so the cursor that query returns stays readable.
 */
@RunWith(RobolectricTestRunner.class)
public class CacheDBHelperTest {

    @Test
    public void aQueryThatCancelsThePendingCloseKeepsItsCursorReadable() throws Exception {
        final CacheDBHelper helper = new CacheDBHelper(RuntimeEnvironment.getApplication());
        helper.close();

        // A worker is inside the database lock, as during a query, when the delayed close runs.
        Field lockField = CacheDBHelper.class.getDeclaredField("mDBLock");
        lockField.setAccessible(true);
        final Object lock = lockField.get(helper);
        final Thread mainThread = Thread.currentThread();
        final CountDownLatch locked = new CountDownLatch(1);
        final AtomicReference<Cursor> cursor = new AtomicReference<>();
        final AtomicReference<Throwable> failure = new AtomicReference<>();
        Thread worker = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    synchronized (lock) {
                        locked.countDown();
                        // Waits until the close runnable is blocked on the lock.
                        while (mainThread.getState() != Thread.State.BLOCKED) {
                            Thread.sleep(5);
                        }
                        cursor.set(helper.query("SELECT COUNT(*) FROM " + CacheDBHelper.CRASH_TABLE_NAME));
                    }
                } catch (Throwable t) {
                    failure.set(t);
                }
            }
        });
        worker.start();
        locked.await();
        ShadowLooper.idleMainLooper(3000, java.util.concurrent.TimeUnit.MILLISECONDS);
        worker.join();

        assertNull(failure.get());
        Cursor result = cursor.get();
        try {
            result.moveToFirst();
            assertEquals(0, result.getLong(0));
        } finally {
            result.close();
        }
    }
}
