package com.sankuai.wme.asg.debug.zxing.decoding;

import android.os.Handler;
import android.os.Message;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.asg.debug.zxing.AsgMipCaptureActivity;
import com.sankuai.wme.asg.debug.zxing.view.ViewfinderResultPointCallback;
import com.sankuai.wme.qrscan.zxing.camera.CameraManager2;
import com.sankuai.wme.qrscan.zxing.decoding.DecodeCallback;
import com.sankuai.wme.qrscan.zxing.decoding.DecodeThread;
import com.sankuai.wme.qrscan.zxing.view.ViewfinderView;

import java.util.Vector;

/**
 * Scan loop of the ASG debug scanner: asks the camera for preview frames and auto focus, hands
 * frames to a decode thread and passes a decoded result to the activity. Written for the build on
 * the model of com.sankuai.wme.qrscan.zxing.CaptureActivityHandler, reusing its decode thread;
 * possible result points go to the ASG viewfinder.
 */
public final class CaptureActivityHandler extends Handler {

    private enum State {
        PREVIEW,
        SUCCESS,
        DONE
    }

    private final AsgMipCaptureActivity activity;
    private final CameraManager2 cameraManager;
    private final DecodeThread decodeThread;
    private State state;

    public CaptureActivityHandler(final AsgMipCaptureActivity activity, final CameraManager2 cameraManager,
                                  Vector<BarcodeFormat> decodeFormats, String characterSet) {
        this.activity = activity;
        this.cameraManager = cameraManager;
        // The decode thread only needs the camera, the activity's handler and the result sink.
        DecodeCallback callback = new DecodeCallback() {
            @Override
            public CameraManager2 getCameraManager() {
                return cameraManager;
            }

            @Override
            public Handler getHandler() {
                return activity.getHandler();
            }

            @Override
            public ViewfinderView getViewfinderView() {
                // The ASG screen has its own viewfinder; result points reach it through
                // ViewfinderResultPointCallback below.
                return null;
            }

            @Override
            public void handleDecode(Result rawResult) {
                activity.handleDecode(rawResult);
            }

            @Override
            public void drawViewfinder() {
                activity.drawViewfinder();
            }
        };
        this.decodeThread = new DecodeThread(callback, decodeFormats, characterSet,
                new ViewfinderResultPointCallback(activity.getViewfinderView()));
        decodeThread.start();
        state = State.SUCCESS;
        cameraManager.startPreview();
        restartPreviewAndDecode();
    }

    @Override
    public void handleMessage(Message message) {
        if (message.what == R.id.auto_focus) {
            // Keep focusing while previewing.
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
     * Stops the preview and the decode thread and waits for the thread to end, then drops any
     * result still queued.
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
