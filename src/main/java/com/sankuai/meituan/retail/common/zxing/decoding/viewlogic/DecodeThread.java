/*
 * Runs barcode decoding on its own looper thread. The constructor builds the ZXing hint table, run
 * prepares a looper, creates a ScanViewDecodeHandler with those hints and then loops, and
 * getHandler blocks callers until that handler exists. start must be called before getHandler can
 * return normally, because the latch is only released inside run.
 */
package com.sankuai.meituan.retail.common.zxing.decoding.viewlogic;

import android.os.Handler;
import android.os.Looper;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;
import com.sankuai.meituan.retail.common.zxing.RetailScanView;
import com.sankuai.meituan.retail.common.zxing.camera.CameraManager2;
import com.sankuai.meituan.retail.common.zxing.decoding.DecodeFormats;

import java.util.Hashtable;
import java.util.Vector;
import java.util.concurrent.CountDownLatch;

public final class DecodeThread extends Thread {

    public static final String BARCODE_BITMAP_KEY = "barcode_bitmap";

    public Hashtable<DecodeHintType, Object> hints;
    public CameraManager2 cameraManager;
    public RetailScanView scanView;
    public Handler handler;
    public CountDownLatch handlerLatch;

    public DecodeThread(CameraManager2 cameraManager, RetailScanView scanView, Vector<BarcodeFormat> vector, String characterSet) {
        this.cameraManager = cameraManager;
        this.scanView = scanView;
        handlerLatch = new CountDownLatch(1);

        // Capacity 2 fits the at most two keys put below.
        hints = new Hashtable<>(2);
        // A null or empty format list falls back to the product, 1D, QR and Data Matrix formats
        // together; a non-empty caller vector is stored as given.
        if (vector == null || vector.isEmpty()) {
            vector = new Vector<>();
            vector.addAll(DecodeFormats.PRODUCT_FORMATS);
            vector.addAll(DecodeFormats.ONE_D_FORMATS);
            vector.addAll(DecodeFormats.QR_CODE_FORMATS);
            vector.addAll(DecodeFormats.DATA_MATRIX_FORMATS);
        }


        hints.put(DecodeHintType.POSSIBLE_FORMATS, vector);
// 这里设置可能的编码格式，可能图片编码并不是统一，尝试更多的格式

        if (characterSet != null) {
            // Put only when non-null, because Hashtable throws a NullPointerException on a null
            // value.
            hints.put(DecodeHintType.CHARACTER_SET, characterSet);
        }
    }


    public final Handler getHandler() {
        try {
            // Blocks until run has assigned handler; if interrupted first, the handler returned
            // can still be null.
            handlerLatch.await();
        } catch (InterruptedException ie) {
            // 被中断时直接返回当前的handler
        }
        return handler;
    }

    @Override
    public final void run() {
        // The looper must exist before the handler is built, since a Handler binds to the current
        // thread's looper; countDown follows the assignment so waiting callers see it, and loop
        // blocks until a quit message arrives.
        Looper.prepare();
        handler = new ScanViewDecodeHandler(cameraManager, scanView, hints);
        handlerLatch.countDown();
        Looper.loop();
    }

}
