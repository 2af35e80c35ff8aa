/*
 * Joins camera control and recorder control into one host that also sets the display, the camera
 * size, an audio token and still capture. Its setEglConfig and setSurfaceListener overload the
 * inherited methods of the same names. The inherited methods take EglVersion or RecordConfig2, and
 * PreviewSurface or RecorderListener. Each call resolves by its argument's type.
 */
package com.meituan.elsa.intf.recorder;

import android.view.Display;

import com.meituan.android.edfu.camerainterface.camera.CameraSize;
import com.meituan.elsa.intf.cameracontrol.CameraConfigListener;
import com.meituan.elsa.intf.cameracontrol.CameraController;
import com.meituan.elsa.intf.cameracontrol.CameraFrameCallback;

public interface RecorderHost extends CameraController, RecorderControl {
    /**
     * 初始化摄像头显示界面
     * @param display
     */
    void setDisplay(Display display);

    /**
     * 摄像头设置
     * @param camera
     */
    void setCamera(CameraSize camera);

    /**
     * Overloads the CameraController and RecordSurfaceSink versions; with a bare null argument the
     * call is ambiguous, so a cast is needed.
     */
    void setEglConfig(CameraConfigListener config);

    /**
     * Overloads the PreviewSurface and RecorderListener versions; passing a CameraFrameCallback
     * selects this one.
     */
    void setSurfaceListener(CameraFrameCallback listener);

    void prepare();

    /**
     * 录音使用的隐私token
     * @param token
     */
    void setAudioToken(String token);

    /**
     * 拍照，当前画面回调给 callback
     * @param callback
     */
    void takePicture(CameraFrameCallback callback);
}
