/*
 * Declares the camera-side contract of the editor: setup through init and attachContext, then
 * preview wiring (callback, EGL version, touch listener, camera view, preview surface), then mode
 * and effect editing while the preview runs. Effects can be replaced wholesale with setEffect or
 * stacked with addEffect and removeEffect. getCameraDevice exposes the underlying camera device,
 * and releasePreview tears the preview down. Implementations decide the required call order, since
 * only the signatures are fixed here.
 */
package com.meituan.elsa.intf.cameracontrol;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import com.meituan.android.edfu.edfucamera.cameraview.EdfuCameraView;
import com.meituan.android.edfu.edfupreviewer.api.Callback2;
import com.meituan.android.edfu.edfupreviewer.surface.PreviewSurface;
import com.meituan.elsa.bean.config.ElsaInitConfig;
import com.meituan.elsa.bean.effect.ElsaEffectInfo;
import com.meituan.elsa.bean.effect.ElsaModel;
import com.meituan.elsa.bean.egl.EglVersion;

public interface CameraController {
    int init(ElsaInitConfig config);
    void attachContext(Context context);
    void setFocus(float x, float y);
    void setZoom(float scale);

    // 画面交互、展示有关
    void setCallback(Callback2 callback); // 摄像头控制回调
    void setEglConfig(EglVersion config); //EGL配置
    void setTouchListener(View.OnTouchListener listener); // 外部触摸事件
    void setCameraView(@NonNull EdfuCameraView camera);
    void setSurfaceListener(PreviewSurface listener);
    void setEnabled(boolean enable);

    // 效果编辑
    void selectMode(int mode);
    void start();
    void stop();
    void pausePreview();
    void resumePreview();
    void setEffect(ElsaEffectInfo effect);
    void setModel(ElsaModel model);
    void addEffect(ElsaEffectInfo effect);
    void removeEffect(ElsaEffectInfo effect);

    /**
     * The fully qualified return type is needed because its simple name matches this interface's
     * own name, CameraController.
     */
    com.meituan.android.edfu.camerainterface.cameraDevice.CameraController getCameraDevice();
    void releasePreview();
}
