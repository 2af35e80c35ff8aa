/*
 * Runs either one task or a queue of tasks off the main thread and reports each step back on the
 * main thread through a Handler bound to the main Looper. A start call sets running, builds an
 * AsyncTask worker (QueueAsync or SingleTaskAsync) and executes it. The worker calls back into
 * processQueue or runTask, which call the subclass's doTask and post start, result, failure and
 * finished messages. handleMessage turns those messages into Callback2 calls unless the run was
 * cancelled or shouldStop returns true. The worker's onPostExecute or onCancelled clears worker
 * and running, and until then every new start is refused.
 */
package com.sankuai.waimai.gallery.util;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.MainThread;
import android.support.annotation.NonNull;
import android.support.annotation.WorkerThread;

import com.sankuai.wme.utils.AppLogger;

import java.util.ArrayList;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * 单任务或批量任务管理器（任一时刻要么只运行一个任务，要么运行一批任务，不会都运行）
 * 任务管理器，提供处理后台耗时操作的相关功能：
 * <p/>
 * 1、多任务队列（当一个任务执行完毕后，执行下一个，直到执行完队列中所有任务）
 * 2、后台异步执行（通过AsyncTask（QueueAsync、SingleTaskAsync）在后台线程中执行任务）
 * 3、状态通知（任务开始、进度、成功、失败以及队列完成，都通过handler切换到主线程后分发给Callback2）
 * <p/>
 * 队列任务：QueueAsync#doInBackground() -> 在后台线程执行processQueue()，依次从队列中取出任务，
 * 调用子类的doTask()方法去执行任务。
 * 单任务  ：SingleTaskAsync#doInBackground() -> 在后台线程执行runTask()。
 * <p/>
 * 消息驱动执行UI切换：查看handler中的handleMessage方法，就是所有事件分发的地方。
 */
public abstract class TaskQueueRunner<Task extends TaskQueueRunner.QueueTask, Result> {
    public static final String TAG = "QueueTaskRunner";

    // runTask的调用方式：单任务、队列任务
    public static final int TYPE_SINGLE_TASK = 1;
    /**
     * These values match the literal attempt arguments passed to runTask: 1 from SingleTaskAsync
     * and 2 from processQueue.
     */
    public static final int TYPE_QUEUE_TASK = 2;

    /**
     * 单任务或批量任务管理器需要执行的任务
     */
    public interface QueueTask {
        int getTaskId();
        /**
         * A task that is already complete is refused by the single-task start, and it is skipped
         * without being counted by the queue loop.
         */
        boolean isComplete();
    }

    /**
     * 任务执行结果回调反馈接口（异步任务切换到主线程发起回调：MSG_*，通过Handler消息驱动）
     * @param <Result> 任务执行结果类型
     */
    public interface Callback2<Result> {
        @MainThread
        void onTaskStarted(int taskId, int value, int attempt);

        @MainThread
        void onProgress(int taskId, int attempt);

        @MainThread
        void onTaskFailed(int taskId, int attempt, String error);

        @MainThread
        void onTaskCompleted(int taskId, Result result, int attempt);

        @MainThread
        void onFinished(int successCount, int errorCount);

        /**
         * handleMessage checks this before every dispatch, and returning true swallows the
         * message, including the final onFinished.
         */
        @MainThread
        boolean shouldStop();
    }

    @NonNull
    public Queue<Task> pendingTasks;
    public Callback2<Result> callback;
    /**
     * The field is volatile because cancel writes it on the main thread while the worker thread
     * reads it in processQueue and runTask.
     */
    public volatile boolean cancelled;
    /**
     * The field is written only on the main thread: by the start paths and by the AsyncTask
     * completion callbacks.
     */
    public boolean running;

    // handler消息类型
    public static final int MSG_PROGRESS_WHAT = 1;
    public static final int MSG_TASK_FAILED_WHAT = 2;
    public static final int MSG_TASK_RESULT_WHAT = 3;
    // 队列完成标识（成功、异常数量存储在int arg1、int arg2，通过obtainMessage.sendToTarget()到UI线程）
    public static final int MSG_FINISHED_WHAT = 4;
    public static final int MSG_TASK_START_WHAT = 5;

