// Stand-in for the zxing capture fork's ArSupportCaptureActivityHandler (com.google.zxing.client.android, not served; not the original): drives QR decoding of preview frames and hands AR frames to the screen.
package com.google.zxing.client.android;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.client.android.ar.ArCaptureHandler;
import com.google.zxing.client.android.camera.CameraManager;
import com.google.zxing.common.HybridBinarizer;

import java.util.Collection;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

/**
 * Runs on the main thread of ArSupportCaptureActivity. In QR mode it asks the camera for one frame
 * at a time, decodes it on its own thread and hands a found code to the screen. In AR mode an
 * ArCaptureHandler picks the moment (message 7), the frame comes back as message 8 and goes to
 * the screen's handleAr. Message 5 restarts scanning after a result.
 */
public final class ArSupportCaptureActivityHandler extends Handler {

    static final int MSG_RESTART_PREVIEW = 5;
    static final int MSG_AR_REQUEST_FRAME = 7;
    static final int MSG_AR_FRAME = 8;
    private static final int MSG_DECODE_SUCCEEDED = 2;
    private static final int MSG_DECODE_FAILED = 3;
    private static final int MSG_AUTO_FOCUS = 9;
    private static final int MSG_DECODE = 1;
    private static final int MSG_QUIT = 6;
    private static final int MSG_AR_QUIT = 4;

    private enum State {
        PREVIEW,
        SUCCESS,
        DONE
    }

    private final ArSupportCaptureActivity activity;
    private final CameraManager cameraManager;
    private final DecodeThread decodeThread;
    private final ArCaptureHandler arCaptureHandler;
    private State state;
    private boolean arMode;

    public ArSupportCaptureActivityHandler(ArSupportCaptureActivity activity, Collection<BarcodeFormat> decodeFormats,
                                           Map<DecodeHintType, ?> baseHints, String characterSet,
                                           CameraManager cameraManager, boolean arMode) {
        this.activity = activity;
        this.cameraManager = cameraManager;
        this.arMode = arMode;
        this.decodeThread = new DecodeThread(decodeFormats, baseHints, characterSet);
        decodeThread.start();
        this.arCaptureHandler = new ArCaptureHandler(activity);
        state = State.SUCCESS;
        cameraManager.startPreview();
        restartPreviewAndDecode();
    }

