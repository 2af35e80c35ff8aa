/*
 * Runs card detection on the current frame through the JNICardDetect native library, as a concrete
 * InspectTask. initNative creates a native detector from the model path and task type, and the
 * base class stores the handle in nativeHandle. detect reads the frame held in frameInfo and turns
 * the scan box into a five-float parameter array. releaseNative frees the handle. The native side
 * receives the task itself, and onStateChange turns the stage timings it reports into metrics.
 */
package com.meituan.android.edfu.cardscanner.inspect;

import android.graphics.Rect;
import android.support.annotation.Keep;
import android.support.annotation.NonNull;

import com.meituan.android.edfu.cardscanner.AppContextHolder;
import com.meituan.android.edfu.cardscanner.detector.DetectResult;
import com.meituan.android.edfu.cardscanner.detector.jni.JNICardDetect;
import com.meituan.android.edfu.cardscanner.inspect.multiinspect.InspectCallback;
import com.meituan.android.edfu.cardscanner.tools.MetricReporter;
import com.meituan.android.edfu.cardscanner.utils.DisplayUtils;
import com.meituan.android.edfu.cardscanner.utils.EdfuLogWrapper;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class DetectTask extends InspectTask {
    static {
        Paladin.record(-1363986361320004639L);
    }

    public static final String TAG = "DetectTask";

    /**
     * Uses modelPath and type, which loadModel in InspectTask sets before calling here, and passes
     * this task along. Per the base contract, a result of 0 means loading failed.
     */
    @Override
    public final long initNative() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d45b1e950d5bc01317b7a9cc66eb509a", 4611686018427387904L)) {
            return ((Long) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d45b1e950d5bc01317b7a9cc66eb509a")).longValue();
        }
        return JNICardDetect.objInit(modelPath, type, this);
    }

    @Override
    public final Object detect() {
        DetectResult result;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2f7b75393f71fed7647c67f469100fa7", 4611686018427387904L)) {
            result = (DetectResult) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2f7b75393f71fed7647c67f469100fa7");
        } else if (nativeHandle == 0 || frameInfo.rawImage == null || frameInfo.rawImage.m_jDataObj == null) {
            result = null;
        } else {
            float[] box;
            // Without a scan box, all five parameters are -1, the same array computeBox builds for
            // a null Rect.
            if (frameInfo.scanBox != null) {
                box = computeBox(frameInfo.scanBox);
            } else {
                box = new float[5];
                for (int i = 0; i < 5; i++) {
                    box[i] = -1.0F;
                }
            }
            // Image width, height, stride, orientation and format are forwarded unchanged from the
            // raw image, along with the task type and box parameters.
            result = JNICardDetect.detect(nativeHandle,
                    frameInfo.rawImage.m_jDataObj,
                    frameInfo.rawImage.m_nImgWidth,
                    frameInfo.rawImage.m_nImgHeight,
                    frameInfo.rawImage.m_nStride,
                    frameInfo.rawImage.m_nOrientation,
                    frameInfo.rawImage.m_imageFormat,
                    "",
                    type,
                    box);
        }
        return result;
    }

    /**
     * Follows the same guard, box construction and native call as detect, and returns null under
     * the same conditions.
     */
    private DetectResult detectFrame() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2f7b75393f71fed7647c67f469100fa7", 4611686018427387904L)) {
            return (DetectResult) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2f7b75393f71fed7647c67f469100fa7");
        }
        if (nativeHandle == 0 || frameInfo.rawImage == null || frameInfo.rawImage.m_jDataObj == null) {
            return null;
        }
        float[] box;
        if (frameInfo.scanBox != null) {
            box = computeBox(frameInfo.scanBox);
        } else {
            box = new float[5];
            for (int i = 0; i < 5; i++) {
                box[i] = -1.0F;
            }
        }
        return JNICardDetect.detect(nativeHandle,
                frameInfo.rawImage.m_jDataObj,
                frameInfo.rawImage.m_nImgWidth,
                frameInfo.rawImage.m_nImgHeight,
                frameInfo.rawImage.m_nStride,
                frameInfo.rawImage.m_nOrientation,
                frameInfo.rawImage.m_imageFormat,
                "",
                type,
                box);
    }

    /**
     * Logs the handle before freeing. After freeing it zeroes nativeHandle, so a repeated call
     * skips objFree because of the non-zero check.
     */
    @Override
    public final void releaseNative() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "db4d8489751d650392d7ffc70226bab6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "db4d8489751d650392d7ffc70226bab6");
            return;
        }
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "dd99429a0308a60b639bc274f527cc39", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "dd99429a0308a60b639bc274f527cc39");
            return;
        }
        EdfuLogWrapper.logRaw(TAG, "objFree nativeHandler: " + nativeHandle);
        if (nativeHandle != 0) {
            JNICardDetect.objFree(nativeHandle);
            nativeHandle = 0;
        }
    }

    /**
     * Same logging, free-once check and zeroing as the body of releaseNative.
     */
    private void freeNative() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "dd99429a0308a60b639bc274f527cc39", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "dd99429a0308a60b639bc274f527cc39");
            return;
        }
        EdfuLogWrapper.logRaw(TAG, "objFree nativeHandler: " + nativeHandle);
        if (nativeHandle != 0) {
            JNICardDetect.objFree(nativeHandle);
            nativeHandle = 0;
        }
    }

    /**
     * 扫描框参数：[0] 高宽比，[1] 顶部位置占屏幕高度的比例，其余为 -1
     */
    private float[] computeBox(Rect rect) {
        if (PatchProxy.isSupport(new Object[]{rect}, this, changeQuickRedirect, false, "9300bfbc46ed7768444ea161061f348d", 4611686018427387904L)) {
            return (float[]) PatchProxy.accessDispatch(new Object[]{rect}, this, changeQuickRedirect, false, "9300bfbc46ed7768444ea161061f348d");
        }
        float[] box = new float[5];
        if (rect == null) {
            for (int i = 0; i < 5; i++) {
                box[i] = -1.0F;
            }
            return box;
        }
        // Rect.height() is bottom minus top. For example, a rect from top 200 to bottom 880 and
        // 1080 wide gives 680 / 1080, about 0.63.
        float aspectRatio = rect.height() * 1.0F / rect.width();
        // Divides by the screen height taken from AppContextHolder.appContext, so that context
        // must be set first. For example, top 200 on a 2340-pixel-high screen gives about 0.085.
        float topRatio = rect.top * 1.0F / DisplayUtils.getScreenSize(AppContextHolder.appContext).y;
        box[0] = aspectRatio;
        box[1] = topRatio;
        for (int i = 2; i < 5; i++) {
            box[i] = -1.0F;
        }
        return box;
    }

    /**
     * Public and kept under its name, since it is part of the task object handed to objInit.
     */
    @Keep
    public void onStateChange(int state, int time) {
        if (PatchProxy.isSupport(new Object[]{new Integer(state), new Integer(time)}, this, changeQuickRedirect, false, "d2c5931afdbabfc3e77e1f7d296924ce", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(state), new Integer(time)}, this, changeQuickRedirect, false, "d2c5931afdbabfc3e77e1f7d296924ce");
            return;
        }
        // Zero or negative durations are dropped before logging, so no metric is ever recorded
        // with a non-positive time.
        if (time <= 0) {
            return;
        }
        EdfuLogWrapper.logTagged(TAG, "onStateChange code: " + state + " cost: " + time);
        // States 0, 1 and 2 map to the detect, reflect and blur timing metrics. Any other state is
        // logged but not reported.
        switch (state) {
            case 0:
                MetricReporter.getInstance().reportMetric("cardscanner_frame_detect_time", time);
                break;
            case 1:
                MetricReporter.getInstance().reportMetric("cardscanner_frame_reflect_time", time);
                break;
            case 2:
                MetricReporter.getInstance().reportMetric("cardscanner_frame_blur_time", time);
                break;
            default:
        }
    }

    /**
     * The converter and callback go to InspectTask, which keeps the callback only through a
     * WeakReference.
     */
    public DetectTask(int type,
                      @NonNull ResultTransformer converter,
                      @NonNull InspectCallback callback) {
        super(type, converter, callback);
        if (PatchProxy.isSupport(new Object[]{new Integer(type), converter, callback}, this, changeQuickRedirect, false, "f683eaa02d6cb2f54942abc8983a5b45", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(type), converter, callback}, this, changeQuickRedirect, false, "f683eaa02d6cb2f54942abc8983a5b45");
            return;
        }
    }

    public static ChangeQuickRedirect changeQuickRedirect;
}
