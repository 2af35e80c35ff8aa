/*
 * Callback that receives the new render options whenever the camera configuration changes.
 */
package com.meituan.elsa.intf.cameracontrol;

import com.meituan.elsa.bean.config.RenderOptions;

public interface CameraConfigListener {
    void onConfigChanged(RenderOptions config);
}
