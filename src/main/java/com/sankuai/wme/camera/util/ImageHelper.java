package com.sankuai.wme.camera.util;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.media.Image;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.sankuai.waimai.alita.core.mlmodel.predictor.JsonCallback;
import com.sankuai.waimai.alita.core.mlmodel.predictor.ModelPredictor;
import com.sankuai.waimai.alita.core.mlmodel.predictor.bean.TensorBuffer;
import com.sankuai.wme.camera.listener.ModelExecuteListener;

import org.json.JSONObject;

import java.nio.ByteBuffer;
import java.util.concurrent.Executor;

/**
 * Image helpers shared by the camera and crop screens.
 */
public final class ImageHelper {

    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    /** A handler on the main thread, for posting view work from image callbacks. */
    public static Handler getMainHandler() {
        return MAIN_HANDLER;
    }

    /**
     * Copies a YUV_420_888 frame into one NV21 array (full Y plane, then V and U interleaved),
     * honouring each plane's row and pixel strides.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static byte[] imageToNv21(Image image) {
        int width = image.getWidth();
        int height = image.getHeight();
        byte[] nv21 = new byte[width * height * 3 / 2];
        Image.Plane[] planes = image.getPlanes();
        // Y
        int pos = 0;
        ByteBuffer yBuffer = planes[0].getBuffer();
        int yRowStride = planes[0].getRowStride();
        int yPixelStride = planes[0].getPixelStride();
        for (int row = 0; row < height; row++) {
            for (int col = 0; col < width; col++) {
                nv21[pos++] = yBuffer.get(row * yRowStride + col * yPixelStride);
            }
        }
        // V then U for each chroma sample
        ByteBuffer uBuffer = planes[1].getBuffer();
        ByteBuffer vBuffer = planes[2].getBuffer();
        int uvRowStride = planes[1].getRowStride();
        int uvPixelStride = planes[1].getPixelStride();
        for (int row = 0; row < height / 2; row++) {
            for (int col = 0; col < width / 2; col++) {
                int index = row * uvRowStride + col * uvPixelStride;
                nv21[pos++] = vBuffer.get(index);
                nv21[pos++] = uBuffer.get(index);
            }
        }
        return nv21;
    }

    /**
     * Runs the named model once on a still picture. The bitmap goes in as RGB bytes with its width
     * in offset and its height in length, as AiCameraActivity feeds preview frames. The listener
     * hears the result on the main thread, with modelName as the second argument.
     */
    public static void predictWithModel(final String modelName, Bitmap bitmap, final ModelExecuteListener listener) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        byte[] rgb = new byte[width * height * 3];
        for (int i = 0; i < pixels.length; i++) {
            rgb[i * 3] = (byte) ((pixels[i] >> 16) & 0xFF);
            rgb[i * 3 + 1] = (byte) ((pixels[i] >> 8) & 0xFF);
            rgb[i * 3 + 2] = (byte) (pixels[i] & 0xFF);
        }
        TensorBuffer input = new TensorBuffer();
        input.data = rgb;
        input.offset = width;
        input.length = height;
        Executor mainExecutor = new Executor() {
            @Override
            public void execute(Runnable command) {
                MAIN_HANDLER.post(command);
            }
        };
        ModelPredictor.getInstance().predict(mainExecutor, modelName, input, new JsonCallback() {
            @Override
            public void onSuccess(JSONObject result) {
                if (listener != null) {
                    listener.onModelSuccess(result, modelName);
                }
            }

            @Override
            public void onError(Exception exception) {
                if (listener != null) {
                    listener.onModelFailed(modelName);
                }
            }
        });
    }
}
