/*
 * Decodes camera preview frames on the decode thread. Each decode message carries the frame bytes,
 * with width in arg1 and height in arg2. The frame is rotated 90 degrees, wrapped as a luminance
 * source and passed to a MultiFormatReader that is configured once with the thread's hints. The
 * outcome goes back to the scan view's handler as a succeeded message with the Result and a
 * cropped greyscale bitmap, or as a failed message; a quit message stops this thread's looper.
 */
package com.sankuai.meituan.retail.common.zxing.decoding.viewlogic;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.zxing.RetailScanView;
import com.sankuai.meituan.retail.common.zxing.camera.CameraManager2;
import com.sankuai.meituan.retail.common.zxing.camera.PlanarYUVLuminanceSource;
import com.sankuai.wme.utils.AppLogger;

import java.util.Hashtable;

/**
 * 解码handler
 */
public final class ScanViewDecodeHandler extends Handler {
    public static final String TAG = "ScanViewDecodeHandler";

    public MultiFormatReader multiFormatReader;
    public CameraManager2 cameraManager;
    public RetailScanView scanView;

    /**
     * Instantiates a new ScanViewDecodeHandler.
     *
     * @param cameraManager 相机管理器
     * @param scanView 相机view
     * @param hints 先验提示集合
     */
    public ScanViewDecodeHandler(CameraManager2 cameraManager, RetailScanView scanView, Hashtable<DecodeHintType, Object> hints) {
        multiFormatReader = new MultiFormatReader();
        multiFormatReader.setHints(hints);
        this.cameraManager = cameraManager;
        this.scanView = scanView;
    }

    @Override
    public final void handleMessage(Message message) {
        if (message.what == R.id.retail_common_decode) {
            decodeFrame((byte[]) message.obj, message.arg1, message.arg2);
        } else if (message.what == R.id.retail_common_quit) {
            // Ends Looper.loop on the decode thread, so DecodeThread.run returns.
            Looper.myLooper().quit();
        }

    }

    /**
     * 解码针对摄像头旋转90度后的数据
     */
    private void decodeFrame(byte[] frameData, int frameWidth, int frameHeight) {
        // 没有view,返回
        if (scanView == null) {
            return;
        }
        Result rawResult = null;
        PlanarYUVLuminanceSource source = null;
        try {
            // Rotates the luminance plane clockwise: pixel (row, col) moves to row col, column
            // frameHeight-1-row, of an image frameHeight wide. With width 4 and height 3, index 0
            // lands at 2. Bytes past width times height stay zero.
            byte[] rotatedData = new byte[frameData.length];
            for (int row = 0; row < frameHeight; row++) {
                for (int col = 0; col < frameWidth; col++) {
                    int index = row * frameWidth + col;
                    int rotatedIndex = col * frameHeight + frameHeight - row - 1;
                    // Skips pixels that fall outside frameData when it is shorter than width times
                    // height.
                    if (rotatedIndex < frameData.length && index < frameData.length) {
                        rotatedData[rotatedIndex] = frameData[index];
                    }
                }
            }

            // Width and height are passed swapped to match the rotated layout.
            source = cameraManager.buildLuminanceSource(rotatedData, frameHeight, frameWidth);
            if (source != null) {
                BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(source));
                // decodeWithState throws when no code is found; the catch logs it, rawResult stays
                // null, and a failure is reported.
                rawResult = multiFormatReader.decodeWithState(bitmap);
            }
        } catch (Exception e) {
            AppLogger.logThrowableWithTag(e);
        } finally {
            // Runs after every attempt, success or not, so reader state from this frame does not
            // carry into the next.
            multiFormatReader.reset();
        }

        if (rawResult != null) {
            // The result bitmap is bundled under DecodeThread.BARCODE_BITMAP_KEY for the receiver
            // to read.
            Message message = Message.obtain(scanView.getHandler(), R.id.retail_common_decode_succeeded, rawResult);
            Bundle bundle = new Bundle();
            if (source != null) {
                bundle.putParcelable(DecodeThread.BARCODE_BITMAP_KEY, source.renderCroppedGreyscaleBitmap());
            }
            message.setData(bundle);
            message.sendToTarget();
        } else {
            Message message = Message.obtain(scanView.getHandler(), R.id.retail_common_decode_failed);
            message.sendToTarget();
        }
    }
}
