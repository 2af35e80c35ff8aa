/*
 * Buffers component commands from any thread and replays them in batches through the main handler.
 * After start, a HandlerThread ticks every 16 ms. When the queue holds commands, each tick posts
 * refreshQueue to CssValueParser's main handler. refreshQueue drains a snapshot of the queue,
 * creating components into the ComponentRegistry or dispatching method calls to them. addCommand
 * drops input until started is set. After stop the looper quits, and each later command posts its
 * own drain.
 */
package com.sankuai.waimai.machpro.instance;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.MainThread;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.waimai.machpro.bridge.ComponentRegistry;
import com.sankuai.waimai.machpro.component.MPComponent;
import com.sankuai.waimai.machpro.util.CssValueParser;
import com.sankuai.waimai.machpro.util.MachProLogger;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public final class MPCommandQueue {

    public static ChangeQuickRedirect changeQuickRedirect;

    public MPContext context;
    public RefreshHandler refreshHandler;
    public HandlerThread queueThread;
    public LinkedBlockingQueue<MPCommand> commandQueue;

    public static final int MSG_REFRESH = 0;
    /**
     * Volatile because start and stop write these flags, while the handler thread, the main thread
     * and callers of addCommand read them.
     */
    public volatile boolean started = false;
    public volatile boolean stopped = false;
    public ComponentRegistry componentManager;

    static {
        Paladin.record(-5162173653048735165L);
    }

    public MPCommandQueue(MPContext context) {
        commandQueue = new LinkedBlockingQueue<>();
        queueThread = new HandlerThread("MPCommandQueue_Thread");
        this.context = context;
        componentManager = context.getComponentManager();
    }

    /**
     * A second call returns early. getLooper blocks until the thread's looper exists, so the
     * handler is bound to it before the first tick is sent.
     */
    private void start() {
        if (started) {
            return;
        }
        started = true;
        queueThread.start();
        refreshHandler = new RefreshHandler(queueThread.getLooper());
        refreshHandler.sendEmptyMessage(MSG_REFRESH);
    }

    public final class RefreshHandler extends Handler {

        public static ChangeQuickRedirect changeQuickRedirect;

        public RefreshHandler(Looper looper) {
            super(looper);
            Object[] args = {MPCommandQueue.this, looper};
            ChangeQuickRedirect redirect = RefreshHandler.changeQuickRedirect;
            // When a Robust patch is installed for this method, PatchProxy runs the patch instead
            // and the original body is skipped; the same check guards addCommand and refreshQueue.
            if (PatchProxy.isSupport(args, this, redirect, false, "239db34c9fa84501b69515648a9eaa00",
                    6917529027641081856L)) {
                PatchProxy.accessDispatch(args, this, redirect, false, "239db34c9fa84501b69515648a9eaa00");
                return;
            }
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // This runs on the queue thread, so the drain is posted and runs through the main
            // handler rather than here.
            if (commandQueue.size() > 0) {
                CssValueParser.getMainHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        refreshQueue();
                    }
                });
            }

            // 已停止且commandQueue里面执行完，就结束消息发送
            if (stopped && commandQueue.size() <= 0) {
                return;
            }

            // Clearing pending messages first keeps a single tick outstanding, so repeated ticks
            // cannot pile up.
            removeCallbacksAndMessages(null);
            sendEmptyMessageDelayed(MSG_REFRESH, 16);
        }
    }

    public final void addCommand(MPCommand command) {
        Object[] args = {command};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "ec69a86d9f87558676c7404825caddcb",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "ec69a86d9f87558676c7404825caddcb");
            return;
        }

        // Null commands and commands arriving before start are dropped without any log.
        if (command == null || !started) {
            return;
        }

        try {
            // 把新的command放到commandQueue中
            commandQueue.put(command);

            // 如果当前的消息发送已经停止，那么进行一次状态同步的消息发送
            if (stopped) {
                CssValueParser.getMainHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        refreshQueue();
                    }
                });
            }
        } catch (Exception e) {
            MachProLogger.error("MPCommandQueue | addCommand异常 | " + e.getMessage());
        }
    }

    @MainThread
    public final void refreshQueue() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "3f4af130610c2a2add0f0696a9065663",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "3f4af130610c2a2add0f0696a9065663");
            return;
        }

        try {
            if (commandQueue.size() <= 0) {
                return;
            }

            // Taking the size first means a drain handles only what was queued when it began. With
            // 3 queued and 2 added mid-drain, 3 run now and 2 wait for the next pass.
            int size = commandQueue.size();
            for (int i = 0; i < size; ++i) {

                // A zero timeout returns null instead of blocking if another drain already emptied
                // the queue.
                MPCommand command = commandQueue.poll(0, TimeUnit.MILLISECONDS);

                if (command == null) {
                    continue;
                }

                switch (command.opType) {
                    case 101:
                        // 创建组件
                        MPComponent instance = ComponentHelper2.createComponent(context, (String) command.params[1], (Long) command.params[2]);
                        componentManager.putComponent((Long) command.params[0], instance);
                        break;
                    default:
                        // 默认为调用java方法
                        long index = (long) command.params[0];
                        Object[] params = (Object[]) command.params[1];
                        ComponentHelper2.dispatchComponentCall(index, command.opType, params, componentManager);
                        break;
                }
            }
        } catch (Exception e) {
            MachProLogger.error("MPCommandQueue | refreshQueue异常 ｜ " + e.getMessage());
        }
    }

    public final void stop() {
        // Only the first stop after start acts. quitSafely drops delayed ticks, so the loop ends
        // once messages already due are handled.
        if (started && !stopped) {
            stopped = true;
            queueThread.quitSafely();
        }
    }
}
