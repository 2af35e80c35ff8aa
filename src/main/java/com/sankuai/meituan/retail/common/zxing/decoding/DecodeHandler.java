package com.sankuai.meituan.retail.common.zxing.decoding;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.zxing.RetailMipCaptureActivity;
import com.sankuai.meituan.retail.common.zxing.camera.PlanarYUVLuminanceSource;
import com.sankuai.wme.utils.AppLogger;

import org.aspectj.lang.JoinPoint;

import java.util.Hashtable;

/**
 * Decodes one preview frame per "decode" message on the decode thread (turned upright first, as
 * the preview is shown in portrait) and reports decode_succeeded (with the Result) or
 * decode_failed to the activity's handler; "quit" ends the thread's loop.
 */
public final class DecodeHandler extends Handler {

    public final RetailMipCaptureActivity activity;
    public final MultiFormatReader multiFormatReader;

    DecodeHandler(RetailMipCaptureActivity activity, Hashtable<DecodeHintType, Object> hints) {
        this.activity = activity;
        multiFormatReader = new MultiFormatReader();
        multiFormatReader.setHints(hints);
    }

    @Override
    public void handleMessage(Message message) {
        if (message.what == R.id.retail_common_decode) {
            decode((byte[]) message.obj, message.arg1, message.arg2);
        } else if (message.what == R.id.retail_common_quit) {
            Looper myLooper = Looper.myLooper();
            if (myLooper != null) {
                myLooper.quit();
            }
        }
    }

    private void decode(byte[] data, int width, int height) {
        Result rawResult = null;
        try {
            byte[] rotatedData = new byte[data.length];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    int rotatedIndex = x * height + height - y - 1;
                    if (rotatedIndex < data.length) {
                        rotatedData[rotatedIndex] = data[y * width + x];
                    }
                }
            }
            PlanarYUVLuminanceSource source = activity.getCameraManager().buildLuminanceSource(rotatedData, height, width);
            if (source != null) {
                BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(source));
                rawResult = multiFormatReader.decodeWithState(bitmap);
            }
        } catch (Exception e) {
            // not found in this frame
            AppLogger.logDebug("DecodeHandler", e.toString());
        } finally {
            multiFormatReader.reset();
        }
        Handler handler = activity.getHandler();
        if (handler == null) {
            return;
        }
        if (rawResult != null) {
            Message.obtain(handler, R.id.retail_common_decode_succeeded, rawResult).sendToTarget();
        } else {
            Message.obtain(handler, R.id.retail_common_decode_failed).sendToTarget();
        }
    }

    /**
     * The body of the woven AppLogger.catchException call (see DecodeHandler$AjcClosure1).
     */
    public static final int catchException_aroundBody0(DecodeHandler decodeHandler, Throwable throwable, JoinPoint joinPoint) {
        return AppLogger.catchException(throwable);
    }
}
