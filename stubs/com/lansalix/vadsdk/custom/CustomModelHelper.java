// Stand-in for the VAD SDK's CustomModelHelper (com.lansalix.vadsdk, not served; not the original): only what VadProcessor calls.
package com.lansalix.vadsdk.custom;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Loads the VAD model shipped as an asset.
 */
public final class CustomModelHelper {
    private CustomModelHelper() {
    }

    /**
     * The bytes of the asset named modelName, or null when it cannot be read (this build ships no
     * VAD model, so the engine is then never initialised).
     */
    public static byte[] getVADModelData(Context context, String modelName) {
        if (context == null || modelName == null) {
            return null;
        }
        InputStream in = null;
        try {
            in = context.getAssets().open(modelName);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[1024];
            int len;
            while ((len = in.read(buf)) != -1) {
                out.write(buf, 0, len);
            }
            return out.toByteArray();
        } catch (IOException e) {
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                }
            }
        }
    }
}
