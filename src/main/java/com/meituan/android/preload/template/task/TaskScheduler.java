/*
 * Runs preload init tasks one at a time on the main thread, each after the configured delay.
 * enqueue appends a task, and drainQueue posts the head only while nothing is running. Each posted
 * task clears running in its finally block and drains again, which chains the tasks one after
 * another.
 */
package com.meituan.android.preload.template.task;

import android.os.Handler;
import android.os.Looper;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.preload.config.ConfigCenter;
import com.meituan.android.preload.config.PreloadConfig;

import java.util.ArrayList;
import java.util.List;

public final class TaskScheduler {
    static {
        Paladin.record(6288181858998423899L);
    }

    final public TemplatePreloadTask taskFactory = new TemplatePreloadTask();
    final public List<Runnable> pendingTasks = new ArrayList<>();

    public boolean running = false;

    synchronized public void enqueue(PreloadConfig.TemplateKey key) {
        Runnable task = taskFactory.createInitTask(key);
        // ArrayList.add always returns true, so the task always goes through drainQueue.
        boolean runImmediate = pendingTasks.add(task);
        if (!runImmediate) {
            postTask(task);
        } else {
            drainQueue();
        }
    }

    /**
     * Internal: Drains the queue of pending tasks
     */
    synchronized private void drainQueue() {
        // A task is already in flight, and its finally block will drain the queue.
        if (running) {
            return;
        }
        try {
            if (!pendingTasks.isEmpty()) {
                Runnable task = pendingTasks.remove(0);
                postTask(task);
            }
        } catch (Exception e) {
            running = false;
        }
    }

    private void postTask(Runnable task) {
        // This is set before posting so that drainQueue calls in the meantime wait.
        running = true;
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    task.run();
                } catch (Exception e) {
      				e.printStackTrace();
    			} finally {
                    // Because this is in finally, the queue still advances when a task throws.
                    running = false;
                    drainQueue();
                }
            }
        }, ConfigCenter.getGlobalConfig().taskDelay);
    }
}
