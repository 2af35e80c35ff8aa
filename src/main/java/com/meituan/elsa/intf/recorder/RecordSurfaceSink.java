/*
 * Defines the recording target that frames are rendered into: a Surface that can be read or
 * replaced, EGL setup from a RecordConfig2 or a shared EGLContext, and an optional texture id to
 * encode. startRecord, pause, resume and release are abstract. Listener, EGL context, frame-rate,
 * end and texture hooks default to doing nothing.
 */
package com.meituan.elsa.intf.recorder;

import android.opengl.EGLContext;
import android.view.Surface;

import com.meituan.elsa.bean.record.RecordConfig2;

public interface RecordSurfaceSink {
    void startRecord();

    Surface getSurface();

    void setSurface(Surface surface);

    /**
     * 配置EGL环境
     * @param config
     */
    void setEglConfig(RecordConfig2 config);

    /**
     * Optional hooks: an implementation that does not override them ignores the listener, shared
     * context, frame rate, end notice and texture id.
     */
    default void setSurfaceListener(RecorderListener listener) {}

    default void setEglContext(EGLContext sharedEglContext) {}
    default void onFrameRate(int frameRate) {}

    // 录制结束
    default void onRecordEnd() {};

    /**
     * 设置待编码的纹理
     * @param id
     */
    default void setTextureId(int id) {}

    /**
     * 恢复
     */
    void resume();
    /**
     * 暂停
     */
    void pause();

    void release();

}
