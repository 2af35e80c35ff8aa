/*
 * Owns the JS context and bridge for one MPContext and runs every JS-facing operation through
 * dispatch. The constructor picks the execution thread once: a dedicated HandlerThread when the
 * context or global config asks for a JS thread, otherwise the main looper. Each public method
 * wraps its work in a BridgeTask that checks jsContext first, so calls made before init has run do
 * nothing. init must run before the other methods have any effect, and destroy ends both the JS
 * context and, in JS-thread mode, the thread itself.
 */
package com.sankuai.waimai.machpro.bridge;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Process;
import android.view.Choreographer;

import com.sankuai.waimai.machpro.MachProEnv;
import com.sankuai.waimai.machpro.animator.AnimationFrameRequest;
import com.sankuai.waimai.machpro.animator.AnimatorCallbackHolder;
import com.sankuai.waimai.machpro.base.MachArray;
import com.sankuai.waimai.machpro.base.MachMap;
import com.sankuai.waimai.machpro.component.MPComponent;
import com.sankuai.waimai.machpro.instance.CommandQueue;
import com.sankuai.waimai.machpro.instance.MPContext;
import com.sankuai.waimai.machpro.util.CssValueParser;
import com.sankuai.waimai.machpro.util.MachProLogger;
import com.sankuai.waimai.machpro.util.ThreadUtil;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * 持有JSContext与Bridge，并将任务分发到JS线程（或主线程）执行
 */
public final class MPBridgeHost {
    /**
     * Posts tasks either to the dedicated JS thread or to the main looper, depending on the mode
     * chosen in the constructor.
     */
    private final Handler handler;
    /**
     * Holds either the HandlerThread started here or the main thread; only a HandlerThread is quit
     * in destroy.
     */
    private final Thread thread;
    private final MPContext context;
    /**
     * Recreated by every init call, together with the bridge.
     */
    private MPJSContext jsContext;
    private MPBridge bridge;

    /**
     * Its onComplete is always delivered on the main thread after sendBytes has loaded the bytes.
     */
    public interface Callback2 {
        void onComplete();
    }

    public MPBridgeHost(MPContext context) {
        this.context = context;
        // Defaults to false when MachProEnv has no config, so only the context flag can then
        // enable the JS thread.
        boolean config = false;
        if (MachProEnv.getInstance().config != null) {
            config = MachProEnv.getInstance().config.jsThreadEnabled;
        }
        if (context.isRunInJSThread() || config) {
            context.setMainThreadJS(false);
            CommandQueue commandQueue = context.getCommandQueue();
            // The started flag keeps the queue thread from being started twice, since a second
            // Thread.start throws IllegalThreadStateException.
            if (commandQueue.started) {
            } else {
                commandQueue.started = true;
                commandQueue.queueThread.start();
                // HandlerThread.getLooper blocks until the thread's looper is prepared, so the
                // handler is created only after start; one initial message is then sent to it.
                commandQueue.refreshHandler = commandQueue.new QueueHandler(commandQueue.queueThread.getLooper());
                commandQueue.refreshHandler.sendEmptyMessage(0);
            }
            // Runs the JS thread at urgent-display priority so script work competes with rendering
            // rather than with background work.
            thread = new HandlerThread("mach_pro_js_thread", Process.THREAD_PRIORITY_URGENT_DISPLAY);
            thread.start();
            handler = new Handler(((HandlerThread) thread).getLooper());
        } else {
            context.setMainThreadJS(true);
            // In main-thread mode the handler targets the main looper and thread is the main
            // thread itself.
            thread = Looper.getMainLooper().getThread();
            handler = new Handler(Looper.getMainLooper());
        }
    }

    /**
     * 将任务入队到JS线程中执行
     *
     * @param task 要在JS线程执行的任务
     * @return task执行结果
     */
    private Object dispatch(BridgeTask<?> task) {
        // A null task is neither run nor posted.
        if (task == null) {
            return null;
        }
        // Three cases: JS on main and caller on main runs the task inline and returns its result;
        // JS on main but caller on a background thread posts to main and returns null; JS-thread
        // mode always posts and returns null.
        if (!context.isMainThreadJS() || !ThreadUtil.isMainThread()) {
            handler.post(task);
            return null;
        } else {
            return task.call();
        }
    }

    public final void init() {
        dispatch(new BridgeTask() {
            @Override
            public Void call() {
                //每次重新JSContext都重新创建bridge实例
                if (jsContext != null) {
                    jsContext.destroy();
                    getContext().getInstance().onJSContextDestroyed();
                }
                if (bridge != null) {
                    bridge.onDestroy();
                }
                bridge = new MPBridge(getContext());
                jsContext = new MPJSContext(bridge);
                // Gives the JS context the same handler that dispatch posts to.
                jsContext.jsHandler = handler;
                getContext().setJSContext(jsContext);

                // Choreographer.getInstance is per thread, so frame callbacks arrive on whichever
                // looper runs this task. The callback re-posts itself each frame only while
                // jsContext is live and not destroyed, so destroying the context ends the loop.
                Choreographer.getInstance().postFrameCallback(new Choreographer.FrameCallback() {
                    @Override
                    public void doFrame(long frameTimeNanos) {
                        if (jsContext != null && !jsContext.destroyed) {
                            // In JS-thread mode this posts another task to the same handler, so
                            // the JS update runs just after this frame callback returns.
                            update();
                            Choreographer.getInstance().postFrameCallback(this);
                            // 统一分发帧回调
                            AnimatorCallbackHolder holder = AnimatorCallbackHolder.getInstance();
                            if (holder.pendingCallbacks != null && holder.pendingCallbacks.size() > 0) {
                                // If one callback throws, the rest of the snapshot is skipped and
                                // lost, because the shared list was already cleared.
                                try {
                                    // Iterating a snapshot and clearing the shared list first
                                    // means callbacks that request another frame while being
                                    // invoked land in pendingCallbacks for the next frame.
                                    ArrayList list = new ArrayList<>(holder.pendingCallbacks);
                                    holder.pendingCallbacks.clear();
                                    Iterator iterator = list.iterator();
                                    while (iterator.hasNext()) {
                                        AnimationFrameRequest request = (AnimationFrameRequest) iterator.next();
                                        if (request != null) {
                                            MPJSCallBack callBack = request.callback;
                                            if (callBack != null) {
                                                callBack.invoke(null);
                                            }
                                        }
                                        iterator.remove();
                                    }
                                } catch (Exception e) {
                                    MachProLogger.error("frameCallback Error\uff1a" + e.getMessage());
                                }
                            }
                        }
                    }
                });
                return null;
            }
        });
    }

