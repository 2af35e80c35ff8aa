/*
 * Runs posted tasks one at a time on a single lowest-priority HandlerThread, with a lazily created
 * shared instance returned by getInstance. The constructor calls init, which starts the thread,
 * waits for its Looper and binds a BaseHandler to that Looper together with the task counter. post
 * counts each task before handing it to the handler; if the handler refuses it, rebuild tears the
 * thread down with release, starts a new one and posts once more. release quits the Looper, waits
 * briefly for the thread to end and clears the shared instance.
 */
package com.sankuai.xm.protobase;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import com.sankuai.xm.base.util.BaseHandler;
import com.sankuai.xm.base.util.TaskCounter;

/**
 * <pre>
 * 在独立的低优先级线程上执行任务的单例工作者，管理该线程及其Looper的生命周期
 * </pre>
 */
public class ProtoLPWorker {
    private HandlerThread    mThread;   // 用于运行Looper的独立线程
    private Looper           mLooper;   // 消息循环Looper
    private Handler          mHandler;  // 消息处理Handler
    private TaskCounter      mCounter;  // 待处理任务计数器

    private static ProtoLPWorker sInstance = null;

    /**
     * 获取ProtoLPWorker类的单例
     * @return ProtoLPWorker实例
     */
    public static synchronized ProtoLPWorker getInstance() {
        if (sInstance == null) {
            sInstance = new ProtoLPWorker();
        }
        return sInstance;
    }

    public ProtoLPWorker() {
        mThread = null;
        mLooper = null;
        mHandler = null;
        mCounter = new TaskCounter("ProtoLPWorker");

        init();
    }

    public void post(Runnable runnable) {
        // The task is counted before posting. On failure the thread is rebuilt, init() resets
        // the counter, and the task is counted and posted again on the new thread.
        mCounter.add();
        if(!mHandler.post(runnable)) {
            ProtoLog.error("ProtoLPWorker.post, failed!!!.");
            rebuild();
            mCounter.add();
            mHandler.post(runnable);
        }
    }

    public void post(Runnable runnable, int delayMillis) {
        mCounter.add();
        if(!mHandler.postDelayed(runnable, delayMillis)) {
            ProtoLog.error("ProtoLPWorker.post, failed!!!, delay=" + delayMillis);
            rebuild();
            mCounter.add();
            mHandler.postDelayed(runnable, delayMillis);
        }
    }

    // Rebuilds the thread after a failed post; a worker that was the singleton stays the singleton.
    private void rebuild() {
        synchronized (ProtoLPWorker.class) {
            // Read before release, because release sets sInstance to null.
            boolean isInstance = (sInstance == this);
            release();
            init();
            if (isInstance) {
                sInstance = this;
            }
        }
    }

    // 取消尚未执行的任务
    public void cannel(Runnable runnable) {
        mHandler.removeCallbacks(runnable);
        mCounter.sub();
    }

    public void release() {
        ProtoLog.log("ProtoLPWorker.release.");

        mCounter.reset();

        // Any null field means the thread is already gone, so a second release only resets the
        // counter.
        if(mLooper == null || mThread == null || mHandler == null) {
            return;
        }

        // quit drops messages still queued, so pending tasks never run.
        mLooper.quit();

        // 最多等待约2秒让线程退出
        for(int i = 0; i < 100; i++) {
            // At most 100 checks 20 ms apart, about 2 seconds; the fields are cleared even if the
            // thread is still alive.
            if (!mThread.isAlive()) {
                ProtoLog.log("ProtoLPWorker.release, stopped at i=" + i);
                break;
            }
            sleep(20);
        }

        sInstance = null;

        mThread = null;
        mLooper = null;
        mHandler = null;

        ProtoLog.log("ProtoLPWorker.release, done.");
    }

    private void init() {
        mCounter.reset();

        mThread = new HandlerThread("ProtoLPWorker");
        mThread.start();
        // getLooper blocks until the just-started thread has prepared its Looper, so the handler
        // below is given a usable Looper.
        mLooper = mThread.getLooper();
        mHandler = new BaseHandler(mCounter, mLooper);
        mThread.setPriority(Thread.MIN_PRIORITY);

    }

    private void sleep(int millis) {
        try {
            Thread.sleep(millis);
        } catch (Exception e) {
        }
    }
}
