package com.sankuai.wme.qrscan.zxing.decoding;

import android.os.Handler;

import com.google.zxing.Result;
import com.sankuai.wme.qrscan.zxing.camera.CameraManager2;
import com.sankuai.wme.qrscan.zxing.view.ViewfinderView;

/**
 * The scanning screen as seen by the decode handlers: its camera, its message handler, the
 * viewfinder and what to do with a decoded result.
 */
public interface DecodeCallback {

    CameraManager2 getCameraManager();

    Handler getHandler();

    ViewfinderView getViewfinderView();

    void handleDecode(Result rawResult);

    void drawViewfinder();
}
