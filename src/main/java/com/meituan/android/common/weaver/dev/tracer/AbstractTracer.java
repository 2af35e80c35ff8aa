package com.meituan.android.common.weaver.dev.tracer;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.support.annotation.NonNull;

import com.meituan.android.common.weaver.dev.WeaverDev;
import com.meituan.android.common.weaver.impl.utils.Logger;
import com.meituan.android.common.weaver.interfaces.tracer.ITracer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Base of the recording tracers: turns ITracer calls into TraceEvents and, while recording, hands
 * them to {@link #send} in batches on a worker thread. The last batch of a recording is sent with
 * end = true. {@link #start} runs {@link #init} on the worker thread; a failed init drops the
 * tracer.
 */
public abstract class AbstractTracer implements ITracer, CloseableTracer {

    private static final int BATCH_SIZE = 100;

    public final Context context;
    public final StatusNotification notification;
    public volatile boolean recording;

    private final List<TraceEvent> buffer = new ArrayList<>();
    private HandlerThread thread;
    private Handler handler;

    public AbstractTracer(@NonNull Context context) {
        this.context = context;
        this.notification = new StatusNotification(context);
    }

    /** Delivers one batch of events; end is true for the last batch of a recording. */
    public abstract void send(TraceEvent[] trace, boolean end);

    public void init() throws Exception {
    }

    @Override
    public void start() {
        thread = new HandlerThread("weaver-tracer");
        thread.start();
        handler = new Handler(thread.getLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    init();
                } catch (Throwable e) {
                    Logger.getLogger().d("tracer init failed: ", e);
                    notification.show("初始化失败: " + e, null);
                    WeaverDev.sWeaverDev.changeTracer(null);
                }
            }
        });
    }

    @Override
    public void close() {
        setRecording(false);
        notification.close();
        if (thread != null) {
            thread.quitSafely();
        }
    }

    /** Turning recording off flushes the events buffered so far as the last batch. */
    public void setRecording(boolean recording) {
        if (this.recording == recording) {
            return;
        }
        this.recording = recording;
        if (recording) {
            synchronized (buffer) {
                buffer.clear();
            }
            notification.show("录制中...", null);
        } else {
            flush(true);
        }
    }

    public void traceEvent(@NonNull TraceEvent event) {
        if (!recording) {
            return;
        }
        boolean full;
        synchronized (buffer) {
            buffer.add(event);
            full = buffer.size() >= BATCH_SIZE;
        }
        if (full) {
            flush(false);
        }
    }

    private void flush(final boolean end) {
        final TraceEvent[] batch;
        synchronized (buffer) {
            batch = buffer.toArray(new TraceEvent[0]);
            buffer.clear();
        }
        Runnable task = new Runnable() {
            @Override
            public void run() {
                send(batch, end);
            }
        };
        if (handler != null) {
            handler.post(task);
        } else {
            task.run();
        }
    }

    private static TraceEvent now(String name, String ph) {
        TraceEvent event = TraceEvent.of(name, ph);
        event.ts = System.currentTimeMillis() * 1000;
        return event;
    }

    @Override
    public void beginSection(@NonNull String name) {
        traceEvent(now(name, "B"));
    }

    @Override
    public void endSection() {
        traceEvent(now(null, "E"));
    }

    @Override
    public void endSection(@NonNull Map<String, Object> properties) {
        traceEvent(now(null, "E").setArgs(properties));
    }

    @Override
    public void asyncBeginSection(@NonNull String name) {
        traceEvent(now(name, "b").setCat("async").setId(name.hashCode()));
    }

    @Override
    public void asyncEndSection(@NonNull String name) {
        traceEvent(now(name, "e").setCat("async").setId(name.hashCode()));
    }

    @Override
    public void traceInstant(@NonNull String name) {
        traceEvent(now(name, "i"));
    }

    @Override
    public void setCounter(@NonNull String name, long value) {
        Map<String, Object> args = new HashMap<>();
        args.put(name, value);
        traceEvent(now(name, "C").setArgs(args));
    }
}
