package com.meituan.android.elsa.clipper.composer;

import android.text.TextUtils;

import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ByteArrayOutputStream;

/**
 * Reads facts out of a compose json, given as the json text or as the path of a file holding it.
 */
public final class ComposeJsonUtils {
    public static final String UNKNOWN = "unknown";

    private ComposeJsonUtils() {
    }

    /**
     * The output resolution as "width*height", from the top-level width and height or those of an
     * "output" object; "unknown" when the json has neither.
     */
    public static String getResolution(String json) {
        if (TextUtils.isEmpty(json)) {
            return UNKNOWN;
        }
        try {
            File file = new File(json);
            String text = file.isFile() ? readFile(file) : json;
            JSONObject root = new JSONObject(text);
            JSONObject source = root.has("width") ? root : root.optJSONObject("output");
            if (source == null || !source.has("width") || !source.has("height")) {
                return UNKNOWN;
            }
            return source.optInt("width") + "*" + source.optInt("height");
        } catch (Exception e) {
            return UNKNOWN;
        }
    }

    private static String readFile(File file) throws IOException {
        try (InputStream in = new FileInputStream(file)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        }
    }
}
