package com.meituan.msi.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.text.TextUtils;
import android.util.Base64;

/**
 * Bitmap helpers for image APIs.
 */
public final class AppRuntime {

    private AppRuntime() {
    }

    /**
     * Decodes an image given as a data URI / bare base64 string, or as a local file path. Returns
     * null when nothing can be decoded.
     */
    public static Bitmap decodeBitmap(String source) {
        if (TextUtils.isEmpty(source)) {
            return null;
        }
        try {
            if (source.startsWith("/") || source.startsWith("file://")) {
                return BitmapFactory.decodeFile(source.startsWith("file://") ? source.substring(7) : source);
            }
            int comma = source.indexOf("base64,");
            String data = comma >= 0 ? source.substring(comma + 7) : source;
            byte[] bytes = Base64.decode(data, Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Gaussian blur of the bitmap with the given radius (clamped to 1..25). On failure the bitmap
     * is returned unblurred.
     */
    public static Bitmap blur(Context context, Bitmap bitmap, int radius) {
        if (context == null || bitmap == null) {
            return bitmap;
        }
        RenderScript rs = null;
        try {
            Bitmap out = bitmap.copy(Bitmap.Config.ARGB_8888, true);
            rs = RenderScript.create(context);
            Allocation input = Allocation.createFromBitmap(rs, out);
            Allocation output = Allocation.createTyped(rs, input.getType());
            ScriptIntrinsicBlur script = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
            script.setRadius(Math.max(1, Math.min(25, radius)));
            script.setInput(input);
            script.forEach(output);
            output.copyTo(out);
            return out;
        } catch (Exception e) {
            return bitmap;
        } finally {
            if (rs != null) {
                rs.destroy();
            }
        }
    }
}
