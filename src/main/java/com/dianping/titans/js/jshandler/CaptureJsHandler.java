package com.dianping.titans.js.jshandler;

import android.graphics.Bitmap;
import android.util.Base64;

import com.dianping.titans.js.CommonJsHost;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;

/**
 * Captures the screen of the host ("location" names the part) and replies with the image as a
 * data url under "image".
 */
public class CaptureJsHandler extends BaseJsHandler {

    /**
     * Gets the captured screen.
     */
    public interface BitmapCallbackListener {
        void onGetBitmap(Bitmap bitmap, Bitmap.CompressFormat format);

        /**
         * The capture ran out of memory.
         */
        void onOOM();

        /**
         * No picture could be taken in time.
         */
        void onTimeOut();
    }

    @Override
    public void exec() {
        if (!(jsHost() instanceof CommonJsHost)) {
            jsCallbackErrorMsg("ERR_NOT_IMPLEMENTED");
            return;
        }
        String location = jsBean().argsJson == null ? "" : jsBean().argsJson.optString("location");
        ((CommonJsHost) jsHost()).getCapture(location, new BitmapCallbackListener() {
            @Override
            public void onGetBitmap(Bitmap bitmap, Bitmap.CompressFormat format) {
                if (bitmap == null) {
                    jsCallbackErrorMsg("no bitmap");
                    return;
                }
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                bitmap.compress(format, 100, out);
                String type = format == Bitmap.CompressFormat.PNG ? "png"
                        : format == Bitmap.CompressFormat.JPEG ? "jpeg" : "webp";
                JSONObject result = new JSONObject();
                try {
                    result.put("image", "data:image/" + type + ";base64,"
                            + Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP));
                } catch (JSONException ignored) {
                }
                jsCallback(result);
            }

            @Override
            public void onOOM() {
                jsCallbackErrorMsg("out of memory");
            }

            @Override
            public void onTimeOut() {
                jsCallbackErrorMsg("timeout");
            }
        });
    }
}
