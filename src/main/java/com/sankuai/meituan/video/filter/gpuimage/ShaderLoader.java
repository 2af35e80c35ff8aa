package com.sankuai.meituan.video.filter.gpuimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;

import com.dianping.video.videofilter.gpuimage.OpenGlUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Shader sources from raw resources, the id of the lookup texture last drawn, and frame capture.
 */
public final class ShaderLoader {
    /**
     * The lookup texture last bound; -1 (OpenGlUtils.NO_TEXTURE) when none is loaded in the current
     * GL context.
     */
    public static int[] textureIds = {OpenGlUtils.NO_TEXTURE};

    private ShaderLoader() {
    }

    /**
     * Reads a raw resource as UTF-8 text; null if it cannot be read.
     */
    public static String loadShader(Context context, int resId) {
        InputStream in = null;
        try {
            in = context.getResources().openRawResource(resId);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Reads the current framebuffer (GL context must be current) into a bitmap, turned upright,
     * since GL rows start at the bottom.
     */
    public static Bitmap captureBitmap(int width, int height) {
        Bitmap bitmap = OpenGlUtils.readDataFromGPU(width, height);
        Matrix matrix = new Matrix();
        matrix.preScale(1.0f, -1.0f);
        return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, false);
    }
}
