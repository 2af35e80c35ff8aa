package com.sankuai.waimai.mach.manager_new.prefs;

import com.sankuai.waimai.mach.manager.download.update.BundleInfo;
import com.sankuai.waimai.mach.manager_new.common.FileUtils2;
import com.sankuai.waimai.mach.manager_new.gundam.MPGundamBundleInfoExt;
import com.sankuai.waimai.mach.manager_new.gundam.iotask.DeleteBundleTask;
import com.sankuai.waimai.mach.manager_new.gundam.iotask.LoadBundleTask;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Runs the bundle store's file tasks one at a time on its own IO thread. Waiting tasks run by
 * priority (lower first: copies, then loads, then deletes), and in the order they came within a
 * priority.
 */
public final class CopyTaskScheduler implements BundleCopier {

    /** Copies into the store go before loads (10) and deletes (20). */
    private static final int COPY_PRIORITY = 0;

    private final AtomicLong sequence = new AtomicLong();

    private final ThreadPoolExecutor executor = new ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS,
            new PriorityBlockingQueue<Runnable>(), new ThreadFactory() {
                @Override
                public Thread newThread(Runnable runnable) {
                    return new Thread(runnable, "mach-bundle-io");
                }
            });

    /** Loads a downloaded bundle from the store. */
    public void submit(MPGundamBundleInfoExt bundle, IOTaskCallback callback) {
        schedule(new LoadBundleTask(prefsOf(bundle), bundle), callback);
    }

    /** Deletes a bundle's files from the store. */
    public void queue(MPGundamBundleInfoExt bundle, IOTaskCallback callback) {
        schedule(new DeleteBundleTask(prefsOf(bundle), bundle), callback);
    }

    /** Copies an unpacked bundle directory into the store; the future answers whether it worked. */
    @Override
    public Copy copy(BundleInfo bundleInfo, final String from, final String to) {
        FutureTask<Boolean> future = new FutureTask<>(new Callable<Boolean>() {
            @Override
            public Boolean call() throws IOException {
                return copyDir(new File(from), new File(to));
            }
        });
        executor.execute(new CopyJob(future, sequence.getAndIncrement()));
        return new Copy(bundleInfo, future);
    }

    private static boolean copyDir(File from, File to) throws IOException {
        if (!from.isDirectory() || !FileUtils2.ensureDir(to)) {
            return false;
        }
        File[] children = from.listFiles();
        if (children == null) {
            return false;
        }
        for (File child : children) {
            File target = new File(to, child.getName());
            if (child.isDirectory()) {
                if (!copyDir(child, target)) {
                    return false;
                }
            } else {
                InputStream in = new FileInputStream(child);
                OutputStream out = null;
                try {
                    out = new FileOutputStream(target);
                    FileUtils2.copy(in, out);
                } finally {
                    FileUtils2.closeQuietly(in);
                    FileUtils2.closeQuietly(out);
                }
            }
        }
        return true;
    }

    private static BundlePrefs prefsOf(MPGundamBundleInfoExt bundle) {
        BundlePrefs prefs = new BundlePrefs();
        prefs.bundleInfo = bundle.bundleInfo;
        return prefs;
    }

    private void schedule(IoTask<?> task, IOTaskCallback callback) {
        executor.execute(new TaskJob(task, callback, sequence.getAndIncrement()));
    }

    /** Work waiting for the IO thread, ordered by priority and then by arrival. */
    private abstract static class Job implements Runnable, Comparable<Job> {
        private final int priority;
        private final long order;

        Job(int priority, long order) {
            this.priority = priority;
            this.order = order;
        }

        @Override
        public int compareTo(Job other) {
            int byPriority = Integer.compare(priority, other.priority);
            return byPriority != 0 ? byPriority : Long.compare(order, other.order);
        }
    }

    private static final class CopyJob extends Job {
        private final FutureTask<Boolean> future;

        CopyJob(FutureTask<Boolean> future, long order) {
            super(COPY_PRIORITY, order);
            this.future = future;
        }

        @Override
        public void run() {
            future.run();
        }
    }

    private static final class TaskJob extends Job {
        private final IoTask<?> task;
        private final IOTaskCallback callback;

        TaskJob(IoTask<?> task, IOTaskCallback callback, long order) {
            super(task.getPriority(), order);
            this.task = task;
            this.callback = callback;
        }

        @Override
        public void run() {
            Exception failure = null;
            try {
                task.execute();
            } catch (Exception e) {
                failure = e;
            } finally {
                task.cleanup();
            }
            if (callback == null) {
                return;
            }
            if (failure == null) {
                callback.onSuccess(task);
            } else {
                callback.onFailure(task, failure);
            }
        }
    }
}
