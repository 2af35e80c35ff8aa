/*
 * Provides the base for detection tasks that run one native detection per frame and report the
 * outcome through a callback. loadModel records modelPath and asks the subclass's initNative for a
 * native handle, reporting load time as a metric. setFrame points frameInfo at the image held in
 * imageHolder. run then calls detect only when a handle exists, converts the result with a
 * ResultTransformer, tags it with type and delivers it to the listener. releaseHandle ends the
 * cycle by freeing native resources and dropping frameInfo.
 */
package com.meituan.android.edfu.cardscanner.inspect;

import android.support.annotation.NonNull;

import com.meituan.android.edfu.cardscanner.inspect.multiinspect.AlgorithmConfig;
import com.meituan.android.edfu.cardscanner.inspect.multiinspect.InspectCallback;
import com.meituan.android.edfu.cardscanner.inspect.multiinspect.LocalAlgorithm;
import com.meituan.android.edfu.cardscanner.inspect.multiinspect.MultiInspectResult;
import com.meituan.android.edfu.cardscanner.tools.MetricReporter;
import com.meituan.android.edfu.cardscanner.utils.EdfuLogWrapper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.ref.WeakReference;
import java.util.List;

public abstract class InspectTask<RESULT> implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Written onto every MultiInspectResult that run delivers, so callers can tell which task
     * produced it.
     */
    public int type;
    /**
     * True only while run is between its start and the conversion of the result. It is volatile so
     * other threads see the change.
     */
    public volatile boolean inspecting;
    /**
     * Zero means no native detector. run skips detect in that case, and releaseHandle resets it to
     * zero.
     */
    public volatile long nativeHandle;
    public RawImageHolder imageHolder;
    /**
     * Weakly held, so a callback that is no longer referenced elsewhere can be collected, and run
     * then drops the result silently.
     */
    public WeakReference<InspectCallback> listener;
    public List<LocalAlgorithm> localAlgorithms;
    public List<AlgorithmConfig> algorithmConfigs;
    public String modelPath;
    public String tag;
    public FrameInfo frameInfo;
    public ResultTransformer<RESULT> resultConverter;

    public InspectTask(int type,
                       @NonNull ResultTransformer<RESULT> converter,
                       @NonNull InspectCallback callback) {
        if (PatchProxy.isSupport(new Object[]{new Integer(type), converter, callback}, this, changeQuickRedirect, false, "ce43fd30e235d2e4bc2d4aa39aa26fa8", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(type), converter, callback}, this, changeQuickRedirect, false, "ce43fd30e235d2e4bc2d4aa39aa26fa8");
            return;
        }
        // Taken from the runtime class, so log lines show the subclass name, such as DetectTask.
        this.tag = this.getClass().getSimpleName();
        this.type = type;
        this.listener = new WeakReference<>(callback);
        this.resultConverter = converter;
        this.imageHolder = new RawImageHolder();
        this.frameInfo = new FrameInfo();
    }

    /**
     * 在 native 中加载模型，之后可以通过 {@link #detect() } 方法调用检测算法
     * @param modelPath 模型路径
     */
    private void loadModel(String modelPath) {
        if (PatchProxy.isSupport(new Object[]{modelPath}, this, changeQuickRedirect, false, "bf57f0996f5dbc3a34ce7f4adc637a31", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{modelPath}, this, changeQuickRedirect, false, "bf57f0996f5dbc3a34ce7f4adc637a31");
            return;
        }
        // Must be set before initNative, because subclasses such as DetectTask read modelPath
        // inside it.
        this.modelPath = modelPath;
        long startTime = System.currentTimeMillis();
        nativeHandle = initNative();
        long costTime = System.currentTimeMillis() - startTime;
        // A zero handle counts as a failed load, and the elapsed time goes under the failure
        // metric name instead of the success one.
        boolean loadSuccess = nativeHandle != 0;
        String metricName = loadSuccess ? "cardscanner_model_loadsuccess_cost" : "cardscanner_model_loadfailed_cost";
        MetricReporter.getInstance().reportMetric(metricName, costTime);
        EdfuLogWrapper.logTagged(tag, "initNative loadmodel costTime " + costTime);
    }

    /**
     * 执行检测
     */
    @Override
    public void run() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f5eb022103f3e19e1b93a3c4eb171abb", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f5eb022103f3e19e1b93a3c4eb171abb");
            return;
        }
        inspecting = true;
        EdfuLogWrapper.logTagged(tag, "start to inspect");
        RESULT result;
        // With no handle, detect is skipped and the converter receives null.
        if (nativeHandle != 0) {
            result = detect();
        } else {
            result = null;
        }
        EdfuLogWrapper.logTagged(tag, "algorithm finished");
        // onInspectSuccess must return non-null, because type is written on the result right after.
        MultiInspectResult multiResult = resultConverter.onInspectSuccess(result);
        // Writing type right after conversion is why the converter must not return null;
        // ResultAdapter always returns an object.
        multiResult.type = this.type;
        inspecting = false;
        // If the callback has been collected, nothing is delivered, but inspecting has already
        // been reset.
        InspectCallback single = listener.get();
        if (single != null) {
            single.onInspect(multiResult);
        }
        EdfuLogWrapper.logTagged(tag, "finish to inspect");
    }

    /**
     * 初始化 native 引擎，加载检测模型
     * @return 如果模型加载成功，将返回 native 创建的对象指针；否则返回0
     */
    public abstract long initNative();

    /**
     * 对当前帧进行检测
     * @return 检测结果，任何类型
     */
    public abstract RESULT detect();

    /**
     * 关闭 native 引擎，释放引擎及模型占用的内存资源
     */
    public abstract void releaseNative();

    /**
     * 释放 native 资源
     */
    public final void releaseHandle() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "29960ad65e467253216073c5718d3035", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "29960ad65e467253216073c5718d3035");
            return;
        }
        EdfuLogWrapper.logTagged(tag, "release handle");
        // nativeHandle is zeroed here as well, so the task reads as released even if a subclass's
        // releaseNative leaves it set.
        releaseNative();
        nativeHandle = 0;
        // setFrame dereferences frameInfo, so it cannot follow this call.
        frameInfo = null;
    }

    public final void setFrame(FrameInfo frameInfo) {
        if (PatchProxy.isSupport(new Object[]{frameInfo}, this, changeQuickRedirect, false, "90330616f6fe2c98781514538b07dba2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{frameInfo}, this, changeQuickRedirect, false, "90330616f6fe2c98781514538b07dba2");
            return;
        }
        // Only the raw image and scan box are taken from the argument, and the task's own
        // FrameInfo then points at the holder's rawImage.
        imageHolder.copyFrom(frameInfo.rawImage);
        this.frameInfo.rawImage = imageHolder.rawImage;
        this.frameInfo.scanBox = frameInfo.scanBox;
    }

    /**
     * Both lists are stored by reference, without copying or checking for null.
     */
    public final void setAlgorithms(List<LocalAlgorithm> localAlgorithms, List<AlgorithmConfig> configs) {
        this.localAlgorithms = localAlgorithms;
        this.algorithmConfigs = configs;
    }

    private boolean isInspecting() {
        return inspecting;
    }
}
