package com.sankuai.wme.qrscan.zxing.decoding;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.util.Hashtable;

/**
 * Decodes one preview frame per "decode" message on the decode thread and reports
 * decode_succeeded (with the Result) or decode_failed to the screen's handler; "quit" ends the
 * thread's loop.
 */
public final class DecodeHandler extends Handler {

    public final DecodeCallback callback;
    public final MultiFormatReader multiFormatReader;

    DecodeHandler(DecodeCallback callback, Hashtable<DecodeHintType, Object> hints) {
        this.callback = callback;
        this.multiFormatReader = new MultiFormatReader();
        this.multiFormatReader.setHints(hints);
    }

    @Override
    public void handleMessage(Message message) {
        if (message.what == R.id.decode) {
            decode((byte[]) message.obj, message.arg1, message.arg2);
        } else if (message.what == R.id.quit) {
            Looper myLooper = Looper.myLooper();
            if (myLooper != null) {
                myLooper.quit();
            }
        }
    }

    private void decode(byte[] data, int width, int height) {
        Result rawResult = null;
        PlanarYUVLuminanceSource source = callback.getCameraManager().buildLuminanceSource(data, width, height);
        if (source != null) {
            BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(source));
            try {
                rawResult = multiFormatReader.decodeWithState(bitmap);
            } catch (ReaderException re) {
                // not found in this frame
            } finally {
                multiFormatReader.reset();
            }
        }
        Handler handler = callback.getHandler();
        if (handler == null) {
            return;
        }
        if (rawResult != null) {
            Message.obtain(handler, R.id.decode_succeeded, rawResult).sendToTarget();
        } else {
            Message.obtain(handler, R.id.decode_failed).sendToTarget();
        }
    }
}
