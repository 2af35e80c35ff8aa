package com.sankuai.wme.qrscan.zxing;

import android.os.Handler;
import android.os.Message;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.qrscan.zxing.camera.CameraManager2;
import com.sankuai.wme.qrscan.zxing.decoding.DecodeCallback;
import com.sankuai.wme.qrscan.zxing.decoding.DecodeThread;
import com.sankuai.wme.qrscan.zxing.view.PossibleResultPointCallback;

import java.util.Vector;

/**
 * Drives scanning on the main thread: starts the preview and the decode thread, asks for one
 * frame at a time, keeps auto focus going, and hands a decoded result to the activity. The
 * activity stops it (state DONE, quit the decode thread) in closeCamera.
 */
public class CaptureActivityHandler extends Handler {

    public enum State {
        PREVIEW,
        SUCCESS,
        DONE
    }

    public final DecodeCallback activity;
    public final CameraManager2 cameraManager;
    public final DecodeThread decodeThread;
    public State state;

    public CaptureActivityHandler(DecodeCallback activity, CameraManager2 cameraManager,
                                  Vector<BarcodeFormat> decodeFormats, String characterSet) {
        this.activity = activity;
        this.cameraManager = cameraManager;
        this.decodeThread = new DecodeThread(activity, decodeFormats, characterSet,
                new PossibleResultPointCallback(activity.getViewfinderView()));
        decodeThread.start();
        state = State.SUCCESS;
        cameraManager.startPreview();
        restartPreviewAndDecode();
    }

    @Override
    public void handleMessage(Message message) {
        if (message.what == R.id.auto_focus) {
            // Keep focusing while previewing; the callback comes back here after a short delay.
            if (state == State.PREVIEW) {
                cameraManager.requestAutoFocus(this, R.id.auto_focus);
            }
        } else if (message.what == R.id.decode_succeeded) {
            state = State.SUCCESS;
            activity.handleDecode((Result) message.obj);
        } else if (message.what == R.id.decode_failed) {
            // Try the next frame.
            state = State.PREVIEW;
            cameraManager.requestPreviewFrame(decodeThread.getHandler(), R.id.decode);
        }
    }

    /**
     * Stops preview and decoding and waits for the decode thread to end, then drops queued
     * results, so no decode reaches the activity afterwards.
     */
    public void quitSynchronously() {
        state = State.DONE;
        cameraManager.stopPreview();
        Message quit = Message.obtain(decodeThread.getHandler(), R.id.quit);
        quit.sendToTarget();
        try {
            decodeThread.join();
        } catch (InterruptedException e) {
            // continue
        }
        removeMessages(R.id.decode_succeeded);
        removeMessages(R.id.decode_failed);
    }

    private void restartPreviewAndDecode() {
        if (state == State.SUCCESS) {
            state = State.PREVIEW;
            cameraManager.requestPreviewFrame(decodeThread.getHandler(), R.id.decode);
            cameraManager.requestAutoFocus(this, R.id.auto_focus);
            activity.drawViewfinder();
        }
    }
}