    public Handler handler;
    public int failureCount;
    /**
     * Only startBatch resets these counters, so a single-task run leaves the previous batch totals
     * in place.
     */
    public int successCount;
    public AsyncTask<Void, Void, Void> worker;
    /**
     * The field keeps the toString of the latest exception thrown by doTask and is sent as the
     * failure text. It starts as "default".
     */
    public String lastError;

    public TaskQueueRunner() {
        // 初始化字段：异常信息、取消标识、执行状态、任务数量
        lastError = "default";
        cancelled = false;
        running = false;
        successCount = 0;
        failureCount = 0;
        pendingTasks = new ConcurrentLinkedQueue<>();
        // Binding to the main Looper makes every Callback2 method run on the main thread,
        // whichever thread posted the message.
        handler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
            @Override
            public final boolean handleMessage(final Message msg) {
                // With no callback set, the message is reported as not handled.
                if (callback == null) return false;

                // After cancel, messages that are already queued are consumed silently, so no
                // callback fires once a run is cancelled.
                if (cancelled) return true;
                if (callback.shouldStop()) return true;

                switch (msg.what) {
                    case MSG_PROGRESS_WHAT:
                        callback.onProgress(msg.arg1, msg.arg2);
                        break;
                    case MSG_TASK_FAILED_WHAT:
                        callback.onTaskFailed(msg.arg1, msg.arg2, (String) msg.obj);
                        break;
                    case MSG_TASK_RESULT_WHAT:
                        callback.onTaskCompleted(msg.arg1, (Result) msg.obj, msg.arg2);
                        break;
                    case MSG_FINISHED_WHAT:
                        callback.onFinished(msg.arg1, msg.arg2);
                        break;
                    case MSG_TASK_START_WHAT:
                        // obj is the Integer autoboxed from publishProgress's value, and it is
                        // unboxed here.
                        callback.onTaskStarted(msg.arg1, (int) msg.obj, msg.arg2);
                        break;
                    default:
                        return false;
                }
                return true;
            }
        });
    }

    /**
     * 设置任务执行结果回调接口
     *
     * @param callback Callback2接口实现类对象
     */
    private void setCallback(@NonNull Callback2<Result> callback) {
        this.callback = callback;
    }

    /**
     * 获取多任务运行中的状态
     *
     * @return 状态：true标识任务运行、false标识任务停止
     */
    private boolean isRunning() {
        return running;
    }

    /**
     * 取消（终止）任务，只有开始状态才会执行并清空队列、取消助手线程
     *
     * @return 状态：true标识取消成功，false标识取消失败
     */
    @MainThread
    public boolean cancel() {
        // 多任务运行需要达到两个状态：1任务开始；2取消标识未设置
        if (running && !cancelled) {
            // The flag is set before the queue is cleared so the worker loop stops at its next
            // check instead of finding an empty queue and posting a finished message.
            cancelled = true;
            pendingTasks.clear();

            // 取消helper线程（QueueAsync、SingleTaskAsync）
            if (worker != null) {
                // cancel(true) may interrupt the worker thread. AsyncTask then calls onCancelled
                // instead of onPostExecute, which still resets running.
                worker.cancel(true);
            }
            return true;
        }
        else {
            return false;
        }
    }

    /**
     * 多任务开始运行（若运行中重复运行或任务队列为空，都会直接返回false）
     * 批量任务，按顺序依次执行，执行完后附带好应有结果种类（成功、异常等）通知UI
     *
     * @param taskQueue 任务队列
     * @return 状态：true标识启动成功，false标识启动失败
     */
    @MainThread
    public final boolean start(@NonNull ArrayList<Task> taskQueue) {
        boolean canStart = false;
        /** if运行状态 then返回false:  if任务队列为空 then返回false else运行启动即可*/
        if (!running) canStart = startBatch(taskQueue);

        if (canStart) {
            return true;
        }
        return false;
    }

    /**
     * 启动单任务
     *
     * @param task 任务
     * @return 状态：true标识启动成功，false标识启动失败
     */
    @MainThread
    public final boolean start(@NonNull Task task) {
        return startSingle(task);
    }

    @MainThread
    private boolean startSingle(@NonNull Task task) {
        // The same guard as the batch path, so only one worker exists at a time.
        if (running) return false;
        // 任务已完成，不再执行
        if (task.isComplete()) return false;

        cancelled = false;
        running = true;
        // 初始化单任务异步任务（doInBackground()方法即在后台执行runTask()）
        worker = new SingleTaskAsync(this, task);
        worker.execute();
        return true;
    }

    /**
     * 启动多任务
     *
     * @param pendingTasks 任务队列
     * @return 状态：true标识多任务开启成功，false标识启动失败
     */
    @MainThread
    private boolean startBatch(@NonNull ArrayList<Task> pendingTasks) {
        // An empty list is refused, and the previous counters and queue are left untouched.
        if (pendingTasks.isEmpty()) return false;

        cancelled = false;
        running = true;
        successCount = 0;
        failureCount = 0;
        // Leftover tasks from an earlier run are dropped before the new list is copied in.
        this.pendingTasks.clear();
        this.pendingTasks.addAll(pendingTasks);

        // 初始化多任务启动异步任务（doInBackground()方法即在后台执行processQueue()）
        worker = new QueueAsync(this);
        worker.execute();
        return true;
    }

    /**
     * 后台线程中执行处理任务队列
     * 由QueueAsync的doInBackground()调用
     */
    @WorkerThread
    private void processQueue() {
        while (true) {
            // Cancellation is checked before each task, so on cancel the loop returns without
            // posting a finished message.
            if (cancelled) return;

            if (pendingTasks.isEmpty()) break;

            Task task = pendingTasks.poll();
            // Skipped tasks count as neither success nor failure. For example, a queue of three
            // tasks holding one complete task, one that throws and one that returns a value ends
            // with onFinished(1, 1).
            if (task.isComplete()) continue;

            // 执行具体任务的实现
            if (runTask(task, 2)) {
                successCount++;
            }
            else {
                failureCount++;
            }
        }

        /* 队列完成，将成功、失败数量回传给UI */
        postFinished(successCount, failureCount);
    }

    /**
     * 处理后台执行的任务（包括进度调用、消息发送到UI处理）
     *
     * @param task    具体执行的子任务
     * @param attempt 调用方式：1为单任务，2为队列任务
     * @return 结果标识（是否成功）
     */
    @WorkerThread
    private boolean runTask(Task task, int attempt) {
        // A cancelled run posts neither a start nor a failure message for this task.
        if (cancelled) return false;

        Result result = null;

        // 进入任务，放到消息队列中，通知上层任务开始执行
        postTaskStart(task, attempt);

        // A Throwable from doTask is caught here, so one failing task never stops the queue loop.
        try {
            // Perform the actual task.
            result = doTask(task, attempt);
        }
        catch (Throwable e) {
            // 异常记录（詳細異常打log）
            AppLogger.logExceptionWithTag(TAG, e);
            lastError = e.toString();
        }

        // A null result counts as a failure even when nothing was thrown. The error text is then
        // whatever lastError already holds: an earlier exception or "default".
        if (result != null) {
            // 将最新的成功数据项发回主线程
            postTaskResult(task, result, attempt);
            return true;
        }
        else {
            // 将错误信息发回主线程
            postTaskFailed(task, attempt, lastError);
            return false;
        }
    }

    /**
     * 异步发送更新任务进度（将任务进度发送回UI）
     *
     * @param task    具体执行的子任务
     * @param value   当前任务进度
     * @param attempt 调用方式：1为单任务，2为队列任务
     */
    public final void publishProgress(Task task, int value, int attempt) {
        // 放到消息队列中执行
        handler.obtainMessage(MSG_TASK_START_WHAT, task.getTaskId(), attempt, value).sendToTarget();
    }

    /**
     * 后台工作开始事件，放到消息队列中
     *
     * @param task    具体执行的子任务
     * @param attempt 调用方式：1为单任务，2为队列任务
     */
    private void postTaskStart(Task task, int attempt) {
        // The message is posted with what MSG_PROGRESS_WHAT, so handleMessage delivers it as
        // onProgress(taskId, attempt).
        handler.obtainMessage(MSG_PROGRESS_WHAT, task.getTaskId(), attempt).sendToTarget();
    }

    /**
     * 后台任务失败事件，放到消息队列中
     *
     * @param task    具体执行的子任务
     * @param attempt 调用方式：1为单任务，2为队列任务
     * @param error   错误提示信息
     */
    private void postTaskFailed(Task task, int attempt, String error) {
        // The error string travels in obj, and handleMessage casts it back to String for
        // onTaskFailed.
        handler.obtainMessage(MSG_TASK_FAILED_WHAT, task.getTaskId(), attempt, error).sendToTarget();
    }

    /**
     * 后台任务成功事件，将执行结果放到消息队列中
     *
     * @param task    具体执行的子任务
     * @param result  执行的子任务结果
     * @param attempt 调用方式：1为单任务，2为队列任务
     */
    private void postTaskResult(Task task, Result result, int attempt) {
        // The result travels in obj and is cast back to Result on the main thread.
        handler.obtainMessage(MSG_TASK_RESULT_WHAT, task.getTaskId(), attempt, result).sendToTarget();
    }

    /**
     * 所有后台工作完成（通知任务队列的结果）
     *
     * @param successCount 执行成功数
     * @param failureCount 执行失败数
     */
    private void postFinished(int successCount, int failureCount) {
        // The counts travel in arg1 and arg2 and reach onFinished in that order.
        handler.obtainMessage(MSG_FINISHED_WHAT, successCount, failureCount).sendToTarget();
    }

    /**
     * 后台执行子任务
     *
     * @param task    具体执行的子任务
     * @param attempt 调用方式：1为单任务，2为队列任务
     * @return 结果
     * @throws Throwable 任务执行失败可抛出的异常
     */
    @WorkerThread
    public abstract Result doTask(Task task, int attempt) throws Throwable;

    //-----------------------------------------------------------------------------------------

    /**
     * 队列异步任务对象（在doInBackground()中处理任务队列）
     */
    private static final class QueueAsync extends AsyncTask<Void, Void, Void> {
        /**
         * A raw type, because the static nested class has no access to the outer class's type
         * parameters.
         */
        private final TaskQueueRunner owner;

        public QueueAsync(TaskQueueRunner owner) {
            this.owner = owner;
        }

        @Override
        public final Void doInBackground(Void... params) {
            return runQueue(params);
        }

        @Override
        public final void onPostExecute(Void v) {
            onQueueFinished(v);
        }

        @Override
        protected final void onCancelled() {
            // A cancelled worker resets the owner's state the same way a normal finish does.
            onQueueFinished(null);
        }

        private Void runQueue(Void... params) {
            // All queue work happens inside this call on the AsyncTask background thread.
            owner.processQueue();
            return null;
        }

        private void onQueueFinished(Void v) {
            // Clearing worker and running here, on the main thread, is what allows the next start
            // call to succeed.
            owner.worker = null;
            owner.running = false;
        }
    }

    /**
     * 单一任务异步对象（在doInBackground()中执行runTask()）
     */
    private static final class SingleTaskAsync extends AsyncTask<Void, Void, Void> {
        private final TaskQueueRunner owner;
        /**
         * The task is held as a QueueTask and handed back to owner.runTask with attempt 1.
         */
        private final TaskQueueRunner.QueueTask task;

        public SingleTaskAsync(TaskQueueRunner owner, TaskQueueRunner.QueueTask task) {
            this.owner = owner;
            this.task = task;
        }

        @Override
        public final Void doInBackground(Void... params) {
            return runTask(params);
        }

        @Override
        public final void onPostExecute(Void v) {
            onTaskFinished(v);
        }

        @Override
        protected final void onCancelled() {
            onTaskFinished(null);
        }

        private Void runTask(Void... params) {
            // 执行单个任务
            owner.runTask(task, 1);
            return null;
        }

        private void onTaskFinished(Void v) {
            // 执行完毕，恢复初始状态
            owner.worker = null;
            // As with the queue worker, running drops to false only after the background work has
            // returned or the worker was cancelled.
            owner.running = false;
        }
    }
}
