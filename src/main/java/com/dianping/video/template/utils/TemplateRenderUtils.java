package com.dianping.video.template.utils;

import android.content.Context;
import android.graphics.Bitmap;

import com.dianping.video.log.CodeLogProxy;
import com.dianping.video.template.filter.CommonTemplateFilter;
import com.dianping.video.util.BitmapUtil;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Shared state and helpers of template rendering: the context and privacy token used to read
 * media, shader loading, and uniforms described as JSON objects {"name", "value", "type"} where
 * type 400 marks a constant (value is a number or, with "uniformtype" 5, a float array) and any
 * other type a value driven by the segment's progress.
 */
public class TemplateRenderUtils {
    public static final String TAG = "TemplateRenderUtils";
    public static final int UNIFORM_TYPE_CONST = 400;
    public static final int UNIFORM_VALUE_TYPE_FLOAT_ARRAY = 5;

    public static Context mContext;
    public static String privacyToken;

    public static void setContext(Context context) {
        mContext = context != null && context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static void setPrivacyToken(String token) {
        privacyToken = token;
    }

    /**
     * Reads the vertex and fragment shader sources, from the app's assets when isLocal, else
     * from files. Returns [vertex, fragment]; a source that cannot be read is null.
     */
    public static List<String> getTemplateShades(String vertexShaderPath, String fragmentShaderPath, boolean isLocal) {
        List<String> shades = new ArrayList<>();
        shades.add(readShader(vertexShaderPath, isLocal));
        shades.add(readShader(fragmentShaderPath, isLocal));
        return shades;
    }

    private static String readShader(String path, boolean isLocal) {
        InputStream inputStream = null;
        try {
            inputStream = isLocal ? mContext.getAssets().open(path) : new FileInputStream(path);
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int read;
            while ((read = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, read);
            }
            return outputStream.toString("UTF-8");
        } catch (IOException e) {
            CodeLogProxy.getInstance().e(TemplateRenderUtils.class, TAG, "read shader failed: " + path + " " + e.getMessage());
            return null;
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Sorts the vertex and fragment uniforms into constant and dynamic lists.
     */
    public static void getUniforms(ArrayList<JsonObject> constUniforms, ArrayList<JsonObject> dynamicUniforms,
                                   JsonArray vertexUniforms, JsonArray fragmentUniforms) {
        addUniforms(constUniforms, dynamicUniforms, vertexUniforms);
        addUniforms(constUniforms, dynamicUniforms, fragmentUniforms);
    }

    private static void addUniforms(ArrayList<JsonObject> constUniforms, ArrayList<JsonObject> dynamicUniforms, JsonArray uniforms) {
        if (uniforms == null) {
            return;
        }
        for (JsonElement element : uniforms) {
            if (element == null || !element.isJsonObject()) {
                continue;
            }
            JsonObject uniform = element.getAsJsonObject();
            if (uniform.has("type") && uniform.get("type").getAsInt() == UNIFORM_TYPE_CONST) {
                constUniforms.add(uniform);
            } else {
                dynamicUniforms.add(uniform);
            }
        }
    }

    /**
     * Sets each constant uniform to its value: a number as a float, an array as a float array
     * (vec2, vec3 or vec4 by its length unless it is marked as a float array).
     */
    public static void setConstUniforms(CommonTemplateFilter filter, List<JsonObject> uniforms) {
        if (filter == null || uniforms == null) {
            return;
        }
        for (JsonObject uniform : uniforms) {
            if (!uniform.has("name") || !uniform.has("value")) {
                continue;
            }
            String name = uniform.get("name").getAsString();
            JsonElement value = uniform.get("value");
            if (value.isJsonArray()) {
                JsonArray array = value.getAsJsonArray();
                float[] values = new float[array.size()];
                for (int i = 0; i < values.length; i++) {
                    values[i] = array.get(i).getAsFloat();
                }
                boolean isFloatArray = uniform.has("uniformtype")
                        && uniform.get("uniformtype").getAsInt() == UNIFORM_VALUE_TYPE_FLOAT_ARRAY;
                if (!isFloatArray && values.length == 2) {
                    filter.setUniform2fv(name, values);
                } else if (!isFloatArray && values.length == 3) {
                    filter.setUniform3fv(name, values);
                } else if (!isFloatArray && values.length == 4) {
                    filter.setUniform4fv(name, values);
                } else {
                    filter.setUniformFloatArray(name, values);
                }
            } else if (value.isJsonPrimitive()) {
                filter.setUniform1f(name, value.getAsFloat());
            }
        }
    }

    /**
     * Sets a dynamic uniform to the current progress (0 to 1) of its segment.
     */
    public static void setDynamicUniformFloatValue(CommonTemplateFilter filter, JsonObject uniform, float progress) {
        if (filter == null || uniform == null || !uniform.has("name")) {
            return;
        }
        filter.setUniform1f(uniform.get("name").getAsString(), progress);
    }

    /**
     * Decodes a lookup-table image from a file path or content URI.
     */
    public static Bitmap getLutBitmap(String path) {
        try {
            return BitmapUtil.decodeBitmap(path, 0, 0, mContext, privacyToken);
        } catch (IOException e) {
            CodeLogProxy.getInstance().e(TemplateRenderUtils.class, TAG, "decode lut failed: " + path + " " + e.getMessage());
            return null;
        }
    }
}
