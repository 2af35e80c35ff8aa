/*
 * Bridges a Flutter method channel to an on-device model predictor and to two SDK controls. The
 * two prediction calls first load a bitmap from a local path or a URL through the image loader.
 * predictImage then turns the bitmap into RGB bytes, wraps them in a TensorBuffer and runs the
 * named model, with callbacks delivered through mainExecutor. The other calls drop a bundle by
 * tag, or report whether an init flag is stored in preferences. Every branch answers its Result
 * through success, error or notImplemented.
 */
package com.sankuai.wme.flutter.plugins.common;

import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.sankuai.meituan.mtimageloader.config.ImageConfig;
import com.sankuai.waimai.mach.Mach;
import com.sankuai.wme.imageloader.ImageLoaderConfig;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.wmproduct.food.view.crop.util.ImageCropUtils;
import com.sankuai.waimai.alita.bundle.load.BundleLoader;
import com.sankuai.waimai.alita.core.mlmodel.predictor.JsonCallback;
import com.sankuai.waimai.alita.core.mlmodel.predictor.ModelPredictor;
import com.sankuai.waimai.alita.core.mlmodel.predictor.bean.TensorBuffer;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

import org.json.JSONObject;

public class AlitaFlutterPlugin implements MethodChannel.MethodCallHandler, FlutterPlugin {
    public static final String TAG2 = "AlitaPlugin";
    public static String CHANNEL_NAME = "com.wme.alita/plugin";
    /**
     * Posts each runnable to the main handler, so the predictor's callbacks, and the
     * result.success or result.error calls inside them, run on the main thread.
     */
    public final Executor mainExecutor = new Executor(){
        @Override
        public final void execute(@NonNull Runnable r) {
            Mach.getMainHandler().post(r);
        }
    };
    /**
     * These codes tell Dart which entry point failed: LOAD for local-path prediction, REMOTE for
     * URL prediction; REMOTE is also reused when the tag is missing.
     */
    public final String ERROR_CODE_LOAD = "-110011";
    public final String ERROR_CODE_REMOTE = "-110012";
    public final String PREDICT_FAILED_MSG = "推理图片失败";
    public final String LOAD_FAILED_MSG = "加载图片失败";
    public final String PREDICT_NO_PARAMS_MSG = "predict without params";
    public final String TRIGGER_NO_TAG_MSG = "triggerSourceUpdateWithTag without tag";

    /**
     * Created in onAttachedToEngine and cleared in onDetachedFromEngine, so it is null while the
     * plugin is detached.
     */
    public MethodChannel channel;
    @Override
    public void onAttachedToEngine(@NonNull FlutterPlugin.FlutterPluginBinding binding) {
        channel = new MethodChannel(binding.getBinaryMessenger(), CHANNEL_NAME);
        channel.setMethodCallHandler(this);
    }

    @Override
    public void onDetachedFromEngine(@NonNull FlutterPlugin.FlutterPluginBinding binding) {
        if (channel != null) {
            channel.setMethodCallHandler(null);
            channel = null;
        }
    }

