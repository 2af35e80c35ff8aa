package com.sankuai.wme.qrscan.zxing;

import com.google.zxing.BarcodeFormat;
import com.sankuai.wme.qrscan.zxing.camera.CameraManager2;

import java.util.Vector;

/**
 * The scanning handler of QrScanCommonActivity; it works as CaptureActivityHandler does.
 */
public final class QrScanCommonHandler extends CaptureActivityHandler {

    public QrScanCommonHandler(QrScanCommonActivity activity, CameraManager2 cameraManager,
                               Vector<BarcodeFormat> decodeFormats, String characterSet) {
        super(activity, cameraManager, decodeFormats, characterSet);
    }
}