    public final void sendData(final MachMap data) {
        dispatch(new BridgeTask() {
            @Override
            public Void call() {
                // Like the other wrappers, this is a no-op until init has created the JS context.
                if (jsContext != null) {
                    jsContext.sendData(data);
                }
                return null;
            }
        });
    }

    public final void setRunning(final boolean running) {
        dispatch(new BridgeTask() {
            @Override
            public Void call() {
                if (jsContext != null) {
                    jsContext.setRunning(running);
                }
                return null;
            }
        });
    }

    public final void pause() {
        dispatch(new BridgeTask() {
            @Override
            public Void call() {
                if (jsContext != null) {
                    jsContext.pause();
                }
                return null;
            }
        });
    }

    public final void update() {
        dispatch(new BridgeTask() {
            @Override
            public Void call() {
                if (jsContext != null) {
                    jsContext.update();
                }
                // Only in JS-thread mode are pending host-view updates applied afterwards, by
                // posting to the main thread where views may be touched.
                if (!getContext().isMainThreadJS()) {
                    CssValueParser.getMainHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            if (getContext().getBodyComponent() != null && getContext().getBodyComponent().getHostView() != null) {
                                getContext().getBodyComponent().getHostView().applyPendingUpdates();
                            }
                        }
                    });
                }
                return null;
            }
        });
    }

    public final void destroy() {
        dispatch(new BridgeTask() {
            @Override
            public Void call() {
                // Here the bridge is torn down before the JS context.
                if (bridge != null) {
                    bridge.onDestroy();
                }
                if (jsContext != null) {
                    jsContext.destroy();
                    getContext().getInstance().onJSContextDestroyed();
                }
                return null;
            }
        });
        // quitSafely still runs messages already due, including the destroy task posted just
        // above, before the looper stops; main-looper mode skips this.
        if (handler.getLooper() != Looper.getMainLooper()) {
            //线程回收
            if (thread instanceof HandlerThread) {
                ((HandlerThread) thread).quitSafely();
            }
        }
    }

    public final void sendBytes(final byte[] bytes, final Callback2 callback) {
        dispatch(new BridgeTask() {
            @Override
            public Void call() {
                if (jsContext != null) {
                    jsContext.loadBytes(bytes);
                }
                if (callback != null) {
                    // In main-thread mode the task can run inline on main, so onComplete is called
                    // directly; otherwise it is posted to main.
                    if (ThreadUtil.isMainThread()) {
                        callback.onComplete();
                    } else {
                        CssValueParser.getMainHandler().post(new Runnable() {
                            @Override
                            public void run() {
                                if (callback != null) {
                                    callback.onComplete();
                                }
                            }
                        });
                    }
                }
                return null;
            }
        });
    }

    /**
     * The result of invokeMethod reaches the caller only when dispatch runs the task inline; in
     * every posted case the caller gets null.
     */
    public final Object callSync(final String target, final String method, final MachArray args) {
        return dispatch(new BridgeTask() {
            @Override
            public Object call() {
                if (jsContext != null) {
                    return  jsContext.invokeMethod(target, method, args);
                }
                return null;
            }
        });
    }

    public final void setModel(final MachMap model) {
        dispatch(new BridgeTask() {
            @Override
            public Void call() {
                if (jsContext != null) {
                    jsContext.setModel(model);
                }
                return null;
            }
        });
    }

    public final Object callComponent(final long componentId, MPComponent component, final String method, MachArray params) {
        return dispatch(new BridgeTask() {
            @Override
            public Object call() {
                // The component is checked inside the task, so a JS node released between posting
                // and running is seen and no call is made.
                if (jsContext != null && component != null && !component.isJSNodeReleased()) {
                    return jsContext.invokeComponentMethod(componentId, method, params);
                }
                return null;
            }
        });
    }

    public final void dispatchEvent(String event, MachMap data) {
        dispatch(new BridgeTask() {
            @Override
            public Object call() {
                if (jsContext != null) {
                    jsContext.dispatchEvent(event, data);
                }
                return null;
            }
        });
    }

    public final void setProps(final MachMap props) {
        dispatch(new BridgeTask() {
            @Override
            public Object call() {
                if (jsContext != null) {
                    jsContext.setProps(props);
                }
                return null;
            }
        });
    }

    public final void loadScript(final String script) {
        dispatch(new BridgeTask() {
            @Override
            public Object call() {
                if (jsContext != null) {
                    jsContext.loadScript(script);
                }
                return null;
            }
        });
    }

    private MPContext getContext() {
        return context;
    }

    private MPBridge currentBridge() {
        return bridge;
    }
}