    /** Switches between AR capture (true) and QR decoding (false). */
    public void switchScanMode(boolean ar) {
        arMode = ar;
        if (ar) {
            arCaptureHandler.startArPreview();
        } else {
            arCaptureHandler.stopArPreview();
            state = State.SUCCESS;
            restartPreviewAndDecode();
        }
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case MSG_AUTO_FOCUS:
                if (state == State.PREVIEW) {
                    cameraManager.requestAutoFocus(this, MSG_AUTO_FOCUS);
                }
                break;
            case MSG_RESTART_PREVIEW:
                restartPreviewAndDecode();
                break;
            case MSG_DECODE_SUCCEEDED:
                state = State.SUCCESS;
                if (!arMode) {
                    activity.scanSuccess();
                    activity.handleDecode(((Result) message.obj).getText());
                }
                break;
            case MSG_DECODE_FAILED:
                state = State.PREVIEW;
                if (!arMode) {
                    cameraManager.requestPreviewFrame(decodeThread.getHandler(), MSG_DECODE);
                }
                break;
            case MSG_AR_REQUEST_FRAME:
                cameraManager.requestPreviewFrame(arCaptureHandler, MSG_AR_REQUEST_FRAME);
                break;
            case MSG_AR_FRAME:
                if (arMode) {
                    arCaptureHandler.stopArPreview();
                    activity.handleAr((byte[]) message.obj, message.arg1, message.arg2);
                }
                break;
            default:
                break;
        }
    }

    /** Stops scanning and waits (at most half a second) for the decode thread to end. */
    public void quitSynchronously() {
        state = State.DONE;
        cameraManager.stopPreview();
        arCaptureHandler.stopArPreview();
        arCaptureHandler.sendEmptyMessage(MSG_AR_QUIT);
        Handler decodeHandler = decodeThread.getHandler();
        if (decodeHandler != null) {
            Message.obtain(decodeHandler, MSG_QUIT).sendToTarget();
        }
        try {
            decodeThread.join(500L);
        } catch (InterruptedException e) {
            // go on closing
        }
        removeMessages(MSG_DECODE_SUCCEEDED);
        removeMessages(MSG_DECODE_FAILED);
        removeMessages(MSG_AUTO_FOCUS);
        removeMessages(MSG_AR_FRAME);
    }

    private void restartPreviewAndDecode() {
        if (state == State.SUCCESS) {
            state = State.PREVIEW;
            if (arMode) {
                arCaptureHandler.startArPreview();
            } else {
                activity.scanBegin();
                cameraManager.requestPreviewFrame(decodeThread.getHandler(), MSG_DECODE);
            }
            cameraManager.requestAutoFocus(this, MSG_AUTO_FOCUS);
            activity.drawViewfinder();
        }
    }

    /** The thread that decodes preview frames; its handler exists once the thread runs. */
    private final class DecodeThread extends Thread {
        private final Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        private final CountDownLatch handlerInitLatch = new CountDownLatch(1);
        private Handler handler;

        DecodeThread(Collection<BarcodeFormat> decodeFormats, Map<DecodeHintType, ?> baseHints, String characterSet) {
            if (baseHints != null) {
                hints.putAll(baseHints);
            }
            if (decodeFormats == null || decodeFormats.isEmpty()) {
                decodeFormats = EnumSet.noneOf(BarcodeFormat.class);
                if (Preferences.decode1DProduct) {
                    decodeFormats.addAll(EnumSet.of(BarcodeFormat.UPC_A, BarcodeFormat.UPC_E,
                            BarcodeFormat.EAN_13, BarcodeFormat.EAN_8, BarcodeFormat.RSS_14, BarcodeFormat.RSS_EXPANDED));
                }
                if (Preferences.decode1DIndustrial) {
                    decodeFormats.addAll(EnumSet.of(BarcodeFormat.CODE_39, BarcodeFormat.CODE_93,
                            BarcodeFormat.CODE_128, BarcodeFormat.ITF, BarcodeFormat.CODABAR));
                }
                if (Preferences.decodeQR) {
                    decodeFormats.add(BarcodeFormat.QR_CODE);
                }
                if (Preferences.decodeDataMatrix) {
                    decodeFormats.add(BarcodeFormat.DATA_MATRIX);
                }
                if (Preferences.decodeAztec) {
                    decodeFormats.add(BarcodeFormat.AZTEC);
                }
                if (Preferences.decodePDF417) {
                    decodeFormats.add(BarcodeFormat.PDF_417);
                }
            }
            hints.put(DecodeHintType.POSSIBLE_FORMATS, decodeFormats);
            if (characterSet != null) {
                hints.put(DecodeHintType.CHARACTER_SET, characterSet);
            }
        }

        Handler getHandler() {
            try {
                handlerInitLatch.await();
            } catch (InterruptedException ie) {
                // continue with whatever handler there is
            }
            return handler;
        }

        @Override
        public void run() {
            Looper.prepare();
            final MultiFormatReader reader = new MultiFormatReader();
            reader.setHints(hints);
            handler = new Handler() {
                @Override
                public void handleMessage(Message message) {
                    if (message.what == MSG_DECODE) {
                        decode(reader, (byte[]) message.obj, message.arg1, message.arg2);
                    } else if (message.what == MSG_QUIT) {
                        Looper looper = Looper.myLooper();
                        if (looper != null) {
                            looper.quit();
                        }
                    }
                }
            };
            handlerInitLatch.countDown();
            Looper.loop();
        }

        private void decode(MultiFormatReader reader, byte[] data, int width, int height) {
            Result rawResult = null;
            PlanarYUVLuminanceSource source = cameraManager.buildLuminanceSource(data, width, height);
            if (source != null) {
                try {
                    rawResult = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
                } catch (ReaderException re) {
                    // nothing found in this frame
                } finally {
                    reader.reset();
                }
            }
            if (rawResult != null) {
                Message.obtain(ArSupportCaptureActivityHandler.this, MSG_DECODE_SUCCEEDED, rawResult).sendToTarget();
            } else {
                Message.obtain(ArSupportCaptureActivityHandler.this, MSG_DECODE_FAILED).sendToTarget();
            }
        }
    }
}
