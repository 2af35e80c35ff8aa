package com.sankuai.meituan.retail.common.zxing.decoding;

import android.os.Handler;
import android.os.Message;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.zxing.RetailMipCaptureActivity;
import com.sankuai.meituan.retail.common.zxing.camera.CameraManager2;
import com.sankuai.meituan.retail.common.zxing.view.ResultPointForwarder;

import java.util.Vector;

/**
 * Drives scanning for RetailMipCaptureActivity on the main thread: starts the preview and the
 * decode thread, asks for one frame at a time, keeps auto focus going, hands a decoded result and
 * the weak-light state to the activity. The activity stops it (state DONE, quit the decode
 * thread) in closeCamera.
 */
public final class CaptureActivityHandler extends Handler {

    public enum State {
        PREVIEW,
        SUCCESS,
        DONE
    }

    public final RetailMipCaptureActivity activity;
    public final CameraManager2 cameraManager;
    public final DecodeThread decodeThread;
    public State state;

    public CaptureActivityHandler(RetailMipCaptureActivity activity, CameraManager2 cameraManager,
                                  Vector<BarcodeFormat> decodeFormats, String characterSet) {
        this.activity = activity;
        this.cameraManager = cameraManager;
        decodeThread = new DecodeThread(activity, decodeFormats, characterSet,
                new ResultPointForwarder(activity.getViewfinderView()));
        decodeThread.start();
        state = State.SUCCESS;
        cameraManager.startPreview();
        restartPreviewAndDecode();
    }

    @Override
    public void handleMessage(Message message) {
        if (message.what == R.id.retail_common_auto_focus) {
            // Keep focusing while previewing; the callback comes back here after a short delay.
            if (state == State.PREVIEW) {
                cameraManager.requestAutoFocus(this, R.id.retail_common_auto_focus);
            }
        } else if (message.what == R.id.retail_common_decode_succeeded) {
            state = State.SUCCESS;
            activity.handleDecode((Result) message.obj);
        } else if (message.what == R.id.retail_common_decode_failed) {
            // Try the next frame.
            if (state != State.DONE) {
                state = State.PREVIEW;
                cameraManager.requestPreviewFrame(decodeThread.getHandler(), R.id.retail_common_decode);
            }
        } else if (message.what == R.id.retail_common_weak_light) {
            activity.handleWeakLight(Boolean.TRUE.equals(message.obj));
        }
    }

    private void restartPreviewAndDecode() {
        if (state == State.SUCCESS) {
            state = State.PREVIEW;
            cameraManager.requestPreviewFrame(decodeThread.getHandler(), R.id.retail_common_decode);
            cameraManager.requestAutoFocus(this, R.id.retail_common_auto_focus);
            activity.drawViewfinder();
        }
    }
}