    @Override
    public void onMethodCall(@NonNull MethodCall call, @NonNull MethodChannel.Result result) {
        AppLogger.logInfo(TAG2, "onMethodCall: " + call.method);
        if (call.method.equals("predictLocalImage")) {
            // "model" is only checked for presence here; its value is read later in predictImage.
            // "path" must be present and non-null.
            if (!call.hasArgument("model") || !call.hasArgument("path") || call.argument("path") == null) {
                result.error(ERROR_CODE_LOAD, PREDICT_NO_PARAMS_MSG, PREDICT_NO_PARAMS_MSG);
                return;
            }
            String barCodePicturePath = call.argument("path").toString();
            // The bitmap is fetched asynchronously, and onMethodCall returns before either
            // callback below answers the Result.
            ImageLoaderConfig.createConfig()
                    .loadLocalPath(barCodePicturePath)
                    .fetchBitmap(new ImageConfig.Callback2() {
                        @Override
                        public final void onBitmapLoaded(Bitmap bitmap) {
                            // Passing the entry point's error code lets predictImage report any
                            // later failure under the same code, here ERROR_CODE_LOAD.
                            predictImage(bitmap, call, result, ERROR_CODE_LOAD);
                        }

                        @Override
                        public final void onLoadFailed() {
                            result.error(ERROR_CODE_LOAD, LOAD_FAILED_MSG, PREDICT_FAILED_MSG);
                        }
                    });
        } else if (call.method.equals("predictRemoteImage")) {
            if (!call.hasArgument("model") || !call.hasArgument("url") || call.argument("url") == null) {
                result.error(ERROR_CODE_REMOTE, PREDICT_NO_PARAMS_MSG, PREDICT_NO_PARAMS_MSG);
                return;
            }
            String barCodePicturePath = call.argument("url").toString();
            ImageLoaderConfig.createConfig()
                    .loadUrl(barCodePicturePath)
                    .fetchBitmap(new ImageConfig.Callback2(){
                        @Override
                        public final void onBitmapLoaded(Bitmap bitmap) {
                            predictImage(bitmap, call, result, ERROR_CODE_REMOTE);
                        }

                        @Override
                        public final void onLoadFailed() {
                            result.error(ERROR_CODE_REMOTE, LOAD_FAILED_MSG,"");
                        }
                    });
        } else if (call.method.equals("triggerSourceUpdateWithTag")) {
            // Only the presence of "tag" is checked; its value is cast to String and given to
            // BundleLoader.removeBundle, and success is sent afterwards.
            if (!call.hasArgument("tag")) {
                result.error(ERROR_CODE_REMOTE, TRIGGER_NO_TAG_MSG, TRIGGER_NO_TAG_MSG);
                return;
            }
            BundleLoader.removeBundle((String) call.argument("tag"));
            result.success("success");
        } else if (call.method.equals("hasStart")) {
            // Reads the boolean stored under key_init_alita_sdk, which defaults to false when the
            // key was never written.
            boolean hasStart = SpManager.clearObservers().getBoolean("key_init_alita_sdk", false);
            result.success(hasStart);
        } else {
            result.notImplemented();
        }
    }

    /**
     * Runs the model named by the call's "model" argument on this bitmap. Anything thrown while
     * building the buffer or starting the prediction is caught at the bottom and reported under
     * errorCode. The outcome of the prediction itself arrives later through the JsonCallback.
     */
    public final void predictImage(Bitmap bitmap, MethodCall call, MethodChannel.Result result, String errorCode) {
        try {
            TensorBuffer tensorBuffer = new TensorBuffer();
            // The pixel data is the bitmap's RGB bytes; the width and height go into the buffer's
            // offset and length fields.
            tensorBuffer.data = ImageCropUtils.bitmapToRgbBytes(bitmap);
            tensorBuffer.offset = bitmap.getWidth();
            tensorBuffer.length = bitmap.getHeight();
            ModelPredictor.getInstance().predict(mainExecutor, call.argument("model").toString(), tensorBuffer, new JsonCallback() {
                @Override
                public final void onSuccess(@Nullable JSONObject jsonObject) {
                    try {
                        // A null JSON result counts as a failure, not as an empty success.
                        if (jsonObject != null) {
                            Map<String, Object> map = new HashMap<>();
                            // The reply map holds the model output as a JSON string and the bitmap
                            // width in pixels; for example, a 640x480 image gives excWidth 640.
                            map.put("output", jsonObject.toString());
                            map.put("excWidth", bitmap.getWidth());
                            result.success(map);

                        } else {
                            result.error(errorCode, PREDICT_FAILED_MSG, "");
                        }
                    } catch (Throwable e) {
                        AppLogger.logError(TAG2, "推理失败", e);
                        result.error(errorCode, PREDICT_FAILED_MSG, e);
                    }
                }
                @Override
                public final void onError(@Nullable Exception e) {
                    // Uses the exception's message when there is one and PREDICT_FAILED_MSG
                    // otherwise; the exception itself is passed as the error details.
                    result.error(errorCode, e != null ? e.getMessage() : PREDICT_FAILED_MSG, e);
                }
            });
        } catch (Throwable e) {
            AppLogger.logError(TAG2, "获取图片数据失败", e);
            result.error(errorCode, e.getMessage(), e);
        }
    }
}
