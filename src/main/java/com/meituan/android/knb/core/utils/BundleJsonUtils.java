/*
 * Loads the bundle.json file under a given root directory through DioFile and parses its whole
 * text as a JSONArray. loadBundleJson checks the path, builds the file, checks that it exists,
 * then hands it to readStreamToString and builds the array from the returned text. Each failure
 * along the way is logged and returned as null, so callers must check for null.
 */
package com.meituan.android.knb.core.utils;

import android.text.TextUtils;
import android.util.Log;

import com.meituan.dio.easy.DioFile;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.json.JSONArray;

public final class BundleJsonUtils {

    public static final String TAG = "BundleUtils";

    public static final String BUNDLE_JSON_FILE_NAME = "bundle.json";

    /**
     * 读取文件内容为字符串
     *
     * @param file 要读取的文件
     */
    private static String readStreamToString(DioFile file) throws IOException {
        if (file == null) {
            throw new IllegalArgumentException("File cannot be null");
        }
        final StringBuilder sb = new StringBuilder();
        // The try-with-resources closes the buffered reader, the stream reader and the input
        // stream even when a read throws, and the IOException itself goes up to the caller. Bytes
        // are decoded with the platform default charset.
        try (InputStream inputStream = file.getInputStream();
             InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
             BufferedReader reader = new BufferedReader(inputStreamReader)) {

            String line;
            while ((line = reader.readLine()) != null) {
                sb.append(line).append("\n");
            }
        }
        return sb.toString();
    }

    /**
     * 从 bundleRoot 路径下加载 bundle.json 并解析为 JSONArray
     *
     * @param bundleRoot 资产根目录路径
     */
    public static JSONArray loadBundleJson(String bundleRoot) {
        if (TextUtils.isEmpty(bundleRoot)) {
            Log.e(TAG, "Bundle Path is empty");
            return null;
        }

        DioFile dioFile;
        try {
            dioFile = new DioFile(bundleRoot, BUNDLE_JSON_FILE_NAME);
        } catch (Exception e) {
            Log.e(TAG, "Bundle Path is invalid");
            return null;
        }

        if (!dioFile.exists()) {
            Log.e(TAG, "Bundle JSON File doesn't exist");
            return null;
        }
        Log.d(TAG, "Bundle JSON File exists" + dioFile);

        final JSONArray jsonConfigArray;
        try {
            final String jsonContent = readStreamToString(dioFile);
            // An empty file gives an empty string, which the JSONArray constructor rejects. That
            // case ends in null, and so does content whose top level is an object rather than an
            // array.
            jsonConfigArray = new JSONArray(jsonContent);
        } catch (Exception e) {
            Log.e(TAG, "Failed to parse bundle.json", e);
            return null;
        }

        Log.d(TAG, "urlConfigList: " + jsonConfigArray.length() + "content is: " + jsonConfigArray);
        return jsonConfigArray;
    }

}
