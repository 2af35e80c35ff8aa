/*
 * Performance tracing hooks that open, mark and close PerfTracer2 spans. A per-thread stack of
 * open span names makes each close end the most recently opened span on the same thread.
 */
package com.meituan.msc.dev.aop;

import android.app.Activity;
import android.view.View;

import com.meituan.android.common.weaver.impl.natives.PagePathHelper;
import com.meituan.android.paladin.Paladin;
import com.meituan.msc.util.perf.PerfTracer2;

import java.util.Map;
import java.util.Stack;

public final class PerfTraceAop {
    /**
     * ThreadLocal gives each thread its own stack, so a push on one thread is never closed by a
     * pop on another.
     */
    public static final ThreadLocal<Stack<String>> spanStack = new ThreadLocal<Stack<String>>() {
        @Override
        public Stack<String> initialValue() {
            return new Stack<>();
        }
    };

    static {
        Paladin.record(-505184872833364489L);
    }

    public static void pushPerfSpan(Object obj, String spanName) {
        spanStack.get().push(spanName);
        PerfTracer2.begin(spanName);
    }

    public static void markPerfEvent(Object obj, String spanName) {
        PerfTracer2.mark(spanName);
    }

    public static void popPerfSpan(Object obj) {
        popPerfSpanWithArgs(obj, (Map<String, Object>) null);
    }

    public static void popPerfSpanWithArgs(Object obj, Map<String, Object> args) {
        Stack<String> stack = spanStack.get();
        // A pop with no open span is ignored instead of throwing EmptyStackException.
        if (!stack.empty()) {
            PerfTracer2.end(stack.pop()).arg("args", args);
        }
    }

    public static void markFillGrids(Object obj, View view) {
        PerfTracer2.mark("ffp.fillGrids");
    }

    private static void markDetectFFP(Object obj, Activity activity, PagePathHelper pageCreator) {
        PerfTracer2.mark("ffp.mscStartDetectFFP");
    }
}
