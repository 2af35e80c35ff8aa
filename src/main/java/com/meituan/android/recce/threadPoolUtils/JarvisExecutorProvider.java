/*
 * Supplies executors to ExecutorUtils from the Jarvis library: getExecutor hands out Jarvis's
 * serial executor, while getDefaultExecutor hands out its general executor, each obtained freshly
 * per call.
 */
package com.meituan.android.recce.threadPoolUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.recce.utils.ExecutorUtils;
import com.sankuai.android.jarvis.Jarvis;

import java.util.concurrent.Executor;

public final class JarvisExecutorProvider implements ExecutorUtils.ExecutorProvider {
    static {
        Paladin.record(8078067525646640586L);
    }

    @Override
    public Executor getExecutor() {
        return Jarvis.obtainSerialExecutor();
    }

    @Override
    public Executor getDefaultExecutor() {
        return Jarvis.obtainExecutor();
    }
}
